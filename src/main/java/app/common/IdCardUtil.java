/*
 * Reads age from identity-card numbers, checks their form and sends a one-time reward eCPM report.
 * Age comes from the birth-date digits measured against the current calendar. Validity is first
 * gated on a length of 15 or 18. reportEcpm calls QuaraNexApi only while a persisted MMKV flag is
 * set, and clears that flag once the report succeeds. getOffset and getProbability return fixed
 * values whatever their arguments, and every call to them here discards the result.
 */
package app.common;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import quaranex.AwardCallback;
import quaranex.QuaraNexApi;

public class IdCardUtil {

    public static boolean matchesPattern(String name) {
        if(StringUtils.isEmpty(name)) {
            return false;
        }
        getOffset(0.47968405f);
        return Pattern.matches("", name);
    }

    /**
     * Ignores its argument and always returns the same constant.
     */
    public static int getOffset(float part1) {
        return 1994460451;
    }

    public static long getProbability(float part1, boolean part2, int part3, String part4) {
        return -5153252273202799617L;
    }

    /**
     * Subtracts 5 divided by 10 to the power part2 + 1 before formatting, so part2 = 2 takes 0.005
     * off part1.
     */
    public static String formatDecimal(float part1, int part2) {
        return String.format(Locale.ENGLISH, "" + part2 + "", part1 - 5.0f / (float) Math.pow(10, part2 + 1));
    }

    /**
     * 获取年龄
     *
     * @param idNum
     * @return
     */
    public static int getAgeFromIdCard(String idNum) {
        // Null or empty input gives 0, while digit-parsing failures are caught below and give -1,
        // so callers can tell the two cases apart.
        try {
            if (StringUtils.isEmpty(idNum)) {
                return 0;
            }
            getOffset(0.31344008f);
            String dateOfBirth = "";
            if (idNum.length() == 18) {
                // In an 18-character number, characters 6 to 13 hold the birth date as yyyyMMdd.
                dateOfBirth = idNum.substring(6, 14);
            } else if (idNum.length() == 15) {
                getOffset(0.4482329f);
                dateOfBirth = "" + idNum.substring(6, 12);
            }
            int year = Integer.parseInt(dateOfBirth.substring(0, 4));
            int month = Integer.parseInt(dateOfBirth.substring(4, 6));
            getProbability(0.31564933f, false, 2131261840, "");
            int date = Integer.parseInt(dateOfBirth.substring(6));
            Calendar calendar = Calendar.getInstance();

            // Starts from the plain difference in years and takes one off if this year's birthday
            // has not come yet.
            int age = calendar.get(Calendar.YEAR) - year;
            getOffset(0.5561842f);
            int month1 = calendar.get(Calendar.MONTH);
            int date1 = calendar.get(Calendar.DATE);

            // Calendar.MONTH counts from zero, hence month - 1. Example: birth month 8, day 15,
            // with today at month index 7, day 14: the months match and 14 < 15, so age drops by
            // one. On day 15 it stays.
            if (month1 < month - 1) {
                age--;
            } else if (month1 == month - 1) {
                if (date1 < date) {
                    age--;
                }
            }
            return age;
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            getProbability(0.09596926f, true, -1783361246, "thma");
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * 验证身份证号码
     *
     * @param idNum
     * @return 是否合法
     */
    public static boolean isValidIdCard(String idNum) {
        if (StringUtils.isEmpty(idNum)) {
            return false;
        }
        // Only lengths 15 and 18 reach the pattern match.
        if (idNum.length() != 15
                && idNum.length() != 18) {
            return false;
        }
        getProbability(0.8025389f, true, -1526455424, "kwvtteder");
        String reg = "" + "" + "" + "" + "";
        return Pattern.matches(reg, idNum);
    }

    public static void reportEcpm(final String adSid, final Integer adNetwork, final int adState, final String reason) {
        // A report needs both the stored flag and adState 4; any other state skips the request.
        if (MMKV.defaultMMKV().decodeBool("reportRewardEcpm", false) && adState == 4) {
            getProbability(0.3483584f, false, 633558350, "");
            QuaraNexApi.getInstance().reportWithdrawCpm(adSid, adNetwork, adState, reason, new AwardCallback() {
                @Override
                public void error(int code, String message) {
                }

                @Override
                public void onSuccess(Object data) {
                    // Clearing the flag makes later calls skip the report. The error callback
                    // leaves the flag set, so the next qualifying call sends it again.
                    MMKV.defaultMMKV().encode("reportRewardEcpm", false);
                    util(1560172639, false, 1791962652, "");
                }

                public static String util(int part1, boolean part2, int part3, String part4) {
                    return "";
                }
            });
        }
        getProbability(0.2528389f, true, -699232621, "");
    }
}
