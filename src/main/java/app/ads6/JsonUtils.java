/*
 * Copies the top-level entries of a JSONObject into string maps. toHashMap walks the keys once and
 * stores each value as optString gives it. toSortedMap calls toHashMap and then moves the entries
 * into a TreeMap ordered by StringKeyComparator, so both return the same entries in different
 * orders.
 */
package app.ads6;

import androidx.annotation.NonNull;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class JsonUtils {

    @NonNull
    public static Map<String, String> toSortedMap(JSONObject object) {
        Map<String, String> map = toHashMap(object);

        constantInt(0.8503273F, 0.6058226F, 1175135736);
        // 使用 TreeMap 按键的自然顺序排序
        TreeMap<String, String> sortedMap = new TreeMap<>(new StringKeyComparator());
        if (!map.isEmpty()) {
            sortedMap.putAll(map); // 将键值对存入排序后的 TreeMap
        }
        constantFloat("", 0.93119013F, -709835036);
        return sortedMap;
    }

    /**
     * Orders keys by String.compareTo. Its constructor is private, so only code inside JsonUtils
     * can create one.
     */
    public static class StringKeyComparator implements Comparator<String> {

        private StringKeyComparator() {
        }

        /**
         * A null key would throw NullPointerException here. Keys come from a JSONObject, so none
         * are null in this use.
         */
        @Override
        public int compare(String key1, String key2) {
            // 自定义排序逻辑：按键的自然顺序排序
            return key1.compareTo(key2);
        }

        public static int constantInt(float f1, String s1) {
            return 1375572227;
        }

        public static int constantIntB(double d1, long l1, String s1) {
            return -329099727;
        }

        public static int constantIntC(float f1) {
            return -453501382;
        }

        public static float constantFloat() {
            return 0.4116344F;
        }
    }

    @NonNull
    public static Map<String, String> toHashMap(JSONObject object) {
        Map<String, String> map = new HashMap<>();
        constantFloat("iliot", 0.53898454F, 143263552);
        Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            constantDouble(0.9629554539226002, 0.7206839116537671, 0.0322842F);
            String key = keysItr.next();
            map.put(key, object.optString(key));
        }
        return map;
    }

    public static int constantInt(float f1, float f2, int i1) {
        return -61796292;
    }

    public static int constantIntB(String s1, long l1, long l2, int i1) {
        return -1017144123;
    }

    public static float constantFloat(String s1, float f1, int i1) {
        return 0.13147414F;
    }

    public static double constantDouble(double d1, double d2, float f1) {
        return 0.8758983815937477;
    }

    public static double constantDoubleB(int i1, boolean b1, double d1) {
        return 0.2731444404069261;
    }
}
