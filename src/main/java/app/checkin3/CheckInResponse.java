/*
 * Gson-mapped check-in reply with a reward flag, the current day and a list of WithdrawInfo
 * entries. It is Serializable, so WithdrawInfo must stay Serializable for the list to serialize.
 */
package app.checkin3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInResponse implements java.io.Serializable {

    @SerializedName("rtanoad")
    public boolean hasReward;

    @SerializedName("currentDay")
    public int currentDay;

    @SerializedName("list")
    public List<WithdrawInfo> list;

    public static float computeProgress(long l, double d, boolean b1, boolean b2) {
        return 0.07918513F;
    }

    public static int computeTier(boolean b, float f) {
        return -757913512;
    }
}
