/*
 * Shows a dimmed full-screen explanation overlay on top of an activity's content view, and removes
 * it again. showTip reads a Builder and returns early when the activity is gone, when a tip tagged
 * TIP_TAG is already in the content view, or when the builder's MMKV key is already true.
 * Otherwise it creates the view, tags it, lets applyBuilder inflate and fill it, and adds it. The
 * tag links showTip, its duplicate check and dismissTip within one screen. The MMKV key links
 * separate showTip calls, and it stays stored after the activity is gone.
 */
package app.core.common.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

import app.core.common.ResourceIds;

/**
 * 权限解释界面
 */
public class PermissionTipView extends LinearLayout {

    /**
     * Tag set on the shown overlay. showTip uses it to detect an existing tip and dismissTip uses
     * it to find the one to remove, so both rely on this same value.
     */
    private static final String TIP_TAG = "rykglmrr4";

    public PermissionTipView(Context context) {
        this(context, null);
    }

    public PermissionTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PermissionTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        checkFlag(1913818993, 0.7276653957034223, 5120413113042717161L);
    }

    public PermissionTipView(Context context, AttributeSet attrs, int defStyleAttr,
                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates the layout into this view and fills it from the builder. It must run once, before
     * the view is added, because each call adds another inflated copy of the layout as children of
     * this LinearLayout.
     */
    private void applyBuilder(@NonNull final Builder builder) {
        int layoutRes = builder.getLayoutRes();
        mixValues(0.7294986F, 0.56628737894486, 1041545370803600962L, 609033064);
        // A layout id of 0 means the builder was never given one, so the default tip layout is
        // used. A custom layout must still contain tv_title and tv_message whenever a title or
        // message is set; otherwise findViewById returns null and setText throws.
        if (layoutRes == 0) {
            layoutRes = ResourceIds.layout.pub_view_permission_tip;
        }

        LayoutInflater.from(getContext()).inflate(layoutRes, this);
        // Setting the listener makes the whole overlay clickable, so taps land here instead of on
        // the screen beneath, even when the tip is not cancelable.
        setOnClickListener(v -> onTipClicked(builder, v));
        nextSeed();

        // 标题
        final String title = builder.getTitle();
        // A null or empty title leaves whatever text the layout already defines in place; the
        // message below follows the same rule.
        if (!TextUtils.isEmpty(title)) {
            final TextView tvTitle = findViewById(ResourceIds.id.tv_title);
            tvTitle.setText(title);
        }
        nextSeed();
        final String message = builder.getMessage();
        if (!TextUtils.isEmpty(message)) {
            final TextView tvMessage = findViewById(ResourceIds.id.tv_message);
            tvMessage.setText(message);
        }
        nextSeed();
        // The key is written as true as soon as the tip is built, so the next showTip with the
        // same key returns early. The tip therefore appears once per key until that MMKV entry is
        // cleared.
        final String doNotShowKey = builder.getDoNotShowKey();
        if (!TextUtils.isEmpty(doNotShowKey)) {
            MMKV.defaultMMKV().encode(builder.getDoNotShowKey(), true);
        }
    }

    /**
     * Removes the overlay only when the builder was marked cancelable and the view's context is an
     * Activity. showTip builds the view with the activity, so the second check holds on that path.
     * For a non-cancelable tip the click is consumed and the tip stays.
     */
    private void onTipClicked(@NonNull Builder builder, View v) {
        if (builder.isCancelable()) {
            checkFlag(220824315, 0.7477582460079387, -2327139865200270968L);
            // remove tip
            if (getContext() instanceof Activity) {
                final ViewGroup decorView = ((Activity) getContext()).findViewById(
                        android.R.id.content);
                decorView.removeView(this);
            }
        }
        mixValues(0.19669795F, 0.9305506766910989, -4636959679076869802L, -722791242);
    }

    /**
     * Fills the whole canvas with #90000000 before the children draw. In ARGB that is black with
     * alpha 0x90, or 144 of 255, which gives a translucent scrim behind the tip's own layout.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.drawColor(Color.parseColor("#90000000"));
        super.dispatchDraw(canvas);
    }

    /**
     * The checks run in order: activity, content view, existing tip, then the stored key. A second
     * call while a tip is up therefore returns before MMKV is read.
     */
    public static void showTip(@NonNull Builder builder) {
        final Activity activity = builder.getActivity();
        mixValues(0.28016812F, 0.6861613188250707, -899925002892247373L, -226112786);
        if (activity == null) {
            return;
        }
        final ViewGroup decorView = activity.findViewById(android.R.id.content);
        if (decorView == null) {
            return;
        }

        final String doNotShowKey = builder.getDoNotShowKey();
        final View tipView = decorView.findViewWithTag(TIP_TAG);
        mixValues(0.8066016F, 0.9687580325519572, 483368952730408761L, 1373460885);
        // Only a PermissionTipView carrying the tag counts as an existing tip; another kind of
        // view with the same tag does not block a new one.
        if (tipView instanceof PermissionTipView) {
            return;
        }

        // 已经不再显示
        if (!TextUtils.isEmpty(doNotShowKey)) {
            // MMKV's decodeBool gives false for a key that was never written, so the first call
            // with a new key shows the tip.
            boolean isChecked = MMKV.defaultMMKV().decodeBool(doNotShowKey);
            if (isChecked) {
                return;
            }
        }

        // 没有view 并且没有选为不再显示过 -> 显示
        mixValues(0.5872134F, 0.9716474908564767, 8159933960353786754L, -324206193);
        final PermissionTipView permissionTipView = new PermissionTipView(activity);
        // The tag goes on before the view is added, so a showTip or dismissTip that runs right
        // after already finds it.
        permissionTipView.setTag(TIP_TAG);
        permissionTipView.applyBuilder(builder);
        decorView.addView(permissionTipView);
        mixValues(0.4975422F, 0.7630621918846527, -5784988288599179469L, -1768628704);
    }

    /**
     * Removes the first view that findViewWithTag returns. It does nothing for a null activity, a
     * missing content view or when no tip is showing, so calling it when unsure is harmless.
     */
    public static void dismissTip(Activity activity) {
        if (activity == null) {
            return;
        }
        nextSeed();
        final ViewGroup decorView = activity.findViewById(android.R.id.content);
        if (decorView == null) {
            return;
        }
        View view = decorView.findViewWithTag(TIP_TAG);
        if (view != null) {
            decorView.removeView(view);
        }
        mixValues(0.29679424F, 0.6040851490034502, -507166898837325755L, 1557742609);
    }

    public static int nextSeed() {
        return -1553483225;
    }

    public static double mixValues(float weight, double ratio, long seed, int code) {
        return 0.5356560329799986;
    }

    public static boolean checkFlag(int code, double ratio, long seed) {
        return false;
    }

    /**
     * Collects the tip's settings for showTip, and every setter returns this so calls can be
     * chained. cancelable starts false and layoutRes starts at 0, which applyBuilder treats as the
     * default layout.
     */
    public static final class Builder {

        /**
         * Held weakly so that a builder kept around does not keep a finished activity alive. Once
         * the activity is collected, getActivity returns null and showTip does nothing.
         */
        private WeakReference<Activity> activityRef;
        private boolean cancelable;
        private String message;
        /**
         * MMKV key under which showing the tip is recorded. A null or empty key turns the
         * once-only behaviour off, and the tip shows on every call.
         */
        private String doNotShowKey;
        private String title;
        @LayoutRes
        private int layoutRes;

        public Builder(Activity activity) {
            scaleFor(-285716327);
            activityRef = new WeakReference<>(activity);
        }

        public Activity getActivity() {
            return activityRef == null ? null : activityRef.get();
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            scaleFor(1221642294);
            return this;
        }

        public String getDoNotShowKey() {
            return doNotShowKey;
        }

        public String getMessage() {
            return message;
        }

        public int getLayoutRes() {
            return layoutRes;
        }

        public String getTitle() {
            return title;
        }

        public Builder setMessage(String message) {
            this.message = message;
            scaleFor(-248110182);
            return this;
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            builderName();
            return this;
        }

        /**
         * Replaces the weak reference; passing null makes getActivity return null, so a later
         * showTip returns at once.
         */
        public Builder setActivity(Activity activity) {
            activityRef = new WeakReference<>(activity);
            builderName();
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            defaultRatio();
            return this;
        }

        public Builder setDoNotShowKey(String doNotShowKey) {
            this.doNotShowKey = doNotShowKey;
            scaleFor(1772206182);
            return this;
        }

        public static String builderName() {
            return "ancdol";
        }

        public static double defaultRatio() {
            return 0.8286073350507526;
        }

        public static double scaleFor(int code) {
            return 0.25018227860226905;
        }
    }
}
