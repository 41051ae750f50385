/*
 * Calls a method on a target object by name, using a call map that holds the function name and an
 * optional list of arguments under decoded keys. Parameter types come from each argument's runtime
 * class. The method is looked up on the class and then its superclasses, and it runs only if it
 * carries @JavascriptInterface. The return value goes to the optional callback, and invoke returns
 * true only when the call succeeds.
 */
package app.webbridge2;

import android.util.Log;
import android.webkit.JavascriptInterface;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.build.StringDecoder;

import app.ads6.JsonHelper;

public class JsMethodInvoker {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean invoke(Object obj, Map<String, Object> call, Callback2 onCallback) {
        String callInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonHelper.toJson(call);

        if (obj == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        String funcName = null;
        Object value = call.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (value != null) {
            funcName = value.toString();
        }

        if (funcName == null || funcName.length() == 0) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // handle args

        Object pObj = call.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<Object> args = new ArrayList<>();
        try {
            if (pObj instanceof List) {
                args = (List<Object>) pObj;
            }
        } catch (Exception e) {}

        // Only Boolean, Integer, String and Double arguments get a type, and any other leaves a
        // null slot. The lookup needs exact parameter types, so a method declared with int or
        // double primitives will not match these boxed classes.
        int argsLength = args.size();
        Class[] types = new Class[argsLength];
        for (int i = 0; i < args.size(); i++) {
            Object obj1 = args.get(i);
            if (obj1 instanceof Boolean) {
                types[i] = Boolean.class;
            } else if (obj1 instanceof Integer) {
                types[i] = Integer.class;
            } else if (obj1 instanceof String) {
                types[i] = String.class;
            } else if (obj1 instanceof Double) {
                types[i] = Double.class;
            }
        }

        // handle func
        try {
            // findMethod returns null when no class in the chain declares a match. getAnnotation
            // then throws, and the catch below makes invoke return false.
            Method method = findMethod(obj.getClass(), funcName, types);
            // must be JavascriptInterface
            JavascriptInterface javascriptInterface = method.getAnnotation(JavascriptInterface.class);
            if (javascriptInterface == null) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            Object[] params = new Object[argsLength];
            for (int i = 0; i < argsLength; i++) {
                params[i] = args.get(i);
            }

            // Exceptions thrown by the target arrive wrapped by reflection and are also logged,
            // with false returned. The callback map pairs the function name with the result, which
            // is null for a void method.
            Object result = method.invoke(obj, params);

            if (onCallback != null) {
                Map<String, Object> map = new HashMap<>();
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), funcName);
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
                onCallback.call(map);
            }

            return true;

        } catch (Exception e) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }

        return false;
    }

    private static Method findMethod(Class<?> clazz, String name, Class<?>[] types) {
        Class<?> iterClass = clazz;
        while (iterClass != null) {
            try {
                return iterClass.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException e) {
                iterClass = iterClass.getSuperclass();
            }
        }

        return null;
    }
}
