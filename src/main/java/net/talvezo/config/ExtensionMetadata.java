/*
 * Declares four watch-face descriptors and picks one as the default, from which the class, names
 * and icon URIs are taken. The icon getters resolve a drawable id through UriUtil with the
 * caller's Context on each call.
 */
package net.talvezo.config;

import android.content.Context;

import com.sonyericsson.extras.liveware.extension.util.UriUtil;

import net.talvezo.sw2.clockfaces.ClockFace;
import net.talvezo.sw2.simplefaces.SimpleFace;
import net.talvezo.sw2.detailfaces.DetailFace;
import net.talvezo.sw2.analogface.AnalogClockFace;
import net.talvezo.sw2.wface.model_a07.R;

public class ExtensionMetadata {
	private static final WatchFaceInfo watchFaceA07 = new WatchFaceInfo(
			"WatchFace A07",
			AnalogClockFace.class,
			AnalogClockFace.class.getSimpleName(),
			R.drawable.model_a07_icon_app,
			R.drawable.model_a07_icon_extension);
	
	private static final WatchFaceInfo watchFaceA06 = new WatchFaceInfo(
			"WatchFace A06",
			DetailFace.class,
			DetailFace.class.getSimpleName(),
			R.drawable.model_a06_icon_app,
			R.drawable.model_a06_icon_extension);
	
	private static final WatchFaceInfo watchFaceA05 = new WatchFaceInfo(
			"WatchFace A05",
			SimpleFace.class,
			SimpleFace.class.getSimpleName(),
			R.drawable.model_a05_app_icon,
			R.drawable.model_a05_extension_icon);
	
	private static final WatchFaceInfo watchFaceA01 = new WatchFaceInfo(
			"WatchFace A01",
			ClockFace.class,
			ClockFace.class.getSimpleName(),
			R.drawable.model_a01_icon_app,
			R.drawable.model_a01_icon_extension);
	
	// Modify default watch face here:
	public static final WatchFaceInfo defaultWatchFace = watchFaceA07;
	
	/**
	 * Static fields initialise in textual order, so these copies must stay below defaultWatchFace
	 * and the face constants; moved above them, defaultWatchFace would still be null and class
	 * initialisation would fail.
	 */
	public static Class defaultWatchFaceClass = defaultWatchFace.watchFaceClass;
	public static final String defaultWatchFaceSimpleName = defaultWatchFace.simpleName;
	public static final String defaultWatchFaceName = defaultWatchFace.name;
	/**
	 * A plain constant, unaffected by which face is chosen as the default.
	 */
	public static final String EXTENSION_KEY = "net.talvezo.sw2.wface.model_a07.key";
	public static String getDefaultAppIconUri (Context context) { return UriUtil.getResourceUri(context, defaultWatchFace.appIconResId); }
	public static String getDefaultExtensionIconUri (Context context) { return UriUtil.getResourceUri(context, defaultWatchFace.extensionIconResId); }
}
