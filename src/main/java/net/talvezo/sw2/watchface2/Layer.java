/*
 * Group of renderers sharing an origin that LayerComposer adds to each element's own offset;
 * elements draw in insertion order, and setOriginX returns the layer for chaining.
 */
package net.talvezo.sw2.watchface2;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.sw2.watchface.base.BaseRenderer;

public class Layer {

    private int originX;
    private int originY;

    private final List elements = new ArrayList();

    public List getElements() {
        return this.elements;
    }

    public Layer setOriginX(int x) {
        this.originX = x;
        return this;
    }

    public void addElement(BaseRenderer element) {
        this.elements.add(element);
    }

    public int getOriginX() {
        return this.originX;
    }

    public int getOriginY() {
        return this.originY;
    }

}
