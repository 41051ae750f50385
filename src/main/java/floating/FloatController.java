package floating;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public interface FloatController {

    void remove();

    void onActivityPaused2(Activity activity);

    void onActivityDestroyed2(Activity activity);

    void setClickListener(View.OnClickListener listener);

    void onActivityCreated2(Activity activity);

    void show(Context context);

    void onActivityResumed2(Activity activity);
}
