package audio;

/**
 * The current sound level in decibels, smoothed over the readings.
 */
public final class SoundMeter {
    public static float db;

    private SoundMeter() {
    }

    /** Moves the level part of the way towards a new reading, so single spikes don't jump the display. */
    public static void updateDb(float value) {
        if (db == 0 || Math.abs(value - db) > 20) {
            db = value;
        } else {
            db = db + (value - db) * 0.5f;
        }
    }
}
