/*
 * Draws segment-style characters on a Canvas. drawGlyph maps a character to a list of indexes into
 * the inherited glyphPaths, moves each path to the cell position, draws it and moves it back. ':'
 * and '.' are drawn as circles instead. getContours builds contours from PathData and slants them
 * with toScreenPoint, using the skew stored through setSlant. Glyph sizes come from PathData, and
 * getCharWidth gives ':' and '.' half a cell.
 */
package net.talvezo.text.segment;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.talvezo.text.glyph.GlyphContour;
import net.talvezo.text.glyph.GlyphRenderer;

public class CharRenderer extends GlyphRenderer {
	/**
	 * Slant in degrees, read by toScreenPoint.
	 */
	private float skew = 0;
	
	public CharRenderer setSkew(float skew){
		this.skew = skew;
		return this;
	}
	
	@Override
	public int getGlyphWidth() {
		return PathData.getWidth();
	}

	@Override
	public int getCharWidth(char c) {
		// With a max width of 40 and charSpacing of 4, ':' and '.' take 24 and every other
		// character takes 44.
		return (':' == c || '.' == c) ? getMaxWidth() / 2 + charSpacing : getMaxWidth() + charSpacing;
	}

	/**
	 * Uses the same shear as Outline.mapPoint, over PathData's scaled height. With skew 10 and a
	 * scaled height of 348, a point at y = 0 moves about 61 right and a point at y = 348 does not
	 * move.
	 */
	public Point toScreenPoint(int x, int y) {
		int scaledWidth = (int) (PathData.getWidth() * scaleX);
		int scaledHeight = (int) (PathData.getHeight() * scaleY);
		float t = (float) scaledHeight * 1 / (float) Math
				.tan((90.0 - skew) * 3.14 / 180);
		float x_ = (float) -scaledHeight * ((float) y / (float) scaledHeight)
				/ (float) Math.tan((90.0 - skew) * 3.14 / 180);
		return new Point((int) (x_ + x + t), y);
	}

