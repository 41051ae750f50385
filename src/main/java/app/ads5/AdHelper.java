package app.ads5;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads10.AdConfigProvider;
import app.ads6.DeviceUtils;
import app.ads6.JsonHelper;
import app.checkin2.SessionManager;
import app.checkin2.SessionUser;
import com.adsdk.lib.core.bean.AdConfigResponse;

/**
 * The SDK's facts and helpers the app asks for: the user and device ids, the ad config's values,
 * the status bar and the event reports.
 */
public class AdHelper {

    private static AdConfigResponse.AdConfigModel model() {
        return AdConfigProvider.getInstance().getConfigModel();
    }

    /**
     * The id the ads are requested for: the signed-in member, else the SDK's user.
     */
    public static String getDeviceToken() {
        SessionUser user = SessionManager.getInstance().getCurrentUser();
        if (user != null && user.isValid()) {
            return user.memberId;
        }
        return AdConfigProvider.getInstance().getUserId();
    }

    /**
     * The id of this device (its advertising id, else its Android id).
     */
    public static String getUserId() {
        return DeviceUtils.getDeviceId(AdConfigProvider.getInstance().getContext());
    }

    /**
     * The app's channel.
     */
    public static String getDeviceId() {
        return AdConfigProvider.getInstance().getChannel();
    }

    /**
     * The app id on the CSJ (Pangle) platform, from the ad config's platforms.
     */
    public static String getChannel() {
        AdConfigResponse.AdConfigModel model = model();
        List<AdConfigResponse.PlatformBean> platforms = model == null ? null : model.getPlatform();
        if (platforms != null) {
            for (AdConfigResponse.PlatformBean platform : platforms) {
                if ("csj".equals(platform.getChannel())) {
                    return platform.getId();
                }
            }
        }
        return null;
    }

    /**
     * Whether the user is signed in (with WeChat).
     */
    public static boolean isLoggedIn() {
        return SessionManager.getInstance().isLoggedIn();
    }

    public static String getSdkVersion() {
        return AdConfigProvider.getInstance().getVersion();
    }

    public static String getAppVersion() {
        return AdConfigProvider.getInstance().getVersion();
    }

    /**
     * The signed-in user's access token.
     */
    public static String getUserToken() {
        SessionUser user = SessionManager.getInstance().getCurrentUser();
        return user == null ? null : user.accessToken;
    }

    /**
     * The signed-in user's sign-in state (1: signed in with WeChat).
     */
    public static String getUserRole() {
        SessionUser user = SessionManager.getInstance().getCurrentUser();
        return user == null ? "0" : String.valueOf(user.loginStatus);
    }

    /**
     * The ad config as JSON; null before it arrives.
     */
    public static String getCachedToken() {
        AdConfigResponse.AdConfigModel model = model();
        return model == null ? null : JsonHelper.toJson(model);
    }

