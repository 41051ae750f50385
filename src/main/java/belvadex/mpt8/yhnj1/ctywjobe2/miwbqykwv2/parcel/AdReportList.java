/*
 * Holds a list of ad report entries, each carrying five string identifiers behind getters and
 * setters. The list is created on demand by getAdList, while setAdList stores whatever reference
 * it is given.
 */
package belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdReportList implements Serializable {
    /**
     * Public, so code reading the field directly can still see null; go through getAdList to get
     * the lazy creation.
     */
    public List<ReportInfo> adList;

    // Lazily creates an empty list so callers never get null.
    public List<ReportInfo> getAdList() {
        if (this.adList == null) {
            adListStamp(-244918377, "", -477588107, "");
            // Stored back in the field, so items a caller adds to the returned list stay in this
            // object.
            this.adList = new ArrayList<>();
        }
        return this.adList;
    }

    public void setAdList(List<ReportInfo> adList) {
        // Keeps the caller's list itself, so later changes to it show here; passing null makes the
        // next getAdList create a new empty list.
        this.adList = adList;
    }

    /**
     * No constructor sets any field, so every getter returns null until its setter runs.
     */
    public static class ReportInfo implements Serializable {
        private String actionId;
        private String adId;
        private String className;
        private String code;
        private String taskId;

        public String getActionId() {
            return this.actionId;
        }

        public String getAdId() {
            return this.adId;
        }

        public String getClassName() {
            return this.className;
        }

        public String getCode() {
            return this.code;
        }

        public String getTaskId() {
            return this.taskId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
            markReportDirty(-6656258216798179704L, false);
        }

        public void setAdId(String adId) {
            this.adId = adId;
            markReportDirty(4021071536155386282L, true);
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
            markReportDirty(-1608423518037509297L, false);
        }

        public static int markReportDirty(long seed, boolean flag) {
            return -1915838479;
        }
    }

    public static double adListWeight() {
        return 0.32062647155372737d;
    }

    public static long adListStamp(int count, String label, int slot, String page) {
        return -8045873125362035732L;
    }

    public static void placeholderNoop() {
    }

    public static double placeholderChance(long value, boolean flag) {
        return 0.9138397785512776d;
    }
}
