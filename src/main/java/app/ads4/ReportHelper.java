package app.ads4;

import app.report.StringCallback;

/**
 * Hands the results of native actions (share, reward video) back to the page shown in a web
 * view, as calls of the page's QFQ object run in it.
 */
public class ReportHelper {

    /**
     * A share finished: QFQ.onShareResult(success, 'message').
     */
    public static void reportResult(StringCallback webView, boolean success, String message) {
        run(webView, "javascript:QFQ.onShareResult(" + success + ",'" + escape(message) + "')");
    }

    /**
     * A share was cancelled: QFQ.onShareCancel().
     */
    public static void reportCancel(StringCallback webView) {
        run(webView, "javascript:QFQ.onShareCancel()");
    }

    /**
     * A reward video closed: QFQ.onVideoAdClose('transaction id', 'action id').
     */
    public static void reportPair(StringCallback webView, String tranId, String actId) {
        run(webView, "javascript:QFQ.onVideoAdClose('" + escape(tranId) + "','" + escape(actId) + "')");
    }

    /**
     * A share started: QFQ.onShareStart().
     */
    public static void reportStart(StringCallback webView) {
        run(webView, "javascript:QFQ.onShareStart()");
    }

    private static void run(StringCallback webView, String script) {
        if (webView != null) {
            webView.onFailure(script);
        }
    }

    private static String escape(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
