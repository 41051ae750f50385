/*
 * A mutable holder of settings: strings, flags, ints and one long, each read through a getter and
 * replaced through a setter that stores the argument unchanged. Fields with an initializer start
 * at those defaults. The rest take Java's zero values (false, 0, null) until set. Each accessor
 * touches only its own field, and no method checks or relates values, so keeping fields consistent
 * with each other is up to the callers. Two string defaults are computed by
 * StringFogHelper.decrypt each time an instance is constructed.
 */
package app.config;

import app.crypto.StringFogHelper;

public class RemoteConfig {

    /**
     * Stays null until setCalendarDeeplink runs, and getCalendarDeeplink returns it as is, so
     * callers must handle null; the same holds for every String field without an initializer.
     */
    private String calendarDeeplink;

    /**
     * A primitive long, so it reads 0 before setExpiredAt is called; nothing in this class
     * compares it with the current time.
     */
    private long expiredAt;

    private String floatEntrance;

    /**
     * No initializer, so it is false until set; it is separate from hideInteractionAfterSigning
     * and hideInteractionAfterSigningNew, and no method links the three.
     */
    private boolean gdtHideInteractionAfterSigning;

    private boolean hasWalkNotice;

    private boolean hideInteractionAfterSigning;

    /**
     * Reads 0 until setIntervalUploadBatteryStatus is called, unlike most other ints here, which
     * have nonzero defaults.
     */
    private int intervalUploadBatteryStatus;

    /**
     * The field keeps the is prefix while its accessors are isGuide and setGuide, so binding by
     * field name and binding by bean property see different names; the same holds for the other
     * is-prefixed fields.
     */
    private boolean isGuide;

    /**
     * Starts true, unlike the uninitialized flags above, so an instance that is never populated
     * reports isNativeWithdraw as true.
     */
    private boolean isNativeWithdraw = true;

    private boolean isRewardVideo = true;

    /**
     * The explicit false matches Java's default for boolean, so removing the initializer would not
     * change the starting value.
     */
    private boolean closeMissionCompleted = false;

    private boolean isOpenCharacter = false;

    private String newcomerAdCode;

    private String newcomerAllAdCode;

    private boolean onSwitch = false;

    private boolean openSplash2;

    private boolean resNotice = false;

    private boolean showFloatPacket;

    private boolean showInteractionAfterDialogClose;

    private boolean showInteractionAfterSplash;

    private boolean supportWriteCalendar;

    /**
     * Defaults to 3; setMaxPacketTimes stores any int, including zero or negatives, without a
     * check.
     */
    private int maxPacketTimes = 3;

    /**
     * Starts at 1800, and pullUpNumber below starts at 10; no method here reads one to adjust the
     * other.
     */
    private int pullUpInterval = 1800;

    private int pullUpNumber = 10;

    /**
     * Defaults to 240, and splash2Time to 30; both are independent of openSplash2, which still
     * defaults to false.
     */
    private int speedUpInterval = 240;

    private int splash2Time = 30;

    private String userLabelAnchor;

    /**
     * The only int field without an initializer apart from intervalUploadBatteryStatus, so it is 0
     * until set.
     */
    private int tabClickInterval;


    /**
     * Defaults to true while hideInteractionAfterSigning defaults to false; each has its own
     * getter and setter, so changing one leaves the other as it was.
     */
    private boolean hideInteractionAfterSigningNew = true;

    private boolean showFullScreenInstead = true;

    private boolean autoShowWithdrawDialog = true;

    private boolean autoPlayVideoTheNextDay = false;

    /**
     * The initial value is computed by StringFogHelper.decrypt during each construction, before
     * any setter can run; setFragmentPackAdCode replaces it outright.
     */
    private String fragmentPackAdCode = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    private boolean isDoubleNewcomerReward = true;

    /**
     * Typed as String and never parsed here; its default also comes from StringFogHelper.decrypt
     * at construction, and the setter overwrites it with whatever is passed, null included.
     */
    private String occurrenceOfVideoInterval = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    /**
     * Defaults to 3; like the other int settings, it keeps any value passed to its setter.
     */
    private int rewardSplashDelayTime = 3;

    private boolean isSupportAutoSign = true;

    private boolean carouseEndsShowingAd = false;

    /**
     * Defaults to 120 and is read through getReceivePacketTipsInterval regardless of
     * isShowReceivePacketTips.
     */
    private int receivePacketTipsInterval = 120;

    private boolean isShowReceivePacketTips = true;

    /**
     * Defaults to true; openSplash2 above defaults to false, and the two flags are stored
     * separately.
     */
    private boolean openModuleSplash = true;

