/*
 * Declares how a float is shown, removed and given a click listener, and how it follows Activity
 * created, resumed, paused and destroyed events.
 */
package floating;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public interface FloatController {

    void remove();

    void handleActivityPaused(Activity activity);

    void handleActivityDestroyed(Activity activity);

    void setClickListener(View.OnClickListener listener);

    void handleActivityCreated(Activity activity);

    void show(Context context);

    void handleActivityResumed(Activity activity);
}
