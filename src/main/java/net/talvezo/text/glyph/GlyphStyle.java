/*
 * Base for TextDrawer's label settings: position, cell size, spacing and colours kept in protected
 * fields that drawLabel reads.
 */
package net.talvezo.text.glyph;

/**
 * Holds drawing settings that TextDrawer reads directly. Only setSpacing returns this for chaining;
 * the other setters return void.
 */
public abstract class GlyphStyle {
	/**
	 * Either pixel offsets or the alignment codes -10000 to -10005 that drawLabel resolves against
	 * the canvas; the shift is added afterwards.
	 */
	protected int offsetX = 0;
	protected int offsetY = 0;

	protected int shiftX = 0;
	protected int shiftY = 0;

	/**
	 * Passed as max width and height; 0 lets buildPaths derive one from the other.
	 */
	protected int cellWidth = 0;

	protected int cellHeight = 0;

	protected float spacing = 0.2f;

	protected String color = "#FF000000";
	protected float fillStroke = 0.0f;

	/**
	 * A null colour makes drawLabel skip that layer.
	 */
	protected String shadowColor = null;
	protected float shadowStroke = 0.0f;

	protected String outlineColor = null;
	protected float outlineStroke = 0.0f;

	public GlyphStyle setSpacing(float spacing) {
		this.spacing = spacing;
		return this;
	}
	public void setCellWidth (int cellWidth) { this.cellWidth = cellWidth; }

	public void setOffset (int offsetX, int offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public void setForeground (String color) { this.color = color; }
	public void setCellHeight (int cellHeight) { this.cellHeight = cellHeight; }

	public void setShift (int shiftX, int shiftY) {
		this.shiftX= shiftX;
		this.shiftY= shiftY;
	}

	public void setShadowColor (String shadowColor) { this.shadowColor = shadowColor; }
}
