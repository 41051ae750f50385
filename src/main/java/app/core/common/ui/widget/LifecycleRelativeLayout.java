/*
 * RelativeLayout that keeps a private active flag and reports each change of it to
 * LifecycleHelper.notifyLifecycle. Window attach and detach set the flag, and so does a
 * LifecycleBinder, which attachLifecycle creates around an owner and hands setLifecycleActive.
 * Repeated values are filtered out, so notifications follow real transitions only. Text and lookup
 * helpers at the end forward to PayChannelConstants and TextHelper.
 */
package app.core.common.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.lifecycle.binding.LifecycleBinder;

import viewsupport.ByteSource;
import viewsupport.ChickenApi;
import viewsupport.LifecycleHelper;
import viewsupport.PayChannelConstants;
import viewsupport.TextHelper;

public class LifecycleRelativeLayout extends RelativeLayout implements ByteSource, ChickenApi {
    /**
     * Last reported state, starting false; only setLifecycleActive writes it.
     */
    private boolean attached;
    /**
     * Current binder. attachLifecycle replaces it and onDetachedFromWindow unregisters and clears
     * it.
     */
    private LifecycleBinder lifecycleAdapter;

    public LifecycleRelativeLayout(Context context) {
        this(context, null);
        traceEvent(-3699423689044886820L);
    }

    public LifecycleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        traceEvent(2495460708527665097L);
    }

    public LifecycleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);

        getLabel("hvoqjtdqx", 0.61312103F, 0.14010847F);
    }

    public LifecycleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        traceEvent(-885898110525526713L);
    }

    /**
     * Returns early when nothing changes, for example on a detach of a view whose binder already
     * reported inactive, so listeners never get the same state twice in a row.
     */
    private void setLifecycleActive(boolean active) {
        if (active == attached) {
            return;
        }
        traceEvent(4363035056790099348L);
        attached = active;
        notifyLifecycle(active);
    }

    /**
     * Null when no binder exists, which covers the time before attachLifecycle and after detach.
     */
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleAdapter == null ? null : lifecycleAdapter.getOwner();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reports active once the framework has finished attaching the view.
        setLifecycleActive(true);

        checkState(0.5052669232314199, 5850655201851123851L, 0.2807787F, 0.7957845F);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        checkState(0.9273677308440195, -4277927913884611460L, 0.7747103F, 0.52168274F);
        // The order is to report inactive, unregister, then clear the field. A re-attach reports
        // active but does not rebuild the binder, so attachLifecycle must be called again to
        // follow an owner.
        setLifecycleActive(false);
        if (lifecycleAdapter != null) {
            lifecycleAdapter.unregister();
        }
        lifecycleAdapter = null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only XML-inflated views reach this point, and only when the context is itself a
        // FragmentActivity rather than a wrapper, so other views need an explicit attachLifecycle
        // call.
        if (getContext() instanceof FragmentActivity) {
            logEvent(-1342147698181437073L, false, "squkxs");
            attachLifecycle((FragmentActivity) getContext());
        }
    }

    /**
     * Unregisters any earlier binder before creating the new one, so a single owner at a time
     * drives setLifecycleActive through the same repeat filter.
     */
    public void attachLifecycle(LifecycleOwner owner) {
        String TAG = getClass().getSimpleName() + " attachLifeCycle";
        logEvent(-6971414395110796841L, true, "gforq");
        if (lifecycleAdapter != null) {
            lifecycleAdapter.unregister();
        }
        lifecycleAdapter = new LifecycleBinder(owner, this::setLifecycleActive);
    }

    /**
     * A caller-chosen T that does not match the found view throws ClassCastException at the
     * assignment.
     */
    @Override
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public static void traceEvent(long key) {
    }

    public static void logEvent(long key, boolean enabled, String label) {
    }

    public static String getLabel(String text, float brightness, float fontScale) {
        return "mrj";
    }

    public static boolean checkState(double num1, long num2, float num3, float num4) {
        return false;
    }

    /**
     * The overrides that follow only forward to PayChannelConstants or TextHelper with this view
     * first; setLifecycleActive reports through notifyLifecycle.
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
