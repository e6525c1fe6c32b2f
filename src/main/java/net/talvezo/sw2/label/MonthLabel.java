/*
 * Formats only the year, turned into a string by appending it to "".
 */
package net.talvezo.sw2.label;

import net.talvezo.time.clock.TimeFormatter;

public class MonthLabel extends TimeFormatter {

    @Override
    public String format() {
        return "" + year();
    }

}
