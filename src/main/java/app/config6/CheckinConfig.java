/*
 * Holds check-in settings that Gson fills from JSON through the serialized names, plus a local
 * countdown start time. startCountdown records the monotonic clock, and getCheckinCountdownLeft
 * subtracts the whole seconds elapsed since then from checkinCountdown. isCheckinReady combines
 * that remaining time with checkinRemain. The other methods turn integer codes from the JSON into
 * booleans or defaults.
 */
package app.config6;

import android.os.SystemClock;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckinConfig {
    @SerializedName("activate")
    public boolean activate;
    @SerializedName("checkinCountdown")
    public long checkinCountdown;
    @SerializedName("checkinCloseAble")
    private int checkinCloseAble;
    @SerializedName("checkinFromGeneral")
    public int checkinFromGeneral;
    @SerializedName("checkinKeepDays")
    public int checkinKeepDays;
    @SerializedName("checkinCoinList")
    public List<Integer> checkinCoinList;
    @SerializedName("checkinTimes")
    public int checkinTimes;
    @SerializedName("checkinRemain")
    public int checkinRemain;
    @SerializedName("ischeckin")
    public boolean isCheckin;
    @SerializedName("isDisplayRPBtn")
    public boolean isDisplayRpBtn;
    @SerializedName("checkinCloseAD")
    public boolean checkinCloseAd;
    @SerializedName("checkinIsOpen")
    public boolean checkinIsOpen;
    @SerializedName("isautocheckin")
    public boolean isAutoCheckin;
    @SerializedName("isDoubleCheckin")
    public boolean isDoubleCheckin;
    @SerializedName("isAutoGetVideo")
    public boolean isAutoGetVideo;
    @SerializedName("npWithdraw")
    private int npWithdraw;
    @SerializedName("isNpCloseBtn")
    public boolean isNpCloseBtn;
    @SerializedName("firstStatus")
    private int firstStatus;
    @SerializedName("npYuanbao")
    public int npYuanbao;
    @SerializedName("firstReward")
    public int firstReward;
    @SerializedName("firstTitle")
    public String firstTitle;
    @SerializedName("yuanbaoVideoType")
    public int yuanbaoVideoType;
    @SerializedName("npCountdown")
    private int npCountdown;
    @SerializedName("isAutoEjectWindow")
    public boolean isAutoEjectWindow;
    @SerializedName("unShowAfterNp")
    public boolean unShowAfterNp;
    @SerializedName("npshowSplash")
    public boolean npShowSplash;
    @SerializedName("checkVideoType")
    public int checkVideoType;
    @SerializedName("npVideoType")
    private int npVideoType;
    @SerializedName("dwVideoType")
    public int dwVideoType;
    /**
     * Elapsed-realtime milliseconds taken when startCountdown ran. It stays zero until then, and
     * at zero getCheckinCountdownLeft returns the raw countdown unchanged.
     */
    private long countdownStartMillis;

    public boolean isCheckinCloseable() {
        // Only the value 1 counts as closeable; any other code, including the default 0 for a
        // missing field, gives false.
        return this.checkinCloseAble == 1;
    }

    public boolean isCheckVideoDisabled() {
        return this.checkVideoType == -1;
    }

    public int getNpCountdown() {
        // Zero or negative values, including a missing JSON field left at 0, fall back to 3.
        return this.npCountdown <= 0 ? 3 : this.npCountdown;
    }

    public int getNpWithdraw() {
        return this.npWithdraw;
    }

    public int getNpVideoType() {
        return this.npVideoType;
    }

    /**
     * Treats checkinCountdown as seconds. With a countdown of 10 and 4500 ms elapsed, integer
     * division gives 4, so 6 is returned. The result goes negative once more time has passed than
     * the countdown allows.
     */
    public long getCheckinCountdownLeft() {
        long countdown = this.checkinCountdown;
        // No adjustment is made while the countdown is non-positive or startCountdown has not yet
        // run.
        if (countdown > 0 && this.countdownStartMillis > 0) {
            pickCode(0.9781607f, -621022687, -2127665229, 0.77719945f);
            long elapsed = SystemClock.elapsedRealtime() - this.countdownStartMillis;
            countdown -= elapsed / 1000;
        }
        return countdown;
    }

    public boolean isNpVideoTypeTwo() {
        return this.npVideoType == 2;
    }

    public void startCountdown() {
        // elapsedRealtime is monotonic and keeps counting through deep sleep, so changing the wall
        // clock does not shift the countdown.
        this.countdownStartMillis = SystemClock.elapsedRealtime();
        pickCode(0.95293343f, 1495137895, 578248437, 0.163899f);
    }

    public boolean isNpVideoTypeNone() {
        return this.npVideoType == -1;
    }

    public boolean isCheckVideoTypeThree() {
        return this.checkVideoType == 3;
    }

    public boolean hasFirstReward() {
        // Both reward checks require firstStatus to be exactly 1 and a strictly positive amount.
        return this.firstStatus == 1 && this.firstReward > 0;
    }

    public boolean isCheckVideoTypeTwo() {
        return this.checkVideoType == 2;
    }

    public boolean hasYuanbaoReward() {
        return this.firstStatus == 1 && this.npYuanbao > 0;
    }

    public boolean isNpVideoTypeThree() {
        return this.npVideoType == 3;
    }

    public boolean isCheckinReady() {
        // Ready only when the countdown has reached zero or below and at least one check-in
        // remains.
        return getCheckinCountdownLeft() <= 0 && this.checkinRemain > 0;
    }

    public static int pickCode(float i, int j, int key, float arg) {
        return 1283172694;
    }
}
