/*
 * Shared full-screen logic built on StatusBarUtils; subclasses supply getNotchHeight and
 * isLayoutFullScreen, which every result dispatch reads. Each enter or exit method first changes
 * the window, then reports a ResultInfo with the notch height and full-screen layout state to an
 * optional listener.
 */
package app.fullscreen;

import android.app.Activity;
import android.view.Window;

import app.device.StatusBarUtils;

public abstract class BaseFullScreenHelper implements FullScreenController {
    @Override
    public void enterImmersive(Activity activity, ResultListener listener) {
        StatusBarUtils.hideStatusBarView(activity.getWindow());
        StatusBarUtils.makeStatusBarTransparent(activity.getWindow(), listener);
    }

    @Override
    public void enterSimpleImmersive(Activity activity, ResultListener listener) {
        // Shares the translucent path, so both produce identical window state and results.
        enterTranslucentImmersive(activity, listener);
    }

    @Override
    public void enterTranslucentImmersive(Activity activity, ResultListener listener) {
        StatusBarUtils.setFullscreen(activity.getWindow(), false);
        dispatchResult(activity, listener);
    }

    @Override
    public void exitImmersive(Activity activity, ResultListener listener) {
        StatusBarUtils.setFullscreen(activity.getWindow(), false);
        dispatchResult(activity, listener);
        // Runs after the listener has been called, so the reported result reflects the window
        // before the status bar view is hidden.
        if (isLayoutFullScreen(activity.getWindow())) {
            StatusBarUtils.hideStatusBarView(activity.getWindow());
        }
    }

    /**
     * A null listener skips the work, including the subclass notch and layout queries.
     */
    public void dispatchResult(Activity activity, ResultListener listener) {
        if (listener != null) {
            ResultInfo info = new ResultInfo();
            info.setCode(getNotchHeight(activity.getWindow()));
            info.setFullScreen(isLayoutFullScreen(activity.getWindow()));
            if (listener != null) {
                listener.onResult(info);
            }
        }
    }

    @Override
    public int getStatusBarHeight(Window window) {
        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }

    @Override
    public void setFullScreen(Activity activity) {
        // Passing a null listener means no result is built.
        enterImmersive(activity, null);
    }

    @Override
    public void enterImmersiveWithNotch(Activity activity, ResultListener listener) {
        StatusBarUtils.setFullscreen(activity.getWindow(), false);
        // Measures the notch once to pass as statusHeight; dispatchResultWithNotch measures it
        // again for the code field, so both hold the same value.
        dispatchResultWithNotch(activity, getNotchHeight(activity.getWindow()), listener);
    }

    public void dispatchResultWithNotch(Activity activity, int statusHeight, ResultListener listener) {
        if (listener != null) {
            ResultInfo info = new ResultInfo();
            info.setCode(getNotchHeight(activity.getWindow()));
            info.setFullScreen(isLayoutFullScreen(activity.getWindow()));
            info.setStatusHeight(statusHeight);
            if (listener != null) {
                listener.onResult(info);
            }
        }
    }
}
