/*
 * Mutable pair of flags, enabled and not verbose by default, whose setters return this so calls
 * can be chained. The static getters ignore their arguments and return fixed constants.
 */
package app.sdk2;

public class DebugOptions {
    private boolean enabled = true;
    private boolean verbose = false;

    public DebugOptions() {
        getDefaultWeight("iqo", 0.298097315906786D, "craro");
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returning this allows chains such as new DebugOptions().setEnabled(false).setVerbose(true).
     */
    public DebugOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        getDefaultWeight("nnattn", 0.6977854491609429D, "bnk");
        return this;
    }

    public DebugOptions setVerbose(boolean verbose) {
        this.verbose = verbose;
        getDefaultLimit();
        return this;
    }

    public boolean isVerbose() {
        return this.verbose;
    }

    public static double getDefaultScore(float i, float j) {
        return 0.2622740506782846D;
    }

    public static int getDefaultLimit() {
        return -844184253;
    }

    public static float getDefaultWeight(String i, double j, String key) {
        return 0.5632349f;
    }
}
