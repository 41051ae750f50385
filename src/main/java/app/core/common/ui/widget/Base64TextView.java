/*
 * A TextView whose setText4Base64 overloads show text produced by the StringDecoder methods
 * decodeBase64, format and getString rather than the raw argument. Each constructor hands off to
 * the next one until the four-argument constructor calls the TextView superclass.
 */
package app.core.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;

import text.StringDecoder;

public class Base64TextView extends TextView implements StringDecoder {

    public static int flagFloat(float x){return -1781259870;}
    public static int refresh(boolean b, double d, int i){return -1787438716;}
    public static String getKey(){return "dqrr";}

    /**
     * Each shorter constructor supplies null or 0 for the next missing argument and delegates, so
     * every instance is built by the four-argument constructor.
     */
    public Base64TextView(@NonNull @NotNull Context context) {
        this(context, null);
        getKey();
    }

    public Base64TextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        refresh(true, 0.521126482088319, -1321912235);
    }

    public Base64TextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        refresh(true, 0.74821923371298, -1707561189);
    }

    public Base64TextView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        flagFloat(0.5177051F);
    }

    public void setText4Base64(String text) {
        setText(decodeBase64(text));
        getKey();
    }

    /**
     * Only the string that format returns for the pattern and arguments reaches setText; how text
     * is treated is decided by StringDecoder's format.
     */
    public void setText4Base64(String text, Object... formatArgs) {
        setText(format(text, formatArgs));
        refresh(true, 0.7539914407328833, 1554758100);
    }

    /**
     * The id is resolved through StringDecoder's getString, not through TextView's own
     * setText(int).
     */
    public void setText4Base64(@StringRes int resId) {
        setText(getString(resId));
        refresh(false, 0.3972259968212819, 1025974390);
    }
}
