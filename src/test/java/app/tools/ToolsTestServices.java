package app.tools;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import app.adapter.RequestClient;
import app.ads6.ApiUrlBuilder;
import app.api.PluginProvider;
import app.api.RequestService;
import app.api.ServiceManager;
import localserver.LocalServer;

/**
 * The services the tools pages reach through ServiceManager, pointed at the local server: the real
 * request client, and a plugin provider whose base URLs are the app's setting (the app's own
 * provider, app.adapter.WebLauncher, is not in the build yet).
 */
public final class ToolsTestServices {
    private ToolsTestServices() {
    }

    public static LocalServer start(Application app) {
        LocalServer server = LocalServer.start(app);
        ServiceManager.getInstance().init(app);
        ServiceManager.getInstance().registerService(RequestService.class, new RequestClient());
        String base = ApiUrlBuilder.build(app, "", true);
        PluginProvider provider = (PluginProvider) Proxy.newProxyInstance(PluginProvider.class.getClassLoader(),
                new Class<?>[]{PluginProvider.class}, (proxy, method, args) ->
                        method.getReturnType() == String.class ? base : null);
        ServiceManager.getInstance().registerService(PluginProvider.class, provider);
        return server;
    }

    /** Runs the main looper until done holds (answers from the local server arrive on it). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
