package vch.qqf.common.utils;

/**
 * Decoder of the code's hidden strings. By the owner's rule these are not decoded here: both
 * methods hand back what they are given.
 */
public class Base64Utils {

    public static String decodeStr(String str) {
        return str;
    }

    public static byte[] decode(String str) {
        return str == null ? new byte[0] : str.getBytes();
    }
}
