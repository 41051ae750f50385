/*
 * Hosts a web captcha in a square WebView dialog and returns its outcome to one static callback.
 * start stores the callback and launches the activity with the allowed attempt count. onCreate
 * sizes the dialog, routes page calls to CaptchaJsBridge, logs a shown event and loads the captcha
 * URL from the ad config. Page results arrive through finishWithResult, which posts them to a
 * main-thread handler: a success ends the page, while failures are counted until maxAttempts is
 * reached. A refresh button appears if the page has not reported loading within 5 seconds of each
 * load.
 */
package com.app.sdk.core.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

import app.sdk.AdGate;

import app.ads5.EventReporter;

import app.ads6.ScreenUtils2;

import app.ads10.AdConfigProvider;

import app.build.StringDecoder;

import app.webbridge2.WebBridge;
import app.webbridge2.JsMethodInvoker;
import app.webbridge2.Callback2;

import com.adsdk.lib.core.bean.AdConfigResponse;
import com.app.sdk.AppResources;

// 定义验证页 Activity，用于验证码校验核心逻辑
public class CaptchaActivity extends AppCompatActivity {
    /**
     * Intent extra key for the attempt limit. start writes it and onCreate reads it.
     */
    private static final String EXTRA_RETRIES = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final int DEFAULT_RETRY_COUNT = 3;

    private WebView webView;
    private View refreshContainer;
    /**
     * maxAttempts is the failure limit from the intent, defaulting to 3 when the extra is absent.
     * attempts counts failed results in this activity instance, and a refresh does not reset it.
     */
    private int maxAttempts;
    private int attempts;
    private WebBridge captchaHelper;
    /**
     * This handler is bound to the main looper, so posted results and the delayed refresh task run
     * on the UI thread whatever thread posts them.
     */
    private final Handler handler;
    /**
     * Kept as a single instance so that hideRefreshView can cancel the task posted by
     * loadCaptchaPage or refreshCaptcha.
     */
    private final Runnable showRefreshTask;

    /**
     * Static, so it is shared by all instances. Each start call replaces it, and a later launch
     * overwrites the listener of an earlier one.
     */
    private static CaptchaCallback callback;

    public interface CaptchaCallback {
        void onCaptchaResult(boolean success, String token);
    }

    public CaptchaActivity() {
        handler = new Handler(Looper.getMainLooper());
        showRefreshTask = this::showRefreshView;
    }

