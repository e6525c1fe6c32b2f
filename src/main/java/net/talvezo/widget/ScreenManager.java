/*
 * Keeps a stack of screens beneath one current screen, composes their images into a single bitmap
 * and forwards it to a FrameListener. navigateTo pauses the current screen, stacks or drops it
 * according to the mode, then attaches, draws and creates the next one. closeScreen restores the
 * top of the stack, passing it an intent when the closed screen was opened for a result.
 * StackRenderer reads the buffer, stack, scale and frameListener fields directly, input reaches
 * the current screen through ScreenInputHandler, and the StackListener is told when the last
 * screen closes.
 */
package net.talvezo.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.sonyericsson.extras.liveware.extension.util.PowerSaveMode;

import java.util.Stack;

import net.talvezo.ui.widget.geometry.Size;
import net.talvezo.ui.widget.input.InputListener;

public class ScreenManager {
    protected final int bufferScale = 1;
    final Bitmap buffer;
    /**
     * Raw Stack of the screens below the current one; index 0 is the oldest and StackRenderer
     * draws it first.
     */
    final Stack screenStack = new Stack();
    /**
     * The top screen, not held in screenStack; null until the first navigateTo.
     */
    Screen current;
    float scale = 1.0F;
    FrameListener frameListener;
    private final FrameListener stackRenderer = new StackRenderer(this);
    private final InputListener inputHandler = new ScreenInputHandler(this);
    private Size size;
    private StackListener stackListener;

    public ScreenManager(Size size) {
        this.size = size;
        // The buffer is sized once from the given size; with bufferScale 1 a 220 by 176 size gives
        // a 220 by 176 bitmap.
        this.buffer = Bitmap.createBitmap(size.width * this.bufferScale, size.height * this.bufferScale, BitmapDefaults.bitmapConfig);
    }

    private void attachScreen(Screen screen) {
        this.current = screen;
        screen.setScreenManager(this);
        screen.start();
        // detachScreen clears this again, so only the current screen holds the stack renderer.
        screen.setFrameRenderer(this.stackRenderer);
    }

    private void detachScreen(Screen screen) {
        screen.setFrameRenderer(null);
    }

    public Bitmap copyBitmap(Bitmap source) {
        Matrix m = new Matrix();
        Paint paint = new Paint();
        // RGB_565 has no alpha channel, so the copy is opaque and independent of later changes to
        // the source.
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.RGB_565);
        new Canvas(bitmap).drawBitmap(source, m, paint);
        return bitmap;
    }

    public InputListener getInputHandler() {
        return this.inputHandler;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public final void dispatchPowerSaveMode(PowerSaveMode powerSaveMode) {
        // Power-save changes go only to the current screen; stacked screens are not told, and with
        // no screen nothing happens.
        if (this.current != null) {
            this.current.onPowerSaveModeChange(powerSaveMode);
        }
    }

    void closeScreen(Screen screen, CloseReason reason) {
        // A close request from any screen other than the current one is ignored.
        if (this.current == screen) {
            // An empty stack means the current screen is the last one.
            if (this.screenStack.isEmpty()) {
                detachScreen(this.current);
                this.current.onClose(reason);
                // With an empty stack and a null bitmap, StackRenderer clears the buffer and sends
                // it, so the host receives an empty frame.
                this.stackRenderer.onFrame(null);
                if (this.stackListener != null) {
                    this.stackListener.onAllScreensClosed(this);
                }
                return;
            }
            detachScreen(this.current);
            this.current.onClose(reason);
            Intent returnIntent = null;
            // Only a screen opened with OPEN_FOR_RESULT has this flag, so only then does the screen
            // below receive an intent naming the closed screen's class.
            if (this.current.isOpenedForResult()) {
                // The closed screen's own intent is reused as the result, with the class-name
                // extra added.
                returnIntent = this.current.getIntent();
                returnIntent.putExtra("INTENT_KEY_PREV_SCREEN_CLAZZ_NAME", this.current.getClass().getName());
            }
            // The screen below becomes current again and gets onResume rather than onCreate.
            Screen next = (Screen) this.screenStack.pop();
            attachScreen(next);
            next.drawFrame();
            next.onResume(returnIntent);
        }
    }

    public void navigateTo(Screen next, NavigationMode mode, Intent intent) {
        // With no current screen, as on the first call, the mode is ignored and next simply
        // becomes current.
        if (this.current != null) {
            detachScreen(this.current);
            this.current.onPause();
            // The current screen is detached and paused in every mode; only the two stacking modes
            // keep it in screenStack.
            if (NavigationMode.STACKING_THIS_SCREEN == mode) {
                this.screenStack.push(this.current);
            } else if (NavigationMode.OPEN_FOR_RESULT == mode) {
                this.screenStack.push(this.current);
                // Marks next so that closeScreen later hands its intent back to the screen below.
                next.setOpenedForResult(true);
            } else if (NavigationMode.DISPOSE_THIS_SCREEN == mode) {
                // the current screen is dropped without being stacked
            }
        }
        attachScreen(next);
        next.drawFrame();
        next.onCreate(intent);
    }

    public void openScreen(Screen next, Intent... intentList) {
        Intent intent;
        // Only the first intent is used; none, or a null array, gives null. Example: openScreen(s)
        // passes null, and openScreen(s, a, b) passes a.
        if (intentList == null || intentList.length <= 0) {
            intent = null;
        } else {
            intent = intentList[0];
        }
        navigateTo(next, NavigationMode.STACKING_THIS_SCREEN, intent);
    }

    public void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }

    public void setStackListener(StackListener listener) {
        this.stackListener = listener;
    }

    public void closeAll() {
        // The size is read once because each pop shrinks the stack.
        int size = this.screenStack.size();
        int i = 0;
        // Only stacked screens are closed here; current stays attached and unclosed, and the
        // StackListener is not called.
        while (i < size) {
            Screen screen = (Screen) this.screenStack.pop();
            detachScreen(screen);
            screen.onClose(CloseReason.CLOSE_ALL);
            i++;
        }
    }
}
