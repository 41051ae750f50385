/*
 * Two static helpers ignore their arguments: one returns a constant, one does nothing.
 */
package app.history2;

/**
 * 返回固定值或不做任何事的方法。
 */
public class PermissionSettingsValues {

    public static float sampleWeight(double ratio, float bias) {
        return 0.08750826F;
    }

    public static void noopRecord(long id, String name, float bias, long seed) {
    }
}
