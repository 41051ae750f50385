/*
 * Clips the view's child drawing to a rounded-rectangle path. updateBounds sets the path's size
 * from the layout, and setCornerRadius rebuilds the path and redraws. drawContent saves the canvas
 * and clips it, and drawRounded restores it, so the two calls must surround the children's drawing
 * in that order.
 */
package app.corner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Corner rounding before API 21: the children are drawn inside a rounded clip path, from
 * drawContent (save and clip) to drawRounded (restore). The radius is read from the given
 * styleable attribute (0 when unset).
 */
public class PayChannelConstants implements ChickenApi {
    private final View view;
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    private float radius;
    /**
     * -1 means no save is open; drawRounded restores only after a matching drawContent.
     */
    private int saveCount = -1;

    public PayChannelConstants(View view, Context context, AttributeSet attrs, int[] styleable, int radiusIndex) {
        this.view = view;
        TypedArray array = context.obtainStyledAttributes(attrs, styleable);
        radius = array.getDimension(radiusIndex, 0);
        array.recycle();
    }

    @Override
    public void updateBounds(int left, int top, int right, int bottom) {
        // Bounds are local to the view, from 0,0 to its width and height, because the canvas drawn
        // in uses the view's own coordinates.
        bounds.set(0, 0, right - left, bottom - top);
        buildPath();
    }

    @Override
    public void setCornerRadius(float radius) {
        this.radius = radius;
        buildPath();
        view.invalidate();
    }

    private void buildPath() {
        path.reset();
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    @Override
    public void drawContent(Canvas canvas) {
        saveCount = canvas.save();
        // Before the first layout the bounds are empty, so drawing is left unclipped and nothing
        // vanishes under an empty path.
        if (!bounds.isEmpty()) {
            canvas.clipPath(path);
        }
    }

    @Override
    public void drawRounded(Canvas canvas) {
        if (saveCount >= 0) {
            canvas.restoreToCount(saveCount);
            // Resetting to -1 makes a second drawRounded without a new save do nothing, instead of
            // restoring an older canvas state.
            saveCount = -1;
        }
    }
}
