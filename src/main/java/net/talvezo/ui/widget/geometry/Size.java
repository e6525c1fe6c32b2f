package net.talvezo.ui.widget.geometry;

/**
 * Mutable width and height in pixels.
 */
public class Size {
    public int height;

    public int width;

    public Size(int width2, int height2) {
        this.width = width2;
        this.height = height2;
    }
}
