/*
 * Text input whose background a GradientRoundHelper can build from the layout attributes. The
 * built gradient replaces the background only when there was none or it was a plain color. The
 * view renders through a software layer when the helper reports a dashed stroke.
 */
package app.client.ui.widget.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import app.core.common.ui.round.helper.GradientRoundHelper;
import app.core.common.ui.widget.Base64EditText;

/**
 * <p>a shaped {@link Base64EditText}.</p>
 */
public class ShapedEditText extends Base64EditText {

    private GradientRoundHelper shapeHelper;

    public ShapedEditText(Context context) {
        this(context, null);
    }

    public ShapedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapedEditText(Context context, AttributeSet attrs, int defStyle) {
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
