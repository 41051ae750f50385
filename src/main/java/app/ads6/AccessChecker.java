package app.ads6;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the app may write the shared downloads folder (its storage permission is granted). */
public class AccessChecker {

    public static boolean checkAccess(Context context) {
        return context != null && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
