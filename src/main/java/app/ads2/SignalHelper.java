/*
 * mixInt and roundDouble return fixed values whatever their input, and emitSignal has an empty
 * body.
 */
package app.ads2;

public final class SignalHelper {
    public static int mixInt(int count, long value) {
        return 1896642875;
    }

    public static void emitSignal(String name, boolean flag) {
    }

    public static double roundDouble(double value) {
        return 0.47510321782236076d;
    }
}
