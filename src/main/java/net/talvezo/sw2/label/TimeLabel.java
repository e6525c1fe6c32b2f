package net.talvezo.sw2.label;

import net.talvezo.time.clock.TimeFormatter;

/**
 * Hour and minute are zero-padded, for example "09:05".
 */
public class TimeLabel extends TimeFormatter {

    @Override
    public String format() {
        return hour() + ":" + minute();
    }

}
