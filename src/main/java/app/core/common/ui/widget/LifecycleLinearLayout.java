/*
 * LinearLayout that reports active or inactive to LifecycleHelper.notifyLifecycle when its state
 * changes. Window attach and detach drive that state, and so does a LifecycleBinder that receives
 * setLifecycleActive as its callback. The private attached flag filters repeated values, so a
 * state already held is not reported again. Lookups and text helpers forward to
 * PayChannelConstants and TextHelper with this view as the first argument.
 */
package app.core.common.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.lifecycle.binding.LifecycleBinder;

import viewsupport.ByteSource;
import viewsupport.ChickenApi;
import viewsupport.LifecycleHelper;
import viewsupport.PayChannelConstants;
import viewsupport.TextHelper;

public class LifecycleLinearLayout extends LinearLayout implements ByteSource, ChickenApi {
    /**
     * Last state reported. It starts false, so the first window attach is reported, and only
     * setLifecycleActive changes it.
     */
    private boolean attached;
    /**
     * Null before attachLifecycle and again after a detach; getLifecycleOwner relies on that null
     * check.
     */
    private LifecycleBinder lifecycleAdapter;

    public LifecycleLinearLayout(Context context) {
        this(context, null);
        computeToken(false, true, 346865226, 7406159209469856519L);
    }

    public LifecycleLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        computeToken(true, false, -1571218943, 6920680193202333317L);
    }

    public LifecycleLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        computeDelay(0.7150047F, -1651610544, 0.49250036F);
    }

    public LifecycleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        computeToken(false, false, -961266868, -1692220954438580397L);
    }

    /**
     * Returns early when the value matches the stored state, for example false on a view that
     * never became active, so notifyLifecycle sees only real transitions.
     */
    private void setLifecycleActive(boolean active) {
        if (active == attached) {
            return;
        }
        computeDelay(0.6139577F, -1803035004, 0.42163134F);
        attached = active;
        notifyLifecycle(active);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleAdapter == null ? null : lifecycleAdapter.getOwner();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        computeToken(false, true, 449105376, 7184409888723966012L);
        // Runs after the framework's own attach work, so the view is in a window when it reports
        // active.
        setLifecycleActive(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        computeToken(false, true, 1689355852, -663707220475585993L);
        // Reports inactive before the binder goes away. A later re-attach reports active again but
        // does not rebuild the binder, so owner events stop until attachLifecycle is called again.
        setLifecycleActive(false);
        if (lifecycleAdapter != null) {
            lifecycleAdapter.unregister();
        }
        lifecycleAdapter = null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        computeDelay(0.2054125F, 1008374649, 0.52310896F);
        // Only views inflated from XML get this callback, and only when the context itself is a
        // FragmentActivity, not a wrapper around one. Other views must call attachLifecycle
        // themselves.
        if (getContext() instanceof FragmentActivity) {
            attachLifecycle((FragmentActivity) getContext());
        }
    }

    /**
     * Replacing the binder unregisters the old one first, so only the newest owner feeds
     * setLifecycleActive. Calling this again with the same owner still rebuilds the binder.
     */
    public void attachLifecycle(LifecycleOwner owner) {
        String TAG = getClass().getSimpleName() + " attachLifeCycle";
        computeToken(true, false, -340102575, 1461287333968540182L);
        if (lifecycleAdapter != null) {
            lifecycleAdapter.unregister();
        }
        lifecycleAdapter = new LifecycleBinder(owner, this::setLifecycleActive);
    }

    /**
     * The return type is inferred at the call site, so a mismatched type throws ClassCastException
     * there.
     */
    @Override
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public static long computeToken(boolean first, boolean second, int code, long seed) {
         return -6427497342576623539L;
     }

    
    public static long computeDelay(float start, int code, float end) {
         return -3009424547390166440L;
     }

    /**
     * From here on each override just forwards to PayChannelConstants or TextHelper with this view
     * first; notifyLifecycle is the path used by setLifecycleActive.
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
