package ads;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import app.ads10.AdConfigProvider;
import app.ads2.AdConfig2;
import app.api.AdService;
import app.api.SdkInfoService;
import app.api.ServiceManager;
import localserver.AdsRoutes;
import mediation.provider.sdk.impl.MediationAdService;
import localserver.LocalServer;
import app.tools.ToolsTestServices;

/**
 * What the ad tests share: the ad SDK started against the local server (its ad config from AdsRoutes),
 * the ad service registered as the app registers it, and waiting for the placeholder ads.
 */
public final class AdTestRig {
    static final String PLACEHOLDER = "standin_ad";
    static final String PLACEHOLDER_CLOSE = "standin_ad_close";

    private AdTestRig() {
    }

    /** Starts the local server and the ad SDK with its ad config loaded. */
    public static LocalServer startSdk() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ServiceManager.getInstance().init(app);
        LocalServer server = LocalServer.start(app);
        // The server lives as long as the test JVM: earlier tests may have replaced the ad routes.
        AdsRoutes.install(server);
        AdConfigProvider.getInstance().setResponse(null);
        AdConfigProvider.getInstance().init(app, new AdConfig2.Builder().setAppId("app1").setChannel("0")
                .setUserId("u1").setServerUrl(server.baseUrl()).build(), null);
        await(() -> AdConfigProvider.getInstance().getConfigModel() != null);
        return server;
    }

    /** Registers the app's ad service, as the app's SdkApplication does. */
    static AdService registerAdService() {
        AdService service = new MediationAdService();
        ServiceManager.getInstance().registerService(AdService.class, service);
        return service;
    }

    private static volatile boolean sdkReady;

    /**
     * An SDK info service whose isSdkReady answers ready (the app's own one comes with the start);
     * calling it again changes the answer.
     */
    static void registerSdkReady(boolean ready) {
        sdkReady = ready;
        ServiceManager.getInstance().registerService(SdkInfoService.class, (SdkInfoService) Proxy.newProxyInstance(
                SdkInfoService.class.getClassLoader(), new Class<?>[]{SdkInfoService.class},
                (proxy, method, args) -> {
                    if (method.isDefault()) {
                        return InvocationHandler.invokeDefault(proxy, method, args);
                    }
                    if (method.getName().equals("isSdkReady") || method.getName().equals("isSdkEnabled")) {
                        return sdkReady;
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : type == long.class ? 0L : null;
                }));
    }

    /** The registry lives as long as the test JVM: the services leave with the test. */
    static void unregisterServices() {
        ToolsTestServices.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    /** Lets the placeholder video play to its end. */
    static void playVideo() {
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
    }

    static void clickClose(View root) {
        View close = root.findViewWithTag(PLACEHOLDER_CLOSE);
        assertTrue("no close control", close != null && close.isShown());
        close.performClick();
        ShadowLooper.idleMainLooper();
    }

    static View placeholderIn(ViewGroup root) {
        return root.findViewWithTag(PLACEHOLDER);
    }
}
