/*
 * Drives the periodic redraw of the watch face. start() instantiates the data source class from
 * ExtensionMetadata to get the layer list, builds a RenderTask with a 220x176 LayerPainter, and
 * schedules it with a Repeater at intervalTimeMillis; stop() disposes the Repeater and drops the
 * task, so the next start() rebuilds both. Power-save status sets the color mode, which sets the
 * interval to 1000 ms in color or 50000 ms in monochrome. RenderTask reads items, composer,
 * drawColorMode, brightness and listener directly from these package fields.
 */
package net.talvezo.sw2.watchface;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.sonyericsson.extras.liveware.extension.util.PowerSaveMode;

import java.util.List;

import net.talvezo.config.ExtensionMetadata;
import net.talvezo.sw2.render.BitmapRenderer;
import net.talvezo.sw2.render.LayerPainter;
import net.talvezo.sw2.watchface2.ColorMode;
import net.talvezo.sw2.scheduler.Repeater;

public class WatchFaceRenderer {

    private static final String TAG = WatchFaceRenderer.class.getSimpleName();

    private final Context context;
    private final Handler handler;

    /**
     * Non-null from start() until stop(); setDrawColorMode redraws immediately only then.
     */
    private Runnable updateTask;

    private Repeater cyclicTask;

    List items;

    Bitmap bitmap;

    BitmapRenderer composer = new BitmapRenderer();

    public WatchFaceRenderer(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void start() {

        Log2.log(TAG, "#startWatchFace " + " mCyclicTaskExecutor="
                + this.cyclicTask);

        // Repeated start() calls reuse the existing task and painter instead of reloading items.
        if (updateTask == null) {

            LayerPainter painter = new LayerPainter(220, 176);
            loadItems();

            updateTask = new RenderTask(this, painter);
        }

        if (cyclicTask == null) {
            cyclicTask = new Repeater(updateTask, 0, intervalTimeMillis);
            cyclicTask.start();
        }

    }

    private void loadItems() {

        Class sourceClass = ExtensionMetadata.defaultWatchFaceClass;
        try {
            // Needs an accessible no-argument constructor and a WatchFaceDataSource subclass;
            // instantiation and access failures are rethrown unchecked.
            WatchFaceDataSource dataSource = (WatchFaceDataSource) sourceClass.newInstance();
            dataSource.setContext(context);
            this.items = dataSource.getItems();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }
    private int intervalTimeMillis = 1000;

    /**
     * Any changed value restarts a running schedule, which also rebuilds the task and reloads the
     * items; a stopped renderer keeps the value for its next start().
     */
    public void setIntervalTimeMillis(int intervalTimeMillis) {

        Log2.log(TAG, "#setIntervalTimeMillis");

        boolean restart = this.intervalTimeMillis != intervalTimeMillis;
        this.intervalTimeMillis = intervalTimeMillis;

        if (restart && cyclicTask != null) {

            Log2.log(TAG, "#setIntervalTimeMillis intervalTimeMillis="
                    + intervalTimeMillis);
            // Restart with new delay
            this.stop();
            // stop() must come first, since start() only builds what is null.
            this.start();

        }

    }

    public void setPowerSaveMode(PowerSaveMode activePowerSaveMode) {
        Log2.log(TAG,
                "#handleOnActivePowerSaveModeStatusChanged activePowerSaveMode="
                        + activePowerSaveMode);

        // Statuses other than these two leave the color mode unchanged.
        switch (activePowerSaveMode) {
            case ACTIVE_POWER_SAVE_MODE_OFF:
                setDrawColorMode(ColorMode.COLOR);
                break;
            case ACTIVE_POWER_SAVE_MODE_ON:
                setDrawColorMode(ColorMode.MONOCHROME);
                break;
            default:
                break;
        }
    }

    ColorMode drawColorMode = ColorMode.COLOR;

    public void setDrawColorMode(ColorMode drawColorMode) {

        Log2.log(TAG, "#setDrawColorMode drawColorMode=" + drawColorMode);

        // Computed before assignment so the immediate redraw below runs only on a real change.
        boolean restart = this.drawColorMode != drawColorMode;
        this.drawColorMode = drawColorMode;

        if (this.drawColorMode == ColorMode.MONOCHROME) {

            // 5 * 10000 is 50000 ms. Going from COLOR to MONOCHROME while running restarts the
            // schedule at 50 seconds, then the rebuilt task renders once right away.
            setIntervalTimeMillis(5 * 10000);

        } else if (this.drawColorMode == ColorMode.COLOR) {

            setIntervalTimeMillis(1000);

        }

        // A mode change redraws at once instead of waiting for the next tick, unless the renderer
        // is stopped.
        if (restart && updateTask != null) {

            this.updateTask.run();

        }

    }

    float brightness = 0;

    BitmapListener listener;

    public void setListener(BitmapListener listener) {
        this.listener = listener;
    }

    public void stop() {

        Log2.log(TAG, "#stopWatchFace " + " mCyclicTaskExecutor=" + this.cyclicTask);

        if (cyclicTask != null) {
            this.cyclicTask.dispose();
            cyclicTask = null;
            // Clearing the task also keeps setDrawColorMode from rendering while stopped.
            updateTask = null;
        }
    }

}
