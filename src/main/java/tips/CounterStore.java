/*
 * Draws a tip bubble as a rounded, solid-coloured TextView added to the anchor's root view, placed
 * at the anchor's left edge and 20 dp above its top. attach first removes any earlier bubble, so
 * one instance shows at most one bubble at a time. The url is only stored for callers to read
 * back.
 */
package tips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A tip bubble shown above a tab (ModuleTabBar.updateTip): attach puts it over the view's top edge,
 * detach takes it away.
 */
public class CounterStore {

    private final Context context;
    private final String url;
    private String tipText;
    private TextView bubble;

    public CounterStore(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public CounterStore setTipText(String tipText) {
        this.tipText = tipText;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public void attach(View anchor) {
        if (anchor == null || !(anchor.getRootView() instanceof ViewGroup)) {
            return;
        }
        // Removing the previous bubble first keeps repeated attach calls from stacking bubbles on
        // top of each other.
        detach();
        ViewGroup root = (ViewGroup) anchor.getRootView();
        bubble = new TextView(context);
        bubble.setText(tipText);
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFF5A36);
        background.setCornerRadius(dp(10));
        bubble.setBackground(background);
        bubble.setPadding(dp(8), dp(2), dp(8), dp(2));
        int[] where = new int[2];
        // The anchor's position in the window becomes the bubble's margins from the root's
        // top-left corner.
        anchor.getLocationInWindow(where);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        lp.leftMargin = where[0];
        // For example, an anchor at y = 30 px on a density-2 screen gives 30 - 40 = -10, which is
        // clamped to 0 so the bubble stays at the top edge.
        lp.topMargin = Math.max(0, where[1] - dp(20));
        root.addView(bubble, lp);
    }

    public void detach() {
        if (bubble != null && bubble.getParent() instanceof ViewGroup) {
            ((ViewGroup) bubble.getParent()).removeView(bubble);
        }
        // Cleared even when the bubble had no parent, so attach always builds a fresh TextView.
        bubble = null;
    }

    /**
     * Converts dp to pixels with the context's display density and truncates the result; for
     * example, 10 dp at density 2.75 is 27.5, which becomes 27 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
