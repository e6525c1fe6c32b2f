package net.talvezo.sw2.framework.b.a;

/**
 * Nothing assigns text, so TEXT items always carry null text; IMAGE items get both references from
 * LayoutBuilder.
 */
public class LayoutItem {
    /**
     * Type of this item.
     */
    private ItemType type;
    
    /**
     * Reference to target view id.
     */
    private int layoutRef;
    
    /**
     * Text to display, if item is type {@link ItemType#TEXT}.
     */
    private String text;
    
    /**
     * Reference to data resource item, if item is type {@link ItemType#IMAGE}.
     */
    private int dataRef;

    /**
     * Creates a layout item of specified type.
     * @param type - item type
     */
    public LayoutItem(ItemType type) {
        // Fields not set stay at their defaults: refs 0, text null.
        this.type = type;
    }
    
    /**
     * Sets reference to target view id.
     * @param layoutRef - reference id
     */
    public LayoutItem setLayoutRef(int layoutRef) {
        // Returns this so calls can be chained, as in LayoutBuilder.addImage.
        this.layoutRef = layoutRef;
        return this;
    }
    
    /**
     * Gets the type of this item.
     * @return item type
     */
    public ItemType getType() {
        return type;
    }

    /**
     * Gets a reference to target view id.
     * @return reference id
     */
    public int getLayoutRef() {
        return layoutRef;
    }
    
    /**
     * Sets reference to data resource item, if item is type {@link ItemType#IMAGE}.
     * @param dataRef - id
     */
    public LayoutItem setDataRef(int dataRef) {
        // Meaningful only for IMAGE items; TEXT items ignore it.
        this.dataRef = dataRef;
        return this;
    }

    /**
     * Gets the text to display, if item is type {@link ItemType#TEXT}.
     * @return text
     */
    public String getText() {
        return this.text;
    }

    /**
     * Gets the reference to data resource item, if item is type {@link ItemType#IMAGE}.
     * @return id
     */
    public int getDataRef() {
        return dataRef;
    }
}
