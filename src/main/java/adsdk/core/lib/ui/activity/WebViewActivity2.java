/*
 * Hosts an X5 WebView page whose URL and optional PageConfig JSON come from the launching Intent
 * or, after recreation, from the saved state bundle. onCreate reads those values, picks a layout,
 * wires the toolbar buttons and the WebView and Chrome clients, applies the page config, registers
 * two local broadcast receivers, starts asset lookups keyed by a hash of the URL, and finally
 * loads the URL. Page scripts reach native code through two JavaScript interfaces and a WebBridge
 * handler that walks the bridgeTargets list. Results return through the PageHost and
 * PageEventListener callbacks, several of which hop to the UI thread before touching the WebView.
 * The needReload and closing flags guard a one-time reload request and one-time cleanup, which
 * exitPage and onDestroy share.
 */
package adsdk.core.lib.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.sdk.core.R;
import com.ads.sdk.core.activity.base.OrientationFixActivity;
import com.app.sdk.core.ui.activity.RewardDialogActivity;
import com.app.sdk.core.ui.activity.VideoDialogActivity;
import com.adsdk.lib.core.bean.BrowserConfig;
import com.adsdk.lib.core.bean.PageConfig;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.AdInfo;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.PkgCallbackInfo;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.RewardResponse;
import com.app.sdk.core.receiver.web.ObjectWebViewBridge;
import app.client.core.ui.widget.TencentWebView;

import app.webbridge2.BridgeTarget;
import app.webbridge2.Callback2;
import app.webbridge2.HttpBridge;
import app.webbridge2.JsMethodInvoker;
import app.webbridge2.WebBridge;

import app.ads10.AdConfigProvider;

import app.build.StringDecoder;

import drawable.LoadingDrawable;

import host.PageHost;

import webbridge.WebCallHandler;
import app.webbridge.JsBridge;

import listener.PageEventListener;

import app.ads5.AdHelper;

import common.ContentFetcher;
import common.UiHandler;
import app.ads4.ReportHelper;

import app.ads6.DeviceUtils;
import app.ads6.HashUtil;
import app.ads6.JsonHelper;
import app.ads6.ToastUtils2;
import app.ads6.UsageAccessHelper;

/**
 * 使用X5 WebView展示网页的页面
 */
public class WebViewActivity2 extends OrientationFixActivity implements PageHost, PageEventListener {

    /** 文件选择请求码 */
    private static final int REQUEST_CODE_FILE_CHOOSER = 10000;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView backView, closeView, refreshView, loadingView;
    private TextView titleText;
    /**
     * Created in registerReceivers and unregistered in onDestroy only when non-null, so an
     * activity that finishes before registration skips unregistering.
     */
    private ObjectWebViewBridge.DownloadReceiver downloadReceiver;
    private ObjectWebViewBridge.WxShareResultReceiver wxShareReceiver;

    private TencentWebView webView;
    /**
     * url is the page to show. extraHeader holds the latest value of one request header seen in
     * shouldInterceptRequest and is replayed on in-page navigations. hashedUrl is set by fetchPage
     * and is the cache key used by clearCache.
     */
    private String url, extraHeader, hashedUrl;
    private Context context;
    private PageConfig pageConfig;
    private JsBridge jsBridge;
    private WebCallHandler adJsBridge;
    /**
     * Set once by onLoadRequested; from then on, every onResume loads a fixed decoded URL.
     */
    private boolean needReload = false;
    /**
     * Becomes true on the first exitPage call, so JavaScript disabling and clearCache run once
     * there, and onDestroy skips its own clearCache.
     */
    private boolean closing = false;
    private RelativeLayout toolbarLayout;
    private LoadingDrawable loadingDrawable;
    /**
     * Posts the delayed runnables: the 5 s loading auto-hide and the delayed video ads in
     * onAdEvent.
     */
    private UiHandler taskRunner;
    /**
     * Stored by checkUsage so that a later result with request code 17 can re-run the check with
     * the same info.
     */
    private PkgCallbackInfo pkgCallbackInfo;

