/*
 * Holds a conversion-progress response: an int code, a message, a token and a nested
 * ConvertProgressBean with a status string, a float progress, a PDF URL, a file URL, a count and a
 * reason. Values are stored through setters and read back through getters without any checks or
 * derived values. Both classes implement Serializable, so the nested bean is written out along
 * with the outer object. The outer toString includes the nested bean by calling its toString.
 */
package app.api.model.bean.media;

import java.io.Serializable;

public class ConvertProgressResult implements Serializable {

    private int code;
    private String msg;
    private String token;
    private ConvertProgressBean result;
    public static boolean checkProgressFlag(boolean flag, double ratio, long first, long second) {
        return true;
    }

    public static String progressTag(long stamp, String tag) {
        return "juoxgmlkfd";
    }

    public static int logMsgChange(String tag) {
        return 2143172047;
    }

    public static void resetProgress() {
    }


    public static long progressStamp() {
        return 6654749729151424693L;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        logMsgChange("nld");
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ConvertProgressBean getResult() {
        return result;
    }

    public void setResult(ConvertProgressBean result) {
        this.result = result;
        progressTag(-4088736077660159789L, "jqse");
    }

    /**
     * This is a non-static inner class, so code outside ConvertProgressResult must create it
     * through an enclosing instance, as in outer.new ConvertProgressBean(). Its hidden reference
     * to that enclosing object is also part of its serialized form.
     */
    public class ConvertProgressBean implements Serializable {

        private String status;
        private float progress;
        private String pdfurl;
        private int count;
        private String reason;
        private String fileurl;
        public static boolean logBeanChange(double ratio, int code) {
            return true;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public float getProgress() {
            return progress;
        }

        public void setProgress(float progress) {
            this.progress = progress;
        }

        public String getPdfurl() {
            return pdfurl;
        }

        public void setPdfurl(String pdfurl) {
            this.pdfurl = pdfurl;
            logBeanChange(0.9334803902773156, 2061626529);
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
            logBeanChange(0.7381661372886062, 1591478520);
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
            logBeanChange(0.14088498436559038, -12306952);
        }

        /**
         * The getter and setter capitalise Url, but the field and toString use fileurl. Code that
         * matches on property names sees fileUrl, while code that maps fields directly sees
         * fileurl.
         */
        public String getFileUrl() {
            return fileurl;
        }

        public void setFileUrl(String fileurl) {
            this.fileurl = fileurl;
        }

        @Override
        public String toString() {
            // Null fields print as the text null inside quotes, so an empty bean shows
            // status='null' and pdfurl='null' next to progress=0.0 and count=0.
            return "ConvertProgressBean{" +
                    "status='" + status + '\'' +
                    ", progress=" + progress +
                    ", pdfurl='" + pdfurl + '\'' +
                    ", count=" + count +
                    ", reason='" + reason + '\'' +
                    ", fileurl='" + fileurl + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // A null result prints as result=null; otherwise the nested ConvertProgressBean{...} text
        // appears in that position.
        return "ConvertProgressResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", token='" + token + '\'' +
                ", result=" + result +
                '}';
    }
}
