package app.core;

import java.nio.charset.StandardCharsets;

/**
 * 字符串工具类: 不解密, 原样交回
 */
public final class StringDecoder {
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

    public static void prepare(boolean sign, long idx , int step, int loops) {}
    public static double computeLimit(String message, double multiplier) {
        return 0.306060947071218;
    }

    public static double computeFactor(String content) {
        return 0.653767229747771;
    }


}
