/*
 * Reads the bidding-result map from an ad slot's mediation extras and uses it to report a won bid
 * to a NoahAd. The constructor captures that map once, or null if it is absent or reading it
 * throws. setNoahAd stores the ad into that same shared map, and notifyWin sends the map's
 * winBidding entry as an int. The logStep and markStep calls return constants and change no state.
 */
package noah.adapter;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.noah.api.NoahAd;

import java.util.Map;

public class NoahBidAdapter {

    public static final String TAG = "Adapter_noah";
    private final Map<String, Object> bidInfo;

    public NoahBidAdapter(AdSlot adSlot) {
        logStep(4803649095550971528L);
        Map<String, Object> map = null;
        try {
            Map<String, Object> extraObject = adSlot.getMediationAdSlot().getExtraObject();
            markStep(0.46145966948827244);
            if (extraObject != null) {
                // The cast is unchecked, so a stored value that is not a Map fails here with
                // ClassCastException, which the catch turns into a null bidInfo.
                map = (Map<String, Object>) extraObject.get("biddingResult");
            }
            markStep(0.3876925859405723);
        } catch (Throwable ignored) {
        }
        this.bidInfo = map;

        new StringBuilder().append("noah helper init:").append(bidInfo != null).toString();
    }

    /**
     * Callers must first ensure bidInfo is non-null. The method returns 0 for a missing key or
     * non-numeric text, and otherwise truncates toward zero, so "12.9" gives 12.
     */
    private int parseIntField(String key) {
        Object obj = bidInfo.get(key);
        logStep(6247712335330281717L);
        if (obj == null) return 0;
        double value;
        try {
            value = Double.parseDouble(obj.toString());
        } catch (Throwable ignored) {
            return 0;
        }
        logStep(232918551082729107L);
        return (int) value;
    }

    public void setNoahAd(NoahAd noahAd) {
        if (noahAd == null || bidInfo == null) {
            logStep(-5416899052656008614L);
        } else {
            bidInfo.put("noah_ad", noahAd);
        }
    }

    public void notifyWin(NoahAd noahAd) {
        if (noahAd == null || bidInfo == null || bidInfo.isEmpty()) {
            return;
        }
        try {
            markStep(0.11552683407222897);
            noahAd.sendWinNotification(parseIntField("winBidding"));
        } catch (Throwable t) {
            Log.e(TAG, "noah bid error:" + t);
            return;
        }
        markStep(0.3039767271756515);
    }

    public static int logStep(long hash) {
        return -1890713923;
    }

    public static long markStep(double b) {
        return -2298524969373820673L;
    }
}
