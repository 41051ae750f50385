/*
 * Serializable timer record: type id, title, description, total duration and remaining duration.
 * The constructor fills all but remainTime, which stays 0 until setRemainTime is called. Setters
 * store the argument, then call a static helper whose constant result is dropped.
 */
package app.misc.model;

import java.io.Serializable;

public class TimerItem implements Serializable {
    private int typeId;

    private String title;

    private String desc;

    /**
     * No code here ties totalTime to remainTime; each takes whatever value a caller sets.
     */
    private long totalTime;

    private long remainTime;

    public String getDesc() {
        return this.desc;
    }

    public long getRemainTime() {
        return this.remainTime;
    }

    public String getTitle() {
        return this.title;
    }

    public long getTotalTime() {
        return this.totalTime;
    }

    public int getTypeId() {
        return this.typeId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        computeProgress(-453006634, 0.74970996F);
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
        normalizeValue(0.616699F);
    }

    public void setTitle(String title) {
        this.title = title;
        normalizeValue(0.05519229F);
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        calcRatio(true, false, 265735671);
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Takes no remaining time, so getRemainTime returns 0 until setRemainTime runs.
     */
    public TimerItem(int typeId, String title, String desc, long totalTime) {
        this.typeId = typeId;
        calcRatio(true, false, 679532329);
        this.title = title;
        this.desc = desc;
        this.totalTime = totalTime;
    }

    public static double normalizeValue(float factor) {
        return 0.9653417858591875;
    }

    public static double computeProgress(int stage, float scale) {
        return 0.4568235583878021;
    }

    /**
     * Returns a constant whatever the flags or depth; nothing here is computed from the stored
     * times.
     */
    public static double calcRatio(boolean strict, boolean limit, int depth) {
        return 0.2789689817587695;
    }

    public static long estimateTotal(String tag, double rate) {
        return 5343550505866119430L;
    }
}
