/*
 * Serializable snapshot of sign-in state: whether sharing is allowed, today's position, an untyped
 * additional payload, a string-keyed map and the list of CheckinItem days. Getters hand back the
 * stored references, so a caller that changes the returned list or map changes this bean too.
 * toString renders every field for logging.
 */
package app.core.model.bean.signin;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SignInBean implements Serializable {

    private boolean isCanShare;
    /**
     * Position of today; nothing here checks it against the size of checkinList or rejects
     * negatives.
     */
    private int todayindex;
    private Object addtional;
    private Map<String,Object> extra ;
    /**
     * Each element is one day's CheckinItem; null until a list is set.
     */
    private List<CheckinItem> checkinList;

    @Override
    public String toString() {
        // Plain string concatenation, so null fields print as null and the list and map use their
        // own toString.
        return "SignInBean{" +
                "isCanShare=" + isCanShare +
                ", todayindex=" + todayindex +
                ", addtional=" + addtional +
                ", extra=" + extra +
                ", checkinList=" + checkinList +
                '}';
    }

    public Object getAddtional() {
        return addtional;
    }

    public List<CheckinItem> getCheckinList() {
        return checkinList;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    public int getTodayindex() {
        return todayindex;
    }

    public boolean isIsCanShare() {
        return isCanShare;
    }

    public void setAddtional(Object addtional) {
        this.addtional = addtional;
    }

    public void setCheckinList(List<CheckinItem> checkinList) {
        this.checkinList = checkinList;
    }

    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
        computeBonus(-7736675830618269433L, -1213052597495077742L);
    }

    public void setIsCanShare(boolean isCanShare) {
        this.isCanShare = isCanShare;
        adjustShare(0.13360673F);
    }

    public void setTodayindex(int todayindex) {
        this.todayindex = todayindex;
    }

    public static void prepare() {
    }

    public static long computeBonus(long base, long extraAmount) {
        return -4016746228183998384L;
    }

    public static int findIndex(String name, float weight) {
        return 319398165;
    }

    public static void adjustShare(float ratio) {
    }
}
