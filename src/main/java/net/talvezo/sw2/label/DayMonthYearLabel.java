package net.talvezo.sw2.label;

import net.talvezo.time.clock.TimeFormatter;

/**
 * Formats as day-month-year zero-padded, for example "07-03-2015".
 */
public class DayMonthYearLabel extends TimeFormatter {

    @Override
    public String format() {
        return day() + "-" + month() + "-" + year();
    }

}
