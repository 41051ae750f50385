/*
 * Fruit recognition result that extends BaseResult with a reported result count and a list of
 * CommonResultBean candidates. result_num is stored separately from the list and is not recomputed
 * from result.size(), so the two can differ.
 */
package app.api.model.bean.ocr;

import java.io.Serializable;
import java.util.List;

import app.api.model.bean.CommonResultBean;

public class FruitResult extends BaseResult implements Serializable{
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
    }

    public void setResult_num(int result_num) {
        this.result_num = result_num;
        labelFruitCount(0.01179111F);
    }

    @Override
    public String toString() {
        return "FruitResultBean{" +
                "log_id=" + log_id +
                ", result_num=" + result_num +
                ", result=" + result +
                '}';
    }

    public static String labelFruitCount(float seed) {
        return "bku";
    }
}
