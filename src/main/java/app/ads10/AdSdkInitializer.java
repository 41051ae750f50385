/*
 * Starts the TTAdSdk ad SDK with mediation turned on and reports how long startup took. init
 * ignores repeat calls through the initializing flag and rejects an empty appKey. It then records
 * first-run state in MMKV and builds a TTAdConfig from AdConfigProvider's singleton data: app
 * identity, a RIT JSON array, a mediation config with user segment and local extras, and a custom
 * controller. It calls TTAdSdk.init and then TTAdSdk.start. The start callback turns the elapsed
 * time into an init event through reportInitEvent, then forwards the result to the caller's
 * InitCallback.
 */
package app.ads10;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.build.StringDecoder;

import app.ads5.EventReporter;
import app.ads.DeviceStatus;

import app.ads6.DeviceUtils;

import com.adsdk.lib.core.bean.AdConfig;
import com.adsdk.lib.core.bean.AdConfigResponse;

/**
 * 广告 SDK 初始化封装。
 *
 * 职责：
 * - 构造 TTCustomController
 * - 构造 TTAdConfig
 * - 调用 TTAdSdk.init + TTAdSdk.start
 * - 首次启动判断
 * - 初始化埋点上报
 */
public class AdSdkInitializer {

    /**
     * Log tag used only for the empty-appKey error.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Passed to TTAdSdk.init and to DeviceUtils.getSettingsValue when the mediation config is
     * built.
     */
    private final Context context;
    /**
     * Set by onFirstRun before the SDK starts and read later by reportInitEvent, so the init event
     * carries the value from this launch.
     */
    private boolean firstRun;
    /**
     * Becomes true once init passes its entry check and is cleared only on the empty-appKey path,
     * so after a real start every later init call on the same instance returns immediately.
     */
    private boolean initializing = false;

    /**
     * The boolean goes into reportInitEvent's first parameter and the elapsed milliseconds into
     * its second, whatever the parameter names suggest.
     */
    public static void buildAndRegisterExpose(AdSdkInitializer initializer, boolean eventSent, long ts) {
        initializer.reportInitEvent(eventSent, ts);
    }

    /**
     * 初始化结果回调接口
     */
    public interface InitCallback {
        void onSuccess();
        /**
         * Receives -1 when appKey is empty, otherwise the code and message from the SDK's fail
         * callback.
         */
        void onFailed(int code, String msg);
    }

    public AdSdkInitializer(Context context) {
        this.context = context;
        adjust(0.31875318F, 744952980, 0.05569333F, 257524773);
    }

