package net.talvezo.sw2.framework.b.a;

import android.content.Context;
import android.os.Bundle;

import com.sonyericsson.extras.liveware.extension.util.a.k;
import com.sonyericsson.extras.liveware.extension.util.UriUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are converted in the order they were added; duplicates are kept, not merged.
 */
public class LayoutBuilder {
    private k extensionHelper;
    private final List<LayoutItem> items = new ArrayList<LayoutItem>();
    private Context context;
    
    public LayoutBuilder(Context context) {
        this.extensionHelper = new k(context);
        this.context = context;
    }

    /**
     * Adds a layout item.
     * @param item - item to add
     */
    private void addItem(LayoutItem item) {
        this.items.add(item);
    }

    /**
     * Adds an image item to the layout.
     * @param imageViewLayoutRef - target view
     * @param imageResourceRef - resource to add
     */
    public void addImage(int imageViewLayoutRef, int imageResourceRef) {
        // Only IMAGE items can be added from outside; addItem is private.
        addItem(new LayoutItem(ItemType.IMAGE).setLayoutRef(imageViewLayoutRef).setDataRef(imageResourceRef));
    }
    
    /**
     * Composes the bundle data to send to host as an array of bundles.
     * @return a bundle array
     */
    public Bundle[] toBundles() {
        List<Bundle> bundles = new ArrayList<Bundle>();
        
        // Items of any other type are skipped without producing a bundle.
        for (LayoutItem item : items) {
            ItemType type = item.getType();
            if (ItemType.TEXT == type) {
                Bundle layout = new Bundle();
                layout.putInt("layout_reference", item.getLayoutRef());
                // The key keeps its embedded space, and the value is null because LayoutItem text
                // is never set.
                layout.putString("text_from extension", item.getText());
                bundles.add(layout);
            }
            else if (ItemType.IMAGE == type) {
                Bundle layout = new Bundle();
                layout.putInt("layout_reference", item.getLayoutRef());
                // The resource id is turned into a URI string by UriUtil.getResourceUri using the
                // builder's context.
                layout.putString("data_uri", UriUtil.getResourceUri(context, item.getDataRef()));
                bundles.add(layout);
            }
        }
        
        // An empty builder yields a zero-length array, never null.
        return bundles.toArray(new Bundle[0]);
    } 
}
