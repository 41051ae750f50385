/*
 * Turns the OCR answer text into an IdCardInfo tagged with the side given at construction. A
 * non-zero error_code or unparsable text throws IdentifyException instead. Each person field is
 * read from the words_result entry keyed by its printed label.
 */
package app.parse;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.bean.ocr.IdCardInfo;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;

/**
 * Parses the ID card OCR answer for the side it was made for ("front" or "back"): an error_code
 * other than 0 is thrown, words_result's entries are read by their printed labels.
 */
public class FrontParams implements ResponseParser<IdCardInfo> {
    private final String idCardSide;

    public FrontParams(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    @Override
    public IdCardInfo parse(String str) throws IdentifyException {
        try {
            JSONObject json = new JSONObject(str);
            // A missing error_code counts as success; any other value stops parsing and carries
            // the server's code and error_msg.
            if (json.has("error_code") && json.optInt("error_code") != 0) {
                throw new IdentifyException(json.optInt("error_code"), json.optString("error_msg"));
            }
            IdCardInfo info = new IdCardInfo();
            info.setIdCardSide(idCardSide);
            info.setLog_id(json.optLong("log_id"));
            info.setWordsResultNumber(json.optInt("words_result_num"));
            // The null fallback leaves image status unset when absent, not empty text.
            info.setImageStatus(json.optString("image_status", null));
            JSONObject words = json.optJSONObject("words_result");
            // Without words_result, the person fields keep whatever the new IdCardInfo holds.
            if (words != null) {
                info.setName(words(words, "姓名"));
                info.setGender(words(words, "性别"));
                info.setEthnic(words(words, "民族"));
                info.setBirthday(words(words, "出生"));
                info.setAddress(words(words, "住址"));
                info.setIdNumber(words(words, "公民身份号码"));
            }
            return info;
        } catch (JSONException e) {
            // Text that is not JSON ends up here, with the raw answer in the message.
            throw new IdentifyException(283505, "Server illegal response " + str);
        }
    }

    private static String words(JSONObject wordsResult, String label) {
        JSONObject item = wordsResult.optJSONObject(label);
        // A missing label, or a label without words, gives null.
        return item == null ? null : item.optString("words", null);
    }
}
