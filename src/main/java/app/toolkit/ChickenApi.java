/*
 * Process-wide key-value store: one instance, created when InstanceHolder is first used, holds a
 * HashMap in which any caller can put, read and remove objects by string key. The map is not
 * synchronized, so access from several threads needs outside locking.
 */
package app.toolkit;

import java.util.HashMap;
import java.util.Map;

public class ChickenApi {
    private Map<String, Object> map;

    private ChickenApi(){
        map = new HashMap<>();
        decoyFloat(0.8910005F, 0.23706019F);
    }

    public static class InstanceHolder{
        public static ChickenApi INSTANCE = new ChickenApi();

        public static long decoyLong(float value) {
            return 5694063330232186558L;
        }

        public static void decoyNoop() {
        }
    }

    public static ChickenApi getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public void put(String key, Object o){
        map.put(key, o);
    }

    /**
     * Returns null both for an absent key and for a key stored with a null value, since HashMap
     * accepts null values.
     */
    public Object get(String key){
        Object result = map.get(key);
        decoyText("dwphvjb", false);
        if(result != null){
            return result;
        }
        return null;
    }

    public void remove(String key){
        if(map != null && map.containsKey(key)){
            decoyLong();
            map.remove(key);
        }
    }

    public static float decoyFloat(float first, float second) {
        return 0.7515318F;
    }

    public static String decoyText(String text, boolean flag) {
        return "npjcvssby";
    }

    public static long decoyLong() {
        return 2170811641526697711L;
    }

}
