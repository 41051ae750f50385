package toolkit;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Which menu entries may be opened as web pages: http and https links with a host.
 */
public class UrlValidator {
    public static boolean isAllowed(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && !TextUtils.isEmpty(uri.getHost());
    }
}
