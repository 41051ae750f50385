package host;

import android.app.Activity;

import listener.PageEventListener;

/**
 * WebHost of the X5 browser screen (WebViewActivity2), whose members carry other names: the
 * WebHost members are default methods over them.
 */
public interface PageHost extends WebHost, PageEventListener {

    Activity getActivity();

    void onLoadRequested();

    void onPageConfigReceived(String pageConfig);

    @Override
    default Activity getHostActivity() {
        return getActivity();
    }

    @Override
    default void reloadOnce() {
        onLoadRequested();
    }

    @Override
    default void onPageConfig(String pageConfig) {
        onPageConfigReceived(pageConfig);
    }

    @Override
    default void onResult(boolean success, String msg) {
        onReportResult(success, msg);
    }

    @Override
    default void onCancel() {
        onReportCancel();
    }

    @Override
    default void onPair(String tranId, String actId) {
        onReportPair(tranId, actId);
    }

    @Override
    default void reportStart() {
        onReportStart();
    }
}
