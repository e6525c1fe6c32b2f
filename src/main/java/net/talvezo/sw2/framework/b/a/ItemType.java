package net.talvezo.sw2.framework.b.a;

/**
 * Types of layout items to render.
 * 
 */
public enum ItemType {
    /**
     * A snippet of text.
     */
    TEXT,
    
    /**
     * An image resource.
     */
    IMAGE

}
