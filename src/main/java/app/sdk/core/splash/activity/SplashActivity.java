/*
 * Abstract full-screen launch screen that gets consent or a debug pass, drives login through
 * WechatLoginManager while a progress bar animates, and then loads a splash ad before closing or
 * handing off to the main screen. onCreate builds the views and calls checkAndLaunch, which either
 * calls loadSplash directly or waits for the consent screen's answer as request 70. A successful
 * login result reaches applyLoginState on the UI thread through setLoginState, and that leads to
 * startLoad and loadSplashAd. The progress animator's end callback shares retryCount,
 * retryRequested, timeoutReached and privacyAgreed with loadSplash to choose between finishing,
 * retrying automatically and showing a tap-to-retry error. Subclasses supply onLoginSucceeded,
 * onLoginResult, onLoadFinished and the orientation.
 */
package app.sdk.core.splash.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.bootstrap.AppResources;
import app.bootstrap.SdkApplication;
import app.sdk.login.core.WechatLoginManager;
import ad.splash.DebugChecker;
import ad.splash.SplashAdManager;
import ad.splash.SplashConfig;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.ads.AppInitializer2;
import app.ads.DeviceStatus;
import app.ads.StatusBarUtil;
import app.ads.ToastHelper;

import adloader.AdResponseListener;

import openapi.ChickenApi;

import app.crypto.StringFogHelper;

import request.RequestBuilder;

import config.AppConfig;
import config.LoginResultCallback;

import listener.LoginStateListener;

import callback.SplashAdListener;

import app.ads5.AdHelper;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.AnimationUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;
import vch.qqf.common.utils.QfqSystemUtil;

/**
 * 抽象开屏广告基础 Activity。
 * 增加用户信息显示及返回键拦截
 */
public abstract class SplashActivity extends FragmentActivity {

    /**
     * 标识开屏页是否展示中
     */
    public static boolean active = false;

    /**
     * Ad container for showSplash; startLoad may zero its bottom padding, and onLoadSuccess passes
     * "bottom padding is 0" on to the ad screen.
     */
    public ViewGroup splashContainer;
    /**
     * Comes from an intent extra, or a fixed default when empty; loadSplash, startLoad and
     * loadSplashAd compare it to one fixed string to choose their behaviour.
     */
    public String launchTarget;
    /**
     * Created once in loadSplash, so that retries, which call loadSplash again, do not register
     * another listener with the login manager.
     */
    private LoginResultCallback splashListener;
    /**
     * Created in onCreate before checkAndLaunch; loadSplashAd replaces its callback on each call.
     */
    private AdResponseListener adLoader;

    /**
     * Automatic retries done so far; capped by config.getAutoRetryTimes() and reset to 0 when the
     * cap is hit; while above 0, loadSplash always restarts login and the progress text uses the
     * reload tips.
     */
    private int retryCount = 0;
    /**
     * Set only by a tap on the error view; the next loadSplash consumes it and resets it.
     */
    private boolean retryRequested = false;

    // 开屏页
    private View progressContainer;
    private ProgressBar progressBar;
    private TextView statusText;
    private ImageView wxLoginButton;
    private TextView appNameText;
    /**
     * At most one animator is kept; startProgressAnimation cancels the previous one before it
     * builds a new one.
     */
    public ValueAnimator progressAnimator;
    /**
     * Set by onAnimationCancel. A cancelled ValueAnimator also fires onAnimationEnd, so this flag
     * keeps a cancel from being treated as a finished wait that should retry.
     */
    private boolean timeoutReached;
    public final String decodedTag;
    /**
     * Becomes true on the first successful login result; after that, the animation ending never
     * triggers a retry or the error view.
     */
    private boolean privacyAgreed;

    /**
     * Weak reference handed to the debug check, the ad manager and the ad loader in place of the
     * activity itself.
     */
    public WeakReference<FragmentActivity> activityRef;

    public SplashActivity() {
        logEvent("", 1391283370000367405L, "");
        decodedTag = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        privacyAgreed = false;
    }

