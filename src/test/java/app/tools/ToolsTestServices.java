package app.tools;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.adapter.RequestClient;
import app.ads6.ApiUrlBuilder;
import app.api.PluginProvider;
import app.api.RequestService;
import app.api.SdkInfoService;
import app.api.ServiceManager;
import localserver.LocalServer;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.QfqFragmentModule;

/**
 * The services the tools pages reach through ServiceManager, pointed at the local server: the app's
 * request client, and a plugin provider whose base URLs are the app's setting (the app's own
 * provider, app.adapter.WebLauncher, reads them from the sign-in manager's config, which only the
 * app's start sets up).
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
        registerSdkInfo(false);
        return server;
    }

    /** The SDK info service: signed in or not, with the reward and ad features off. */
    public static void registerSdkInfo(boolean signedIn) {
        ServiceManager.getInstance().registerService(SdkInfoService.class, (SdkInfoService) Proxy.newProxyInstance(
                SdkInfoService.class.getClassLoader(), new Class<?>[]{SdkInfoService.class}, (proxy, method, args) -> {
                    if (method.isDefault()) {
                        return InvocationHandler.invokeDefault(proxy, method, args);
                    }
                    if (method.getName().equals("isSdkInitialized")) {
                        return signedIn;
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                }));
    }

    /** The registry lives as long as the test JVM: the services leave with the test. */
    public static void stop() {
        try {
            Field services = ServiceManager.class.getDeclaredField("services");
            services.setAccessible(true);
            ((Map<?, ?>) services.get(ServiceManager.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A page holding the fragment that a route module (extra "module") makes for its config (extra "config"). */
    public static class ModuleHost extends AppCompatActivity {
        public static ModuleHost open(Application app, Class<? extends QfqFragmentModule> module, String config) {
            return Robolectric.buildActivity(ModuleHost.class, new Intent(app, ModuleHost.class)
                    .putExtra("module", module.getName()).putExtra("config", config)).setup().get();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(View.generateViewId());
            setContentView(container);
            try {
                QfqFragmentModule module = (QfqFragmentModule) Class.forName(getIntent().getStringExtra("module"))
                        .getDeclaredConstructor().newInstance();
                module.setConfig(new Gson().fromJson(getIntent().getStringExtra("config"), QfqModuleConfig.class));
                getSupportFragmentManager().beginTransaction()
                        .add(container.getId(), module.createFragment(), "page").commitNow();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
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