    // 调用 start，对当前对象执行 start 逻辑
    public static void start(Context context, int maxAttempt, CaptchaCallback captchaCallback) {
        // A null context launches nothing and leaves the stored callback unchanged.
        if (context == null) return;
        callback = captchaCallback;
        Intent intent = new Intent(context, CaptchaActivity.class);
        intent.putExtra(EXTRA_RETRIES, maxAttempt);
        // 非 Activity 上下文启动页面时需要添加 NEW_TASK 标记
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    // 调用 startDefault，对当前对象执行 startDefault 逻辑
    public static void startDefault(Context context, CaptchaCallback captchaCallback) {
        start(context, DEFAULT_RETRY_COUNT, captchaCallback);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_captch_dialog);
        // 调用 adjustLayoutSize，对当前对象执行 adjustLayoutSize 逻辑
        adjustLayoutSize();

        Intent intentData = getIntent();
        if (intentData != null) {
            // If getIntent returned null, maxAttempts stays 0, and the first failure would end the
            // page because 1 >= 0.
            maxAttempts = intentData.getIntExtra(EXTRA_RETRIES, 3);
        }

        // 获取刷新按钮容器，点击后重新加载验证码
        refreshContainer = findViewById(AppResources.id.refresh_container);
        refreshContainer.setOnClickListener(view -> refreshCaptcha());
        webView = findViewById(AppResources.id.web_view);
        captchaHelper = new WebBridge(this, webView);
        // 调用 setWebViewClient，对当前对象执行 setWebViewClient 逻辑
        webView.setWebViewClient(new WebViewClient() {
            // Both branches return true, so the WebView never navigates on its own. Same-origin
            // links are loaded explicitly in the WebView. Other links go to an external app, and
            // if no app can open them the error is ignored.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 处理 shouldOverrideUrlLoading 方法，验证页同源链接在当前 WebView 内打开，其他链接交给系统打开
                if (isCaptchaOrigin(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception ignored) {
                    }
                }
                // 返回处理后的结果
                return true;
            }
        });
        // 调用 registerHandler，对当前对象执行 registerHandler 逻辑
        captchaHelper.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), (data, callback) -> handleJsRequest(data, callback));

        logCaptchaShown();
        // If loading fails, a success result with a null token is posted and the page finishes
        // immediately. The posted onResult still runs afterwards and invokes the callback with
        // true.
        if (!loadCaptchaPage()) {
            finishWithResult(true, null);
            // 调用 finish，对当前对象执行 finish 逻辑
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Suppresses the exit animation for every path that closes the page.
        overridePendingTransition(0, 0);
    }

    /**
     * Back does nothing, so the page closes only through onResult, onAttemptFailed or a failed
     * load.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    // 调用 adjustLayoutSize，对当前对象执行 adjustLayoutSize 逻辑
    private void adjustLayoutSize() {
        // 验证页 Activity 根容器
        ViewGroup rootContainer = findViewById(AppResources.id.root);
        // 屏幕宽度（像素）
        int screenWidthPx = ScreenUtils2.getScreenWidth(this);
        // 将 60dp 边距转换为像素
        int marginPx = ScreenUtils2.dpToPx(this, 60.0F);
        // 弹窗为正方形，边长为屏幕宽度减去边距
        int size = screenWidthPx - marginPx;

        // Example: on a 1080 px wide screen with density 3, the 60 dp margin is 180 px, so the
        // dialog is 900 by 900 px.
        ViewGroup.LayoutParams layoutParams = rootContainer.getLayoutParams();
        // If the root has no layout params yet, RelativeLayout params are created. Both dimensions
        // are then overwritten with the square size.
        if (layoutParams == null) layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = size;
        layoutParams.height = size;
        rootContainer.setLayoutParams(layoutParams);
    }

    // 调用 loadCaptchaPage，对当前对象执行 loadCaptchaPage 逻辑
    private boolean loadCaptchaPage() {
        // Returns false without touching the WebView when the config or URL is missing. Each
        // successful load schedules showRefreshTask to run after 5000 ms.
        AdConfigResponse.AdConfigModel config = AdConfigProvider.getProvider().getConfig();
        if (config == null) {
            return false;
        }
        String url = config.getCaptchaUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (null == webView) {
            return false;
        }
        webView.loadUrl(url);
        // 5 秒后显示刷新按钮
        handler.postDelayed(showRefreshTask, 5000);
        return true;
    }

    private boolean isCaptchaOrigin(String url) {
        AdConfigResponse.AdConfigModel config = AdConfigProvider.getProvider().getConfig();
        if (config == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(config.getCaptchaUrl())) {
            return false;
        }
        Uri base = Uri.parse(config.getCaptchaUrl());
        Uri target = Uri.parse(url);
        return base.getHost() != null && base.getScheme() != null
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getPort() == target.getPort();
    }

    /**
     * Each request wraps a new CaptchaJsBridge around this activity. A false return from
     * JsMethodInvoker.invoke is turned into an IllegalArgumentException, which is thrown back to
     * the WebBridge handler.
     */
    private void handleJsRequest(Map data, Callback2 callback) throws Throwable {
        // 调用 JsMethodInvoker，把 JS 请求分发到 CaptchaJsBridge
        if (!JsMethodInvoker.invoke(new CaptchaJsBridge(this), data, callback)) {
            throw new IllegalArgumentException();
        }
    }

    // 在主线程处理验证结果
    public void finishWithResult(boolean success, String token) {
        // 调用 post，对当前对象执行 post 逻辑
        handler.post(() -> onResult(success, token));
    }
     /**
      * Reports the shown event with an empty JSON payload, once per onCreate and before the page
      * starts loading.
      */
     private void logCaptchaShown() { JSONObject json = new JSONObject();
          // 调用 report，对当前对象执行 report 逻辑
          EventReporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}), json); }

    /**
     * A success reports the token, notifies the callback and closes the page. A failure goes to
     * onAttemptFailed, which closes only when the limit is hit and otherwise leaves the page open
     * for another try.
     */
    private void onResult(boolean success, String token) {
        if (success) {
            reportResult(true, token);
            if (callback != null) {
                // 调用 onCaptchaResult，对当前对象执行 onCaptchaResult 逻辑
                callback.onCaptchaResult(true, token);
            }
            // 调用 finish，对当前对象执行 finish 逻辑
            finish();
            return;
        }
        // 调用 onAttemptFailed，对当前对象执行 onAttemptFailed 逻辑
        onAttemptFailed();
    }

    private void onAttemptFailed() {
        // Example with maxAttempts 3: the first and second failures leave the page open. The third
        // makes attempts 3 >= 3, so it reports the failure, calls back with false and finishes.
        attempts++;
        if (attempts >= maxAttempts) {
            reportResult(false, null);
            if (callback != null) {
                // 调用 onCaptchaResult，对当前对象执行 onCaptchaResult 逻辑
                callback.onCaptchaResult(false, null);
            }
            // 调用 finish，对当前对象执行 finish 逻辑
            finish();
        }
    }

    /**
     * Reloads the captcha, hides the refresh button, and schedules the button to appear again 5
     * seconds later unless the page reports loading first.
     */
    private void refreshCaptcha() {
        loadCaptchaPage();
        // 隐藏刷新按钮
        if (refreshContainer != null) {
            refreshContainer.setVisibility(View.GONE);
        }
        handler.postDelayed(showRefreshTask, 5000);
    }

    private void showRefreshView() {
        // 显示刷新按钮
        if (refreshContainer != null) {
            refreshContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from the page's onPageLoaded. removeCallbacks drops every pending post of
     * showRefreshTask, not just the latest one.
     */
    public void hideRefreshView() {
        // 隐藏刷新按钮，并取消延迟显示任务
        if (refreshContainer != null) {
            refreshContainer.setVisibility(View.GONE);
        }
        handler.removeCallbacks(showRefreshTask);
    }

    /**
     * Methods the page can invoke. The weak reference does not keep the activity alive, and calls
     * that need the activity are dropped once it has been collected.
     */
    public static class CaptchaJsBridge {

        private final WeakReference<CaptchaActivity> activityRef;

        public CaptchaJsBridge(CaptchaActivity activity) {
            // 调用 WeakReference，对当前对象执行 WeakReference 逻辑
            activityRef = new WeakReference<>(activity);
        }

        @JavascriptInterface
        public void onPageLoaded() {
            // 页面加载完成，隐藏刷新按钮
            CaptchaActivity activity = activityRef.get();
            if (activity != null) {
                activity.hideRefreshView();
            }
        }

        @JavascriptInterface
        public void notifyCaptchaResult(Boolean success, String token) {
            // 处理 notifyCaptchaResult 页面事件，推进当前业务处理
            CaptchaActivity activity = activityRef.get();
            if (activity != null) {
                // Goes through the handler, so onResult runs on the main thread.
                activity.finishWithResult(success, token);
            }
        }

        /**
         * doPost and doGet forward the page's requests to the AdGate service and return its
         * response string to the page. Neither uses the activity.
         */
        @JavascriptInterface
        public String doPost(String url, String bodyJson) {
            // 处理 doPost 页面事件，推进当前业务处理
            return AdGate.getService().post(url, bodyJson);
        }

        @JavascriptInterface
        public String doGet(String url) {
            // 处理 doGet 页面事件，推进当前业务处理
            return AdGate.getService().get(url, null);
        }
    }

    /**
     * JSON errors are swallowed, so the event is still reported even if fields are missing. A null
     * token makes put remove the key, so failed results carry only the success flag.
     */
    private void reportResult(boolean success, String token) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        } catch (Throwable ignored) {
        }
       // 调用 report，对当前对象执行 report 逻辑
        EventReporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }
}
