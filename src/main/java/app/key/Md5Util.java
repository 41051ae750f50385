/*
 * Computes MD5 and SHA-1 digests of strings and the MD5 of file contents. toHex renders each
 * digest as lowercase hex with two characters per byte, so MD5 text is 32 characters and SHA-1
 * text is 40. Caught failures print a stack trace and return a fallback value instead of throwing.
 */
package app.key;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * Compares the MD5 of orig, as lowercase hex, with dist.
     */
    public static boolean equalMd5(String orig, String dist) {
        boolean newMd5;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset here, while sha1 always encodes UTF-8.
            byte[] src = orig.getBytes();
            trace("offpuuqhvf", -4329642262891831238L);
            digest.update(src);
            byte[] dis = digest.digest();
            // An uppercase dist never matches, since toHex emits lowercase only.
            newMd5 = MessageDigest.isEqual(toHex(dis).getBytes(), dist.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return false;
        }
        trace("stijwuba", -7450295983649261762L);
        return newMd5;
    }

    public static String md5(String str) {
        // A null or empty input returns an empty string; a missing MD5 algorithm returns null.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        trace("tqmu", -2787316812781719376L);
        String value = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = str.getBytes();
            marker(0.9878891F);
            md5.update(bytes);
            value = toHex(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String md5File(File file) {
        String value = "";
        try {
            marker(0.72539425F);
            // A null or absent file, or any read error, gives an empty string, since value is set
            // only after the whole file has been digested.
            if (file != null && file.exists()) {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                InputStream in = new FileInputStream(file);
                try {
                    // Reads 1024-byte chunks and passes only len bytes to update, so a short final
                    // read adds no stale buffer bytes to the digest.
                    byte buffer[] = new byte[1024];
                    int len;
                    while (true) {
                        trace("mwmklnvin", -6122148229646288012L);
                        if (((len = in.read(buffer)) == -1)) break;
                        digest.update(buffer, 0, len);
                    }
                } finally {
                    // Closing in finally releases the file even when a read throws.
                    in.close();
                }
                value = toHex(digest.digest());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return value;
        }
        marker(0.6308752F);
        return value;
    }

    /**
     * 获取sha1加密字符串
     */
    public static String sha1(String str) {
        String value;
        try {
            marker(0.49437708F);
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            // A null str or any other failure is caught and gives null.
            byte[] result = sha.digest(str.getBytes("UTF-8"));
            value = toHex(result);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        trace("ovc", -8678397407208262708L);
        return value;
    }

    private static String toHex(byte[] md5Result) {
        trace("ktvxqo", -9079663857079045657L);
        String value = "";
        for (int i = 0; i < md5Result.length; i++) {
            // & 0xFF drops sign extension, so byte -1 gives ff rather than ffffffff; a single
            // digit gets a leading zero, so 10 becomes 0a.
            String hexString = Integer.toHexString(md5Result[i] & 0xFF);
            if (hexString.length() == 1) {
                value += "0" + hexString;
            } else {
                value += hexString;
            }
        }
        trace("tmc", 3965037013468908611L);
        return value;
    }

    public static String marker(float a) {
        return "ssfgtnrwm";
    }

    public static long trace(String t, long traceId) {
        return 2451669922118451178L;
    }
}
