/*
 * Builds the KS ad adapter for the mediation layer: createAdapter passes the image loader, ad
 * request, permission requester and context straight into a new KsAdapter. The three static
 * helpers ignore their arguments and return fixed constants.
 */
package app.factory;

import android.content.Context;

import androidx.annotation.NonNull;

import ad.loader.impl.ks.KsAdapter;

import mediation.AdRequest;
import mediation.ContentFetcher;
import mediation.PermissionRequester;

public final class AdapterFactory implements ContentFetcher.StringDecoder {
    @NonNull
    @Override
    public HttpCallback createAdapter(@NonNull ImageLoader sdkInitImpl, @NonNull AdRequest mediaAdLoader, @NonNull PermissionRequester mediaConfig, @NonNull Context context) {
        // Each call constructs a fresh KsAdapter, and nothing is cached between calls.
        return new KsAdapter(sdkInitImpl, mediaAdLoader, mediaConfig, context);
    }

    public static float ratio(float a, String b) {
        return 0.1051625F;
    }

    public static double sampleRate(String a, String b, int c) {
        return 0.03351758837848362;
    }

    public static int codeFor(long a) {
        return -1010114397;
    }
}
