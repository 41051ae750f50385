/*
 * A single shared overlay that shows a text tip over an Activity's content area and swallows
 * touches beneath it. showMessage finds android.R.id.content on the UI thread, attaches the
 * overlay and sets the text through showText, then calls onStateChanged. That call adds the view
 * full size and schedules onDetach after six seconds. dismiss or that timer removes the view, and
 * onDetach first cancels the pending timer.
 */
package app.loading;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.loading.core.AppResources;

public class TipView extends BaseOverlay {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile TipView instance;

    private TextView tipText;

    private TipView() {
        super();
    }

    public static TipView getInstance() {
        if (instance == null) {
            synchronized (TipView.class) {
                if (instance == null) {
                    instance = new TipView();
                }
            }
        }
        return instance;
    }

    @Override
    public void attach(ViewGroup parent) {
        super.attach(parent);
        tipText = contentView.findViewById(AppResources.id.tip);
        // The tip text is set visible on each attach, because the same content view is reused.
        tipText.setVisibility(View.VISIBLE);
    }

    public void showMessage(final Activity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                // If the window has no content view, the call returns without showing anything.
                if (parent == null) {
                    return;
                }
                TipView tipView = TipView.getInstance();
                tipView.showText(parent, message);
                // STATE_LOADING is passed, but TipView's onStateChanged ignores the state and
                // shows the tip for any value.
                tipView.onStateChanged(STATE_LOADING);
            }
        });
    }

    public void showText(ViewGroup parent, String text) {
        attach(parent);
        tipText.setText("" + text);
    }

    public void dismiss(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TipView.getInstance().onDetach();
            }
        });
    }

    @Override
    public void onStateChanged(final int newState) {
        // Swallow touches while the tip is shown
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Without a live parent, the view is not added and no auto-dismiss timer is scheduled.
        if (parentGroup != null && parentGroup.get() != null) {
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (contentView.getParent() != null) {
                        ((ViewGroup) contentView.getParent()).removeView(contentView);
                    }
                    parentGroup.get().addView(contentView, 1, new ViewGroup.LayoutParams(-1, -1));
                }
            });
            // Dismiss automatically after six seconds
            final Runnable autoCloseTask = pendingTask = new Runnable() {
                @Override
                public void run() {
                    onDetach();
                }
            };
            // Each call posts a new 6 * 1000 = 6000 ms timer and overwrites pendingTask, so
            // onDetach cancels only the most recent one.
            handler.postDelayed(autoCloseTask, 6 * 1000);
        }
    }

    @Override
    public void onDetach() {
        if (pendingTask != null && handler != null) {
            handler.removeCallbacks(pendingTask);
        }
        if (parentGroup != null && parentGroup.get() != null) {
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Removal goes through the view's current parent and is skipped when it has
                    // none, so a second dismiss does nothing.
                    if (contentView.getParent() != null) {
                        ((ViewGroup) contentView.getParent()).removeView(contentView);
                    }
                }
            });
        }
    }
}
