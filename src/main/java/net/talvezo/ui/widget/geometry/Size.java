/*
 * Holds a mutable width and height, used for the screen and frame-buffer sizes.
 */
package net.talvezo.ui.widget.geometry;

public class Size {
    public int height;

    public int width;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
