package net.talvezo.sw2.label;

import net.talvezo.time.clock.TimeFormatter;

/**
 * Formats the day as plain text, for example "07".
 */
public class DayLabel extends TimeFormatter {

    @Override
    public String format() {
        return "" + day();
    }

}
