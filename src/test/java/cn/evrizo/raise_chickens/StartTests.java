package cn.evrizo.raise_chickens;

import java.lang.reflect.Field;
import java.util.Map;

import androidx.startup.AppInitializer;

import app.api.ServiceManager;
import app.bootstrap.SdkApplication;
import router.RouterRegistry;
import app.tools.ToolsTestServices;

/**
 * What the start's tests leave behind for the next test of the JVM: nothing. The app's start
 * registers its services and keeps the app (SdkApplication.instance), androidx.startup keeps the
 * initializers it ran and the SDK's initializer registers its routes; all outlive a test's app.
 */
public final class StartTests {

    private StartTests() {
    }

    public static void forgetTheStart() {
        SdkApplication.instance = null;
        ServiceManager.getInstance().setConfig(null);
        ToolsTestServices.stop();
        try {
            Field routes = RouterRegistry.class.getDeclaredField("routes");
            routes.setAccessible(true);
            ((Map<?, ?>) routes.get(null)).clear();
            Field annotatedLoaded = RouterRegistry.class.getDeclaredField("annotatedLoaded");
            annotatedLoaded.setAccessible(true);
            annotatedLoaded.setBoolean(null, false);
            Field initializer = AppInitializer.class.getDeclaredField("sInstance");
            initializer.setAccessible(true);
            initializer.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
