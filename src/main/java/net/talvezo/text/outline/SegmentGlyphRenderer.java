/*
 * Draws characters as segment glyphs. getContours scales and skews the Outline shapes, the
 * inherited buildPaths stores them as paths keyed by contour index, and drawGlyph draws the paths
 * listed for a character in the digit, letter or symbol table at left and top. Colon and period
 * are drawn as squares instead. Slant and maximum sizes must be set before buildPaths, because
 * scale and skew are baked into the stored paths.
 */
package net.talvezo.text.outline;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;

import net.talvezo.text.glyph.GlyphContour;
import net.talvezo.text.glyph.GlyphRenderer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SegmentGlyphRenderer extends GlyphRenderer {
	private float slant = 0.0f;

	/**
	 * Looked up in drawGlyph as minus, plus, asterisk, quote; the empty entries draw nothing, but
	 * getCharWidth still gives them a full advance.
	 */
	public static int[][] symbolSegments = {
		{6}, // MINUS
		{}, // PLUS
		{
			0,
			1, 
			2, 
			3, 
			4, 
			5, 
			6
		}, // ASTERISK (*)
		{} // QUOTE (')
	};
	
	// Segment indices of each letter, by contour index
	public static int[][] letterSegments = {
		{
			4, 
			5,
			0,
			1, 
			2, 
			6,
		}, // A:
		{
			5,
			4,
			3,
			2, 
			6
		}, // B:
		{
			6, 
			4, 
			3
		}, // C: 

		{
			6, 
			4, 
			3,
			2, 
			1,
		}, // D: 
		{
			0, 
			5,
			4,
			3, 
			6
		}, // E: 
		{
			0,
			5,
			6,
			4
		}, // F:
		{
			0, 
			5,
			4,
			3, 
			2,
		}, // G: 
		{
			5,
			6,
			2,
			4
		}, // H:
		{
			2
		}, // I:
		{
			1,
			2, 
			3,
			4,
		}, // J:
		{
			0,
			5,
			6,
			4, 
			2,
		}, // K:
		{
			5, 
			4,
			3
		}, // L: 
		{
			0,
			1,
			2,
			5, 
			4, 
		}, // M:
		{
			4,
			6,
			2
		}, // N:
		{
			4,
			6,
			2,
			3, 
		}, // O:
		{
			5, 
			0, 
			1,
			6, 
			4
		}, // P: 
		{
			5,
			0,
			1,
			6, 
			2,
		}, // Q:
		{
			4,
			6
		}, // R: 
		{
			5,
			6,
			2, 
			3
		}, // S: 
		{
			5,
			6,
			4, 
			3
		}, // T: 
		{
			4, 
			3,
			2
		}, // U: 
		{
			5, 
			4,
			3, 
			2,
			1,			
		}, // V:
		{

			5,
			6,
			1,
			4, 
			3, 
			2, 
		}, // W:
		{
			5,
			6, 
			1,
			4, 
			2
		}, // X:
		{
			5, 
			6, 
			1,
			2,
			3
		}, // Y:
		{
			0,
			1,
			4,
			3
		}, // Z:
	};
	
	/**
	 * Indexed by c - '0'; every value in these tables is used as a glyphPaths key, so it must be a
	 * contour index produced by Outline.buildShapes.
	 */
	public static int[][] digitSegments = {
		{
			0,
			1, 
			2, 
			3,
			4, 
			5
		}, // 0
		{
			1,
			2
		}, // 1
		{
			0,
			1, 
			3, 
			4, 
			6
		}, // 2
		{
			0,
			1,
			6,
			2,
			3
		}, // 3
		{
			5, 
			6,
			1,
			2
		}, // 4
		{
			0,
			5, 
			6,
			2,
			3
		}, // 5
		{
			0,
			5, 
			6, 
			2,
			3, 
			4
		}, // 6
		{
			5,
			0,
			1, 
			2,
		}, // 7
		{
			0,
			1, 
			2, 
			3,
			4, 
			5,
			6
		}, //8
		{
			5, 
			0,
			1,
			6, 
			2,
			3
		}, // 9
	};

	@Override
	public int getGlyphWidth() {
		int w = 0;
		w = Outline.getWidth(); // The original width of glyph in pixels
		return w;		
	}

	@Override
	public int getCharWidth(char c) {
		int width = 0;
		if (':' == c || 
				'.' == c) {
			// Example: maxWidth 40 and charSpacing 8 give 28 for ':' or '.' and 48 otherwise, so
			// "12:30" measures 4 x 48 + 28 = 220.
			width = getMaxWidth() / 2 + charSpacing; //Half offset for glyph's dot only
		} else { 
			width = getMaxWidth() + charSpacing; //Offset for all glyphs besides .
		}
		return width;
	}
	
	public Point skewPoint(int x, int y) {
		// With t = tan(90 - slant) in radians, using 3.14 for pi, x moves right by (height - y) /
		// t and y is unchanged. Example: slant 10 and height 100 give t about 5.67, so y 0 shifts
		// about 17 pixels and y 100 none.
		int height = (int) (Outline.getHeight() * scaleY);
		
		float skewX = height * 1.0f/ (float) Math.tan((90.0-slant)*3.14/180);
		float translateX= -height * (y*1.0f/height) / (float) Math.tan((90.0-slant)*3.14/180);
		
		// Shift x by the slant, proportionally to y
		x = (int) (translateX + x + skewX);

		Point skewPoint = new Point(x, y);
		return skewPoint;
	}

	@Override
	public void drawGlyph(Canvas canvas, char c, float left, float top) {
		try {
			int[] segments = {};
			List paths = new ArrayList();

			// Only digits, capitals A to Z and the listed symbols are handled; lowercase and any
			// other character reach the final return and draw nothing.
			if ('0' <= c && c <= '9') {
				segments = digitSegments[c - '0'];
			} else if ('A' <= c && c <= 'Z') {
				segments = letterSegments[c - 'A'];
			} else if ('-' == c) {
				segments = symbolSegments[0];
			} else if ('+' == c) {
				segments = symbolSegments[1];
			} else if ('*' == c) {
				segments = symbolSegments[2];
			} else if ('\'' == c) {
				segments = symbolSegments[3];
			} else if (':' == c) {  
				// Colon is drawn as two squares
				if (dotsHidden)
					return;
					
				segments = new int[] {};

				// Both squares are centred a quarter of the scaled width in, at a quarter and
				// three quarters of the scaled height, with half-side 8 * scaleX; scaleX 0.5 gives
				// 8-pixel squares.
				int w = (int) (Outline.getWidth() * scaleX);
				int h = (int) (Outline.getHeight() * scaleY);

				int middleX = w/2;

				float centerX = middleX / 2.0f;

				float dot = (float) (8 * scaleX);

				float upperY = 1.0f * h / 4.0f;

				float lowerY = h * 3.0f / 4.0f;

				canvas.drawRect(left+centerX-dot, top+ upperY - dot, left+centerX+dot, top+upperY +dot, paint);
				canvas.drawRect(left+centerX-dot, top+ lowerY - dot, left+centerX+dot, top+lowerY +dot, paint);
			} else if ('.' == c) {  
				// Period is drawn as one square at the bottom
				if (dotsHidden)
					return;
					
				segments = new int[] {};

				int w = (int) (Outline.getWidth() * scaleX);
				int h = (int) (Outline.getHeight() * scaleY);

				int middleX = w/2;

				float centerX = middleX / 2.0f;

				float dot = (float) (8 * scaleX);

				// This square's bottom edge lands exactly on top plus the scaled height.
				float upperY = h * 4.0f / 4.0f + top - dot;

				canvas.drawRect(left+centerX-dot, upperY - dot, left+centerX+dot, upperY +dot, paint);

			} else if (' ' == c) {
				segments = new int[] {}; // Empty glyph
			} else {
				return; // undefined character
			}

			for (int i=0; i<segments.length; i++) {
				// Before buildPaths has run, get returns null and the resulting exception is
				// caught below, so the glyph is skipped.
				paths.add(glyphPaths.get(segments[i]));
			}

			for (Iterator it = paths.iterator(); it.hasNext();) {
				Path path = (Path) it.next();

				// The stored paths are shared by every draw, so each is moved to the cell and
				// moved back right after drawing.
				path.offset(left, top);
				canvas.drawPath(path, paint);
				path.offset(-left, -top);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getGlyphHeight() {
		int h = 0;
		h = Outline.getHeight(); // The original height of glyph in pixels
		return h;		
	}

	@Override
	public List getContours() {
		// Build the outline shapes
		int left = 0;
		int top = 0;
		// buildPaths sets scaleX and scaleY before calling this, so the shapes come out at the
		// target size.
		List shapes = Outline.buildShapes(scaleX, scaleY, left, top);

		// Skew the contour
		for (Iterator ci = shapes.iterator(); ci.hasNext();) {
			GlyphContour contour = (GlyphContour) ci.next();
			List points = contour.getPoints();
			
			for (Iterator i = points.iterator(); i.hasNext();) {
			
				Point p = (Point) i.next();
				Point skewPoint = skewPoint(p.x, p.y);
				
				// Points are changed in place, so the returned contours carry the skew.
				p.x = skewPoint.x;
				p.y = skewPoint.y;
			}
		}
		
		return shapes;
	}

	@Override
	public GlyphRenderer setSlant(float slant) {
		return setSlantAngle(slant);
	}
	
	/**
	 * In degrees; it takes effect only at the next buildPaths, when getContours applies it.
	 */
	public SegmentGlyphRenderer setSlantAngle(float angle) {
		slant = angle;
		return this;
	}
}
