/*
 * Exposes methods that a page in a WebView, hosted by MyWebViewActivity or MyWebViewFragment, can
 * call from JavaScript to show or hide ads, open native and web pages, share to WeChat, read a
 * config value and record state. Ad show and hide requests are packed into AdEvent objects and
 * handed to the JsBridgeCallback listener, which also takes close, back-press and reward-video
 * results. Several entry points first return when the inherited isBlocked() is true. Context, page
 * opening and activity access come partly from the BaseJsBridge base class.
 */
package app.webjs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import app.dialog3.AdRequest;

import ad.tracking.AdCallbacks;
import ad.tracking.EventDispatcher;

import app.ads5.AdHelper;

import app.api.ServiceManager;

import app.sdk.login.core.WechatLoginManager;

import app.chicken.IndexViewModel;

import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import cn.evrizo.raise_chickens.web.MyWebViewFragment;

import com.blankj.utilcode.util.ThreadUtils;
import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.evrizo.lucky_group.share.ShareBoardActivity;
import com.tencent.mmkv.MMKV;

import event.AdEvent;

import jsbridge.BaseJsBridge;

import org.json.JSONObject;

import share.ShareHelper;

import app.checkin2.AppContext;

import vch.qqf.common.utils.QfqFunctionUtil;

import app.jsbridge.JsBridgeCallback;

import app.webview.TitleBarConfig;

public class ChickenWebBridge extends BaseJsBridge {
    private final String eventTag;
    /**
     * Receives ad show and hide events, close and back-press requests and reward-video results; it
     * is kept here as well as passed to the base constructor.
     */
    private JsBridgeCallback listener;
    /**
     * The activity itself, or the fragment's context. navToWithdraw checks this for null, while
     * share uses the inherited getContext() instead.
     */
    private Context context;

