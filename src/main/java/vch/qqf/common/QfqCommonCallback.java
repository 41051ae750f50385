package vch.qqf.common;

/**
 * Callbacks of the common library.
 */
public interface QfqCommonCallback {

    /**
     * 用户同意隐私协议
     */
    default void onPrivacyConfirm() {
    }
}
