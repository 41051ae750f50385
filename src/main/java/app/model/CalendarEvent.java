package app.model;

/**
 * A schedule to put into the system calendar: its title and its start and end, in epoch
 * milliseconds.
 */
public class CalendarEvent {
    public String title;
    public long startTime;
    public long endTime;

    public CalendarEvent(String title, long startTime, long endTime) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
