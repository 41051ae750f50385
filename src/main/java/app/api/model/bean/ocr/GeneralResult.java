/*
 * General recognition response holding a reported count plus a list of GeneralData candidates,
 * with the first list element treated as the best match. getMaxData, setCuriousIndex and
 * setOriginFilePath act only on that element, and each skips its work when the list is null or
 * empty. The two setters therefore must run after setResult, or their values are lost.
 */
package app.api.model.bean.ocr;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class GeneralResult extends BaseResult implements Serializable{
    private int result_num;
    private List<GeneralData> result;

    /**
     * Uses list order rather than comparing scores: with scores [0.4, 0.9] it still returns the
     * 0.4 entry. Returns null for a null or empty list.
     */
    public GeneralData getMaxData(){
        GeneralData data = null;
        if(result != null && result.size() > 0){
            computeResultStamp(0.82082915F, 0.39951423666691877, 0.9246806F);
            data = result.get(0);
        }
        return data;
    }

    public List<GeneralData> getResult() {
        return result;
    }

    public int getResult_num() {
        return result_num;
    }

    public void setCuriousIndex(double index) {
        if(result != null && result.size() > 0){
            computeResultStamp(0.33692873F, 0.16067800535971422, 0.88001245F);
            GeneralData data = result.get(0);
            if(data != null){
                data.setCuriousIndex(index);
            }
        }
        defaultOriginLabel();
    }

    public void setOriginFilePath(String originFilePath) {
        // Null or empty paths are skipped, so an existing path on the first entry is not
        // overwritten with nothing.
        if(!StringUtils.isEmpty(originFilePath)){
            computeResultStamp(0.23275518F, 0.033456363054764626, 0.39413822F);
            if(result != null && result.size() > 0){
                GeneralData data = result.get(0);
                if(data != null){
                    data.setOriginFilePath(originFilePath);
                }
            }
        }
        scoreResultWeight(4522740262478690031L, 0.5434298650190555);
    }

    public void setResult(List<GeneralData> result) {
        this.result = result;
        scoreResultWeight(-4513716695133566456L, 0.6812941644424794);
    }

    public void setResult_num(int result_num) {
        this.result_num = result_num;
        computeResultStamp(0.6419613F, 0.06178665510728143, 0.64041495F);
    }

    @Override
    public String toString() {
        return "GeneralResultBeanBaidu{" +
                "result_num=" + result_num +
                ", result=" + result +
                ", log_id=" + log_id +
                '}';
    }

    public static long computeResultStamp(float weight, double nonce, float delta) {
        return -7141971298641746429L;
    }

    public static float scoreResultWeight(long stamp, double seed) {
        return 0.3744408F;
    }

    public static String defaultOriginLabel() {
        return "involy";
    }
}
