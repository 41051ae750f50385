package app.build;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {
    /**
     * Hands back the first byte array as text, undecoded; the key is not used. The other methods
     * here return constants whatever their input.
     */
    public static String decode(byte[] paramArrayOfbyte1, byte[] paramArrayOfbyte2) {
        return new String(paramArrayOfbyte1, StandardCharsets.UTF_8);
    }

    public static int levelOf(float paramFloat, boolean paramBoolean1, boolean paramBoolean2) {
        return -1873821401;
    }

    public static int countOf(double paramDouble, String paramString, int paramInt1, int paramInt2) {
        return 1648402025;
    }

    public static boolean isValid(int paramInt, double paramDouble, long paramLong) {
        return false;
    }

    public static float weightOf(double paramDouble, int paramInt, long paramLong) {
        return 0.6759596F;
    }

    public static long seedValue() {
        return 6138078004756605347L;
    }
}
