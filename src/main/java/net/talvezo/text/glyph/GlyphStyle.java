package net.talvezo.text.glyph;

/**
 * Holds drawing settings that TextDrawer reads directly. Only setSize returns this for chaining;
 * the other setters return void.
 */
public abstract class GlyphStyle {
	protected int offsetX = 0;
	protected int offsetY = 0;

	protected int paddingX = 0;
	protected int paddingY = 0;

	protected int strokeWidth = 0;

	protected int shadowRadius = 0;

	protected float scale = 0.2f;

	/**
	 * An ARGB string that is parsed only at draw time; the default is opaque black.
	 */
	protected String color = "#FF000000";
	protected float extraWidth = 0.0f;

	protected String fontName = null;
	protected float extraSize = 0.0f;

	protected String fontFamily = null;
	protected float extraHeight = 0.0f;

	public GlyphStyle setSize(float scale) {
		this.scale = scale;
		return this;
	}
	public void setColorMode (int strokeWidth) { this.strokeWidth = strokeWidth; }

	public void setOffset (int offsetX, int offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public void setForeground (String color) { this.color = color; }
	public void setLineWidth (int shadowRadius) { this.shadowRadius = shadowRadius; }

	public void setGrid (int paddingX, int paddingY) {
		this.paddingX= paddingX;
		this.paddingY= paddingY;
	}

	public void setBackground (String fontName) { this.fontName = fontName; }
}
