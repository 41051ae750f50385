package app.ads.defaults;

import vch.qqf.common.loader.QfqReportEventLoader;

/**
 * Default no-op implementations for QfqReportEventLoader.
 */
public final class ReportEventDefaults {

    /** Default reportEvent — no-op. */
    public static void reportEventDefault(
        QfqReportEventLoader loader,
        String category,
        String key,
        String action,
        String label,
        String nkey
    ) {
        // no-op
    }

    /** Overloaded version with one more String argument — same body. */
    public static void reportEventDefault(
        QfqReportEventLoader loader,
        String category,
        String key,
        String action,
        String label,
        String nkey,
        String value
    ) {
        // no-op
    }
}
