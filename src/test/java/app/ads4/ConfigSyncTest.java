package app.ads4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ads.DeviceStatus;
import app.ads10.AdConfigProvider;
import app.ads2.AdConfig2;
import app.ads2.ErrorListener;
import app.api.ServiceManager;
import localserver.AdsRoutes;
import localserver.LocalServer;

/**
 * Starting the ad SDK loads its ad config from the SDK's server; the config's switches open the
 * app's reward and ad features (DeviceStatus), and a failed load reaches the start's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSyncTest {

    @Test
    public void theServersConfigOpensTheFeaturesAndAFailureReachesTheListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceManager.getInstance().init(app);
        LocalServer server = LocalServer.start(app);
        AdConfig2 session = new AdConfig2.Builder().setAppId("app1").setChannel("0")
                .setServerUrl(server.baseUrl()).build();
        int[] failure = {0};
        ErrorListener listener = new ErrorListener() {
            @Override public void onFailure(int code, String message) { failure[0] = code; }
            @Override public void onCancel() { }
        };

        server.route(ConfigSync.CONFIG_PATH, req -> LocalServer.json("model",
                LocalServer.json("turn", 1, "adTurn", 0, "off", 0, "channel", req.param("channel"))));
        AdConfigProvider.getInstance().setResponse(null);
        assertFalse(DeviceStatus.isConnected());
        AdConfigProvider.getInstance().init(app, session, listener);
        await(() -> AdConfigProvider.getInstance().getConfigModel() != null);
        assertTrue(DeviceStatus.isConnected());
        assertFalse(DeviceStatus.isAvailable());
        assertEquals("0", AdConfigProvider.getInstance().getConfigModel().getChannel());

        server.route(ConfigSync.CONFIG_PATH, req -> LocalServer.fail(500, "down"));
        ConfigSync.fetchConfig(app);
        await(() -> failure[0] != 0);
        assertTrue(DeviceStatus.isConnected());
    }

    @Test
    public void aConfigWithRiskIndicatorsSendsTheDeviceToTheRiskCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceManager.getInstance().init(app);
        LocalServer server = LocalServer.start(app);
        List<String> checks = new CopyOnWriteArrayList<>();
        server.route("sdk/risk/check", req -> {
            checks.add(new String(req.body));
            return LocalServer.ok(null);
        });
        server.route(ConfigSync.CONFIG_PATH, req -> LocalServer.json("model", LocalServer.json("turn", 1, "off", 0,
                "template", LocalServer.json("riskIndicator", LocalServer.json("showExitNow", true)))));
        ServiceRegistry.handler = null;
        AdConfigProvider.getInstance().setResponse(null);

        AdConfigProvider.getInstance().init(app, new AdConfig2.Builder().setAppId("app1").setChannel("0")
                .setServerUrl(server.baseUrl()).build(), null);
        await(() -> AdConfigProvider.getInstance().getConfigModel() != null);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> !checks.isEmpty());
        AdsRoutes.install(server);
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no answer", done.getAsBoolean());
    }
}
