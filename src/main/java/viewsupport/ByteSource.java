package viewsupport;

import android.view.View;
import android.widget.TextView;

/**
 * A view group whose child TextViews are set by id through PayChannelConstants.
 */
public interface ByteSource extends StringDecoder {

    <T extends View> T findView(int id);

    TextView setTextView(int id, CharSequence text);

    TextView setFormattedText(int id, String text, Object... params);

    TextView setTextRes(int id, int stringRes);

    TextView setDecodedText(int id, String text);
}
