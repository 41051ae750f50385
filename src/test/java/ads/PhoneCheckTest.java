package ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.auth.AuthFlow;
import app.auth.AuthUiCallback;
import app.sdk.AdGate;
import localserver.LocalServer;

/**
 * The phone check: when the phone-auth service refuses the SDK token the app's server handed out, the
 * check ends in an error, never in a success (which would mark the phone as checked).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCheckTest {

    @Test
    public void aRefusedSdkTokenEndsTheCheckInAnError() throws Exception {
        LocalServer server = AdTestRig.startSdk();
        server.route("sdk/auth/token", req -> LocalServer.ok(LocalServer.json("appKey", "standin-app-key",
                "authToken", "expired-token")));
        AdGate.getService().reset();
        Activity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> outcome = new CopyOnWriteArrayList<>();

        AuthFlow.startAuthSimple(screen, "phone_check", new AuthUiCallback() {
            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public void onSuccess(String msg) {
                outcome.add("success");
            }

            @Override
            public void onError(String msg) {
                outcome.add("error");
            }

            @Override
            public void onRetry(String msg) {
                outcome.add("retry");
            }

            @Override
            public boolean onCancel() {
                return false;
            }
        });

        AdTestRig.await(() -> !outcome.isEmpty());
        assertEquals(List.of("error"), outcome);
    }
}
