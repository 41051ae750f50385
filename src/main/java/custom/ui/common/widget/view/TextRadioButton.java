/*
 * A radio button that runs every string given to the two-argument setText through
 * Base64Utils.decodeStr before passing it to RadioButton, so the button shows the decoded text.
 * The shorter constructors each chain down to the four-argument one, which hands everything to the
 * superclass.
 */
package custom.ui.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.TextView;

import vch.qqf.common.utils.Base64Utils;

public class TextRadioButton extends RadioButton {

    /**
     * Returns true for any id and ratio, since neither argument is read.
     */
    public static boolean shouldDecode(long id, double ratio) {
        return true;
    }

    public static void logText(int index, String label, boolean flag) {
    }

    public TextRadioButton(Context context) {
        this(context, null);
        shouldDecode(-7790408582310931035L, 0.6543746017666205D);
    }

    /**
     * text must not be null, because toString is called on it before decoding.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(Base64Utils.decodeStr(text.toString()), type);
        shouldDecode(3306892522776886565L, 0.6784271963222808D);
    }

    public TextRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        logText(-974808064, "pnavuonvm", false);
    }

    public TextRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TextRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
