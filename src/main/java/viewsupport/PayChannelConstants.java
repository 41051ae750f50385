package viewsupport;

import android.widget.TextView;

/**
 * Sets the text of a child view found by id. Each returns the TextView, or null (and sets nothing)
 * when there is no view with that id.
 */
public final class PayChannelConstants {

    private PayChannelConstants() {
    }

    public static TextView applyText(ByteSource source, int id, CharSequence text) {
        TextView view = source.findView(id);
        if (view != null) {
            view.setText(text);
        }
        return view;
    }

    public static TextView applyFormattedText(ByteSource source, int id, String text, Object... params) {
        return applyText(source, id, source.getFormattedString(text, params));
    }

    public static TextView applyTextRes(ByteSource source, int id, int stringRes) {
        return applyText(source, id, source.getStringById(stringRes));
    }

    public static TextView applyDecodedText(ByteSource source, int id, String text) {
        return applyText(source, id, source.decodeString(text));
    }
}
