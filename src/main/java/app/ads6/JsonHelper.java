/*
 * Converts objects to and from JSON text through one shared Gson instance, and tests strings for
 * blankness. Conversion failures are caught and returned as null, so a null result can mean either
 * a failed parse or a failed serialization.
 */
package app.ads6;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import sdk.core.base.json.adapter.MapTypeAdapter;

/**
 * JSON 工具类.
 */
public class JsonHelper {

    /**
     * The custom adapter applies only when the requested type is exactly Map<String, Object>, as
     * when fromJsonType gets that TypeToken's type; fromJsonClass with raw Map.class does not
     * match it.
     */
    private static final Gson gson = new GsonBuilder().
            registerTypeAdapter(new TypeToken<Map<String, Object>>() {
            }.getType(), new MapTypeAdapter())
            .create();

    public static String toJson(Object object) {
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            blankString("", true, -3279431669048259780L, 0.27280146F);
            return null;
        }
    }

    public static <T> T fromJsonType(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            dummyDouble("", "");
            return null;
        }
    }

    public static <T> T fromJsonClass(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            noOpBoolean(true);
        }
        return null;
    }

    /**
     * Returns true for null, empty or whitespace-only input: "  " trims to length 0 and gives
     * true, while " a " gives false.
     */
    public static boolean isEmpty(String str) {
        if (str != null && str.trim().length() != 0) {
            return false;
        }
        noOpBoolean(false);
        return true;
    }

    public static String blankString(String text, boolean flag, long code, float value) {
        return "";
    }

    public static void noOpBoolean(boolean flag) {
    }

    public static double dummyDouble(String text, String text1) {
        return 0.4905792332351505;
    }
}
