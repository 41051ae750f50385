/*
 * Hosts an in-app browser page. It reads a JSON page configuration and a start URL from saved
 * state or the launching intent, inflates and wires the toolbar and WebView, then loads the URL.
 * It also asks ContentFetcher for content stored under a digest of that URL. A custom
 * WebViewClient drives the loading spinner, error page and bridge-script injection on each page
 * start and finish, hands non-web schemes to outside apps and replays a captured request header on
 * later navigations. Page script reaches the activity through two JavaScript interfaces and a
 * WebBridge handler that tries each BridgeTarget in jsHandlers in turn. Every close path goes
 * through closePage, whose isClosing flag tells onDestroy the cache clean-up is already done.
 */
package adsdk.core.lib.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.ads5.AdHelper;
import common.ContentFetcher;
import app.ads4.ReportHelper;
import common.UiHandler;
import app.ads10.AdConfigProvider;
import drawable.LoadingDrawable;
import host.WebHost;
import app.webbridge2.BridgeTarget;
import app.webbridge2.Callback2;
import app.webbridge2.HttpBridge;
import app.webbridge2.JsMethodInvoker;
import app.webbridge2.WebBridge;
import session.SessionCallback;
import app.build.StringDecoder;
import app.ads6.DeviceUtils;
import app.ads6.HashUtil;
import app.ads6.JsonHelper;
import app.ads6.ToastUtils2;
import app.ads6.UsageAccessHelper;
import app.webbridge.JsBridge;
import webbridge.WebCallHandler;

import app.sdk.core.AppResources;
import com.ads.sdk.core.activity.base.OrientationFixActivity;
import com.app.sdk.core.ui.activity.RewardDialogActivity;
import com.app.sdk.core.ui.activity.VideoDialogActivity;
import com.app.sdk.core.receiver.web.ObjectWebViewBridge;
import com.adsdk.lib.core.bean.BrowserConfig;
import com.adsdk.lib.core.bean.PageConfig;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.AdInfo;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.PkgCallbackInfo;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.RewardResponse;
import app.client.core.ui.widget.RefreshWebView;

public class WebViewActivity extends OrientationFixActivity implements WebHost, SessionCallback {
    /**
     * One request code covers both file-chooser paths: openImagePicker starts the picker with it,
     * and onActivityResult routes it to whichever upload callback is pending.
     */
    private static final int REQUEST_FILE_CHOOSER = 10000;

    /**
     * Ordered list of bridge targets. dispatchHandler tries them in insertion order. initViews
     * adds HttpBridge first, and addJsHandler appends later targets, skipping any the list already
     * contains.
     */
    private final List<BridgeTarget> jsHandlers = new ArrayList<>();
    private Context context;
    private LoadingDrawable loadingDrawable;
    private ImageView backImageView;
    private ImageView closeImageView;
    private TextView titleTextView;
    private ImageView refreshImageView;
    private ImageView loadingImageView;
    private RelativeLayout toolbarLayout;
    private RefreshWebView webView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * JsBridge instance exposed to page script by addJsInterfaces; onAdEvent also uses it to show
     * video ads.
     */
    private JsBridge adManager;
    private PageConfig pageConfig;
    /**
     * Built in initViews over this activity and the WebView. The page callbacks inject its bridge
     * scripts on every page start and finish.
     */
    private WebBridge webViewController;
    /**
     * WebCallHandler instance exposed to page script and shared with the ObjectWebViewBridge
     * receivers created in registerReceivers.
     */
    private WebCallHandler jsBridge;
    /**
     * Posts delayed work: the 5-second spinner timeout and the delayed ad display in onAdEvent.
     */
    private UiHandler handler;
    /**
     * Pending upload callback from the legacy single-file openFileChooser hooks; set to null once
     * a result is delivered.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending upload callback from onShowFileChooser. handleFileChooserResult invokes it once and
     * then clears it, so a later result is not delivered to a request that was already answered.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Value of a request header recorded in shouldInterceptRequest. shouldOverrideUrlLoading sends
     * it with every later in-app navigation once it is non-empty.
     */
    private String extraHeader;
    /**
     * Info from the last handleShareResult call, reused when a result with request code 17 comes
     * back.
     */
    private PkgCallbackInfo shareData;
    /**
     * Set only by reloadOnce and not reset anywhere in this class. After the first reloadOnce
     * call, every onResume loads the decoded URL again.
     */
    private boolean needsReload = false;
    private ObjectWebViewBridge.DownloadReceiver downloadReceiver;
    private ObjectWebViewBridge.WxShareResultReceiver wxShareReceiver;
    /**
     * Set by the first closePage call. It keeps JavaScript disabling and cache clearing to one
     * run, and tells onDestroy not to clear the cache a second time.
     */
    private boolean isClosing = false;
    /**
     * Digest of initialUrl produced by HashUtil.digest. It is the key for content fetched and
     * later evicted through ContentFetcher.
     */
    private String url;
    /**
     * Start URL read from saved state or the intent. onCreate finishes at once when it is empty,
     * and onSaveInstanceState writes it back.
     */
    private String initialUrl;

    public WebViewActivity() {
        markStep();
        logStep(6200116764150476303L, 0.9404099187550183d, "", 0.5269346f);
        logTag(1137986384, "");
    }

    public static String logNote(double value, boolean flag, boolean o, float scale) {
        return "";
    }

