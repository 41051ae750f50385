/*
 * Starts one AdSdkInitializer twice with the same callback, first with an empty key and then with
 * a real one, and records each outcome in order to show the first failure does not block the
 * second start.
 */
package app.ads10;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.evrizo.raise_chickens.AppTest;

/** The start of the ad SDK with the app key of the ad config. */
public class AdSdkInitializerTest extends AppTest {

    @Test
    public void aKeyGivenAfterAnEmptyOneStillStartsTheSdk() {
        AdSdkInitializer initializer = new AdSdkInitializer(RuntimeEnvironment.getApplication());
        List<String> results = new ArrayList<>();
        AdSdkInitializer.InitCallback callback = new AdSdkInitializer.InitCallback() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFailed(int code, String msg) {
                results.add("failed");
            }
        };
        // The empty key must end in onFailed without leaving the initializer unable to start.
        initializer.init("app", "", false, callback);
        initializer.init("app", "5001121", false, callback);
        // Runs the queued main-looper tasks so both callbacks have fired before the order, one
        // failed then one success, is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("failed", "success"), results);
    }
}
