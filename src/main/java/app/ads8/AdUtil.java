/*
 * Static helpers for dp-to-pixel sizing and for copying a mediation slot's Baidu extras into a
 * Baidu request builder.
 */
package app.ads8;

import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.Map;

import app.ads6.JsonHelper;

public class AdUtil {
    /**
     * Adds 0.5 before truncating so positive values round to nearest; for example 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void appendParams(AdSlot nslot, RequestParameters.Builder reqb) {
        Map<String, Object> bdExtra;
        // Skips when either argument or the extras map is null; a non-map "baidu" entry makes the
        // cast throw, which the catch below swallows.
        if (nslot != null && reqb != null && (bdExtra = nslot.getMediationAdSlot().getExtraObject()) != null) {
            try {
                Map<String, String> map = (Map) bdExtra.get("baidu");
                if (map != null) {
                    String message = "appendParams map:" + JsonHelper.toJson(map);
                    for (String key : map.keySet()) {
                        reqb.addCustExt(key, map.get(key));
                    }
                }
            } catch (Throwable e) {
                // malformed extras are ignored
                return;
            }
        }
    }
}