    /**
     * Shows a reward video for the two strings given. The anonymous listener keeps the id from
     * onVideoShow, and on onResponse it passes the response id and that kept id to
     * listener.onResult; if the response comes before any show, the second value is null. Bar
     * clicks, reward verification and skips go to EventDispatcher as finish, start and stop, with
     * the anonymous listener itself as argument.
     */
    private void requestMixVideoAd(String startUrl, String cachedAd, Activity activity) {
        AdRequest adRequest = new AdRequest(activity);
        noopInt();
        adRequest.setParams(startUrl, cachedAd);

        ServiceManager.getAdService().showRewardVideo(
                adRequest, new AdCallbacks.AdRewardListener() {
                    public String videoUrl;

                    @Override
                    public void onVideoShow(String id) {
                        videoUrl = id;
                    }

                    @Override
                    public void onResponse(boolean success, String id) {
                        // The listener field is read when the response arrives, not when the ad
                        // was requested, so a null listener at that moment drops the result.
                        if (listener != null) {
                            isDisabled();
                            listener.onResult(id, videoUrl);
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        EventDispatcher.onFinish(this);
                    }

                    @Override
                    public void onRewardVerify() {
                        EventDispatcher.onStart(this);
                    }

                    @Override
                    public void onVideoSkip() {
                        EventDispatcher.onStop(this);
                    }

                    public static boolean isDisabled() {
                        return false;
                    }

                    public static double getSampleScore(String tagName) {
                        return 0.42417432160577184;
                    }

                    public static double getSampleRatio(String tagName, long length, String attrName) {
                        return 0.253045128360068;
                    }
                });

        noopFloat(-879170093, "mlf", "ugbtpjab", 0.7112153866020521);
    }

    public static float noopFloat(int salt, String modeKey, String typeLabel, double weight) {
        return 0.47346818F;
    }

    public static long noopLong(long tag) {
        return -5412264790397172922L;
    }

    public static int noopInt() {
        return 517733247;
    }

    public static double noopDouble() {
        return 0.9830442692306364;
    }

    public static void noopVoid(double weight, int magic, long seed) {
    }



    /**
     * Activity host: the activity also serves as the context.
     */
    public ChickenWebBridge(MyWebViewActivity activity, JsBridgeCallback listener) {
        super(activity, listener);
        this.eventTag = "JavascriptEvent";
        noopVoid(0.5910126514725698, 1886824197, -6520881164361160055L);
        this.context = activity;
        noopFloat(1403766870, "aogsquch", "pxsvlu", 0.9867726415692711);
        this.listener = listener;
    }


    /**
     * Fragment host: the context is captured once here, so a fragment not yet attached leaves it
     * null for this bridge's lifetime.
     */
    public ChickenWebBridge(MyWebViewFragment fragment, JsBridgeCallback listener) {
        super(fragment, listener);
        this.eventTag = "JavascriptEvent";
        this.context = fragment.getContext();
        noopVoid(0.26953770185733295, -437691844, -2066100515396769821L);
        this.listener = listener;
        noopFloat(1005665693, "hcihaf", "uvuaa", 0.2949121949281005);
    }


    /**
     * Forwards a close request to the listener, or does nothing when there is none.
     */
    private void closeCurrentView(Activity activity) {
        if (listener != null) {
            listener.close();
        }
        noopLong(-6001233943975816155L);
    }




    /**
     * Launches the settings screen through the inherited startActivity.
     */
    private void openUserSetting(Activity activity) {
        android.content.Intent intent = new android.content.Intent(activity, UserSettingActivity.class);
        startActivity(intent);
    }

    /**
     * Hands the module to AdHelper.openRoute with the base class's getActivity(), not the activity
     * passed in.
     */
    private void openWebModule(int moduleTypeVal, String moduleUrlVal, String moduleNameVal, Activity activity) {
        AdHelper.openRoute(
                moduleTypeVal, moduleUrlVal, moduleNameVal, getActivity());
    }

    /**
     * Parses position as "ratio|width|ecpm" and sends a show AdEvent to the listener; any null or
     * empty argument makes it return without sending.
     */
    private void showAdvert(String position, String id, String type) {
        if (TextUtils.isEmpty(position) || TextUtils.isEmpty(id) || TextUtils.isEmpty(type)) {
            return;
        }
        noopVoid(0.7619417692729977, -1045451858, -4110283668583137212L);
        if (TextUtils.isEmpty(position) || TextUtils.isEmpty(id) || TextUtils.isEmpty(type)) {
            return;//必传参数
        }
        // split takes a regex, so the pipe is escaped to split on the literal character.
        String[] filterMap = position.split("\\|");
        noopLong(6930362323101996460L);
        float adRatio = 0;
        float adWidth = 0;
        float maxEcpm = 0;
        // Each part goes through Float and then intValue, dropping any fraction: "1.5|300|2.9"
        // gives 1, 300 and 2. A bad number or fewer than three parts throws; values parsed before
        // that point are kept and the rest stay 0, so "2|abc" gives 2, 0 and 0.
        try {
            adRatio = Float.valueOf(filterMap[0]).intValue();
            adWidth = Float.valueOf(filterMap[1]).intValue();
            maxEcpm = Float.valueOf(filterMap[2]).intValue();
            noopVoid(0.9775597476498834, -241006067, 7333442032612747535L);
        } catch (Exception e) {
            // 解析失败的值保持为 0
        }
        if (listener != null) {
            AdEvent adParams = new AdEvent();
            adParams.first = adRatio;
            noopLong(-438881439850496871L);
            adParams.second = adWidth;
            adParams.third = maxEcpm;
            adParams.id = id;
            adParams.type = type;
            noopInt();
            listener.showAd(adParams);
        }
    }

    /**
     * Runs closeCurrentView through the inherited withActivity helper, which supplies the
     * activity.
     */
    private void closeViewOnUi() {
        withActivity(activity -> closeCurrentView(activity));
    }


    @JavascriptInterface
    public void showAdverView2(String position, String id, String type) {
        // JavascriptInterface methods run on a WebView thread rather than the main thread, so the
        // ad display is posted to the UI thread; closeAdvertView2, by contrast, calls the listener
        // directly.
        ThreadUtils.runOnUiThread(() -> {
            showAdvert(position, id, type);
        });
        noopDouble();
    }

    @JavascriptInterface
    public void showAdvertView(String position, String id) {
        // Defaults the ad type to "feed".
        showAdverView2(position, id, "feed");
        noopDouble();
    }


    @JavascriptInterface
    public void closeAdvertView() {
        // Hides the "feed" ad, the same type showAdvertView uses.
        closeAdvertView2("feed");
    }

    /**
     * A hide request sets only hidden = true and the type, and it is sent on the calling thread.
     */
    @JavascriptInterface
    public void closeAdvertView2(String adKey) {
        if (listener != null) {
            noopLong(-8881096031204780311L);
            AdEvent adParams = new AdEvent();
            adParams.hidden = true;
            adParams.type = adKey;
            listener.showAd(adParams);
        }
        noopFloat(-1342150241, "nujlgmxo", "mhig", 0.3317026405768497);
    }


    @Override
    @JavascriptInterface
    public int getUserRegisterDay() {
        return AdHelper.getRegisterDays();
    }


    /**
     * Opens the withdraw page, the app base URL plus "account/chickenwithdraw", through the plugin
     * provider with both refresh options off; nothing opens when context is null.
     */
    @JavascriptInterface
    public void navToWithdraw() {
        Log.e("TAG", "navToWithdraw");
        noopDouble();

        TitleBarConfig config = new TitleBarConfig();
        config.setHasRefresh(false);
        config.setHasPullToRefresh(false);
        noopLong(-5497865368671084062L);
        config.setUrl(AppContext.getBaseUrl() + "account/chickenwithdraw");
        if (context != null) {
            ServiceManager.getPluginProvider().openPage(context, config);
        }
        noopInt();
    }

    /**
     * Back presses are forwarded only when the inherited pendingVideo is set and the page passes
     * exactly "1"; any other string, null included, is ignored.
     */
    @JavascriptInterface
    public void onKeyBackPress(String canGoBack) {
        if (isBlocked()) {
            return;
        }

        noopFloat(704955181, "nhcejeeybp", "ijvb", 0.7313155078570625);
        boolean enable = "1".equals(canGoBack);
        if (pendingVideo != null && enable) {
            listener.onBackPressed();
        }
    }

    /**
     * The close goes through QfqFunctionUtil.throttle, keyed by this method's name with 800L as
     * its interval.
     */
    @JavascriptInterface
    public void openSpeedupRoundRedpacket() {
        QfqFunctionUtil.throttle("openSpeedupRoundRedpacket",
                () -> closeViewOnUi(), 800L);
    }


    @JavascriptInterface
    public void IntentSetting() {
        withActivity(activity -> openUserSetting(activity));
        noopDouble();
    }

    /**
     * @param moduleType 0为在 MyWebViewActivity 内打开，其他值交由路由处理
     */
    @Override
    @JavascriptInterface
    public void openWebModuleWithType(int moduleType, String moduleUrl, String moduleName) {
        if (isBlocked()) {
            return;
        }
        noopFloat(898637990, "oytgjgnx", "jvaukkepn", 0.33996786262355294);

        if (moduleType == 0) {
            openPage(moduleUrl, moduleName, MyWebViewActivity.class);
        } else {
            // Any nonzero type, negative values included, goes to the router.
            withActivity(activity -> openWebModule(moduleType, moduleUrl, moduleName, activity));
        }
        noopInt();
    }

    @JavascriptInterface
    public void share(
            String shareModule,
            String shareTitle,
            String shareDesc,
            String shareLink,
            String shareImage,
            String sharePath, String id2) {
        // Uses the inherited getContext(), not the context field. A null shareModule makes the
        // String switch below throw NullPointerException.
        Context context = getContext();

        // 分享类型：wechat 为 100，moment 为 200
        switch (shareModule) {
            case "moment":
                noopVoid(0.013040454004466961, 332683492, -6676804040628899726L);
                ShareHelper.getInstance().shareToWechat(context, WechatLoginManager.getInstance().getWeChatAppId(context), 200, shareTitle, shareDesc, shareLink, shareImage);
                return;
            case "wechat":
                noopVoid(0.013040454004466961, 332683492, -6676804040628899726L);
                ShareHelper.getInstance().shareToWechat(context, WechatLoginManager.getInstance().getWeChatAppId(context), 100, shareTitle, shareDesc, shareLink, shareImage);
                return;
            // Any other module opens ShareBoardActivity with the description, title, link and
            // image as extras.
            default:
                Intent intent = new Intent(context, ShareBoardActivity.class);
                noopVoid(0.10878210888138995, 148653444, 1095552963752730647L);
                intent.putExtra("SHARE_MSG", shareDesc);
                intent.putExtra("SHARE_TITLE", shareTitle);
                intent.putExtra("SHARE_URL", shareLink);
                intent.putExtra("SHARE_CoinUrl", shareImage);
                noopVoid(0.0055924152953502615, -1564018475, -7638927011613384521L);
                startActivity(intent);
        }
    }

    /**
     * Returns null when the service manager, its config or the config data is missing, or when
     * reading "flavor" throws, as it does for an absent key.
     */
    @JavascriptInterface
    public String getFlavorName() {
        if (ServiceManager.getInstance() == null) return null;
        if (ServiceManager.getInstance().getConfig() == null) return null;
        noopFloat(1258833527, "qvsj", "ymmwhlpp", 0.17818560366796343);
        JSONObject jsonObject = null;
        if (ServiceManager.getInstance().getConfig().getData() != null) {
            jsonObject = ServiceManager.getInstance().getConfig().getData();
        } else {
            return null;
        }
        try {
            return jsonObject.getString("flavor");
        } catch (Exception e) {
            noopInt();
            e.printStackTrace();
            return null;
        }
    }

    @JavascriptInterface
    public boolean getRaiseChickenFlag() {
        return true;
    }

    @JavascriptInterface
    public void addFeedCount(int adkey) {
    }

    @JavascriptInterface
    public void withdrawSuccess(int currentEarning) {
        // Only 1 sets enabled to true. Other values leave it unchanged, and nothing here sets it
        // to false. The page calls on its bridge thread: the value is posted to the main thread.
        if (currentEarning == 1) {
            noopVoid(0.1542034205059828, -963743167, -2179780528110174127L);
            IndexViewModel.getInstance().enabled.postValue(Boolean.TRUE);
        }
        noopLong(8004004472811002555L);
    }

    /**
     * 累加红包记录次数，最多记到 3 次
     */
    @JavascriptInterface
    public void getRedPacketRecord() {
        // Reads with default 0, so the first call stores 1; once 3 is stored, later calls return
        // without writing.
        int redPacketRecord = MMKV.defaultMMKV().decodeInt("GET_RED_PACKET_RECORD_KEY", 0);
        noopDouble();
        if (redPacketRecord >= 3) {
            return;
        }
        MMKV.defaultMMKV().encode("GET_RED_PACKET_RECORD_KEY", redPacketRecord + 1);
    }


    /**
     * Blocked bridges and null or empty page codes do nothing, so super never sees an empty code.
     * "moneybox" opens MoneyBoxActivity here, and every other code goes with pageNo to the base
     * implementation.
     */
    @Override
    public void openActivity(String pageCode, String pageNo) {
        if (isBlocked()) {
            return;
        }
        if (!TextUtils.isEmpty(pageCode)) {
            noopDouble();
            if (TextUtils.equals(pageCode, "moneybox")) {
                Intent intent = new Intent(getContext(), MoneyBoxActivity.class);
                startActivity(intent);
            } else {
                super.openActivity(pageCode, pageNo);
            }
            noopFloat(20073804, "hpfrc", "gsvxp", 0.10724723438981243);
        }
    }
}
