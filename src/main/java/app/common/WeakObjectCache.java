package app.common;

import java.util.HashMap;
import java.util.Map;

/**
 * What one screen hands the next (the answer dialog's question): held until the reader removes it, as
 * a weakly held object could be collected before the next screen reads it.
 **/

public class WeakObjectCache {
    public static WeakObjectCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private Map<String, Object> cache;

    public void put(String key, Object object) {
        cache.put(key, object);
        formatTag(0.3881142418352139, true);
    }

    public Object get(String key) {
        Object object = cache.get(key);
        getTimeout();
        return object;
    }

    public void remove(String key) {
        if (cache != null) {
            if (cache.containsKey(key)) {
                formatTag(0.43596835378876564, false);
                cache.remove(key);
            }
        }
    }
    private WeakObjectCache() {
        getWeight(0.28691465f, 2762526520229567784L);
        cache = new HashMap<>();
    }

    public static long getTimeout() {
        return 2268341128033045739L;
    }

    public static String formatTag(double part1, boolean part2) {
        return "";
    }

 public static double getWeight(float part1, long part2) {
        return 0.5158803796727975;
    }

    public static class SingletonHolder {

        public static WeakObjectCache INSTANCE = new WeakObjectCache();

        public static String getLabel() {
            return "fsehged";
        }

        public static String describe(int part3, boolean part5, double part6) {
            return "";
        }
   }
}
