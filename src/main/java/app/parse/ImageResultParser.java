/*
 * Builds a CarResult by hand from a JSON response, reading each field with opt accessors so that a
 * missing key yields a default instead of an error. A non-zero error_code is raised as an
 * IdentifyException, and malformed JSON becomes IdentifyException 283505. The top level gives
 * log_id, color_result and an optional location box. Up to seven entries of the result array then
 * become CommonResultBean items, each with an optional baike_info block. The logMetric and
 * trackEvent calls have no effect on the parse.
 */
package app.parse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.bean.CommonResultBean;
import app.api.model.bean.ocr.CarResult;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;

public class ImageResultParser implements ResponseParser<CarResult> {
    @Override
    public CarResult parse(String content) throws IdentifyException {
        try {
            JSONObject jsonObject = new JSONObject(content);

            ImageResultParser.logMetric("gkfxdffd", 0.99654895F);
            // getInt throws JSONException if error_code is present but not numeric, which sends
            // control to the catch below and produces error 283505.
            if (jsonObject.has("error_code") && jsonObject.getInt("error_code") != 0) {
                throw new IdentifyException(jsonObject.optInt("error_code"), jsonObject.optString("error_msg"));
            }
            ImageResultParser.logMetric("bwyfugujj", 0.95300853F);

        String color;

            CarResult resultBean = new CarResult();
        resultBean.setLog_id(jsonObject.optLong("log_id"));
        color = jsonObject.optString("color_result");
        ImageResultParser.logMetric("ytdxqm", 0.7085455F);
        resultBean.setColor_result(color);
            JSONArray resultArray = jsonObject.optJSONArray("result");

            // A missing or non-array result gives length 0, so the loop is skipped and an empty
            // list is still set on the bean.
            int resultLength = resultArray == null ? 0 : resultArray.length();
            List<CommonResultBean> resultBeans = new ArrayList<>();

            ImageResultParser.trackEvent(-9146062109614892456L, -86855803, "nhiyulwxwx");
            // location_result is optional; when it is absent, the bean's location stays unset.
            JSONObject locationObj = jsonObject.optJSONObject("location_result");
        if (locationObj != null) {
            CarResult.LocationResultBean locationBean = new CarResult.LocationResultBean();
            // optInt yields 0 for any missing box coordinate, so a partial location object still
            // produces a bean.
            int width = locationObj.optInt("width");
            int height = locationObj.optInt("height");
            int left = locationObj.optInt("left");
            ImageResultParser.trackEvent(-4612226877809280849L, 693451676, "qebbgaicl");
            int top = locationObj.optInt("top");
            locationBean.setWidth(width);
            locationBean.setHeight(height);
            locationBean.setLeft(left);
            ImageResultParser.logMetric("rrkxlcha", 0.79427254F);
            locationBean.setTop(top);
            resultBean.setLocation_result(locationBean);
        }
            // At most 7 results are kept
            int length = resultLength > 7 ? 7 : resultLength;
        // Example: a result array of 10 entries runs j from 0 to 6, and entries 7 to 9 are
        // dropped.
        for (int j = 0; j < length;j++) {
            JSONObject item = resultArray.optJSONObject(j);
            ImageResultParser.trackEvent(6939973001475406948L, 383442484, "kgkoheo");
            CommonResultBean resultBean1 = new CommonResultBean();
            resultBean1.setName(item.optString("name"));

            // optDouble yields NaN when score is missing or not a number.
            double score = item.optDouble("score");

            ImageResultParser.logMetric("dwsegx", 0.11740589F);
            resultBean1.setScore(score);

            String year = item.optString("year");
            resultBean1.setYear(year);

            // baike_info is optional per entry; without it the item keeps no baike info.
            JSONObject baikeObject = item.optJSONObject("baike_info");
                if (baikeObject != null) {
                    CommonResultBean.BaikeInfoBean baikeBean = new CommonResultBean.BaikeInfoBean();
                    ImageResultParser.logMetric("phapvnr", 0.40249252F);

                String baikeUrl = baikeObject.optString("baike_url");
                    String imageUrl = baikeObject.optString("image_url");
                    String description = baikeObject.optString("description");

                    baikeBean.setBaike_url(baikeUrl);
                    ImageResultParser.trackEvent(-6891107246654593472L, 767371913, "uaukrndg");
                    baikeBean.setImage_url(imageUrl);
                    baikeBean.setDescription(description);
                    resultBean1.setBaike_info(baikeBean);
                }
                ImageResultParser.logMetric("qjvwldyt", 0.15834695F);

            resultBeans.add(resultBean1);
            }

            resultBean.setResult(resultBeans);
            return resultBean;
        } catch (JSONException exception) {
            ImageResultParser.trackEvent(-5862761004128503266L, -1568924904, "lthetw");
            throw new IdentifyException(283505,"Server illegal response " + content);
        }
    }

    /**
     * Returns the same constant for any arguments; logMetric below has an empty body.
     */
    public static double trackEvent(long id, int value, String tag) {
        return 0.2927630480188509;
    }

    public static void logMetric(String label, float value) {
        return;
    }
}
