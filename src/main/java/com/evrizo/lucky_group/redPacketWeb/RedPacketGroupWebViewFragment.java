/*
 * Fragment version of the red packet web page. It registers the same "DRQFQ" JavaScript bridge and
 * routes its callbacks to location, back, event and script-loading handlers. Ad views are placed
 * into the parent fragment's root view, not into this fragment. Addresses that LocationHelper
 * publishes are passed into the page by calling getLocationAddress with an escaped string literal.
 * newInstance packs the module URL and its ext data as JSON into the arguments. observeLocation
 * needs onCreate to have created mainHandler, and onDestroy removes the address observers and any
 * pending registration.
 */
package com.evrizo.lucky_group.redPacketWeb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import app.location.LocationHelper;
import app.redpacket.RedPacketWebBridge;
import app.shared.ResultCallback;

import com.evrizo.lucky_group.view.BannerAdvertView;
import com.evrizo.lucky_group.view.FeedAdvertView;
import com.tencent.smtt.sdk.WebView;

import java.util.Locale;

import core.common.web.ui.page.base.BaseWebFragment;


import event.AdEvent;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 红包群聊web
 */
@Deprecated
public class RedPacketGroupWebViewFragment extends BaseWebFragment {

    /**
     * Monitor for showAdvertView, so the banner and feed fields are swapped as one step.
     */
    private Object lock = new Object();
    private Handler mainHandler;
    private FeedAdvertView feedView;
    private BannerAdvertView bannerView;

    /**
     * Kept as a field once addJsInterfaces has built it.
     */
    private RedPacketWebBridge jsBridge;

    /**
     * Null until observeLocation runs; a non-null value tells it that registration is already done
     * or queued.
     */
    private Observer<String> locationObserver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void addJsInterfaces() {
        super.addJsInterfaces();
        // onStart maps to onLocationFromJs, onStop to onBackFromJs, onResult to handleEvent, and
        // onFailure to loadPageUrl.
        jsBridge = new RedPacketWebBridge(this, new ResultCallback() {
            @Override
            public void onStart() {
                RedPacketGroupWebViewFragment.this.onLocationFromJs();
            }

            @Override
            public void onStop() {
                RedPacketGroupWebViewFragment.this.onBackFromJs();
            }

            @Override
            public void onResult(AdEvent result) {
                RedPacketGroupWebViewFragment.this.handleEvent(result);
            }

            @Override
            public void onFailure(String result) {
                RedPacketGroupWebViewFragment.this.loadPageUrl(result);
            }
        });
        getWebView().addJavascriptInterface(jsBridge, "DRQFQ");
    }

    @Override
    public void loadPageUrl(String url) {
        // The same filter as the activity: only non-empty javascript: URLs load.
        if (TextUtils.isEmpty(url) || !url.startsWith("javascript:")) return;
        WebView webView = getWebView();
        if (webView != null) {
            // Posted because bridge methods run off the WebView's thread.
            webView.post(() -> webView.loadUrl(url));
        }
    }

