/*
 * Tells navigateTo how to treat the current screen: stack it, drop it, or stack it while awaiting
 * a result.
 */
package net.talvezo.widget;

public enum NavigationMode {
    STACKING_THIS_SCREEN,
    DISPOSE_THIS_SCREEN,
    OPEN_FOR_RESULT
}