    /**
     * uploadCallback serves the single-Uri openFileChooser variants and filePathCallback serves
     * onShowFileChooser. Each is cleared after its result is delivered in onActivityResult.
     */
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * WebBridge created in initViews; its scripts are injected on every page start and finish.
     */
    private WebBridge scanFeatureManager;
    /**
     * Ordered list of JS call handlers; handleJsRequest stops at the first one that accepts a
     * call. initViews adds HttpBridge first, so targets added later by addInterceptor are
     * consulted after it.
     */
    private final List<BridgeTarget> bridgeTargets;

    public WebViewActivity2() {
        bridgeTargets = new ArrayList<>();
    }

    /**
     * Builds a portrait config that shows only the back button, with toolbar status 1 and the
     * refresh and close buttons off. It passes the config and the URL as Intent extras and
     * launches this activity from the given one. The title falls back to an empty string when
     * JsonHelper reports it empty.
     */
    public static void startActivity(Activity activity, BrowserConfig config) {
        Intent intent = new Intent();
        BrowserConfig.Builder builder = new BrowserConfig.Builder();
        builder.title(JsonHelper.isEmpty(config.getTitle()) ? "" : config.getTitle())
                .url(config.getUrl())
                .orientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .hasRefresh(false)
                .hasBack(true)
                .hasClose(false)
                .toolbarStatus(1)
                .statusBarColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Extra keys come from StringDecoder at run time; readIntentData reads its values back
        // through decoded keys as well.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), builder.build());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getUrl());
        intent.setClass(activity, WebViewActivity2.class);
        activity.startActivity(intent);
    }

