/*
 * Reads fields and calls methods by name, private ones included, by walking from the object's
 * runtime class up its superclasses, because getDeclaredField and getDeclaredMethod only see the
 * members a single class declares itself.
 */
package app.ads6;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionHelper {

    /**
     * Any failure at one level moves the search to the superclass. Null comes back for a null
     * object, or when no class in the chain yields a readable field. The cast to T is unchecked,
     * so a wrong type fails only at the caller.
     */
    public static <T> T getFieldValue(@Nullable Object obj, String fieldName) {
        if (obj == null) {
            return null;
        }
        constantDouble(0.70969194F, 1476455242576220579L, 0.17425879223734775);
        Class<?> clazz = obj.getClass();
        while (clazz != null) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                constantLong();
                field.setAccessible(true);
                return (T) field.get(obj);
            } catch (Throwable e) {
                clazz = clazz.getSuperclass();
                constantLong();
            }
        }
        return null;
    }

    /**
     * Needs exact parameter types. Lookup or access failures try the superclass and end in null,
     * but an exception thrown by the called method is rethrown, wrapped, so it is not mistaken for
     * a missing method.
     */
    public static <T> T invokeMethod(Object obj, String method, Class<?>[] parameterTypes, Object[] args) {
        if (obj == null) {
            return null;
        }
        Class<?> clazz = obj.getClass();
        while (true) {
            constantLong();
            if (clazz == null) {
                return null;
            }
            try {
                Method m = clazz.getDeclaredMethod(method, parameterTypes);
                m.setAccessible(true);
                return (T) m.invoke(obj, args);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (Throwable e) {
                emptyString("", false, 7085255349970407365L, "");
                clazz = clazz.getSuperclass();
            }
        }
    }

    public static double constantDouble(float value, long code, double value1) {
        return 0.411244484802611;
    }

    public static float constantFloat(int code, int code1, double value) {
        return 0.5356537F;
    }

    public static String emptyString(String text, boolean flag, long code, String text1) {
        return "";
    }

    public static long constantLong() {
        return 1182312687095062471L;
    }
}
