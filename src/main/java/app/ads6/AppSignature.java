package app.ads6;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * The MD5 fingerprint of an installed package's signing certificate.
 */
public class AppSignature {

    /**
     * The MD5 of the first signing certificate of the package (this app's when none is named),
     * as upper-case hex pairs joined by ':'; "" when the package or its signature is unknown.
     */
    @SuppressWarnings("deprecation")
    public static String getSignatureMd5(Context context, String packageName) {
        if (context == null) {
            return "";
        }
        String name = TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(name, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                if (hex.length() > 0) {
                    hex.append(':');
                }
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
