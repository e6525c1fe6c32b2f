/*
 * Routes input from the ScreenManager to the current screen's touch listener. Back closes the
 * screen when the listener leaves it unhandled and always reports true; enter always reports
 * false. Every method needs a current screen to exist.
 */
package net.talvezo.widget;

import net.talvezo.ui.widget.input.Direction;
import net.talvezo.ui.widget.input.InputListener;

class ScreenInputHandler implements InputListener {
    final ScreenManager manager;

    ScreenInputHandler(ScreenManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onBack() {
        // A false result means the screen left back unhandled, so the manager closes it.
        if (!this.manager.current.getTouchListener().onBack()) {
            this.manager.current.close();
        }
        return true;
    }

    @Override
    public boolean onTouch(int x, int y) {
        return this.manager.current.getTouchListener().onTouch(x, y);
    }

    @Override
    public boolean onDirection(Direction direction) {
        return this.manager.current.getTouchListener().onDirection(direction);
    }

    @Override
    public boolean onEnter() {
        this.manager.current.getTouchListener().onEnter();
        return false;
    }

    @Override
    public boolean onLongTouch(int x, int y) {
        return this.manager.current.getTouchListener().onLongTouch(x, y);
    }
}
