/*
 * The four swipe directions passed to an InputListener.
 */
package net.talvezo.ui.widget.input;

public enum Direction {
    left,
    right,
    up,
    down;
}
