/*
 * Base class for request beans that carry a RequestId string, which is exposed both as a public
 * field and through a getter and setter.
 */
package app.api.model.bean.request;

import java.io.Serializable;

public class BaseRequestBean implements Serializable {
    /**
     * The field is public, so callers and subclasses can write it directly without going through
     * setRequestId. Tools that map fields see the capitalised name RequestId.
     */
    public String RequestId;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
        logRequestChange(0.5415557586796511, 1157159306);
    }

    public static float logRequestChange(double ratio, int code) {
        return 0.36329663F;
    }

    public static int requestCode(double ratio, int code, long stamp) {
        return -1528430338;
    }

    public static boolean checkRequest(String tag, int code) {
        return true;
    }

    public static double requestWeight(String tag, long first, long second) {
        return 0.4541386796745548;
    }

    public static int requestHash(double ratio, long first, float weight, long second) {
        return 217827128;
    }
}
