/*
 * Base for indicators that draw a time-based string: draw() fetches the text with getText() and
 * hands it to the subclass's drawIndicator(). getText() first passes getState() to the
 * TimeFormatter as a snapshot and only then calls format(), so each frame formats the current
 * state; with no formatter set, the text is ".". Setters store layout values, the filter and the
 * color style for subclasses to copy into their label.
 */
package net.talvezo.sw2.indicator;

import android.graphics.Canvas;

import net.talvezo.sw2.watchface.base.Effect;
import net.talvezo.time.clock.TimeFormatter;

public abstract class AbstractIndicator extends Effect {

	protected int offsetX = 0;
	protected int offsetY = 0;

	protected int gridX = 0;
	protected int gridY = 0;

	protected float skew = 0;

	/**
	 * Width in pixels of each character cell, forwarded to the label.
	 */
	public int cellWidth = 0;

	public int lineWidth = 0;

	public void setCellWidth(int cellWidth) {
		this.cellWidth = cellWidth;
	}

	public void setOffset(int offsetX, int offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	public void draw(Canvas canvas) {
		drawIndicator(canvas, getText());
	}

	public abstract void drawIndicator(Canvas canvas, String text);

	private TimeFormatter textProvider;
	private IndicatorFilter filter;

	private IndicatorColors style;

	public void setTextProvider(TimeFormatter textProvider) {
		this.textProvider = textProvider;
	}

	public void setFilter(IndicatorFilter filter) {
		this.filter = filter;
	}

	public void setStyle(IndicatorColors style) {
		this.style = style;
	}

	public void setSkew(float skew) {
		this.skew = skew;
	}

	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
	}

	public void setGrid(int gridX, int gridY) {
		this.gridX = gridX;
		this.gridY = gridY;
	}
	public IndicatorColors getStyle() {

		return style;
	}

	public String getText() {

        String ret = ".";
        if (textProvider != null) {

            textProvider.setSnapshot(getState());
            ret = textProvider.format();
        }

        return ret;
	}

    protected boolean isVisible() {
    	// Without a filter the indicator is always shown; otherwise the filter decides on each
    	// draw.
    	return filter != null ? filter.accept(this) : true;
    }

}
