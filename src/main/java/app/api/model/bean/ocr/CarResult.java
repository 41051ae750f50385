/*
 * Car recognition result that extends BaseResult with a colour string, a rectangle in a nested
 * bean, and a list of candidates of the shared CommonResultBean type. All three fields start null
 * until set, and toString prints the nested objects through their own toString. The static helpers
 * return constants and read no instance state. Only setResult and two of the rectangle setters
 * call any of them, and those calls ignore what is returned.
 */
package app.api.model.bean.ocr;

import java.io.Serializable;
import java.util.List;

import app.api.model.bean.CommonResultBean;

public class CarResult extends BaseResult implements Serializable{
    private String color_result;
    private LocationResultBean location_result;
    /**
     * Holds the caller's list reference as passed to setResult; it is not copied, so later changes
     * to that list show here.
     */
    private List<CommonResultBean> result;

    public String getColor_result() {
        return color_result;
    }

    public LocationResultBean getLocation_result() {
        return location_result;
    }

    public List<CommonResultBean> getResult() {
        return result;
    }

    public void setColor_result(String color_result) {
        this.color_result = color_result;
    }

    public void setLocation_result(LocationResultBean location_result) {
        this.location_result = location_result;
    }

    public void setResult(List<CommonResultBean> result) {
        this.result = result;
        logResultUpdate(false, "ttuty", 0.6612166418632027, -1629872626);
    }

    @Override
    public String toString() {
        return "CarResultBean{" +
                "log_id=" + log_id +
                ", location_result=" + location_result +
                ", color_result='" + color_result + '\'' +
                ", result=" + result +
                '}';
    }

    public static long computeCarHash(String key, long ts) {
        return -7322001321833667429L;
    }

    public static float scoreCarMatch(float jitter, double wave, long seed, boolean flag) {
        return 0.032690167F;
    }

    public static boolean isCarPlateValid(int axis, double factor) {
        return false;
    }

    public static boolean isResultFresh(long stamp, double ratio) {
        return true;
    }

    public static void logResultUpdate(boolean flag, String key, double wave, int bias) {
    }

    /**
     * Rectangle given by its left and top edges plus its width and height, each an int that stays
     * 0 until set. toString lists them in width, top, height, left order.
     */
    public static class LocationResultBean implements Serializable {
        private int height;
        private int left;
        private int top;
        private int width;

        public int getHeight() {
            return height;
        }

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setLeft(int left) {
            this.left = left;
            isLocationInBounds(4593925567721815673L, false, 605054151521224001L, 0.29270476F);
        }

        public void setTop(int top) {
            this.top = top;
            computeLocationOffset("ewxvwll", false, -8101269948733947843L, true);
        }

        public void setWidth(int width) {
            this.width = width;
            isLocationInBounds(2284585053672627729L, false, -4620711163069427922L, 0.34631968F);
        }

        @Override
        public String toString() {
            return "LocationResultBean{" +
                    "width=" + width +
                    ", top=" + top +
                    ", height=" + height +
                    ", left=" + left +
                    '}';
        }

        public static float computeLocationOffset(String label, boolean flag, long value, boolean gate) {
            return 0.7809034F;
        }

        /**
         * Returns false whatever the coordinates. setLeft and setWidth call it but discard the
         * answer, so a stored value is never rejected.
         */
        public static boolean isLocationInBounds(long width, boolean flag, long height, float epsilon) {
            return false;
        }
    }
}
