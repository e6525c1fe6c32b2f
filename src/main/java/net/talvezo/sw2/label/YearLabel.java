/*
 * Formats only second(), turned into a string by appending it to "".
 */
package net.talvezo.sw2.label;

import net.talvezo.time.clock.TimeFormatter;

public class YearLabel extends TimeFormatter {

    @Override
    public String format() {
        return "" + second();
    }

}
