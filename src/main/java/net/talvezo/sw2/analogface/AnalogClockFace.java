/*
 * Builds an analog watch face as one layer composer with a numbering backdrop, a layer of hands,
 * and four text indicators for time, weekday, day and month. getDataItems supplies a Clock as the
 * data item. getItems assembles the composer, binds it and returns it. The composer is kept in the
 * layers field, which getItems clears and refills on every call, so the returned list always holds
 * exactly one composer.
 */
package net.talvezo.sw2.analogface;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.time.clock.Clock;
import net.talvezo.sw2.watchface.WatchFaceDataSource;
import net.talvezo.sw2.watchface2.Layer;
import net.talvezo.sw2.watchface2.LayerComposer;
import net.talvezo.sw2.watchface2.MonochromeAwareRenderer;
import net.talvezo.sw2.watchface.base.RendererConfig;
import net.talvezo.sw2.watchface.base.RendererSpec;
import net.talvezo.sw2.watchface.hands.ColorOnlyRenderer;
import net.talvezo.sw2.watchface.hands.HourMinuteRenderer;
import net.talvezo.sw2.watchface.hands.NonMonochromeRenderer;
import net.talvezo.sw2.watchface.hands.SecondRenderer;
import net.talvezo.sw2.indicator.AlphaIndicator;
import net.talvezo.sw2.indicator.IndicatorColors;
import net.talvezo.sw2.label.DayLabel;
import net.talvezo.sw2.label.MonthLabel;
import net.talvezo.sw2.label.TimeLabel;
import net.talvezo.sw2.label.WeekdayLabel;
import net.talvezo.sw2.wface.model_a07.R;

public class AnalogClockFace extends WatchFaceDataSource
{
    /**
     * Shared between calls: getItems empties and reuses this same list instance instead of
     * allocating a new one, then passes it to bindItems.
     */
    private final List layers = new ArrayList();

    @Override
    public List getDataItems()
    {
        // A fresh list with one Clock is built on every call.
        List items = new ArrayList();
        items.add(new Clock());
        return items;
    }

