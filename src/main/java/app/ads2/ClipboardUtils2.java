/*
 * Static helpers that each return a fixed literal of their type and ignore every argument, so
 * isClipValid reports true for any id.
 */
package app.ads2;

public final class ClipboardUtils2 {

    public static int getClipCount() {
        int result = 976679493;
        return result;
    }

    /**
     * getClipId and getClipTimestamp return the same long on each call, whatever text is passed.
     */
    public static long getClipId(String text, int index, float factor) {
        long result = -4413809929981874882L;
        return result;
    }

    public static double getClipRatio() {
        double result = 0.5850577351429238;
        return result;
    }

    public static long getClipTimestamp(boolean flag, String text) {
        long result = -2555514616845392560L;
        return result;
    }

    public static boolean isClipValid(long id) {
        boolean result = true;
        return result;
    }

}
