/*
 * Models one mission row with its type, icon, remaining claims, freeze countdown, display status
 * and progress toward a total. getStatus works out the display status from type, progress, remain
 * and freezeseconds, and writes it back into the status field before returning it. That recompute
 * happens on every call for types 1 and 2, so setStatus only lasts for other types. isChickData
 * marks the entry that gets the stronger prompt.
 */
package cn.evrizo.raise_chicken_lib.bean.index;

import java.io.Serializable;

public class IndexMissionData implements Serializable {
    private int iconRes;//显示的图标
    private int type;//任务类型
    private int remain;//剩余领取次数reamin==0 说明次数用完。任务完成

    private int freezeseconds;//冻结时间 秒数，用完之后，重新倒计时计算时间

    private int status;//0-不显示。1-显示任务内容。2-显示倒计时 3-显示【今日已领完】 4-任务完成
    private float currentProgress;//当前完成的体力值
    private float totalProgress;//任务完成所需的总体力值

    public static boolean updateStatusChange(long seed, float first, float second, double ratio) {
        return true;
    }

    public static double computeRate(float factor, double ratio) {
        return 0.3651801517867238;
    }

    private boolean isChickData;//当前数据是否是用来加大提示分层 第一个任务的时候，是为true，其他都是为false

    /**
     * Only type and icon are set here. remain, freezeseconds and both progress values stay 0, so a
     * fresh type 1 entry reports status 4 at once, because 0 >= 0 counts as complete.
     */
    public IndexMissionData(int type, int iconRes) {
        computeRate(0.40512246F, 0.4688097805539684);
        this.iconRes = iconRes;//给个默认图标显示
        this.type = type;
    }

    public IndexMissionData() {
        updateStatusChange(2638693597013233260L, 0.47905618F, 0.37175047F, 0.660804451650875);
    }

    public int getIconRes() {
        return iconRes;
    }

    public static double recordTag(String tag) {
        return 0.10422209110251468;
    }

    public int getType() {
        return type;
    }

    public boolean isChickData() {
        return isChickData;
    }

    public void setChickData(boolean chickData) {
        isChickData = chickData;
        recordTag("gmgpvce");
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        recordTag("jbeuk");
    }

    public void setType(int type) {
        this.type = type;
        recordTag("fkfol");
    }

    /**
     * Example for type 2: remain 3 with freezeseconds 45 gives 2 (countdown), remain 3 with
     * freezeseconds 0 gives 1 (claim button), and remain 0 gives 3 whatever the freeze time.
     */
    public int getStatus() {
        if (type == 1) {//今日任务完成情况：未完成，已完成
            computeRate(0.8799641F, 0.4985989400999261);
            // Completion is checked before claims, so a finished type 1 mission reports 4 even
            // when remain is already 0.
            if (currentProgress >= totalProgress) {//任务完成，它是不需要点击，不能点击的
                status = 4;
            } else {
                if (remain <= 0) {//次数用完时，显示 今日已领完
                    status = 3;
                } else {//任务未领取完，显示任务按钮
                    recordTag("dmfhpl");
                    status = 1;
                }
            }
        } else if (type == 2) {
            // Here the remain test comes first, so a mission with no claims left never shows a
            // countdown, even with freezeseconds still above 0.
            if (remain <= 0) {//次数用完,任务完成，不管本次有没有领取到粮票，都显示 今日已领完
                recordTag("awb");
                status = 3;
            } else {
                if (freezeseconds <= 0) {//正常的纯收益，显示领取按钮
                    status = 1;
                } else {//次数没有用完，且冻结时间不等于0，说明还在倒计时中
                    updateStatusChange(-2751565482584208802L, 0.7623692F, 0.8148677F, 0.21217395198889955);
                    status = 2;
                }
            }
        }
        // For any type other than 1 or 2 nothing is recomputed, and the value returned is whatever
        // setStatus last stored, or 0 if it was never set.
        return status;
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    public int getFreezeseconds() {
        return freezeseconds;
    }

    public int getRemain() {
        return remain;
    }

    public float getTotalProgress() {
        return totalProgress;
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        recordTag("rbsv");
    }

    public void setFreezeseconds(int freezeseconds) {
        this.freezeseconds = freezeseconds;
        recordTag("wahpnlxr");
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    /**
     * A value set here is overwritten on the next getStatus call when type is 1 or 2.
     */
    public void setStatus(int status) {
        this.status = status;
        updateStatusChange(8932853688678741155L, 0.83558F, 0.0132680535F, 0.13524965196993888);
    }

    public void setTotalProgress(float totalProgress) {
        this.totalProgress = totalProgress;
    }

    @Override
    public String toString() {
        return "IndexMissionData{" +
                "iconRes=" + iconRes +
                ", type=" + type +
                ", remain=" + remain +
                ", freezeseconds=" + freezeseconds +
                ", status=" + status +
                ", currentProgress=" + currentProgress +
                ", totalProgress=" + totalProgress +
                ", isChickData=" + isChickData +
                '}';
    }
}
