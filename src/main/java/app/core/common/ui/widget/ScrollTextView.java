/*
 * NestedScrollView that adds ByteSource helpers for finding child views and setting their text.
 * Each helper forwards to PayChannelConstants or TextHelper with this view as the first argument,
 * and findView wraps findViewById.
 */
package app.core.common.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import org.jetbrains.annotations.NotNull;

import viewsupport.ByteSource;
import viewsupport.PayChannelConstants;
import viewsupport.TextHelper;

public class ScrollTextView extends NestedScrollView implements ByteSource {
    public ScrollTextView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public ScrollTextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, passing a null attribute set and defStyle 0 as needed;
     * unlike the layouts in this package there is no defStyleRes variant.
     */
    public ScrollTextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getLayoutTag(false);
    }

    public static String getLayoutTag(boolean b) {
        return "iloxvlj";
    }

    /**
     * Searches this view's whole subtree. Because a NestedScrollView holds one direct child, the
     * ids found live inside that child. A wrong inferred T throws ClassCastException at the
     * caller.
     */
    @Override
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    /**
     * The text setters return the TextView produced by PayChannelConstants for the given id, so
     * callers can keep configuring it.
     */
    @Override
    public TextView setTextView(int id, CharSequence text) {
        return PayChannelConstants.applyText(this, id, text);
    }

    @Override
    public TextView setFormattedText(int id, String text, Object... params) {
        return PayChannelConstants.applyFormattedText(this, id, text, params);
    }

    @Override
    public String getFormattedString(String text, Object... params) {
        return TextHelper.format(this, text, params);
    }

    @Override
    public TextView setTextRes(int id, int stringRes) {
        return PayChannelConstants.applyTextRes(this, id, stringRes);
    }

    @Override
    public Resources getViewResources() {
        return TextHelper.resources(this);
    }

    @Override
    public String selectString(boolean condition, String first, String second) {
        return TextHelper.select(this, condition, first, second);
    }

    /**
     * Returns the converted string only; setDecodedText below applies the same kind of input to a
     * TextView by id.
     */
    @Override
    public String decodeString(String text) {
        return TextHelper.decode(this, text);
    }

    @Override
    public TextView setDecodedText(int id, String text) {
        return PayChannelConstants.applyDecodedText(this, id, text);
    }

    @Override
    public String getStringById(int id) {
        return TextHelper.getString(this, id);
    }
}
