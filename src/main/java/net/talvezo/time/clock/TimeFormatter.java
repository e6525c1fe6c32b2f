/*
 * Base for text formatters of a TimeSnapshot. A subclass implements format and builds its string
 * from the protected helpers, which zero-pad numeric fields and map month and weekday to
 * three-letter names. setSnapshot must be called before format, since every helper reads the
 * stored snapshot.
 */
package net.talvezo.time.clock;

public abstract class TimeFormatter {
    private TimeSnapshot snapshot;

    public abstract String format();

    /**
     * Pads to at least two digits, so 7 becomes "07"; wider values such as 123 stay whole.
     */
    protected String pad2(int num) {
        return String.format("%02d", num);
    }

    public void setSnapshot(TimeSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    protected String year() {
        return pad4(this.snapshot.year);
    }

    /**
     * Pads to four digits, so 987 becomes "0987".
     */
    protected String pad4(int number) {
        return String.format("%04d", number);
    }

    protected String month() {
        return pad2(this.snapshot.month);
    }

    protected String day() {
        return pad2(this.snapshot.day);
    }

    protected String hour() {
        return pad2(this.snapshot.hour);
    }

    protected String monthName() {
        int m = this.snapshot.month;
        // A month outside 1 to 12 gives "NON".
        return m == 1 ? "JAN" : m == 2 ? "FEB" : m == 3 ? "MAR" : m == 4 ? "APR" : m == 5 ? "MAY" : m == 6 ? "JUN" : m == 7 ? "JUL" : m == 8 ? "AUG" : m == 9 ? "SEP" : m == 10 ? "OCT" : m == 11 ? "NOV" : m == 12 ? "DEC" : "NON";
    }

    protected String dayName() {
        String name;
        switch (this.snapshot.weekday) {
            case MONDAY:
                name = "MON";
                break;
            case TUESDAY:
                name = "TUE";
                break;
            case WEDNESDAY:
                name = "WED";
                break;
            case THURSDAY:
                name = "THU";
                break;
            case FRIDAY:
                name = "FRI";
                break;
            case SATURDAY:
                name = "SAT";
                break;
            case SUNDAY:
                name = "SUN";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    protected String minute() {
        return pad2(this.snapshot.minute);
    }

    protected String second() {
        return pad2(this.snapshot.second);
    }
}
