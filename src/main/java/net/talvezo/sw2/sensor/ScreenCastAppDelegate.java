/*
 * Ties a ScreenCastApp to the screen lifecycle. initScreens stores the screen manager. Each resume
 * sets the screen state and opens a fresh ScreenCastApp through that manager. Each pause closes
 * all screens, then stops and drops the current one.
 */
package net.talvezo.sw2.sensor;

import android.content.Context;
import android.content.Intent;

import net.talvezo.sw2.scheduler.ScreenCastApp;
import net.talvezo.sw2.watchface.Log2;
import net.talvezo.sw2.framework.ManagedControl;
import net.talvezo.widget.ScreenManager;
import net.talvezo.ui.widget.screen.BaseScreen;

public class ScreenCastAppDelegate extends BaseScreen
{
    private static final String TAG = ScreenCastAppDelegate.class.getSimpleName();

    /**
     * Holds only the screen opened by the latest resume; it is null after a pause.
     */
    private ScreenCastApp renderer;
    private ScreenManager screenManager;

    public ScreenCastAppDelegate(Context context, String hostAppPackageName, ManagedControl parent, Intent intent)
    {
        super(context, hostAppPackageName, parent, intent);
    }

    private void releaseRenderer()
    {
        try
        {
            if (renderer != null)
            {
                renderer.stopRendering();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Cleared in finally so that even a failed stop leaves no reference, and the next
            // resume starts from a new screen.
            renderer = null;
        }
    }

    private void startRenderer(ScreenManager screenManager)
    {
        // A new screen is built on every resume, using the config from createScreenConfig.
        renderer = new ScreenCastApp(createScreenConfig());
        screenManager.openScreen(renderer);
    }

    @Override
    protected void onDestroyScreen()
    {
        Log2.log(TAG, "#onDestroyScreen");
    }

    @Override
    public void initScreens(ScreenManager screenManager)
    {
        Log2.log(TAG, "#onScreenCastAppStart");
        this.screenManager = screenManager;
    }

    @Override
    protected void onScreenCastAppFinish()
    {
        Log2.log(TAG, "#onScreenCastAppFinish");
        // The face's last screen has closed: ask the host to stop the extension.
        stopRequest();
    }

    @Override
    public void onResumeScreen()
    {
        Log2.log(TAG, "#onResumeApp");
        setScreenState(3);
        // Needs initScreens to have run first, as the stored manager is used without a null check.
        startRenderer(screenManager);
    }

    @Override
    public void onPauseScreen()
    {
        // The manager is null if a pause arrives before initScreens. Screens are closed before the
        // renderer is released.
        if (screenManager != null)
        {
            screenManager.closeAll();
        }
        Log2.log(TAG, "#onPauseApp");
        releaseRenderer();
    }
}
