package app.auth;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import localserver.LocalServer;

/**
 * The phone check (AuthFlow, as RiskGate starts it): the carrier stand-in verifies the phone and the
 * app's server checks the verification token; its answer decides how the check ends.
 */
public class PhoneCheckTest extends AppTest {

    @Test
    public void aVerificationAnswerWithAnUnknownNextStepEndsInAnError() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        // The server's data names a next step the app does not know (its keys are hidden: README "Hidden strings").
        StartTests.server().route("sdk/auth/verify", req -> LocalServer.json("", LocalServer.json("", "unknown")));
        List<String> ends = new ArrayList<>();

        AuthFlow.startAuthSimple(main, "phone", new AuthUiCallback() {
            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public void onSuccess(String msg) {
                ends.add("success");
            }

            @Override
            public void onError(String msg) {
                ends.add("error");
            }

            @Override
            public void onRetry(String msg) {
                ends.add("retry");
            }

            @Override
            public boolean onCancel() {
                return true;
            }
        });

        StartTests.await(() -> !ends.isEmpty());
        assertEquals("[error]", ends.toString());
    }
}
