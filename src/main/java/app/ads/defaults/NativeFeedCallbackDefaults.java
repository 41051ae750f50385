package app.ads.defaults;

import vch.qqf.common.loader.QfqAdLoader;

/**
 * Default no-op implementations for QfqNativeFeedCallback.
 */
public final class NativeFeedCallbackDefaults {

    /** Default onAdShow — no-op. */
    public static void onAdShowDefault(
        QfqAdLoader.QfqNativeFeedCallback cb,
        Object adObject
    ) {
        // no-op
    }

    /** Default onDislike — no-op. */
    public static void onDislikeDefault(
        QfqAdLoader.QfqNativeFeedCallback cb
    ) {
        // no-op
    }
}
