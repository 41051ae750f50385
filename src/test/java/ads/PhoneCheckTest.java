package ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.auth.AuthFlow;
import app.auth.AuthUiCallback;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.StartTests;
import localserver.LocalServer;

/**
 * The phone check from the main screen: when the phone-auth service refuses the SDK token the app's
 * server handed out, the check ends in an error, never in a success (which would mark the phone as
 * checked).
 */
public class PhoneCheckTest extends AppTest {

    @Test
    public void aRefusedSdkTokenEndsTheCheckInAnError() throws Exception {
        LocalServer server = LocalServer.start(RuntimeEnvironment.getApplication());
        server.route("sdk/auth/token", req -> LocalServer.ok(LocalServer.json("appKey", "standin-app-key",
                "authToken", "expired-token")));
        List<String> outcome = new CopyOnWriteArrayList<>();

        AuthFlow.startAuthSimple(StartTests.start(), "phone_check", new AuthUiCallback() {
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
