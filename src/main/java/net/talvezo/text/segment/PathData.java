/*
 * Holds fourteen segment outlines on a large fixed grid and turns them into scaled contours.
 * buildShapes reads each counted group, subtracts a fixed origin, scales, adds the padding, and
 * closes the contour by repeating its first point. getWidth and getHeight give the unscaled cell
 * size that callers multiply by their scale.
 */
package net.talvezo.text.segment;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.text.glyph.GlyphContour;

public class PathData {
    // Each segment is a {count} entry followed by count {x, y} points.
    private static int[][] coords = {
		{4},{989,377},{2775,377},{2534,590},{1230,590},
		
		{4},{2857,447},{2859,2054},{2610,1944},{2608,668},
		{4},{2859,2175},{2857,3782},{2608,3562},{2610,2285},
		{4},{2532,3642},{2774,3856},{988,3856},{1230,3642},
		{4},{908,3782},{906,2175},{1155,2285},{1157,3562},
		{4},{902,452},{1151,673},{1149,1949},{900,2059},
		
		{5},{1749,688},{1998,688},{1999,1938},{1882,2041},{1750,1925},
		{6},{2432,697},{2500,697},{2500,1231},{2249,1925},{2092,1923},{2092,1637},
		{6},{1993,2224},{1884,2116},{2002,2013},{2517,2012},{2745,2116},{2513,2224},
		{6},{2093,2315},{2249,2314},{2500,3008},{2500,3541},{2432,3541},{2093,2604},
		{5},{1883,2203},{2000,2306},{1999,3556},{1750,3556},{1751,2319},
		{6},{1501,2320},{1658,2321},{1658,2609},{1319,3547},{1250,3547},{1250,3015},
		{6},{1748,2012},{1866,2115},{1757,2223},{1237,2223},{1005,2115},{1232,2011},
		{6},{1243,694},{1312,694},{1651,1633},{1651,1920},{1495,1922},{1243,1225}
    };
    
    public static int getWidth(){
    	return 1955;
    }
    
    public static int getHeight(){
    	return 3480;
    }
    
	public static List buildShapes(double scaleX, double scaleY, int padX, int padY){
		List list = new ArrayList();
		// Each count must equal the number of points after it. Otherwise a one-element count entry
		// is read as a point, and xy[1] throws.
		for(int i = 0; i < coords.length - 1; i++){
			if(1 == coords[i].length){
				int num = coords[i][0];
				GlyphContour shape = new GlyphContour();
				list.add(shape);
				
				int firstX = 0;
				int firstY = 0;
				for(int j = 0; j < num; j++){
					int[] xy = coords[i+j+1];
					// For example, at scale 0.01 with no padding, {2775,377} becomes (18, 0),
					// because 1873 * 0.01 truncates to 18.
					int x = (int)((xy[0] - 902) * scaleX) + padX;
					int y = (int)((xy[1] - 377) * scaleY) + padY;
					if(0 == j){
						firstX = x;
						firstY = y;
					}
					shape.addPoint(x, y);
				}
				shape.addPoint(firstX, firstY);
				// Jumps past this group's points; the loop's i++ then reaches the next count.
				i += num;
			}
		}
		return list;
	}
	
}
