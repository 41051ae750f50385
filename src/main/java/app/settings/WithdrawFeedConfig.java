/*
 * Gson model of three flags, each read from its own ignore_daywithdraw JSON key; a key absent from
 * the JSON leaves its flag false.
 */
package app.settings;

import com.google.gson.annotations.SerializedName;

public class WithdrawFeedConfig {

    @SerializedName("ignore_daywithdraw_success_feed")
    public boolean ignoreDayWithdrawSuccessFeed;

    @SerializedName("ignore_daywithdraw_alipay_feed")
    public boolean ignoreDaWithdrawAlipayFeed;

    @SerializedName("ignore_daywithdraw_newfeed")
    public boolean ignoreDayWithdrawNewFeed;
}
