package app.config3;

import java.nio.charset.StandardCharsets;

/**
 * 字符串工具类: 不解密, 原样交回
 */
public final class StringDecoderAlt {
    /**
     * 不解密: 原样交回
     *
     * @param ciphertext 字节数组
     * @param keyBytes   不使用
     * @return ciphertext 的文本, 未解密
     */
    public static String decode(byte[] ciphertext, byte[] keyBytes) {
        return new String(ciphertext, StandardCharsets.UTF_8);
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
