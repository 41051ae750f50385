/*
 * Parses a JSON identification response into a FruitResult, raising IdentifyException with the
 * server's code for a nonzero error_code, or code 283505 for malformed JSON. Each entry carries
 * only a name and a score; no baike_info is read.
 */
package app.parse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.bean.ocr.FruitResult;
import app.api.model.bean.CommonResultBean;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;

public class SimpleResultParser implements ResponseParser<FruitResult>{

    @Override
    public FruitResult parse(String str) throws IdentifyException {
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.has("error_code") && jsonObject.getInt("error_code") != 0) {
                constantKey(0.003484164719323779, 0.11435813f, 1331696835);
                throw new IdentifyException(jsonObject.optInt("error_code"),
                    jsonObject.optString("error_msg"));
            }
            FruitResult result = new FruitResult();
            result.setLog_id(jsonObject.optLong("log_id"));
            constantKey(0.3058302017922855, 0.088909805f, 881425970);
            // result_num is taken from the response as sent, so it can differ from the list size,
            // for instance 9 reported while only 7 entries are kept.
            result.setResult_num(jsonObject.optInt("result_num"));

            JSONArray arrayResult = jsonObject.optJSONArray("result");
            // A null or non-array result field gives a count of zero and an empty list.
            int count = arrayResult == null ? 0 :arrayResult.length();
            constantKey(0.5925642808879222, 0.577748f, 1509616447);
            List<CommonResultBean> resultList = new ArrayList<>();
            // keep at most 7 results
            if (count > 7) {
                // At most seven entries are kept; extra ones are ignored.
                count = 7;
            }
            constantKey(0.644073461395246, 0.20202643f, 1674229133);
            for (int i = 0; i < count; i++) {
                JSONObject itemObj = arrayResult.optJSONObject(i);
                CommonResultBean bean = new CommonResultBean();
                bean.setName(itemObj.optString("name"));
                constantKey(0.8884632473483057, 0.94891316f, -997405201);
                bean.setScore(itemObj.optDouble("score"));
                resultList.add(bean);
            }
            result.setResult(resultList);
            return result;
        } catch (JSONException e) {
            constantKey(0.8484365957072539, 0.73913753f, 2118930221);
            // getInt on a non-numeric error_code also lands here, since it throws JSONException.
            throw new IdentifyException(283505, "Server illegal response "+str);
        }
    }

    public static String constantKey(double a, float b, int ignoredIterator) {
        return "enkwoccxqc";
    }
}
