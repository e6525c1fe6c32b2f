/*
 * Builds slanted outline contours from a fixed coordinate table. buildShapes reads each counted
 * group, moves it so the table's smallest corner sits at the padding, and scales it. It then
 * shears it through mapPoint and closes it by repeating the first point.
 */
package net.talvezo.text.outline;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.text.glyph.GlyphContour;

public class Outline {
	/**
	 * Slant in degrees for mapPoint. At -5 and a real height of 138, the top row moves about 12
	 * units left and the bottom row stays put.
	 */
	private static float angle = -5f;
    // Each shape is a {count} entry followed by count {x, y} points.
    public static int[][] coords = {
		{5},
		{34,13},{83,13},{65,36},{46,36},
		{31,16},
		{6},
		{86,17},{94,26},{90,72},{81,77},{65,68},{70,36},
		{7},
		{77,85},{83,84},{88,87},{79,138},{68,151},{60,128},{62,93},
		{5},
		{55,131},{62,151},{16,151},{11,140},
		{33,130},
		{5},
		{20,83},{36,93},{32,125},{9,136},
		{13,87},
		{6},
		{28,20},{42,39},{39,67},{22,76},{16,74},{22,28},
		{6},
		{40,72},{61,72},{77,80},{59,88},
		{40,88},
		{25,81}
    };
	
	/**
	 * Equals the table's x range, 94 minus 9.
	 */
	public static int getWidth(){
		return 85;
	}
	
	/**
	 * Equals the table's y range, 151 minus 13.
	 */
	public static int getHeight(){
		return 138;
	}
	
	/**
	 * Adds (realHeight - y) / tan(90 - angle) to x, using 3.14 for pi, so the shear pivots on the
	 * row y = realHeight; y comes back unchanged.
	 */
	public static Point mapPoint(int x, int y, double scaleX, double scaleY){
		int realHeight = (int)(getHeight() * scaleY);
		float t = (float)realHeight * 1 / (float)Math.tan((90.0 - angle)*3.14 / 180);
		float x_ = (float)-realHeight * ((float)y / (float)realHeight) / (float)Math.tan((90.0 - angle) * 3.14 / 180);
		return new Point((int)(x_ + x + t), y);
	}
	
	public static List buildShapes(double scaleX, double scaleY, int padX, int padY){
		List list = new ArrayList();
		for(int i = 0; i < coords.length - 1; i++){
			if(1 == coords[i].length){
				int num = coords[i][0];
				GlyphContour shape = new GlyphContour();
				list.add(shape);
				
				int firstX = 0;
				int firstY = 0;
				for(int j = 0; j < num; j++){
					int[] xy = coords[i+j+1];
					// Subtracting 9 and 13 puts the table's smallest x and y at the padding before
					// scaling.
					Point p = mapPoint((int)((xy[0] - 9) * scaleX) + padX, (int)((xy[1] - 13) * scaleY) + padY, scaleX, scaleY);
					int x = p.x;
					int y = p.y;
					if(0 == j){
						firstX = x;
						firstY = y;
					}
					shape.addPoint(x, y);
				}
				shape.addPoint(firstX, firstY);
				// Jumps past this group's points; the loop's i++ then lands on the next count.
				i += num;
			}
		}
		return list;
	}
}
