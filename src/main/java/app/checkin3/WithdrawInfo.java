/*
 * Gson-mapped, Serializable withdrawal option whose formatCoin turns the double coin amount into
 * display text.
 */
package app.checkin3;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * 提现信息数据模型
 */
public class WithdrawInfo implements java.io.Serializable {

    @SerializedName("coin")
    public double coin;

    @SerializedName("additional")
    public String additional;

    @SerializedName("alipayEveryDayWithdrawEnum")
    public int alipayWithdrawEnum;

    @SerializedName("alipayEveryDayWithdrawEnumStr")
    public String alipayWithdrawEnumStr;

    @SerializedName("viewcoin")
    public int viewCoin;

    /**
     * BigDecimal.valueOf uses the double's shortest decimal form, stripTrailingZeros drops the
     * zeros and toPlainString avoids exponents. So 5.0 gives "5", 0.5 gives "0.5" and 100.0 gives
     * "100", not "1E+2". A NaN or infinite coin throws NumberFormatException.
     */
    public String formatCoin() {
        return BigDecimal.valueOf(coin).stripTrailingZeros().toPlainString();
    }

    public static int computeWithdrawCode(String s, int i) {
        return -1255027089;
    }
}
