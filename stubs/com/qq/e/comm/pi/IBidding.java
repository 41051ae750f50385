// Stand-in for Tencent GDT (Youlianghui) ad SDK, which is not on Maven Central: not the real SDK. Only the
// members the app calls.
package com.qq.e.comm.pi;

import java.util.Map;

/** A GDT ad that takes the bidding result (win or loss notice). */
public interface IBidding {
    String EXPECT_COST_PRICE = "expectCostPrice";
    String HIGHEST_LOSS_PRICE = "highestLossPrice";
    String WIN_PRICE = "winPrice";
    String LOSS_REASON = "lossReason";
    String ADN_ID = "adnId";

    void sendWinNotification(Map<String, Object> map);

    void sendLossNotification(Map<String, Object> map);
}
