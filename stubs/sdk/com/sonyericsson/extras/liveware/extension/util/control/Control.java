/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.control;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sonyericsson.extras.liveware.extension.util.PowerSaveMode;

/**
 * A control: the part of the extension that draws on the watch of one host. The host's calls
 * arrive through the extension service and do nothing here; the control answers the host with
 * broadcasts to the host package.
 */
public class Control {

	public static final String ACTION_SHOW_LAYOUT = "com.sonyericsson.extras.aef.control.SHOW_LAYOUT";
	public static final String ACTION_SHOW_MENU = "com.sonyericsson.extras.aef.control.SHOW_MENU";
	public static final String ACTION_SET_SCREEN_STATE = "com.sonyericsson.extras.aef.control.SET_SCREEN_STATE";
	public static final String ACTION_STOP_REQUEST = "com.sonyericsson.extras.aef.control.STOP_REQUEST";

	protected final Context context;
	protected final String hostAppPackageName;

	public Control(Context context, String hostAppPackageName) {
		this.context = context;
		this.hostAppPackageName = hostAppPackageName;
	}

	public Context getContext() {
		return context;
	}

	/** Start. */
	public void onStart() {
	}

	/** Resume: the control is shown. */
	public void onResume() {
	}

	/** Pause: the control is hidden. */
	public void onPause() {
	}

	/** Stop. */
	public void onStop() {
	}

	/** Destroy: the control ends. */
	public void onDestroy() {
	}

	/** A key event: action (0 press, 1 release), key code and time. */
	public void onKey(int action, int keyCode, long timeStamp) {
	}

	public void onTouch(ControlTouchEvent touch) {
	}

	/** A swipe in this direction. */
	public void onSwipe(int direction) {
	}

	public void onObjectClick(ControlObjectClickEvent objectClick) {
	}

	public void onPowerSaveModeChange(PowerSaveMode powerSaveMode) {
	}

	public void onListItemSelected(ControlListItem listItem) {
	}

	public void onListItemClick(ControlListItem listItem, int layoutReference, int position) {
	}

	public void onRequestListItem(int layoutReference, int listCount) {
	}

	public void onListRefreshRequest(int layoutReference) {
	}

	public void onMenuItemSelected(int menuItemId) {
	}

	/** Shows this layout on the watch, filled with the data bundles. */
	protected void showLayout(int layoutId, Bundle[] layoutData) {
		Intent intent = new Intent(ACTION_SHOW_LAYOUT);
		intent.putExtra("layout_id", layoutId);
		intent.putExtra("layout_data", layoutData);
		sendToHost(intent);
	}

	/** Shows a menu with these items. */
	protected void showMenu(Bundle[] menuItems) {
		Intent intent = new Intent(ACTION_SHOW_MENU);
		intent.putExtra("menu_items", menuItems);
		sendToHost(intent);
	}

	/** Sets the watch's screen state. */
	protected void setScreenState(int screenState) {
		Intent intent = new Intent(ACTION_SET_SCREEN_STATE);
		intent.putExtra("screen_state", screenState);
		sendToHost(intent);
	}

	/** Asks the host to stop this extension. */
	protected void stopRequest() {
		sendToHost(new Intent(ACTION_STOP_REQUEST));
	}

	/**
	 * Wraps a layout inflated here, so the watch's clicks can be replayed on it; null for no
	 * layout.
	 */
	protected ControlViewGroup parseLayout(View layout) {
		return layout == null ? null : new ControlViewGroup(layout);
	}

	private void sendToHost(Intent intent) {
		intent.putExtra("aea_package_name", context.getPackageName());
		intent.setPackage(hostAppPackageName);
		context.sendBroadcast(intent, "com.sonyericsson.extras.liveware.aef.HOSTAPP_PERMISSION");
	}
}
