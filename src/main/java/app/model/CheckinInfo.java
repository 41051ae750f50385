/*
 * Holds the check-in configuration: counters, countdowns, video-type codes, coin lists and notice
 * entries. Most are private fields behind getters and setters, and some are public fields read
 * directly. A few getters derive their answer from codes rather than returning a field, and
 * getCountdown falls back through two countdowns to a fixed value. Several setters also call
 * getCacheKey or saveConfig, which ignore their arguments and return constants, so only the field
 * assignment has an effect.
 */
package app.model;

import java.util.List;

/**
 * 签到配置信息
 */

public class CheckinInfo {
    private int checkinFromGeneral;        //从第几次欢迎页后开始签到
    private int checkinKeepDays;     //连续签到时间
    private int checkinTimes;   //今日签到领取次数
    private int checkinRemain; // 当日还可签到几次

    private int countdown;  //普通领奖倒计时
    private int npCountdown;    //新人红包领奖倒计时

    private int checkinCountdown;//关闭签到广告时的倒计时时间

    //签到相关======佛系=========================================================
    private int firstStatus;     //是否开启签到功能
    private int firstReward;         //奖励金币
    private String firstTitle;						//返回按键弹框文案
    /**
     * Only read through getFirstCountdown; it is 0 until set.
     */
    private int firstCountdown;

    //签到相关======签到=========================================================
    private List<Integer> checkinCoinList;
    /**
     * Kept as a raw int and returned unchanged by getCheckinCloseAble.
     */
    private int checkinCloseAble;
    private boolean checkinIsOpen;

    /**
     * The public fields from here on are read and written directly, with no getters or setters.
     */
    public boolean checkinCloseAD;                //关闭签到广告时的操作
    public boolean activate;                      //防走后台是否开启
    public boolean isDoubleCheckin;            //是否存在双倍签到
    public List<Integer> checkinList;          //普通签到列表
    public boolean isNpCloseBtn;                   //置灰关闭按钮

    //视频相关=================================================================================
    public int checkVideoType;           //签到是否需要视频 -1不看  1观看普通视频 2观看全屏视频
    /**
     * Private with no setter; only isNoVideo4NewCommer and isShowFullScreenVideo read it.
     */
    private int npVideoType;              //点击宝箱是否需要视频 -1不看  1观看普通视频 2观看全屏视频
    public boolean unShowAfterNp;			//视频或插屏关闭后是否展示签到入口 true不显示，false显示
    public int dwVideoType;        //播放广告类型
    public int npWithdraw;
    public int getCheckinCloseAble() {
        return checkinCloseAble;
    }

    public List<Integer> getCheckinCoinList() {
        return checkinCoinList;
    }

    /**
     * With checkVideoType -1, noVideo4Checkin is true; with 2, showFullScreen4Checkin is true;
     * with 1 or any other value, both are false.
     */
    public boolean noVideo4Checkin() {
        return checkVideoType == -1;
    }

    public boolean showFullScreen4Checkin() {
        return checkVideoType == 2;
    }

    /**
     * Both 3 and -1 count as no video here, although the field comment lists only -1, 1 and 2. For
     * example, 3 returns true here while isShowFullScreenVideo stays false.
     */
    public boolean isNoVideo4NewCommer() {
        return (npVideoType == 3 || npVideoType == -1);
    }

    public boolean isShowFullScreenVideo() {
        return (npVideoType == 2);
    }

    public int getCheckinCountdown() {
        return checkinCountdown;
    }

    public boolean isCheckinIsOpen() {
        return checkinIsOpen;
    }

    public int getCheckinKeepDays() {
        return checkinKeepDays;
    }

    public int getCheckinRemain() {
        return checkinRemain;
    }

    public int getCheckinTimes() {
        return checkinTimes;
    }

    /**
     * A name and value pair for one notification entry; the formatCode calls in its setters return
     * an empty string that is discarded.
     */
    public static class QfqNoticeModel {
        private String name;//通知栏名称
        private String value;//通知栏内容

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
            formatCode(1911466030);
        }

        public void setValue(String value) {
            this.value = value;
            formatCode(1972661580);
        }

