/*
 * Member profile model that Gson fills from JSON through the SerializedName keys on its public
 * fields. The two binding checks turn the integer wechat and alipay fields into booleans and treat
 * only 1 as bound. The static helpers ignore their arguments and return fixed values.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

/**
 * 会员信息。
 */
public class MemberInfo {

    @SerializedName("id")
    public String memberId;
    @SerializedName("name")
    public String userName;

    @SerializedName("icon")
    public String avatarUrl;
    @SerializedName("nickname")
    public String nickName;

    @SerializedName("mobile")
    public String phoneNumber;
    @SerializedName("idcard")
    public String idCard;
    /**
     * Binding flag held as an int. Any value other than 1, including the default 0 left when the
     * key is absent, reads as unbound.
     */
    @SerializedName("wechat")
    public int wechatBound;
    @SerializedName("alipay")
    public int alipayBound;
    @SerializedName("isNewMember")
    public boolean newMember;
    @SerializedName("time")
    public String createTime;
    @SerializedName("shareCode")
    public String shareCode;


    public static String buildLabel(String str, long j, int i, int i2) {
        return "";
    }

    /**
     * 是否绑定了支付宝
     */
    public boolean isAlipayBound() {
        return 1 == this.alipayBound;
    }

    public static boolean isTestAccount() {
        return false;
    }

    public static boolean hasPermission() {
        return true;
    }

    /**
     * 是否绑定了微信
     */
    public boolean isWechatBound() {
        return 1 == this.wechatBound;
    }

    public static double computeBonus(double d, String str, int i, float f) {
        return 0.6195076065461564d;
    }
}
