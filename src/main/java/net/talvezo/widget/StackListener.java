/*
 * Notified by ScreenManager when its last screen closes and the stack is empty.
 */
package net.talvezo.widget;

public interface StackListener {
    void onAllScreensClosed(ScreenManager screenManager);
}
