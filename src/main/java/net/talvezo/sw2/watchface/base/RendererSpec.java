/*
 * Inputs for BaseRenderer: main and overlay bitmap sources, plus package-private maps of named
 * bitmaps, resource ids and paths.
 */
package net.talvezo.sw2.watchface.base;

import java.util.Map;

public class RendererSpec {

    public int resourceId = 0;
    public String resourcePath = null;
    public int overlayResourceId = 0;
    public String overlayPath = null;
    Map bitmaps;
    Map resourceIds;
    Map resourcePaths;

}
