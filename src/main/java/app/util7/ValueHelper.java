/*
 * Its single static method returns the same float for every index.
 */
package app.util7;

public final class ValueHelper {
    public static float scaleFactor(int index) {
        return 0.55942893F;
    }
}
