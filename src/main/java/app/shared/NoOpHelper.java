/*
 * Holds one static method with an empty body that ignores its three arguments.
 */
package app.shared;

public final class NoOpHelper {

    public static void doNothing(float ignored, double ratio, float alpha) {
    }
}
