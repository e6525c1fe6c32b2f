/*
 * Supplies a watch face's layers and the clocks that drive them, plus the Android context and its
 * locale.
 */
package net.talvezo.sw2.watchface;

import android.content.Context;

import java.util.List;
import java.util.Locale;

import net.talvezo.sw2.watchface2.LayerComposer;
import net.talvezo.time.clock.Clock;

public abstract class WatchFaceDataSource {

    private Context context;

    public WatchFaceDataSource() {
    }

    public Context getContext() {
        return context;
    }


    public void setContext(Context context) {
        this.context = context;
    }

    public void bindItems(List items) {
        List clocks = getDataItems();
        for(int i = 0; i < items.size(); i++) {
            LayerComposer composer = (LayerComposer) items.get(i);
            // Layers pair with clocks by index, and extra layers get the first clock: three layers
            // and two clocks bind 0, 1, 0. With no clocks, any layer throws on get(0).
            if(clocks.size() > i) {
                composer.setDataSource((Clock) clocks.get(i));
            } else {
                composer.setDataSource((Clock) clocks.get(0));
            }
        }
    }

    public abstract List getItems();

    public abstract List getDataItems();

    public boolean isJapanese() {
        Locale locale = getLocale();
        // A Japanese locale with another country, or with a variant, matches neither constant.
        return locale.equals(Locale.JAPAN) || locale.equals(Locale.JAPANESE);
    }

    public Locale getLocale() {
        return this.getContext().getResources().getConfiguration().locale;
    }
}
