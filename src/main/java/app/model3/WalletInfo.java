/*
 * Wallet and session data that Gson reads and writes, with JSON keys given by SerializedName on
 * public fields. The empty constructor leaves every field at its default. The full constructor
 * assigns all nine fields from its arguments and calls scoreFor between groups of assignments.
 * scoreFor returns a fixed float that is discarded, so it does not change the stored values.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

/**
 * 钱包信息实体类。
 */
public class WalletInfo {

    @SerializedName("systime")
    public String sysTime;
    @SerializedName("ts")
    public String timestamp;
    @SerializedName("token")
    public String authToken;
    @SerializedName("ltype")
    public int loginType;
    @SerializedName("uid")
    public String userId;
    @SerializedName("sc")
    public String signCode;
    /**
     * 金币
     */
    @SerializedName("coin")
    public int coins;
    @SerializedName("today")
    public long todayReward;
    /**
     * Cash is held as a double, so amounts are binary floating point rather than exact decimals.
     */
    @SerializedName("cash")
    public double cashAmount;

    public static float scoreFor(long j, float f, float f2, double d) {
        return 0.36578184f;
    }

    public WalletInfo() {
    }

    public WalletInfo(String sysTime, String timestamp, String authToken, int loginType, String userId, String signCode, int coins, long todayReward, double cashAmount) {
        scoreFor(-3771585115067701671L, 0.20788747f, 0.20299071f, 0.3173515295189586d);
        this.sysTime = sysTime;
        this.timestamp = timestamp;
        this.authToken = authToken;
        this.loginType = loginType;
        scoreFor(6743120084528885171L, 0.6221699f, 0.76838106f, 0.30121186814389944d);
        this.userId = userId;
        this.signCode = signCode;
        this.coins = coins;
        this.todayReward = todayReward;
        scoreFor(7434087129792775781L, 0.16479743f, 0.46188682f, 0.2606824628690584d);
        this.cashAmount = cashAmount;
    }
}
