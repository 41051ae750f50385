/*
 * Shows a web page in an X5 (com.tencent.smtt) web view inside a fragment, with a toolbar, a
 * loading spinner, pull-to-refresh and an error view. onAttach keeps the activity, and onCreate
 * reads the page url and a JSON PageConfig from saved state or arguments. onCreateView then builds
 * the bridge objects, wires views and clients, registers local broadcast receivers, and loads the
 * page either at once or after the ad SDK reports its config. The page talks back through the
 * registered JS interfaces and the WebViewHost callbacks, which report results, open an image
 * picker, or start reward and video dialogs followed by a delayed ad. The resumed flag and
 * reloadCount together decide when an extra load runs as the page becomes visible.
 */
package com.app.sdk.core.ui.browser;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.build.StringDecoder;

import host.WebViewHost;

import app.ads2.AdManager2;
import app.ads2.AdSdk;

import screen.DensityUtil;

import common.ContentFetcher;
import common.UiHandler;
import app.ads4.ReportHelper;

import drawable.LoadingDrawable;

import app.ads6.ApiUrlBuilder;
import app.ads6.DeviceUtils;
import app.ads6.HashUtil;
import app.ads6.UsageAccessHelper;
import app.ads6.ToastUtils2;

import app.webbridge.JsBridge;
import webbridge.WebCallHandler;

import app.webbridge2.BridgeTarget;
import app.webbridge2.Callback2;
import app.webbridge2.HttpBridge;
import app.webbridge2.JsMethodInvoker;
import app.webbridge2.WebBridge;

import app.ads10.AdConfigProvider;

import app.ads5.AdHelper;

import com.app.sdk.core.ui.activity.RewardDialogActivity;
import com.app.sdk.core.ui.activity.VideoDialogActivity;
import app.client.core.ui.widget.NetErrorView;
import app.client.core.ui.widget.TencentWebView;
import com.adsdk.lib.core.bean.PageConfig;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.PkgCallbackInfo;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.AdInfo;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.RewardResponse;
import com.adsdk.lib.core.bean.UserMember;
import com.app.sdk.core.receiver.web.ObjectWebViewBridge;
import com.app.sdk.AppResources;

@SensorsDataFragmentTitle(title = "QfqWebViewFragment")
public class BrowserFragment extends Fragment implements WebViewHost, DensityUtil {
    /**
     * Holds the latest value of the request header that shouldInterceptRequest watches for.
     * shouldOverrideUrlLoading adds it back as an extra header on in-view navigations.
     */
    private String referer;
    /**
     * MMKV key under which readArguments and updateConfig store the page url, and which
     * getStartUrl reads. The value outlives this fragment, so a later instance with no PageConfig
     * starts from the last stored url.
     */
    private static final String CACHE_URL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by openGallery and both result paths in onActivityResult. Results with any other code
     * skip the file-chooser handling, and code 17 is handled separately.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 10000;

    private TextView titleView;
    /**
     * Single-Uri callback set by the openFileChooser overloads. onActivityResult answers it once
     * and then clears it.
     */
    private ValueCallback<Uri> uploadMessage;

    private TencentWebView webView;
    /**
     * Last share info passed to setShareInfo. It is applied again when a result with request code
     * 17 arrives.
     */
    private PkgCallbackInfo shareInfo;

    private String url;

    private ImageView loadingView;
    private LoadingDrawable loadingDrawable;

    private Activity activity;
    private RelativeLayout toolbar;

    private ImageView backView;
    private ImageView closeView;
    private PageConfig pageConfig;
    /**
     * Hash of url, set only by loadPage. clearCache does nothing while this is still null.
     */
    private String cachedUrl;
    /**
     * Starts false. onShow sets it and onInvisibleToUser clears it. Until onShow runs, onPause and
     * onResume are not forwarded to the web view, and reload requests are not loaded immediately.
     */
    private boolean resumed = false;
    /**
     * Ordered bridge targets tried by handleJsRequest. initViews adds an HttpBridge first, and
     * addJsHandler appends any others.
     */
    private final List<BridgeTarget> jsHandlers = new ArrayList<>();
    /**
     * Guard for loadContent, so the main url is loaded once until updateConfig resets it.
     */
    private boolean urlLoaded;

    /**
     * Always returns null. The activity is exposed through getContextActivity instead.
     */
    @Nullable
    @Override
    public Activity getCurrentActivity() {
        return null;
    }

