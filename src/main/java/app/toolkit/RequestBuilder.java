/*
 * Thin static wrappers around one shared Gson instance for converting objects to and from JSON.
 * fromJsonType takes a reflective Type, so generic targets such as a list keep their element type,
 * which a plain Class argument cannot express.
 */
package app.toolkit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class RequestBuilder {
    private static Gson gson = new GsonBuilder().create();

    public static <T> T fromJsonType(String json, Type type) throws JsonParseException {
        T obj = gson.fromJson(json, type) ;
        return obj;
    }

    public static String toJson(Object obj) {
        String json = gson.toJson(obj);
        return json;
    }

    public static <T> T fromJson(String json, Class<T> clazz) throws JsonParseException {
        T obj = gson.fromJson(json, clazz);
        return obj;
    }

    public static void ignoreFlags3(boolean first, boolean second, boolean third) {
    }

    public static double ignoreRatio(float ratio, int count) {
        return 0.9035738290721552;
    }
}