    public String getCalendarDeeplink() {
        return calendarDeeplink;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public String getFloatEntrance() {
        return floatEntrance;
    }

    public String getFragmentPackAdCode() {
        return fragmentPackAdCode;
    }

    public int getIntervalUploadBatteryStatus() {
        return intervalUploadBatteryStatus;
    }

    public int getMaxPacketTimes() {
        return maxPacketTimes;
    }

    public String getNewcomerAdCode() {
        return newcomerAdCode;
    }

    public String getNewcomerAllAdCode() {
        return newcomerAllAdCode;
    }

    public String getOccurrenceOfVideoInterval() {
        return occurrenceOfVideoInterval;
    }

    public int getPullUpInterval() {
        return pullUpInterval;
    }

    public int getPullUpNumber() {
        return pullUpNumber;
    }

    public int getReceivePacketTipsInterval() {
        return receivePacketTipsInterval;
    }

    public int getRewardSplashDelayTime() {
        return rewardSplashDelayTime;
    }

    public int getSpeedUpInterval() {
        return speedUpInterval;
    }

    public int getSplash2Time() {
        return splash2Time;
    }

    public int getTabClickInterval() {
        return tabClickInterval;
    }

    public String getUserLabelAnchor() {
        return userLabelAnchor;
    }

    public boolean isAutoPlayVideoTheNextDay() {
        return autoPlayVideoTheNextDay;
    }

    public boolean isAutoShowWithdrawDialog() {
        return autoShowWithdrawDialog;
    }

    public boolean isCarouseEndsShowingAd() {
        return carouseEndsShowingAd;
    }

    public boolean isCloseMissionCompleted() {
        return closeMissionCompleted;
    }

    public boolean isDoubleNewcomerReward() {
        return isDoubleNewcomerReward;
    }

    public boolean isGdtHideInteractionAfterSigning() {
        return gdtHideInteractionAfterSigning;
    }

    public boolean isGuide() {
        return isGuide;
    }

    public boolean isHasWalkNotice() {
        return hasWalkNotice;
    }

    public boolean isHideInteractionAfterSigning() {
        return hideInteractionAfterSigning;
    }

    public boolean isHideInteractionAfterSigningNew() {
        return hideInteractionAfterSigningNew;
    }

    public boolean isNativeWithdraw() {
        return isNativeWithdraw;
    }

    public boolean isOnSwitch() {
        return onSwitch;
    }

    public boolean isOpenCharacter() {
        return isOpenCharacter;
    }

    public boolean isOpenModuleSplash() {
        return openModuleSplash;
    }

    public boolean isOpenSplash2() {
        return openSplash2;
    }

    public boolean isResNotice() {
        return resNotice;
    }

    public boolean isRewardVideo() {
        return isRewardVideo;
    }

    public boolean isShowFloatPacket() {
        return showFloatPacket;
    }

    public boolean isShowFullScreenInstead() {
        return showFullScreenInstead;
    }

    public boolean isShowInteractionAfterDialogClose() {
        return showInteractionAfterDialogClose;
    }

    public boolean isShowInteractionAfterSplash() {
        return showInteractionAfterSplash;
    }

    public boolean isShowReceivePacketTips() {
        return isShowReceivePacketTips;
    }

    public boolean isSupportAutoSign() {
        return isSupportAutoSign;
    }

    public boolean isSupportWriteCalendar() {
        return supportWriteCalendar;
    }

    public void setAutoPlayVideoTheNextDay(boolean autoPlayVideoTheNextDay) {
        this.autoPlayVideoTheNextDay = autoPlayVideoTheNextDay;
    }

    public void setAutoShowWithdrawDialog(boolean autoShowWithdrawDialog) {
        this.autoShowWithdrawDialog = autoShowWithdrawDialog;
    }

    public void setCalendarDeeplink(String calendarDeeplink) {
        this.calendarDeeplink = calendarDeeplink;
    }

    public void setCarouseEndsShowingAd(boolean carouseEndsShowingAd) {
        this.carouseEndsShowingAd = carouseEndsShowingAd;
    }

    public void setCloseMissionCompleted(boolean closeMissionCompleted) {
        this.closeMissionCompleted = closeMissionCompleted;
    }

    /**
     * Writes the field without this., which works because the parameter name differs from the
     * field name.
     */
    public void setDoubleNewcomerReward(boolean doubleNewcomerReward) {
        isDoubleNewcomerReward = doubleNewcomerReward;
    }

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setFloatEntrance(String floatEntrance) {
        this.floatEntrance = floatEntrance;
    }

    public void setFragmentPackAdCode(String fragmentPackAdCode) {
        this.fragmentPackAdCode = fragmentPackAdCode;
    }

    public void setGdtHideInteractionAfterSigning(boolean gdtHideInteractionAfterSigning) {
        this.gdtHideInteractionAfterSigning = gdtHideInteractionAfterSigning;
    }

    public void setGuide(boolean guide) {
        isGuide = guide;
    }

    public void setHasWalkNotice(boolean hasWalkNotice) {
        this.hasWalkNotice = hasWalkNotice;
    }

    public void setHideInteractionAfterSigning(boolean hideInteractionAfterSigning) {
        this.hideInteractionAfterSigning = hideInteractionAfterSigning;
    }

    public void setHideInteractionAfterSigningNew(boolean hideInteractionAfterSigningNew) {
        this.hideInteractionAfterSigningNew = hideInteractionAfterSigningNew;
    }

    public void setIntervalUploadBatteryStatus(int intervalUploadBatteryStatus) {
        this.intervalUploadBatteryStatus = intervalUploadBatteryStatus;
    }

    /**
     * No range check: a value of 0 or below is stored as given.
     */
    public void setMaxPacketTimes(int maxPacketTimes) {
        this.maxPacketTimes = maxPacketTimes;
    }

    public void setNativeWithdraw(boolean nativeWithdraw) {
        isNativeWithdraw = nativeWithdraw;
    }

    public void setNewcomerAdCode(String newcomerAdCode) {
        this.newcomerAdCode = newcomerAdCode;
    }

    public void setNewcomerAllAdCode(String newcomerAllAdCode) {
        this.newcomerAllAdCode = newcomerAllAdCode;
    }

    public void setOccurrenceOfVideoInterval(String occurrenceOfVideoInterval) {
        this.occurrenceOfVideoInterval = occurrenceOfVideoInterval;
    }

    public void setOnSwitch(boolean onSwitch) {
        this.onSwitch = onSwitch;
    }

    public void setOpenCharacter(boolean openCharacter) {
        isOpenCharacter = openCharacter;
    }

    public void setOpenModuleSplash(boolean openModuleSplash) {
        this.openModuleSplash = openModuleSplash;
    }

    public void setOpenSplash2(boolean openSplash2) {
        this.openSplash2 = openSplash2;
    }

    /**
     * Overwrites the 1800 default with whatever int is passed.
     */
    public void setPullUpInterval(int pullUpInterval) {
        this.pullUpInterval = pullUpInterval;
    }

    public void setPullUpNumber(int pullUpNumber) {
        this.pullUpNumber = pullUpNumber;
    }

    public void setReceivePacketTipsInterval(int receivePacketTipsInterval) {
        this.receivePacketTipsInterval = receivePacketTipsInterval;
    }

    public void setResNotice(boolean resNotice) {
        this.resNotice = resNotice;
    }

    public void setRewardSplashDelayTime(int rewardSplashDelayTime) {
        this.rewardSplashDelayTime = rewardSplashDelayTime;
    }

    public void setRewardVideo(boolean rewardVideo) {
        isRewardVideo = rewardVideo;
    }

    public void setShowFloatPacket(boolean showFloatPacket) {
        this.showFloatPacket = showFloatPacket;
    }

    public void setShowFullScreenInstead(boolean showFullScreenInstead) {
        this.showFullScreenInstead = showFullScreenInstead;
    }

    public void setShowInteractionAfterDialogClose(boolean showInteractionAfterDialogClose) {
        this.showInteractionAfterDialogClose = showInteractionAfterDialogClose;
    }

    public void setShowInteractionAfterSplash(boolean showInteractionAfterSplash) {
        this.showInteractionAfterSplash = showInteractionAfterSplash;
    }

    public void setShowReceivePacketTips(boolean showReceivePacketTips) {
        isShowReceivePacketTips = showReceivePacketTips;
    }

    public void setSpeedUpInterval(int speedUpInterval) {
        this.speedUpInterval = speedUpInterval;
    }

    public void setSplash2Time(int splash2Time) {
        this.splash2Time = splash2Time;
    }

    public void setSupportAutoSign(boolean supportAutoSign) {
        isSupportAutoSign = supportAutoSign;
    }

    public void setSupportWriteCalendar(boolean supportWriteCalendar) {
        this.supportWriteCalendar = supportWriteCalendar;
    }

    /**
     * Any int, including 0 or a negative value, is kept as given.
     */
    public void setTabClickInterval(int tabClickInterval) {
        this.tabClickInterval = tabClickInterval;
    }
}
