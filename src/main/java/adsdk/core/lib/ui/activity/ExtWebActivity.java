/*
 * Hosts a configurable in-app browser: a refreshable WebView under a toolbar with back, close and
 * refresh buttons, a title and a progress bar. onCreate takes a page address and an optional JSON
 * page config from the saved state or the launch intent. It parses the config with Gson, applies
 * its colours, title and button visibility, then loads the address. onSaveInstanceState writes
 * both back for recreation. The WebViewClient drives the progress bar and error page, replays one
 * captured request header on links that match two address prefixes, and hands other links to an
 * external app.
 */
package adsdk.core.lib.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import app.build.StringDecoder;

import app.ads6.StatusBarHelper;
import app.ads6.DeviceUtils;

import com.ads.sdk.core.activity.base.OrientationFixActivity;
import app.client.core.ui.widget.NetErrorView;
import app.client.core.ui.widget.RefreshWebView;
import com.adsdk.lib.core.bean.PageConfig;
import app.sdk.core.AppResources;

public class ExtWebActivity extends OrientationFixActivity {
    /**
     * Set in initViews; clients and listeners reach it through getWebView, and its errorPage field
     * is filled there before any callback uses it.
     */
    private RefreshWebView webView;
    /**
     * Set to this activity in the constructor; used as the Context for error pages and the refresh
     * animation.
     */
    private Context context;
    private ImageView backIv;
    private ImageView closeIv;
    private TextView titleView;
    private RelativeLayout toolbarRl;
    private ProgressBar progressBar;
    /**
     * Value of one request header, copied from the latest intercepted request that carried it and
     * sent again with links kept in the WebView; null until such a request is seen.
     */
    private String capturedHeader;
    private ImageView refreshIv;
    /**
     * Page address, from saved state when recreating and from the intent otherwise; written back
     * in onSaveInstanceState.
     */
    private String url;
    /**
     * Parsed page settings; stays null when no config string was supplied, in which case
     * applyConfig changes nothing.
     */
    private PageConfig config;

    public ExtWebActivity() {
        logClick(-1063530692, -3283844969744688623L);
        context = this;
    }

