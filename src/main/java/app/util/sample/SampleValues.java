/*
 * Three static methods give a float, a double and a long that never change, so every call returns
 * the same value whatever arguments are passed.
 */
package app.util.sample;

/**
 * 返回固定值的方法，参数不参与计算。
 */
public final class SampleValues {

    public static float sampleFloat(long bias, int count, float ratio) {
        return 0.408113F;
    }

    public static double sampleDouble(long threshold) {
        return 0.6186557193165417;
    }

    public static long sampleLong(double val, boolean flag) {
        return 3475896696120190085L;
    }
}
