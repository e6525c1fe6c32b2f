/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.a;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sonyericsson.extras.liveware.extension.util.d_2;

/**
 * A control: the part of the extension that draws on the watch of one host. The host's calls
 * arrive through the extension service and do nothing here; the control answers the host with
 * broadcasts to the host package.
 */
public class b {

	public static final String ACTION_SHOW_LAYOUT = "com.sonyericsson.extras.aef.control.SHOW_LAYOUT";
	public static final String ACTION_SHOW_MENU = "com.sonyericsson.extras.aef.control.SHOW_MENU";
	public static final String ACTION_SET_SCREEN_STATE = "com.sonyericsson.extras.aef.control.SET_SCREEN_STATE";
	public static final String ACTION_STOP_REQUEST = "com.sonyericsson.extras.aef.control.STOP_REQUEST";

	protected final Context context;
	protected final String hostAppPackageName;

	public b(Context context, String hostAppPackageName) {
		this.context = context;
		this.hostAppPackageName = hostAppPackageName;
	}

	public Context getContext() {
		return context;
	}

	/** Start. */
	public void h() {
	}

	/** Resume: the control is shown. */
	public void k() {
	}

	/** Pause: the control is hidden. */
	public void j() {
	}

	/** Stop. */
	public void i() {
	}

	/** Destroy: the control ends. */
	public void g() {
	}

	/** A key event: action (0 press, 1 release), key code and time. */
	public void a(int action, int keyCode, long timeStamp) {
	}

	public void a(e touch) {
	}

	/** A swipe in this direction. */
	public void b(int direction) {
	}

	public void a(d objectClick) {
	}

	public void a(d_2 powerSaveMode) {
	}

	public void a(c listItem) {
	}

	public void a(c listItem, int layoutReference, int position) {
	}

	public void a(int layoutReference, int listCount) {
	}

	public void c(int layoutReference) {
	}

	public void a(int menuItemId) {
	}

	/** Shows this layout on the watch, filled with the data bundles. */
	protected void a(int layoutId, Bundle[] layoutData) {
		Intent intent = new Intent(ACTION_SHOW_LAYOUT);
		intent.putExtra("layout_id", layoutId);
		intent.putExtra("layout_data", layoutData);
		sendToHost(intent);
	}

	/** Shows a menu with these items. */
	protected void a(Bundle[] menuItems) {
		Intent intent = new Intent(ACTION_SHOW_MENU);
		intent.putExtra("menu_items", menuItems);
		sendToHost(intent);
	}

	/** Sets the watch's screen state. */
	protected void d(int screenState) {
		Intent intent = new Intent(ACTION_SET_SCREEN_STATE);
		intent.putExtra("screen_state", screenState);
		sendToHost(intent);
	}

	/** Asks the host to stop this extension. */
	protected void l() {
		sendToHost(new Intent(ACTION_STOP_REQUEST));
	}

	/**
	 * Wraps a layout inflated here, so the watch's clicks can be replayed on it; null for no
	 * layout.
	 */
	protected j a(View layout) {
		return layout == null ? null : new j(layout);
	}

	private void sendToHost(Intent intent) {
		intent.putExtra("aea_package_name", context.getPackageName());
		intent.setPackage(hostAppPackageName);
		context.sendBroadcast(intent, "com.sonyericsson.extras.liveware.aef.HOSTAPP_PERMISSION");
	}
}
