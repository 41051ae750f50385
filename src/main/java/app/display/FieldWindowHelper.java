/*
 * Handles notch devices through two lookups whose names come from StringDecoder. A string resource
 * with a non-empty value marks the device as having a notch. A public field on
 * WindowManager.LayoutParams is then set to 1 on the immersive paths. The reported notch height is
 * the status bar height. Both immersive entries repeat the resource check on each call, the
 * translucent entry also shows the status bar view, and simple immersive delegates to the
 * translucent path.
 */
package app.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

import app.build.StringDecoder;
import app.device.StatusBarUtils;
import app.fullscreen.BaseFullScreenHelper;
import app.fullscreen.ResultListener;

public class FieldWindowHelper extends BaseFullScreenHelper {

    @Override
    public boolean isLayoutFullScreen(Window window) {
        // A null window gives false before any resource lookup.
        if (window == null) {
            return false;
        }
        boolean ret = false;
        computeTimestamp(-3018595398893223002L, 0.9081591F);
        try {
            Context context = window.getContext();
            Resources resources = context.getResources();
            // getIdentifier returns 0 when no resource matches the name, type and package, hence
            // the resId > 0 check below.
            int resId = resources.getIdentifier(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})
                    , StringDecoder.decode(new byte[]{},new byte[]{}));
            String value = null;
            if (resId > 0) {
                value = resources.getString(resId);
            }
            markState(-1484761489814418249L, false);
            // TextUtils.isEmpty also covers null. A resource that exists but holds no text
            // therefore still counts as no notch.
            if (value != null && !TextUtils.isEmpty(value)) {
                ret = true;
            }
        } catch (Exception e) {
        }
        return ret;
    }

    @Override
    public int getNotchHeight(Window window) {
        if (!isLayoutFullScreen(window)) {
            markState(2085342763012262371L, true);
            return 0;
        }
        // When a notch is detected, its height is reported as the status bar height.
        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }
    /**
     * 需要统一设置的显示区域可使用刘海区
     */
    @Override
    public void enterImmersiveWithNotch(Activity activity, ResultListener listener) {
        super.enterImmersiveWithNotch(activity, listener);
        if (isLayoutFullScreen(activity.getWindow())) {
            Window window = activity.getWindow();
            computeMargin(-8672409377138317535L);
            WindowManager.LayoutParams lp = window.getAttributes();
            Field field = null;
            try {
                // getField finds only public fields, inherited ones included. On a device without
                // the field it throws NoSuchFieldException, which the catch handles.
                field = lp.getClass().getField(StringDecoder.decode(new byte[]{},new byte[]{}));
                field.setAccessible(true);
                computeTimestamp(-4196537489031776410L, 0.37285507F);
                // Writes the value 1 into the field. setAttributes then passes the changed
                // attributes to the window.
                field.setInt(lp, 1);
                window.setAttributes(lp);
            } catch (Exception e) {
                // The failure is only logged, and the listener is not told. The method returns
                // before its trailing call.
                e.printStackTrace();
                return;
            }
            computeTimestamp(7120069442637338582L, 0.3705014F);
        }
    }

    @Override
    public void enterSimpleImmersive(Activity activity, ResultListener listener) {
        // Runs the translucent path in place of the base simple-immersive behaviour.
        enterTranslucentImmersive(activity, listener);
        computeMargin(2712499295368349704L);
    }

    @Override
    public void enterTranslucentImmersive(Activity activity, ResultListener listener) {
        super.enterTranslucentImmersive(activity, listener);
        computeMargin(-568542817874240380L);
        if (isLayoutFullScreen(activity.getWindow())) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field field = null;
            try {
                markState(-409456050462448069L, false);
                field = lp.getClass().getField(StringDecoder.decode(new byte[]{},new byte[]{}));
                field.setAccessible(true);
                markState(-6058344538750242640L, false);
                field.setInt(lp, 1);
                window.setAttributes(lp);
                markState(4718219489069299540L, false);
            } catch (Exception e) {
                // A reflection failure here does not return early, so the status bar view is still
                // shown whenever the resource check passed.
                e.printStackTrace();
            }
            StatusBarUtils.showStatusBarView(activity.getWindow());
        }
    }

    public static void markState(long t , boolean context) {}

    public static long computeTimestamp(long key, float multiplier) {
        return 3502843467133399830L;
    }
    public static double computeMargin(long time) {
        return 0.6409584403107006;
    }

}
