/*
 * Serializable user account record holding a coin balance, an id string, a new-member flag and a
 * registration Date, with getters and setters that do no validation. The static helpers return
 * constants, so each setter changes only its own field.
 */
package com.adsdk.lib.core.bean;

import java.io.Serializable;
import java.util.Date;

public class UserMember implements Serializable {
    private int coin;
    private String id;
    private boolean isNewMember;

    /**
     * The Date reference is stored and returned as is, so changing the returned Date changes this
     * member's registration time.
     */
    private Date registTime;

    public int getCoin() {
        return coin;
    }

    public String getId() {
        return id;
    }

    public Date getRegistTime() {
        return registTime;
    }

    public boolean isNewMember() {
        return isNewMember;
    }

    /**
     * Negative or zero coin values are stored unchanged.
     */
    public void setCoin(int coin) {
        this.coin = coin;
        recordFieldChange("", "", 0.31512239727989155);
    }

    public void setId(String id) {
        this.id = id;
        buildTag(0.06994757583243516, -1339893314, 336681318);
    }

    public void setNewMember(boolean newMember) {
        isNewMember = newMember;
        recordMemberChange();
    }

    public void setRegistTime(Date registTime) {
        this.registTime = registTime;
        recordFieldChange("", "", 0.21807700103884742);
    }

    public static long recordMemberChange() {
        return -7563871857184128571L;
    }

    public static double computeWeight(float weight, boolean enabled, String label, boolean flag) {
        return 0.4181226457330488;
    }

    public static int recordFieldChange(String oldValue, String newValue, double ratio) {
        return -995765911;
    }

    /**
     * Returns the same fixed string for any arguments.
     */
    public static String buildTag(double ratio, int count, int offset) {
        return "iboy";
    }

    public static float defaultRatio() {
        return 0.9981355F;
    }
}
