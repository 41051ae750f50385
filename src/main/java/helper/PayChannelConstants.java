package helper;

import android.widget.TextView;

/**
 * Sets the text of a view found by id in a ByteSource. Each returns the TextView, or null (and
 * sets nothing) when the source has no view with that id.
 */
public final class PayChannelConstants {

    private PayChannelConstants() {
    }

    public static TextView setTextView(ByteSource source, int id, CharSequence text) {
        TextView view = source.findView(id);
        if (view != null) {
            view.setText(text);
        }
        return view;
    }

    public static TextView setTextFormat(ByteSource source, int id, String format, Object... args) {
        return setTextView(source, id, source.formatString(format, args));
    }

    public static TextView setTextRes(ByteSource source, int id, int resId) {
        return setTextView(source, id, source.stringOf(resId));
    }

    public static TextView setText(ByteSource source, int id, String text) {
        return setTextView(source, id, source.safeString(text));
    }
}
