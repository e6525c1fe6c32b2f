package net.talvezo.ui.widget.input;

/**
 * Input callbacks; true means the event was consumed.
 */
public interface InputListener {
    boolean onBack();

    boolean onDirection(Direction direction);

    boolean onEnter();

    boolean onLongTouch(int i, int i2);

    boolean onTouch(int i, int i2);
}
