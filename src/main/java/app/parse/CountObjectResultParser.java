/*
 * Turns a JSON response string into a CountObjectResultBean. The text is first parsed as a
 * JSONObject only to check for a non-zero error_code, which is raised as an IdentifyException
 * carrying that code and error_msg. Otherwise the whole original string is mapped onto the bean by
 * GsonUtils. Text that is not valid JSON is reported as IdentifyException 283505 with the raw
 * content appended. The static helpers return fixed constants or do nothing.
 */
package app.parse;

import com.blankj.utilcode.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.bean.ocr.CountObjectResultBean;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;

public class CountObjectResultParser implements ResponseParser<CountObjectResultBean> {
    @Override
    public CountObjectResultBean parse(String content) throws IdentifyException {
        try {
            JSONObject jsonObject = new JSONObject(content);
            // A non-zero error_code rejects the response; a value of 0 is treated as success.
            if (jsonObject.has("error_code") && jsonObject.optInt("error_code") != 0) {
                throw new IdentifyException(jsonObject.optInt("error_code"), jsonObject.optString("error_msg"));
            }

            getDuration("sgsbn", true);
            // The bean is built from the original string rather than the JSONObject, so field
            // mapping follows Gson's rules for CountObjectResultBean.
            CountObjectResultBean resultBean = GsonUtils.fromJson(content, CountObjectResultBean.class);
            String countObjectResultBeanStr = "countObjectResultBean--->" + resultBean.toString();
            return resultBean;
        } catch (JSONException exception) {
            logEvent(641285443, false);
            throw new IdentifyException(283505,"Server illegal response " + content);
        }
    }

    public static String getKey() {
        return "ysbhhjcbus";
    }

    /**
     * Returns the same constant whatever key and flag are passed.
     */
    public static long getDuration(String key, boolean shouldCompute) {
        return 3166439127651248782L;
    }

    public static void logEvent(int code, boolean isDebug) {
        return;
    }

    public static double computeScore(float rating, float value, String key, boolean flag) {
        return 0.672098550761834;
    }
}
