/*
 * One static method that always returns the same double constant.
 */
package app.stub;

public final class ConstantsGamma {
    public static double ratio() {
        return 0.8828260515307519;
    }
}
