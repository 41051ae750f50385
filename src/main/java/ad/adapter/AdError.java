/*
 * Codes group by thousand (40 for feed, 41 for banner, 42 for video), and the last digit gives the
 * kind: 1 load, 2 empty, 3 type, 4 render, 5 unknown. So 41004 is a banner render failure.
 */
package ad.adapter;

/** The errors the feed and banner adapters report: a code and a message each. */
public enum AdError {
    FEED_LOAD_ERROR(40001, "feed load error"),
    FEED_EMPTY_AD(40002, "feed empty ad"),
    FEED_TYPE_ERROR(40003, "feed type error"),
    FEED_RENDER_FAILED(40004, "feed render failed"),
    FEED_UNKNOWN_ERROR(40005, "feed unknown error"),
    BANNER_LOAD_ERROR(41001, "banner load error"),
    BANNER_EMPTY_AD(41002, "banner empty ad"),
    BANNER_RENDER_FAILED(41004, "banner render failed"),
    VIDEO_LOAD_ERROR(42001, "video load error"),
    VIDEO_UNKNOWN_ERROR(42005, "video unknown error");

    private final int errorCode;
    private final String message;

    AdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
