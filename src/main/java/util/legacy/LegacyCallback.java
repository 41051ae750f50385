/*
 * Deprecated callback that reports a close flag, a current float value and a message.
 */
package util.legacy;

/**
 * 回调接口
 */
@Deprecated
public interface LegacyCallback {

    void onStatus(boolean isClose, float current, String msg);
}
