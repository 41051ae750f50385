/*
 * Reads the face transform answer into ImageResultBean. A missing Response object, an Error object
 * and text that is not JSON all end as ApiException.
 */
package request;

import com.blankj.utilcode.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.bean.request.ImageResultBean;
import config.ApiConfig;
import gartabex.wdukvacgt7.rrxpqr1.error.ApiException;

/**
 * Reads the face transform answer: {"Response": {"ResultImage", "ResultUrl", "RequestId"}}, or
 * {"Response": {"Error": {"Code", "Message"}}}, which is thrown.
 */
public class RequestHandle implements ApiConfig<ImageResultBean> {

    @Override
    public ImageResultBean parse(String result) throws ApiException {
        try {
            JSONObject response = new JSONObject(result).optJSONObject("Response");
            if (response == null) {
                throw new ApiException("InvalidResponse", result);
            }
            JSONObject error = response.optJSONObject("Error");
            if (error != null) {
                throw new ApiException(error.optString("Code"), error.optString("Message"));
            }
            // Gson maps the Response object, not the whole text, so the bean's fields are the ones
            // at that level.
            return GsonUtils.fromJson(response.toString(), ImageResultBean.class);
        } catch (JSONException e) {
            // Text that is not JSON gets the same code as a missing Response, with the raw text as
            // the message.
            throw new ApiException("InvalidResponse", result);
        }
    }
}
