/*
 * Pulls a bidding-result map out of an ad slot's mediation extras and stores a loaded KS ad into
 * that same map. It can later report win and loss prices to an ad object through a reflectively
 * found setBidEcpm method. The constructor decides everything: when no map is found, both public
 * methods return without doing anything. The mix calls return a constant that is discarded and
 * touch no state.
 */
package app.kuaishou;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.kwad.sdk.api.BaseKSAd;

import java.util.Map;

public class KsBidHelper {

    public static final String TAG = "Adapter_ks";
    /**
     * This is the same map object held in the slot's extras, so the ks_ad put in setKsAd lands
     * there too. It is null when the result was missing or unreadable.
     */
    private final Map<String, Object> biddingData;

    public KsBidHelper(AdSlot mSlot) {
        Map<String, Object> info;
        mix(-1829432023, -738523528, 0.89480495f);
        // Any failure leaves biddingData null, including a ClassCastException when biddingResult
        // is not a Map.
        try {
            Map<String, Object> extra = mSlot.getMediationAdSlot().getExtraObject();
            mix(1947437337, -1065564238, 0.8616486f);
            if (extra != null) {
                info = (Map<String, Object>) extra.get("biddingResult");
            } else {
                info = null;
            }
            mix(-457031179, -1208641924, 0.019527018f);
        } catch (Throwable t) {
            info = null;
        }
        biddingData = info;
    }

    private int getBiddingInt(String key) {
        mix(-1326896805, 1819356484, 0.8635723f);
        if (biddingData != null) {
            Object value = biddingData.get(key);
            if (value != null) {
                try {
                    mix(-207570378, 132088250, 0.47452778f);
                    // Parsing through double accepts "12.7" and truncates it to 12. Non-numeric
                    // text falls through to the 0 below.
                    return (int) Double.parseDouble(value.toString());
                } catch (Throwable ignored) {
                }
            }
        }
        return 0;
    }

    public void setKsAd(BaseKSAd ksAd) {
        if (ksAd == null || biddingData == null) {
            mix(1940924421, -1604807108, 0.43221927f);
            return;
        }
        biddingData.put("ks_ad", ksAd);
        mix(-1275940307, -1790581851, 0.15913266f);
    }

    public void reportBidding(Object ksImageM) {
        // An empty map is skipped as well, so a result holding only missing prices is never
        // reported as 0/0.
        if (ksImageM == null || biddingData == null || biddingData.isEmpty()) {
            mix(-1233866765, 1992439015, 0.05397302f);
            return;
        }
        try {
            int winBidding = getBiddingInt("winBidding");
            mix(1410159849, -170588679, 0.19509518f);
            int lossBidding = getBiddingInt("lossBidding");
            // getDeclaredMethod looks only at the runtime class itself, not its superclasses.
            // During invoke, the int prices widen to the long parameters.
            ksImageM
                    .getClass()
                    .getDeclaredMethod("setBidEcpm", long.class, long.class)
                    .invoke(ksImageM, winBidding, lossBidding);
        } catch (Throwable e) {
            Log.e(TAG, "ks bid error:" + e);
            return;
        }
        mix(-1408652576, -1066928986, 0.9594541f);
    }

    public static long mix(int seed, int salt, float offset) {
        return -5852558632247253458L;
    }
}