    public static void logStep(long step, double value, String tag, float range) {
    }

    public static void logTag(int code, String tag) {
    }

    public static int markStep() {
        return 843031787;
    }

    /**
     * Launches this activity from a BrowserConfig, copying only its title and URL and fixing every
     * other option: orientation 1, no refresh or close button, back button shown, toolbar status
     * 1, and a decoded status-bar color. The built config and the raw URL travel as two intent
     * extras under decoded keys.
     */
    public static void startActivity(Activity activity, BrowserConfig config) {
        Intent intent = new Intent();
        BrowserConfig.Builder builder = new BrowserConfig.Builder();
        logStep(7253764534829840796L, 0.3380932109126912d, "", 0.061701596f);
        // When JsonHelper.isEmpty reports the title empty, an empty string goes to the builder in
        // its place.
        BrowserConfig.Builder chained = builder.title(JsonHelper.isEmpty(config.getTitle()) ? "" : config.getTitle())
                .url(config.getUrl())
                .orientation(1)
                .hasRefresh(false);
        logNote(0.9136336118027606d, true, false, 0.16524959f);
        chained.hasBack(true)
                .hasClose(false)
                .toolbarStatus(1)
                .statusBarColor(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), builder.build());
        logTag(1120263234, "");
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getUrl());
        intent.setClass(activity, WebViewActivity.class);
        activity.startActivity(intent);
        markStep();
    }

    /**
     * Builds the toolbar refresh action. It plays the rotate animation once on the tapped icon and
     * reloads the current page; the animation does not wait for the load to finish.
     */
    private View.OnClickListener createRefreshListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Animation rotate = AnimationUtils.loadAnimation(getContext(WebViewActivity.this),
                        AppResources.anim.qfq_360_anim_rotate);
                v.startAnimation(rotate);
                logNote("", 0.3861263875783999d);
                getWebViewOf(WebViewActivity.this).reload();
            }

            public static double logNote(String str, double d) {
                return 0.10042623232189607d;
            }
        };
    }

    /**
     * Restored state wins over the intent. After recreation, both values come from the bundle that
     * onSaveInstanceState filled under the same keys; on a first launch they come from the intent
     * extras. pageConfig is only assigned when the config string is non-empty; otherwise it stays
     * null and initLayout picks the plain layout.
     */
    private void readIntentArgs(@Nullable final Bundle bundle) {
        logNote(0.09450605526705824d, false, true, 0.28473133f);
        String config = null;
        if (null != bundle) {
            config = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            initialUrl = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            config = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            initialUrl = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        markStep();
        if (!DeviceUtils.isNullOrEmpty(config)) {
            pageConfig = new Gson().fromJson(config, PageConfig.class);
        }
    }

    /**
     * Offers a bridge call to each target in jsHandlers until JsMethodInvoker.invoke returns true.
     * The first target that accepts wins, so an earlier target shadows later ones for the same
     * call. When none accepts, including when the list is empty, it throws
     * IllegalArgumentException back to the WebBridge handler.
     */
    private void dispatchHandler(final Map data, final Callback2 cb) throws Throwable {
        boolean sent = false;
        logNote(0.5909584085942381d, false, true, 0.8717823f);
        for (final BridgeTarget handler : jsHandlers) {
            sent = JsMethodInvoker.invoke(handler, data, cb);
            if (sent)
                break;
            logTag(222121177, "");
        }
        if (!sent)
            throw new IllegalArgumentException();
        logNote(0.6968545637046606d, false, false, 0.78240657f);
    }

    /**
     * Static accessors like this take the activity as an argument. The anonymous listeners and
     * clients below use them to read and write private state.
     */
    public static String getInitialUrl(WebViewActivity o) {
        return o.initialUrl;
    }

    /**
     * Stores the multi-file upload callback and returns the stored value.
     */
    public static ValueCallback setFilePathCallback(WebViewActivity o, ValueCallback valueCallback) {
        o.filePathCallback = valueCallback;
        return o.filePathCallback;
    }

    /**
     * Toolbar back action; it does nothing while pageConfig is null. With button info present, it
     * goes back in WebView history when it can. At the first page it either hands the action to
     * the page, when the intercept flag is set, or closes. Without button info, it goes back or
     * closes. Closing calls closePage, which already calls finish, and then finishAnimated.
     */
    private View.OnClickListener createBackClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPageConfig(WebViewActivity.this) != null) {
                    logText();
                    if (getPageConfig(WebViewActivity.this).getButtonInfo() != null) {
                        if (getWebViewOf(WebViewActivity.this).canGoBack()) {
                            getWebViewOf(WebViewActivity.this).goBack();
                        } else {
                            logText();
                            if (getPageConfig(WebViewActivity.this).getButtonInfo().isHasInterceptBackBtn()) {
                                // Instead of leaving, loads a fixed decoded URL into the page so
                                // the page decides what back means.
                                getWebViewOf(WebViewActivity.this).loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                closeWebPage(WebViewActivity.this);
                                logText();
                                finishPage(WebViewActivity.this);
                            }
                        }
                    } else {
                        logText();
                        if (getWebViewOf(WebViewActivity.this).canGoBack()) {
                            getWebViewOf(WebViewActivity.this).goBack();
                        } else {
                            closeWebPage(WebViewActivity.this);
                            logText();
                            exitPage(WebViewActivity.this);
                        }
                    }
                }
                logText();
            }

            public static String logText() {
                return "";
            }
        };
    }

    /**
     * Shows or hides the spinner image. On show, it creates one LoadingDrawable on first use and
     * reuses it, starts it, and posts a hide 5000 ms later in case the page never finishes. Each
     * show posts its own timer, so a show at 0 s and another at 3 s are both hidden at 5 s by the
     * first timer. Any exception, including a hide before the drawable was ever created, is
     * printed and the method returns.
     */
    private void setLoadingVisibility(int visibility) {
        try {
            loadingImageView.setVisibility(visibility);
            markStep();
            // Reads back the view's actual visibility, so both INVISIBLE and GONE take the stop
            // branch.
            if (loadingImageView.getVisibility() == View.VISIBLE) {
                if (loadingDrawable == null) {
                    loadingDrawable = new LoadingDrawable(getResources(),
                            AppResources.drawable.qfq_loading);
                }

                loadingImageView.setImageDrawable(loadingDrawable);
                loadingDrawable.start();
                logStep(-6896973429501730719L, 0.9047404789569656d, "", 0.5770675f);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed hide is moved onto the UI thread with runOnUiThread before
                        // it touches the view.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingVisibilityOf(WebViewActivity.this,
                                        View.GONE);
                                logNote(6237999926978676671L, 5706926238394987906L, 0.4265558f);
                            }

                            public static String logNote(boolean z, String s, String s1) {
                                return "";
                            }

                            public static double logNote(float f, double d) {
                                return 0.01365907741699246d;
                            }

                            public static String logNote(long l, long l1, float f) {
                                return "";
                            }

                            public static void logNote(long l, double d, int i) {
                            }
                        });
                        logNote(0.4411239f, false);
                    }

                    public static int logNote(float f, boolean z) {
                        return 233438020;
                    }

                    public static int logNote(double d, int i, String s, boolean z) {
                        return -1461785;
                    }
                }, 5000L);
            } else {
                loadingDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        markStep();
    }

    public static PageConfig getPageConfig(WebViewActivity o) {
        return o.pageConfig;
    }

    public static String getExtraHeader(WebViewActivity o) {
        return o.extraHeader;
    }

    public static Context getContext(WebViewActivity o) {
        return o.context;
    }

    public static void exitPage(WebViewActivity o) {
        o.finishAnimated();
    }

    public static SwipeRefreshLayout getSwipeRefresh(WebViewActivity o) {
        return o.swipeRefreshLayout;
    }

    /**
     * Creates one ObjectWebViewBridge over the WebView and jsBridge and registers its two
     * receivers with LocalBroadcastManager, so only in-process broadcasts with the decoded actions
     * reach them. The fields keep the receivers so onDestroy can unregister them. This must run
     * after initViews has set webView.
     */
    private void registerReceivers() {
        final ObjectWebViewBridge ob = new ObjectWebViewBridge(webView, jsBridge);
        logTag(1057944420, "");
        downloadReceiver =  ob.new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);

        logTag(1555307681, "");
        wxShareReceiver = ob.new WxShareResultReceiver();
        IntentFilter wxFilter = new IntentFilter();
        wxFilter.addAction(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareReceiver, wxFilter);

        logStep(-4323930493767474225L, 0.4152582053410233d, "", 0.4493044f);
    }

    public static void openImagePickerOf(WebViewActivity o) {
        o.openImagePicker();
    }

    /**
     * Drops the entries prepareUrl asked for. The remove always runs, and when url is null the key
     * becomes the prefix followed by "null" through string concatenation. The two evicts, for the
     * bare digest and the prefixed digest, run only when both url and initialUrl are set.
     */
    private void clearUrlCache() {
        ContentFetcher.getInstance().remove(StringDecoder.decode(new byte[]{},
                new byte[]{}) + url, null);

        if(url != null && !DeviceUtils.isNullOrEmpty(initialUrl)) {
            markStep();
            ContentFetcher.getInstance().evict(url);
            ContentFetcher.getInstance().evict(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + url);
        }
    }

    /**
     * Keys content by the digest of initialUrl and makes two ContentFetcher requests. The bare
     * digest's callback loads a URL built from decoded pieces around the fetched html and
     * initialUrl. The prefixed digest's callback ignores html and loads a fixed decoded URL.
     * Nothing happens when initialUrl is empty, and url then stays null.
     */
    private void prepareUrl() {
        if(!DeviceUtils.isNullOrEmpty(initialUrl)) {
            logTag(1179557020, "");
            url = HashUtil.digest(initialUrl);
            ContentFetcher.getInstance().fetch(url, new ContentFetcher.ContentCallback() {
                @Override
                public void onContent(String html) {
                    getWebViewOf(WebViewActivity.this).loadUrl(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + html + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + getInitialUrl(WebViewActivity.this) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    logNote();
                }
                public static long logNote() {
                    return 3439052172292478686L;
                }
                public static void logNote(boolean z) {
                }
            });

            ContentFetcher.getInstance().fetch(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + url,
                    new ContentFetcher.ContentCallback() {
                        @Override
                        public void onContent(String html) {
                            getWebViewOf(WebViewActivity.this).loadUrl(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }

                        public static long logNote(float r, long j) {
                            return -7368797487563325600L;
                        }
                        public static float logNote() {
                            return 0.81504655f;
                        }
                        public static float logValue() {
                            return 0.5365632f;
                        }
                    });
        }
        markStep();
    }

    /**
     * Called from onCreate, so this pair of animation resources replaces the transition used to
     * open this activity.
     */
    private void applyEnterAnimation() {
        overridePendingTransition(AppResources.anim.qfq_right_anim_enter,
                AppResources.anim.qfq_alpha_out);
        logNote(0.5193669493794648d, true, false, 0.09576577f);
    }

    /**
     * Toolbar close action: closes and finishes regardless of WebView history or page config.
     */
    private View.OnClickListener createCloseClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWebPage(WebViewActivity.this);
                logNote("");
                finishFromPage(WebViewActivity.this);
            }

            public static void logNote(String str) {
            }
        };
    }

    public static void finishPage(WebViewActivity o) {
        o.finishAnimated();
    }

    public static WebBridge getWebViewController(WebViewActivity o) {
        return o.webViewController;
    }

    /**
     * Acts only on REQUEST_FILE_CHOOSER with a pending multi-file callback. On RESULT_OK with
     * data, it collects every ClipData item URI. A non-null data string then replaces that list
     * with its single URI, so three picked images plus a data string deliver one URI. Cancel or
     * missing data delivers null. The callback is always invoked and cleared here, so the next
     * chooser request starts fresh.
     */
    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;
        if (requestCode == REQUEST_FILE_CHOOSER && filePathCallback != null) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                logStep(-8726513577528469079L, 0.291887363467067d, "", 0.49019724f);
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    logStep(-2270858273470195640L, 0.8978902499833571d, "", 0.48076302f);
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                logNote(0.06773653573925908d, true, false, 0.4982556f);
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
            filePathCallback.onReceiveValue(results);
            logStep(-8831885542773656951L, 0.8063568123992249d, "", 0.8438468f);
            filePathCallback = null;
            return;
        }
        logStep(7429171965031401125L, 0.8137907667402438d, "", 0.7008792f);
    }

    /**
     * Every call finishes the activity. Only the first call disables JavaScript on the WebView and
     * clears the fetched content, and setting isClosing makes onDestroy skip that clean-up.
     */
    private void closePage() {
        if (!isClosing) {
            isClosing = true;
            logNote(0.896781743407106d, false, true, 0.34340698f);
            webView.getSettings().setJavaScriptEnabled(false);
            clearUrlCache();
        }
        markStep();
        finish();
    }

    /**
     * Loads the raw, unhashed start URL with no extra headers; onCreate calls it after all clients
     * and interfaces are attached.
     */
    private void loadInitialUrl() {
        webView.loadUrl(initialUrl);
        markStep();
    }

    public static JsBridge getAdManager(WebViewActivity o) {
        return o.adManager;
    }

    /**
     * Starts a picker with a decoded action over MediaStore external images and a decoded MIME
     * type, with the result coming back under REQUEST_FILE_CHOOSER. Any exception while building
     * or starting the intent is swallowed.
     */
    private void openImagePicker() {
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            markStep();
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            startActivityForResult(intent, REQUEST_FILE_CHOOSER);
        } catch (Exception e) {
        }
        logStep(4171118659520415021L, 0.7541354380135944d, "", 0.076120675f);
    }

    /**
     * Picks the toolbar layout when the config has a toolbar section, and the plain layout
     * otherwise. It must run before initViews, and both layouts need every view ID that initViews
     * looks up.
     */
    private void initLayout() {
        if (null != pageConfig && null != pageConfig.getToolbar()) {
            logNote(0.48746503693874477d, true, true, 0.6131851f);
            setContentView(AppResources.layout.qfq_activity_broswer2);
        } else {
            setContentView(AppResources.layout.qfq_activity_broswer);
        }
        logTag(-317997377, "");
    }

    public static void finishFromPage(WebViewActivity o) {
        o.finishAnimated();
    }

    public static String setExtraHeader(WebViewActivity o, String extraHeader) {
        o.extraHeader = extraHeader;
        return o.extraHeader;
    }

    public static ValueCallback setUploadMessage(WebViewActivity o, ValueCallback uploadMessage) {
        o.uploadMessage = uploadMessage;
        return o.uploadMessage;
    }

    /**
     * Error-page retry: reloads the current page, and the next onPageStarted hides the error view
     * again.
     */
    private View.OnClickListener createRetryListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWebViewOf(WebViewActivity.this).reload();

            }

            public static double logNote(boolean bool, float f, float f2) {
                return 0.48467297776426566d;
            }

            public static boolean logNote(int i, float f, double d, String str) {
                return true;
            }

            public static void logNote(String str) {
            }
        };
    }

    public static void closeWebPage(WebViewActivity o) {
        o.closePage();
    }

    public static RefreshWebView getWebViewOf(WebViewActivity o) {
        return o.webView;
    }

    /**
     * Looks up the views, builds the WebBridge and attaches the listeners, WebViewClient,
     * WebChromeClient and JavaScript interfaces. Depends on initLayout having run and on jsBridge,
     * adManager and handler already existing.
     */
    private void initViews() {
        toolbarLayout = findViewById(AppResources.id.toolbar_rl);
        logNote(0.7589730728140219d, true, false, 0.70673764f);
        webView = (RefreshWebView) findViewById(AppResources.id.tbsWebview);
        // 统一管理 js 调用接口
        webViewController = new WebBridge(getHostActivity(), webView);
        // Added first, so HttpBridge is tried before any target added later with addJsHandler.
        jsHandlers.add(new HttpBridge());
        webViewController.registerHandler(StringDecoder.decode(new byte[]{},
                new byte[]{}), (data, cb) -> dispatchHandler(data, cb));
        markStep();
        swipeRefreshLayout = findViewById(AppResources.id.swiperefreshlayout);
        // Pull-to-refresh starts disabled; applyPageConfig may enable it.
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
        backImageView = findViewById(AppResources.id.back_iv);
        logStep(3933372360538796763L, 0.8418708774071688d, "", 0.2579891f);
        closeImageView = findViewById(AppResources.id.close_iv);
        titleTextView = findViewById(AppResources.id.title_tv);
        refreshImageView = findViewById(AppResources.id.refresh_iv);
        loadingImageView = findViewById(AppResources.id.loadingIv);
        logStep(4559456759722772005L, 0.35919902054786823d, "", 0.75744843f);
        // The error view is handed to the WebView so showErrorPage can show it. Its retryButton is
        // used next, so netErrorView must exist in both layouts.
        webView.errorPage = findViewById(AppResources.id.netErrorView);
        backImageView.setOnClickListener(createBackClickListener());
        closeImageView.setOnClickListener(createCloseClickListener());
        refreshImageView.setOnClickListener(createRefreshListener());
        logTag(-2009918654, "");
        webView.errorPage.retryButton.setOnClickListener(createRetryListener());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                getWebViewOf(WebViewActivity.this).showErrorPage(
                        getContext(WebViewActivity.this), error.getErrorCode(), request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (null != getWebViewController(WebViewActivity.this)) {
                    getWebViewController(WebViewActivity.this).loadBridgeScripts();
                }
                setLoadingVisibilityOf(WebViewActivity.this, View.VISIBLE);
                logNote(false, -1097184334, 1534769557);
                getWebViewOf(WebViewActivity.this).errorPage.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (null != getWebViewController(WebViewActivity.this)) {
                    logNote(-2891776477811360747L);
                    getWebViewController(WebViewActivity.this).loadBridgeScripts();
                }
                setLoadingVisibilityOf(WebViewActivity.this, View.GONE);
                logNote(3690316404253140307L);
                getSwipeRefresh(WebViewActivity.this).setRefreshing(false);
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                logNote(0.6147719569175075d, 0.3364558353738686d);
                getWebViewOf(WebViewActivity.this).showErrorPage(getContext(WebViewActivity.this),
                        errorCode, failingUrl);
            }

            @Override
            @TargetApi(21)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                logNote(0.045344561982375686d, 0.6522199207267889d);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
                logNote(1871252872531532154L);
            }

            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                request.getUrl().toString();
                Map<String, String> headers = request.getRequestHeaders();
                logNote(481270986, 0.12806475f, true, -747224420);
                if (headers.containsKey(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    setExtraHeader(WebViewActivity.this, headers.get(StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                if (!s.startsWith(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                        && !s.startsWith(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    logNote(0.9336109140506311d, 0.23704891385434657d);
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                            new byte[]{}), Uri.parse(s));
                    // Checking resolveActivity first avoids starting an intent that no installed
                    // app can handle.
                    if (intent.resolveActivity(WebViewActivity.this.getPackageManager()) == null) {
                        ToastUtils2.showText(WebViewActivity.this, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else {
                        // The outside app opens in its own task, not on top of this activity's
                        // task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        logNote(true, -1554479553, -1313250543);
                        WebViewActivity.this.startActivity(intent);
                    }
                    return true;
                }
                logNote(-3036932475656053775L);
                // The header map stays empty unless shouldInterceptRequest has captured a value,
                // so both branches below perform the same load with or without that one header.
                Map<String, String> extraHeaders = new HashMap<String, String>();

                if (!TextUtils.isEmpty(getExtraHeader(WebViewActivity.this))) {

                    extraHeaders.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), getExtraHeader(WebViewActivity.this));


                    view.loadUrl(s, extraHeaders);
                } else {
                    logNote(0.4074081800261645d, 0.8688602602980542d);
                    view.loadUrl(s, extraHeaders);
                }
                return true;
            }

            public static void logNote(int i, float f, boolean z, int i1) {
            }

            public static long logNote(double d, double d1) {
                return -7997985667963658756L;
            }

            public static int logNote(long l) {
                return 656528711;
            }

            public static double logNote(boolean z, int i, int i1) {
                return 0.32749836526963816d;
            }
        });
        logTag(-1079199861, "");
        // The openFileChooser methods are not overrides; older WebView versions call them by name
        // and they store the single-file callback. onShowFileChooser stores the multi-file
        // callback and ignores fileChooserParams. Every path opens the same image picker.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                logNote(3206172539495960012L, "", false, 0.9302451f);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                setUploadMessage(WebViewActivity.this, valueCallback);
                logNote();
                openImagePickerOf(WebViewActivity.this);
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                setUploadMessage(WebViewActivity.this, valueCallback);
                logNote(7471697652346164295L, "", true, 0.8173377f);
                openImagePickerOf(WebViewActivity.this);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                setUploadMessage(WebViewActivity.this, valueCallback);
                logNote();
                openImagePickerOf(WebViewActivity.this);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                setFilePathCallback(WebViewActivity.this, filePathCallback);
                openImagePickerOf(WebViewActivity.this);
                // Returning true tells the WebView that this activity will answer the callback,
                // which handleFileChooserResult does.
                return true;
            }

            public static void logNote() {
            }

            public static void logNote(long j, String str, boolean z, float f) {
            }
        });
        logTag(-759467915, "");
        // Interfaces are added before onCreate's first loadUrl, so the first page already sees
        // them.
        addJsInterfaces();
    }

    public static void setLoadingVisibilityOf(WebViewActivity o, int visibility) {
        o.setLoadingVisibility(visibility);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        markStep();
        switch (requestCode) {
            case REQUEST_FILE_CHOOSER:
                if (uploadMessage == null && filePathCallback == null) {
                    return;
                }

                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

                if (filePathCallback != null) {
                    markStep();
                    handleFileChooserResult(requestCode, resultCode, data);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
                break;
            case 17:
                markStep();
                handleShareResult(shareData);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        closePage();
        logNote(0.2535213796357215d, false, false, 0.07507253f);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        logNote(0.12747138353189214d, false, true, 0.94193137f);
        jsBridge = new WebCallHandler(this);
        adManager = new JsBridge(this);
        handler = new UiHandler();
        // 读取传参
        readIntentArgs(savedInstanceState);
        markStep();
        if (DeviceUtils.isNullOrEmpty(initialUrl)) {
            finish();
            return;
        }
        logStep(-7977986838660413968L, 0.08783408737853415d, "", 0.06904328f);
        applyEnterAnimation();
        initLayout();
        initViews();
        logStep(-2214571767805183008L, 0.8414970974906302d, "", 0.01273644f);
        applyPageConfig(pageConfig);
        // Restored without an ad config, the activity is finished. The rest of onCreate still
        // runs, and onDestroy later unregisters and tears down what it set up.
        if (null != savedInstanceState && null == AdConfigProvider.getInstance().getConfig()) {
            finish();
        }
        registerReceivers();
        prepareUrl();
        logTag(535172762, "");
        loadInitialUrl();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null == pageConfig ? null : new Gson().toJson(pageConfig));
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), initialUrl);
    }

    @Override
    public void onDestroy() {
        if (null != webView) {
            logTag(-1857118798, "");
            ViewParent parent = webView.getParent();
            if (null != parent) {
                ((ViewGroup) parent).removeView(webView);
            }
            logNote(0.13831949815590328d, true, false, 0.8957561f);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            logTag(1767076538, "");
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        logStep(2062524192775457788L, 0.45336310494447496d, "", 0.18694001f);
        if (null != downloadReceiver) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        if (null != wxShareReceiver) {
            logTag(188838613, "");
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxShareReceiver);
        }
        if (!isClosing) {
            logNote(0.036396979253027095d, false, false, 0.5519048f);
            clearUrlCache();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (null != pageConfig) {
            markStep();
            if (pageConfig.getButtonInfo() != null) {
                if (keyCode == KeyEvent.KEYCODE_BACK && pageConfig.getButtonInfo().isHasInterceptBackBtn()) {
                    logTag(-649632903, "");
                    webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                } else {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                        logNote(0.8392232373505295d, true, true, 0.72688967f);
                        webView.goBack();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        logTag(694126550, "");
                        closePage();
                        finishAnimated();
                        return true;
                    }
                }
            }
        }
        logTag(178076459, "");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != webView) {
            logTag(1445018021, "");
            webView.onResume();
            if (needsReload) {
                webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 动态配置 WebView 工具栏
     *
     * @param pageConfig 工具栏相关配置
     */
    public void applyPageConfig(PageConfig pageConfig) {
        if (null != pageConfig) {
            try {
                logStep(-138421989577545362L, 0.9997472742232292d, "", 0.72629637f);
                if (null != pageConfig.getToolbar()) {
                    if (DeviceUtils.isNullOrEmpty(pageConfig.getToolbar().getToolbarBgColor())) {
                        toolbarLayout.setBackgroundColor(getResources().getColor(AppResources.color.qfq_colorSdkBg));
                    } else {
                        logStep(-2765156957592261340L, 0.11339906808618838d, "", 0.26060998f);
                        // Color.parseColor throws IllegalArgumentException on text it cannot
                        // parse, which lands in the catch below.
                        toolbarLayout.setBackgroundColor(Color.parseColor(pageConfig.getToolbar().getToolbarBgColor()));
                    }
                    if (!DeviceUtils.isNullOrEmpty(pageConfig.getToolbar().getTitle())) {
                        titleTextView.setText(pageConfig.getToolbar().getTitle());
                        markStep();
                        titleTextView.setVisibility(View.VISIBLE);
                    } else {
                        titleTextView.setVisibility(View.GONE);
                    }
                    logNote(0.15805529193447376d, true, false, 0.9815974f);
                    // The status bar follows the toolbar color when one is given, and a decoded
                    // default otherwise.
                    if (DeviceUtils.isNullOrEmpty(pageConfig.getToolbar().getToolbarBgColor())) {
                        DeviceUtils.setStatusBarStyle(this, false,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    } else {
                        DeviceUtils.setStatusBarStyle(this, false,
                                pageConfig.getToolbar().getToolbarBgColor(), false);
                    }
                    markStep();
                    if (null != pageConfig.getButtonInfo()) {

                        if (pageConfig.getButtonInfo().isHasBack()) {
                            backImageView.setVisibility(View.VISIBLE);
                        } else {
                            logNote(0.0014632392725686394d, true, true, 0.018262625f);
                            backImageView.setVisibility(View.INVISIBLE);
                        }

                        if (pageConfig.getButtonInfo().isHasClose()) {
                            closeImageView.setVisibility(View.VISIBLE);
                        } else {
                            logStep(4638623249987322775L, 0.9751667748832477d, "", 0.7845331f);
                            closeImageView.setVisibility(View.INVISIBLE);
                        }

                        if (pageConfig.getButtonInfo().isHasRefresh()) {
                            refreshImageView.setVisibility(View.VISIBLE);
                        } else {
                            logTag(-1210225151, "");
                            refreshImageView.setVisibility(View.INVISIBLE);
                        }

                        if (null != swipeRefreshLayout) {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                        }
                    }
                } else {
                    // 没有工具栏配置时按状态栏配置处理
                    if (null != pageConfig.getStatusbar()) {
                        if (pageConfig.getStatusbar().isPenetrable()) {
                            DeviceUtils.setStatusBarStyle(this, true,
                                    null, pageConfig.getStatusbar().isDark());
                            // The cast requires the toolbar's parent to be a FrameLayout; with any
                            // other parent the ClassCastException ends up in the catch below.
                            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                            logNote(0.33817274850409573d, false, true, 0.75777566f);
                            // The top margin comes from AdHelper.getWindowTheme in full-screen
                            // mode and from AdHelper.getWindowFlag otherwise.
                            p.topMargin = AdHelper.isFullScreen(this) ? AdHelper.getWindowTheme(this)
                                    : AdHelper.getWindowFlag(this);
                            logTag(-639586610, "");
                            toolbarLayout.setLayoutParams(p);
                        } else {
                            logNote(0.1719476701991085d, false, true, 0.49715328f);
                            if (!DeviceUtils.isNullOrEmpty(pageConfig.getStatusbar().getStatusbarColor())) {
                                DeviceUtils.setStatusBarStyle(this, false,
                                        pageConfig.getStatusbar().getStatusbarColor(), false);
                            }
                            markStep();
                            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                            // In the non-penetrable case the margin is reset to 0, which undoes a
                            // margin set by an earlier penetrable config.
                            p.topMargin = 0;
                            toolbarLayout.setLayoutParams(p);
                        }
                    }
                    markStep();
                    if (null != pageConfig.getButtonInfo()) {

                        if (pageConfig.getButtonInfo().isHasBack()) {
                            backImageView.setVisibility(View.VISIBLE);
                        } else {
                            logStep(4733873604766892851L, 0.6202860507467387d, "", 0.01837635f);
                            backImageView.setVisibility(View.GONE);
                        }

                        if (pageConfig.getButtonInfo().isHasClose()) {
                            closeImageView.setVisibility(View.VISIBLE);
                        } else {
                            logTag(-197410653, "");
                            closeImageView.setVisibility(View.GONE);
                        }

                        if (pageConfig.getButtonInfo().isHasRefresh()) {
                            refreshImageView.setVisibility(View.VISIBLE);
                        } else {
                            refreshImageView.setVisibility(View.GONE);
                        }

                        if (null != swipeRefreshLayout) {
                            logStep(1967313780125052616L, 0.13743134907700616d, "", 0.6452715f);
                            if (pageConfig.getButtonInfo().hasPullToRefresh()) {
                                webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                                // A pull reloads through a fixed decoded URL, and onPageFinished
                                // stops the indicator afterwards.
                                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                    public static float logNote(float f, double d, boolean z) {
                                        return 0.98432475f;
                                    }
                                    @Override
                                    public void onRefresh() {
                                        getWebViewOf(WebViewActivity.this).loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            } else {
                                webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                logNote(0.9789102089132474d, false, false, 0.2841264f);
                e.printStackTrace();
            }
        }
        markStep();
    }

    /**
     * 在 UI 线程中执行拼接好的 JavaScript
     *
     * @param funName  JavaScript 方法名
     * @param callback 拼接进脚本的回调编号
     */
    @Override
    public void callJs(final String funName, final int callback) {
        final String jsRet = StringDecoder.decode(new byte[]{},
                new byte[]{}) + funName +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + callback +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        markStep();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(jsRet);
            }

            public static String logNote(boolean z, boolean z1, long l, double d) {
                return "";
            }

            public static void logNote(double d) {
            }

            public static int logNote(String s) {
                return -2115495572;
            }

            public static void logNote(boolean z, boolean z1, float f) {
            }

            public static double logNote() {
                return 0.5157951906373737d;
            }
        });
        logNote(0.5621442325631388d, false, true, 0.23700869f);
    }

    @Override
    public void onResult(boolean success, String msg) {
        ReportHelper.reportResult(webView, success, msg);
        logTag(1095412485, "");
    }

    @Override
    public void onCancel() {
        // Passes the cancel to ReportHelper with this page's WebView.
        ReportHelper.reportCancel(webView);
        markStep();
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * Exposes adManager and jsBridge to page script under decoded names. Both run before the first
     * load because initViews calls this before onCreate loads the start URL.
     */
    public void addJsInterfaces() {
        webView.addJavascriptInterface(adManager, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        markStep();
        webView.addJavascriptInterface(jsBridge, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public void onPair(String seed, String source) {
        ReportHelper.reportPair(webView, seed, source);
        markStep();
    }

    /**
     * Saves the info first, so a later request-code 17 result in onActivityResult can run the same
     * check again.
     */
    public void handleShareResult(PkgCallbackInfo info) {
        shareData = info;
        logStep(-5475980734864880387L, 0.2876747166804621d, "", 0.44940853f);
        UsageAccessHelper.checkUsageStats(info, this);
    }

    /**
     * Skips a target the list already contains, judged by equals. New targets go after HttpBridge,
     * so they are tried only when earlier targets decline.
     */
    public void addJsHandler(BridgeTarget handler) {
        if (!jsHandlers.contains(handler)) {
            logStep(-6580492883204595240L, 0.3840658279968435d, "", 0.60740906f);
            jsHandlers.add(handler);
        }
    }

    @Override
    public void reportStart() {
        ReportHelper.reportStart(webView);
        logStep(6494575380688263677L, 0.19865510340796955d, "", 0.49336362f);
    }

    @Override
    public void reloadOnce() {
        if (!needsReload) {
            needsReload = true;
            logStep(3533607106467749118L, 0.8372370532897516d, "", 0.11804724f);
            runOnUiThread(new Runnable() {
                public static long logNote() {
                    return 171727124043733497L;
                }
                @Override
                public void run() {
                    getWebViewOf(WebViewActivity.this).loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logNote(0.16395334315532695d, -5227478903941684647L, -5866453259526028988L);
                }
                public static String logNote(double d, long j, long j2) {
                    return "";
                }
            });
        }
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onPageConfig(String pageConfig) {
        if (DeviceUtils.isNullOrEmpty(pageConfig))
            return;
        markStep();
        this.pageConfig = new Gson().fromJson(pageConfig, PageConfig.class);
        runOnUiThread(new Runnable() {
            public static void logNote() {
            }
            @Override
            public void run() {
                applyPageConfig(getPageConfig(WebViewActivity.this));
            }
        });
    }

    @Override
    public void onAdEvent(int type, String pkgCallback) {
        if (type == 1) {
            logNote(0.9899253733797684d, true, false, 0.19667447f);
            if (!DeviceUtils.isNullOrEmpty(pkgCallback)) {
                try {
                    JSONObject jb = new JSONObject(pkgCallback);
                    logStep(-4429533534232893244L, 0.15864446373283703d, "", 0.08341557f);
                    final RewardResponse info = new RewardResponse();
                    info.jsonToObject(jb);

                    logTag(716526950, "");
                    if (!DeviceUtils.isNullOrEmpty(pkgCallback)) {
                        Intent intent = new Intent();
                        intent.putExtra(StringDecoder.decode(new byte[]{},
                                new byte[]{}), info);
                        intent.setClass(this, RewardDialogActivity.class);
                        startActivity(intent);
                    }

                    // 展示广告
                    handler.postDelayed(new Runnable() {
                        public static float logNote(double d, String str) {
                            return 0.07785106f;
                        }
                        public static int logNote() {
                            return -1609475380;
                        }
                        public static String logNote(double d, double d2) {
                            return "";
                        }
                        public static void logNote(String str, String str2, boolean z, String str3) {
                        }
                        @Override
                        public void run() {
                            adManager.showVideoAdWithType(info.adConfig.adType, info.adConfig.adCode,
                                    null);
                            logNote(0.3436874254432357d, 0.13889836795150767d);
                        }
                    }, info.adConfig.time * 1000);
                } catch (Exception e) {
                    logNote(0.4620672929863826d, false, true, 0.78257877f);
                }
            }
        } else {
            markStep();
            if (type == 2) {
                if (!DeviceUtils.isNullOrEmpty(pkgCallback)) {
                    try {
                        logStep(3717523810363186564L, 0.8142526670554303d, "", 0.5574392f);
                        JSONObject jb = new JSONObject(pkgCallback);
                        final AdInfo info = new AdInfo();
                        info.jsonToObject(jb);

                        logTag(-580989446, "");
                        if (!DeviceUtils.isNullOrEmpty(pkgCallback)) {
                            Intent intent = new Intent();
                            intent.putExtra(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), info);
                            intent.setClass(this, VideoDialogActivity.class);
                            markStep();
                            startActivity(intent);
                        }

                        // 展示广告
                        handler.postDelayed(new Runnable() {
                            public static float logValue() {
                                return 0.07935703f;
                            }
                            public static String logNote() {
                                return "";
                            }
                            public static double logNote(String str, String str2, double d) {
                                return 0.49483262982782217d;
                            }
                            public static int logNote(float f, String str) {
                                return 286610227;
                            }
                            @Override
                            public void run() {
                                adManager.showVideoAdWithType(info.adConfig.adType
                                        , info.adConfig.adCode, null);
                            }
                        }, info.adConfig.time * 1000);
                    } catch (Exception e) {
                        logNote(0.2924563930690557d, true, false, 0.5397131f);
                    }
                }
            }
        }
        markStep();
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }
}
