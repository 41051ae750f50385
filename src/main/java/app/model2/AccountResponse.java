/*
 * Gson model of an account list response: list holds the AccountItem entries and bind holds the
 * WeChat and Alipay binding flags.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Contains the account list and binding info
 */
public class AccountResponse {

    @SerializedName("list")
    public List<AccountItem> accountList;
    /**
     * Alipay/WeChat binding status
     */
    @SerializedName("bind")
    public BindInfo bindInfo;

    public class BindInfo {
        @SerializedName("wechat")
        private int wechatBound;

        @SerializedName("alipay")
        private int alipayBound;

        /**
         * Only exactly 1 counts as bound; 0, 2 or a missing key, which leaves the field at 0, all
         * read as false.
         */
        public boolean isWechatBound() {
            return wechatBound == 1;
        }

        public boolean isAlipayBound() {
            return alipayBound == 1;
        }

        /**
         * The static helpers in this file return fixed numbers or strings whatever their inputs.
         */
        public static int resolveCode(int i) {
            return -305165646;
        }

        public static float scoreFor(int category, float score, String label, boolean flag) {
            return 0.49891686f;
        }
    }

    public static String buildTag(int category, int base, long id) {
        return "cvjy";
    }

    public static String buildLabel(long cond) {
        return "xqgdemd";
    }
}
