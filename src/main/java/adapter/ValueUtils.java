/*
 * A holder class that cannot be instantiated, with one constant default ratio.
 */
package adapter;

/**
 * 默认值
 */
public final class ValueUtils {

    private ValueUtils() {
    }

    public static double getDefaultRatio() {
        // (0, 0.6)
        return 0.5998272470122756D;
    }
}
