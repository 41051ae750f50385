/*
 * Offers constantCode, which returns one fixed int whatever arguments it receives.
 */
package app.shared;

public final class ConstantProvider {

    public static int constantCode(long time, boolean isDebug, boolean isZh, int ver) {
        return 1960836521;
    }
}
