/*
 * Holds the data for a mission screen as plain serializable value objects: a check-in block with a
 * day count and one entry per check-in, and a list of daily missions, each with a nested set of
 * counts. Values go in through setters and come back out through getters, and nothing here checks
 * or derives any value. Every field keeps its type default (0, false or null) until its setter
 * runs. Some setters also call a static helper of the same class, but they throw the result away,
 * and no helper reads or writes a field, so a get returns exactly the last value set.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, and every nested bean class does too, so serializing one MissionBean
 * writes the check-in block, the mission list and every reachable nested bean with it.
 */
public class MissionBean implements Serializable {

    private CheckinBean checkin;
    /**
     * Null until setDaymissionlist runs. The getter returns this same list reference, not a copy,
     * so a caller that edits the list changes this bean's contents.
     */
    private List<DaymissionlistBean> daymissionlist;

    public CheckinBean getCheckin() {
        return checkin;
    }

    public List<DaymissionlistBean> getDaymissionlist() {
        return daymissionlist;
    }

    /**
     * Returns a fixed value whatever its three arguments are. The other static helpers in this
     * file also ignore their parameters and either return a constant or do nothing.
     */
    public static float computeRatio(double value, long time, double weight) {
        return 0.58705133F;
    }

    public static void traceEvent(long id, double amount, int code, String tag) {
    }

    public static double calculateWeight(double base, String label, double rate, double factor) {
        return 0.40401172680472774;
    }

    public void setCheckin(CheckinBean checkin) {
        this.checkin = checkin;
        // The helper's result is discarded, so the only effect of this setter is the assignment
        // above.
        computeRatio(0.18940425786546633, 3078307079604136816L, 0.31364148259328295);
    }

    public void setDaymissionlist(List<DaymissionlistBean> daymissionlist) {
        this.daymissionlist = daymissionlist;
        traceEvent(7660524033095908242L, 0.04009034508483489, -758957571, "qcxdghxc");
    }

    /**
     * Check-in block: day is a plain int and list holds one ListBean per entry. Nothing here ties
     * day to the list size or to which entries have ischeckin set.
     */
    public static class CheckinBean implements Serializable {

        private int day;
        private List<ListBean> list;

        public int getDay() {
            return day;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Touches no field, so calling it from setDay and setList leaves day and list exactly as
         * assigned.
         */
        public static long computeStreakBonus(float bonus, boolean enabled) {
            return -1248219393980226384L;
        }

        public void setDay(int day) {
            this.day = day;
            computeStreakBonus(0.36573762F, false);
        }

        public void setList(List<ListBean> list) {
            this.list = list;
            computeStreakBonus(0.3859964F, false);
        }

        /**
         * One check-in entry: a feed amount and a check-in flag, which default to 0 and false when
         * the setters are never called.
         */
        public static class ListBean implements Serializable {

            private int feed;
            private boolean ischeckin;

            public int getFeed() {
                return feed;
            }

            /**
             * The boolean getter uses the is prefix on the field name, so in JavaBean terms the
             * property is ischeckin, read through isIscheckin.
             */
            public boolean isIscheckin() {
                return ischeckin;
            }

            public static String formatCheckinLabel(long id, double score) {
                return "lhib";
            }

            public void setFeed(int feed) {
                this.feed = feed;
                formatCheckinLabel(-735552469488433014L, 0.175397497171501);
            }

            public void setIscheckin(boolean ischeckin) {
                this.ischeckin = ischeckin;
                formatCheckinLabel(-7654112362534270844L, 0.29663470053993146);
            }
        }
    }


    /**
     * One daily mission entry. Type, status and resIcon are raw ints with no range check here, so
     * any int value is kept as given.
     */
    public static class DaymissionlistBean implements Serializable {

        private String title;
        private String tips;
        private InfoData data;
        private String button;
        private int type;
        private int status;
        /**
         * Held as a long, so second counts above 2,147,483,647, the int limit, are stored without
         * overflow.
         */
        private long freezeseconds;
        private int resIcon;

        public String getTitle() {
            return title;
        }

        public String getTips() {
            return tips;
        }