    /**
     * Whole days since the user registered (register_time, in seconds or milliseconds); 0 before
     * the config arrives.
     */
    public static int getRegisterDays() {
        AdConfigResponse.AdConfigModel model = model();
        if (model == null || model.getRegister_time() <= 0) {
            return 0;
        }
        long registered = model.getRegister_time();
        if (registered < 100000000000L) {
            registered *= 1000L;
        }
        long days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - registered);
        return days < 0 ? 0 : (int) days;
    }

    public static void reportAdClick(String adId, String eventId, String eventType, String location, String scene, String adUnit) {
        JSONObject params = new JSONObject();
        try {
            params.put("adId", adId);
            params.put("eventType", eventType);
            params.put("location", location);
            params.put("scene", scene);
            params.put("adUnit", adUnit);
        } catch (Exception ignored) {
        }
        EventReporter.report(eventId, params);
    }

    public static void reportEvent(String event) {
        EventReporter.report(event, null);
    }

    /**
     * Styles the page's status bar (see DeviceUtils.setStatusBarStyle).
     */
    public static void openSplash(Activity activity, boolean penetrable, String color, boolean dark) {
        DeviceUtils.setStatusBarStyle(activity, penetrable, color, dark);
    }

    public static boolean isFullScreen(Activity activity) {
        return activity != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * The status bar's height as the system sizes it.
     */
    public static int getWindowFlag(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * The status bar's height as the window's insets tell it (a full-screen page), else as the
     * system sizes it.
     */
    public static int getWindowTheme(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            WindowInsets insets = decor.getRootWindowInsets();
            if (insets != null && insets.getSystemWindowInsetTop() > 0) {
                return insets.getSystemWindowInsetTop();
            }
        }
        return getWindowFlag(activity);
    }

    private static listener.SimpleListener floatCallback;

    /** The pop-up ad (a picture pop-up with a code, ad.adapter.RandomCodeSession). */
    public static app.ads2.PopupAd createAdFactory() {
        return app.ads4.AdFactory.createPopup();
    }

    /** The dialog ad: a reward dialog with a video behind its button (ad.adapter.AdLauncher). */

    public static app.ads2.DialogAd createProvider() {
        return app.ads4.AdFactory.createDialog();
    }

    /** Opens the interstitial screen for an ad code (AdDialogActivity shows the interstitial and closes). */
    public static void startAdActivity(Activity activity, int adType, String adCode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        android.content.Intent intent = new android.content.Intent();
        intent.setClassName(activity, "com.app.sdk.core.ui.activity.AdDialogActivity");
        intent.putExtra(app.build.StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
        intent.putExtra(app.build.StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
        activity.startActivity(intent);
    }

    /**
     * Opens the reward pop-up of a pop-up session (RandomCodeSession): type 2 the pack (RewardPackActivity),
     * 3 the pop-up window with a bottom button (RewardPopupActivity), any other the reward pop-up
     * (RewardPopActivity). Its settings are the dialog's JSON (RewardDialogInfo.toString()); their fromUrl is
     * the session's code, whose hash is the unit id the session waits on for the pop-up's answer.
     */
    public static void openNative(int type, String code, Activity activity, String json) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        android.content.Intent intent = new android.content.Intent();
        intent.setClassName(activity, type == 2 ? "com.rennemex.sdk.core.ui.popup.RewardPackActivity"
                : type == 3 ? "adsdk.core.lib.ui.activity.RewardPopupActivity"
                : "com.rennemex.sdk.core.ui.popup.RewardPopActivity");
        intent.putExtra(app.build.StringDecoder.decode(new byte[]{}, new byte[]{}), popupSettings(json, code));
        activity.startActivity(intent);
    }

    /**
     * The pop-up's settings from the dialog's JSON (RewardDialogInfo's keys): the title; the reward (its
     * text, else its count, and unit); the ad code (an ad is shown when there is one); the top button
     * (topText, multipleCount, a video button when it multiplies) and the bottom button (text1, text2, with
     * a count-down of closeTime), both standing for clickData.
     */
    private static belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.AdConfig2 popupSettings(String json, String code) {
        belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.AdConfig2 settings = new belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.AdConfig2();
        JSONObject info;
        try {
            info = new JSONObject(json);
        } catch (org.json.JSONException | NullPointerException e) {
            info = new JSONObject();
        }
        settings.fromUrl = code;
        settings.title = info.optString("title");
        settings.adCode = info.optString("adCode");
        settings.noCache = info.optBoolean("noCache") ? 1 : 0;
        String rewardText = info.optString("rewardText");
        int rewardCount = info.optInt("rewardCount");
        if (!DeviceUtils.isNullOrEmpty(rewardText) || rewardCount > 0) {
            settings.hasReward = 1;
            settings.rewardCount = DeviceUtils.isNullOrEmpty(rewardText) ? String.valueOf(rewardCount) : rewardText;
            settings.rewardUnit = info.optString("rewardUnit");
        }
        String clickData = info.optString("clickData");
        if (!DeviceUtils.isNullOrEmpty(info.optString("topText"))) {
            settings.topButtonInfo = new belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.AdConfig2.TopButtonInfo();
            settings.topButtonInfo.text = info.optString("topText");
            settings.topButtonInfo.multipleCount = info.optInt("multipleCount");
            settings.topButtonInfo.isVideo = settings.topButtonInfo.multipleCount > 0 ? 1 : 0;
            settings.topButtonInfo.data = clickData;
        }
        if (!DeviceUtils.isNullOrEmpty(info.optString("text1")) || !DeviceUtils.isNullOrEmpty(info.optString("text2"))) {
            settings.bottomButtonInfo = settings.new BottomButtonInfo();
            settings.bottomButtonInfo.text = info.optString("text1");
            settings.bottomButtonInfo.text1 = info.optString("text1");
            settings.bottomButtonInfo.text2 = info.optString("text2");
            settings.bottomButtonInfo.time = info.optInt("closeTime");
            settings.bottomButtonInfo.hasTimer = settings.bottomButtonInfo.time > 0 ? 1 : 0;
            settings.bottomButtonInfo.data = clickData;
        }
        if (!DeviceUtils.isNullOrEmpty(settings.adCode)) {
            settings.bounceAdInfo = settings.new BounceAdInfo();
        }
        return settings;
    }

    /**
     * Opens a page of another module: the SDK's web screen (ExtWebActivity) with the url and its settings
     * (a TitleBarConfig with the title), as WebLauncher hands its pages theirs.
     */
    public static void openRoute(int type, String url, String title, Activity activity) {
        if (activity == null || activity.isFinishing() || DeviceUtils.isNullOrEmpty(url)) {
            return;
        }
        android.content.Intent intent = new android.content.Intent();
        intent.setClassName(activity, "adsdk.core.lib.ui.activity.ExtWebActivity");
        intent.putExtra(app.build.StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        intent.putExtra(app.build.StringDecoder.decode(new byte[]{}, new byte[]{}),
                new app.webview.TitleBarConfig().setTitle(title).setPenetrable(false).toString());
        activity.startActivity(intent);
    }

    /** A value of the template config's extras (ConfigRegistry) as JSON; null when it has none. */
    public static String buildRequestJson(String key) {
        Object value = ConfigRegistry.getInstance().getValues().get(key);
        return value == null ? null : JsonHelper.toJson(value);
    }

    /** A custom value of the config the SDK was started with, as text; null when it has none. */
    public static String encodeString(String key) {
        app.ads2.AdConfig2 config = AdConfigProvider.getInstance().sessionConfig;
        Object value = config == null || config.getExtras() == null ? null : config.getExtras().get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** The SDK's code for an app code: the SDK keeps the app's codes. */
    public static int getMode(int code) {
        return code;
    }

    /** The listener of the floating ad entry (shown, clicked, dismissed). */
    public static void setCallback(listener.SimpleListener callback) {
        floatCallback = callback;
    }

    public static listener.SimpleListener getCallback() {
        return floatCallback;
    }
}
