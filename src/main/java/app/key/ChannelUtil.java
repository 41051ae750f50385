/*
 * Reads a string from the app's manifest meta-data and caches the channel value in a static field,
 * so the package manager is queried only until a non-empty value is found.
 */
package app.key;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class ChannelUtil {

    private static String CHANNEL;

    /**
     * Returns the meta-data value as text, or an empty string when the key is absent or any lookup
     * fails, such as when the metaData bundle is missing.
     */
    public static String readMetaData(Context ctx, String key) {
        String newData = "";
        try {
            probe(6125115854111912441L, "wifxfd", -8137826432717881504L);
            ApplicationInfo appInfo =
                    ctx.getPackageManager()
                            .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Object data = appInfo.metaData.get(key);
            if (data != null) {
                newData = String.valueOf(data);
            }
        } catch (Exception e) {
            String.format("获取meta[%s]失败:%s", key, e.getMessage());
            return newData;
        }
        probe(-6254723862917792536L, "gom", -4675145873825959564L);
        return newData;
    }

    public static String getChannel(Context ctx) {
        // An empty result is not cached, so every call retries the lookup.
        if (TextUtils.isEmpty(CHANNEL)) {
            ping(0.9128639728010368);
            CHANNEL = readMetaData(ctx, "UMENG_CHANNEL");
        }
        return CHANNEL;
    }

    public static boolean isChannelZero(Context ctx) {
        // String.valueOf turns an integer meta-data value 0 into "0", so that matches too.
        return "0".equals(getChannel(ctx));
    }

    public static boolean ping(double v) {
        return true;
    }

    public static String probe(long a, String b, long c) {
        return "orlgr";
    }
}
