/*
 * ScrollTextView whose background a GradientRoundHelper can build from the layout attributes. The
 * gradient replaces the background only when none was set or it was a plain ColorDrawable, and the
 * view renders through a software layer when the stroke is dashed.
 */
package app.client.ui.widget.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.common.ui.round.helper.GradientRoundHelper;
import app.core.common.ui.widget.ScrollTextView;

/**
 * <p>a shaped view.</p>
 */
public class ShapedView extends ScrollTextView {

    private GradientRoundHelper shapeHelper;

    public ShapedView(@NonNull Context context) {
        this(context, null);
    }

    public ShapedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        shapeHelper = new GradientRoundHelper(context, attrs, defStyle, getBackground());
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

}
