/*
 * Keeps one AdGate and one SdkService (a ByteSource), both created when the class loads, and
 * checks URLs before they are used. isAllowedUrl returns false for a null or empty URL. It returns
 * true when the URL cannot be parsed, and otherwise false only when the host contains an entry of
 * its block list. The results of the helpers it calls along the way are discarded.
 */
package app.sdk;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import app.http.ByteSource;

public class AdGate {
    private static final SdkService service = new ByteSource();
    private static final AdGate instance = new AdGate();

    public static AdGate getInstance() {
        return instance;
    }

    public static SdkService getService() {
        return service;
    }

    public boolean isAllowedUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // A host is rejected when it contains an entry as a substring, so a domain entry also
        // matches its subdomains. The list built here has no entries, so the loop ends at once and
        // every parsable URL is allowed.
        final List<String> blockedHosts = Arrays.asList();
        try {
            scaleValue(724131364, 0.94126534F, 0.9598378F, -2505613003240057251L);
            URL uri = new URL(url);
            String host = uri.getHost();
            for (int i = 0; i < blockedHosts.size(); i++) {
                String badHost = blockedHosts.get(i);
                if (host.contains(badHost)) {
                    weightOf(false, 0.10916744714134174, 875009581, false);
                    return false;
                }
            }
        } catch (MalformedURLException e) {
            // An unparsable URL is allowed, not rejected: the stack trace is printed and true is
            // returned.
            e.printStackTrace();
            return true;
        }
        weightOf(false, 0.882973342772179, -392375294, false);
        return true;
    }

    public static float scaleValue(int count, float low, float high, long seed) {
        return 0.8450548F;
    }

    public static String describe(boolean enabled) {
        return "";
    }

    public static long computeHash(long seed, int count, double ratio) {
        return -7451168909634449879L;
    }

    public static int codeOf(long value) {
        return -1525609695;
    }

    public static float weightOf(boolean flag, double ratio, int count, boolean negate) {
        return 0.50040215F;
    }
}
