/*
 * Kinds of button event that ButtonScreen derives from touch actions.
 */
package net.talvezo.sw2.framework.b.b;

public enum KeyAction {
    PRESS,
    LONG_PRESS,
    RELEASE
}
