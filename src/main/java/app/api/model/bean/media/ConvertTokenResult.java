/*
 * Holds a token response: an int code, a message and a nested TokenBean whose only field is the
 * token string. The setters store values unchanged, and the getters return them as stored. The
 * outer toString embeds the TokenBean's own toString, or prints result=null when no bean is set.
 */
package app.api.model.bean.media;

import java.io.Serializable;

public class ConvertTokenResult implements Serializable {
    private int code;
    private String msg;
    private TokenBean result;
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TokenBean getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
        logResultChange(5471201866896694381L, 2476684570995866812L, 0.06844598F, 7658433460270787086L);
    }

    public void setMsg(String msg) {
        this.msg = msg;
        logResultChange(6004579201940055498L, -8409194217966740100L, 0.82283574F, 458457067136242851L);
    }

    public void setResult(TokenBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ConvertTokenResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    public static int tokenResultCode(boolean flag, double ratio, long stamp, float weight) {
        return 1288633568;
    }

    public static void reportToken(int code, String tag, String label, boolean flag) {}

    public static String logResultChange(long first, long second, float weight, long third) {
        return "nmqniiqwa";
    }

    public static double resultWeight(String tag, double ratio) {
        return 0.06308122920932657;
    }

    /**
     * Token
     */
    public class TokenBean implements Serializable {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
            logTokenChange(0.6602998709731353, "akrctnkhs", 0.10815759671919267);
        }

        @Override
        public String toString() {
            // A missing token prints as token='null', because string concatenation turns the null
            // reference into the text null.
            return "TokenBean{" +
                    "token='" + token + '\'' +
                    '}';
        }

        public static int tokenCode(boolean flag, String tag) {
            return -61084183;
        }

        public static long logTokenChange(double first, String tag, double second) {
            return -2578062738554235476L;
        }
    }
}
