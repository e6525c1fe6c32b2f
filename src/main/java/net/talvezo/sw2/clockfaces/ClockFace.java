/*
 * Builds one analogue watch face item for the Clock data source. The item is a 440 by 352 composer
 * holding a background backdrop, two ring indicators for the date and a text label, and a layer of
 * four hand renderers. getItems refills the shared widgets field, binds it and returns that same
 * list. Which date label is used depends on isJapanese().
 */
package net.talvezo.sw2.clockfaces;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.time.clock.Clock;
import net.talvezo.sw2.watchface2.Layer;
import net.talvezo.sw2.watchface2.LayerComposer;
import net.talvezo.sw2.watchface2.MonochromeAwareRenderer;
import net.talvezo.sw2.watchface.hands.ColorOnlyRenderer;
import net.talvezo.sw2.watchface.hands.FirstFrameRenderer;
import net.talvezo.sw2.watchface.hands.HourMinuteRenderer;
import net.talvezo.sw2.watchface.hands.SecondRenderer;
import net.talvezo.sw2.watchface.base.RendererConfig;
import net.talvezo.sw2.watchface.base.RendererSpec;
import net.talvezo.sw2.indicator.IndicatorColors;
import net.talvezo.sw2.indicator.RingIndicator;
import net.talvezo.sw2.label.DayMonthLabel;
import net.talvezo.sw2.label.MonthDayLabel;
import net.talvezo.sw2.label.TextLabel;
import net.talvezo.sw2.watchface.WatchFaceDataSource;
import net.talvezo.sw2.wface.model_a07.R;

public class ClockFace extends WatchFaceDataSource {
    /**
     * Reused across calls to getItems: it is cleared and refilled each time, so a list returned by
     * an earlier call changes when getItems runs again.
     */
    private final List widgets = new ArrayList();

    @Override
    public List getDataItems() {
        List list = new ArrayList();
        list.add(new Clock());
        return list;
    }

    @Override
    public List getItems() {
        LayerComposer watchFaceItem = new LayerComposer(440, 352);
        RendererSpec rendererSpec;
        RendererConfig rendererConfig;
        rendererSpec = new RendererSpec();
        rendererSpec.resourceId = R.drawable.model_a05_face_bg;
        rendererConfig = new RendererConfig();
        // All four hand configs share the pivot (176, 176), half of the 352 passed to the
        // composer, so every image uses the same pivot point.
        rendererConfig.pivotX = 176;
        rendererConfig.pivotY = 176;
        rendererConfig.resourceId = R.drawable.model_a01_face_short_hand;
        RendererConfig rendererConfig2 = new RendererConfig();
        rendererConfig2.pivotX = 176;
        rendererConfig2.pivotY = 176;
        rendererConfig2.resourceId = R.drawable.model_a01_face_long_hand;
        RendererConfig rendererConfig3 = new RendererConfig();
        rendererConfig3.pivotX = 176;
        rendererConfig3.pivotY = 176;
        rendererConfig3.resourceId = R.drawable.model_a01_face_seconds_hand;
        RendererConfig rendererConfig4 = new RendererConfig();
        rendererConfig4.pivotX = 176;
        rendererConfig4.pivotY = 176;
        rendererConfig4.resourceId = R.drawable.model_a01_face_center_button;
        // Each renderer gets its own config, paired as written: the short-hand image goes to
        // HourMinuteRenderer, the long-hand image to SecondRenderer, the seconds-hand image to
        // ColorOnlyRenderer and the centre button to FirstFrameRenderer.
        HourMinuteRenderer renderer = new HourMinuteRenderer(getContext(), rendererConfig);
        SecondRenderer renderer2 = new SecondRenderer(getContext(), rendererConfig2);
        ColorOnlyRenderer renderer3 = new ColorOnlyRenderer(getContext(), rendererConfig3);
        FirstFrameRenderer renderer4 = new FirstFrameRenderer(getContext(), rendererConfig4);
        Layer layer4 = new Layer();
        layer4.setOriginX(0);
        layer4.addElement(renderer);
        layer4.addElement(renderer2);
        layer4.addElement(renderer3);
        layer4.addElement(renderer4);
        // This layer gets no elements before it is added as a layer.
        Layer layer5 = new Layer();
        // One IndicatorColors instance is passed to all three ring indicators below.
        IndicatorColors mLocalColors = new IndicatorColors();
        mLocalColors.colorForeground = "#FFFF0000";
        mLocalColors.colorBackground = "#20FF0000";
        mLocalColors.monochromeForeground = "#FFFFFFFF";
        mLocalColors.monochromeBackground = "#20FF0000";
        // The two branches differ only in the text provider: MonthDayLabel when isJapanese() is
        // true, DayMonthLabel otherwise. Both use grid (0, -50).
        if (isJapanese()) {
            RingIndicator widget = new RingIndicator();
            widget.setStyle(mLocalColors);
            // -10000 and -10001 centre the text horizontally and vertically.
            widget.setOffset(-10000, -10001);
            widget.setSkew(0.0F);
            widget.setCellWidth(30);
            widget.setLineWidth(30);
            widget.setGrid(0, -50);
            widget.setTextProvider(new MonthDayLabel());
            watchFaceItem.addEffect(widget);
        } else {
            RingIndicator widget = new RingIndicator();
            widget.setStyle(mLocalColors);
            widget.setOffset(-10000, -10001);
            widget.setSkew(0.0F);
            widget.setCellWidth(30);
            widget.setLineWidth(30);
            widget.setGrid(0, -50);
            widget.setTextProvider(new DayMonthLabel());
            watchFaceItem.addEffect(widget);
        }
        // The third ring indicator repeats the date indicator's settings, but with grid (0, 50)
        // and a TextLabel provider.
        RingIndicator widget9 = new RingIndicator();
        widget9.setStyle(mLocalColors);
        widget9.setOffset(-10000, -10001);
        widget9.setSkew(0.0F);
        widget9.setCellWidth(30);
        widget9.setLineWidth(30);
        widget9.setGrid(0, 50);
        widget9.setTextProvider(new TextLabel());
        watchFaceItem.addEffect(widget9);
        MonochromeAwareRenderer mRenderer = new MonochromeAwareRenderer(getContext(), rendererSpec);
        // The background renderer is set as the backdrop after the indicators, and the hand layers
        // are added after it.
        watchFaceItem.setBackdrop(mRenderer);
        // The empty layer5 is added before layer4, so layer4's renderers come after it in the
        // composer's layer order.
        watchFaceItem.addLayer(layer5);
        watchFaceItem.addLayer(layer4);
        // The minimum width of 220 is half the 440 passed to the composer. LayerPainter scales by
        // getMinWidth and, when no positive minimum height is set, derives the height from the
        // source's aspect ratio.
        watchFaceItem.setMinWidth(220);
        widgets.clear();
        widgets.add(watchFaceItem);
        // The list passed to bindItems is the same object the caller receives.
        bindItems(widgets);
        return widgets;
    }
}