    @Override
    public List getItems()
    {
        LayerComposer composer = new LayerComposer(220, 176);

        // Only the backdrop uses a RendererSpec; each hand below uses a RendererConfig.
        RendererSpec monochrome = new RendererSpec();
        monochrome.resourceId = R.drawable.model_a07_ana_face1_01_numbering;

        RendererConfig minute = new RendererConfig();
        // All four hand configs share the pivot (88, 88); 88 is half of 176, the composer's second
        // dimension.
        minute.pivotX = 88;
        minute.pivotY = 88;
        minute.resourceId = R.drawable.model_a07_ana_face1_02_long_hand;

        RendererConfig hour = new RendererConfig();
        hour.pivotX = 88;
        hour.pivotY = 88;
        hour.resourceId = R.drawable.model_a07_ana_face1_03_short_hand;

        RendererConfig second = new RendererConfig();
        second.pivotX = 88;
        second.pivotY = 88;
        second.resourceId = R.drawable.model_a07_ana_face1_04_sec_hand;

        RendererConfig center = new RendererConfig();
        center.pivotX = 88;
        center.pivotY = 88;
        center.resourceId = R.drawable.model_a07_ana_face1_05_center_pin;

        // SecondRenderer turns the long hand with the minutes; ColorOnlyRenderer draws the seconds
        // hand.
        HourMinuteRenderer hourMinuteRenderer = new HourMinuteRenderer(getContext(), hour);
        SecondRenderer secondRenderer = new SecondRenderer(getContext(), minute);
        ColorOnlyRenderer colorOnlyRenderer = new ColorOnlyRenderer(getContext(), second);
        NonMonochromeRenderer nonMonochromeRenderer = new NonMonochromeRenderer(getContext(), center);
        
        Layer blend_hand = new Layer();
        // This origin of 0 is replaced by 22 just before the layer is added to the composer, so 22
        // is the value in effect.
        blend_hand.setOriginX(0);
        // Elements are added in this order: hour/minute, second, colour-only, and the centre-pin
        // renderer last.
        blend_hand.addElement(hourMinuteRenderer);
        blend_hand.addElement(secondRenderer);
        blend_hand.addElement(colorOnlyRenderer);
        blend_hand.addElement(nonMonochromeRenderer);

        // Empty layer, added as a layer ahead of the hands.
        Layer blend_hand0 = new Layer();
        
        // One colour set is shared by all four indicators. The monochrome pair repeats the colour
        // pair, so both display modes get the same foreground and background strings.
        IndicatorColors indicatorColors = new IndicatorColors();
        indicatorColors.colorForeground = "#FFFFFFFF";
        indicatorColors.colorBackground = "#20FF0000";
        indicatorColors.monochromeForeground = "#FFFFFFFF";
        indicatorColors.monochromeBackground = "#20FF0000";
        
        AlphaIndicator indicatorTime = new AlphaIndicator();
        
        indicatorTime.setStyle(indicatorColors);
        // The time indicator uses offset (-10000, -10001), while the other three indicators share
        // (-10002, -10003).
        indicatorTime.setOffset(-10000, -10001);
        indicatorTime.setSkew(4.0F);
        indicatorTime.setCellWidth(16);
        indicatorTime.setLineWidth(16);
        indicatorTime.setGrid(22, 35);
        indicatorTime.setTextProvider(new TimeLabel());
        composer.addEffect(indicatorTime);

        AlphaIndicator indicatorWeekday = new AlphaIndicator();
        
        indicatorWeekday.setStyle(indicatorColors);
        indicatorWeekday.setOffset(-10002, -10003);
        indicatorWeekday.setSkew(4.0F);
        indicatorWeekday.setCellWidth(14);
        indicatorWeekday.setLineWidth(32);
        // Evaluates to 14 × 1.5 / 32 = 21 / 32 = 0.65625, relating the 14-wide cell to the 32-wide
        // line.
        indicatorWeekday.setScaleX(14 * 1.5F / 32);
        // The three date indicators share x 0 and step down in y through 20, 66 and 112, each 46
        // apart.
        indicatorWeekday.setGrid(0, 20);
        indicatorWeekday.setTextProvider(new WeekdayLabel());
        composer.addEffect(indicatorWeekday);

        AlphaIndicator indicatorDay = new AlphaIndicator();
        
        indicatorDay.setStyle(indicatorColors);
        indicatorDay.setOffset(-10002, -10003);
        indicatorDay.setSkew(4.0F);
        indicatorDay.setCellWidth(20);
        indicatorDay.setLineWidth(32);
        indicatorDay.setScaleX(1.2F);
        indicatorDay.setGrid(0, 66);
        indicatorDay.setTextProvider(new DayLabel());
        composer.addEffect(indicatorDay);

        AlphaIndicator indicatorMonth = new AlphaIndicator();
        
        indicatorMonth.setStyle(indicatorColors);
        indicatorMonth.setOffset(-10002, -10003);
        indicatorMonth.setSkew(4.0F);
        indicatorMonth.setCellWidth(10);
        indicatorMonth.setLineWidth(32);
        indicatorMonth.setScaleX(0.6F);
        indicatorMonth.setGrid(0, 112);
        indicatorMonth.setTextProvider(new MonthLabel());
        composer.addEffect(indicatorMonth);

        MonochromeAwareRenderer monochromeAwareRenderer = new MonochromeAwareRenderer(getContext(), monochrome);
        // Shifted by 22 on x, the same shift the hand layer gets below; 22 equals (220 − 176) / 2.
        monochromeAwareRenderer.setOffset(22, 0);
        composer.setBackdrop(monochromeAwareRenderer);

        // The empty layer is added before the hand layer, so it comes first in the composer's
        // layer order.
        composer.addLayer(blend_hand0);
        blend_hand.setOriginX(22);
        composer.addLayer(blend_hand);

        // Clearing first keeps repeated getItems calls from piling up composers in the shared
        // list.
        layers.clear();
        layers.add(composer);
        composer.setMinWidth(220);

        bindItems(layers);
        return layers;
    }

}
