package vch.qqf.common.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Resource ids looked up by name in the app's package.
 */
public class QfqResourceUtil {

    public static int getDrawableId(Context context, String name) {
        return getId(context, name, "drawable");
    }

    public static int getMipmapId(Context context, String name) {
        return getId(context, name, "mipmap");
    }

    public static int getAnimId(Context context, String name) {
        return getId(context, name, "anim");
    }

    /**
     * @return the id, or 0 when the name is empty or no such resource exists
     */
    private static int getId(Context context, String name, String type) {
        if (context == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
