package app.ads6;

import com.tencent.mmkv.MMKV;

/** Counters kept across starts (which code of a priority list or cycle is next). */
public class CounterStore {

    public static int getInt(String key) {
        return MMKV.defaultMMKV().decodeInt(key);
    }

    public static void putInt(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
