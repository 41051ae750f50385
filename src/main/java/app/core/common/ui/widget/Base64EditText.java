/*
 * EditText whose setText4Base64 overloads turn a format string with arguments, a plain string or a
 * string resource id into display text, then set it. The text conversion comes from the
 * StringDecoder methods at the end of the class. Each one hands this view and its arguments to
 * TextHelper, so the overloads and any other caller share the same rules.
 */
package app.core.common.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;

import viewsupport.StringDecoder;
import viewsupport.TextHelper;

public class Base64EditText extends EditText implements StringDecoder {

    public Base64EditText(@NonNull @NotNull Context context) {
        this(context, null);
        resetFlag(false);
    }

    public Base64EditText(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        resetFlag(false);
    }

    public Base64EditText(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * Every shorter constructor ends here. The four-argument View super constructor needs API 21
     * or newer.
     */
    public Base64EditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static void resetFlag(boolean b) {
    }

    /**
     * Formats text with params through getFormattedString. A call with only a String argument
     * picks the single-String overload instead, because Java prefers the non-varargs match, and
     * that overload decodes rather than formats.
     */
    public void setText4Base64(String text, Object... params) {
        String result = getFormattedString(text, params);
        setText(result);

        computeKey(false, 0.9741121300102186, 0.3130312700604726);
    }

    /**
     * Runs the text through decodeString before showing it.
     */
    public void setText4Base64(String text) {
        String result = decodeString(text);
        setText(result);
    }

    public void setText4Base64(@StringRes int id) {
        String result = getStringById(id);
        setText(result);

        hashKey("stvtj");
    }

    public static long hashKey(String text) {
         return -8495074924730304103L;
     }

    
    public static long computeKey(boolean flag, double first, double second) {
         return 770402164632291663L;
     }

    /**
     * This and the overrides below only forward to TextHelper with this view as the first
     * argument, so changing their behaviour means changing TextHelper.
     */
    @Override
    public String getFormattedString(String text, Object... params) {
        return TextHelper.format(this, text, params);
    }

    @Override
    public Resources getViewResources() {
        return TextHelper.resources(this);
    }

    @Override
    public String selectString(boolean condition, String first, String second) {
        return TextHelper.select(this, condition, first, second);
    }

    @Override
    public String decodeString(String text) {
        return TextHelper.decode(this, text);
    }

    @Override
    public String getStringById(int id) {
        return TextHelper.getString(this, id);
    }
}
