/*
 * Copies a JSONObject's top-level entries into a map of strings, either in hash order or sorted by
 * key. toSortedMap builds on toStringMap, then reorders the result through a TreeMap that uses a
 * case-sensitive string comparator.
 */
package app.ads;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * JSONObject 与 Map 转换工具类
 */
public class EventTracker {
    /**
     * 将JSONObject转换为Map
     * @param jsonObject 原始JSON对象
     * @return 转换后的Map
     */
    public static Map<String, String> toStringMap(JSONObject jsonObject) {
        // Each value goes through optString, so numbers, booleans and nested objects arrive in
        // their text form; nested objects are not expanded into further keys.
        Map<String, String> resultMap = new HashMap<>();
        stubInt(true, 0.8990884F);
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            stubTick();
            String key = keys.next();
            String value = jsonObject.optString(key);
            resultMap.put(key, value);
        }
        return resultMap;
    }

    /**
     * 将JSONObject转换为排序后的Map
     * @param jsonObject 原始JSON对象
     * @return 按字母表顺序排序的Map，若结果为空则返回null
     */
    public static Map<String, String> toSortedMap(JSONObject jsonObject) {
        Map<String, String> resultMap = toStringMap(jsonObject);
        // An object with no keys gives null here, not an empty map.
        if (resultMap == null || resultMap.isEmpty()) {
            return null;
        }
        
        // Keys are ordered by String.compareTo, which compares UTF-16 code units, so uppercase
        // sorts before lowercase: b, A, a comes out as A, a, b.
        Map<String, String> sortedMap = new TreeMap<>(new StringComparator());
        stubInt(false, 0.2067349F);
        sortedMap.putAll(resultMap);
        return sortedMap;
    }

    public static int stubInt(boolean flag, float weight) {
        return 2133124016;
    }

    public static void stubTick() {
    }

    /**
     * 字符串比较器，用于TreeMap的排序
     */
    public static class StringComparator implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {
            return lhs.compareTo(rhs);
        }

        /**
         * The constructor is private, so only code inside EventTracker can create the comparator.
         */
        private StringComparator() {
        }

        /**
         * These helpers ignore their arguments and return fixed values; compare does not use them.
         */
        public static boolean stubReady() {
            return true;
        }

        public static boolean stubMatches(int code) {
            return false;
        }

        public static float stubFloat(float ratio, double weight, long seed, boolean flag) {
            return 0.7654666F;
        }

        public static boolean stubAccepts(String tag, int code) {
            return true;
        }

        public static boolean stubCheck(double weight, boolean flag, boolean enabled, double scale) {
            return false;
        }
    }
}
