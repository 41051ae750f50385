/*
 * Lazily created singleton that holds one DebugOptions reference, which stays null until
 * setDelegate runs. The static helpers return fixed constants, and onDebugChanged does nothing.
 */
package app.sdk2;

public class SdkHolder {
    private static SdkHolder instance;
    private DebugOptions delegate;

    private SdkHolder() {
        computeMetric(0.36012053f, "hsfswqjpke", "tfkrjqife", true);
    }

    public static SdkHolder getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            getDelay(0.76437205f);
            synchronized (SdkHolder.class) {
                if (instance == null) {
                    instance = new SdkHolder();
                }
            }
        }
        getDelay(0.8181629f);
        return instance;
    }

    public DebugOptions getDelegate() {
        return this.delegate;
    }

    public void setDelegate(DebugOptions delegate) {
        // Replaces any earlier delegate; passing null clears it, so getDelegate then returns null.
        this.delegate = delegate;
        computeMetric(0.27512497f, "acps", "uagoi", false);
    }

    public static float computeMetric(float i, String j, String key, boolean arg) {
        return 0.63448846f;
    }

    public static long nextToken(double i, boolean j, double key) {
        return -5048517104727724627L;
    }

    public static long getNonce(boolean i, double j, float key) {
        return 5674656226121024867L;
    }

    public static double getDelay(float i) {
        return 0.6013253471054615d;
    }

    public static void onDebugChanged(boolean value) {
    }
}
