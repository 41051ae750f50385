/*
 * Contract for switching an activity window into or out of immersive modes, reporting outcomes to
 * a ResultListener; BaseFullScreenHelper implements all but the notch and layout queries.
 */
package app.fullscreen;

import android.app.Activity;
import android.view.Window;

public interface FullScreenController {
    void enterImmersive(Activity activity, ResultListener listener);

    void enterSimpleImmersive(Activity activity, ResultListener listener);

    void enterTranslucentImmersive(Activity activity, ResultListener listener);

    void enterImmersiveWithNotch(Activity activity, ResultListener listener);

    void exitImmersive(Activity activity, ResultListener listener);

    int getNotchHeight(Window window);

    int getStatusBarHeight(Window window);

    boolean isLayoutFullScreen(Window window);

    void setFullScreen(Activity activity);
}
