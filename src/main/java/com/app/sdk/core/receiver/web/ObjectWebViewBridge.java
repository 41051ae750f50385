package com.app.sdk.core.receiver.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.report.StringCallback;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.PkgDownloadInfo;
import webbridge.WebCallHandler;

/**
 * Receivers of a browser screen for broadcasts about what its page started: the progress of an app
 * download (a PkgDownloadInfo, handed to the page's callback function) and the result of a WeChat
 * share. The screen registers both with LocalBroadcastManager; each acts on its own extras.
 */
public class ObjectWebViewBridge {

    /** PkgDownloadInfo of a download: pgCallback names the page function, progress its argument. */
    public static final String EXTRA_DOWNLOAD_INFO = "pkgDownloadInfo";
    /** WeChat's answer code of a share: 0 done, -2 cancelled, others failed. */
    public static final String EXTRA_ERR_CODE = "errCode";
    public static final String EXTRA_ERR_STR = "errStr";

    private static final int ERR_OK = 0;
    private static final int ERR_USER_CANCEL = -2;

    private final StringCallback webView;
    private final WebCallHandler handler;

    public ObjectWebViewBridge(StringCallback webView, WebCallHandler handler) {
        this.webView = webView;
        this.handler = handler;
    }

    public class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PkgDownloadInfo info = intent.getParcelableExtra(EXTRA_DOWNLOAD_INFO);
            if (info == null || TextUtils.isEmpty(info.pgCallback) || webView == null) {
                return;
            }
            handler.getHost().callJs(info.pgCallback, info.progress);
        }
    }

    public class WxShareResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.hasExtra(EXTRA_ERR_CODE) || webView == null) {
                return;
            }
            int errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_OK);
            if (errCode == ERR_USER_CANCEL) {
                handler.getHost().onCancel();
            } else {
                handler.getHost().onResult(errCode == ERR_OK, intent.getStringExtra(EXTRA_ERR_STR));
            }
        }
    }
}
