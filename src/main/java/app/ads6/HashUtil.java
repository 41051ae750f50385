package app.ads6;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.ads10.AdConfigProvider;
import app.checkin2.AppContext;

/**
 * Digests of the SDK's signatures, cache keys and device ids, and the signed common parameters
 * of its requests.
 */
public class HashUtil {

    /**
     * The lower-case hex MD5 of the text's UTF-8 bytes; "" for null.
     */
    public static String hash(String text) {
        return hex("MD5", text);
    }

    /**
     * The MD5 key under which a page's content is cached.
     */
    public static String digest(String url) {
        return hash(url);
    }

    /**
     * The lower-case hex SHA-256 of the text (device ids).
     */
    public static String hashOf(String text) {
        return hex("SHA-256", text);
    }

    /**
     * Adds the common request parameters (time, app id, channel, versions, token, device ids) to
     * the object and signs them: _sign is the MD5 of the values in key order plus the SDK's sign
     * suffix.
     */
    public static JSONObject sign(JSONObject params) {
        if (params == null) {
            params = new JSONObject();
        }
        AdConfigProvider config = AdConfigProvider.getInstance();
        try {
            params.put("_ts", String.valueOf(System.currentTimeMillis() / 1000));
            params.put("_appid", nonNull(config.getAppId()));
            params.put("_ch", nonNull(config.getChannel()));
            params.put("_av", nonNull(DeviceUtils.getAppVersionName(config.getContext())));
            params.put("_sv", String.valueOf(Build.VERSION.SDK_INT));
            params.put("_token", nonNull(AppContext.currentToken()));
            params.put("_imei", nonNull(DeviceUtils.getDeviceId(config.getContext())));
            params.put("_imei2", nonNull(DeviceUtils.getSsaid(config.getContext())));
            params.remove("_sign");
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            Collections.sort(keys);
            StringBuilder text = new StringBuilder();
            for (String key : keys) {
                text.append(params.opt(key));
            }
            text.append(nonNull(config.getSignSuffix()));
            params.put("_sign", hash(text.toString()));
        } catch (JSONException ignored) {
        }
        return params;
    }

    /**
     * The signed common parameters, with the given ones, as JSON text.
     */
    public static String signParams(JSONObject params) {
        return sign(params).toString();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    private static String hex(String algorithm, String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
