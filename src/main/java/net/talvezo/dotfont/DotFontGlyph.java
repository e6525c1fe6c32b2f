/*
 * Renders characters as grids of dots looked up in FontData's 0/1 tables, drawing each lit cell as
 * a rectangle or circle on the canvas according to the chosen DotStyle. Nothing is prepared ahead
 * of time: buildPaths returns the renderer unchanged and getContours yields an empty list, so all
 * the work happens in drawGlyph each time a character is drawn. Cell size comes from the inherited
 * getMaxWidth and getMaxHeight, and every glyph uses a digit's dot pitch, so getCharWidth's
 * advances match the widths drawGlyph draws. A positive skew slides each row sideways so the glyph
 * leans right.
 */
package net.talvezo.dotfont;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.text.glyph.GlyphRenderer;

public class DotFontGlyph extends GlyphRenderer {

    /**
     * Default look is DOT_1; drawGlyph reads this for every lit dot, so a change through setStyle
     * applies from the next drawn character.
     */
    private DotStyle style = DotStyle.DOT_1;
    /**
     * Slant in degrees; drawGlyph uses it only when greater than 0, so zero or negative values
     * draw upright.
     */
    private float skew = 0;

    /**
     * Fixed at 0; the drawn size comes from getMaxWidth and getMaxHeight instead.
     */
    @Override
    public int getGlyphWidth() {
        return 0;
    }
    @Override
    public int getGlyphHeight() {
        return 0;
    }

    /**
     * Always empty: dots are drawn straight onto the canvas in drawGlyph, with no contour paths.
     */
    @Override
    public List getContours() {
        List list = new ArrayList();
        return list;
    }

    /**
     * Colon and period advance by the small glyph's share of a digit width; everything else,
     * including characters drawGlyph skips, takes the full cell width plus charSpacing.
     */
    @Override
    public int getCharWidth(char c) {
        int advance;
        if( ':' == c || '.' == c ) {
            // Example: with a 2-column small table, 5-column digit tables, maxWidth 50 and
            // charSpacing 4 this gives 2/5*50+4 = 24, and the int cast drops any fraction. The
            // advance is kept even when dotsHidden stops these glyphs from drawing.
            advance = (int)(FontData.smallGlyphs[0][0].length*1.0f/FontData.digitGlyphs[0][0].length*getMaxWidth() + charSpacing);
        } else {
            advance = getMaxWidth() + charSpacing;
        }
        return advance;
    }

    @Override
    public GlyphRenderer buildPaths() {
        return this;
    }

    @Override
    public GlyphRenderer setSlant(float skew) {
        return setSkew(skew);
    }

    /**
     * Returns this typed as DotFontGlyph so setSkew can follow in a chain before the inherited
     * setters.
     */
    public DotFontGlyph setStyle(DotStyle style) {
        this.style = style;
        return this;
    }

    public DotFontGlyph setSkew(float skew) {
        this.skew = skew;
        return this;
    }

