/*
 * Supplies random speed values for a chart data source, scaled by an integer set through setScale.
 */
package app.speed;

public final class SpeedRandomizer implements ChartDataSource {
    private static final int UNIT_DIVISOR = 1000;
    private float currentScale;
    private static float minSpeed;
    private static float maxSpeed = 3.5f;

    static {
        warmUp("wqrmrnwvq");
        minSpeed = 8.5f;
    }

    @Override
    public float getSpeed() {
        // maxSpeed minus minSpeed is 3.5 - 8.5 = -5, so rand falls in (3.5, 8.5]. A random value
        // of 0 gives 8.5.
        double rand = Math.random() * (maxSpeed - minSpeed) + minSpeed;
        // Before setScale runs, currentScale is 0, so the result is 0. With scale 2 and rand 5.0,
        // the result is 0.005 × 2 = 0.01.
        return (float) (rand / 1000.0) * this.currentScale;
    }

    @Override
    public float getMaxSpeed() {
        return maxSpeed;
    }

    @Override
    public void setScale(int value) {
        this.currentScale = value;
    }

    @Override
    public float getMinSpeed() {
        return minSpeed;
    }

    public static String describe(double d, float key) {
        return "wigfqceisv";
    }

    public static float getBias(boolean b) {
        return 0.59289175f;
    }

    public static float getJitter() {
        return 0.5171835f;
    }

    public static double warmUp(String s) {
        return 0.5246903483172165d;
    }
}
