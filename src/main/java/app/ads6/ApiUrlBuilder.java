package app.ads6;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.api.ServiceManager;
import app.checkin2.AppContext;
import app.key.ChannelUtil;

/**
 * Builds the app's base URLs from its settings: manifest meta-data whose value is a base URL
 * (QFQ_DM_GAME_API, QFQ_DM_DATA4_API ...), read through ChannelUtil.readMetaData.
 */
public class ApiUrlBuilder {

    /**
     * The setting read when a key names none; the keys the code hides (StringDecoder and the like)
     * read as empty.
     */
    public static final String DEFAULT_KEY = "QFQ_DM_SDK_API";

    /**
     * The base URL that the meta-data "key" holds, ending in '/'. A value without a scheme gets
     * https (production) or http (test mode); a value with one is kept. Without a context the
     * application held by ServiceManager is read; "" when there is neither.
     */
    public static String build(Context context, String key, boolean https) {
        Context ctx = context != null ? context : ServiceManager.getInstance().getApplication();
        if (ctx == null) {
            return "";
        }
        String value = TextUtils.isEmpty(key) ? "" : ChannelUtil.readMetaData(ctx, key).trim();
        if (value.isEmpty()) {
            value = ChannelUtil.readMetaData(ctx, DEFAULT_KEY).trim();
        }
        if (value.isEmpty()) {
            return "";
        }
        if (!value.contains("://")) {
            value = (https ? "https://" : "http://") + value;
        }
        return value.endsWith("/") ? value : value + "/";
    }

    public static String buildUrl(Context context, String key, boolean https) {
        return build(context, key, https);
    }

    /**
     * A URL that the code names literally, read through the setting named after its host: with
     * meta-data "aip.baidubce.com" = "http://127.0.0.1:18765/aip.baidubce.com/",
     * "https://aip.baidubce.com/rest/2.0/ocr/v1/idcard" becomes
     * "http://127.0.0.1:18765/aip.baidubce.com/rest/2.0/ocr/v1/idcard". Unchanged without that setting.
     */
    public static String resolve(String url) {
        Uri uri = Uri.parse(url);
        Context ctx = ServiceManager.getInstance().getApplication();
        if (ctx == null || TextUtils.isEmpty(uri.getHost())) {
            return url;
        }
        String base = ChannelUtil.readMetaData(ctx, uri.getHost()).trim();
        if (base.isEmpty()) {
            return url;
        }
        String rest = url.substring(url.indexOf(uri.getHost()) + uri.getHost().length());
        if (uri.getPort() != -1) {
            rest = rest.substring((":" + uri.getPort()).length());
        }
        if (base.endsWith("/") && rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        return base + rest;
    }

    /** The web pages' base URL. */
    public static String buildBaseUrl() {
        return AppContext.getBaseUrl();
    }

    /**
     * The page URLs WebLauncher hands out when sign-in is off; their paths are hidden, so each is
     * the web pages' base URL.
     */
    public static String getDefaultPlacement() {
        return buildBaseUrl();
    }

    public static String getToken() {
        return buildBaseUrl();
    }

    public static String getDeviceId() {
        return buildBaseUrl();
    }
}
