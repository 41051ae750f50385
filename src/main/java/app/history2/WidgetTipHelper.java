/*
 * Decides whether to show the add-widget dialog, and whenever it is not shown closes the caller's
 * StreamHandle so the caller can go on. The singleton keeps one AddWidgetDialog, created on first
 * need and reused, and the isAdded check stops that instance from being shown twice. When the
 * dialog is shown, the listener is handed to it rather than closed here.
 */
package app.history2;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.RomUtils;

import app.callback4.StreamHandle;
import app.identify.pub.feature.pub.dialog.AddWidgetDialog;
import app.widget.ScanAppWidgetProvider;

/**
 * 控制弹窗显示
 */
public class WidgetTipHelper {
    /**
     * Created lazily by showTip and kept for the singleton's lifetime, so later calls reuse the
     * same dialog instance.
     */
    private AddWidgetDialog tipDialog;

    private WidgetTipHelper() {
    }

    public static WidgetTipHelper getInstance() {
        return WidgetTipHelper.InstanceHolder.getInstance();
    }

    /**
     * Closes the listener whenever the tip cannot be shown, so the caller's flow continues. When a
     * widget is already added, nothing is shown and the listener is closed.
     */
    public void showTip(Context context, FragmentManager activity, StreamHandle listener) {
        if (activity == null || context == null) {
            if (listener != null) {
                listener.close();
            }
        } else {
            // vivo和小米机型不弹窗，直接关闭回调
            if (RomUtils.isVivo() || RomUtils.isXiaomi()) {
                if (listener != null) {
                    listener.close();
                }
                return;
            }
            if (!shouldSkip(context)) {
                if (tipDialog == null) {
                    tipDialog = new AddWidgetDialog();
                }
                // A destroyed FragmentManager cannot show the dialog, and an added dialog is
                // already on screen; both cases close the listener instead.
                if (!activity.isDestroyed() && !tipDialog.isAdded()) {
                    tipDialog.setListener(listener);
                    // "appWidgetTip" is the fragment tag the dialog is registered under in this
                    // FragmentManager.
                    tipDialog.show(activity, "appWidgetTip");
                } else if (listener != null) {
                    listener.close();
                }
            } else if (listener != null) {
                listener.close();
            }
        }
    }

    /**
     * True when there is no context or ScanAppWidgetProvider reports a widget already added.
     */
    private boolean shouldSkip(Context context) {
        if (context == null) {
            return true;
        }
        if (ScanAppWidgetProvider.isWidgetAdded(context)) {
            return true;
        }
        return false;
    }

    public static long getTipId() {
        return -2799630341397803139L;
    }

    public static class InstanceHolder {
        private static WidgetTipHelper instance = new WidgetTipHelper();

        private InstanceHolder() {
        }

        public static WidgetTipHelper getInstance() {
            return instance;
        }

        public static void logTip(boolean value, String text, int index) {
        }

        public static float getScale(float value1, int first, int second, boolean flag) {
            return 0.96107316f;
        }

        public static String getLabel() {
            return "hlyd";
        }
    }
}
