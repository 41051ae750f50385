/*
 * Hosts a red packet web page and exposes a JavaScript bridge to it under the name "DRQFQ". Bridge
 * callbacks go to this activity's page-ready, finish, event-forwarding and script-loading methods.
 * Back navigation steps through the WebView history before leaving the activity. Banner and feed
 * ad views are laid over the content frame. Location permission and settings results either ask
 * LocationHelper for the current address or store a denial marker with it. onCreate must run
 * first, because it creates the main-thread handler and the ad loader that onDestroy later clears
 * and releases.
 */
package com.evrizo.lucky_group.redPacketWeb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AdLoader;
import org.jetbrains.annotations.NotNull;
import app.location.LocationHelper;
import app.redpacket.RedPacketWebBridge;
import app.shared.ResultCallback;

import com.evrizo.lucky_group.view.BannerAdvertView;
import com.evrizo.lucky_group.view.FeedAdvertView;

import app.sdk.core.ui.web.activity.AdWebActivity;


import event.AdEvent;

/**
 * 红包封面-群聊web独立页面
 */
@Deprecated
public class RedPacketGroupWebViewActivity extends AdWebActivity {

    /**
     * Created in onCreate with this activity and released in onDestroy; nothing else here uses it.
     */
    private AdLoader sdkHelper;
    /**
     * Null until onCreate runs, so calling backOnUiThread before then throws NullPointerException.
     */
    private Handler mainHandler;
    private BannerAdvertView bannerView;
    private FeedAdvertView feedView;
    /**
     * Monitor for showAdvert, so that removing and replacing the banner and feed views happens as
     * one step for every caller.
     */
    private Object lock2 = new Object();

    /**
     * 是否来自网页
     */
    private boolean fromWeb = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainHandler = new Handler(Looper.getMainLooper());
        if (getIntent() != null) {
            // A missing extra leaves fromWeb false.
            fromWeb = getIntent().getBooleanExtra("fromweb", false);
        }
        sdkHelper = AdLoader.create(this);
    }

    @Override
    public void addJsInterfaces() {
        // The base class registers its own interfaces first; this bridge is added on top of them.
        super.addJsInterfaces();

        // 添加js交互
        getWebView().addJavascriptInterface(new RedPacketWebBridge(this, new ResultCallback() {
            // The bridge calls onStart, onStop, onResult and onFailure, which map to
            // notifyPageReady, callFinish, forwardEvent and loadPageUrl.
            @Override
            public void onStart() {
                RedPacketGroupWebViewActivity.this.notifyPageReady();
            }

            @Override
            public void onStop() {
                RedPacketGroupWebViewActivity.this.callFinish();
            }

            @Override
            public void onResult(AdEvent event) {
                RedPacketGroupWebViewActivity.this.forwardEvent(event);
            }

            @Override
            public void onFailure(String result) {
                // The failure string only has an effect if it is a non-empty javascript: URL,
                // because loadPageUrl drops anything else.
                RedPacketGroupWebViewActivity.this.loadPageUrl(result);
            }
        }), "DRQFQ");
    }

    @Override
    public void onDestroy() {
        // Drops any queued backOnUiThread post, so super.onBackPressed cannot run after the
        // activity is destroyed.
        if (mainHandler != null) mainHandler.removeCallbacksAndMessages(null);
        if (sdkHelper != null) sdkHelper.release();
        super.onDestroy();
    }

    // 优先处理web端事件返回，再处理finish
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the page has history, the back key goes back one page and returns true, so the
        // activity stays open; otherwise the key follows default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WebView web = getWebView();
            if (web != null && web.canGoBack()) {
                web.goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    // 优先处理web端事件返回，再处理finish
    @Override
    public void onBackPressed() {
        WebView web = getWebView();
        if (web != null && web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    // region 广告显示

    /**
     * 显示广告位
     *
     * @param event 广告事件
     */
    public void showAdvert(AdEvent event) {
        // Both view fields are read and written only inside this block.
        synchronized (lock2) {
            // android.R.id.content is the activity's content frame, and ads added here become its
            // last children, drawn above the web page.
            ViewGroup root = findViewById(android.R.id.content);
            if (root == null) {
                return;
            }
            // Unknown types fall through and do nothing; a null type would throw
            // NullPointerException in the string switch.
            switch (event.type) {
                case "banner":
                    // The old view is always removed first, so there is at most one banner.
                    // Example: two visible banner events leave only the second view, and a later
                    // event with hidden set leaves none.
                    if (bannerView != null) {
                        root.removeView(bannerView);
                        bannerView = null;
                    }
                    if (!event.hidden) {
                        bannerView = new BannerAdvertView(this, event);
                        root.addView(bannerView);
                    }
                    break;
                case "feed":
                    if (feedView != null) {
                        root.removeView(feedView);
                        feedView = null;
                    }
                    if (!event.hidden) {
                        feedView = new FeedAdvertView(this, event);
                        root.addView(feedView);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // endregion

    // region 权限 - 位置信息

    private void checkLocationPermission() {
        // Despite its name, this only asks LocationHelper for the current address; callers check
        // the permission beforehand.
        LocationHelper.getInstance().getCurrentAddress(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10010 checks the permission only. 10012 also needs the location service switched on, and
        // if it is off, the settings screen opens with 10011. A missing permission is recorded as
        // "PERMISSION_DENIED".
        switch (requestCode) {
            case 10010:
                if (!LocationHelper.getInstance().hasLocationPermission(this)) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                    return;
                }
                checkLocationPermission();
                break;
            case 10012:
                if (!LocationHelper.getInstance().hasLocationPermission(this)) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                    return;
                }
                // 检查GPS开关，拒绝GPS服务，定位不到
                if (!LocationHelper.getInstance().isLocationEnabled(this)) {
                    // Its result arrives in onActivityResult under 10011.
                    LocationHelper.getInstance().openLocationSettingsForResult(this, 10011);
                    return;
                }
                checkLocationPermission();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike onRequestPermissionsResult, a location service that is still off here records
        // "GPS_DENIED" instead of opening the settings screen again.
        switch (requestCode) {
            case 10010:
                if (!LocationHelper.getInstance().hasLocationPermission(this)) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                    break;
                }
                checkLocationPermission();
                break;
            case 10011:
                if (!LocationHelper.getInstance().isLocationEnabled(this)) {
                    LocationHelper.getInstance().setAddress("GPS_DENIED");
                    break;
                }
                checkLocationPermission();
                break;
            case 10012:
                if (!LocationHelper.getInstance().hasLocationPermission(this)) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                    return;
                }
                // 检查GPS开关，拒绝GPS服务，定位不到
                if (!LocationHelper.getInstance().isLocationEnabled(this)) {
                    LocationHelper.getInstance().setAddress("GPS_DENIED");
                    return;
                }
                checkLocationPermission();
                break;
        }
    }

    // endregion

    // region 交互 - js交互、外部页面交互

    /**
     * 将方法转到主线程
     */
    public void backOnUiThread() {
        // Posted to the main looper and calls the superclass directly, skipping this class's
        // web-history check, so the activity leaves even if the page could go back.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                RedPacketGroupWebViewActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void loadPageUrl(String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("javascript:")) {
            return;
        }
        final WebView web = getWebView();
        if (web != null) {
            // WebView calls JavaScript interface methods on a background thread, so the load is
            // posted onto the WebView's own thread.
            web.post(new Runnable() {
                @Override
                public void run() {
                    web.loadUrl(url);
                }
            });
        }
    }
    // endregion
}
