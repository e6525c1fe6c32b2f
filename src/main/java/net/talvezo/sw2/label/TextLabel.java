/*
 * Uses dayName() unchanged as the label text.
 */
package net.talvezo.sw2.label;

import net.talvezo.time.clock.TimeFormatter;

public class TextLabel extends TimeFormatter {

    @Override
    public String format() {
        return dayName();
    }

}
