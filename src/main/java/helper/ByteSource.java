package helper;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

/**
 * Text and view helpers of a screen part that has a content view (BaseFragment). The statics in
 * PayChannelConstants and StringHelper do the work; the part supplies its views and resources.
 */
public interface ByteSource {

    <T extends View> T findView(int id);

    Resources getAppResources();

    TextView setTextView(int id, CharSequence text);

    TextView setTextFormat(int id, String format, Object... args);

    String formatString(String format, Object... args);

    TextView setTextRes(int id, int resId);

    String chooseString(boolean condition, String first, String second);

    String safeString(String text);

    TextView setText(int id, String text);

    String stringOf(int resId);
}
