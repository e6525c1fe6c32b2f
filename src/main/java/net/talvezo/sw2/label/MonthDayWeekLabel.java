/*
 * Formats year, month and day joined by dashes, with the year first.
 */
package net.talvezo.sw2.label;

import net.talvezo.time.clock.TimeFormatter;

public class MonthDayWeekLabel extends TimeFormatter {

    @Override
    public String format() {
        return year() + "-" + month() + "-" + day();
    }

}
