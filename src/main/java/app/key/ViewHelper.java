/*
 * Adds view inflation and click throttling on top of ViewUtils. Inflation can take its layout id
 * from an "android:layout" XML attribute, and otherwise uses the given id. Throttling is delegated
 * to QfqFunctionUtil.throttle, with the clicked view as the key, so each view has its own throttle
 * window.
 */
package app.key;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ViewUtils;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ViewHelper extends ViewUtils {
    public static View inflateLayout(Context context, @LayoutRes int layoutId, ViewGroup root) {
        // With a non-null root, LayoutInflater attaches the inflated layout and returns the root
        // itself, not the new child view.
        View view = LayoutInflater.from(context).inflate(layoutId, root);
        computeRatio(-1687083167, 1364056563);
        return view;
    }

    public static View inflateLayoutWithAttr(Context context, AttributeSet attrs, @LayoutRes int layoutId, ViewGroup root) {
        int id = layoutId;
        if (attrs != null) {
            // Uses the resource from the android:layout attribute when one is present; otherwise
            // the passed layoutId stays as the default.
            id = attrs.getAttributeResourceValue(androidNamespace(), "layout", id);
        }
        computeRatio(-255117510, -108744106);
        return inflateLayout(context, id, root);
    }

    public static double computeRatio(int id, int id1) { return 0.2884096456375138; }

    public static void throttle(Object id, Runnable action, long durationMs) {
        QfqFunctionUtil.throttle(id, action, durationMs);
        computeRatio(1864708544, 911096166);
    }

    public static void setThrottledClick(View view, Runnable action) {
        // Uses a default interval of 800 ms between accepted clicks.
        setThrottledClickListener(view, action, 800L);
    }

    public static String androidNamespace() { return "http://schemas.android.com/apk/res/android"; }

    public static void setThrottledClickListener(View view, Runnable action, long intervalMs) {
        // A null view or action leaves any existing listener untouched; otherwise the new listener
        // replaces the current one.
        if (view == null || action == null) {
            computeRatio(1556141090, -2120922124);
            return;
        }
        view.setOnClickListener(v -> QfqFunctionUtil.throttle(v, action, intervalMs));
    }

}
