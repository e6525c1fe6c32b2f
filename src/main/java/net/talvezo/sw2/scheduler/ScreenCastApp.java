/*
 * Screen that drives a WatchFaceRenderer. onCreate creates and starts it with a BitmapForwarder,
 * so each rendered bitmap comes back through the screen's handler, becomes the new background and
 * triggers a refresh. Power-save changes are passed on once the renderer exists, and stopRendering
 * halts it. Key presses are left unhandled, long presses are consumed, and the remaining lifecycle
 * hooks do nothing.
 */
package net.talvezo.sw2.scheduler;

import android.content.Intent;

import com.sonyericsson.extras.liveware.extension.util.PowerSaveMode;

import net.talvezo.sw2.watchface.WatchFaceRenderer;
import net.talvezo.widget.CloseReason;
import net.talvezo.widget.Screen;
import net.talvezo.widget.ScreenConfig;
import net.talvezo.ui.widget.input.Direction;

public class ScreenCastApp extends Screen
{
    /**
     * Null until onCreate runs; the later null checks cover calls made before then.
     */
    private WatchFaceRenderer renderer;

    public ScreenCastApp(ScreenConfig config)
    {
        super(config);
    }

    @Override
    protected void onCreate(Intent intent)
    {
        this.renderer = new WatchFaceRenderer(getContext(), getHandler());
        // The listener is set before start, so bitmaps from the first frame onward reach the
        // forwarder.
        this.renderer.setListener(new BitmapForwarder(this));
        this.renderer.start();
    }

    @Override
    public void onPowerSaveModeChange(PowerSaveMode powerSaveMode)
    {
        // A mode change arriving before onCreate is ignored.
        if (renderer != null)
        {
            renderer.setPowerSaveMode(powerSaveMode);
        }
    }

    @Override
    protected void onClose(CloseReason closeReason)
    {

    }

    @Override
    protected boolean onKeyEvent(Direction direction)
    {
        // The switch has only a default branch, so every direction returns false.
        boolean handled = false;
        switch (direction)
        {
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public void onResume(Intent intent)
    {

    }

    @Override
    protected boolean onLongPress(int x, int y)
    {
        // Returning true consumes every long press, whatever its position.
        return true;
    }

    @Override
    protected boolean onCancelTouch()
    {
        return false;
    }

    @Override
    protected boolean onEndTouch()
    {
        return super.onEndTouch();
    }

    @Override
    public void onStart()
    {

    }

    /**
     * Failures from stop are printed and swallowed, so callers such as the delegate's release path
     * carry on. The renderer reference is kept after stopping.
     */
    public void stopRendering()
    {
        if (renderer != null)
        {
            try
            {
                renderer.stop();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
