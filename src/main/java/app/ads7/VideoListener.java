package app.ads7;

/**
 * Callback for a video's response, carrying a success flag and message, and for the video being
 * skipped.
 */
public interface VideoListener {
    void onResponse(boolean success, String message);

    void onVideoSkip();
}
