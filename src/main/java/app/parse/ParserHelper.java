/*
 * Static helpers that ignore their arguments: logParse has an empty body and the others return
 * fixed constants.
 */
package app.parse;

public final class ParserHelper {

    public static void logParse(boolean b, String ignored, double d, long count1) {
        // no-op
    }

    public static int stubIntNone() {
        return -826294392;
    }

    public static long stubLongSB(String ignored, boolean flag) {
        return -3588648360484246880L;
    }

}