	@Override
	public void drawGlyph(Canvas canvas, char c, float x, float y) {
		try {
			int[] pathIndexArray = null;
			if ('0' <= c && c <= '9') {
				pathIndexArray = digitPaths[c - '0'];
			} else if ('A' <= c && c <= 'Z') {
				pathIndexArray = letterPaths[c - 'A'];
			} else if ('-' == c) {
				pathIndexArray = symbolPaths[0];
			} else if ('+' == c) {
				pathIndexArray = symbolPaths[1];
			} else if ('*' == c) {
				pathIndexArray = symbolPaths[2];
			} else if ('\'' == c) {
				pathIndexArray = symbolPaths[3];
			} else if (':' == c) {
				if (dotsHidden)
					return;
				pathIndexArray = new int[] {};
				// The scaled width is truncated and halved by integer division before the float
				// cast. Each dot centre then sits a quarter of the cell width in from x.
				float halfWidth = (int) (PathData.getWidth() * scaleX) / 2;
				float charHeight = (int) (PathData.getHeight() * scaleY);
				float x1 = halfWidth / 2.0F + x;
				// The radius is 160 PathData units, scaled by scaleX, so the dots grow with the
				// cell.
				float radius = (float) (160.0 * scaleX);
				// The two colon dots sit at one quarter and three quarters of the scaled height.
				canvas.drawCircle(x1, 1.0F * charHeight / 4.0F + y, radius, paint);
				canvas.drawCircle(x1, charHeight * 3.0F / 4.0F + y, radius, paint);
			} else if ('.' == c) {
				if (dotsHidden)
					return;
				pathIndexArray = new int[] {};
				float halfWidth = (int) (PathData.getWidth() * scaleX) / 2;
				float charHeight = (int) (PathData.getHeight() * scaleY);
				float radius = (float) (160.0 * scaleX);
				// Subtracting the radius makes the dot rest on the bottom edge of the cell.
				canvas.drawCircle(halfWidth / 2.0F + x, charHeight * 4.0F / 4.0F + y - radius, radius, paint);
			} else if (' ' == c) {
				pathIndexArray = null;
			} else {
				// Unsupported characters draw nothing; getCharWidth still gives them a full
				// cell.
				return;
			}
			// A space has no segments to draw.
			if (null == pathIndexArray)
				return;
			List tmpList = new ArrayList();
			for (int index = 0; index < pathIndexArray.length; index++) {
				// Indexes must be within glyphPaths; a bad one throws and is caught below, so
				// the rest of the character is skipped.
				tmpList.add(glyphPaths.get(pathIndexArray[index]));
			}

			// Every path is looked up before any is drawn, so a bad index leaves all of the
			// character's segments undrawn.
			Iterator iter = tmpList.iterator();
			while (iter.hasNext()) {
				Path path = (Path) iter.next();
				// offset moves the stored Path in place, so the reverse offset after drawing is
				// needed. Without it, each later draw of the same segment would land further off.
				path.offset(x, y);
				canvas.drawPath(path, paint);
				path.offset(-x, -y);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getGlyphHeight() {
		return PathData.getHeight();
	}

	@Override
	public List getContours() {
		// The shapes are built with no padding and then slanted point by point. buildShapes
		// returns a new list on each call, so changing these points affects nothing else.
		List list = PathData.buildShapes(scaleX, scaleY, 0, 0);
		for (Iterator it = list.iterator(); it.hasNext();) {
			GlyphContour shape = (GlyphContour) it.next();
			for (Iterator itPoint = shape.points.iterator(); itPoint.hasNext();) {
				Point p = (Point) itPoint.next();
				Point newPoint = toScreenPoint(p.x, p.y);
				p.x = newPoint.x;
				p.y = newPoint.y;
			}
		}
		return list;
	}

	@Override
	public GlyphRenderer setSlant(float skew) {
		return setSkew(skew);
	}

	/**
	 * Indexed by c - 'A'; each number picks one segment. The '*' entry in symbolPaths lists all 14
	 * indexes, as many as the contours in PathData.coords.
	 */
	public static int[][] letterPaths = {
	/* A[0] */{ 0, 1, 2, 5, 4, 12, 8 },
	/* B[1] */{ 0, 1, 2, 3, 6, 10, 8 },
	/* C[2] */{ 0, 5, 4, 3 },
	/* D[3] */{ 0, 1, 2, 3, 6, 10 },
	/* E[4] */{ 0, 5, 4, 3, 12, 8 },
	/* F[5] */{ 0, 5, 4, 12, 8 },
	/* G[6] */{ 0, 5, 4, 3, 2, 8 },
	/* H[7] */{ 5, 4, 1, 2, 12, 8 },
	/* I[8] */{ 0, 6, 10, 3 },
	/* J[9] */{ 1, 2, 3, 4 },
	/* K[10] */{ 5, 4, 7, 12, 9 },
	/* L[11] */{ 5, 4, 3 },
	/* M[12] */{ 4, 5, 13, 7, 1, 2 },
	/* N[13] */{ 4, 5, 13, 9, 2, 1 },
	/* O[14] */{ 0, 1, 2, 3, 4, 5 },
	/* P[15] */{ 0, 1, 8, 12, 5, 4 },
	/* Q[16] */{ 0, 1, 2, 3, 4, 5, 9 },
	/* R[17] */{ 0, 1, 8, 12, 5, 4, 9 },
	/* S[18] */{ 0, 5, 12, 8, 2, 3 },
	/* T[19] */{ 0, 6, 10 },
	/* U[20] */{ 5, 4, 3, 2, 1 },
	/* V[21] */{ 5, 4, 11, 7 },
	/* W[22] */{ 5, 4, 11, 9, 2, 1 },
	/* X[23] */{ 7, 11, 13, 9 },
	/* Y[24] */{ 5, 12, 8, 1, 2, 3 },
	/* Z[25] */{ 0, 7, 11, 3 } };

	/**
	 * Indexed by c - '0'.
	 */
	public static int[][] digitPaths = {
	/* 0[0] */{ 0, 1, 2, 3, 4, 5, 7, 11 },
	/* 1[1] */{ 1, 2, 7 },
	/* 2[2] */{ 0, 1, 8, 12, 4, 3 },
	/* 3[3] */{ 0, 1, 2, 3, 8, 12 },
	/* 4[4] */{ 5, 12, 8, 1, 2 },
	/* 5[5] */{ 0, 5, 12, 8, 2, 3 },
	/* 6[6] */{ 0, 5, 4, 3, 2, 8, 12 },
	/* 7[7] */{ 0, 7, 10 },
	/* 8[8] */{ 0, 1, 2, 3, 4, 5, 12, 8 },
	/* 9[9] */{ 0, 5, 12, 8, 1, 2, 3 } };

	/**
	 * The order must match drawGlyph's checks: '-', '+', '*' and then the apostrophe.
	 */
	public static int[][] symbolPaths = {
	/* - [index:0] */{ 12, 8 },
	/* + [index:1] */{ 12, 8, 6, 10 },
	/* * [index:2] */{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 },
	/* ' [index:3] */{ 7 }
	// total:size of 4
	};
}
