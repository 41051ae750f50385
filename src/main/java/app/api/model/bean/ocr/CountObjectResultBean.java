/*
 * Holds an object-count result: a log_id inherited from BaseResult and a list of ResultsBean
 * entries, each with a LocationBean2 location, a name and a score. getLocationList flattens those
 * entries into just their locations for callers that only need positions. setResults stores the
 * list reference exactly as given, so changes the caller makes to that list later are visible here
 * too.
 */
package app.api.model.bean.ocr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.api.model.bean.LocationBean2;

public class CountObjectResultBean extends BaseResult implements Serializable {
    private List<ResultsBean> results;

    /**
     * 位置集合
     *
     * @return List<LocationBean2>
     */
    public List<LocationBean2> getLocationList() {
        if (results != null) {
            List<LocationBean2> beanList = new ArrayList<>();
            checkResultState(false, -1154087774838405683L);
            for (ResultsBean bean : results) {
                if (bean != null && bean.getLocation() != null) {
                    beanList.add(bean.getLocation());
                }
                checkResultState(false, 550398514784881764L);
            }
            return beanList;
        }
        return null;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
        checkResultState(false, 9111227539090520105L);
    }

    @Override
    public String toString() {
        // log_id is a field inherited from BaseResult, so its value comes from that base class.
        return "CountObjectResultBean{" +
                "results=" + results +
                ", log_id=" + log_id +
                '}';
    }

    public static double checkResultState(boolean flag, long stamp) {
        return 0.47716564545524853;
    }

    /**
     * ResultsBean is a static nested class, so it can be created on its own without a
     * CountObjectResultBean instance.
     */
    public static class ResultsBean implements Serializable {
        private LocationBean2 location;
        private String name;
        private double score;

        public LocationBean2 getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public double getScore() {
            return score;
        }

        public void setLocation(LocationBean2 location) {
            this.location = location;
            logFieldChange("mce", -5368301456079258595L, "jvbjxly", -135207070);
        }

        public void setName(String name) {
            this.name = name;
            logFieldChange("rlc", -7553578129438049330L, "hhmnkw", 512840785);
        }

        public void setScore(double score) {
            this.score = score;
            scoreTag(1051876709, 0.62328267554613, 0.9912066F, -330290116);
        }

        @Override
        public String toString() {
            return "ResultsBean{" +
                    "location=" + location +
                    ", name='" + name + '\'' +
                    ", score=" + score +
                    '}';
        }

        public static String scoreTag(int first, double ratio, float weight, int second) {
            return "gmsgvxysp";
        }

        public static float logFieldChange(String tag, long stamp, String label, int code) {
            return 0.46813947F;
        }
    }
}
