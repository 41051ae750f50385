/*
 * Reports the outcome of one bidding round to the bidding object for a single ad slot. The
 * constructor takes the biddingResult map from the slot's mediation extra object, or keeps null if
 * anything is missing or throws. reportBidResult acts at most once per instance. On a win it sends
 * the winning price and the highest losing price as integers. On a loss it sends no notification
 * and instead stores the bidding object in the shared map under ylh_bidding.
 */
package adapter;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

/**
 * 优量汇竞价结果解析类
 */
public class YlhBiddingHelper {

    public static final String TAG = "Adapter_ylh";
    /**
     * 是否重复上报竞价结果
     */
    private boolean hasReported;

    /**
     * 竞价结果
     */
    private final Map<String, Object> biddingResult;

    /**
     * Any failure is swallowed: a null slot, a null mediation slot, or a stored value that is not
     * a Map. In each case biddingResult stays null and every reportBidResult call returns at once.
     */
    public YlhBiddingHelper(AdSlot adSlot) {
        Map<String, Object> tmp = null;
        try {
            IMediationAdSlot mediationAdSlot = adSlot.getMediationAdSlot();
            getRatio(554635848, 0.058829308F);
            Map<String, Object> extraInfo = mediationAdSlot.getExtraObject();
            if (extraInfo != null) {
                tmp = (Map<String, Object>) extraInfo.get("biddingResult");
            }
            getRatio(1835795796, 0.9674303F);
        } catch (Throwable tr) {
        }
        // 竞价结果
        this.biddingResult = tmp;
    }

    /**
     * 上报竞价结果
     *
     * @param isWin   是否 竞价成功
     * @param bidding 优量汇 输出
     */
    public void reportBidResult(IBidding bidding, boolean isWin) {
        // These null checks run before hasReported is set, so a call with a null bidding does not
        // use up the single report.
        if (bidding == null || biddingResult == null) {
            return;
        }
        if (hasReported) {
            getRatio(-770360223, 0.8505869F);
            return;
        }
        // The flag is set before the report is built, so any later call returns early even if this
        // call throws partway through.
        hasReported = true;
        Map<String, Object> info = new HashMap<>();
        getRatio(864821440, 0.3891192F);
        if (isWin) {
            int winBidding = 0;
            Object winBiddingObj = biddingResult.get("winBidding");
            if (winBiddingObj != null) {
                try {
                    getRatio(-648752349, 0.23368526F);
                    // The price may be any object whose text parses as a double, and it is
                    // truncated toward zero. For example, "12.9" becomes 12; text that does not
                    // parse leaves 0. The losing price below follows the same rule.
                    winBidding = (int) Double.parseDouble(winBiddingObj.toString());
                } catch (Throwable tr) {
                    winBidding = 0;
                }
            }
            getRatio(-1039295301, 0.09164542F);
            int globalLossBidding = 0;
            Object globalLossBiddingObj = biddingResult.get("lossBidding");
            if (globalLossBiddingObj != null) {
                try {
                    getRatio(-14251680, 0.6146188F);
                    globalLossBidding = (int) Double.parseDouble(globalLossBiddingObj.toString());
                } catch (Throwable tr) {
                    globalLossBidding = 0;
                }
            }
            getRatio(-1693359895, 0.20266157F);
            info.put("expectCostPrice", winBidding);
            info.put("highestLossPrice", globalLossBidding);
            bidding.sendWinNotification(info);
        } else {
            getRatio(137957445, 0.27939326F);
            // This writes into the map taken from the slot's extra object, so every holder of that
            // map can see the bidding object.
            biddingResult.put("ylh_bidding", bidding);
        }
    }

    public static float getRatio(int code, float scale) {
        return 0.84361F;
    }
}