    /**
     * Picks the dot table for c, then walks its rows and columns, placing each 1 cell at the draw
     * point plus its column and row offsets in the current style; drawPointY is the glyph's top
     * edge.
     */
    @Override
    public void drawGlyph(Canvas canvas, char c, float drawPointX, float drawPointY) {
        // A space has no table and draws nothing, leaving a blank advance.
        int[][] glyphs = null;
        // Any exception, such as a row shorter than row 0, is printed and ends this glyph, so dots
        // already drawn stay on the canvas.
        try {
            if( '0' <= c && c <= '9' ) {
                glyphs = FontData.digitGlyphs[c-'0'];
            } else if( 'A' <= c && c <= 'Z' ) {
                // Only upper case letters have tables; lower case falls to the final branch and
                // draws nothing.
                glyphs = FontData.letterGlyphs[c-'A'];
            } else if( '-' == c ) {
                glyphs = FontData.symbolGlyphs[0];
            } else if( '+' == c ) {
                glyphs = FontData.symbolGlyphs[1];
            } else if( '*' == c ) {
                glyphs = FontData.symbolGlyphs[2];
            } else if( '\'' == c ) {
                glyphs = FontData.symbolGlyphs[3];
            } else if( ':' == c ) {
                // When dotsHidden is set, colon and period draw nothing, but getCharWidth still
                // reserves their narrow advance.
                if( dotsHidden ) {
                    return;
                }
                glyphs = FontData.smallGlyphs[0];
            } else if( '.' == c ) {
                if( dotsHidden ) {
                    return;
                }
                glyphs = FontData.smallGlyphs[1];
            } else if( ' ' == c ) {
                return;
            } else {
                return; // skip
            }
    
            int rows = glyphs.length;
            // The column count is read from row 0, so every row of a table must be at least this
            // long.
            int cols = glyphs[0].length;
            // The two column counts cancel, so this reduces to getMaxWidth() /
            // FontData.digitGlyphs[0][0].length; every glyph shares a digit's dot pitch, and narrow
            // glyphs therefore come out narrower.
            float dotWidth = 1.0f * getMaxWidth()/cols   * (cols*1.0f/FontData.digitGlyphs[0][0].length);
            // Rows divide the full cell height, so a table with more rows gets shorter dots; for
            // example height 70 over 7 rows gives 10.
            float dotHeight = 1.0f * getMaxHeight()/rows;
            // The smaller pitch; DOT_0 uses it as its diameter and DOT_1 to DOT_3 scale their trim
            // from it.
            float dotSize = Math.min(dotWidth, dotHeight);

            for( int row=0; row<rows; row++ ){
                for( int col=0; col<cols; col++ ){
                    if( glyphs[row][col] == 1 ){
                        // SQUARE_0 fills the whole cell, with blurLength 0, so neighbouring lit
                        // dots touch and form solid strokes.
                        if( DotStyle.SQUARE_0 == style ){
                            float blurLength = 0;
                            float left = drawPointX + dotWidth * col;
                            float top = drawPointY + dotHeight * row;
                            float right = left + dotWidth;
                            float bottom = top + dotHeight;
                            if( 0 < skew ) {
                                // shift each row horizontally to slant the glyph
                                float skewOffsetX = getMaxHeight()*1.0f / (float)Math.tan((90.0-skew)*3.14/180);
                                // Row 0 is shifted by the full getMaxHeight()/tan(90-skew) and the
                                // bottom row by almost nothing, so the top leans right. With skew
                                // 45 and size 100 the top row shifts about 100 and the middle row
                                // about 50.
                                float skewOffsetY = row*1.0f/rows * -getMaxHeight() / (float)Math.tan((90.0-skew)*3.14/180);
                                // Both edges move by the same sum, so the dot keeps its width and
                                // only slides.
                                left += skewOffsetX + skewOffsetY;
                                right += skewOffsetX + skewOffsetY;
                            }
                            canvas.drawRect(left+0, top+0, right-blurLength*2, bottom-blurLength*2, paint);
                        } else if( DotStyle.SQUARE_1 == style ){
                            // Insets the rect by blurLength at left and top and by twice that at
                            // right and bottom: a 10-wide cell gives blurLength 1 and a rect from
                            // left+1 to left+8, 7 wide, leaving 3-unit gaps between neighbours.
                            float blurLength = dotWidth/10;
                            float left = drawPointX + dotWidth * col;
                            float top = drawPointY + dotHeight * row;
                            float right = left + dotWidth;
                            float bottom = top + dotHeight;
                            if( 0 < skew ) {
                                float skewOffsetX = getMaxHeight()*1.0f / (float)Math.tan((90.0-skew)*3.14/180);
                                float skewOffsetY = row*1.0f/rows * -getMaxHeight() / (float)Math.tan((90.0-skew)*3.14/180);
                                left += skewOffsetX + skewOffsetY;
                                right += skewOffsetX + skewOffsetY;
                            }
                            canvas.drawRect(left+blurLength, top+blurLength, right-blurLength*2, bottom-blurLength*2, paint);
                        } else if( DotStyle.SQUARE_2 == style ){
                            // Twice the SQUARE_1 inset: a 10-wide cell gives blurLength 2 and a
                            // rect from left+2 to left+6, 4 wide.
                            float blurLength = dotWidth/5;
                            float left = drawPointX + dotWidth * col;
                            float top = drawPointY + dotHeight * row;
                            float right = left + dotWidth;
                            float bottom = top + dotHeight;
                            if( 0 < skew ) {
                                float skewOffsetX = getMaxHeight()*1.0f / (float)Math.tan((90.0-skew)*3.14/180);
                                float skewOffsetY = row*1.0f/rows * -getMaxHeight() / (float)Math.tan((90.0-skew)*3.14/180);
                                left += skewOffsetX + skewOffsetY;
                                right += skewOffsetX + skewOffsetY;
                            }
                            canvas.drawRect(left+blurLength, top+blurLength, right-blurLength*2, bottom-blurLength*2, paint);
                        } else if( DotStyle.DOT_0 == style ){
                            float diameter = 0;
                            float centerX = drawPointX+dotWidth*col + dotWidth/2;
                            float centerY = drawPointY+dotHeight*row + dotHeight/2;
                            float size = dotSize - diameter;
                            float radius = size/2;
                            if( 0 < skew ) {
                                float skewOffsetX = getMaxHeight()*1.0f / (float)Math.tan((90.0-skew)*3.14/180);
                                float skewOffsetY = row*1.0f/rows * -getMaxHeight() / (float)Math.tan((90.0-skew)*3.14/180);
                                // Circles only need their centre moved sideways; centerY is
                                // untouched, as in the square styles.
                                centerX += skewOffsetX + skewOffsetY;
                            }
                            canvas.drawCircle(centerX, centerY, radius, paint);
                        } else if( DotStyle.DOT_1 == style ){
                            // DOT_1 to DOT_3 shrink the circle by subtracting diameter, a fraction
                            // of dotSize, from dotWidth; for 10 by 10 cells this leaves radius 3.5
                            // here, 2.5 for DOT_2 and 1.5 for DOT_3.
                            float diameter = 0.3f*dotSize;
                            float centerX = drawPointX+dotWidth*col + dotWidth/2;
                            float centerY = drawPointY+dotHeight*row + dotHeight/2;
                            float size = dotWidth - diameter;
                            float radius = size/2;
                            if( 0 < skew ) {
                                float skewOffsetX = getMaxHeight()*1.0f / (float)Math.tan((90.0-skew)*3.14/180);
                                float skewOffsetY = row*1.0f/rows * -getMaxHeight() / (float)Math.tan((90.0-skew)*3.14/180);
                                centerX += skewOffsetX + skewOffsetY;
                            }
                            canvas.drawCircle(centerX, centerY, radius, paint);
                        } else if( DotStyle.DOT_2 == style ){
                            float diameter = 0.5f*dotSize;
                            float centerX = drawPointX+dotWidth*col + dotWidth/2;
                            float centerY = drawPointY+dotHeight*row + dotHeight/2;
                            float size = dotWidth - diameter;
                            float radius = size/2;
                            if( 0 < skew ) {
                                float skewOffsetX = getMaxHeight()*1.0f / (float)Math.tan((90.0-skew)*3.14/180);
                                float skewOffsetY = row*1.0f/rows * -getMaxHeight() / (float)Math.tan((90.0-skew)*3.14/180);
                                centerX += skewOffsetX + skewOffsetY;
                            }
                            canvas.drawCircle(centerX, centerY, radius, paint);
                        } else if( DotStyle.DOT_3 == style ){
                            float diameter = 0.7f*dotSize;
                            float centerX = drawPointX+dotWidth*col + dotWidth/2;
                            float centerY = drawPointY+dotHeight*row + dotHeight/2;
                            float size = dotWidth - diameter;
                            float radius = size/2;
                            if( 0 < skew ) {
                                float skewOffsetX = getMaxHeight()*1.0f / (float)Math.tan((90.0-skew)*3.14/180);
                                float skewOffsetY = row*1.0f/rows * -getMaxHeight() / (float)Math.tan((90.0-skew)*3.14/180);
                                centerX += skewOffsetX + skewOffsetY;
                            }
                            canvas.drawCircle(centerX, centerY, radius, paint);
                        }
                    }
                }
            }
        } catch( Exception e ) {
            e.printStackTrace();
        }
    }

}
