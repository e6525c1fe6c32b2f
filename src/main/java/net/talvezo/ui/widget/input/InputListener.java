/*
 * Receives back, swipe, enter, touch and long-touch input, each returning a boolean to the caller.
 */
package net.talvezo.ui.widget.input;

public interface InputListener {
    boolean onBack();

    boolean onDirection(Direction direction);

    boolean onEnter();

    boolean onLongTouch(int x, int y);

    boolean onTouch(int x, int y);
}
