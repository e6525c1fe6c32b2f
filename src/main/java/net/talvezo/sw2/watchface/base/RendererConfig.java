/*
 * Renderer spec plus a target size (origin) and rotation pivot for RotatingRenderer.
 */
package net.talvezo.sw2.watchface.base;

public class RendererConfig extends RendererSpec {
	public int originX = 0;
	public int originY = 0;
	public int pivotX;
	public int pivotY;
}
