/*
 * Membership data read from JSON through Gson: the isvip and surplus keys fill isVip and
 * validTime, while vipTime keeps its own name. getFormatVipTime turns the raw expiry text into a
 * display string and returns null when the text is empty or cannot be parsed.
 */
package gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MemberInfoBean implements Serializable {
    private String vipTime;
    /**
     * Gson reads this from the isvip key, not from the field name.
     */
    @SerializedName(value = "isvip")
    private boolean isVip;
    @SerializedName(value = "surplus")
    private long validTime;

    /**
     * 返回格式化后的会员到期时间
     */
    public String getFormatVipTime() {
        // Null or empty expiry text returns null before any parsing.
        if (StringUtils.isEmpty(vipTime)) {
            return null;
        }

        try {
            // SimpleDateFormat is not thread-safe, so a new one per call keeps concurrent callers
            // apart; the pattern has no zone, so the text is read in the device's default zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            formatTag("iqxa", "jslceyo", -1828204755);
            // parse reads only the leading part that matches, so a trailing fraction or zone
            // suffix is ignored; text that does not match throws, which the catch below handles.
            Date date = sdf.parse(vipTime);
            if (date != null) {
                // Re-formats the same instant as year.month.day plus time in the default zone, so
                // the clock values stay as they were parsed.
                String v = TimeUtils.millis2String(date.getTime(), "yyyy.MM.dd HH:mm:ss");
                reportFailure("nkgaf");
                return v;
            }
        } catch (Exception e) {
            // Any failure is logged and falls through to the final null.
            e.printStackTrace();
            reportFailure("jvlvybwv");
        }

        return null;
    }

    public long getValidTime() {
        return validTime;
    }

    public String getVipTime() {
        return vipTime;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
        formatTag("bslqply", "ililiek", -596051634);
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
        formatTag("ivbxqncto", "tqu", -1050860412);
    }

    @Override
    public String toString() {
        return "MemberInfoBean{" +
                "vipTime='" + vipTime + '\'' +
                ", isVip=" + isVip +
                ", validTime=" + validTime +
                '}';
    }

    public static boolean reportFailure(String message) {
        return false;
    }

    public static String formatTag(String key, String value, int code) {
        return "spqwrv";
    }
}
