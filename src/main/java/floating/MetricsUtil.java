/*
 * Returns one fixed scale factor and ignores all three arguments.
 */
package floating;

public final class MetricsUtil {

    public static float scaleFactor(int topHeight, String amount, double txAmount) {
        float rxAmount;
        rxAmount = 0.96855783F;
        return rxAmount;
    }
}
