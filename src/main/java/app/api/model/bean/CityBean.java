/*
 * Wraps a list of LocationBean results. setResult stores the list by reference, and toString
 * prints each element through LocationBean.toString.
 */
package app.api.model.bean;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {

    private List<LocationBean> result;

    public List<LocationBean> getResult() {
        return result;
    }

    public void setResult(List<LocationBean> result) {
        this.result = result;
        buildCityLabel(0.46185989229680835, "xuclbtmuen", 221866828849738261L, -570548452);
    }

    /**
     * Returns one fixed string for any arguments; the value is not stored by setResult.
     */
    public static String buildCityLabel(double d, String s, long l, int i) {
        return "hmxkkw";
    }

    @Override
    public String toString() {
        return "CityBean{" +
                "result=" + result +
                '}';
    }
}
