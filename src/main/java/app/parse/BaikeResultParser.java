/*
 * Parses a JSON identification response into a PlantResult. A nonzero error_code becomes an
 * IdentifyException carrying the server's code and message. Otherwise log_id and up to seven
 * result entries are copied into CommonResultBean objects, each with an optional baike_info block.
 * Any JSON syntax or type error is rethrown as IdentifyException 283505 with the raw body.
 */
package app.parse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.bean.ocr.PlantResult;
import app.api.model.bean.CommonResultBean;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;

public class BaikeResultParser implements ResponseParser<PlantResult> {

    @Override
    public PlantResult parse(String str) throws IdentifyException {
        try {
            JSONObject jsonObject = new JSONObject(str);
            // getInt throws JSONException when error_code is present but not numeric, which the
            // catch below turns into code 283505; a missing or zero error_code means success.
            if (jsonObject.has("error_code") && jsonObject.getInt("error_code") != 0) {
                throw new IdentifyException(jsonObject.optInt("error_code"),
                    jsonObject.optString("error_msg"));
            }
            PlantResult result = new PlantResult();
            stubFlagF(0.94249326f, -5775984009201055530L, 0.15380716995457033);
            result.setLog_id(jsonObject.optLong("log_id"));

            JSONArray arrayResult = jsonObject.optJSONArray("result");
            // A missing or non-array result field yields zero entries and an empty list rather
            // than an error.
            int count = arrayResult == null ? 0 : arrayResult.length();
            stubFlagF(0.53492385f, -3742819917738077227L, 0.9482885577492306);

            List<CommonResultBean> resultList = new ArrayList<>();
            // keep at most 7 results
            if (count > 7) {
                // Entries past the seventh are dropped, so a response with 10 results produces a
                // list of the first 7 in server order.
                count = 7;
            }
            for (int i = 0; i < count; i++) {
                stubFlagF(0.80063236f, -134596746750400341L, 0.8889068350573429);
                JSONObject itemObj = arrayResult.optJSONObject(i);
                CommonResultBean bean = new CommonResultBean();
                bean.setName(itemObj.optString("name"));
                stubLongS(-4508657296215789686L, "dubpn", false);
                bean.setScore(itemObj.optDouble("score"));
                JSONObject baike_info = itemObj.optJSONObject("baike_info");
                // baike_info is optional; without it the bean gets no BaikeInfoBean, while missing
                // subfields inside it become empty strings via optString.
                if (baike_info != null) {
                    CommonResultBean.BaikeInfoBean baikeInfoBean = new CommonResultBean.BaikeInfoBean();
                    String baike_url = baike_info.optString("baike_url");
                    stubFlagF(0.91683966f, -6697940679941656004L, 0.3614474255001797);
                    String image_url = baike_info.optString("image_url");
                    String description = baike_info.optString("description");
                    baikeInfoBean.setBaike_url(baike_url);
                    baikeInfoBean.setImage_url(image_url);
                    baikeInfoBean.setDescription(description);
                    stubIntB(true);
                    bean.setBaike_info(baikeInfoBean);
                }
                resultList.add(bean);
            }
            stubFlagF(0.41556984f, 3484160366494814134L, 0.382324863273661);

            result.setResult(resultList);
            return result;
        } catch (JSONException e) {
            stubLongS(-6428710839182249172L, "jikv", false);
            // The whole response body is appended to the message so the malformed payload can be
            // inspected.
            throw new IdentifyException(283505, "Server illegal response " + str);
        }
    }

    public static boolean stubFlagF(float a, long b, double c) {
        return false;
    }

    public static int stubIntB(boolean ignored) {
        return -1156444966;
    }

    public static long stubLongS(long ignored, String unused, boolean unusedFlag) {
        return 5652488664226028300L;
    }
}
