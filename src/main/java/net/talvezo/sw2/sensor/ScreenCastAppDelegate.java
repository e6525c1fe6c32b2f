package net.talvezo.sw2.sensor;

import android.content.Context;
import android.content.Intent;

import net.talvezo.sw2.scheduler.ScreenCastApp;
import net.talvezo.sw2.watchface.Log2;
import net.talvezo.sw2.framework.ManagedControl;
import net.talvezo.widget.ScreenManager;
import net.talvezo.ui.widget.screen.BaseScreen;

/**
 * Opens a ScreenCastApp each time the screen resumes and closes it on pause.
 */
public class ScreenCastAppDelegate extends BaseScreen
{
    private static final String TAG = ScreenCastAppDelegate.class.getSimpleName();

    private ScreenCastApp renderer;
    private ScreenManager appControl;

    public ScreenCastAppDelegate(Context context, String registrationId, ManagedControl parent, Intent intent)
    {
        super(context, registrationId, parent, intent);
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
            // Cleared even when stopping throws, so a later resume always makes a new screen.
            renderer = null;
        }
    }

    private void startRenderer(ScreenManager control)
    {
        // A new screen is made on every resume and the old one is not reused.
        renderer = new ScreenCastApp(createScreenBuilder());
        control.openScreen(renderer, new Intent[0]);
    }

    @Override
    protected void onFrameReady()
    {
        Log2.log(TAG, "#onDestroyScreen");
    }

    @Override
    public void initScreens(ScreenManager control)
    {
        Log2.log(TAG, "#onScreenCastAppStart");
        // Kept so resume and pause can open and close screens later.
        this.appControl = control;
    }

    @Override
    protected void inflateView()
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
        // Needs initScreens to have run first, as the stored control is used without a null check.
        startRenderer(appControl);
    }

    @Override
    public void onPauseScreen()
    {
        if (appControl != null)
        {
            // Screens are closed before the renderer is stopped and dropped.
            appControl.closeAll();
        }
        Log2.log(TAG, "#onPauseApp");
        releaseRenderer();
    }
}
