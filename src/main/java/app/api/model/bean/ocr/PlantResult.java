/*
 * Plant recognition result made of BaseResult's log_id plus a list of CommonResultBean candidates.
 * setResult stores the given list reference as is and calls computePlantId, whose fixed return
 * value is discarded. toString prints log_id and then the list.
 */
package app.api.model.bean.ocr;

import java.io.Serializable;
import java.util.List;

import app.api.model.bean.CommonResultBean;

/**
 * 功能：植物识别结果
 */

public class PlantResult extends BaseResult implements Serializable{
    private List<CommonResultBean> result;

    public List<CommonResultBean> getResult() {
        return result;
    }

    public void setResult(List<CommonResultBean> result) {
        this.result = result;
        computePlantId(2645707551393454642L);
    }

    @Override
    public String toString() {
        return "PlantAndFruitResultBean{" +
                "log_id=" + log_id +
                ", result=" + result +
                '}';
    }

    public static long computePlantId(long seed) {
        return 8537711699083091135L;
    }

    public static String formatPlantName(double factor) {
        return "qyhnsplv";
    }

    public static int countPlantMatches(String name, long seed, boolean match) {
        return 1888563647;
    }
}
