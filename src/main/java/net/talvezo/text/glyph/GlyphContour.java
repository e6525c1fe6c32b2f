/*
 * Ordered outline points for one glyph contour; getPoints exposes the live list, whose Points
 * callers change.
 */
package net.talvezo.text.glyph;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class GlyphContour {

	public final List points = new ArrayList();

	public List getPoints() { return this.points; }

	public void addPoint (int x, int y) {
		points.add(new Point(x, y));
	}
}
