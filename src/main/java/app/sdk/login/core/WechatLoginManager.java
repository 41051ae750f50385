/*
 * Runs app start-up, ad-SDK set-up and a WeChat-based login through one shared instance. init
 * fills in the AppConfig, starts the ad SDK and builds an ErrorListener. startWechatLogin or
 * initAdSdk hand that listener to AdSdk, and its onCancel path picks either a direct requestLogin
 * or a cached-login check. requestLogin asks the ad manager for a user model, stores the session,
 * publishes SDK info and calls notifyResult, which answers the queued LoginResultCallbacks.
 * checkLocalLogin posts stored credentials and writes the outcome to LoginStateStore, retrying
 * once. Status, retry count and the callback list are mutable state shared by all of these, and
 * init must run first, because the start methods throw IllegalArgumentException when the listener
 * is still null.
 */
package app.sdk.login.core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bytedance.hume.readapk.HumeSDK;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import app.bootstrap.AppResources;
import app.bootstrap.http.HttpRequest;
import ad.loader.impl.AdLoaderImpl;
import ad.loader.impl.AppDataLoader;
import ad.loader.impl.ConfigLoader;
import ad.loader.impl.NetworkLoader;
import ad.loader.impl.ReportEventLoader;
import ad.loader.impl.StatisticsLoader;
import app.model.ApiResponse;
import ad.splash.DebugChecker;
import ad.splash.SplashAdManager;
import app.ads.AppInfoUtils;
import app.ads.DeviceStatus;
import app.ads.ToastHelper;
import app.ads2.AdManager2;
import app.ads2.AdSdk;
import app.ads2.ErrorListener;
import app.ads4.AdSdkInit;
import app.ads5.AdHelper;
import app.ads5.ConfigRegistry;
import app.ads5.EventReporter;
import app.checkin2.AppContext;
import app.checkin2.SessionManager;
import app.checkin2.SessionUser;
import app.crypto.StringFogHelper;
import debug.DebugController;
import loginstate.LoginStateStore;
import wechat.WechatManager;
import config.AppConfig;
import config.DialogKind;
import config.LoginListener;
import config.LoginResultCallback;
import callback.LoginCallback;
import com.adsdk.lib.core.bean.UserMember;
import com.adsdk.lib.core.bean.AdConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.report.QfqReportEvent;
import vch.qqf.common.service.QfqService;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class WechatLoginManager {
    private static final String TAG = "";
    /**
     * Eagerly created singleton; with the private constructor, getInstance is the only way to
     * reach an instance.
     */
    private static final WechatLoginManager instance = new WechatLoginManager();
    /**
     * Static and process-wide, so every instance and caller sees the same flag; it is null until
     * the first lifecycle event arrives.
     */
    private static final MutableLiveData<Boolean> loginState = new MutableLiveData<>();
    /**
     * Callbacks waiting for a result; the list is cleared only after a successful notifyResult or
     * in resetState.
     */
    private final List<LoginResultCallback> callbacks = new ArrayList<>();
    /**
     * Three states: null means no result yet, and addCallback relies on this to choose between
     * answering at once and queuing.
     */
    private Boolean loggedIn = null;
    private AppConfig config;
    private ErrorListener initCallback;
    private LoginCallback callback;
    private LoginListener listener;
    private boolean debugEnabled;
    /**
     * Device ids that startLoginFlow compares against; addAllowedChannels only adds to the set and
     * resetState leaves it untouched.
     */
    private Set<String> allowedChannels = new HashSet<>();
    /**
     * Values set here are 0 (reset or listener failure), 1 (no cached login), 3 (onLoginFailed)
     * and 4 (request in flight); any other value comes through setStatus or setStatusFor.
     */
    private byte status = 0;
    /**
     * Counts checkLocalLogin retries; only resetState and logout bring it back to zero.
     */
    private int retryCount = 0;
    private boolean bindPending = false;

    private WechatLoginManager() {
    }

    public static WechatLoginManager getInstance() {
        return instance;
    }

    public static String getTag() {
        return TAG;
    }

    public static void setLogEnabled(boolean b) {
        DebugController.init();
        DebugController.start();
    }

    /**
     * Tracks the lifecycle observer rather than a login: it is true after ON_START and false after
     * ON_STOP, and a null value before any event also gives false.
     */
    public static boolean isLoginSucceeded() {
        Boolean value = loginState.getValue();
        return value != null && value;
    }

    /**
     * Gives false both while no result has arrived (null) and after a failed result.
     */
    public boolean isLoggedIn() {
        return loggedIn != null && loggedIn;
    }

    public byte getStatus() {
        return status;
    }

    /**
     * Status 0 and 4 (request still running) count as not ready.
     */
    public boolean isStatusReady() {
        return status == 1 || status == 2 || status == 3;
    }

    public LoginCallback getCallback() {
        return callback;
    }

    public AppConfig getConfig() {
        return config;
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    public void addAllowedChannels(Set<String> channels) {
        this.allowedChannels.addAll(channels);
    }

    /**
     * Clears per-run state only; config, initCallback, allowedChannels and the static loginState
     * survive a reset.
     */
    private void resetState() {
        callbacks.clear();
        loggedIn = null;
        status = 0;
        retryCount = 0;
        debugEnabled = false;
        callback = null;
        listener = null;
    }

    /**
     * Each call adds a new observer, and init calls this on every main-process run, so repeated
     * init calls stack observers that all write the same LiveData.
     */
    private void registerLifecycleObserver() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                loginState.setValue(false);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                loginState.setValue(true);
            }
        });
    }

    public void init(Application application, AppConfig config) {
        // The statistics and report loaders are installed in every process, before the
        // main-process check returns early for the others.
        QfqStatistics.init(new StatisticsLoader());
        QfqReportEvent.init(new ReportEventLoader());

        if (!AppInfoUtils.isMainProcess(application)) {
            return;
        }
        if (config == null) {
            throw new IllegalArgumentException();
        }
        // Reset comes before the new config is stored, so callbacks and status left over from an
        // earlier init are dropped.
        resetState();
        registerLifecycleObserver();

        this.config = config;
        // Falls back to the app_name string resource only when the caller left the name empty.
        if (TextUtils.isEmpty(config.getAppName())) {
            this.config.setAppName(application.getString(AppResources.string.app_name));
        }
        this.config.setChannel(resolveChannel(application));
        // Values from the manifest meta-data replace the caller's appId and appKey, but only when
        // they are non-empty.
        String appId = AppInfoUtils.getMetaData(application, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(appId)) {
            this.config.setAppId(appId);
        }
        String appKey = AppInfoUtils.getMetaData(application, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(appKey)) {
            this.config.setAppKey(appKey);
        }
        // Runs after every config override so the ad SDK receives the final app id, key and
        // channel.
        AdSdkInit.init(application, this.config.getAdConfig(application));

        initCallback = new ErrorListener() {
            @Override
            public void onFailure(int code, String message) {
                // Code 40004 is handled like a cancellation and goes to onCancel, so callbacks get
                // no failure; every other code resets status to 0 and fails all queued callbacks
                // with the message.
                if (code == 40004) {
                    Log.e(getTag(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + code
                            + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + message + StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    onCancel();
                } else {
                    setStatusFor(WechatLoginManager.this, (byte) 0);
                    Log.e(getTag(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + code
                            + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + message + StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    notifyResult(false, StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + message);
                }
            }

            @Override
            public void onCancel() {
                // A registered LoginListener takes over completely; without one, the flow is
                // chosen from the config, e.g. login enabled, offline and wifi required sends the
                // code to requestLogin with a null payload.
                if (listener != null) {
                    listener.onLoginFinished();
                } else {
                    if (getConfigFor(WechatLoginManager.this).isLoginEnabled() && (DeviceStatus.isConnected() || !getConfigFor(WechatLoginManager.this).isWifiRequired())) {
                        startLoginFlowFor(WechatLoginManager.this, application);
                    } else {
                        Log.e(getTag(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        requestLogin(application, null);
                    }
                }
                // Runs in every branch, so the mini-program launcher is registered whether or not
                // a login flow started.
                launchMiniProgram(application);
            }
        };
        // The debug flag is set last, after the listener exists, so initAdSdk sees a consistent
        // state.
        debugEnabled = checkDebugFlag(application);
    }

    public void startWechatLogin(Application application) {
        // Returns quietly in other processes and once a successful result is recorded.
        if (!AppInfoUtils.isMainProcess(application) || isLoggedIn()) {
            return;
        }
        debugEnabled = checkDebugFlag(application);
        new StringBuilder().append(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).append(debugEnabled ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : StringFogHelper.decrypt(new byte[]{}, new byte[]{})).toString();
        // Proceeds only when DebugChecker reports the flag; otherwise the ad SDK is not started
        // from here.
        if (!debugEnabled) {
            return;
        }
        if (config == null || initCallback == null) {
            throw new IllegalArgumentException();
        }
        // Clearing loggedIn makes callbacks added during this run queue, instead of receiving the
        // previous result at once.
        loggedIn = null;
        AdSdk.initializeWithCallback(application, config.getAdConfig(application), initCallback);
    }

    public void initAdSdk(Context context) {
        if (!AppInfoUtils.isMainProcess(context)) {
            return;
        }
        // initAdSdk runs only while debugEnabled is false and sets it to true before starting, so
        // a second call returns at this check.
        if (debugEnabled) {
            return;
        }
        if (initCallback == null) {
            throw new IllegalArgumentException();
        }
        // Skips the start when ConfigRegistry already holds a loaded config.
        if (ConfigRegistry.getInstance().isLoaded()) {
            return;
        }
        debugEnabled = true;
        loggedIn = null;
        AdSdk.startWithCallback(initCallback);
    }

    private static boolean checkDebugFlag(Context context) {
        return DebugChecker.isDebugEnabled(context);
    }

    private static String resolveChannel(Context context) {
        String channel = readMetaDataValue(context);
        // Only when the meta-data value equals one marker string is HumeSDK asked for a channel;
        // an empty answer from HumeSDK keeps the meta-data value.
        if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(channel)) {
            String hume = HumeSDK.getChannel(context);
            if (!TextUtils.isEmpty(hume)) {
                channel = hume;
            }
        }
        return channel;
    }

    private static String readMetaDataValue(Context context) {
        String value;
        try {
            // 128 is PackageManager.GET_META_DATA; String.valueOf turns a missing key into the
            // text "null", so null is returned only when the lookup throws, for example when
            // metaData itself is null.
            value = String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
        } catch (Exception e) {
            String.valueOf(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            value = null;
        }
        return value;
    }

    public void loadCachedLogin(Context context) {
        // An empty stored value means there is no cached login: status becomes 1 and every queued
        // callback gets a failure.
        String cached = QfqPreferencesUtil.getString(context, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(cached)) {
            status = 1;
            notifyResult(false, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        requestLogin(context, cached);
    }

    public void requestLogin(Context context, String json) {
        // Status 4 marks the request as in flight; the failure callback below does not change it.
        status = 4;
        JSONObject data = new JSONObject();
        AdSdk.getAdManager().requestAd(json, data, new AdManager2.AdResultListener() {
            @Override
            public void onConfigLoaded(UserMember apiConfig, String userModelJson) {
                EventReporter.report(true);
                // The user-model JSON is parsed into ApiResponse<SessionUser>; a parse that yields
                // null skips both the validity branch and the session update.
                ApiResponse<SessionUser> response = (ApiResponse<SessionUser>) QfqStringUtil.fromJson(userModelJson, new TypeToken<ApiResponse<SessionUser>>() {
                }.getType());

                // A valid model marks the store logged in; otherwise, when login is enabled, the
                // locally cached credentials are checked; if neither applies, LoginStateStore is
                // not touched.
                if (response != null && response.model != null && response.model.isValid()) {
                    LoginStateStore.getInstance().setLoggedIn(true);
                } else if (getConfigFor(WechatLoginManager.this).isLoginEnabled()) {
                    checkLocalLogin(context);
                }

                // From here on the steps run whether or not the model was valid, ending with a
                // successful notifyResult.
                showDialogFor(WechatLoginManager.this);
                TAG.length();

                if (response != null && response.model != null) {
                    // Any non-null model becomes the current user, even one that failed isValid.
                    SessionManager.getInstance().setCurrentUser(response.model);
                }

                // Refreshes the user from the server and then publishes SDK info, which reads the
                // current config and device state.
                fetchUserInfo(context);
                initSdkFor(WechatLoginManager.this);
                notifyResult(true, null);
            }

            @Override
            public void onAdRequestFailed(String error) {
                // The error text is logged and then passed to every queued callback as the message
                // of a failed result.
                Log.e(getTag(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + error + StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                notifyResult(false, String.valueOf(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + error));
            }
        });
    }

    public void notifyResult(boolean success, String data) {
        // Recorded before callbacks run, so a callback that calls isLoggedIn sees the new value.
        loggedIn = success;
        Thread currentThread = Thread.currentThread();
        // Each callback gets onMessage first and then onResult, in the order they were added.
        for (LoginResultCallback loginResultCallback : callbacks) {
            loginResultCallback.onMessage(data);
            loginResultCallback.onResult(success);
        }

        // Callbacks stay registered after a failure so a later retry can reach them
        if (success) {
            String.valueOf(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + currentThread.getName());
            callbacks.clear();
        }
    }

    public void addCallback(LoginResultCallback callback) {
        // With a result already known the callback is answered at once; after success it is not
        // stored, but after failure it is also queued, e.g. a late caller gets onResult(false) now
        // and again when a retry finishes.
        if (loggedIn != null) {
            callback.onResult(isLoggedIn());
            if (isLoggedIn()) {
                return;
            }
        }
        Thread currentThread = Thread.currentThread();
        // Duplicates are ignored, so a callback added twice is notified once per result.
        if (!callbacks.contains(callback)) {
            String.valueOf(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + currentThread.getName());
            callbacks.add(callback);
        }
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    private static void sendLaunchMiniProgram(Context context) {
        AdManager2 adManager = AdSdk.getAdManager();
        String appId = getInstance().getWeChatAppId(context);
        String.valueOf(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + appId);
        if (!TextUtils.isEmpty(appId)) {
            // The listener is set on the ad manager only when an app id exists, and it builds a
            // new IWXAPI for each launch request it receives.
            adManager.setResultListener((userName, path) -> {
                IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;
                req.path = path;
                // Mini-program type 0 is sent with every request from this path.
                req.miniprogramType = 0;
                wxapi.sendReq(req);
            });
        }
    }

    public static void launchMiniProgram(Context context) {
        sendLaunchMiniProgram(context);
    }

    public String getWeChatAppId(Context context) {
        // The configured id wins; otherwise it is taken from WechatManager login info and written
        // back into config so later calls skip the lookup. Null or empty comes back when both are
        // missing.
        String appId = config.getWeChatAppId();
        if (TextUtils.isEmpty(appId)) {
            AdConfig loginInfo = WechatManager.getInstance().getLoginInfo();
            if (loginInfo != null) {
                appId = loginInfo.getWeChatAppID();
                config.setWeChatAppId(appId);
            }
        }
        return appId;
    }

    public void fetchUserInfo(Context context) {
        // Uses the application context from AppContext, not the argument; only a non-null response
        // replaces the current user.
        HttpRequest.getRequest(AppContext.getAppContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{})).execute(new HttpRequest.ResponseCallback<SessionUser>(SessionUser.class) {
            @Override
            public void onSuccess(SessionUser user) {
                super.onSuccess(user);
                if (user != null) {
                    SessionManager.getInstance().setCurrentUser(user);
                }
            }
        });
    }

    public void requestAccountBind(Context context) {
        SessionUser currentUser = SessionManager.getInstance().getCurrentUser();
        // Binding is attempted only when enabled, with a current user that has bindPending set and
        // no bindToken yet.
        if (!config.isBindEnabled() || currentUser == null || !currentUser.bindPending || !TextUtils.isEmpty(currentUser.bindToken)) {
            return;
        }
        // The filtered clipboard text is what gets posted; once the post succeeds it is saved as
        // bindToken, which makes later calls return at the check above.
        String channel = AppInfoUtils.getClipboardTextFiltered(context);
        if (!TextUtils.isEmpty(channel)) {
            HttpRequest.postRequest(AppContext.getAppContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{})).addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), channel).execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                @Override
                public void onSuccess(JSONObject data) {
                    super.onSuccess(data);
                    SessionManager.getInstance().getCurrentUser().bindToken = channel;
                }
            });
        }
    }

    public static void storeUserCredentials(WechatLoginManager manager, String openId, String token) {
        manager.storeCredentials(openId, token);
    }

    private void storeCredentials(String openId, String token) {
        // Without a current user the credentials are dropped; with one, loginStatus is set to 1
        // along with the id and token.
        if (SessionManager.getInstance().getCurrentUser() != null) {
            SessionManager.getInstance().getCurrentUser().loginStatus = 1;
            SessionManager.getInstance().getCurrentUser().openId = openId;
            SessionManager.getInstance().getCurrentUser().accessToken = token;
        }
    }

    public void onLoginFailed(String message) {
        // Status 3 falls within isStatusReady, unlike 0 and 4.
        status = 3;
        notifyResult(false, message);
    }

    public void clearCachedData(Context context) {
        // Removes three stored preference entries; session and in-memory state are left alone.
        QfqPreferencesUtil.remove(context, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        QfqPreferencesUtil.remove(context, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        QfqPreferencesUtil.remove(context, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
    }

    public void logout(Context context, boolean b) {
        // Writes an empty string rather than removing the entry; the flag is stored only when b is
        // true.
        QfqPreferencesUtil.putString(context, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
        if (b) {
            QfqPreferencesUtil.putBoolean(context, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
        }
        // Resets the result, status and retry count but keeps queued callbacks, so they are
        // answered by the next login that follows the splash launch.
        loggedIn = null;
        status = 0;
        retryCount = 0;
        SplashAdManager.launchSplashDefault(context);
    }

    public static LoginListener getListenerFor(WechatLoginManager manager) {
        return manager.listener;
    }

    public static void startLoginFlowFor(WechatLoginManager manager, Context context) {
        manager.startLoginFlow(context);
    }

    public static void initSdkFor(WechatLoginManager manager) {
        manager.initSdkInfo();
    }

    /**
     * Writes status directly and returns the value it was given.
     */
    public static byte setStatusFor(WechatLoginManager manager, byte status) {
        manager.status = status;
        return status;
    }

    public static MutableLiveData getMutableLoginState() {
        return loginState;
    }

    private void initSdkInfo() {
        // An existing SDK info object, if any, is updated in place with channel and device state
        // before a fresh one is built.
        QfqSdkInfo sdkInfo = QfqService.getInstance().getSdkInfo();
        if (sdkInfo != null) {
            sdkInfo.setAppChannel(config.getChannel());
            sdkInfo.setTurn(DeviceStatus.getStatusCode());
            sdkInfo.setAdTurn(DeviceStatus.getMode());
            sdkInfo.setAppOpen(DeviceStatus.isConnected());
            sdkInfo.setMemberId(AdHelper.getDeviceToken());
            sdkInfo.setCsjId(AdHelper.getChannel());
            sdkInfo.setAdPopConfirm(AdHelper.isLoggedIn());
        }
        QfqSdkInfo info = new QfqSdkInfo();
        info.setDebug(config.isDebug());
        info.setAppId(config.getAppId());
        info.setAppName(config.getAppName());
        info.setAppChannel(config.getChannel());
        info.setTurn(DeviceStatus.getStatusCode());
        info.setAdTurn(DeviceStatus.getMode());
        info.setAppOpen(DeviceStatus.isConnected());
        info.setMemberId(AdHelper.getDeviceToken());
        info.setCsjId(AdHelper.getChannel());
        info.setLogEnabled(config.isLogEnabled());
        // Both custom entries are written before getCustomConfig is read, so the config attached
        // to info carries them.
        config.putCustom(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), config.getAppSecret());
        config.putCustom(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), AdHelper.getUserId());
        info.setCustomConfig(config.getCustomConfig());
        info.setQfqAdLoader(new AdLoaderImpl());
        info.setQfqDataLoader(new AppDataLoader());
        info.setQfqNetworkLoader(new NetworkLoader());
        info.setQfqConfigInterfaceLoader(new ConfigLoader());
        info.setAdPopConfirm(AdHelper.isLoggedIn());
        // The SDK is notified first, then the same info is stored as JSON in the default MMKV
        // store.
        QfqBaseInitializer.notifySdkInitSuccess(info);
        MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), QfqStringUtil.toJson(info));
    }

    private void showDialogIfNeeded() {
        JSONObject config = this.config.getCustomConfig();
        // Runs only when the custom config's boolean flag is true; a missing flag or null config
        // shows nothing.
        if (config != null && config.optBoolean(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
            String message = QfqStringUtil.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), AdHelper.getSdkVersion());
            // The skip key includes the formatted message, which contains the SDK version, so a
            // new version shows the dialog again.
            if (MMKV.defaultMMKV().decodeBool(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + message, false)) {
                return;
            }
            SessionManager.getInstance().showDialog(100, message, DialogKind.DEFAULT);
        }
    }

    // Devices listed in the allowed set log in directly, the rest go through the cached login
    private void startLoginFlow(Context context) {
        boolean found = false;
        // e.g. allowedChannels {"A","B"} with device id "B" goes to requestLogin(null); an empty
        // set skips the loop and always loads the cache.
        if (allowedChannels.size() != 0) {
            for (String channel : allowedChannels) {
                if (channel.equals(AdHelper.getDeviceId())) {
                    found = true;
                    break;
                }
            }
        }
        if (found) {
            requestLogin(context, null);
        } else {
            loadCachedLogin(context);
        }
    }

    public void checkLocalLogin(Context context) {
        String cached = QfqPreferencesUtil.getString(context, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        boolean cachedFlag = QfqPreferencesUtil.getBoolean(context, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), false);
        SessionUser user = SessionManager.getInstance().getCurrentUser();

        // A stored flag, a non-empty cache and a valid current user together settle the login
        // without any network call.
        if (cachedFlag && !TextUtils.isEmpty(cached) && user != null && user.isValid()) {
            LoginStateStore.getInstance().setLoggedIn(true);
            return;
        }
        if (TextUtils.isEmpty(cached)) {
            LoginStateStore.getInstance().setLoggedIn(false);
            return;
        }

        JSONObject json = null;
        try {
            // A parse error is only printed, and the null check below then reports not logged in.
            json = new JSONObject(cached);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (json == null) {
            LoginStateStore.getInstance().setLoggedIn(false);
            return;
        }

        // Missing keys give empty strings from optString and 0 from optInt, so the post still goes
        // out with blank fields.
        String openId = json.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        String accessToken = json.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        HttpRequest.postRequest(AppContext.getAppContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                .addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), getWeChatAppId(context))
                .addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), json.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{})))
                .addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), json.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{})))
                .addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), json.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{})))
                .addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), json.optInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{})))
                .addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), json.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{})))
                .addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), json.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{})))
                .addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), json.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{})))
                .addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), json.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{})))
                .addParam(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), json.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{})))
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        // Success sets the stored flag, copies the credentials into the current
                        // user and then refreshes it from the server.
                        QfqPreferencesUtil.putBoolean(context, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
                        storeUserCredentials(WechatLoginManager.this, openId, accessToken);
                        fetchUserInfo(context);
                        LoginStateStore.getInstance().setLoggedIn(true);
                    }

                    @Override
                    public void onError(int code, String errorMsg, String rawJson) {
                        super.onError(code, errorMsg, rawJson);
                        // One specific error message is accepted as a login, the same as a success
                        // except that no user refresh follows.
                        if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(errorMsg)) {
                            storeUserCredentials(WechatLoginManager.this, openId, accessToken);
                            LoginStateStore.getInstance().setLoggedIn(true);
                            QfqPreferencesUtil.putBoolean(context, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
                        } else if (getRetryCount(WechatLoginManager.this) == 0) {
                            // A first failure is retried once before giving up
                            nextRetryCount(WechatLoginManager.this);
                            checkLocalLogin(context);
                        } else {
                            ToastHelper.showToast(context, errorMsg);
                            LoginStateStore.getInstance().setLoggedIn(false);
                        }

                        String tag = TAG;
                        String log = String.valueOf(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + AdHelper.getDeviceToken() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + errorMsg);
                        // A statistics event with the device token and error text is sent for
                        // every error, including the accepted-message case.
                        QfqStatistics.create(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                                .params(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), String.valueOf(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + AdHelper.getDeviceToken() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + errorMsg))
                                .send();
                    }
                });
    }

    public static int nextRetryCount(WechatLoginManager manager) {
        // Post-increment returns the old value, so the first call gives 0 and leaves the count at
        // 1.
        return manager.retryCount++;
    }

    public static int getRetryCount(WechatLoginManager manager) {
        return manager.retryCount;
    }

    public static LiveData<Boolean> observeLoginState() {
        // Same object as getMutableLoginState, exposed as read-only LiveData.
        return loginState;
    }

    public static void showDialogFor(WechatLoginManager manager) {
        manager.showDialogIfNeeded();
    }

    public static AppConfig getConfigFor(WechatLoginManager manager) {
        return manager.config;
    }
}
