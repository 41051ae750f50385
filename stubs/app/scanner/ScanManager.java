/*
 * Stand-in for the QR scanner library's manager (com.maning.mlkitscanner's scan manager, outside code
 * that is not served; the app names it app.scanner.ScanManager). startScan opens ScanPreviewActivity,
 * which shows the config's custom layout. There is no live camera decoding here: the picture to read is
 * the one chosen through openAlbum (an ACTION_PICK of an image), decoded for real with zxing; what it
 * finds goes to the callback (0 with the texts, 1 with an error when the picture holds no code).
 * The light is the camera torch, kept as a flag.
 */
package app.scanner;

import android.app.Activity;
import android.content.Intent;

import com.maning.mlkitscanner.scan.ScanPreviewActivity;
import com.maning.mlkitscanner.scan.model.MNScanConfig;

import app.scanresult.ScanResultCallback;

public class ScanManager {
    public static final String INTENT_KEY_RESULT_SUCCESS = "INTENT_KEY_RESULT_SUCCESS";
    public static final String INTENT_KEY_RESULT_ERROR = "INTENT_KEY_RESULT_ERROR";
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_CANCEL = 2;

    private static MNScanConfig config;
    private static ScanResultCallback callback;
    private static boolean lightOn;

    public static void startScan(Activity activity, MNScanConfig scanConfig, ScanResultCallback resultCallback) {
        config = scanConfig;
        callback = resultCallback;
        lightOn = false;
        activity.startActivity(new Intent(activity, ScanPreviewActivity.class));
    }

    public static MNScanConfig getConfig() {
        return config;
    }

    /** Hands a result to the app's callback (once). */
    public static void deliver(int resultCode, Intent data) {
        ScanResultCallback target = callback;
        callback = null;
        if (target != null) {
            target.onResult(resultCode, data);
        }
    }

    public static void closeScanner() {
        ScanPreviewActivity current = ScanPreviewActivity.current();
        if (current != null) {
            current.cancel();
        }
    }

    public static void openAlbum() {
        ScanPreviewActivity current = ScanPreviewActivity.current();
        if (current != null) {
            current.pickImage();
        }
    }

    public static boolean isLightOn() {
        return lightOn;
    }

    public static void openLight() {
        lightOn = true;
    }

    public static void closeLight() {
        lightOn = false;
    }
}
