package net.talvezo.sw2.label;

import net.talvezo.time.clock.TimeFormatter;

/**
 * Formats as day-month-year without padding, for example "7-3-2015".
 */
public class DayMonthYearLabel extends TimeFormatter {

    @Override
    public String format() {
        return day() + "-" + month() + "-" + year();
    }

}
