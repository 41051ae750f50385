package lib.loading.core.ui.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Spinner of the loading overlay with the state it shows: loading, loaded (the spinner goes away
 * and the content shows) or failed (the spinner stops).
 */
public class StatusProgressView extends ProgressBar {

    public enum Status {
        Loading, LoadSuccess, LoadFail
    }

    private Status status = Status.Loading;

    public StatusProgressView(Context context) {
        super(context);
    }

    public StatusProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void showContent() {
        setVisibility(View.GONE);
    }

    public void showError() {
        setIndeterminate(false);
        setVisibility(View.VISIBLE);
    }
}
