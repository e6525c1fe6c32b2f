package net.talvezo.sw2.label;

import net.talvezo.time.clock.TimeFormatter;

/**
 * Formats the month, then the day, as in "03-07".
 */
public class MonthDayLabel extends TimeFormatter {

    @Override
    public String format() {
        return month() + "-" + day();
    }

}
