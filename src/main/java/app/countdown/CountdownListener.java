package app.countdown;

/**
 * Told the time left of the coupon countdown, as minutes, seconds and tenths of a second joined by
 * the divider resource (pub_identify_time_divider_symbol).
 */
public interface CountdownListener {
    void onTimeChanged(String timeText);
}
