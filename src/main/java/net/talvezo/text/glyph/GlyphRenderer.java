package net.talvezo.text.glyph;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns a subclass's contours into scaled Android paths, then draws text one glyph at a time.
 */
public abstract class GlyphRenderer {


    protected int charSpacing;
    private int maxWidth = 0;
    private int maxHeight = 0;

    protected double scaleX = 1.0;
    protected double scaleY = 1.0;

    protected final Paint paint = new Paint();
    protected boolean dotsHidden = false;

    /**
     * Keys are Integer contour indexes in getContours order; subclasses look up paths by these
     * numbers.
     */
    protected final Map glyphPaths = new HashMap();



    public GlyphRenderer() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0.0f);
    }

    public abstract int getGlyphWidth();
    public abstract int getCharWidth (char c);

    /**
     * Keeps ':' and '.' and turns every other char into '*', at the same length: "12:30" becomes
     * "**:**".
     */
    public String maskText(String text) {
		StringBuilder sb = new StringBuilder();
		char lastC;
		for (int i=0; i< text.length(); i++) {
			char c = text.charAt(i);
			if (':' == c || 
					'.' == c) {
				lastC = c;
			} else {
				lastC = '*';
			}
			sb.append(lastC);
		}
		
		return sb.toString();
	}

	/**
	 * Set the stroke-width of the glyph to be rendered in pixels, with
	 * round joins and caps.
	 * A 0 value (the default) is a minimal-width, one pixel stroke.
	 *
	 * @param w
	 */
	public GlyphRenderer setStrokeWidth (float w) {
		paint.setStrokeWidth(w);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);

		return this;
	}

	/**
	 * Set the color used to render the glyph.
	 *
	 * @param color
	 */
	public GlyphRenderer setColor (int color) {
		this.paint.setColor(color);
		return this;
	}

	/**
	 * Set the paint style.
	 * 
	 * @param style
	 */
	public GlyphRenderer setStyle (Paint.Style style) {
		this.paint.setStyle(style);
		return this;
	}

	public GlyphRenderer setDotsVisible(boolean dotsVisible) {
		this.dotsHidden = !dotsVisible;
		return this;
	}

	public abstract void drawGlyph(Canvas canvas, char c, float left, float top);

	/**
	 * Each glyph starts at left plus the widths of the chars before it, which matches measureText.
	 */
	public void drawText(Canvas canvas, int left, int top, String s) {
		int offset = 0;
		for (int i=0; i<s.length(); i++) {
			char c = s.charAt(i);
			drawGlyph(canvas, c, left + offset, top);
			offset += getCharWidth(c);
		}
	}

	public abstract int getGlyphHeight();

	/**
	 *
	 * @param text
	 * @return Width of the text in pixels.
	 */
	public int measureText (String text) {
		int length = 0;
		for (int i=0; i<text.length(); i++) {
			char c = text.charAt(i);
			length+=getCharWidth(c);
		}
		return length;
	}

	/**
	 * Sets the space added after each character as a ratio of the
	 * current maxWidth.
	 *
	 * @param charSpaceRatio
	 */
	public GlyphRenderer setCharSpacingRatio(float charSpaceRatio) {
		// Reads maxWidth as it is now, so set the width first. When the width is 0 and left for
		// buildPaths, the spacing is 0. For example, 40 px and 0.2 give 8 px.
		charSpacing = (int) (maxWidth * charSpaceRatio);
		return this;
	}

	public abstract List getContours();

	public abstract GlyphRenderer setSlant(float slant);

	/**
	 * Maximum width in pixels that the glyph must fit in.
	 *
	 * <p>A value of 0 lets {@link #buildPaths()} derive it from the
	 * maximum height.</p>
	 *
	 * @param maxWidth
	 */
	public GlyphRenderer setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
		return this;
	}

	/**
	 * Maximum height in pixels that the glyph must fit in.
	 *
	 * <p>A value of 0 lets {@link #buildPaths()} derive it from the
	 * maximum width.</p>
	 *
	 * @param maxHeight
	 */
	public GlyphRenderer setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
		return this;
	}

	public GlyphRenderer buildPaths () {
		// Cleared first, so a rebuild keeps no paths from an earlier set of contours.
		this.glyphPaths.clear();

		int glyphWidth = getGlyphWidth();
		int glyphHeight = getGlyphHeight();

		// When only one side is given, the aspect ratio is kept: maxWidth 60 over a 120 px glyph
		// gives scale 0.5, and maxHeight becomes half the glyph height. When both are 0, the
		// previous scales stay (1.0 at first). When both are set, each axis is scaled on its own.
		if (maxWidth>0 && maxHeight==0) {
			scaleX = (double) maxWidth / glyphWidth;
			scaleY = scaleX;
			maxHeight = (int) (glyphHeight * scaleY);

		} else if (maxWidth==0 && maxHeight>0) {
			scaleY = (double) maxHeight / glyphHeight;
			scaleX = scaleY;
			maxWidth = (int) (glyphWidth * scaleX);

		} else if (maxWidth>0 && maxHeight>0) {
			scaleX = (double) maxWidth / glyphWidth;
			scaleY = (double) maxHeight / glyphHeight;
		}

		// The scales are set before this call because subclasses build contours from scaleX and
		// scaleY.
		List contours = getContours();
		if (null == contours) {
			return this;
		}

		// Build Android paths from the contours, scaled to match the canvas size.
		int contourIndex = 0;
		for (Iterator i = contours.iterator(); i.hasNext();) {
			GlyphContour contour = (GlyphContour) i.next();

			List points = contour.getPoints();

			// Start a path for the contour.
			Path glyphPath = new Path();
			glyphPath.reset();

			int n = points.size();

			// Move to the first point, then draw lines through the rest.
			for (int j=0; j<n; j++) {
				Point p = (Point) points.get(j);
				// An empty contour still stores an empty path under its index.
				if (j==0) {
					glyphPath.moveTo(p.x, p.y);
				} else {
					glyphPath.lineTo(p.x, p.y);
				}
			}
			glyphPaths.put(contourIndex, glyphPath);
			contourIndex++;
		}

		return this;
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public int getMaxHeight() {
		return maxHeight;
	}
}
