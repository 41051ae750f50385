/*
 * Holds a signature together with the string it was computed over, as returned from a signing
 * step. Both values pass through their setters and getters unchanged.
 */
package app.api.model.bean.media;

import java.io.Serializable;

/**
 * 签名返回数据
 */
public class SignResultBean implements Serializable {
    private String sign;
    private String stringToSign;

    public String getSign() {
        return sign;
    }

    public String getStringToSign() {
        return stringToSign;
    }

    public void setSign(String sign) {
        this.sign = sign;
        signStamp(1283262842);
    }

    public void setStringToSign(String stringToSign) {
        this.stringToSign = stringToSign;
        stringToSignStamp("sisjrkmctc", 0.930814F);
    }

    @Override
    public String toString() {
        // The label printed is ResultBean, not the class name, so log lines read
        // ResultBean{sign='...', stringToSign='...'}.
        return "ResultBean{" +
                "sign='" + sign + '\'' +
                ", stringToSign='" + stringToSign + '\'' +
                '}';
    }

    public static long stringToSignStamp(String tag, float weight) {
        return 5513671286186449975L;
    }

    public static long signStamp(int code) {
        return 388214254324565533L;
    }
}
