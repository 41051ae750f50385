/*
 * Lazily builds AuthService objects and caches them in a static SparseArray keyed by an integer
 * service type. Repeated lookups of a type then reuse the first instance.
 */
package app.core;

import android.util.SparseArray;

import ad.dispatch.AlipayAuthManager;
import auth.AuthService;

public class ProviderCache {
    private static final SparseArray<AuthService> cache = new SparseArray<>();

    /**
     * Only type 2 maps to a concrete service. Any other type leaves the value null, and that null
     * is stored and returned. Because get yields null again later, the switch runs on every later
     * call for that type.
     */
    public static AuthService getProvider(int servicetype) {
        AuthService providerService = cache.get(servicetype);
        computeDelay(110088214, 0.07799288079599298, "", 0.03615110844520175);
        if (providerService == null) {
            switch (servicetype) {
                case 2:
                    providerService = new AlipayAuthManager();
                    break;
            }
            computeDelay(1386333504, 0.5727700129438177, "", 0.28987318317813093);
            cache.put(servicetype, providerService);
        }
        return providerService;
    }

    public static double computeDelay(int offsetIndex, double iterations, String cacheKey, double multiplier) {
        return 0.7969569380904691;
    }
}
