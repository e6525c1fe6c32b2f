/*
 * Forwards every input event to a replaceable delegate, so BaseScreen can hold one listener from
 * construction while the ScreenManager's handler is attached later in initViews. With no delegate
 * set, each method does nothing and returns false.
 */
package net.talvezo.ui.widget.screen;

import net.talvezo.ui.widget.input.Direction;
import net.talvezo.ui.widget.input.InputListener;

public class InputDispatcher implements InputListener {
    /**
     * Null until setDelegate is called; it can be replaced at any time.
     */
    private InputListener delegate;

    public void setDelegate(InputListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onBack() {
        return this.delegate == null ? false : this.delegate.onBack();
    }

    @Override
    public boolean onDirection(Direction direction) {
        return this.delegate == null ? false : this.delegate.onDirection(direction);
    }

    @Override
    public boolean onTouch(int x, int y) {
        return this.delegate == null ? false : this.delegate.onTouch(x, y);
    }

    @Override
    public boolean onEnter() {
        return this.delegate == null ? false : this.delegate.onEnter();
    }

    @Override
    public boolean onLongTouch(int x, int y) {
        return this.delegate == null ? false : this.delegate.onLongTouch(x, y);
    }
}
