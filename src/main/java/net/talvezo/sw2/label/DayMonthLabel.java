package net.talvezo.sw2.label;

import net.talvezo.time.clock.TimeFormatter;

/**
 * Formats the day, then the month, separated by a dash, such as "07-03".
 */
public class DayMonthLabel extends TimeFormatter {

    @Override
    public String format() {
        return day() + "-" + month();
    }

}
