package startup;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The app-wide helpers that must be ready before the Application starts (run by SplashProvider):
 * the utility library's application (ToastUtils, ScreenUtils ... read it).
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(Context context) {
        if (context != null && context.getApplicationContext() instanceof Application) {
            Utils.init((Application) context.getApplicationContext());
        }
    }
}
