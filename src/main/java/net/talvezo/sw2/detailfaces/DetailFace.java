/*
 * Builds a compact dial item for the Clock data source and places it with the composer offsets
 * (-10002, -10006). buildDial creates a new 220 by 176 composer on each call. That composer holds
 * four indicators sharing one colour set and a backdrop with both a main and an overlay drawable.
 * getItems sets the minimum width and offsets, then binds and returns a fresh list. Two indicators
 * carry filters: a ColorListener that accepts only colour mode, and a MonochromeListener that
 * moves the time indicator when it sees monochrome.
 */
package net.talvezo.sw2.detailfaces;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.time.clock.Clock;
import net.talvezo.sw2.watchface2.LayerComposer;
import net.talvezo.sw2.watchface2.MonochromeAwareRenderer;
import net.talvezo.sw2.watchface.base.RendererSpec;
import net.talvezo.sw2.indicator.DotIndicator;
import net.talvezo.sw2.indicator.IndicatorColors;
import net.talvezo.sw2.indicator.IndicatorFilter;
import net.talvezo.sw2.indicator.SquareIndicator;
import net.talvezo.sw2.label.DayMonthLabel;
import net.talvezo.sw2.label.MonthDayLabel;
import net.talvezo.sw2.label.TextLabel;
import net.talvezo.sw2.label.TimeLabel;
import net.talvezo.sw2.label.YearLabel;
import net.talvezo.sw2.watchface.WatchFaceDataSource;
import net.talvezo.sw2.wface.model_a07.R;

/**
 * Compact dial showing time, seconds, date and text, placed as one item at the right edge and
 * vertically centred.
 */
public class DetailFace extends WatchFaceDataSource {
    @Override
    public List getDataItems() {
        List list = new ArrayList();
        list.add(new Clock());
        return list;
    }

    @Override
    public List getItems() {
        List list = new ArrayList();

        LayerComposer watchFaceItem = buildDial();
        // With a minimum width of 110 and no positive minimum height, LayerPainter keeps the
        // source's aspect ratio; for example, a 220 by 176 source is drawn at 110 by 88.
        watchFaceItem.setMinWidth(110);
        // LayerPainter turns -10002 into canvas width minus drawn width and -10006 into half the
        // leftover height. On a 220 by 176 canvas with a 110 by 88 item, that gives x 110 and y
        // 44.
        watchFaceItem.setOffset(-10002, -10006);
        list.add(watchFaceItem);
        bindItems(list);
        return list;
    }

    /**
     * Each call builds a new composer and new indicators, so it can be used apart from getItems.
     */
    public LayerComposer buildDial() {
        IndicatorColors mLocalColors = new IndicatorColors();
        mLocalColors.colorForeground = "#FF000000";
        mLocalColors.colorBackground = "#90906750";
        mLocalColors.monochromeForeground = "#FFFFFFFF";
        mLocalColors.monochromeBackground = "#20FF0000";
        IndicatorFilter attrFilter;

        LayerComposer dial = new LayerComposer(220, 176);
        DotIndicator widget = new DotIndicator();
        widget.setStyle(mLocalColors);
        widget.setOffset(-10000, -10001);
        widget.setSkew(5.0F);
        widget.setLineWidth(60);
        widget.setGrid(-19, 20);
        widget.setTextProvider(new TimeLabel());
        // MonochromeListener receives the same widget it filters, and its accept returns true in
        // every mode. When it sees monochrome, it changes this widget's grid from (-19, 20) to (0,
        // 20).
        attrFilter = new MonochromeListener(this, widget);
        widget.setFilter(attrFilter);
        dial.addEffect(widget);

        DotIndicator widget3 = new DotIndicator();
        // The seconds indicator is filtered to colour mode only.
        attrFilter = new ColorListener(this);
        // ColorListener's accept returns false for any mode other than COLOR, so this YearLabel
        // indicator passes its filter only in colour mode.
        widget3.setFilter(attrFilter);
        widget3.setStyle(mLocalColors);
        widget3.setOffset(-10004, -10001);
        widget3.setSkew(5.0F);
        widget3.setLineWidth(32);
        widget3.setGrid(-9, 34);
        widget3.setTextProvider(new YearLabel());
        dial.addEffect(widget3);

        // Both branches build the same indicator at grid (-33, -50); only the label provider
        // differs by locale.
        if (isJapanese()) {
            DotIndicator widget6 = new DotIndicator();
            widget6.setStyle(mLocalColors);
            widget6.setOffset(-10000, -10001);
            widget6.setSkew(5.0F);
            widget6.setLineWidth(34);
            widget6.setGrid(-33, -50);
            widget6.setTextProvider(new MonthDayLabel());
            dial.addEffect(widget6);
        } else {
            DotIndicator widget6 = new DotIndicator();
            widget6.setStyle(mLocalColors);
            widget6.setOffset(-10000, -10001);
            widget6.setSkew(5.0F);
            widget6.setLineWidth(34);
            widget6.setGrid(-33, -50);
            widget6.setTextProvider(new DayMonthLabel());
            dial.addEffect(widget6);
        }

        SquareIndicator widget9 = new SquareIndicator();
        widget9.setStyle(mLocalColors);
        // Unlike the other indicators, this one uses a plain 130 as its horizontal offset and also
        // sets a cell width of 24.
        widget9.setOffset(130, -10001);
        widget9.setSkew(5.0F);
        widget9.setCellWidth(24);
        widget9.setLineWidth(34);
        widget9.setGrid(-3, -50);
        widget9.setTextProvider(new TextLabel());
        dial.addEffect(widget9);

        RendererSpec spec2 = new RendererSpec();
        spec2.resourceId = R.drawable.model_a06_bg;
        // Besides the main drawable, this spec sets overlayResourceId, which ClockFace and
        // SimpleFace leave unset.
        spec2.overlayResourceId = R.drawable.model_a06_off_bg;
        MonochromeAwareRenderer nRenderer = new MonochromeAwareRenderer(getContext(), spec2);
        // The backdrop is set last, after all four indicators have been added.
        dial.setBackdrop(nRenderer);

        return dial;
    }

}