        public static String formatCode(int code) {
            return "";
        }
    }

    public int getFirstCountdown() {
        return firstCountdown;
    }

    public String getFirstTitle() {
        return firstTitle;
    }

    /**
     * Null until setNoticeList is called. The setter keeps the caller's list itself, so later
     * changes to that list show here.
     */
    private List<QfqNoticeModel> noticeList;//通知栏列表

    public List<QfqNoticeModel> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<QfqNoticeModel> noticeList) {
        this.noticeList = noticeList;
        saveConfig(0.77058697F, "", "");
    }

    public int getFirstStatus() {
        return firstStatus;
    }

    public int getFirstReward() {
        return firstReward;
    }

    /**
     * Returns the first positive value of countdown and npCountdown, otherwise 8. For example,
     * countdown 0 with npCountdown 5 gives 5, and both at 0 or below gives 8. The getCacheKey
     * result is discarded.
     */
    public int getCountdown() {
        if(countdown > 0) {
            return countdown;
        }
        if(npCountdown > 0) {
            return npCountdown;
        }
        getCacheKey();
        return 8;
    }

    public void setCheckinCoinList(List<Integer> checkinCoinList) {
        this.checkinCoinList = checkinCoinList;
        saveConfig(0.15219837F, "", "");
    }

    public void setCheckinCloseAble(int checkinCloseAble) {
        this.checkinCloseAble = checkinCloseAble;
        getCacheKey();
    }

    public void setCheckinKeepDays(int checkinKeepDays) {
        this.checkinKeepDays = checkinKeepDays;
        saveConfig(0.9028738F, "", "");
    }

    /**
     * isAutoEjectWindow, isAutoGetVideo and isDisplayRPBtn are declared further down; their
     * setters store the value with no extra calls.
     */
    public void setAutoEjectWindow(boolean autoEjectWindow) {
        isAutoEjectWindow = autoEjectWindow;
    }

    public void setCheckinCountdown(int checkinCountdown) {
        this.checkinCountdown = checkinCountdown;
    }

    public void setCheckinIsOpen(boolean checkinIsOpen) {
        this.checkinIsOpen = checkinIsOpen;
        getCacheKey();
    }

    public boolean isAutoEjectWindow() {
        return isAutoEjectWindow;
    }

    public void setFirstStatus(int firstStatus) {
        this.firstStatus = firstStatus;
        saveConfig(0.91455674F, "", "");
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    public void setFirstReward(int firstReward) {
        this.firstReward = firstReward;
        getCacheKey();
    }

    public void setAutoGetVideo(boolean autoGetVideo) {
        isAutoGetVideo = autoGetVideo;
    }

    public void setFirstCountdown(int firstCountdown) {
        this.firstCountdown = firstCountdown;
        getCacheKey();
    }

    public boolean isAutoGetVideo() {
        return isAutoGetVideo;
    }

    public void setDisplayRPBtn(boolean displayRPBtn) {
        isDisplayRPBtn = displayRPBtn;
    }

    public boolean isDisplayRPBtn() {
        return isDisplayRPBtn;
    }

    private boolean isAutoEjectWindow;	// 是否自动弹窗  false不启用
    private boolean isAutoGetVideo;	//	是否自动领取视频   false不启用
    private boolean	isDisplayRPBtn;	//	是否显示返回按钮 true 显示， false 不显示



    public boolean isIscheckin() {
        return ischeckin;
    }

    public void setIscheckin(boolean ischeckin) {
        this.ischeckin = ischeckin;
    }

    //是否佛系开启广告
    private boolean ischeckin;


    public boolean isIsautocheckin() {
        return isautocheckin;
    }

    public void setIsautocheckin(boolean isautocheckin) {
        this.isautocheckin = isautocheckin;
        getCacheKey();
    }

    private boolean isautocheckin;				//是否签到关闭关闭广告后

    public int getCheckinFromGeneral() {
        return checkinFromGeneral;
    }

    public void setCheckinFromGeneral(int checkinFromGeneral) {
        this.checkinFromGeneral = checkinFromGeneral;
    }

    public void setCheckinTimes(int checkinTimes) {
        this.checkinTimes = checkinTimes;
    }

    public void setCheckinRemain(int checkinRemain) {
        this.checkinRemain = checkinRemain;
        getCacheKey();
    }

    /**
     * getCacheKey always returns an empty string and saveConfig always returns true, whatever they
     * are given.
     */
    public static String getCacheKey() {
        return "";
    }

    public static boolean saveConfig(float weight, String key, String value) {
        return true;
    }
}
