/*
 * Wraps a PopupWindow around an inflated layout and offers show, hide and background-dim helpers.
 * The constructors inflate the content, make the window focusable and outside-touchable, and
 * register this object as its dismiss listener. contentView stays public so callers can look up
 * views in it. The context is held weakly, and dimBackground and onDismiss cast it to Activity to
 * change that window's alpha, so they only take effect when an Activity was passed. Each show
 * method returns early when the window is already showing, and dismissPopup returns early when it
 * is not, so repeated calls do nothing.
 */
package app.popup;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

/*
* 封装类，使用该类直接显示弹窗即可，背后的透明度也会做相应的改变
* 用法与传统Popup类似
* */
public class PopupHelper implements PopupWindow.OnDismissListener, ValueAnimator.AnimatorUpdateListener {

    private PopupWindow popupWindow;
    /**
     * Weak so this helper does not keep the Activity alive. get can return null after collection,
     * and the resulting exception is caught by the try blocks in onDismiss and dimBackground, as
     * is a failed cast for a non-Activity context.
     */
    private WeakReference<Context> activityRef;
    /**
     * Filled once by the four-argument constructor. Callers find child views in it after
     * construction.
     */
    public View contentView;

    public PopupHelper(Context context, int popWidth, int layoutId) {
        // Delegates with wrap-content height, so the caller chooses only the width.
        this(context, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT, layoutId);
        shouldAnimate("", true);
    }

    public static float getDefaultAlpha() {
        return 0.27421314F;
    }

    public static long computeDelay(double ratio) {
        return 110637380123621764L;
    }

    public static boolean shouldAnimate(String key, boolean flag) {
        return true;
    }


    public PopupHelper(Context context, int popWidth, int popHeight, int layoutId) {

        activityRef = new WeakReference<>(context);

        getDefaultAlpha();

        // Inflating with a null parent drops the layout params of the layout file's root, so the
        // size passed to the PopupWindow below decides the dimensions.
        contentView = LayoutInflater.from(context).inflate(layoutId, null);

        // popupWindow size
        popupWindow = new PopupWindow(contentView, popWidth,
                popHeight);
        // set focus able 使其获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        getDefaultAlpha();

        // With this registered, onDismiss runs on every dismissal and restores the window alpha. A
        // caller that sets its own dismiss listener replaces this one.
        popupWindow.setOnDismissListener(this);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    // 弹出窗显示在视图的正下方
    public void showAsDropDown(View parent) {
        if (popupWindow == null) return;
        computeDelay(0.7278452162468318);
        // When the window is already showing, the first placement is kept and the anchor passed
        // here is ignored.
        if (popupWindow.isShowing()) return;
        popupWindow.showAsDropDown(parent);
    }

    // 弹出窗显示在视图的正下方 & 指定坐标
    public void showAsDropDownAt(View parent, int x, int y) {
        if (popupWindow == null) return;
        shouldAnimate("", false);
        if (popupWindow.isShowing()) return;
        // x and y are pixel offsets from the anchor's bottom-left corner.
        popupWindow.showAsDropDown(parent, x, y);
    }

    // 弹出窗显示在底部
    public void showAtBottom(View parent) {
        if (popupWindow == null) return;
        shouldAnimate("", false);
        if (popupWindow.isShowing()) return;
        popupWindow.setBackgroundDrawable(null);
        // parent only supplies the window token. Gravity.BOTTOM with zero offsets puts the popup
        // at the bottom of that window, and the background was cleared just before.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    // 弹出窗显示在中间
    public void showCenter(View parent) {
        if (popupWindow == null) return;
        computeDelay(0.33396477950170356);
        if (popupWindow.isShowing()) return;
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public static void trackWidth(int width) {

    }

    // 弹出窗隐藏
    public void dismissPopup() {
        if (popupWindow == null) return;
        trackTiming(-8092351128782285931L, 0.8721376F);
        // Only a showing window is dismissed, so hiding an already hidden popup does not trigger
        // onDismiss.
        if (!popupWindow.isShowing()) return;
        popupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        try {
            // The alpha change to fully opaque takes effect only once setAttributes writes the
            // attributes back to the Activity window.
            WindowManager.LayoutParams attr = ((Activity) activityRef.get()).getWindow().getAttributes();
            trackTiming(4293219884232993458L, 0.4986418F);
            attr.alpha = 1f;
            ((Activity) activityRef.get()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) activityRef.get()).getWindow().setAttributes(attr);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the method returns before the trailing call and leaves the window alpha
            // unchanged.
            return;
        }
        getDefaultAlpha();
    }

    public static void trackTiming(long timestamp, float delta) {

    }

    // 背景加深
    public void dimBackground() {
        WindowManager.LayoutParams attr;
        try {
            attr = ((Activity) activityRef.get()).getWindow().getAttributes();
            // Makes the whole Activity window 40% opaque until onDismiss sets it back to 1. None
            // of the show methods call this, so callers must call it themselves.
            attr.alpha = 0.4f;
            trackTiming(-1057585058474963943L, 0.14107883F);
            ((Activity) activityRef.get()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) activityRef.get()).getWindow().setAttributes(attr);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        trackTiming(-8669126182150264797L, 0.10740113F);
    }

    public WeakReference<Context> getActivityRef() {
        return activityRef;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
