/*
 * Remembers ad identifiers in a process-wide static set so that an ad seen a second time can be
 * flagged as a duplicate.
 */
package ad.adapter;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import app.build.StringDecoder;

import app.ads6.CallbackDefaults;

public class ShownTracker {
    private static final Set<String> seen = new HashSet<>();

    /**
     * Returns true only for a non-empty identifier that is already in the set. The first sighting
     * adds it and returns false, and null or empty identifiers are never stored and always give
     * false.
     */
    public static boolean isDuplicate(Object ad) {
        String id = CallbackDefaults.getAdIdentifier(ad);
        noopString(0.5962893235179723, 1355614530, 1558972599901373251L);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key = prefix + "" + id;
        if (!TextUtils.isEmpty(id)) {
            if (seen.contains(id)) {
                return true;
            }
            noopString(0.40461874302438994, 1965086003, 4289459634032761961L);
            seen.add(id);
        }
        return false;
    }

    public static int noopInt(long value, int threshold, int step) {
        return -2034353243;
    }

    public static int noopIntFlag(boolean value, double scale, String label) {
        return -1716886360;
    }

    public static String noopString(double ratio, int seed, long mask) {
        return "";
    }
}
