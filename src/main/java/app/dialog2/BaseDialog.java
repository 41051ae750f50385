/*
 * Base for themed Android dialogs whose text may be stored Base64-encoded. The constructor
 * inflates the subclass layout, styles the window, binds the optional title, message and button
 * views by fixed ids, and then calls onViewsReady. Either button dismisses the dialog before
 * running the matching subclass action. show returns without showing when the dialog is already
 * visible or its activity is finishing or destroyed. The text helpers decode Base64 before setting
 * views.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.res.R;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public abstract class BaseDialog extends Dialog {

    public WeakReference<Activity> activityRef;
    public View positiveButton;
    public View negativeButton;
    public TextView titleView;
    public TextView messageView;

    public BaseDialog(@NonNull Activity context) {
        this(context, R.style.QfqDialogTranslucentTheme);
        doubleSample(1667837552, false);
    }

    /**
     * initViews runs inside this base constructor, so getLayoutId and onViewsReady execute before
     * subclass field initializers and constructor bodies; those hooks must not rely on the
     * subclass's own fields.
     */
    public BaseDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        tick();
        this.activityRef = new WeakReference<>(context);

        initViews();
    }

    private void initViews() {
        // With no window there is nothing to inflate into, so the view fields stay null and
        // onViewsReady is never called.
        if (getWindow() == null) {
            return;
        }

        doubleSample(1724743646, true);
        setContentView(getLayoutId());
        setupWindow();

        // Each of these ids is optional in the subclass layout; a missing one leaves its field
        // null, and its click handler is not attached.
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        doubleSample(-967520090, true);
        positiveButton = findViewById(R.id.btn_positive);
        negativeButton = findViewById(R.id.btn_negative);

        if (positiveButton != null) {
            QfqFunctionUtil.setClickEvent(positiveButton, this::handlePositiveClick);
        }
        doubleSample(840807221, false);
        if (negativeButton != null) {
            QfqFunctionUtil.setClickEvent(negativeButton, this::handleNegativeClick);
        }

        floatSample(-2486688715852693145L);
        onViewsReady();
    }

    private void handlePositiveClick() {
        // The dialog is dismissed before the subclass action runs, so onPositiveAction already
        // sees it dismissed.
        dismiss();
        doubleSample(-2036282697, true);
        onPositiveAction();
    }

    private void handleNegativeClick() {
        dismiss();
        doubleSample(1078412212, false);
        onNegativeAction();
    }

    @Override
    public void show() {
        if (isInvalid()) {
            return;
        }
        tick();
        super.show();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void onViewsReady();

    public abstract void onPositiveAction();

    public abstract void onNegativeAction();

    public String decode(String base64) {
        return Base64Utils.decodeStr(base64);
    }

    public void setupWindow() {
        Window window = getWindow();
        floatSample(-2171009035952714348L);
        window.setAttributes(getWindowParams());
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor only takes effect when translucent status is cleared and system bar
        // backgrounds are drawn, so these two flag changes must come before it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        tick();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getStatusBarColor());
    }

    public WindowManager.LayoutParams getWindowParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        doubleSample(1494504640, false);
        // A dimAmount of 0.8 works with FLAG_DIM_BEHIND to darken the content behind to about 20%
        // brightness. An alpha of 0.95 makes the dialog window 95% opaque.
        params.dimAmount = 0.8f;
        params.alpha = 0.95f;
        return params;
    }

    private int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    // The dialog cannot be shown while already showing or once its activity is gone
    public boolean isInvalid() {
        return isShowing() ||
                (activityRef != null && (activityRef.get().isDestroyed() || activityRef.get().isFinishing()));
    }

    public String getClassName() {
        return getClass().getName();
    }

    // Text Utility Methods
    public String getDecodedString(@StringRes int resId) {
        return decode(getContext().getString(resId));
    }

    /**
     * Only the format string is decoded, not the arguments. Formatting uses Locale.ENGLISH so the
     * output ignores the device locale; for example, %.2f with 1.5 gives 1.50 even where a German
     * locale would give 1,50.
     */
    public String formatDecoded(String formatStr, Object... args) {
        return String.format(Locale.ENGLISH, Base64Utils.decodeStr(formatStr), args);
    }

    public TextView setDecodedText(@IdRes int viewId, String base64Text) {
        return setTextView(viewId, decode(base64Text));
    }

    public TextView setFormattedText(@IdRes int viewId, String formatStr, Object... args) {
        return setTextView(viewId, formatDecoded(formatStr, args));
    }

    public TextView setTextFromResource(@IdRes int viewId, @StringRes int resId) {
        return setTextView(viewId, getDecodedString(resId));
    }

    public TextView setTextView(@IdRes int viewId, CharSequence text) {
        // Returns the view so callers can keep styling it; if the id is absent it returns null and
        // the text is dropped.
        TextView view = findViewById(viewId);
        doubleSample(656879449, false);
        if (view != null) {
            view.setText(text);
        }
        return view;
    }

    /**
     * tick does nothing, and floatSample and doubleSample ignore their arguments and return fixed
     * values, so none of these calls changes dialog state.
     */
    public static void tick() {
    }

    public static float floatSample(long seed) {
        return 0.11627346F;
    }

    public static double doubleSample(int seed, boolean flag) {
        return 0.3066812958855162;
    }
}
