package app.ads4;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ads.AdTestRig;
import app.ads.DeviceStatus;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.StartTests;
import localserver.LocalServer;

/**
 * The app's start loads the ad config from the SDK's server: its switches open the app's ad features
 * (DeviceStatus). At sign-in the events the SDK queued reach the server's event log, and the risk
 * control (RiskGate) checks the device when the config carries risk indicators.
 */
public class ConfigSyncTest extends AppTest {

    @Test
    public void theStartsConfigOpensTheAdsAndTheSignInReportsAndChecksTheDevice() throws Exception {
        LocalServer server = LocalServer.start(RuntimeEnvironment.getApplication());
        server.state().put("ads.riskIndicator", LocalServer.json("showExitNow", true));

        StartTests.start();
        assertTrue(DeviceStatus.isConnected());
        assertTrue(server.last("sdk/event/report") != null);
        // The device check follows the sign-in by 3 s.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        AdTestRig.await(() -> server.last("sdk/risk/check") != null);
        assertTrue(server.last("sdk/risk/check").body().contains("true"));
    }
}
