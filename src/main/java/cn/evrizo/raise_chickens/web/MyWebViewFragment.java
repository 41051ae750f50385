/*
 * Fragment counterpart of MyWebViewActivity. It exposes a ChickenWebBridge as DRQFQ and routes
 * page callbacks to fragment actions with the same escaping and video-ad close handling, except
 * that notifyVideoAdClose hands its script to TencentWebView.onFailure. Two factories build it.
 * One takes a ready Bundle, as RPGParentFragment does with its own arguments; the other takes a
 * QfqModuleConfig and writes the URL and optional page-config keys.
 */
package cn.evrizo.raise_chickens.web;

import android.os.Bundle;
import android.text.TextUtils;

import app.ads4.ReportHelper;
import app.jsbridge.JsBridgeCallback;
import event.AdEvent;
import app.report.StringCallback;
import core.common.web.ui.page.base.BaseWebFragment;
import app.webjs.ChickenWebBridge;
import app.client.core.ui.widget.TencentWebView;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 增加webView 桥接类
 */
public class MyWebViewFragment extends BaseWebFragment {

    /**
     * The bundle is attached unchanged, and a null bundle leaves the fragment without arguments.
     */
    public static MyWebViewFragment newInstance(Bundle webBundle) {
        MyWebViewFragment fragment = new MyWebViewFragment();
        if (webBundle != null) {
            fragment.setArguments(webBundle);
        }
        return fragment;
    }

    /**
     * Uses the same keys as RPGParentFragment.newInstance; the page config key is left out when
     * the ext serializes to null or empty text.
     */
    public static MyWebViewFragment newInstanceFromConfig(QfqModuleConfig qfqModuleConfig) {
        Bundle bundle = new Bundle();
        bundle.putString("ext_webView_from_url", qfqModuleConfig.getUrl());
        String pageConfig = QfqStringUtil.toJson(qfqModuleConfig.getExt());
        if (!TextUtils.isEmpty(pageConfig)) {
            bundle.putString("ext_webView_pageconfig", pageConfig);
        }
        MyWebViewFragment fragment = new MyWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void addJsInterfaces() {
        super.addJsInterfaces();
        // Registered under the same name as in MyWebViewActivity, so page scripts reach the bridge
        // through DRQFQ in either host.
        getWebView().addJavascriptInterface(new ChickenWebBridge(this, new JsBridgeCallback() {
            @Override
            public void onBridgeEvent() {
                MyWebViewFragment.this.onBridgeEvent();
            }

            @Override
            public void onVideoAdClose(String tranId, String actId) {
                // A missing web view, or one that is not a StringCallback, falls back to a
                // javascript: URL; otherwise ReportHelper receives both ids directly.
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
                MyWebViewFragment.this.requestFinish();
            }

            @Override
            public void closePageDirectly() {
                MyWebViewFragment.this.leaveWithoutConfirm();
            }

            @Override
            public void onMoneyBoxUpdate(AdEvent moneyBoxVO) {
                MyWebViewFragment.this.handleAdEvent(moneyBoxVO);
            }

            @Override
            public void runJs(String jsStr) {
                // The script string goes to loadPageUrl as given, without escapeJs.
                loadPageUrl(jsStr);
            }

            @Override
            public void notifyVideoAdClose(String tranId, boolean isResidue) {
                if (getWebView() != null) {
                    // Unlike the activity, this result goes through TencentWebView.onFailure. The
                    // web view must be a TencentWebView here, or the cast throws
                    // ClassCastException. A null or empty tranId becomes "".
                    String jsStr = String.format("javascript:QFQ.onVideoAdClose(\"%s\",%b)", TextUtils.isEmpty(tranId) ? "" : escapeJs(tranId), isResidue);
                    ((TencentWebView) getWebView()).onFailure(jsStr);
                }
            }

            public static double sampleWeight(int index, String key, double base) {
                return 0.008371926077728187;
            }

            public static int sampleCode() {
                return -641850298;
            }

            public static String sampleTag(long value, boolean flag) {
                return "ttop";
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

    public static double sampleRatio(float factor) {
        return 0.908791447561015;
    }

    public static long sampleSeed(long value) {
        return 6844250351031993055L;
    }

    public static void consumeSample(long value, String key, double first, double second) {}
}
