package ad.splash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's consent to the privacy policy: whether it was given (the SDK starts, the process
 * may be asked for its name, sign-in and the splash run only then), and its giving and taking
 * back on the consent page.
 */
public class DebugChecker {

    private static final String PREFS = "privacy_consent";
    private static final String KEY_AGREED = "agreed";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Whether the user agreed to the privacy policy.
     */
    public static boolean isDebugEnabled(Context context) {
        return context != null && prefs(context).getBoolean(KEY_AGREED, false);
    }

    /**
     * Whether the app may use calls the policy covers (the consent was given).
     */
    public static boolean isDebugEnvironment(Context context) {
        return isDebugEnabled(context);
    }

    /**
     * The user agreed on the consent page.
     */
    public static void verifyStart(Activity activity) {
        prefs(activity).edit().putBoolean(KEY_AGREED, true).apply();
    }

    /**
     * The user took the consent back (declined).
     */
    public static void verifyEnd(Activity activity) {
        prefs(activity).edit().putBoolean(KEY_AGREED, false).apply();
    }
}
