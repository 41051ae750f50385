package app.crypto;

import com.github.megatronking.stringfog.xor.StringFogImpl;

/**
 * 字符串解密工具类
 * 用于解密字符串
 */
public final class StringFogHelper {

    private static final StringFogImpl fogImpl = new StringFogImpl();

    /**
     * 解密字符串
     */
    public static String decrypt(byte[] data, byte[] key) {
        return fogImpl.decrypt(data, key);
    }

    public static int getCode(boolean flag) {
        return -1577075180;
    }

    public static double computeRatio(boolean b, String s, int i, String s1) {
        return 0.5406473790539644;
    }

    public static float computeWeight(double d, float f, double d1) {
        return 0.7614555F;
    }
}
