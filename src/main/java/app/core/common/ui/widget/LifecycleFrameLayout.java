/*
 * FrameLayout that reports an active or inactive state to LifecycleHelper.notifyLifecycle whenever
 * that state changes. Two sources drive it: window attach and detach, and a LifecycleBinder built
 * around a LifecycleOwner that is handed setLifecycleActive as its callback. The attached flag
 * filters out repeats, so a state already held is not reported again, whichever source calls. The
 * remaining methods forward text work and view lookups to PayChannelConstants and TextHelper.
 */
package app.core.common.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.lifecycle.binding.LifecycleBinder;

import viewsupport.ByteSource;
import viewsupport.ChickenApi;
import viewsupport.LifecycleHelper;
import viewsupport.PayChannelConstants;
import viewsupport.TextHelper;

public class LifecycleFrameLayout extends FrameLayout implements ByteSource, ChickenApi {

    /**
     * attached to window
     */
    public boolean attached;
    /**
     * Binder for the current owner. It is replaced by attachLifecycle and cleared on detach, so it
     * is null before the first binding and after the view leaves the window.
     */
    private LifecycleBinder lifecycleAdapter;

    public LifecycleFrameLayout(@NonNull Context context) {
        this(context, null);
        computeId("lpmdegyie", "abqqqlhw", true, 949201185142834053L);
    }

    public LifecycleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        isReady(0.1427936F);
    }

    public LifecycleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LifecycleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
               computeId("sjhoeqarqr", "bafewuodot", true, 3735686434984922664L);
    }

    /**
     * Only a change is stored and reported; true arriving twice in a row returns at the first
     * check. Because attached is public, code that writes it directly also decides what counts as
     * a change here.
     */
    private void setLifecycleActive(boolean active) {
        if (active == attached) {
            return;
        }
        attached = active;
        buildLabel(1394134736, 0.20142150195563624);
        notifyLifecycle(active);
    }

    public LifecycleBinder getLifecycleAdapter() {
        return lifecycleAdapter;
    }

    /**
     * Returns null until attachLifecycle has run, and again after a detach.
     */
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleAdapter == null ? null : lifecycleAdapter.getOwner();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Marks the view active after the framework's own attach work has finished.
        setLifecycleActive(true);
        computeRatio(0.018977523f, true, 1261443399);
    }

    @Override
    public void onDetachedFromWindow() {
        // On detach the view goes inactive, then the binder is unregistered and dropped.
        // Re-attaching later reports active again but does not rebuild the binder, so owner events
        // stop reaching this view until attachLifecycle is called again.
        super.onDetachedFromWindow();
        computeRatio(0.45614904f, false, -1175365886);
        setLifecycleActive(false);
        if (lifecycleAdapter != null) {
            lifecycleAdapter.unregister();
        }
        lifecycleAdapter = null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        computeRatio(0.048973083f, true, -806935809);
        // onFinishInflate runs only for views inflated from XML, so a view created in code must
        // call attachLifecycle itself. A context that only wraps a FragmentActivity, such as a
        // ContextThemeWrapper, also fails this check and gets no binder.
        if (getContext() instanceof FragmentActivity) {
            attachLifecycle((FragmentActivity) getContext());
        }
    }

    /**
     * Unregistering the old binder first stops two owners from both driving setLifecycleActive.
     * The new binder receives the method reference, so its reports pass through the same repeat
     * filter as window attach and detach.
     */
    public void attachLifecycle(LifecycleOwner owner) {
        String TAG = getClass().getSimpleName() + " attachLifeCycle";
        isReady(0.7763471f);
        if (lifecycleAdapter != null) {
            lifecycleAdapter.unregister();
        }
        lifecycleAdapter = new LifecycleBinder(owner, this::setLifecycleActive);
    }

    /**
     * T is inferred from the caller, so a wrong target type fails with ClassCastException where
     * the result is assigned.
     */
    @Override
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public static boolean isReady(float value) {
        return true;
     }

    public static float computeRatio(float value, boolean flag, int code) {
         return 0.19220126f;
     }

    public static long computeId(String first, String second, boolean flag, long seed) {
         return 8628846482131634548L;
     }

    
    public static String buildLabel(int code, double ratio) {
        return "fsxtme";
     }

    /**
     * The overrides below only forward to PayChannelConstants or TextHelper with this view first.
     * notifyLifecycle is the one that setLifecycleActive uses to report changes.
     */
    @Override
    public TextView setTextView(int id, CharSequence text) {
        return PayChannelConstants.applyText(this, id, text);
    }

    @Override
    public TextView setFormattedText(int id, String text, Object... params) {
        return PayChannelConstants.applyFormattedText(this, id, text, params);
    }

    @Override
    public String getFormattedString(String text, Object... params) {
        return TextHelper.format(this, text, params);
    }

    @Override
    public TextView setTextRes(int id, int stringRes) {
        return PayChannelConstants.applyTextRes(this, id, stringRes);
    }

    @Override
    public Resources getViewResources() {
        return TextHelper.resources(this);
    }

    @Override
    public String selectString(boolean condition, String first, String second) {
        return TextHelper.select(this, condition, first, second);
    }

    @Override
    public String decodeString(String text) {
        return TextHelper.decode(this, text);
    }

    @Override
    public void notifyLifecycle(boolean active) {
        LifecycleHelper.notifyLifecycle(this, active);
    }

    @Override
    public TextView setDecodedText(int id, String text) {
        return PayChannelConstants.applyDecodedText(this, id, text);
    }

    @Override
    public String getStringById(int id) {
        return TextHelper.getString(this, id);
    }
}
