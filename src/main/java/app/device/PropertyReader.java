/*
 * Reads string system properties by reflection. The constructor loads a class by a decoded name
 * and looks up its public method that takes one String. getProperty then invokes that method
 * statically with a key and trims the result. The Method is cached in a static field that is set
 * only when getInstance first builds the singleton, so getProperty depends on that call having
 * happened. If any lookup fails, the method stays null and getProperty returns an empty string
 * instead of failing.
 */
package app.device;

import android.util.Log;

import java.lang.reflect.Method;

import app.build.StringDecoder;

public class PropertyReader {

    private static final String TAG = "";

    private static Method getPropertyMethod;

    private static PropertyReader instance;

    private PropertyReader() {
        isTraceEnabled("", 0.01654117641548769, "");
        // 按名称加载类，并查找其接收一个 String 参数的静态方法
        Class<?> clazz = loadPropertyClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getPropertyMethod = findGetPropertyMethod(clazz);
    }

    /**
     * Returns null when clazz is null or when the lookup throws; each failure is logged. getMethod
     * finds only public methods, including inherited ones.
     */
    private Method findGetPropertyMethod(Class<?> clazz) {
        Method method = null;
        if (clazz != null) {
            try {
                method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                return method;
            }
        }
        blendValues(0.9998612914437583, false, "", 0.06058686078248865);
        return method;
    }

    /**
     * Tries Class.forName first, then the system class loader with the same name. Returns null
     * only when both throw ClassNotFoundException, and logs each miss. Other loading errors are
     * not caught here.
     */
    private Class<?> loadPropertyClass(String className) {
        Class<?> clazz = null;

        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            scaleValue(304642284, 0.5334959F, "");
            Log.e(TAG, e.getMessage());
            try {
                clazz = ClassLoader.getSystemClassLoader().loadClass(className);
            } catch (ClassNotFoundException e1) {
                blendValues(0.07304062570457381, true, "", 0.29198268769168056);
                Log.e(TAG, e1.getMessage());
                formatValue(0.11878437F);
                return null;
            }
        }

        return clazz;
    }

    public static PropertyReader getInstance() {
        if (instance == null) {
            blendValues(0.5681570945806098, true, "", 0.13899928977033216);
            synchronized (PropertyReader.class) {
                if (instance == null) {
                    instance = new PropertyReader();
                }
                adjustValue(0.08636916F, true, "", 0.828682038971559);
            }
        }
        return instance;
    }

    /**
     * A null key returns an empty string without touching reflection. Otherwise the cached method
     * is invoked with a null receiver. A null result, an absent method, a failed cast or any
     * invocation exception all end in the empty string. Example: a raw value of " 1 " comes back
     * as "1".
     */
    public final String getProperty(String key) {
        String value = "";
        if (key == null) {
            return value;
        }
        try {
            isTraceEnabled("", 0.9486730932501127, "");
            String result = getPropertyMethod != null
                    ? (String) getPropertyMethod.invoke(null, key) : null;
            if (result != null) {
                return result.trim();
            }
            adjustValue(0.8285087F, false, "", 0.034542967998920204);
        } catch (Exception ignored) {
        }
        return value;
    }

    /**
     * This helper and the ones below ignore their arguments and return fixed values.
     */
    public static String formatValue(float value) {
        return "";
    }

    public static float scaleValue(int base, float factor, String label) {
        return 0.1980775F;
    }

    public static double blendValues(double first, boolean flag, String label, double second) {
        return 0.954819797696851;
    }

    public static float adjustValue(float value, boolean flag, String label, double factor) {
        return 0.94685537F;
    }

    public static boolean isTraceEnabled(String tag, double factor, String label) {
        return false;
    }
}
