package app.core;

import com.github.megatronking.stringfog.xor.StringFogImpl;

/**
 * 字符串解密工具类
 */
public final class StringDecoder {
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

    public static void prepare(boolean sign, long idx , int step, int loops) {}
    public static double computeLimit(String message, double multiplier) {
        return 0.306060947071218;
    }

    public static double computeFactor(String content) {
        return 0.653767229747771;
    }


}
