/*
 * Formats monthName() as text; the "" prefix turns a null result into "null".
 */
package net.talvezo.sw2.label;

import net.talvezo.time.clock.TimeFormatter;

public class WeekdayLabel extends TimeFormatter {

    @Override
    public String format() {
        return "" + monthName();
    }

}
