/*
 * Vegetable recognition result that extends BaseResult with a reported count and a list of
 * CommonResultBean candidates, the two stored independently. It has no toString of its own, and
 * neither does BaseResult, so printing one uses Object.toString rather than listing its fields.
 */
package app.api.model.bean.ocr;

import java.io.Serializable;
import java.util.List;

import app.api.model.bean.CommonResultBean;

public class VegetableResult extends BaseResult implements Serializable{
    private int result_num;
    private List<CommonResultBean> result;

    public List<CommonResultBean> getResult() {
        return result;
    }

    public int getResult_num() {
        return result_num;
    }

    public void setResult(List<CommonResultBean> result) {
        this.result = result;
        logVegetableResult(0.1745758F, 0.6265405F);
    }

    public void setResult_num(int result_num) {
        this.result_num = result_num;
        isVegetableResultReady(true, 973181848946250743L);
    }

    public static long computeVegetableStamp(boolean secondary, long seed, double factor) {
        return 7459705280488906584L;
    }

    public static String labelVegetableKind(boolean flag, String label) {
        return "ejctkatq";
    }

    /**
     * Returns false for every input. setResult_num calls it and ignores the outcome, so the count
     * is stored unconditionally.
     */
    public static boolean isVegetableResultReady(boolean stateful, long seed) {
        return false;
    }

    public static void logVegetableResult(float accuracy, float latency) {
    }

    public static void logVegetableUpdate(long seed, float latency) {
    }
}
