/*
 * A view extending Base64TextView that takes its background from a GradientRoundHelper. During
 * construction the helper reads the view's attributes and current background, and its drawable
 * replaces that background when it is absent or a plain ColorDrawable. A dashed stroke switches
 * the view to a software layer, and each onDraw lets the helper turn a fractional radial gradient
 * radius into pixels.
 */
package app.client.ui.widget.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.common.ui.round.helper.GradientRoundHelper;
import app.core.common.ui.widget.Base64TextView;

/**
 * description：可设置圆角的TextView
 */
public class RoundCardView extends Base64TextView {

    private GradientRoundHelper roundHelper;

    public RoundCardView(@NonNull Context context) {
        this(context, null);
        warmUp();
    }

    public RoundCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        warmUp();
    }

    public RoundCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        warmUp();
        roundHelper = new GradientRoundHelper(context, attrs, defStyleAttr, getBackground());

        // Any other kind of background, such as an image, is kept, and so is the original one if
        // the helper created no drawable; a ColorDrawable can be replaced because the helper
        // already copied its color into the new drawable.
        if ((getBackground() == null || getBackground() instanceof ColorDrawable) && roundHelper.getGradientDrawable() != null) {
            setBackground(roundHelper.getGradientDrawable());
        }
        warmUp();
        // Dashed strokes are only rendered correctly in software
        if (roundHelper.hasDashedStroke()) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    public static void warmUp() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        warmUp();
        if (null != roundHelper) {
            roundHelper.updateDrawable();
        }
    }
}
