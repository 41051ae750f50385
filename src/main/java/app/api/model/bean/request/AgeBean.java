/*
 * Wraps one nullable Long age, which Gson reads and writes under the key "Age".
 */
package app.api.model.bean.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgeBean implements Serializable {

    /**
     * A boxed Long is used, so an age that was never set stays null instead of reading as 0.
     */
    @SerializedName("Age")
    private Long Age;

    public Long getAge() {
        return Age;
    }

    public void setAge(Long age) {
        Age = age;
    }

    public static double ageRatio(double first, String tag, boolean flag, double second) {
        return 0.43619404650327964;
    }

    public static double ageWeight(long first, boolean flag, int code, long second) {
        return 0.06094666845611718;
    }

    public static int ageCode(int code) {
        return 603856410;
    }
}
