/*
 * Shows the loading overlay with a status progress widget. onStateChanged adds the content view
 * over the parent at once and, after 250 ms through handler, switches the widget to its fail or
 * success display on the UI thread. onDetach cancels that delayed task, clears the widget's
 * animation and removes the view.
 */
package app.loading;

import android.view.ViewGroup;

import lib.loading.core.ui.widget.progress.StatusProgressView;
import lib.loading.core.AppResources;

public class ProgressLoadingView extends BaseOverlay {

    private StatusProgressView progressBar;

    @Override
    public void attach(ViewGroup parent) {
        super.attach(parent);
        // This lookup comes after super.attach, because contentView exists only once the base
        // class has inflated it.
        progressBar = contentView.findViewById(AppResources.id.progress);
    }

    @Override
    public void onStateChanged(final int newState) {
        // The runnable is kept in pendingTask so onDetach can cancel it before the 250 ms have
        // passed.
        handler.postDelayed(pendingTask = new Runnable() {
            @Override
            public void run() {
                // STATE_LOADING matches no case, so a loading call only shows the overlay and
                // leaves the widget status unchanged.
                switch (newState) {
                    case STATE_FAIL:
                        activityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The status check makes a repeated fail call do nothing, so
                                // showError runs once per change of status; the success branch
                                // below works the same way.
                                if (progressBar.getStatus() != StatusProgressView.Status.LoadFail) {
                                    progressBar.setStatus(StatusProgressView.Status.LoadFail);
                                    progressBar.showError();
                                }
                            }
                        });
                        break;
                    case STATE_SUCCESS:
                        activityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressBar.getStatus() != StatusProgressView.Status.LoadSuccess) {
                                    progressBar.setStatus(StatusProgressView.Status.LoadSuccess);
                                    progressBar.showContent();
                                }
                            }
                        });
                        break;
                }
            }
        }, 250);
        if (parentGroup != null && parentGroup.get() != null) {
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The view is taken out of any earlier parent first, since addView throws when
                    // a child already has a parent. Index 1 with -1, -1 params (MATCH_PARENT both
                    // ways) places it full size after the parent's first child.
                    if (contentView.getParent() != null) {
                        ((ViewGroup) contentView.getParent()).removeView(contentView);
                    }
                    parentGroup.get().addView(contentView, 1, new ViewGroup.LayoutParams(-1, -1));
                }
            });
        }
    }

    @Override
    public void onDetach() {
        if (pendingTask != null && handler != null) {
            handler.removeCallbacks(pendingTask);
        }
        if (progressBar != null) {
            progressBar.clearAnimation();
        }
        if (parentGroup != null && parentGroup.get() != null) {
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    parentGroup.get().removeView(contentView);
                }
            });
        }
    }
}
