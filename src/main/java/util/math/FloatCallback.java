package util.math;

/**
 * Receives a measured value (a length or an angle) whenever a measuring view changes it.
 */
public interface FloatCallback {
    void onValue(float value);
}