    /**
     * Always returns null.
     */
    @Nullable
    @Override
    public Fragment getChildFragment() {
        return null;
    }

    /**
     * Messages passed here are ignored.
     */
    @Override
    public void onWebMessage(String message) {

    }

    /**
     * Runs from onDestroy. It passes the same two keys loadPage fetched, the hash and its prefixed
     * form, to ContentFetcher.prefetch. It returns early if loadPage never set cachedUrl or if url
     * is empty.
     */
    private void clearCache() {
        if (cachedUrl == null || DeviceUtils.isNullOrEmpty(url)) return;
        ContentFetcher.getInstance().prefetch(cachedUrl);
        ContentFetcher.getInstance().prefetch(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedUrl);
    }

    private ImageView refreshView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Does nothing for an empty url. Otherwise it hashes url into cachedUrl and asks
     * ContentFetcher for content under that key and under a prefixed key. The first result is
     * joined with url between fixed pieces and loaded into the view. The second result is ignored,
     * and its arrival only triggers a load of a fixed string. Both callbacks run whenever the
     * fetcher answers, independently of loadContent and its urlLoaded guard.
     */
    private void loadPage() {
        if (!DeviceUtils.isNullOrEmpty(url)) {
            cachedUrl = HashUtil.hash(url);
            ContentFetcher.getInstance().fetch(cachedUrl, new ContentFetcher.FetchCallback() {
                @Override
                public void onResult(String html) {
                    webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + html + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            ContentFetcher.getInstance().fetch(StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedUrl, new ContentFetcher.FetchCallback() {
                @Override
                public void onResult(String html) {
                    webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    /**
     * Saved state, when present, supplies both values; otherwise getArguments must be non-null or
     * this throws. A non-empty url is saved to MMKV at once. An empty config leaves pageConfig
     * null, and loadContent then loads getStartUrl instead of url.
     */
    private void readArguments(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        String config = null;
        if (savedInstanceState != null) {
            config = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            config = args.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = args.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!DeviceUtils.isNullOrEmpty(url)) {
            MMKV.defaultMMKV().encode(CACHE_URL_KEY, url);
        }
        if (!DeviceUtils.isNullOrEmpty(config)) {
            Gson gson = new Gson();
            pageConfig = gson.fromJson(config, PageConfig.class);
        }
    }

    /**
     * Created in initViews. The X5 client loads its bridge scripts at the start and finish of
     * every page.
     */
    private WebBridge jsBridge;

    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Exposed to page scripts by addJsInterfaces and handed to ObjectWebViewBridge in
     * registerReceivers.
     */
    private WebCallHandler jsInterface;

    /**
     * Exposed to page scripts. onJsMessage also uses it, through getAdManager, to show a video ad
     * after a reward or video dialog.
     */
    private JsBridge jsApi;

    /**
     * Created in onCreateView before initViews, because setLoadingVisibility posts its auto-hide
     * through it.
     */
    private UiHandler handler;


    /**
     * Spins the tapped icon with a rotate animation while the page reloads.
     */
    private View.OnClickListener createRefreshListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Animation rotate = AnimationUtils.loadAnimation(getHostActivity(BrowserFragment.this),AppResources.anim.qfq_360_anim_rotate);
                v.startAnimation(rotate);
                webView.reload();

            }
        };
    }

    private View.OnClickListener createBackListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    private View.OnClickListener createCloseListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHostActivity(BrowserFragment.this).finish();
            }
        };
    }

    /**
     * Used by the reload button on the network error view.
     */
    private View.OnClickListener createReloadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();

            }
        };
    }

    /**
     * Must run after jsInterface and jsApi exist, because addJsInterfaces at the end registers
     * them with the view. It must also run before applyConfig, which reads the views found here.
     */
    private void initViews(View rootView) {
        toolbar = (RelativeLayout) rootView.findViewById(AppResources.id.toolbar_rl);
        webView = (TencentWebView) rootView.findViewById(AppResources.id.tbsWebview);
        jsBridge = new WebBridge(getContextActivity(), webView);
        jsHandlers.add(new HttpBridge());
        // Every call arriving under this handler name goes through handleJsRequest, which throws
        // if no target accepts it.
        jsBridge.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), (params, responder) -> {
            handleJsRequest(params, responder);
        });
        backView = (ImageView) rootView.findViewById(AppResources.id.back_iv);
        closeView = (ImageView) rootView.findViewById(AppResources.id.close_iv);
        titleView = (TextView) rootView.findViewById(AppResources.id.title_tv);
        refreshView = (ImageView) rootView.findViewById(AppResources.id.refresh_iv);
        loadingView = (ImageView) rootView.findViewById(AppResources.id.loadingIv);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(AppResources.id.swiperefreshlayout);
        // Pull-to-refresh starts disabled; applyConfig may turn it on.
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
        webView.errorPage = (NetErrorView) rootView.findViewById(AppResources.id.netErrorView);
        webView.errorPage.reloadButton = (Button) rootView.findViewById(AppResources.id.reloadPageBtn);
        backView.setOnClickListener(createBackListener());
        closeView.setOnClickListener(createCloseListener());
        refreshView.setOnClickListener(createRefreshListener());
        webView.errorPage.reloadButton.setOnClickListener(createReloadListener());
        // On API level 25 or lower, when DeviceUtils reports a manufacturer mismatch, the client
        // goes on the inner system WebView instead of the X5 view. That client only handles page
        // finish and url overrides, so it loads no bridge scripts, shows no error page and
        // captures no referer. Any reflection failure is swallowed and no web view client is
        // installed; the chrome client below is still set.
        if (DeviceUtils.getSdkVersion() <= 25 && DeviceUtils.isManufacturerMismatch()) {
            try {
                // the system WebView wrapped inside the X5 view, reached by reflection
                Field errorPage = webView.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                errorPage.setAccessible(true);
                WebView x5Webview = (WebView) errorPage.get(webView);
                x5Webview.setWebViewClient(new WebViewClient() {

                    /**
                     * 页面加载完成
                     * @param view 系统webview
                     * @param url 加载的url地址
                     */
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Hides the spinner and stops any pull-to-refresh indicator once a page
                        // finishes.
                        updateLoading(BrowserFragment.this, View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        super.onPageFinished(view, url);
                    }

                    /**
                     * url加载覆盖
                     * @param view 系统webview
                     * @param url 加载的url地址
                     * @return boolean <code>true</code>:宿主自行处理url跳转；<code>false</code>:交给内置浏览器处理跳转
                     */
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Urls with either of two fixed prefixes stay in the view and load with
                        // the captured referer header, or with an empty header map if none was
                        // seen. Any other url is offered to other apps through an Intent.
                        // Returning true means the system view never navigates on its own.
                        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            HashMap<String, String> extraHeaders = new HashMap<String, String>();
                            if (!TextUtils.isEmpty(referer)) {
                                extraHeaders.put(StringDecoder.decode(new byte[]{}, new byte[]{}), referer);
                                webView.loadUrl(url, extraHeaders);
                            } else {
                                webView.loadUrl(url, extraHeaders);
                            }
                        } else {
                            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                            // If no app can take the url, a toast is shown and the navigation is
                            // consumed without opening anything.
                            if (intent.resolveActivity(getHostActivity(BrowserFragment.this).getPackageManager()) == null) {
                                ToastUtils2.showText(getHostActivity(BrowserFragment.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return true;
                            }
                            // NEW_TASK with RESET_TASK_IF_NEEDED opens the handling app in its own
                            // task rather than on top of this activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            startActivity(intent);
                        }
                        return true;
                    }
                });
            } catch (Exception e) {
            }
        } else {
            webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {

                /**
                 * 页面加载完成
                 * @param view webview
                 * @param url 加载的url地址
                 */
                @Override
                public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                    // Bridge scripts are loaded on both page start and page finish, and the null
                    // check covers the time before initViews has set jsBridge.
                    if (getJsBridge(BrowserFragment.this) != null) {
                        getJsBridge(BrowserFragment.this).loadBridgeScripts();
                    }
                    updateLoading(BrowserFragment.this, View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    super.onPageFinished(view, url);
                }

                /**
                 * 页面开始加载
                 * @param view webview
                 * @param url 加载的url地址
                 * @param favicon 图标资源
                 */
                @Override
                public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {
                    if (getJsBridge(BrowserFragment.this) != null) {
                        getJsBridge(BrowserFragment.this).loadBridgeScripts();
                    }
                    // Shows the spinner and hides any error view left from an earlier failed load.
                    updateLoading(BrowserFragment.this, View.VISIBLE);
                    webView.errorPage.setVisibility(View.GONE);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(com.tencent.smtt.sdk.WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Both onReceivedError overloads show the error page with the code and the
                    // failing url. HTTP status errors and SSL errors only reach the superclass and
                    // do not show it.
                    webView.showErrorPage(getHostActivity(BrowserFragment.this), errorCode, failingUrl);
                }

                @Override
                public void onReceivedError(com.tencent.smtt.sdk.WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    webView.showErrorPage(getHostActivity(BrowserFragment.this), error.getErrorCode(), request.getUrl().toString());
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onReceivedHttpError(com.tencent.smtt.sdk.WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);


                }

                @Override
                public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                    super.onReceivedSslError(view, sslErrorHandler, sslError);
                }

                @Nullable
                @Override
                public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
                    // Runs for every resource request. Whenever the watched header is present its
                    // value overwrites referer, so the field always holds the latest one seen. The
                    // request itself proceeds through the superclass unchanged.
                    String url = webResourceRequest.getUrl().toString();
                    Map<String, String> hs = webResourceRequest.getRequestHeaders();
                    if (hs.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        setReferer(BrowserFragment.this, hs.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    return super.shouldInterceptRequest(webView, webResourceRequest);
                }

                @Override
                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                    // Same routing as the system-WebView client, except that in-view loads go
                    // through the callback's view.
                    if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        HashMap<String, String> extraHeaders = new HashMap<String, String>();
                        if (!TextUtils.isEmpty(referer)) {
                            extraHeaders.put(StringDecoder.decode(new byte[]{}, new byte[]{}), referer);
                            view.loadUrl(url, extraHeaders);
                        } else {
                            view.loadUrl(url, extraHeaders);
                        }
                    } else {
                        // Same fallback as the system-WebView client: a toast if no app can take
                        // the url, otherwise a new task for it.
                        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                        if (intent.resolveActivity(getHostActivity(BrowserFragment.this).getPackageManager()) == null) {
                            ToastUtils2.showText(getHostActivity(BrowserFragment.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return true;
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                    }
                    return true;
                }
            });
        }
        // Every file-chooser entry point stores its callback and opens the gallery. Only one
        // callback of each kind is kept, so a second request replaces the first.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the view that filePathCallback will be answered later, from
                // handleFileChooserResult.
                filePathCallback = valueCallback;
                showFileChooser(BrowserFragment.this);
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
                uploadMessage = valueCallback;
                showFileChooser(BrowserFragment.this);
            }

            // This overload and the next one are not marked @Override; they still store the
            // callback the same way as the one above.
            public void openFileChooser(ValueCallback valueCallback, String s) {
                uploadMessage = valueCallback;
                showFileChooser(BrowserFragment.this);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                showFileChooser(BrowserFragment.this);
            }
        });

        addJsInterfaces();
    }

    /**
     * Asks for an image from external media with a fixed action and type, using
     * REQUEST_CODE_FILE_CHOOSER so onActivityResult can route the result. A failure to start the
     * picker is swallowed.
     */
    private void openGallery() {
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER);
        } catch (Exception e) {
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER || filePathCallback == null) {
            return;
        }

        String dataString = null;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    private String getStartUrl() {
        // Reads the url stored by readArguments or updateConfig. With nothing stored, it falls
        // back to the ApiUrlBuilder base url plus a fixed path.
        String url = MMKV.defaultMMKV().decodeString(CACHE_URL_KEY);
        if (DeviceUtils.isNullOrEmpty(url)) {
            String baseUrl = ApiUrlBuilder.buildBaseUrl();
            return baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return url;
    }

    /**
     * 是否显示加载loading
     */
    private void setLoadingVisibility(int visibility) {
        try {
            loadingView.setVisibility(visibility);

            // Visibility is read back after being set, so only VISIBLE starts the drawable, which
            // is created once and reused. Each show also posts a hide 5000 ms later. For example,
            // if the spinner is shown at 0 ms and again at 3000 ms, the first timer still hides it
            // at 5000 ms. Any other value stops the drawable.
            if (loadingView.getVisibility() == View.VISIBLE) {
                if (loadingDrawable == null) {
                    loadingDrawable = new LoadingDrawable(getResources(), AppResources.drawable.qfq_loading);
                }

                loadingView.setImageDrawable(loadingDrawable);
                loadingDrawable.start();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The hide goes through the stored activity's UI thread.
                        getHostActivity(BrowserFragment.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateLoading(BrowserFragment.this, View.GONE);
                            }
                        });
                    }
                }, 5000L);
            } else {
                if (loadingDrawable != null) {
                    loadingDrawable.stop();
                }
            }
        } catch (Exception e) {
            // Errors here, such as a missing view or handler, are printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    /**
     * Runs at most once per urlLoaded cycle. It is called from initLoginListener, directly or
     * through continueLoad once the ad config arrives, and again from updateConfig after the flag
     * is cleared.
     */
    private void loadContent() {
        if (urlLoaded) {
            return;
        }
        // Without a PageConfig, the stored or default start url is loaded instead of url.
        if (pageConfig == null) {
            webView.loadUrl(getStartUrl());
        } else {
            webView.loadUrl(url);
        }
        urlLoaded = true;
    }

    /**
     * A null config does nothing. Otherwise it applies the status-bar style, sets the toolbar's
     * top margin from AdHelper according to full-screen mode, and applies the refresh settings
     * from the button info. The cast requires the toolbar's parent to use
     * FrameLayout.LayoutParams. Any exception, including a failed cast, is printed and the rest of
     * the settings are skipped.
     */
    public void applyConfig(PageConfig config) {
        if (config != null) {
            try {
                setStatusBar();

                FrameLayout.LayoutParams rl_params = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
                if (AdHelper.isFullScreen(activity)) {
                    rl_params.topMargin = AdHelper.getWindowTheme(activity);
                } else {
                    rl_params.topMargin = AdHelper.getWindowFlag(activity);
                }
                toolbar.setLayoutParams(rl_params);
                if (config.getButtonInfo() != null) {
                    if (config.getButtonInfo().isHasRefresh()) {
                        refreshView.setVisibility(View.VISIBLE);
                    } else {
                        refreshView.setVisibility(View.GONE);
                    }
                    // Without a swipe layout, the pull-to-refresh setting is skipped.
                    if (swipeRefreshLayout == null) return;
                    if (config.getButtonInfo().hasPullToRefresh()) {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                // A pull loads a fixed string rather than calling reload.
                                webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    } else {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Tries each target in list order and stops at the first one JsMethodInvoker reports as
     * handled. If none handles the call, including when the list is empty,
     * IllegalArgumentException goes back to the bridge.
     */
    private void handleJsRequest(Map params, Callback2 responder) throws Throwable {
        boolean handled = false;
        for (BridgeTarget target : jsHandlers) {
            if (JsMethodInvoker.invoke(target, params, responder)) {
                handled = true;
                break;
            }
        }
        if (!handled) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Registers two receivers built from ObjectWebViewBridge inner classes, each on one fixed
     * local-broadcast action. They are created per view and unregistered in onDestroyView, so the
     * two calls must stay paired. jsInterface must already exist.
     */
    private void registerReceivers() {
        ObjectWebViewBridge bridge = new ObjectWebViewBridge(webView, jsInterface);
        downloadReceiver = bridge.new DownloadReceiver();
        IntentFilter downloadFilter = new IntentFilter();
        downloadFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(activity).registerReceiver(downloadReceiver, downloadFilter);
        wxShareReceiver = bridge.new WxShareResultReceiver();
        IntentFilter wxResultFilter = new IntentFilter();
        wxResultFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(activity).registerReceiver(wxShareReceiver, wxResultFilter);
    }

    private ObjectWebViewBridge.WxShareResultReceiver wxShareReceiver;
    private ObjectWebViewBridge.DownloadReceiver downloadReceiver;

    private View inflateLayout(LayoutInflater inflater) {
        // Inflates with no parent, so the root element's layout_ attributes are not resolved
        // against a container.
        return inflater.inflate(AppResources.layout.qfq_fragment_broswer, null);
    }

    public static WebBridge getJsBridge(BrowserFragment fragment) {
        return fragment.jsBridge;
    }

    /**
     * This setter and the other static setters below return the value they set.
     */
    public static ValueCallback setFilePathCallback(BrowserFragment fragment, ValueCallback callback) {
        fragment.filePathCallback = callback;
        return callback;
    }

    public static String getReferer(BrowserFragment fragment) {
        return fragment.referer;
    }

    public static Activity getHostActivity(BrowserFragment fragment) {
        return fragment.activity;
    }

    public static JsBridge getAdManager(BrowserFragment fragment) {
        return fragment.jsApi;
    }

    public static String getUrl(BrowserFragment fragment) {
        return fragment.url;
    }

    public static SwipeRefreshLayout getRefreshLayout(BrowserFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    public static ValueCallback setUploadMessage(BrowserFragment fragment, ValueCallback callback) {
        fragment.uploadMessage = callback;
        return callback;
    }

    public static TencentWebView getTbsWebView(BrowserFragment fragment) {
        return fragment.webView;
    }

    public static String setReferer(BrowserFragment fragment, String referer) {
        fragment.referer = referer;
        return referer;
    }

    /**
     * Other code must call this on the UI thread, since it touches views directly.
     */
    public static void updateLoading(BrowserFragment fragment, int visibility) {
        fragment.setLoadingVisibility(visibility);
    }

    public static void showFileChooser(BrowserFragment fragment) {
        fragment.openGallery();
    }

    public static void continueLoad(BrowserFragment fragment) {
        fragment.loadContent();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            if (uploadMessage == null && filePathCallback == null) {
                return;
            }
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            }
        } else if (requestCode == 17) {
            setShareInfo(shareInfo);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so url and pageConfig are ready for initViews, applyConfig and
        // loadPage.
        readArguments(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: jsInterface and jsApi must exist before initViews, which registers them,
        // and before registerReceivers. handler must exist before any spinner is shown.
        // applyConfig needs the views from initViews.
        jsInterface = new WebCallHandler(this);
        jsApi = new JsBridge(this);
        jsApi.setFragment(this);
        handler = new UiHandler();
        View rootView = inflateLayout(inflater);
        initViews(rootView);
        applyConfig(pageConfig);
        // A restored fragment whose AdConfigProvider has no config finishes its activity. The rest
        // of this method still runs in that case.
        if (savedInstanceState != null && AdConfigProvider.getInstance().getConfig() == null) {
            activity.finish();
        }
        registerReceivers();
        loadPage();

        initLoginListener();
        return rootView;
    }

    private void initLoginListener() {

        if (AdSdk.getAdManager().getConfig() == null) {
            AdSdk.getAdManager().setLoginListener(new AdManager2.AdResultListener() {
                @Override
                public void onConfigLoaded(UserMember m, String unionid) {
                    continueLoad(BrowserFragment.this);
                }

                @Override
                public void onAdRequestFailed(String err) {

                }
            });
        } else {
            loadContent();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with registerReceivers, which runs in every onCreateView.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(downloadReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(wxShareReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Passes the cache keys to ContentFetcher before the fragment goes away.
        clearCache();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Forwards pause and resume to the web view only while onShow has marked the page as
        // shown.
        if (resumed && this.webView != null) {
            this.webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumed && this.webView != null) {
            this.webView.onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isvisible) {
        super.setUserVisibleHint(isvisible);
    }

    @Override
    public void callJs(String method, int p1) {
        // Builds a call from fixed pieces around the method name and the integer, then loads it on
        // the UI thread so it can be called from any thread. For example, method "done" with p1 3
        // puts "done" and "3" between those pieces.
        String js = StringDecoder.decode(new byte[]{}, new byte[]{}) + method + StringDecoder.decode(new byte[]{}, new byte[]{}) + p1 + StringDecoder.decode(new byte[]{}, new byte[]{});
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebViewInstance().loadUrl(js);
            }
        });
    }


    /**
     * Exposes jsApi and jsInterface to page scripts under two fixed names. Both objects must
     * already exist, which onCreateView ensures before initViews.
     */
    public void addJsInterfaces() {
        webView.addJavascriptInterface(jsApi, StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.addJavascriptInterface(jsInterface, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onShareResult(boolean isSuccess, String shareChannel) {
        // Reports the share outcome to the page through ReportHelper.
        ReportHelper.reportResult(webView, isSuccess, shareChannel);
    }

    @Override
    public void onPageResumed() {
        ReportHelper.reportCancel(webView);
    }


    public void setShareInfo(PkgCallbackInfo shareInfo) {
        this.shareInfo = shareInfo;
        // Stores the info for a later request-code-17 result and runs the usage-stats check right
        // away.
        UsageAccessHelper.checkUsageStats(shareInfo, this);
    }

    public void updateConfig(String url1, String config) {
        // Both arguments must be non-empty, otherwise a toast is shown and nothing changes. A
        // config that parses to null also only shows a toast. On success it resets reloadCount,
        // switches and saves the url, clears urlLoaded and loads url1 at once, because pageConfig
        // is now non-null. The new config is not passed to applyConfig, so toolbar and refresh
        // settings stay as set in onCreateView.
        if (!TextUtils.isEmpty(url1) && !TextUtils.isEmpty(config)) {
            Gson gson = new Gson();
            pageConfig = gson.fromJson(config, PageConfig.class);
            if (pageConfig == null) {
                Toast.makeText(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                return;
            }
            reloadCount = 0;
            url = url1;
            MMKV.defaultMMKV().encode(CACHE_URL_KEY, url);
            urlLoaded = false;
            loadContent();
        } else {
            Toast.makeText(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBridgeEvent(String eventId, String eventValue) {
        ReportHelper.reportPair(webView, eventId, eventValue);
    }

    @Override
    public void onJsMessage(int type, String eventValue) {
        if (type == 1) {
            if (!DeviceUtils.isNullOrEmpty(eventValue)) {
                RewardResponse reward;
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(eventValue);
                    reward = new RewardResponse();
                    reward.jsonToObject(jsonObject);
                    if (!DeviceUtils.isNullOrEmpty(eventValue)) {
                        Intent intent = new Intent();
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), reward);
                        intent.setClass(getActivity(), RewardDialogActivity.class);
                        startActivity(intent);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            JsBridge adms = getAdManager(BrowserFragment.this);
                            adms.showVideoAdWithType(reward.adConfig.adType, reward.adConfig.adCode, null);
                        }
                    }, reward.adConfig.time * 1000);
                } catch (Exception e) {
                    return;
                }

            }
        } else if (type == 2) {
            if (!DeviceUtils.isNullOrEmpty(eventValue)) {

                try {
                    JSONObject jsonObject = new JSONObject(eventValue);
                    AdInfo ad = new AdInfo();
                    ad.jsonToObject(jsonObject);
                    if (!DeviceUtils.isNullOrEmpty(eventValue)) {
                        Intent intent = new Intent();
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), ad);
                        intent.setClass(getActivity(), VideoDialogActivity.class);
                        startActivity(intent);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            JsBridge adms = getAdManager(BrowserFragment.this);
                            adms.showVideoAdWithType(ad.adConfig.adType, ad.adConfig.adCode, null);
                        }
                    }, ad.adConfig.time * 1000);

                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public Activity getContextActivity() {
        return activity;
    }

    public com.tencent.smtt.sdk.WebView getWebViewInstance() {
        return webView;
    }

    /**
     * New targets go after the existing ones, and duplicates by equals are skipped, so HttpBridge
     * always gets the first chance.
     */
    public void addJsHandler(BridgeTarget h) {
        if (!jsHandlers.contains(h)) {
            jsHandlers.add(h);
        }
    }

    /**
     * Counts reload requests. Only updateConfig sets it back to zero.
     */
    private int reloadCount = 0;

    /**
     * If the page is shown and the view exists, a fixed string loads immediately; otherwise onShow
     * loads it on the next show. Because the count is not reset there, every later hide-and-show
     * cycle loads it again. For example, one request while hidden sets the count to 1, and each
     * following onShow repeats the load.
     */
    public void onReloadRequested() {
        this.reloadCount++;

        if (this.webView != null && this.resumed && this.reloadCount > 0) {
            this.webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The fragment's page came into view: resumed, and reloaded if the page asked for it. */
    public void onVisibleToUser() {
        onShow();
    }

    /** The fragment's page went out of view: not resumed until it is shown again. */
    public void onInvisibleToUser() {
        // Lets onShow run its reload branch again the next time the page appears.
        resumed = false;
    }

    @Override
    public void onShow() {
        // Acts only on the change from hidden to shown, so repeated calls while shown do nothing.
        // The load is posted to the fragment's activity UI thread.
        if (!resumed) {
            resumed = true;
            if (reloadCount > 0) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    @Override
    public void onBridgeStart() {
        // Tells the page through ReportHelper that the bridge has started.
        ReportHelper.reportStart(webView);
    }

    public void refreshPage() {
        // The null check covers calls made before onCreateView has created the view; the load
        // itself is a fixed string, not a reload.
        if (this.webView != null) {
            this.webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setStatusBar() {
        // Does nothing unless the PageConfig carries status-bar settings, and then it passes only
        // the dark flag.
        if (pageConfig != null && pageConfig.getStatusbar() != null) {
            DeviceUtils.setStatusBarStyle(getActivity(), true, null, pageConfig.getStatusbar().isDark());
        }
    }

}
