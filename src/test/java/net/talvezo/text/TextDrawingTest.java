/*
 * Checks where text lands on a 220x176 canvas. It covers TextDrawer, TextBox, TextFontLabel and
 * DotFontLabel with plain offsets and with alignment codes plus a shift, and checks that repeated
 * draws give the same box. It also checks how SegmentGlyphRenderer sizes its paths from Outline's
 * width and height. The drawing calls return the Rect the text took, which the tests compare with
 * the canvas edges. whitePixels counts pure white pixels inside or outside a rectangle, and styled
 * gives any GlyphStyle white text in cells of a given size.
 */
package net.talvezo.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import net.talvezo.dotfont.DotFontLabel;
import net.talvezo.text.glyph.GlyphStyle;
import net.talvezo.text.outline.Outline;
import net.talvezo.text.outline.SegmentGlyphRenderer;
import net.talvezo.text.outline.TextDrawer;
import net.talvezo.text.segment.TextBox;
import net.talvezo.textfont.TextFontLabel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** TextDrawer, the label no face uses, and the glyph sizing and alignment it rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextDrawingTest {

	/**
	 * With in true it counts white pixels inside the rectangle, with false those outside.
	 * Rect.contains excludes the right and bottom edges.
	 */
	private static int whitePixels(Bitmap bitmap, Rect inside, boolean in) {
		int count = 0;
		for (int y = 0; y < bitmap.getHeight(); y++) {
			for (int x = 0; x < bitmap.getWidth(); x++) {
				if (bitmap.getPixel(x, y) == 0xFFFFFFFF && inside.contains(x, y) == in) {
					count++;
				}
			}
		}
		return count;
	}

	/** White text in cells cellWidth wide and height high, placed by the offset or its codes. */
	private static <T extends GlyphStyle> T styled(T style, int cellWidth, int height, int offsetX, int offsetY) {
		// Opaque white, because whitePixels only counts pixels exactly equal to 0xFFFFFFFF.
		style.setForeground("#FFFFFFFF");
		style.setCellWidth(cellWidth);
		style.setCellHeight(height);
		style.setOffset(offsetX, offsetY);
		return style;
	}

	private static TextDrawer drawer(int offsetX, int offsetY) {
		return styled(new TextDrawer(), 24, 34, offsetX, offsetY);
	}

	@Test
	public void textDrawerDrawsALabelCentredInItsBox() {
		Bitmap bitmap = Bitmap.createBitmap(220, 176, Bitmap.Config.ARGB_8888);
		// (-10000, -10001) centres the label: left is half the width left over, and top is
		// (176-34)/2 = 71.
		Rect box = drawer(-10000, -10001).drawLabel(new Canvas(bitmap), "12:34");
		assertEquals(34, box.height());
		assertEquals((220 - box.width()) / 2, box.left);
		assertEquals((176 - 34) / 2, box.top);
		assertTrue(whitePixels(bitmap, box, true) > 100);
		// No white pixel falls outside the returned box grown by 2 on each side, so the box bounds
		// what was drawn.
		assertEquals(0, whitePixels(bitmap, new Rect(box.left - 2, box.top - 2, box.right + 2, box.bottom + 2), false));
	}

	@Test
	public void alignmentCodesPlaceTheLabelAtTheEdgesAndPaddingShiftsIt() {
		Canvas canvas = new Canvas(Bitmap.createBitmap(220, 176, Bitmap.Config.ARGB_8888));
		// (-10004, -10005) puts the label's right and bottom edges on the canvas edges, 220 and
		// 176, which are exclusive Rect bounds.
		Rect bottomRight = drawer(-10004, -10005).drawLabel(canvas, "8");
		assertEquals(220, bottomRight.right);
		assertEquals(176, bottomRight.bottom);

		TextDrawer padded = drawer(-10002, -10003);
		// A shift of (5,7) moves top-left aligned text 5 in from the left and 7 down from the top.
		padded.setShift(5, 7);
		Rect topLeft = padded.drawLabel(canvas, "8");
		assertEquals(5, topLeft.left);
		assertEquals(7, topLeft.top);

		// A plain offset is a position in pixels.
		Rect placed = drawer(30, 40).drawLabel(canvas, "8");
		// No shift is set on this drawer, so the offset gives the top-left corner directly.
		assertEquals(30, placed.left);
		assertEquals(40, placed.top);

		// The indicators' TextBox reads the same codes, its shift moving the aligned text.
		TextBox box = styled(new TextBox(), 24, 34, -10004, -10005);
		// A shift of (-3,-2) on bottom-right alignment moves the text 3 left and 2 up: right is
		// 220-3 = 217 and bottom is 176-2 = 174.
		box.setShift(-3, -2);
		Rect boxed = box.drawText(canvas, "8");
		assertEquals(217, boxed.right);
		assertEquals(174, boxed.bottom);
	}

	@Test
	public void repeatedDrawsStartFromTheAlignmentCodesAgain() {
		Canvas canvas = new Canvas(Bitmap.createBitmap(220, 176, Bitmap.Config.ARGB_8888));
		TextDrawer padded = drawer(-10002, -10003);
		padded.setShift(5, 7);
		// Drawing twice with one object must give the same Rect, so the shift does not pile up
		// from one draw to the next.
		assertEquals(padded.drawLabel(canvas, "8"), padded.drawLabel(canvas, "8"));

		TextBox box = styled(new TextBox(), 24, 34, -10004, -10005);
		box.setShift(-3, -2);
		assertEquals(box.drawText(canvas, "8"), box.drawText(canvas, "8"));

		TextFontLabel label = styled(new TextFontLabel(), 14, 32, -10004, -10005);
		label.setShift(-3, -2);
		assertEquals(label.drawLabel(canvas, "8"), label.drawLabel(canvas, "8"));

		// A wider label is centred again for its own width.
		DotFontLabel dots = styled(new DotFontLabel(), 20, 20, -10000, -10001);
		dots.setShift(4, 0);
		// A single "8" is drawn first, so the wide label must be placed for its own width: left is
		// (220 - width)/2 plus the shift of 4.
		dots.drawLabel(canvas, "8");
		Rect wide = dots.drawLabel(canvas, "888");
		assertEquals((220 - wide.width()) / 2 + 4, wide.left);
	}

	@Test
	public void buildPathsKeepsTheAspectRatioWhenOneSideIsGiven() {
		SegmentGlyphRenderer byWidth = new SegmentGlyphRenderer();
		// Given only a width half the outline's, buildPaths takes the height from the outline's
		// ratio, half its height, within 1 for rounding.
		byWidth.setMaxWidth(Outline.getWidth() / 2).buildPaths();
		assertEquals(Outline.getHeight() / 2, byWidth.getMaxHeight(), 1);

		SegmentGlyphRenderer byHeight = new SegmentGlyphRenderer();
		byHeight.setMaxHeight(Outline.getHeight() * 2).buildPaths();
		// Given only a height twice the outline's, the width doubles in the same way.
		assertEquals(Outline.getWidth() * 2, byHeight.getMaxWidth(), 1);

		SegmentGlyphRenderer both = new SegmentGlyphRenderer();
		both.setMaxWidth(10);
		both.setMaxHeight(50);
		both.buildPaths();
		// With both sides given, both stay as set, 10 and 50, and no ratio is applied.
		assertEquals(10, both.getMaxWidth());
		assertEquals(50, both.getMaxHeight());
	}
}
