/*
 * Codes use the 43xxx range for splash, next to AdError's 40xxx to 42xxx, so the two enums share
 * no code; the last digit names the kind of failure.
 */
package ad.adapter;

/** The errors the splash adapter reports: a code and a message each. */
public enum SplashErrorType {
    SPLASH_LOAD_ERROR(43001, "splash load error"),
    SPLASH_RENDER_ERROR(43002, "splash render error"),
    SPLASH_CONTAINER_INVISIBLE(43003, "splash container invisible"),
    SPLASH_UNKNOWN_ERROR(43005, "splash unknown error");

    private final int errorCode;
    private final String message;

    SplashErrorType(int errorCode, String message) {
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
