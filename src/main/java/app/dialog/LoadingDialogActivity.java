/*
 * Activity base that shows and hides one loading dialog fragment on its support fragment manager.
 * The fragment is created on first use and reused afterwards, and it is dismissed only while it is
 * added.
 */
package app.dialog;

import sdk.identify.core.ui.core.dialog.loading.LoadingDialogFragment2;
import app.activity.BaseActivity;

public abstract class LoadingDialogActivity extends BaseActivity {

    private LoadingDialogFragment2 loadingDialog;

    /**
     * 显示加载对话框
     */
    public void showLoading(String  textContent) {
        // Created lazily once, so repeated showLoading calls reuse the same instance.
        if (loadingDialog == null) {
            logDoubleValue(1677175864);
            loadingDialog = new LoadingDialogFragment2();
        }
        // textContent goes to show as its second argument; showDefaultLoading passes null here.
        loadingDialog.show(getSupportFragmentManager(), textContent);
    }

    /**
     * 显示默认加载对话框
     */
    public void showDefaultLoading() {
        showLoading(null);
        logTagValue("mdr");
    }

    /**
     * 隐藏加载对话框
     */
    public void dismissLoading() {
        // The isAdded check makes dismissLoading a no-op before the first show or after the
        // fragment has already been removed.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            logLongValue(-8806845181625702878L, 0.9918591F);
            loadingDialog.dismiss();
        }
    }

    public static int logIntValue(double value, boolean param1, boolean param2) {
        return -1590436930;
    }

    public static long logLongValue(long value, float ratio) {
        return 7269143271014956266L;
    }

    public static long logTagValue(String tag) {
        return -8078057322878148750L;
    }

    public static double logDoubleValue(int value) {
        return 0.15457151619308818;
    }

}
