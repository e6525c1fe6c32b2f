/*
 * Base for watch-face elements: the constructor gathers bitmaps once from a spec, and subclasses
 * turn a time snapshot into a bitmap in render. Named bitmaps come from the spec map, then
 * resource ids, then paths; the main bitmap and an optional monochrome overlay are picked from the
 * spec with fallbacks. LayerComposer sets the color mode before each render and adds the offset to
 * the element's centred position.
 */
package net.talvezo.sw2.watchface.base;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.talvezo.common.graphics.ResourceLoader;
import net.talvezo.time.clock.TimeSnapshot;
import net.talvezo.sw2.watchface2.ColorMode;

public abstract class BaseRenderer {

    private ColorMode colorMode = ColorMode.COLOR;

    private final Context context;
    private final ResourceLoader resourceLoader;
    private final Bitmap mainBitmap;
    private final Bitmap monochromeBitmap;
    private Map bitmaps;

    private int offsetX;
    private int offsetY;

    public BaseRenderer(Context context, RendererSpec spec) {
        this.context = context;
        this.resourceLoader = new ResourceLoader(this.context);

        int resId = spec.resourceId;
        String path = spec.resourcePath;
        int overlayResId = spec.overlayResourceId;
        String overlayPath = spec.overlayPath;
        Map bmps = spec.bitmaps;
        Map appResources = spec.resourceIds;
        Map appFiles = spec.resourcePaths;
        Bitmap b;

        // This is the spec's own map object, so the puts below also add entries to it; a new
        // insertion-ordered LinkedHashMap is made only when the spec had none and a bitmap loads.
        this.bitmaps = bmps;
        if (appResources != null) {
            for (String s : (Set<String>) appResources.keySet()) {
                b = this.loadResource(((Integer) appResources.get(s)).intValue());
                // Entries whose bitmap comes back null are skipped rather than stored.
                if (b != null) {
                    if (this.bitmaps == null) {
                        this.bitmaps = new LinkedHashMap();
                    }
                    this.bitmaps.put(s, b);
                }
            }
        }

        // Runs after the resource ids, so a path under the same key replaces that entry.
        if (appFiles != null) {
            for (String s : (Set<String>) appFiles.keySet()) {
                b = this.loadNamedBitmap((String) appFiles.get(s));
                if (b != null) {
                    if (this.bitmaps == null) {
                        this.bitmaps = new LinkedHashMap();
                    }
                    this.bitmaps.put(s, b);
                }
            }
        }

        // Precedence: a nonzero resource id, then a path, then the first map value in the map's
        // iteration order; with none of these the main bitmap is null.
        if (resId != 0) {
            mainBitmap = this.loadResource(resId);
        } else if (path != null) {
            mainBitmap = this.loadNamedBitmap(path);
        } else if (this.bitmaps != null && this.bitmaps.size() > 0) {
            b = ((Bitmap[])this.bitmaps.values().toArray(new Bitmap[0]))[0];
            mainBitmap = b;
        } else {
            mainBitmap = null;
        }

        // The overlay has no map fallback; when it is null, MonochromeAwareRenderer uses the main
        // bitmap in monochrome mode too.
        if (overlayResId != 0) {
            monochromeBitmap = this.loadResource(overlayResId);
        } else if (overlayPath != null) {
            monochromeBitmap = this.loadNamedBitmap(overlayPath);
        } else {
            monochromeBitmap = null;
        }
    }

    private Bitmap loadResource(int resId) {
        return this.resourceLoader.loadResource(resId);
    }

    public abstract Bitmap render(TimeSnapshot timeSnapshot);

    public ColorMode getColorMode() {
        return this.colorMode;
    }

    public void setColorMode(ColorMode colorMode) {
        this.colorMode = colorMode;
    }

    public Bitmap getMainBitmap() {
        return this.mainBitmap;
    }

    private Bitmap loadNamedBitmap(String bitmapPath) {
        return null;
    }

    public Bitmap getMonochromeBitmap() {
        return this.monochromeBitmap;
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    /**
     * Offsets default to 0 and shift the element, in pixels, away from the buffer's centre.
     */
    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
