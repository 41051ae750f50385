/*
 * Frame container with a background built by a GradientRoundHelper from the layout attributes. The
 * gradient replaces the background only when none was set or it was a plain color, and a dashed
 * stroke switches the view to a software layer. setSolidColor recolors the helper's gradient and
 * installs it as the background.
 */
package app.client.ui.widget.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.common.ui.round.helper.GradientRoundHelper;
import app.core.common.ui.widget.LifecycleFrameLayout;

/**
 * <p>a shaped {@link LifecycleFrameLayout} .</p>
 */
public class ShapedGroupView extends LifecycleFrameLayout {

    private GradientRoundHelper shapeHelper;

    public ShapedGroupView(@NonNull Context context) {
        this(context, null);
    }

    public ShapedGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapedGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ShapedGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        shapeHelper = new GradientRoundHelper(context, attrs, defStyleAttr, getBackground());
        // Any other kind of background drawable is kept as set.
        if ((getBackground() == null || getBackground() instanceof ColorDrawable) && shapeHelper.getGradientDrawable() != null) {
            setBackground(shapeHelper.getGradientDrawable());
        }
        if (shapeHelper.hasDashedStroke()) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Refreshes the helper's drawable after the superclass has drawn, on every draw pass.
        if (shapeHelper != null) {
            shapeHelper.updateDrawable();
        }
    }

    public void setSolidColor(@ColorInt int color) {
        // The gradient is installed even if construction kept a different background, replacing
        // it.
        shapeHelper.setSolidColor(color);
        setBackground(shapeHelper.getGradientDrawable());
    }
}
