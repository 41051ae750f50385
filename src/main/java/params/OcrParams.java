/*
 * Turns an OCR service's JSON text into a BaseResult: error answers are thrown as
 * IdentifyException, otherwise the answer becomes a bank card or text result, chosen by the
 * presence of "result".
 */
package params;

import com.blankj.utilcode.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.bean.ocr.BankCardInfo;
import app.api.model.bean.ocr.BaseResult;
import app.api.model.bean.ocr.GeneralResultBean;
import app.parse.ResponseParser;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;

/**
 * Parses an OCR answer: an error_code other than 0 is thrown; a bank card answer (a "result"
 * object) becomes BankCardInfo, a text answer (words_result) GeneralResultBean.
 */
public class OcrParams implements ResponseParser<BaseResult> {

    @Override
    public BaseResult parse(String str) throws IdentifyException {
        try {
            JSONObject json = new JSONObject(str);
            // An answer without error_code, or with 0, counts as success.
            if (json.has("error_code") && json.optInt("error_code") != 0) {
                throw new IdentifyException(json.optInt("error_code"), json.optString("error_msg"));
            }
            // The "result" object decides the branch even if words_result is also present.
            JSONObject card = json.optJSONObject("result");
            if (card != null) {
                BankCardInfo info = new BankCardInfo();
                info.setLog_id(json.optLong("log_id"));
                // A null fallback keeps absent fields null instead of the empty string optString
                // would give.
                info.setBankCardNumber(card.optString("bank_card_number", null));
                info.setValidDate(card.optString("valid_date", null));
                // An absent bank_card_type reaches fromCode as 0.
                info.setBankCardType(BankCardInfo.BankCardType.fromCode(card.optInt("bank_card_type")));
                info.setBankName(card.optString("bank_name", null));
                info.setHolderName(card.optString("holder_name", null));
                return info;
            }
            // The text branch maps the whole original string again with Gson.
            return GsonUtils.fromJson(str, GeneralResultBean.class);
        } catch (JSONException e) {
            // Text that is not a JSON object ends here, with the raw text kept in the message.
            throw new IdentifyException(283505, "Server illegal response " + str);
        }
    }
}
