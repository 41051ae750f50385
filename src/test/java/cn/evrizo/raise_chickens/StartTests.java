package cn.evrizo.raise_chickens;

import java.lang.reflect.Field;
import java.util.Map;

import app.api.ServiceManager;
import app.bootstrap.SdkApplication;

/**
 * What the start's tests leave behind for the next test of the JVM: nothing. The app's start
 * registers its services and keeps the app (SdkApplication.instance); both outlive a test's app.
 */
public final class StartTests {

    private StartTests() {
    }

    public static void forgetTheStart() {
        SdkApplication.instance = null;
        ServiceManager.getInstance().setConfig(null);
        try {
            Field services = ServiceManager.class.getDeclaredField("services");
            services.setAccessible(true);
            ((Map<?, ?>) services.get(ServiceManager.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
