/*
 * Provides a static hook that takes a common callback and does nothing with it.
 */
package app.callbacks;

import vch.qqf.common.QfqCommonCallback;

public final class PrivacyCallbacks {
    public static void $default$onPrivacyConfirm(QfqCommonCallback callback) {
    }
}