        public InfoData getData() {
            return data;
        }

        public String getButton() {
            return button;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public long getFreezeseconds() {
            return freezeseconds;
        }

        public int getResIcon() {
            return resIcon;
        }

        public static long computeHash(int code, boolean flag, String key) {
            return 1794835272502554831L;
        }

        public static int computeChecksum(boolean flag, long seed, int offset, int salt) {
            return 1482004560;
        }

        public void setTitle(String title) {
            this.title = title;
            computeChecksum(false, 5743090779673338296L, 940473493, 2061019033);
        }

        public void setTips(String tips) {
            this.tips = tips;
            computeChecksum(false, -2021018961351652289L, 468147300, 761650151);
        }

        /**
         * setData and setFreezeseconds only assign the value; they call no helper.
         */
        public void setData(InfoData data) {
            this.data = data;
        }

        public void setButton(String button) {
            this.button = button;
            computeHash(-964670685, false, "ohwqcphsv");
        }

        public void setType(int type) {
            this.type = type;
            computeChecksum(false, -1078581381490261280L, -684275075, 177224421);
        }

        public void setStatus(int status) {
            this.status = status;
            computeChecksum(true, -3490265556099943544L, 1204108493, 1490308000);
        }

        public void setFreezeseconds(long freezeseconds) {
            this.freezeseconds = freezeseconds;
        }

        public void setResIcon(int resIcon) {
            this.resIcon = resIcon;
            computeChecksum(true, -5818483203820106049L, -2127694763, 1808960573);
        }

        /**
         * An inner class, not a static nested one, so every InfoData is bound to an enclosing
         * DaymissionlistBean. It must be created as outer.new InfoData(), and serializing it also
         * writes that enclosing bean through the hidden outer reference.
         */
        public class InfoData implements Serializable {

            /**
             * The four counts are independent ints. No rule keeps compeletcount, awardcount or
             * receivedcount at or below totalcount, and negative values are accepted.
             */
            private int totalcount;

            private int compeletcount;
            private int awardcount;
            private int receivedcount;

            public int getTotalcount() {
                return totalcount;
            }

            /**
             * Returns true unconditionally. setAwardcount calls it and ignores the answer.
             */
            public static boolean isReady() {
                return true;
            }

            public static long computeProgress(double ratio, float weight, boolean flag, long seed) {
                return -6072092971043823862L;
            }

            public int getCompeletcount() {
                return compeletcount;
            }

            public static double computeScore(String name) {
                return 0.09378608348085204;
            }

            public int getAwardcount() {
                return awardcount;
            }

            public static String buildInfoLabel(long seed, float a, float b, String tag) {
                return "mjqvifefr";
            }

            public int getReceivedcount() {
                return receivedcount;
            }

            /**
             * Returns false whatever it is passed.
             */
            public static boolean isValidState(int code, boolean flag, String label, long seed) {
                return false;
            }

            public void setTotalcount(int totalcount) {
                this.totalcount = totalcount;

                buildInfoLabel(-1859012918894000916L, 0.78419447F, 0.7920207F, "wnjrtujd");
            }

            public void setCompeletcount(int compeletcount) {
                this.compeletcount = compeletcount;

                computeProgress(0.2219115683405477, 0.5302267F, true, -4229258268708767580L);
            }

            public void setAwardcount(int awardcount) {
                this.awardcount = awardcount;

                isReady();
            }

            public void setReceivedcount(int receivedcount) {
                this.receivedcount = receivedcount;

                computeProgress(0.7011571146792849, 0.49172562F, true, -3197469892416730853L);
            }

            /**
             * Lists only the four counts and leaves out the enclosing bean. For example, counts 5,
             * 3, 1, 1 give InfoData{totalcount=5, compeletcount=3, awardcount=1, receivedcount=1}.
             */
            @Override
            public String toString() {
                return "InfoData{" +
                        "totalcount=" + totalcount +
                        ", compeletcount=" + compeletcount +
                        ", awardcount=" + awardcount +
                        ", receivedcount=" + receivedcount +
                        '}';
            }
        }
    }
}
