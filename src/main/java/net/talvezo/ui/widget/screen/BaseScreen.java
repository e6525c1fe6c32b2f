/*
 * An abstract watch screen that connects host control callbacks to a ScreenManager. initViews
 * builds the manager at a fixed 220 by 176 size, points the InputDispatcher at the manager's input
 * handler, routes composed frames to setBackgroundBitmap and lets the subclass add screens through
 * initScreens. Presses, long presses, swipes, buildEvents and isLocked all pass through the
 * dispatcher. onResume loads saved data and starts sensors; onPause saves a timestamp and stops
 * them. When the manager's stack empties, onScreenCastAppFinish is called.
 */
package net.talvezo.ui.widget.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.sonyericsson.extras.liveware.extension.util.control.ControlViewGroup;
import com.sonyericsson.extras.liveware.extension.util.PowerSaveMode;

import java.util.Date;

import net.talvezo.ui.widget.geometry.Size;
import net.talvezo.ui.widget.input.Direction;
import net.talvezo.sw2.framework.EventQueue;
import net.talvezo.sw2.framework.ManagedControl;
import net.talvezo.sw2.framework.b.a.LayoutBuilder;
import net.talvezo.sw2.framework.b.b.ButtonScreen;
import net.talvezo.sw2.framework.b.b.KeyAction;
import net.talvezo.sw2.sensor.SensorHub;
import net.talvezo.sw2.wface.model_a07.R;
import net.talvezo.widget.DebugLog;
import net.talvezo.widget.ScreenConfig;
import net.talvezo.widget.ScreenManager;
import net.talvezo.widget.StackListener;

public abstract class BaseScreen extends ButtonScreen {
	public static final String LOG_TAG = BaseScreen.class.getSimpleName();
	/**
	 * Until initViews sets its delegate, input arriving here does nothing and returns false.
	 */
	private InputDispatcher inputDispatcher = new InputDispatcher();
	/**
	 * Set in initViews; onPowerSaveModeChange uses it, so initViews must run before power-save
	 * changes arrive.
	 */
	private ScreenManager screenManager;
	/**
	 * Both the manager's frame buffer and ScreenConfig use this fixed 220 by 176 size.
	 */
	private final Size screenSize = new Size(220, 176);
	private final StackListener stackListener = new ScreenStackObserver(this);
	private final SensorHub sensorHub;

	public BaseScreen(Context context, String packageName,
			ManagedControl parent, Intent intent) {
		super(context, packageName, parent, intent);
		// Sensors are created here, started in loadData and stopped in bindData and onDestroyScreen.
		this.sensorHub = new SensorHub(packageName, context);
		this.sensorHub.setUseAccel(true);
		this.sensorHub.setListener(new EventAdapter(this));
	}

	@Override
	protected void onDestroyScreen() {
		DebugLog.log(LOG_TAG, "#onDestroyScreen");
		// A failure while stopping sensors is printed and swallowed so screen destruction still
		// completes.
		try {
			this.sensorHub.stopSensors();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void bindView(ControlViewGroup view) {

	}

	@Override
	public final void onPowerSaveModeChange(PowerSaveMode powerSaveMode) {
		this.screenManager.dispatchPowerSaveMode(powerSaveMode);
	}

	public abstract void initScreens(ScreenManager screenManager);

	@Override
	public void onButton(KeyAction action, int x, int y) {
		// Only PRESS and LONG_PRESS are forwarded; any other action is ignored.
		if (KeyAction.PRESS == action) {
			this.inputDispatcher.onTouch(x, y);
		} else if (KeyAction.LONG_PRESS == action) {
			this.inputDispatcher.onLongTouch(x, y);
		}
	}

	@Override
	protected Bundle[] buildLayout(LayoutBuilder builder) {
		builder.addImage(R.id.iv_scast_image_view,
				R.drawable.template_img_scast_base);
		return builder.toBundles();
	}

	@Override
	protected Bundle[] buildEvents(EventQueue queue) {
		// buildEvents only signals enter to the current screen and builds no bundles.
		this.inputDispatcher.onEnter();
		return null;
	}

	@Override
	public void onListRefreshRequest(int layoutReference) {
	}

	@Override
	public final void onPause() {
		DebugLog.log(LOG_TAG, "#onPause");
		// The subclass pauses first, then bindData saves the timestamp and stops the sensors.
		onPauseScreen();
		bindData();
	}

	@Override
	public final void onResume() {
		// Data and sensors are loaded before initScreen and the subclass's onResumeScreen run.
		loadData();
		initScreen();
		onResumeScreen();
		DebugLog.log(LOG_TAG, "#onResume");
	}

	@Override
	public int getLayoutId() {
		return R.layout.template_sw2_screens_scast_base;
	}

	@Override
	public void initViews() {
		this.screenManager = new ScreenManager(this.screenSize);
		this.screenManager.setStackListener(this.stackListener);
		this.inputDispatcher.setDelegate(this.screenManager.getInputHandler());
		this.screenManager.setScale(1.0F);
		// Set before initScreens because StackRenderer discards frames while no frame listener is
		// set, so screens drawn during initScreens still reach the host.
		this.screenManager.setFrameListener(new FrameAdapter(this));
		initScreens(this.screenManager);
	}

	protected abstract void onScreenCastAppFinish();

	/**
	 * Sends the frame to the host, into the layout's image view.
	 */
	void setBackgroundBitmap(Bitmap bitmap) {
		getImageSender().sendImage(R.id.iv_scast_image_view, bitmap);
	}

	private void saveValue(String key, String value) {
		// apply writes asynchronously, so the value may reach storage after bindData returns.
		PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(key, value).apply();
	}

	private String loadValue(String key, String defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(getContext()).getString(key, defaultValue);
	}

	protected ScreenConfig createScreenConfig() {
		return new ScreenConfig(getContext(), this.screenSize);
	}

	/**
	 * The four swipe directions go to the input dispatcher.
	 */
	@Override
	protected void onSwipeLeft() {
		this.inputDispatcher.onDirection(Direction.left);
	}

	@Override
	protected void onSwipeRight() {
		this.inputDispatcher.onDirection(Direction.right);
	}

	@Override
	protected void onSwipeUp() {
		this.inputDispatcher.onDirection(Direction.up);
	}

	@Override
	protected void onSwipeDown() {
		this.inputDispatcher.onDirection(Direction.down);
	}

	@Override
	public boolean isLocked() {
		// With the manager's handler as delegate this is always true, and the current screen is
		// closed when it does not consume back itself; before initViews it is false.
		return this.inputDispatcher.onBack();
	}

	@Override
	public void bindData() {
		// Stores the pause time as Date text under "key" in the default shared preferences.
		saveValue("key", new Date().toString());
		this.sensorHub.stopSensors();
	}

	@Override
	public void loadData() {
		try {
			// Any exception here, including from starting sensors, is printed and resume
			// continues.
			loadValue("key", null);
			this.sensorHub.startSensors();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public abstract void onResumeScreen();

	public abstract void onPauseScreen();

	@Override
	protected void onDestroyCausedGoingOut() {
		DebugLog.log(LOG_TAG, "#onDestroyCausedGoingOut");
	}
}