    //创建的时候 加载url
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the transition animations right after the activity is created.
        applyTransition();
        traceWeight(true, "");
        setContentView(AppResources.layout.qfq_activity_ext_web);
        // Default status bar colour, which a config with a non-empty status bar colour later
        // replaces in applyConfig.
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(AppResources.color.qfq_colorSdkBg), 0);
        traceWeight(true, "");
        // Views and clients must exist before applyConfig and loadUrl below touch them.
        initViews();

        String extra;
        // A non-null bundle means the activity is being recreated, so the values saved in
        // onSaveInstanceState take precedence over the original intent.
        if (savedInstanceState != null) {
            traceWeight(true, "");
            extra = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        else {
            extra = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            isTraced(0.6656194F);
            url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // An absent or empty config string leaves config null.
        if (!DeviceUtils.isNullOrEmpty(extra)) {
            traceWeight(true, "");
            config = new Gson().fromJson(extra, PageConfig.class);
        }
        isTraced(0.1875472F);
        applyConfig(config);

        webView.loadUrl(url);
        isTraced(0.4516846F);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The config is serialised back to JSON so the recreate path in onCreate parses it exactly
        // as it would an intent extra; a null config is stored as null.
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), config == null ? null : new Gson().toJson(config));
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
    }

    //初始化页面
    private void initViews() {
        webView = (RefreshWebView) findViewById(AppResources.id.tbsWebview);
        logClick(-1467416409, -2095116066238119893L);
        backIv = (ImageView) findViewById(AppResources.id.back_iv);
        closeIv = (ImageView) findViewById(AppResources.id.close_iv);
        titleView = (TextView) findViewById(AppResources.id.title_tv);
        progressBar = (ProgressBar) findViewById(AppResources.id.tbsProgress);
        refreshIv = (ImageView) findViewById(AppResources.id.refresh_iv);
        logClick(575361180, -6951676745691018885L);
        toolbarRl = (RelativeLayout) findViewById(AppResources.id.toolbar_rl);
        // The error view lives in this layout but is handed to the RefreshWebView through its
        // public field; the client below shows and hides it, and its retry view reloads the page.
        webView.errorPage = (NetErrorView) findViewById(AppResources.id.netErrorView);
        webView.errorPage.retryView.setOnClickListener(createReloadListener());
        traceWeight(false, "");
        refreshIv.setOnClickListener(createRefreshListener());
        backIv.setOnClickListener(createBackListener());
        closeIv.setOnClickListener(createCloseListener());
        isTraced(0.20629144F);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                progressBar.setVisibility(View.GONE);
                pageStamp("", 0.6695783F, -2095212908);
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // Each new load shows the progress bar and hides any error page, so a retry that
                // succeeds clears the earlier error.
                progressBar.setVisibility(View.VISIBLE);
                isPageTracked();
                getWebView(ExtWebActivity.this).errorPage.setVisibility(View.GONE);
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // This overload reports the failing request itself; the error page gets the error
                // code and that request's address.
                getWebView(ExtWebActivity.this).showErrorPage(context, error.getErrorCode(), request.getUrl().toString());
                pageStamp("", 0.3574105F, 1911277844);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Runs for every resource request; when the decoded header name is present, its
                // value replaces capturedHeader, so the newest value is the one replayed later.
                Map<String, String> headers = request.getRequestHeaders();
                isPageTracked();
                if (headers.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    capturedHeader = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The base class returns null for this overload, so the WebView fetches the
                // resource itself.
                return super.shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Links starting with either decoded prefix stay in this WebView. When a header
                // value has been captured, it is sent with the load under the decoded header name;
                // otherwise the link is loaded with an empty header map.
                if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    if (!TextUtils.isEmpty(capturedHeader)) {
                        pageStamp("", 0.7882387F, -1315666500);
                        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), capturedHeader);
                        webView.loadUrl(url, hashMap);
                    }
                    else {
                        webView.loadUrl(url, hashMap);
                    }
                    pageStamp("", 0.15227562F, -292609271);
                    return true;
                }

                // Any other link is handed to an app that can open it
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                // If no installed app can handle the link, nothing opens, yet true is still
                // returned so the WebView does not navigate either.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    pageStamp("", 0.11330348F, 1068906605);
                    // NEW_TASK is needed to launch outside this activity's task;
                    // RESET_TASK_IF_NEEDED lets an existing task for the handling app be reset as
                    // it is brought forward.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                pageStamp("", 0.9555401F, -834164583);
                getWebView(ExtWebActivity.this).showErrorPage(context, errorCode, failingUrl);
            }

            public static long pageStamp(String tag, float weight, int code) {
                return -4690613342424134654L;
            }

            public static boolean isPageTracked() {
                return true;
            }
        });
        logClick(-382533381, -513227311719122461L);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Progress arrives as 0 to 100 and is copied straight into the bar, which
                // onPageFinished hides.
                progressBar.setProgress(newProgress);
                super.onProgressChanged(webView, newProgress);
                isProgressTracked(0.3668061470100705, 0.109045565F, 0.7471926491436933);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                isProgressTracked(0.6846304773562764, 0.0014007688F, 0.06420718621828247);
                // The page's own title replaces whatever applyConfig set, because the config is
                // applied before the page loads; with a config title "Help" and a page titled
                // "FAQ", the toolbar ends on "FAQ".
                titleView.setText(title);
            }

            public static boolean isProgressTracked(double weight, float factor, double ratio) {
                return false;
            }

            public static int progressCode(long stamp) {
                return 1162168916;
            }

            public static String progressTag(double weight, int code, boolean flag, int count) {
                return "";
            }

            public static String titleTag() {
                return "";
            }

            public static int titleCode() {
                return 2092130391;
            }
        });
    }

    //处理页面的title 图标 背景 颜色
    public void applyConfig(PageConfig pageConfig) {
        // No config means the layout's defaults stay in place.
        if (pageConfig == null) {
            return;
        }
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot read; the
        // catch ends the method there, so a bad status bar colour also skips the toolbar and
        // button settings after it.
        try {
            if (pageConfig.getStatusbar() != null) {
                isTraced(0.040881157F);
                if (!DeviceUtils.isNullOrEmpty(pageConfig.getStatusbar().getStatusbarColor())) {
                    StatusBarHelper.setStatusBarColor(this, Color.parseColor(pageConfig.getStatusbar().getStatusbarColor()), 0);
                }
            }
            logClick(-1976480584, 3675513541716572741L);
            if (pageConfig.getToolbar() != null) {
                // An empty toolbar colour falls back to qfq_colorSdkBg, the same colour onCreate
                // gives the status bar.
                if (DeviceUtils.isNullOrEmpty(pageConfig.getToolbar().getToolbarBgColor())) {
                    toolbarRl.setBackgroundColor(getResources().getColor(AppResources.color.qfq_colorSdkBg));
                }
                else {
                    toolbarRl.setBackgroundColor(Color.parseColor(pageConfig.getToolbar().getToolbarBgColor()));
                }
                traceWeight(false, "");
                // An empty title leaves the title view with the text and visibility it already
                // had.
                if (!DeviceUtils.isNullOrEmpty(pageConfig.getToolbar().getTitle())) {
                    titleView.setText(pageConfig.getToolbar().getTitle());
                    titleView.setVisibility(View.VISIBLE);
                }
            }
            if (pageConfig.getButtonInfo() != null) {
                logClick(-1148783231, -5513205296374686141L);
                // INVISIBLE rather than GONE keeps each hidden button's space, so the toolbar
                // layout does not shift.
                if (pageConfig.getButtonInfo().isHasBack()) {
                    backIv.setVisibility(View.VISIBLE);
                }
                else {
                    backIv.setVisibility(View.INVISIBLE);
                }
                logClick(-668872808, 1023952522617058027L);
                if (pageConfig.getButtonInfo().isHasClose()) {
                    closeIv.setVisibility(View.VISIBLE);
                }
                else {
                    closeIv.setVisibility(View.INVISIBLE);
                }
                logClick(1027866509, 6475456036474373373L);
                if (pageConfig.getButtonInfo().isHasRefresh()) {
                    refreshIv.setVisibility(View.VISIBLE);
                }
                else {
                    refreshIv.setVisibility(View.INVISIBLE);
                }
            }
            logClick(470618566, -4644276584693637264L);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View.OnClickListener createRefreshListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新动画
                Animation animation = AnimationUtils.loadAnimation(context, AppResources.anim.qfq_360_anim_rotate);
                refreshWeight(0.1522445435892359);
                // The rotation plays on the tapped icon while the WebView reloads the current
                // page.
                v.startAnimation(animation);
                getWebView(ExtWebActivity.this).reload();
            }

            public static boolean canRefresh(boolean flag) {
                return true;
            }

            public static void noteRefresh(double weight, boolean flag, double factor, String tag) {}

            public static double refreshWeight(double weight) {
                return 0.5454763444905847;
            }

            public static int refreshCode(long stamp, float weight, boolean flag) {
                return -1446262238;
            }

            public static long refreshStamp() {
                return -1901484718578024276L;
            }
        };
    }

    private View.OnClickListener createBackListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back walks the WebView history first; only when there is no earlier page does it
                // finish the activity and then call finishAnimated through finishFromBack.
                if (getWebView(ExtWebActivity.this).canGoBack()) {
                    getWebView(ExtWebActivity.this).goBack();
                }
                else {
                    backWeight(true);
                    finish();
                    finishFromBack(ExtWebActivity.this);
                }
            }

            public static long backStamp(boolean flag, float weight, boolean second, boolean third) {
                return 5165673199403965843L;
            }

            public static double backWeight(boolean flag) {
                return 0.9701084512286992;
            }

            public static String backTag() {
                return "";
            }

            public static int backCode(boolean flag, float weight) {
                return 1891525393;
            }

            public static boolean isBackHandled(double weight, long stamp) {
                return false;
            }
        };
    }

    private View.OnClickListener createCloseListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close finishes the activity whatever the WebView history holds, unlike the back
                // button.
                finish();
                closeStamp(0.3758004360465462, 2200494694821007098L, "", 0.48875910818850166);
            }

            public static boolean isCloseHandled(float weight, int code) {
                return false;
            }

            public static long closeStamp(double weight, long stamp, String tag, double factor) {
                return -2764642828780105938L;
            }

            public static void noteClose(long stamp) {}

            public static float closeWeight(float weight, String tag) {
                return 0.42358875F;
            }
        };
    }

    private View.OnClickListener createReloadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry on the error view reloads the page; onPageStarted then hides the error
                // view again.
                getWebView(ExtWebActivity.this).reload();
                reloadStamp(430432873, "");
            }

            public static double reloadWeight() {
                return 0.043245184419185234;
            }

            public static long reloadStampFor(String tag) {
                return 5504107274240617340L;
            }

            public static double reloadFactor(double weight, long stamp, String tag, double factor) {
                return 0.9953381764037849;
            }

            public static long reloadStamp(int code, String tag) {
                return 4725225013344878682L;
            }
        };
    }

    private void applyTransition() {
        // The first animation is the one this activity enters with; the second is the one the
        // screen below leaves with.
        overridePendingTransition(AppResources.anim.qfq_right_anim_enter, AppResources.anim.qfq_alpha_out);
    }

    /**
     * Static accessors like this let the anonymous clients and listeners reach private fields of
     * the instance passed in.
     */
    public static RefreshWebView getWebView(ExtWebActivity activity) {
        return activity.webView;
    }

    public static Context getContext(ExtWebActivity activity) {
        return activity.context;
    }

    public static void finishFromBack(ExtWebActivity activity) {
        activity.finishAnimated();
    }

    public static boolean isTraced(float weight) {
        return false;
    }

    public static int logClick(int code, long stamp) {
        return -1048638854;
    }

    public static double traceWeight(boolean flag, String tag) {
        return 0.7312666890289725;
    }

    /**
     * Stores a header value on the given instance and returns it unchanged.
     */
    public static String setCapturedHeader(ExtWebActivity activity, String value) {
        activity.capturedHeader = value;
        return value;
    }

    public static ProgressBar getProgressBar(ExtWebActivity activity) {
        return activity.progressBar;
    }

    public static String getCapturedHeader(ExtWebActivity activity) {
        return activity.capturedHeader;
    }

    public static TextView getTitleView(ExtWebActivity activity) {
        return activity.titleView;
    }
}