    @Override
    public void onDestroy() {
        // Uses this fragment as the owner, so only observers registered through
        // registerLocationObserver are removed.
        LocationHelper.getInstance().removeAddressObservers(this);
        // Also drops a registerLocationObserver post that has not run yet.
        if (mainHandler != null) mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static RedPacketGroupWebViewFragment newInstance(QfqModuleConfig module) {
        Bundle bundle = new Bundle();
        bundle.putString("ext_webView_from_url", module.getUrl());
        // The ext data is serialized to JSON; the page config key is added only when that JSON is
        // non-empty.
        String config = QfqStringUtil.toJson(module.getExt());
        if (!TextUtils.isEmpty(config)) {
            bundle.putString("ext_webView_pageconfig", config);

        }
        RedPacketGroupWebViewFragment fragment = new RedPacketGroupWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // region 广告显示

    /**
     * 显示广告
     *
     * @param event 消息参数
     */
    public void showAdvertView(AdEvent event) {
        synchronized (lock) {
            // Without a parent fragment whose root view is a ViewGroup, nothing is shown.
            if (getParentFragment() == null) return;
            View view = getParentFragment().getView();
            ViewGroup root = null;
            if (view instanceof ViewGroup) {
                root = (ViewGroup) view;
            }
            if (root == null) {
                return;
            }
            // The same replace-or-remove rule as the activity: at most one banner and one feed
            // view, and a hidden event only removes the current one.
            switch (event.type) {
                case "banner":
                    if (bannerView != null) {
                        root.removeView(bannerView);
                        bannerView = null;
                    }
                    if (!event.hidden) {
                        bannerView = new BannerAdvertView(getActivity(), event);
                        root.addView(bannerView);
                    }
                    break;
                case "feed":
                    if (feedView != null) {
                        root.removeView(feedView);
                        feedView = null;
                    }
                    if (!event.hidden) {
                        feedView = new FeedAdvertView(getActivity(), event);
                        root.addView(feedView);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // endregion

    // region 交互 - js交互、外部页面交互

    public void notifyJsBack() {
        final WebView web = getWebView();
        // Calls the page's own onBack function on the WebView's thread.
        if (web != null) web.post(() -> web.loadUrl("javascript:onBack();"));
    }

    private void onAddressReceived(final String address) {
        callJsAddress(address);
    }

    private void callJsAddress(String address) {
        // Null or empty addresses are not sent to the page.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        final WebView web = getWebView();
        if (web != null) {
            String call = "call js address2:" + address;
            // 地址写入js字符串字面量前先转义
            String escaped = address.replace("\\", "\\\\").replace("\"", "\\\"")
                    .replace("\n", "\\n").replace("\r", "\\r");
            // Backslashes are doubled before quotes are escaped, so the backslashes added for the
            // quotes are not doubled again. Example: A"B\C becomes A\"B\\C, which gives
            // javascript:getLocationAddress("A\"B\\C");.
            web.post(() -> web.loadUrl(String.format(Locale.getDefault(), "javascript:%s(\"%s\");", "getLocationAddress", escaped)));
        }
    }

    private void registerLocationObserver() {
        // Registers with this fragment as the owner, which matches the removal in onDestroy.
        LocationHelper.getInstance().observeAddress(this, locationObserver);
    }

    private void checkLocationPermission() {
        // Only requests the address; permission checks happen in the callers.
        LocationHelper.getInstance().getCurrentAddress(getContext());
    }

    // endregion

    // region 权限 - 位置信息

    public void observeLocation() {
        // Creates the observer only once, so repeated calls never register a second one.
        if (locationObserver == null) {
            locationObserver = address -> onAddressReceived(address);
            // Registration is posted to the main looper and runs after this call returns.
            mainHandler.post(() -> registerLocationObserver());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10010 checks the permission only. 10012 also checks the location service and opens
        // settings with 10011 if it is off.
        switch (requestCode) {
            case 10010:
                if (!LocationHelper.getInstance().hasLocationPermission(getContext())) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                    return;
                }
                checkLocationPermission();
                break;
            case 10012:
                if (!LocationHelper.getInstance().hasLocationPermission(getContext())) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                    return;
                }
                // 检查GPS开关，拒绝GPS服务，定位不到
                if (!LocationHelper.getInstance().isLocationEnabled(getContext())) {
                    // The fragment variant routes the settings result back to this fragment's
                    // onActivityResult.
                    LocationHelper.getInstance().openLocationSettingsFromFragment(this, 10011);
                    return;
                }
                checkLocationPermission();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A location service that is still off under 10011 or 10012 records "GPS_DENIED" and does
        // not open settings again.
        switch (requestCode) {
            case 10010:
                if (!LocationHelper.getInstance().hasLocationPermission(getContext())) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                    break;
                }
                checkLocationPermission();
                break;
            case 10011:
                if (!LocationHelper.getInstance().isLocationEnabled(getContext())) {
                    LocationHelper.getInstance().setAddress("GPS_DENIED");
                    break;
                }
                checkLocationPermission();
                break;
            case 10012:
                if (!LocationHelper.getInstance().hasLocationPermission(getContext())) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                    return;
                }
                // 检查GPS开关，拒绝GPS服务，定位不到
                if (!LocationHelper.getInstance().isLocationEnabled(getContext())) {
                    LocationHelper.getInstance().setAddress("GPS_DENIED");
                    return;
                }
                checkLocationPermission();
                break;
        }
    }

    // endregion
}
