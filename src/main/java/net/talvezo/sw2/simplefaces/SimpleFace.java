/*
 * Builds one 220 by 176 text-only item for the Clock data source. It has a transparent backdrop
 * and three square indicators, for date, time and a text label, all sharing one colour set. The
 * backdrop is set before any indicator is added, and getItems binds and returns a new list on each
 * call. The date label depends on isJapanese().
 */
package net.talvezo.sw2.simplefaces;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.time.clock.Clock;
import net.talvezo.sw2.watchface2.LayerComposer;
import net.talvezo.sw2.watchface2.MonochromeAwareRenderer;
import net.talvezo.sw2.watchface.base.RendererSpec;
import net.talvezo.sw2.indicator.IndicatorColors;
import net.talvezo.sw2.indicator.SquareIndicator;
import net.talvezo.sw2.label.DayMonthYearLabel;
import net.talvezo.sw2.label.MonthDayWeekLabel;
import net.talvezo.sw2.label.TextLabel;
import net.talvezo.sw2.label.TimeLabel;
import net.talvezo.sw2.watchface.WatchFaceDataSource;
import net.talvezo.sw2.wface.model_a07.R;

public class SimpleFace extends WatchFaceDataSource {
    @Override
    public List getDataItems() {
        List list = new ArrayList();
        list.add(new Clock());
        return list;
    }

    @Override
    public List getItems() {
        List list = new ArrayList();

        LayerComposer watchFaceItem = new LayerComposer(220, 176);
        RendererSpec spec2 = new RendererSpec();
        spec2.resourceId = R.drawable.transparent;
        MonochromeAwareRenderer nRenderer = new MonochromeAwareRenderer(getContext(), spec2);
        watchFaceItem.setBackdrop(nRenderer);

        IndicatorColors mLocalColors = new IndicatorColors();
        mLocalColors.colorForeground = "#FFFF0000";
        mLocalColors.colorBackground = "#20FF0000";
        mLocalColors.monochromeForeground = "#FFFFFFFF";
        mLocalColors.monochromeBackground = "#20FF0000";
        // Both branches build the same indicator at offset (-10000, 20) with widths of 20.
        // isJapanese() picks MonthDayWeekLabel; otherwise DayMonthYearLabel is used.
        if (isJapanese()) {
            SquareIndicator widget13 = new SquareIndicator();
            widget13.setStyle(mLocalColors);
            // No indicator in this file calls setGrid, so each keeps whatever grid the indicator
            // starts with.
            widget13.setOffset(-10000, 20);
            widget13.setSkew(0.0F);
            widget13.setCellWidth(20);
            widget13.setLineWidth(20);
            widget13.setTextProvider(new MonthDayWeekLabel());
            watchFaceItem.addEffect(widget13);
        } else {
            SquareIndicator widget13 = new SquareIndicator();
            widget13.setStyle(mLocalColors);
            widget13.setOffset(-10000, 20);
            widget13.setSkew(0.0F);
            widget13.setCellWidth(20);
            widget13.setLineWidth(20);
            widget13.setTextProvider(new DayMonthYearLabel());
            watchFaceItem.addEffect(widget13);
        }
        // The time indicator uses the largest cell and line width, 40, against 20 for the date and
        // 34 for the text.
        SquareIndicator widget14 = new SquareIndicator();
        widget14.setStyle(mLocalColors);
        widget14.setOffset(-10000, -10001);
        widget14.setSkew(0.0F);
        widget14.setCellWidth(40);
        widget14.setLineWidth(40);
        widget14.setTextProvider(new TimeLabel());
        watchFaceItem.addEffect(widget14);

        // The name widget13 is reused here for the third indicator; this is a new object, not the
        // date indicator from the branch above.
        SquareIndicator widget13 = new SquareIndicator();
        widget13.setStyle(mLocalColors);
        // -10004 and -10005 align the text to the right and bottom edges.
        widget13.setOffset(-10004, -10005);
        widget13.setSkew(0.0F);
        widget13.setCellWidth(34);
        widget13.setLineWidth(34);
        widget13.setTextProvider(new TextLabel());
        watchFaceItem.addEffect(widget13);

        list.add(watchFaceItem);
        // The list passed to bindItems is the same object returned to the caller.
        bindItems(list);
        return list;
    }
}
