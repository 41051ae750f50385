package app.log;

import java.lang.reflect.Method;

/**
 * Reads an Android system property (android.os.SystemProperties, a hidden API reached by
 * reflection). The default is returned when the property is unset or cannot be read.
 */
final class RequestBuilder {

    private RequestBuilder() {
    }

    static String getProperty(String key, String defaultValue) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, defaultValue);
            return value != null ? value.toString() : defaultValue;
        } catch (Throwable e) {
            return defaultValue;
        }
    }
}
