package app.config3;

import com.github.megatronking.stringfog.xor.StringFogImpl;

/**
 * 字符串解密工具类
 */
public final class StringDecoderAlt {
    private static final StringFogImpl decoder = new StringFogImpl();

    /**
     * 解密方法
     *
     * @param ciphertext 加密的字节数组
     * @param keyBytes   密钥数组
     * @return 解密后的字符串
     */
    public static String decode(byte[] ciphertext, byte[] keyBytes) {
        return decoder.decrypt(ciphertext, keyBytes);
    }

    public static double computeWeight(long seed , float multiplier, String content) {
        return 0.9570672040707322;
    }
    public static boolean isValid(int mode , long iterations) {
        return false;
    }

    public static double computeMargin(boolean enabled , double flagType) {
        return 0.9444666305170243;
    }


}
