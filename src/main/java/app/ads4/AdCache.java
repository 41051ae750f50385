/*
 * Stores a small per-alias record in the default MMKV store and reads it back only when the loaded
 * ad config's template allows it. saveRecord maps the name to a type code from 1 to 5, truncates
 * the id to an integer score, stamps the current time in seconds, and writes the three integers as
 * JSON under keyPrefix plus the alias. getRecord returns an empty map unless the config model and
 * its template exist, the template's brp value matches, and the stored record is complete and
 * under one day old. In that case it returns the type and score as strings.
 */
package app.ads4;

import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import app.build.StringDecoder;

import app.ads6.JsonHelper;
import app.ads10.AdConfigProvider;

import com.adsdk.lib.core.bean.AdConfigResponse;
import com.adsdk.lib.core.bean.AdConfig;

/**
 * 广告记录缓存
 */
public class AdCache {

    // 广告记录缓存前缀
    private static final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The key depends only on the alias, so saving again for the same alias overwrites the earlier
     * record.
     */
    public static void saveRecord(int alias, String name, String id) {
        int p = parseType(name);
        int score = parseScore(id);
        Map<String, Integer> data = new HashMap<>();
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), score);
        // Epoch seconds cast to int; getRecord subtracts this from the current second to judge the
        // record's age.
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) (System.currentTimeMillis() / 1000));
        MMKV.defaultMMKV().putString(keyPrefix + alias, JsonHelper.toJson(data));
    }

    public static Map<String, String> getRecord(int alias) {
        Map<String, String> map = new HashMap<>();
        AdConfigResponse.AdConfigModel model = AdConfigProvider.getInstance().getConfigModel();

        if (model == null) {
            return map;
        }

        AdConfig template = model.getTemplate();
        if (template == null) {
            return map;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(template.getBrp())) {
            String string = MMKV.defaultMMKV().getString(keyPrefix + alias, null);
            Map<String, Integer> r = JsonHelper.fromJsonType(string, new TypeToken<Map<String, Integer>>() {
            }.getType());
            if (r == null) {
                return map;
            }
            // 记录超过一天则无效
            Integer t = r.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing timestamp also invalidates the record. Example: saved at 1000 and read at
            // 87400 gives an age of 86400, which is expired; read at 87399 it is still valid.
            if (t == null || (System.currentTimeMillis() / 1000) - t.intValue() >= 86400) {
                return map;
            }
            Integer p = r.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Integer score = r.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Both values must be present, so a record written with only some keys is treated as
            // absent.
            if (p == null || score == null) {
                return map;
            }

            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p.toString());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), score.toString());
        }

        return map;
    }

    /**
     * Non-numeric or null ids give 0, because the exception from parseDouble is caught. Numeric
     * ids are truncated toward zero, so "12.9" gives 12 and "-3.7" gives -3.
     */
    private static int parseScore(String id) {
        double value;
        try {
            value = Double.parseDouble(id);
        } catch (Exception e) {
            return 0;
        }
        return (int) value;
    }

    /**
     * Compares the name with four decoded constants in order, and the first match wins; any other
     * name, including null, falls through to 5.
     */
    private static int parseType(String name) {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            return 1;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            return 2;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            return 3;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            return 4;
        } else {
            // 默认
            return 5;
        }
    }
}
