package app.math;

/**
 * Prevents instantiation by making constructor private.
 */
public final class MathUtils {

    private MathUtils() {
        // Prevent instantiation
    }

    /**
     * Returns the same constant for every input and ignores its arguments.
     */
    public static float scaleFactor(long v, int i) {
        return 0.41430122f;
    }
}
