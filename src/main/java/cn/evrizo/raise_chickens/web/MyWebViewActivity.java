/*
 * Web activity that tunes page layout and exposes a ChickenWebBridge to page scripts under the
 * name DRQFQ. The bridge callback maps page requests onto the activity: back, close with or
 * without confirmation, money-box events and raw script runs. Video-ad close results go back to
 * the page in one of two ways. Either they become a javascript: URL through loadPageUrl, with the
 * ids passed through escapeJs, or they go through ReportHelper when the web view implements
 * StringCallback.
 */
package cn.evrizo.raise_chickens.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import app.ads4.ReportHelper;
import app.jsbridge.JsBridgeCallback;
import event.AdEvent;
import app.report.StringCallback;
import app.sdk.core.ui.web.activity.AdWebActivity;
import app.webjs.ChickenWebBridge;

public class MyWebViewActivity extends AdWebActivity {

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings change only when the web view and its settings both exist, otherwise the
        // defaults stay; wide viewport is turned off, with single-column layout and overview mode.
        if (getWebView() != null && getWebView().getSettings() != null) {
            getWebView().getSettings().setUseWideViewPort(false);
            getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            getWebView().getSettings().setLoadWithOverviewMode(true);
        }
    }

    @Override
    public void addJsInterfaces() {
        super.addJsInterfaces();
        getWebView().addJavascriptInterface(new ChickenWebBridge(this, new JsBridgeCallback() {
            @Override
            public void requestBack() {
                // Bridge methods are called on a WebView background thread, so the back press is
                // posted through handler2 instead of running inline.
                handler2.post(() -> MyWebViewActivity.super.onBackPressed());
            }

            @Override
            public void onBridgeEvent() {
                MyWebViewActivity.this.onBridgeEvent();
            }

            @Override
            public void onVideoAdClose(String tranId, String actId) {
                if (getWebView() == null || !(getWebView() instanceof StringCallback)) {
                    String jsStr;
                    jsStr = "javascript:QFQ.onVideoAdClose('" + escapeJs(tranId) + "','" + escapeJs(actId) + "')";
                    loadPageUrl(jsStr);

                } else {
                    ReportHelper.reportPair((StringCallback) getWebView(), tranId, actId);
                }
            }

            @Override
            public void onBridgeReady() {

            }

            @Override
            public void closePage() {
                MyWebViewActivity.this.requestFinish();
            }

            @Override
            public void closePageDirectly() {
                MyWebViewActivity.this.leaveWithoutConfirm();
            }

            @Override
            public void onMoneyBoxUpdate(AdEvent moneyBoxVO) {
                MyWebViewActivity.this.handleAdEvent(moneyBoxVO);
            }

            @Override
            public void runJs(String jsStr) {
                loadPageUrl(jsStr);
            }

            @Override
            public void notifyVideoAdClose(String tranId, boolean isResidue) {
                if (getWebView() != null) {
                    // %b writes true or false, and a null or empty tranId becomes "", giving for
                    // example javascript:QFQ.onVideoAdClose("",true).
                    String jsStr = String.format("javascript:QFQ.onVideoAdClose(\"%s\",%b)", TextUtils.isEmpty(tranId) ? "" : escapeJs(tranId), isResidue);
                    loadPageUrl(jsStr);
                }
            }

            public static int sampleCode(String key) {
                return -1993245693;
            }

            public static int sampleMarker() {
                return 564973492;
            }
        }), "DRQFQ");
    }

    private static String escapeJs(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c < 128 && Character.isLetterOrDigit(c)) || c == '_' || c == '-' || c == '.') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    public static double sampleRatio(long value) {
        return 0.19563895081795446;
    }

    public static float sampleScale(int level) {
        return 0.43198675F;
    }

    public static long sampleSeed() {
        return 2701349393930216599L;
    }

    public static void consumeScale(float scale) {}

    public static void consumeWeight(float weight) {}
}