    /**
     * The order matters: requestWindowFeature must come before setContentView, and initViews uses
     * findViewById, so it must follow setContentView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.makeStatusBarTransparent(this);
        logBoolEvent(-4414004076719099092L, true, "", "");
        super.onCreate(savedInstanceState);
        // getRequestedOrientation is abstract here, so the subclass's value is applied on each
        // creation.
        setRequestedOrientation(getRequestedOrientation());
        active = true;
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去除状态栏
        recordStep(0.06061416917802376);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(getLayoutId());
        activityRef = new WeakReference<>(this);
        initViews();

        logEvent("", -1891752107530130874L, "");
        // A missing intent or extra yields null, which the emptiness check below replaces with the
        // default.
        launchTarget = getIntent() != null ? getIntent().getStringExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{})) : null;
        if (TextUtils.isEmpty(launchTarget)) {
            launchTarget = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        }

        logEvent("", 1683264986461848522L, "");
        // Must exist before checkAndLaunch, because the load chain that checkAndLaunch starts ends
        // in loadSplashAd, which uses it.
        adLoader = new AdResponseListener();
        checkAndLaunch();
    }

    /**
     * Only request 70, the consent screen, is handled. RESULT_CANCELED broadcasts and closes the
     * app's splash, RESULT_OK initialises AppInitializer2 and then calls onLoginSucceeded, and any
     * other result code is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + requestCode
                + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + resultCode
                + StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        recordStep(0.7776237175825692);
        if (requestCode == 70) {
            String resultMessage = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + resultCode
                    + StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            if (resultCode == RESULT_CANCELED) {
                broadcastAndFinish();
            } else {
                logBoolEvent(398004361620067847L, false, "", "");
                if (resultCode == RESULT_OK) {
                    AppInitializer2.init(getApplication());
                    recordStep(0.4630467449684098);
                    onLoginSucceeded();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cleared here so that active is true only between onCreate and onDestroy.
        active = false;
        recordStep(0.385963939147394);
        // Cancelling the animator here runs its cancel path first, so the end callback neither
        // retries nor starts login after the activity is gone.
        hideProgress();
        super.onDestroy();
    }

    /**
     * Consumes the back key; together with the empty onBackPressed below, back never leaves the
     * splash.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            recordStep(0.8868545506603287);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求码 70 返回 RESULT_OK 时调用
     */
    public abstract void onLoginSucceeded();

    @Override
    public void onBackPressed() {
    }

