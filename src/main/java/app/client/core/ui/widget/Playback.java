package app.client.core.ui.widget;

/**
 * Playback of a sliding animation; its direction is what Playback$2 maps to switch branches.
 */
public class Playback {
    public enum Direction {
        FORWARD,
        REVERSE
    }
}
