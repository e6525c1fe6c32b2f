package net.talvezo.sw2.label;

import net.talvezo.time.clock.TimeFormatter;

/**
 * No zero padding is added, so 9:05 can come out as "9:5".
 */
public class TimeLabel extends TimeFormatter {

    @Override
    public String format() {
        return hour() + ":" + minute();
    }

}