    // 广播后关闭页面
    private void broadcastAndFinish() {
        // The broadcast is sent before finish so that receivers learn that consent was declined
        // while this activity is still finishing.
        sendBroadcast(new Intent(StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
        finish();
        recordStep(0.3605640336339211);
    }

    /**
     * 检查广告是否就绪并调度加载。
     */
    public void checkAndLaunch() {
        // With the debug check on, login starts at once. Otherwise the consent screen runs first,
        // and its result arrives in onActivityResult as request 70.
        if (DebugChecker.isDebugEnabled(activityRef.get())) {
            loadSplash(false);
            logBoolEvent(6300222830206836448L, false, "", "");
            QfqStatistics.create(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    .params(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    .send();
        } else {
            // Without the user's consent the consent page (app.sdk.core.web.PromptActivity) asks for
            // it; its answer is request 70.
            startActivityForResult(new Intent().setClassName(this, "app.sdk.core.web.PromptActivity"), 70);
        }
        logEvent("", -2729277615046908910L, "");
    }

    /**
     * Shows the progress animation or the user info, depending on launchTarget, and registers the
     * login listener once. It restarts login when a retry is pending and otherwise only when the
     * manager is not ready. It always ends with the subclass hook onLoadFinished.
     */
    public void loadSplash(boolean loginResult) {
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        recordStep(0.7911897364029968);
        if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(launchTarget)) {
            startProgressAnimation();
        } else {
            logEvent("", -3869131018987795999L, "");
            showUserInfo();
        }

        if (splashListener == null) {
            splashListener = new LoginStateListener(this);
            logEvent("", -9092222050288032687L, "");
            // 注册登录监听
            WechatLoginManager.getInstance().addCallback(splashListener);
        }

        // 检查是否请求重试
        if (retryRequested || retryCount > 0) {
            retryRequested = false;
            logEvent("", 4556583855544303794L, "");
            StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            WechatLoginManager.getInstance().startWechatLogin(getApplication());
        }else{
            // 登录
            if (!WechatLoginManager.getInstance().isStatusReady()) {
                logEvent("", 9143808778954335507L, "");
                WechatLoginManager.getInstance().startWechatLogin(getApplication());
            }
        }

        onLoadFinished();
        logEvent("", -3132293271063513695L, "");
    }

    /**
     * Runs a fresh 1-to-99 animation over the configured load timeout; the bar reaches 100 only
     * through showLoadComplete.
     */
    private void startProgressAnimation() {
        String tag = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        logEvent(tag, 6076117141120220404L, "");
        // 停止动画
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        progressAnimator = ValueAnimator.ofInt(1,99);
        long timeout = 0;
        logBoolEvent(-8999049539747716790L, false, "", "");
        final SplashConfig config = SplashAdManager.getInstance().getConfig();
        progressContainer.setVisibility(View.VISIBLE);
        progressAnimator.addUpdateListener(animation -> updateProgressText(config, animation));

        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                timeoutReached = true;
                traceCancel(652139476, 0.1352419417899442);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end is reached either because the time ran out or because of a cancel (see
                // timeoutReached). A ready login shows completion; otherwise, with no cancel and
                // no login yet, it retries while retries remain.
                if (WechatLoginManager.getInstance().isStatusReady()) {
                    traceReady(7338510442569497308L, 0.36527017889606983, "", 0.19115163665557078);
                    showLoadComplete();
                } else if (!timeoutReached && !privacyAgreed) {
                    traceRetry(false, 1745078886242921391L, -1493463905661802880L, false);
                    // Example: with getAutoRetryTimes() equal to 2, the first two timeouts retry
                    // with retryCount 1 and then 2. The third shows the error and resets
                    // retryCount to 0. A null config goes straight to the error.
                    if (config != null && retryCount < config.getAutoRetryTimes()) {
                        retryCount++;
                        loadSplash(true);
                    } else {
                        traceRetry(false, -3658537084299241866L, -6565527075074267714L, true);
                        showLoadError();
                        retryCount = 0;
                    }
                }
            }

            public static int traceReady(long id, double ratio, String tag, double weight) {
                return 882995150;
            }

            public static void traceRetry(boolean first, long id, long extraId, boolean last) {}

            public static long traceCancel(int code, double ratio) {
                return 5461038130740825851L;
            }
        });
        logEvent("", -1276292900462328911L, "");
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // A missing config or a timeout of zero or less falls back to 15000 ms; for example, a
        // configured 8000 makes the bar take 8 seconds.
        if (config != null && config.getLoadSplashTimeout() > 0) {
            timeout = config.getLoadSplashTimeout();
        } else {
            timeout = 15000;
        }
        progressAnimator.setDuration(timeout);
        AnimationUtil.fixDurationScale();
        recordStep(0.6684780673686358);
        progressAnimator.start();

        // Reset after start, because cancelling the previous animator above set it to true;
        // without the reset, this animation's end could never retry.
        timeoutReached = false;
    }

    /**
     * Sets the bar to the animated value and picks one of three texts: ready, reloading
     * (retryCount and progress), or loading (progress only).
     */
    private void updateProgressText(SplashConfig config, ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        logEvent("", 5360735086185614805L, "");
        progressBar.setProgress(progress);
        String text;
        if (WechatLoginManager.getInstance().isStatusReady()) {
            text = String.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), progress);
        } else {
            recordStep(0.4465312803748138);
            if (retryCount > 0) {
                final String defaultTips = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                // Configured tips are used only when they are not empty. A null config, or tips
                // whose format does not match the arguments, throws here, and the default tips are
                // used instead.
                try {
                    // The reload format receives two arguments in order: for example, retry 1 at
                    // 40% passes 1 and then 40.
                    text = String.format(Locale.getDefault(),
                            TextUtils.isEmpty(config.getReloadSplashTips()) ? defaultTips : config.getReloadSplashTips(),
                            retryCount, progress);
                } catch (Exception ignored) {
                    text = String.format(Locale.getDefault(), defaultTips, retryCount, progress);
                    recordStep(0.5532036152888999);
                    statusText.setText(text);
                    return;
                }
                recordStep(0.22750734647518434);
            } else {
                final String defaultTips = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                try {
                    logEvent("", -2649572224130206542L, "");
                    text = String.format(Locale.getDefault(),
                            TextUtils.isEmpty(config.getLoadSplashTips()) ? defaultTips : config.getLoadSplashTips(),
                            progress);
                } catch (Exception ignored) {
                    text = String.format(Locale.getDefault(), defaultTips, progress);
                }
            }
        }
        recordStep(0.5532036152888999);
        statusText.setText(text);
    }

    /**
     * Looks up the login button and privacy checkbox, which may be absent from a subclass layout,
     * so both are null-checked before use.
     */
    private void initLoginButton() {
        wxLoginButton = (ImageView) findViewById(AppResources.id.btn_wx_login);
        boolean showWxLogin = shouldShowWxLogin();
        logBoolEvent(-7863672022644540745L, true, "", "");
        CheckBox privacyCheckbox = (CheckBox) findViewById(AppResources.id.cb_privacy);
        // The checkbox is shown only when shouldShowWxLogin is true; the click handler uses the
        // same flag to decide whether the box must be ticked.
        if (showWxLogin && privacyCheckbox != null) {
            privacyCheckbox.setVisibility(View.VISIBLE);
        }

        if (wxLoginButton != null) {
            recordStep(0.2056425308420422);
            wxLoginButton.setOnClickListener(view -> onWxLoginClick(showWxLogin, privacyCheckbox, view));
        }

        logEvent("", -1380825833080660587L, "");
        // A one-shot preference: if it is set, login is marked as skipped and the key is removed,
        // so it affects only this launch.
        if (QfqPreferencesUtil.getBoolean(getApplicationContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
            WechatLoginManager.getInstance().getConfig().setLoginSkipped(true);
            QfqPreferencesUtil.remove(getApplicationContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        }
        // With login enabled, the top image and the ad container lose their padding.
        if (WechatLoginManager.getInstance().getConfig().isWxLoginEnabled()) {
            logEvent("", -362146934151006801L, "");
            findViewById(AppResources.id.iv_splash_top).setPadding(0, 0, 0, 0);
            findViewById(AppResources.id.splash_container).setPadding(0, 0, 0, 0);
        }
    }

    private void onWxLoginClick(boolean showWxLogin, CheckBox privacyCheckbox, View view) {
        // Status 2 is what this method sets below before it launches login, so taps while login is
        // under way are ignored.
        if (WechatLoginManager.getInstance().getStatus() == 2) {
            logEvent("", 1304501661203761619L, "");
            return;
        }
        // 点击统计
        QfqStatistics.create(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                .params(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                .send();

        // 检查是否需要隐私复选框并已勾选
        if (showWxLogin && privacyCheckbox != null && !privacyCheckbox.isChecked()) {
            logBoolEvent(-7863730402444302031L, false, "", "");
            ToastHelper.showToast(getApplicationContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            // 未勾选统计
            QfqStatistics.create(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    .params(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    .send();
            return;
        }

        WechatLoginManager.getInstance().setStatus((byte) 2);
        recordStep(0.5721253445966294);
        // Without an app id from getWeChatAppId, login fails at once; the same failure is reported
        // below when ChickenApi.getAppInfo returns null for that id.
        if (TextUtils.isEmpty(WechatLoginManager.getInstance().getWeChatAppId(getApplicationContext()))) {
            WechatLoginManager.getInstance().onLoginFailed(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            ToastHelper.showToast(getApplicationContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            logBoolEvent(8986162491490285994L, false, "", "");
            QfqStatistics.create(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    .params(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    .send();
            return;
        }

        if (ChickenApi.getAppInfo(getApplicationContext(), WechatLoginManager.getInstance().getWeChatAppId(getApplicationContext())) == null) {
            recordStep(0.3338236233161195);
            WechatLoginManager.getInstance().onLoginFailed(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            QfqStatistics.create(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    .params(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    .send();
            return;
        }

        logBoolEvent(-6180348957532181321L, true, "", "");
        // A set preference (default false) only shows the logout message and stops before
        // launching.
        boolean isLogoutRequired = QfqPreferencesUtil.getBoolean(getApplicationContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), false);
        if (isLogoutRequired) {
            ToastHelper.showToast(getApplicationContext(), getResources().getString(AppResources.string.qfq_logout));
            QfqStatistics.create(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    .params(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    .send();
            return;
        }

        logEvent("", 1858499580472140476L, "");
        // The button is hidden once the external app is about to be launched, and the progress
        // animation is started only if none is running, so an animation that is already running is
        // not restarted.
        wxLoginButton.clearAnimation();
        wxLoginButton.invalidate();
        wxLoginButton.setVisibility(View.GONE);
        ChickenApi.launchApp(this, WechatLoginManager.getInstance().getWeChatAppId(getApplicationContext()));
        recordStep(0.20864969988757098);
        if (progressAnimator == null || !progressAnimator.isRunning()) {
            startProgressAnimation();
        }
    }

    /**
     * True only when a manifest meta-data value matches a fixed string and the login config
     * enables the button.
     */
    public boolean shouldShowWxLogin() {
        return StringFogHelper.decrypt(new byte[]{}, new byte[]{})
                .equals(QfqSystemUtil.getMetaData(getApplicationContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{})))
                && WechatLoginManager.getInstance().getConfig().isWxLoginEnabled();
    }

    private void showLoadComplete() {
        // Only status 3 counts as complete; any other status leaves the view as it is.
        if (WechatLoginManager.getInstance().getStatus() != 3) {
            logEvent("", -3726369842974725576L, "");
            return;
        }

        // Cancelling here goes through the cancel path, so the end callback does not retry after
        // success.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }

        logEvent("", -3959888607617648959L, "");
        progressBar.setProgress(100);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        progressContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the animation and shows either the configured error tips or getDefaultErrorTips(),
     * which subclasses may override. The progress area then becomes the retry button.
     */
    private void showLoadError() {
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        recordStep(0.34355425832231745);
        final SplashConfig config = SplashAdManager.getInstance().getConfig();
        final String customTips = config == null ? null : config.getLoadSplashErrorTips();
        String text = TextUtils.isEmpty(customTips) ? getDefaultErrorTips() : customTips;
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(text);
        progressContainer.setOnClickListener(this::onRetryClick);
    }

    private void onRetryClick(View view) {
        // The listener is removed first, so repeated taps before the next error trigger only one
        // reload.
        progressContainer.setOnClickListener(null);
        logEvent("", 1603617335530569787L, "");
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});

        // Forces loadSplash to call startWechatLogin even though retryCount may have been reset to
        // 0.
        retryRequested = true;
        loadSplash(true);
    }


    public void proceedToLoad() {
        startLoad();
    }


    public void startLoad() {
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        recordStep(0.3971920547481663);
        // For targets other than the fixed one, zero bottom padding is later read in onLoadSuccess
        // as "bottom padding is 0".
        if (!StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(launchTarget)) {
            splashContainer.setPadding(0, 0, 0, 0);
        }
        logEvent("", -6078594680136958742L, "");
        loadSplashAd();
    }


    /**
     * Subclasses may override this; either way the load starts, because proceedToLoad only calls
     * startLoad.
     */
    public boolean shouldSkipLogin() {
        return false;
    }


    public abstract void onLoginResult(boolean loginSuccess);


    public void initViews() {
        // The layout must contain splash_container, because setTag below has no null check.
        splashContainer = findViewById(AppResources.id.splash_container);
        logBoolEvent(-2074198299160100027L, false, "", "");
        splashContainer.setTag(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));

        progressContainer = findViewById(AppResources.id.ll_progress_container);
        progressBar = findViewById(AppResources.id.pb_splash);
        statusText = findViewById(AppResources.id.tv_status);
        logBoolEvent(-6769100441283129586L, false, "", "");
        initLoginButton();
        // 图标和应用名称可见性处理
        SplashConfig config = SplashAdManager.getInstance().getConfig();
        if (config != null) {
            logEvent("", 8834382730333140493L, "");
            appNameText = findViewById(AppResources.id.tv_app_name);
            ImageView iconView = findViewById(AppResources.id.iv_icon);
            if (iconView != null) {
                // The top image is the inverse of the app-name flag: for example, true shows the
                // bottom name and makes the top image INVISIBLE.
                iconView.setVisibility(config.isShowIconInSplashBottom() ? View.VISIBLE : View.GONE);
            }
            if (appNameText != null) {
                logBoolEvent(3493931239049738153L, true, "", "");
                appNameText.setVisibility(config.isShowAppNameInSplashBottom() ? View.VISIBLE : View.INVISIBLE);
            }
            ImageView iconViewCompat = findViewById(AppResources.id.iv_splash_top);
            if (iconViewCompat != null) {
                logBoolEvent( 5689289120110697120L, true, "", "");
                iconViewCompat.setVisibility(config.isShowAppNameInSplashBottom() ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    /**
     * Public entry for login results, which may arrive off the UI thread; the work is posted to
     * the UI thread.
     */
    public void setLoginState(boolean result) {
        applyLoginStateAsync(result);
    }


    public String getDefaultErrorTips() {
        return StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    }


    public int getLayoutId() {
        return AppResources.layout.activity_qfq_splash;
    }

    private void applyLoginStateAsync(boolean loginSuccess) {
        String tagv3 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        String reportTag = tagv3 + loginSuccess;
        logEvent(reportTag, 4406777866251538628L, "");
        runOnUiThread(() -> applyLoginState(loginSuccess));
        logBoolEvent(-8470120188843503730L, true, "", "");
    }

    // 登录结果应用到UI并控制加载
    private void applyLoginState(boolean loginSuccess) {
        // Success marks privacyAgreed, starts the ad load and asks for an account bind. Failure
        // only toggles the login button, which stays visible if the manager is still ready. The
        // subclass hook runs in both cases.
        if (loginSuccess) {
            recordStep(0.5055670975858162);
            privacyAgreed = true;
            if (shouldSkipLogin()) {
                proceedToLoad();
            } else {
                logEvent("", 3018461794172730463L, "");
                startLoad();
            }
            WechatLoginManager.getInstance().requestAccountBind(getApplicationContext());
        } else {
            recordStep(0.014823751454404066);
            if (wxLoginButton != null) {
                if (WechatLoginManager.getInstance().isStatusReady()) {
                    hideProgress();
                    // hideProgress has just hidden the container, and showLoadComplete makes it
                    // visible again at 100% when the status is 3.
                    if (3 == WechatLoginManager.getInstance().getStatus()) {
                        showLoadComplete();
                    }
                    logEvent("", 5572775780807551382L, "");
                    wxLoginButton.setVisibility(View.VISIBLE);
                } else {
                    wxLoginButton.setVisibility(View.GONE);
                }
            }
        }
        // 调用登录结果回调
        logEvent("", -5734535702368839848L, "");
        onLoginResult(loginSuccess);
    }

    /**
     * progressContainer must already be set by initViews; onDestroy and onAdFailed both call this.
     */
    public void hideProgress() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        recordStep(0.16649637218462432);
        progressContainer.setVisibility(View.GONE);
    }


    public abstract void onLoadFinished();


    @Override
    public abstract int getRequestedOrientation();


    /**
     * 显示加载广告。
     */
    public void loadSplashAd() {

        // 添加内部回调以处理广告关闭/失败事件
        SplashAdManager.getInstance().addListener(new SplashAdListener() {
            @Override
            public void onAdClosed(int reason) {
                showUserInfo();
                traceClose(0.85911894F, "", true);
                // On close, the main screen is opened if this is the task root, and the splash
                // finishes with a fade.
                openMainScreen();
                // 广告关闭时完成 Activity
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onAdFailed(String splashId, String adId, String msg) {
                // 隐藏进度
                hideProgress();
                // On failure, the progress is hidden and the user info is shown; the activity
                // stays open.
                traceFailure();
                showUserInfo();
            }

            public static int traceIndex(int first, int second, float ratio) {
                return 1876200417;
            }

            public static float traceTiming(long id, int code, long extraId, int extraCode) {
                return 0.33930922F;
            }

            public static double traceLabel(long id, float ratio, String tag) {
                return 0.06011655538517535;
            }

            public static float traceFailure() {
                return 0.037788033F;
            }

            public static int traceClose(float ratio, String tag, boolean flag) {
                return 707234374;
            }
        });
        logEvent("", -1569734598272673603L, "");
        adLoader.setCallback(new AdResponseListener.Callback() {
            @Override
            public void onLoadStart() {
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                traceLoad(3196964879283177045L, -17358936, "", "");
                // Starting or failing to load through adLoader closes the splash, with reason 4 or
                // 2.
                SplashAdManager.getInstance().closeSplash(4);
            }

            @Override
            public void onLoadSuccess(boolean showAd) {
                String tagv2 = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                String path = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                String reportTag = path + showAd;
                traceSuccess("", "");
                // On success, ad.splash.SplashActivity starts with the target, a flag for zero
                // container padding, and whether to show the ad.
                ad.splash.SplashActivity.startSplash(activityRef.get(), launchTarget, splashContainer.getPaddingBottom() == 0, showAd);
            }

            @Override
            public void onLoadFailed(String adId) {
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                String path = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                String reportTag = path + adId;
                traceLoad(3671328935322787477L, -347275809, "", "");
                SplashAdManager.getInstance().closeSplash(2);
            }

            public static float traceSuccess(String tag, String extra) {
                return 0.43859124F;
            }

            public static long traceLoad(long id, int code, String tag, String extra) {
                return -5781396614159491545L;
            }
        });

        SplashConfig config = SplashAdManager.getInstance().getConfig();
        logEvent("", 2364934713596891390L, "");
        // && binds tighter than ||, so this means (config present and isOriginalLogicLoadSplash)
        // or a load config exists or a template exists; any of these uses showSplash in place of
        // adLoader.
        if (config != null && config.isOriginalLogicLoadSplash()
                || RequestBuilder.getInstance().getLoadConfig() != null
                || RequestBuilder.getInstance().getTemplate() != null) {
            SplashAdManager.getInstance().showSplash(
                    activityRef.get(), splashContainer, launchTarget,
                    !StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(launchTarget));
        } else {
            recordStep(0.041975914988022);
            adLoader.loadAd(
                    activityRef.get(), launchTarget,
                    SplashAdManager.getInstance().getLoadTimeout());
        }
    }


    /**
     * The start's splash (the task's first screen) hands over to the app's main screen when it ends;
     * a splash shown again over the app just closes.
     */
    private void openMainScreen() {
        Class<? extends Activity> main = SdkApplication.instance == null ? null
                : SdkApplication.instance.getMainActivityClass();
        // A null application instance or a null main class starts nothing, and the splash simply
        // finishes.
        if (main != null && isTaskRoot()) {
            startActivity(new Intent(this, main));
        }
    }

    /**
     * 检查是否允许显示用户信息。
     */
    public void showUserInfo() {
        AppConfig config = WechatLoginManager.getInstance().getConfig();
        // Shows the device token and the status code for 500 ms when user info is enabled; an
        // empty token shows nothing.
        if (config != null && config.isUserInfoEnabled()) {
            logEvent("", 5564483755637398915L, "");
            final String userId = AdHelper.getDeviceToken();
            if (TextUtils.isEmpty(userId)) {
                return;
            }

            logEvent("", -3460927983347369749L, "");
            TextView userTextView = findViewById(AppResources.id.tv_user);
            userTextView.setVisibility(View.VISIBLE);
            userTextView.setText(QfqStringUtil.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), userId, DeviceStatus.getStatusCode()));
            userTextView.postDelayed(() -> userTextView.setVisibility(View.GONE), 500);
        }
        logEvent("", -8522077493351672528L, "");
    }

    // 空操作的统计桩方法
    public static void recordStep(double delta) {}

    public static String logEvent(String tag, long id, String extra) {
        return "";
    }

    public static double logBoolEvent(long id, boolean value, String tag, String secret) { return 0.38780285539876247; }
}
