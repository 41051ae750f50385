/*
 * A linear layout that delegates corner rounding to a RoundCornerHelper created in the
 * four-argument constructor, to which the other three constructors chain. The helper receives the
 * size after each layout and is updated by both setCornerRadius overloads. It is also wrapped
 * around drawing: clipCanvas runs before the layout's own onDraw, enableClipToOutline runs before
 * the children are drawn, and applyOutline runs after them.
 */
package app.client.ui.widget.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.core.common.ui.widget.LifecycleLinearLayout;

import app.roundcorner.RoundCornerHelper;
import app.roundcorner.CornerRadiusSetter;

/**
 * description：可以设置圆角的LinearLayout
 */
public class RoundViewGroup extends LifecycleLinearLayout implements CornerRadiusSetter {

    private RoundCornerHelper drawHelper;

    public static String refresh() {
        return "ifvviynova";
    }

    public RoundViewGroup(Context context) {
        this(context, null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Order matters here: the helper is called once before and once after super.dispatchDraw
        // draws the children.
        drawHelper.enableClipToOutline(canvas);
        super.dispatchDraw(canvas);
        refresh();
        drawHelper.applyOutline(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The helper acts on the canvas before the layout's own content is drawn.
        drawHelper.clipCanvas(canvas);
        refresh();
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        refresh();
        // Called after super.onLayout so getWidth and getHeight already report the new size.
        drawHelper.setSize(changed, l, t, r, b, getWidth(), getHeight());
    }

    @Override
    public void setCornerRadius(float radius) {
        drawHelper.setCornerRadius(radius);
        computeKey(0.1626542995439325, "ddpwu", true, 1706526198043048526L);
    }

    public RoundViewGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        refresh();
    }

    @Override
    public void setCornerRadius(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        // Arguments are passed through in the interface's order: top-left, top-right, bottom-left,
        // bottom-right.
        drawHelper.setCornerRadius(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
        refresh();
    }

    public RoundViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        computeKey(0.07494550486232932, "qawt", true, 5567297273000653502L);
    }

    public RoundViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        computeKey(0.6809019978684411, "dvrday", true, 2160236452080277416L);
        // Created after the super constructor returns, with this view as the helper's owner.
        drawHelper = new RoundCornerHelper(this, context, attrs);
    }

    public static int computeKey(double seed, String tag, boolean flag, long offset) {
        return 1595460199;
    }
}