    /**
     * 控制loading显示
     *
     * @param visibility 显示状态(GONE|INVISIBLE|VISIBLE)
     */
    private void setLoadingVisibility(int visibility) {
        // Showing creates the LoadingDrawable on first use, reuses it afterwards, starts it, and
        // posts a hide after 5000 ms. Each VISIBLE call posts its own hide, and posted hides are
        // not cancelled. Any other visibility stops the drawable. Exceptions are caught and
        // printed.
        try {
            loadingView.setVisibility(visibility);
            if (loadingView.getVisibility() == View.VISIBLE) {
                if (loadingDrawable == null) {
                    loadingDrawable = new LoadingDrawable(getResources(), R.drawable.qfq_loading);
                }
                loadingView.setImageDrawable(loadingDrawable);
                loadingDrawable.start();
                // loading 5秒后隐藏
                taskRunner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // taskRunner's thread is not assumed to be the UI thread, so the hide is
                        // routed through runOnUiThread. That call runs it directly when already on
                        // the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingVisibility(View.GONE);
                            }
                        });
                    }
                }, 5 * 1000L);
            } else {
                loadingDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // Looks up the prefixed key with a null callback. It then removes both the plain hashed
        // key and the prefixed key, but only when fetchPage has set hashedUrl and the URL is
        // non-empty.
        ContentFetcher.getInstance().fetch(StringDecoder.decode(new byte[]{}, new byte[]{}) + hashedUrl, null);
        if (hashedUrl != null && !DeviceUtils.isNullOrEmpty(url)) {
            ContentFetcher.getInstance().remove(hashedUrl);
            ContentFetcher.getInstance().remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + hashedUrl);
        }
    }

    /**
     * 注册广播监听
     */
    private void registerReceivers() {
        // One ObjectWebViewBridge wraps the WebView and adJsBridge, and both receivers are inner
        // instances of it. They are registered with LocalBroadcastManager, so only in-process
        // broadcasts reach them. webView must already exist, which is why onCreate calls this
        // after initViews.
        ObjectWebViewBridge bridge = new ObjectWebViewBridge(webView, adJsBridge);
        downloadReceiver = bridge.new DownloadReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
        wxShareReceiver = bridge.new WxShareResultReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * 依次交给已注册的BridgeTarget处理JS调用，无一处理时抛出异常
     */
    private void handleJsRequest(Map map, Callback2 callback2) throws Throwable {
        // Offers the call map to each target in list order through JsMethodInvoker and stops at
        // the first that returns true. If none handles it, including when the list is empty,
        // IllegalArgumentException propagates out to the WebBridge handler that called this.
        boolean handled = false;
        for (BridgeTarget target : bridgeTargets) {
            if (JsMethodInvoker.invoke(target, map, callback2)) {
                handled = true;
                break;
            }
        }
        if (!handled) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 创建刷新按钮点击监听器
     */
    private View.OnClickListener createRefreshListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新动画
                Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate);
                // The rotation plays on the refresh icon itself and is not tied to the reload
                // finishing.
                v.startAnimation(operatingAnim);
                webView.reload();
            }
        };
    }

    /**
     * 初始化views
     */
    private void initViews() {
        // Order matters here: webView must be found before the WebBridge is built on it, and
        // errorPage must be assigned before its retryButton gets a listener.
        toolbarLayout = findViewById(R.id.toolbar_rl);

        webView = findViewById(R.id.tbsWebview);
        // A single handler is registered under a decoded name, and every call it receives goes to
        // handleJsRequest.
        scanFeatureManager = new WebBridge(getActivity(), webView);
        bridgeTargets.add(new HttpBridge());
        scanFeatureManager.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), (map, callback2) -> handleJsRequest(map, callback2));
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh starts disabled; applyPageConfig can turn it on when the config asks for
        // it.
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
        backView = findViewById(R.id.back_iv);
        closeView = findViewById(R.id.close_iv);
        titleText = findViewById(R.id.title_tv);
        refreshView = findViewById(R.id.refresh_iv);
        loadingView = findViewById(R.id.loadingIv);
        webView.errorPage = findViewById(R.id.netErrorView);
        // 返回
        backView.setOnClickListener(backClickListener());
        // 关闭
        closeView.setOnClickListener(closeClickListener());
        // 刷新
        refreshView.setOnClickListener(createRefreshListener());
        // 点击重新加载
        webView.errorPage.retryButton.setOnClickListener(retryClickListener());

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Bridge scripts are injected at page start and again at page finish, so the page
                // gets them both early and after the document has loaded.
                if (scanFeatureManager != null) {
                    scanFeatureManager.loadBridgeScripts();
                }
                // Each page start shows the spinner and hides any earlier error page;
                // onPageFinished or the 5 s timer hides the spinner.
                setLoadingVisibility(View.VISIBLE);
                webView.errorPage.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (scanFeatureManager != null) {
                    scanFeatureManager.loadBridgeScripts();
                }
                setLoadingVisibility(View.GONE);
                //刷新停止
                swipeRefreshLayout.setRefreshing(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError webError) {
                // Request-based error variant; like the legacy overload at the end of this client,
                // it shows the error page with the error code and failing URL.
                super.onReceivedError(view, request, webError);
                webView.showErrorPage(context, webError.getErrorCode(), request.getUrl().toString());
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Only observes requests: when the decoded header is present its value is
                // remembered, with the latest request winning. It returns the default result, so
                // no request is replaced here.
                String url = request.getUrl().toString();
                Map<String, String> headers = request.getRequestHeaders();
                if (headers.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    extraHeader = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs with either decoded prefix are loaded in this WebView and consumed. The
                // header map carries the captured header only when one has been seen; otherwise it
                // is loaded with an empty map.
                if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(extraHeader)) {
                        extraHeaders.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraHeader);
                        view.loadUrl(url, extraHeaders);
                    }else {
                        view.loadUrl(url, extraHeaders);
                    }
                    return true;
                }

                // Any other URL is handed to an external activity through an Intent with a decoded
                // action. If nothing resolves it, a toast is shown and the navigation is still
                // consumed, so the WebView does not try to load it.
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                if (intent.resolveActivity(getPackageManager()) == null) {
                    ToastUtils2.showText(WebViewActivity2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }

                // NEW_TASK with RESET_TASK_IF_NEEDED launches the target in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
                return true;
            }

            // 网络异常时显示错误页
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                webView.showErrorPage(context, errorCode, failingUrl);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbackParam, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView this activity will answer the callback.
                // onActivityResult does so, through handleFilePickResult, and then clears it.
                filePathCallback = filePathCallbackParam;
                pickImage();
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                // All legacy variants share uploadCallback, so a newer request overwrites one that
                // is still pending.
                uploadCallback = valueCallback;
                pickImage();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadCallback = valueCallback;
                pickImage();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadCallback = valueCallback;
                pickImage();
            }
        });

        // 向H5注册JS接口
        registerJsBridges();
    }

    /** 选择图片 */
    private void pickImage() {
        // Opens an image picker over the external image content URI with a decoded action and
        // type; the result returns under REQUEST_CODE_FILE_CHOOSER. Any launch exception is
        // ignored, leaving the stored callback set.
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER);
        } catch (Exception ignored) {
        }
    }

    /**
     * 点击关闭
     */
    private View.OnClickListener closeClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // exitPage performs one-time cleanup and calls finish; finishAnimated from the
                // base class runs after it.
                exitPage();
                finishAnimated();
            }
        };
    }

    /**
     * 点击重新加载
     */
    private View.OnClickListener retryClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        };
    }

    /**
     * 按地址的哈希读取内容并加载
     */
    private void fetchPage() {
        // Runs only for a non-empty URL and sets hashedUrl, which clearCache later relies on. It
        // starts two independent asynchronous lookups. The first loads a script built from decoded
        // pieces around the fetched asset content and the URL. The second loads a fixed decoded
        // URL when the prefixed lookup returns. Their callbacks may arrive in either order.
        if (!DeviceUtils.isNullOrEmpty(url)) {
            hashedUrl = HashUtil.hash(url);
            ContentFetcher.getInstance().fetchAsync(hashedUrl, new ContentFetcher.FetchCallback() {
                @Override
                public void onResult(String assetContent) {
                    webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + assetContent + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            ContentFetcher.getInstance().fetchAsync(StringDecoder.decode(new byte[]{}, new byte[]{}) + hashedUrl, new ContentFetcher.FetchCallback() {
                @Override
                public void onResult(String cacheContent) {
                    webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    /**
     * 进入动画
     */
    private void enterAnimation() {
        // The new page slides in from the right while the previous one fades out.
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }

    /**
     * 选择页面布局
     */
    private void setActivityLayout() {
        // The second layout is chosen only when the config has a toolbar. This choice is made once
        // in onCreate, so configs received later restyle the views but never swap the layout.
        if (pageConfig == null || pageConfig.getToolbar() == null) {
            setContentView(R.layout.qfq_activity_broswer_x5);
        } else {
            setContentView(R.layout.qfq_activity_broswer2_x5);
        }
    }

    /**
     * 点击后退
     */
    private View.OnClickListener backClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when pageConfig is null. With button info: history present goes
                // back; otherwise an intercepting config loads a decoded URL instead of leaving,
                // and a non-intercepting one exits. Without button info: go back if possible, else
                // exit.
                if (pageConfig != null) {
                    if (pageConfig.getButtonInfo() != null) {
                        if (webView.canGoBack()) {
                            // 有历史记录时直接回退
                            webView.goBack();
                        } else {
                            // 拦截后退按钮时加载指定页面
                            if (pageConfig.getButtonInfo().isHasInterceptBackBtn()) {
                                webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                exitPage();
                                finishAnimated();
                            }
                        }
                    } else {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            exitPage();
                            finishAnimated();
                        }
                    }
                }
            }
        };
    }

    /**
     * 退出页面，执行清除操作
     */
    private void exitPage() {
        // The first call disables JavaScript so page scripts stop running, clears the cached
        // entries, and sets closing. finish is called on every call.
        if (!closing) {
            closing = true;
            webView.getSettings().setJavaScriptEnabled(false);
            clearCache();
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the file chooser, returns early when no callback is pending. result is null when the
        // user cancelled or no data came back. The array callback is checked first, so it wins
        // when both callbacks are set.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            if (uploadCallback == null && filePathCallback == null) {
                return;
            }
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (filePathCallback != null) {
                handleFilePickResult(requestCode, resultCode, data);
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        } else if (requestCode == 17) {
            // Code 17 re-runs the usage check with the info saved by the last checkUsage call.
            checkUsage(pkgCallbackInfo);
        }
    }

    /**
     * 处理文件选择结果（Android 5.0+）
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回数据
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFilePickResult(int requestCode, int resultCode, Intent data) {
        // Guards again on request code and a pending callback, so the method is harmless if called
        // twice.
        if (requestCode != REQUEST_CODE_FILE_CHOOSER || filePathCallback == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();

            // Collects every ClipData item. For example, three picked images give a three-element
            // array.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    results[i] = clipData.getItemAt(i).getUri();
                }
            }

            // A non-null data string replaces the clip list with that single Uri. So three clip
            // items plus a data string deliver one element.
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }

        // null is delivered on cancel or missing data, which answers the WebView's request with no
        // files. Clearing afterwards stops the same result from being delivered twice.
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    @Override
    public void onBackPressed() {
        // Exits directly without consulting WebView history. When onKeyDown handles the back key
        // itself, it returns true instead of calling super.
        exitPage();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The bridges and taskRunner are created before the views because initViews registers the
        // bridges and page callbacks use taskRunner. An empty URL finishes before any view setup,
        // so onDestroy then sees a null webView and unregistered receivers.
        super.onCreate(savedInstanceState);
        context = this;
        adJsBridge = new WebCallHandler(this);
        jsBridge = new JsBridge(this);
        taskRunner = new UiHandler();
        readIntentData(savedInstanceState);
        if (DeviceUtils.isNullOrEmpty(url)) {
            finish();
            return;
        }
        enterAnimation();
        setActivityLayout();
        initViews();
        applyPageConfig(pageConfig);
        // 页面被重建且配置为空时关闭页面
        if (savedInstanceState != null && AdConfigProvider.getInstance().getConfig() == null) {
            finish();
        }
        registerReceivers();
        fetchPage();
        loadInitialUrl();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // pageConfig is re-serialized with Gson so readIntentData can parse it on recreation; a
        // null config is stored as null.
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), pageConfig == null ? null : new Gson().toJson(pageConfig));
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
    }

    /**
     * 读取页面参数
     */
    private void readIntentData(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over the Intent. An empty config string leaves pageConfig
        // null, which selects the first layout and makes applyPageConfig return at once.
        String pageConfigStr;
        if (savedInstanceState != null) {
            pageConfigStr = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            pageConfigStr = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!DeviceUtils.isNullOrEmpty(pageConfigStr)) {
            Gson gson = new Gson();
            pageConfig = gson.fromJson(pageConfigStr, PageConfig.class);
        }
    }

    /**
     * 加载初始网页
     */
    private void loadInitialUrl() {
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its parent, stopped, has JavaScript disabled, its history
        // and content cleared, and its children removed before destroy is called.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        // 注销广播
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        // 注销微信分享结果广播
        if (wxShareReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxShareReceiver);
        }
        // 未经退出流程时清除缓存
        if (!closing) {
            clearCache();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only when button info exists; otherwise the default handling reaches onBackPressed.
        // Unlike the back button, interception is checked before history. For example, with
        // intercept on and history present, the key loads the decoded URL while the button goes
        // back.
        if (pageConfig != null && pageConfig.getButtonInfo() != null) {
            // 是否拦截返回操作
            if (keyCode == KeyEvent.KEYCODE_BACK && pageConfig.getButtonInfo().isHasInterceptBackBtn()) {
                webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                exitPage();
                finishAnimated();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to the X5 WebView. After onLoadRequested has set needReload, every
        // resume reloads the decoded URL.
        if (webView != null) {
            webView.onResume();
            if (needReload) {
                webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 校验权限结果
     */
    public void checkUsage(PkgCallbackInfo pkgCallbackInfo) {
        // Saves the info so a later request code 17 result can repeat the check, then delegates to
        // UsageAccessHelper with this activity.
        this.pkgCallbackInfo = pkgCallbackInfo;
        UsageAccessHelper.checkUsageStats(pkgCallbackInfo, this);
    }

    @Override
    public void callJs(String functionName, int code) {
        // Builds a script from decoded pieces around the function name and integer code. WebView
        // calls belong on the UI thread, so the load is posted there, running directly if already
        // on it.
        final String script = StringDecoder.decode(new byte[]{}, new byte[]{}) + functionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{});
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(script);
            }
        });
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public Fragment getFragment() {
        // The host is an activity, so there is no fragment to return.
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onReportResult(boolean isSuccess, String method) {
        // The report callbacks here and below forward to ReportHelper together with this page's
        // WebView.
        ReportHelper.reportResult(webView, isSuccess, method);
    }

    @Override
    public void onReportPair(String taskId, String startTime) {
        ReportHelper.reportPair(webView, taskId, startTime);
    }

    @Override
    public void onReportStart() {
        ReportHelper.reportStart(webView);
    }

    @Override
    public void onReportCancel() {
        ReportHelper.reportCancel(webView);
    }

    // 只在首次请求时加载并标记onResume时重新加载
    @Override
    public void onLoadRequested() {
        // Acts on the first request only: it marks needReload and loads the decoded URL on the UI
        // thread. Later requests are ignored here, but onResume keeps reloading from then on.
        if (!needReload) {
            needReload = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    // 切换页面配置
    @Override
    public void onPageConfigReceived(String pageConfig) {
        // Empty input is ignored. The parsed config replaces the field immediately on the calling
        // thread, and applying it is posted to the UI thread because it touches views.
        if (DeviceUtils.isNullOrEmpty(pageConfig)) {
            return;
        }
        this.pageConfig = new Gson().fromJson(pageConfig, PageConfig.class);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyPageConfig(WebViewActivity2.this.pageConfig);
            }
        });
    }

    /**
     * 改变页面样式的配置
     *
     * @param pageConfig 页面相关配置
     */
    public void applyPageConfig(PageConfig pageConfig) {
        // Has two styles: a toolbar config colors the toolbar and sets the title, while a config
        // without a toolbar drives the status bar and toolbar margin. Any exception stops the
        // remaining steps and is printed. For example, "#GG0000" makes Color.parseColor throw
        // IllegalArgumentException, so title and buttons are left unchanged.
        if (pageConfig == null) {
            return;
        }
        try {
            if (pageConfig.getToolbar() != null) {
                // 设置背景颜色
                if (DeviceUtils.isNullOrEmpty(pageConfig.getToolbar().getToolbarBgColor())) {
                    toolbarLayout.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                } else {
                    // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB".
                    toolbarLayout.setBackgroundColor(Color.parseColor(pageConfig.getToolbar().getToolbarBgColor()));
                }
                // 设置标题
                if (!DeviceUtils.isNullOrEmpty(pageConfig.getToolbar().getTitle())) {
                    titleText.setText(pageConfig.getToolbar().getTitle());
                    titleText.setVisibility(View.VISIBLE);
                } else {
                    titleText.setVisibility(View.GONE);
                }
                // 设置状态栏样式
                if (DeviceUtils.isNullOrEmpty(pageConfig.getToolbar().getToolbarBgColor())) {
                    // Without a configured color, the status bar gets a decoded default; otherwise
                    // it matches the toolbar background.
                    DeviceUtils.setStatusBarStyle(WebViewActivity2.this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                } else {
                    DeviceUtils.setStatusBarStyle(WebViewActivity2.this, false, pageConfig.getToolbar().getToolbarBgColor(), false);
                }
                // 返回关闭刷新按钮的显示
                if (pageConfig.getButtonInfo() != null) {
                    // In this branch hidden buttons are INVISIBLE and keep their layout space,
                    // whereas the branch without a toolbar uses GONE.
                    if (pageConfig.getButtonInfo().isHasBack()) {
                        backView.setVisibility(View.VISIBLE);
                    } else {
                        backView.setVisibility(View.INVISIBLE);
                    }

                    if (pageConfig.getButtonInfo().isHasClose()) {
                        closeView.setVisibility(View.VISIBLE);
                    } else {
                        closeView.setVisibility(View.INVISIBLE);
                    }

                    if (pageConfig.getButtonInfo().isHasRefresh()) {
                        refreshView.setVisibility(View.VISIBLE);
                    } else {
                        refreshView.setVisibility(View.INVISIBLE);
                    }
                    // With a toolbar, pull-to-refresh is always turned off, whatever the config
                    // says.
                    if (swipeRefreshLayout != null) {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                    }
                }
            } else {
                // 设置状态栏样式
                if (pageConfig.getStatusbar() != null) {
                    // 状态栏是否透明
                    if (pageConfig.getStatusbar().isPenetrable()) {
                        // A penetrable status bar draws the page beneath it. The toolbar is then
                        // pushed down by a top margin from AdHelper, whose helper is chosen by the
                        // full-screen check. The cast assumes the toolbar sits in a FrameLayout.
                        DeviceUtils.setStatusBarStyle(WebViewActivity2.this, true, null, pageConfig.getStatusbar().isDark());
                        // 设置标题栏的上边距
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                        if (AdHelper.isFullScreen(WebViewActivity2.this)) {
                            int statusBarHeight = AdHelper.getWindowTheme(WebViewActivity2.this);
                            params.topMargin = statusBarHeight;
                        } else {
                            int statusBarHeight = AdHelper.getWindowFlag(WebViewActivity2.this);
                            params.topMargin = statusBarHeight;
                        }
                        toolbarLayout.setLayoutParams(params);
                    } else {
                        // 设置状态栏颜色
                        if (!DeviceUtils.isNullOrEmpty(pageConfig.getStatusbar().getStatusbarColor())) {
                            DeviceUtils.setStatusBarStyle(WebViewActivity2.this, false, pageConfig.getStatusbar().getStatusbarColor(), false);
                        }
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                        // An opaque status bar resets the margin to 0, undoing the offset left by
                        // an earlier penetrable config.
                        params.topMargin = 0;
                        toolbarLayout.setLayoutParams(params);
                    }
                }
                if (pageConfig.getButtonInfo() != null) {
                    if (pageConfig.getButtonInfo().isHasBack()) {
                        backView.setVisibility(View.VISIBLE);
                    } else {
                        backView.setVisibility(View.GONE);
                    }

                    if (pageConfig.getButtonInfo().isHasClose()) {
                        closeView.setVisibility(View.VISIBLE);
                    } else {
                        closeView.setVisibility(View.GONE);
                    }

                    if (pageConfig.getButtonInfo().isHasRefresh()) {
                        refreshView.setVisibility(View.VISIBLE);
                    } else {
                        refreshView.setVisibility(View.GONE);
                    }
                    if (swipeRefreshLayout != null) {
                        if (pageConfig.getButtonInfo().hasPullToRefresh()) {
                            // Pull-to-refresh loads a decoded URL rather than calling
                            // webView.reload().
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                @Override
                                public void onRefresh() {
                                    webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        } else {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdEvent(int eventType, String info) {
        // Type 1 parses a RewardResponse and opens RewardDialogActivity; type 2 parses an AdInfo
        // and opens VideoDialogActivity; other types are ignored. Either type then plays a video
        // ad after adConfig.time seconds, so a time of 3 gives 3000 ms. JSON errors are swallowed,
        // leaving neither the dialog nor the ad.
        if (eventType == 1) {
            if (!DeviceUtils.isNullOrEmpty(info)) {
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    RewardResponse rewardResponse = new RewardResponse();
                    rewardResponse.jsonToObject(jsonObject);
                    // 打开弹框
                    if (!DeviceUtils.isNullOrEmpty(info)) {
                        Intent sendIntent = new Intent();
                        sendIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardResponse);
                        sendIntent.setClass(WebViewActivity2.this, RewardDialogActivity.class);
                        startActivity(sendIntent);
                    }
                    // 延迟配置的秒数后播放视频广告
                    taskRunner.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs after the delay even if the dialog has closed; it uses the type
                            // and code from the parsed config.
                            jsBridge.showVideoAdWithType(rewardResponse.adConfig.adType, rewardResponse.adConfig.adCode, null);
                        }
                    }, rewardResponse.adConfig.time * 1000);
                } catch (Exception ignored) {
                }
            }
        } else if (eventType == 2) {
            if (!DeviceUtils.isNullOrEmpty(info)) {
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    AdInfo adInfo = new AdInfo();
                    adInfo.jsonToObject(jsonObject);
                    // 打开弹框
                    if (!DeviceUtils.isNullOrEmpty(info)) {
                        Intent i = new Intent();
                        i.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo);
                        i.setClass(WebViewActivity2.this, VideoDialogActivity.class);
                        startActivity(i);
                    }
                    // 延迟配置的秒数后播放视频广告
                    taskRunner.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the same delayed path as type 1, but reads its values from the
                            // parsed AdInfo.
                            jsBridge.showVideoAdWithType(adInfo.adConfig.adType, adInfo.adConfig.adCode, null);
                        }
                    }, adInfo.adConfig.time * 1000);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * contains uses equals, so a target equal to an existing one is not added twice. New targets
     * are appended and are consulted after HttpBridge.
     */
    public void addInterceptor(BridgeTarget bridgeTarget) {
        if (!bridgeTargets.contains(bridgeTarget)) {
            bridgeTargets.add(bridgeTarget);
        }
    }

    public void registerJsBridges() {
        // Exposes jsBridge and adJsBridge to page scripts under decoded names. initViews calls
        // this, which runs before onCreate's first loadUrl, so the interfaces are in place when
        // the initial page loads.
        webView.addJavascriptInterface(jsBridge, StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.addJavascriptInterface(adJsBridge, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
