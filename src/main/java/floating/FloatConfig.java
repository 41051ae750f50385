/*
 * Supplies fixed answers for the float and ad checks and extends SimpleListener so it can be
 * handed ad callbacks; each static method ignores its arguments.
 */
package floating;

import listener.SimpleListener;

public class FloatConfig extends SimpleListener {

    public static boolean isEnabledFlag(long adId) {
        return true;
    }

    public static boolean isAllowed() {
        return true;
    }

    public static boolean isBlocked() {
        return false;
    }

    public static String buildKey(long _id, boolean _screen, float _scale) {
        return "";
    }

    /**
     * 浮标消失回调
     */
    @Override
    public void onDismiss() {
    }
}
