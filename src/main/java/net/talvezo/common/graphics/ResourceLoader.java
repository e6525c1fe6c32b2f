/*
 * Decodes drawable resources into bitmaps through the context's resources;
 * BitmapFactory.decodeResource returns null when a resource cannot be decoded.
 */
package net.talvezo.common.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ResourceLoader {

    private Context context;

    public ResourceLoader(Context context) {
        this.context = context;
    }
 
    public Bitmap loadResource(int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

}