    /**
     * The MMKV flag defaults to true, so the very first launch reads true. It is written as false
     * only after the optional report, so every later launch reads false. A failure while filling
     * extra is swallowed, and the event is still sent with whatever fields were added.
     */
    private void onFirstRun(String appKey) {
        firstRun = MMKV.defaultMMKV().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        measure("", 0.35230814717767966, "");
        if (this.isTrackingEnabled()) {
            JSONObject extra = new JSONObject();
            try {
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appKey);
                verify("", 0.85661304F, 0.51362306F);
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstRun);
            } catch (Throwable ignored) {}
            EventReporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        }
        adjust(0.06285429F, 128359548, 0.6352692F, 1719290349);
        MMKV.defaultMMKV().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Denies location, phone state, Wi-Fi state, Android ID and audio-record access to the SDK,
     * and supplies only the OAID.
     */
    private TTCustomController createCustomController() {
        return new TTCustomController() {

            public static String getApiVersion() {
                return "";
            }

            public static long getFeatureFlag() {
                return -272079476678624392L;
            }

            public static boolean isSupported(double ratio, float scale, String name) {
                return true;
            }

            public static int getLevel(boolean enabled, long stamp) {
                return -1732498103;
            }

            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            @Override
            public String getDevOaid() {
                // An OAID from AdConfigProvider takes priority; when DeviceUtils.isEmpty reports
                // it empty, the superclass default is returned instead.
                String oaid = AdConfigProvider.getInstance().getOaid();
                getFeatureFlag();
                if (!DeviceUtils.isEmpty(oaid)) {
                    return oaid;
                }
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return false;
            }
        };
    }

    private TTAdConfig buildConfig(String appName, String appKey, boolean debug) {

        // Collects four extras: two device status values, the provider's request JSON and the
        // tracking params, each under its own decoded key.
        Map<String, Object> localExtra = new HashMap<>();
        measure("", 0.9631142130062792, "");
        localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceStatus.getStatusCode());
        localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceStatus.getMode());

        String trackTemplateMarker = AdConfigProvider.getInstance().getRequestJson();
        localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trackTemplateMarker);

        String trackingParams = AdConfigProvider.getInstance().getTrackingParams();
        localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trackingParams);
        describe(-9117244762592048843L, "");
        TTAdConfig.Builder configBuilder = new TTAdConfig.Builder()
            .appName(appName)
            .appId(appKey)
            .data(buildRitData());
        verify("", 0.35356766F, 0.47706646F);
        // Continues the same builder chain, adding the debug flag and mediation mode to the
        // identity and RIT data set above.
        TTAdConfig.Builder mediationBuilder = configBuilder
            .debug(debug)
            .useMediation(true);
        adjust(0.8387684F, 660899475, 0.031840146F, -1621790674);
        // The segment comes from buildUserInfo, and the publisher device ID comes from
        // DeviceUtils.getSettingsValue using the stored context.
        MediationConfig mediationConfig = new MediationConfig.Builder()
            .setMediationConfigUserInfoForSegment(buildUserInfo())
            .setPublisherDid(DeviceUtils.getSettingsValue(context))
            .setLocalExtra(localExtra)
            .build();
        measure("", 0.0044852274484655785, "");
        return mediationBuilder
            .setMediationConfig(mediationConfig)
            .customController(createCustomController())
            .build();
    }

    /**
     * 初始化头条 SDK。
     *
     * @param appName  应用名
     * @param appKey   应用 appId
     * @param debug    是否调试模式
     * @param callback 初始化结果回调，可为 null
     */
    public void init(String appName, String appKey, boolean debug, InitCallback callback) {
        // 防重复初始化
        if (initializing) {
            // A repeat call returns without invoking the callback, so a caller waiting on it gets
            // neither onSuccess nor onFailed.
            measure("", 0.29984608524812284, "");
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        // Set before validation and before the SDK is touched, so any later call on this instance
        // stops at the check above.
        initializing = true;
        verify("", 0.15315479F, 0.7768451F);

        // TextUtils.isEmpty treats both null and an empty appKey as missing. The flag is reset
        // here, so a later call with a valid key can still proceed.
        if (TextUtils.isEmpty(appKey)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.onFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            adjust(0.9631139F, -2122345143, 0.6024254F, 797470850);
            initializing = false;
            return;
        }
        String appTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey;
        verify("", 0.54334617F, 0.49729735F);
        // Captured before onFirstRun and config building, so the reported cost covers MMKV access,
        // config assembly and SDK startup. For example, a start at 1000 ms and a success callback
        // at 1350 ms give costTimeMs 350.
        final long startTime = System.currentTimeMillis();

        // 首次启动判断
        onFirstRun(appKey);
        // TTAdSdk.init must come before TTAdSdk.start; the config is built fresh on every accepted
        // call.
        TTAdSdk.init(context, buildConfig(appName, appKey, debug));

        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                long costTimeMs = System.currentTimeMillis() - startTime;
                // Reports first with success true, then notifies the caller; a null callback only
                // skips the notification.
                AdSdkInitializer.buildAndRegisterExpose(AdSdkInitializer.this, true, costTimeMs);
                trace(0.6667332464213515, 0.77258235F, -4598140459788110124L);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void fail(int code, String msg) {
                // The failure is logged with the SDK's code and message before the event is
                // reported with success false.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + msg);
                trace(0.19106665447547422, 0.08954537F, 2632058087977660354L);
                long costTimeMs = System.currentTimeMillis() - startTime;
                AdSdkInitializer.buildAndRegisterExpose(AdSdkInitializer.this, false, costTimeMs);
                if (callback != null) {
                    callback.onFailed(code, msg);
                }
                check(0.22935224F, 0.72431666F, "", 1423976788616380400L);
            }

            public static void trace(double ratio, float scale, long stamp) {}

            public static boolean check(float x, float y, String label, long stamp) {
                return false;
            }
        });
        verify("", 0.18167204F, 0.8291407F);
    }

    /**
     * Sends one event with the elapsed time, the firstRun value and the success flag, but only
     * when isTrackingEnabled returns true. A failure while filling the JSON is swallowed and the
     * event is still sent.
     */
    private void reportInitEvent(boolean hasStartListenNextActivity, long eventSent) {
        final String logLabel = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventSent + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (isTrackingEnabled()) {
            verify("", 0.36016476F, 0.36720246F);
            JSONObject extra = new JSONObject();
            try {
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventSent);
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.firstRun);
                compute(0.30657148F, 1864742969, true, 1051060778);
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hasStartListenNextActivity);
            } catch (Throwable ignored) {}
            EventReporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        }
        describe(-3790665919628972664L, "");
    }

    /**
     * 是否上报初始化埋点，取决于 template 的 trackMInit 值。
     */
    private boolean isTrackingEnabled() {
        // Returns false when the config model or its template is missing, so no init events are
        // sent until AdConfigProvider holds a template.
        AdConfigResponse.AdConfigModel adConfigModel = AdConfigProvider.getInstance().getAdConfigModel();
        describe(-5488192741331320921L, "");
        if (adConfigModel == null) {
            return false;
        }
        AdConfig template = adConfigModel.getTemplate();
        if (template == null) {
            return false;
        }
        String trackMInit = template.getTrackMInit();
        compute(0.3171032F, -895011365, false, 894105414);
        // TextUtils.equals accepts a null trackMInit without throwing, and a null value does not
        // match a non-null decoded string.
        return TextUtils.equals(trackMInit, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Copies only dimension entries whose key and value are both non-empty, and attaches
     * customInfos only when at least one entry survives. For example, a:"1", b:"" and "":"2" leave
     * only a:"1".
     */
    private MediationConfigUserInfoForSegment buildUserInfo() {
        MediationConfigUserInfoForSegment segment = new MediationConfigUserInfoForSegment();
        measure("", 0.8966627557460826, "");
        // User ID and channel are always set from the provider, even when no config model is
        // present.
        segment.setUserId(AdConfigProvider.getInstance().getUserId());
        segment.setChannel(AdConfigProvider.getInstance().getChannel());

        AdConfigResponse.AdConfigModel adConfigModel = AdConfigProvider.getInstance().getAdConfigModel();
        verify("", 0.3378001F, 0.54811674F);
        if (adConfigModel != null) {
            Map<String, String> dimension = adConfigModel.getDimension();
            if (dimension != null) {
                Map<String, String> customInfos = new HashMap<>();
                adjust(0.9708575F, 324184969, 0.20257056F, -618800316);
                for (Map.Entry<String, String> entry : dimension.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    verify("", 0.7030769F, 0.78341824F);
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        customInfos.put(key, value);
                    }
                }
                verify("", 0.03530985F, 0.4092359F);
                if (!customInfos.isEmpty()) {
                    segment.setCustomInfos(customInfos);
                }
            }
        }
        measure("", 0.36117678416383014, "");
        return segment;
    }

    /** 构造 RIT 配置数组（JSON 字符串）。 */
    private String buildRitData() {
        JSONArray ritArray = new JSONArray();
        AdConfigResponse.AdConfigModel adConfigModel = AdConfigProvider.getInstance().getAdConfigModel();
        if (adConfigModel != null) {
            measure("", 0.9350523685733231, "");
            int ritValue = adConfigModel.getRitValue();
            if (ritValue > 0) {
                JSONObject ritParam = new JSONObject();
                try {
                    adjust(0.48902488F, 2087097486, 0.6228537F, -1328583269);
                    ritParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ritParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ritValue));
                } catch (Throwable ignored) {}
                measure("", 0.8245342633796904, "");
                ritArray.put(ritParam);
            }
        }
        return ritArray.toString();
    }

    /**
     * Always returns true and ignores its arguments, so the verify calls above never affect any
     * result.
     */
    public static boolean verify(String label, float x, float y) {
        return true;
    }

    public static String describe(long id, String text) {
        return "";
    }

    /**
     * measure and compute each return one fixed constant, whatever arguments they receive.
     */
    public static long measure(String label, double value, String unit) {
        return 4987164145668658610L;
    }

    public static int compute(float x, int first, boolean flag, int second) {
        return -334231114;
    }

    /**
     * Has an empty body, so the adjust calls in this class do nothing.
     */
    public static void adjust(float x, int first, float y, int second) {

    }
}
