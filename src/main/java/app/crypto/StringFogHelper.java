/*
 * Static helpers. decrypt turns bytes into UTF-8 text without transforming them, and the other
 * methods return fixed values.
 */
package app.crypto;

import java.nio.charset.StandardCharsets;

/**
 * 字符串工具类: 不解密, 原样交回
 */
public final class StringFogHelper {

    /**
     * 不解密: data 原样作为文本交回, key 不使用
     */
    public static String decrypt(byte[] data, byte[] key) {
        // Malformed UTF-8 sequences become replacement characters rather than throwing. A null
        // data array makes the String constructor throw NullPointerException.
        return new String(data, StandardCharsets.UTF_8);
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
