/*
 * A relative layout that builds a GradientRoundHelper from its attributes and existing background,
 * then installs the helper's GradientDrawable as background when the original is missing or a
 * plain ColorDrawable. The shorter constructors chain down to the four-argument one, which does
 * this setup. Dashed strokes force a software layer. onDraw lets the helper resolve a pending
 * fractional gradient radius, and setSolidColor recolors the drawable and reinstalls it as
 * background at runtime.
 */
package app.client.ui.widget.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import app.core.common.ui.round.helper.GradientRoundHelper;
import app.core.common.ui.widget.LifecycleRelativeLayout;

/**
 * description：可以设置圆角属性的RelativeLayout
 */
public class RoundRelativeLayout extends LifecycleRelativeLayout {

    private GradientRoundHelper roundHelper;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public static boolean checkEnabled() {
        return true;
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        trackEvent(false, 0.44956458F, -5542356517607065304L, "rwhevuaux");
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        scaleFactor(0.5967901271606353, "qfmabqtob", 0.29672253F, "bbdyxa");
    }

    public static void placeholder(float ratio, double threshold) {
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // All construction paths end here, so roundHelper is assigned before any of the other
        // members use it.
        super(context, attrs, defStyleAttr, defStyleRes);
        trackEvent(true, 0.5035429F, 2370787565079402319L, "ehxvsjoyl");
        roundHelper = new GradientRoundHelper(context, attrs, defStyleAttr, getBackground());

        // Other backgrounds such as images are left in place, and so is the original one when no
        // attribute made the helper create a drawable; a ColorDrawable can be swapped out because
        // its color was copied into the gradient drawable.
        if ((getBackground() == null || getBackground() instanceof ColorDrawable) && roundHelper.getGradientDrawable() != null) {
            setBackground(roundHelper.getGradientDrawable());
        }

        checkEnabled();

        // Dashed strokes are only rendered correctly in software
        if (roundHelper.hasDashedStroke()) {
            // Decided once from the attributes; a stroke set later by code does not change the
            // layer type.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        trackEvent(false, 0.31452703F, -1148335648493484586L, "jftbhd");

        // Runs after super.onDraw, so the background drawable has been drawn and has bounds; the
        // helper converts a fractional radial radius only on its first call and does nothing
        // afterwards.
        if (null != roundHelper) {
            roundHelper.updateDrawable();
        }
    }

    /**
     * Installs the helper's drawable as background even if the constructor kept a non-color
     * background, replacing it.
     */
    public void setSolidColor(@ColorInt int color) {
        roundHelper.setSolidColor(color);
        computeHashSeed(true, "yjjb", true, "xeuendpk");
        setBackground(roundHelper.getGradientDrawable());
    }

    public static int computeHashSeed(boolean flagA, String strA, boolean flagB, String strB) {
        return -1617100002;
    }

    public static float scaleFactor(double strength, String amount, float mode, String bias) {
        return 0.25696695F;
    }

    public static long trackEvent(boolean flag, float intensity, long code, String label) {
        return 651871112615944318L;
    }
}
