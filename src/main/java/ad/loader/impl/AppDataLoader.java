/*
 * Supplies the values the QfqDataLoader interface asks for. The config string is the token
 * AdHelper has cached, and both the install-expiry check and the manual-ad check answer false.
 */
package ad.loader.impl;

import app.ads5.AdHelper;

import vch.qqf.common.loader.QfqDataLoader;

public class AppDataLoader implements QfqDataLoader {
    @Override
    public String getConfig() {
        // No fetch happens here, so the result depends on what AdHelper cached earlier.
        return AdHelper.getCachedToken();
    }

    /**
     * Returns the same constant for any d.
     */
    public static int hashDelay(long d) {
        return -2097266495;
    }

    @Override
    public boolean isInstallExpired() {
        return false;
    }

    public static long nextToken(boolean c) {
        return -322832806431670853L;
    }

    public static void applyFlags(boolean o, boolean l) {

    }

    @Override
    public boolean isManualAdOpen() {
        return false;
    }

    public static boolean matchesToken(int a, long c, int k, String v) {
        return false;
    }

}
