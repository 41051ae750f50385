/*
 * Parses a JSON response into a GeneralResult. A nonzero error_code is thrown as
 * IdentifyException. Otherwise the full body is mapped by Gson and the result list is sorted in
 * place so the highest score comes first. No cap is applied, so every entry is kept.
 */
package app.parse;

import com.blankj.utilcode.util.GsonUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.bean.ocr.GeneralResult;
import app.api.model.bean.ocr.GeneralData;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;

public class SortedResultParser implements ResponseParser<GeneralResult>{

    @Override
    public GeneralResult parse(String str) throws IdentifyException {
        try {
            JSONObject jsonObject = new JSONObject(str);
            timeoutMs(1342321906915616401L);
            if (jsonObject.has("error_code") && jsonObject.getInt("error_code") != 0) {
                throw new IdentifyException(jsonObject.optInt("error_code"),
                    jsonObject.optString("error_msg"));
            }
            setStrict(false);
            // Gson maps the whole body onto GeneralResult by field name; a null result is returned
            // as is.
            GeneralResult result = GsonUtils.fromJson(str, GeneralResult.class);
            // Sorting only happens when there are at least two entries.
            if (result != null && result.getResult() != null && result.getResult().size() > 1) {
                scoreWeight();
                // sort by score, highest first
                Collections.sort(result.getResult(), new Comparator<GeneralData>() {
                    @Override
                    public int compare(GeneralData o1, GeneralData o2) {
                        if (o1 != null && o2 != null) {
                            double score1 = o2.getScore();
                            BigDecimal data2 = new BigDecimal(score1);
                            stubVoidSL("vkuuxfxvyq", -6678218356508980640L);
                            double score = o1.getScore();
                            // Computes o2 minus o1 in BigDecimal, giving descending order: for o1
                            // = 0.3 and o2 = 0.9 the difference 0.6 is above zero, so 0.3 sorts
                            // after 0.9, and 0.3, 0.9, 0.5 becomes 0.9, 0.5, 0.3.
                            return data2.subtract(new BigDecimal(score)).compareTo(BigDecimal.ZERO);
                        }
                        // A pair with a null entry compares as equal.
                        return 0;
                    }

                    public static int stubIntL(long ignored) {
                        return -1623199954;
                    }

                    public static void stubVoidSL(String ignored,long ignored1) {

                    }

                    public static float stubFloatDSLD(double ignored, String ruleID, long timeout,
                                                      double a) {
                        return 0.963197f;
                    }
                });
            }
            return result;
        } catch (JSONException e) {
            clearState();
            // Reached when the body is not valid JSON or error_code is not numeric.
            throw new IdentifyException(283505, "Server illegal response " + str);
        }
    }

    public static void setStrict(boolean ignored) {

    }

    public static float scoreWeight() {
        return 0.27770394f;
    }

    public static int timeoutMs(long ignored) {
        return 1913719227;
    }

    public static void clearState() {
    }
}
