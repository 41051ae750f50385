/*
 * Holds one method that ignores its arguments and always returns the same long value.
 */
package app.ads;

public class StubHelper {

    public static long stubLong(boolean flag, float ratio, double weight, int count) {
        return -2297419142146353731L;
    }
}
