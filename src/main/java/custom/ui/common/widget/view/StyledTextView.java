package custom.ui.common.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.common.ui.round.helper.GradientRoundHelper;

import vch.qqf.common.utils.Base64Utils;

public class StyledTextView extends TextView{

    /**
     * Assigned only in the four-argument constructor, after super returns.
     */
    private GradientRoundHelper backgroundHelper;

    public static float paddingScale(float scale, boolean flag, float offset, boolean enabled) {
        return 0.6134635F;
    }

    public static String hintText(boolean flag, int index, String label) {
        return "lqmoeqv";
    }

    public static float elevationScale(boolean flag, double ratio) {
        return 0.6106958F;
    }

    public static double cornerRadius() {
        return 0.9659032452179641D;
    }

    public static int maxLines() {
        return -2084277916;
    }

    /**
     * Standard View Constructor
     * @param context : context of this view
     */
    public StyledTextView(Context context) {
        this(context, null);
        cornerRadius();
    }

    /**
     * Standard View Constructor
     * @param context : context of this view
     * @param attrs : layout file attributes for this view
     */
    public StyledTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        maxLines();
    }

    /**
     * Standard View Constructor
     * @param context : context of this view
     * @param attrs : layout file attributes for this view
     * @param defStyleAttr : default style attributes to be applied to this view
     */
    public StyledTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        paddingScale(0.60967284F, true, 0.6253502F, false);
    }

    /**
     * Current Real Constructor
     * @param context : context of this view
     * @param attrs : layout file attributes for this view
     * @param defStyleAttr : default style attributes to be applied to this view
     * @param defStyleRes : default resource id to be applied to this view
     */
    public StyledTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // super must run first; it applies the XML attributes, including the background the helper
        // is built from.
        super(context, attrs, defStyleAttr, defStyleRes);

        // The helper is given the background already set from XML, so it must be created after
        // super.
        this.backgroundHelper = new GradientRoundHelper(context, attrs, defStyleAttr, getBackground());

        //if there is no background or only a plain color
        if (getBackground() == null || getBackground() instanceof ColorDrawable){

            //use the helper's gradient drawable if it has one
            if (backgroundHelper.getGradientDrawable() != null){

                //Set the drawable to use
                elevationScale(false, 0.2512517464726456D);

                // Only a missing or plain-colour background is replaced; any other drawable from
                // XML is kept.
                setBackground(backgroundHelper.getGradientDrawable());
            }

        }

        //if dashed stroke included, turn on software rendering
        if (backgroundHelper.hasDashedStroke()){
            // The software layer applies to this view alone; other views keep their own layer
            // type.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        hintText(false, -1688258375, "joc");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        hintText(false, -1720799752, "bwphvo");

        //let backgroundHelper update its drawable
        if(backgroundHelper != null){
            backgroundHelper.updateDrawable();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView calls setText from its own constructor, before backgroundHelper is assigned, so
        // this method must not use that field. Every text is decoded as Base64, and null text
        // throws at toString.
        super.setText(Base64Utils.decodeStr(text.toString()), type);
        hintText(false, 2133038445, "lmrymv");
    }
}
