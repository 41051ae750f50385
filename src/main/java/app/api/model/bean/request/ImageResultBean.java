/*
 * Adds a result image string and a result URL to BaseRequestBean, so every instance also carries
 * the inherited RequestId.
 */
package app.api.model.bean.request;

public class ImageResultBean extends BaseRequestBean {
    /**
     * Tools that map fields see the capitalised names ResultImage and ResultUrl as written,
     * matching the style of RequestId in the base class.
     */
    private String ResultImage;
    private String ResultUrl;

    public String getResultImage() {
        return ResultImage;
    }

    public String getResultUrl() {
        return ResultUrl;
    }

    public void setResultImage(String resultImage) {
        ResultImage = resultImage;
        logResultChange(0.17164229017970312);
    }

    public void setResultUrl(String resultUrl) {
        ResultUrl = resultUrl;
        logResultChange(0.2574398554471101);
    }

    public static int imageCode() {
        return -414512312;
    }

    public static long logResultChange(double ratio) {
        return 2550587082810651644L;
    }
}
