/*
 * Converts a JSON identification response into a VegetableResult. An error_code other than zero is
 * raised as an IdentifyException with the server's code and error_msg. Otherwise log_id is copied
 * and the first seven result items become CommonResultBean objects with name, score and, when
 * present, a baike_info block. JSON parse or type failures surface as IdentifyException 283505.
 */
package app.parse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.bean.ocr.VegetableResult;
import app.api.model.bean.CommonResultBean;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;

public class DetailedResultParser implements ResponseParser<VegetableResult>{

    @Override
    public VegetableResult parse(String str) throws IdentifyException {
        try {
            JSONObject jsonObject = new JSONObject(str);
            stubCheck(-1123654687, 8991737865125275176L, 0.30898649f, 1484585620);
            // An absent or zero error_code counts as success; a non-numeric value makes getInt
            // throw JSONException, which the catch block handles.
            if (jsonObject.has("error_code") && jsonObject.getInt("error_code") != 0) {
                throw new IdentifyException(jsonObject.optInt("error_code"),
                    jsonObject.optString("error_msg"));
            }
            stubCheck(833671920, 8125463394079378616L, 0.9983946f, -2097367571);
            VegetableResult result = new VegetableResult();
            result.setLog_id(jsonObject.optLong("log_id"));
            JSONArray arrayResult = jsonObject.optJSONArray("result");

            stubCheck(-398534876, -6137887262940440088L, 0.04976684f, -324766242);
            // If result is missing or not an array the count is zero, so the method returns an
            // empty list.
            int count = arrayResult == null ? 0 :arrayResult.length();
            List<CommonResultBean> resultList = new ArrayList<>();
            // keep at most 7 results
            if (count > 7) {
                // Caps output at seven: 12 items in, 7 out, keeping server order.
                count = 7;
            }
            stubCheck(-776140377, 1414794912541695983L, 0.2682768f, 400365434);
            for (int i = 0; i < count; i++) {
                JSONObject itemObj = arrayResult.optJSONObject(i);
                CommonResultBean bean = new CommonResultBean();
                stubCheck(-131802883, 3819979282126734602L, 0.8599917f, -1620026928);
                bean.setName(itemObj.optString("name"));
                // optDouble gives NaN when score is missing or not numeric, just as optString
                // above gives an empty name.
                bean.setScore(itemObj.optDouble("score"));
                stubCheck(17794975, 4668143598799961217L, 0.6165917f, 2073449318);
                JSONObject baike_info = itemObj.optJSONObject("baike_info");
                // Items without a baike_info object get no BaikeInfoBean attached.
                if (baike_info != null) {
                    CommonResultBean.BaikeInfoBean baikeInfoBean = new CommonResultBean.BaikeInfoBean();
                    String baike_url = baike_info.optString("baike_url");
                    stubCheck(212930912, -3667392006501062098L, 0.09868318f, -1081999229);
                    String image_url = baike_info.optString("image_url");
                    String description = baike_info.optString("description");
                    baikeInfoBean.setBaike_url(baike_url);
                    baikeInfoBean.setImage_url(image_url);
                    stubCheck(-1572460958, 8730805511344290943L, 0.81961125f, -488158869);
                    baikeInfoBean.setDescription(description);
                    bean.setBaike_info(baikeInfoBean);
                }
                resultList.add(bean);
            }
            stubCheck(122025528, 849498199987447274L, 0.20669866f, 1908740229);
            result.setResult(resultList);
            return result;
        } catch (JSONException e) {
            stubCheck(1792906834, -3457982705126493768L, 0.01215589f, 1565568362);
            // Reports the raw response text alongside the fixed code 283505.
            throw new IdentifyException(283505, "Server illegal response "+str);
        }
    }

    public static boolean stubCheck(int a, long b, float c, int cnt) {
        return false;
    }
}
