/*
 * Rounds the view's corners with the platform outline. The constructor installs an outline
 * provider that reads the current radius and turns on clipping to the outline. After that, bounds
 * and radius changes only invalidate the outline, and the draw hooks do nothing.
 */
package app.corner;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Corner rounding on API 21+: the view is clipped to a rounded outline, so drawing needs no extra
 * work. The radius is read from the given styleable attribute (0 when unset).
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class StringDecoder implements ChickenApi {
    private final View view;
    private float radius;

    public StringDecoder(View view, Context context, AttributeSet attrs, int[] styleable, int radiusIndex) {
        this.view = view;
        TypedArray array = context.obtainStyledAttributes(attrs, styleable);
        radius = array.getDimension(radiusIndex, 0);
        array.recycle();
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The radius field is read each time the outline is rebuilt, so a new value from
                // setCornerRadius applies once the outline is invalidated.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    @Override
    public void updateBounds(int left, int top, int right, int bottom) {
        // The outline is sized from the view's width and height at rebuild time, so the layout
        // edges passed in are not needed, only the refresh.
        view.invalidateOutline();
    }

    @Override
    public void setCornerRadius(float radius) {
        this.radius = radius;
        view.invalidateOutline();
        view.invalidate();
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public void drawRounded(Canvas canvas) {
    }
}
