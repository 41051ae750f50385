package app.client.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import vch.qfq.raise_chickens.R;

/**
 * The page shown over a web view when a page fails to load: an image, a message and a retry
 * button. The web views fill in the image and message (showErrorPage); the screens hook the button.
 * retryButton, retryView and reloadButton are the same button under the names the screens use
 * (BrowserFragment may put another button of its layout in reloadButton).
 */
public class NetErrorView extends LinearLayout {

    public ImageView errorImage;
    public TextView errorText;
    public Button retryButton;
    public Button retryView;
    public Button reloadButton;

    public NetErrorView(Context context) {
        this(context, null);
    }

    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        errorImage = new ImageView(context);
        errorText = new TextView(context);
        errorText.setGravity(Gravity.CENTER);
        retryButton = new Button(context);
        retryButton.setText(R.string.qfq_web_retry);
        retryView = retryButton;
        reloadButton = retryButton;
        addView(errorImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(errorText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(retryButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
