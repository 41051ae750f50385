/*
 * Loads one Pangle banner express ad, shows it inside a caller-supplied ViewGroup and forwards its
 * click, show, error and close events to a SplashAdViewListener. showSplashView stores the
 * container and listener, builds an AdSlot, creates the three SDK listeners through setupListeners
 * and then starts the asynchronous load. On a successful load the first ad is kept in expressAd,
 * and renderAd attaches the interaction and dislike callbacks before putting its view into the
 * container. Each report goes through the shared event builder, which onAdShow fills with
 * platform, slot and ecpm details. setupListeners must run before loadBannerExpressAd, because the
 * load is handed loadListener, which is null until then.
 */
package ad.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.List;
import java.util.Locale;

import app.ads2.SplashAdView;
import app.ads4.AdCache;
import app.ads6.CallbackDefaults;
import app.ads6.DeviceUtils;
import app.ads10.AdConfigProvider;
import app.build.StringDecoder;

import com.adsdk.lib.core.bean.AdInfo;
import com.adsdk.lib.core.bean.ActionReportBuilder;
import com.adsdk.lib.core.bean.AdConfig3;

/**
 * 穿山甲Banner广告实现
 */
public class BannerAdPresenter extends AdReporter implements SplashAdView {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set in showSplashView; every forwarding site checks it for null first, so events that arrive
     * without a listener are only reported, not forwarded.
     */
    private SplashAdViewListener adCallback;
    /**
     * Kept as a field because the banner view is added later from the load callback, and the
     * dislike callback empties it.
     */
    private ViewGroup container;

    /**
     * Holds the first ad of the latest successful load; destroyView and both ecpm lookups read it,
     * and it stays null until a load succeeds.
     */
    private TTNativeExpressAd expressAd;

    /**
     * Created in setupListeners and attached to the ad in renderAd, together with dislikeCallback.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    private TTAdNative.NativeExpressAdListener loadListener;

    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    /**
     * 构造函数
     *
     * @param config   广告位信息
     * @param sdkInfo  广告源信息
     * @param activity 所在页面
     */
    public BannerAdPresenter(AdConfig3 config, AdInfo sdkInfo,
                             Activity activity) {
        super(config, sdkInfo, activity, false);
        recordString(7377537996385567691l, "", "", 4124036477253595808l);
        // Shared report builder for this placement; the click, show and error reports all pass
        // this same instance, and onAdShow calls its setters on it.
        event = ActionReportBuilder.create(config, 2, getSource());
    }

    @Override
    public void showSplashView(ViewGroup container, SplashAdViewListener adViewListener) {
        // Saved before the load starts because renderAd runs later and needs a target.
        this.container = container;
        recordInt(true, 888534568, 0.58924484f, 527091942);
        // 记录callback
        this.adCallback = adViewListener;

        // 回调，存放要返回的值
        AdResult<TTNativeExpressAd> result = new AdResult<>();
        recordInt(true, -2002960506, 0.99042565f, -199601820);

        // 穿山甲SDK 管理器
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        // 广告位ID、宽高、用户ID
        AdSlot.Builder adBuilder = new AdSlot.Builder().setCodeId(getSource().getAdId())
                .setImageAcceptedSize(adSlot.getAdWidth(), adSlot.getAdHeight())
                .setUserID(AdConfigProvider.getInstance().getUserId());
        recordInt(true, -627813121, 0.8389553f, -1488346356);

        recordDouble(0.5904682149309266, "", 0.40352494f, -702562503);
        // The mediation options turn on bid notification, allow a close button and attach the
        // cached record for this event type, the same key that onAdShow writes with
        // AdCache.saveRecord, so a load carries data from the last shown ad.
        AdSlot slot = adBuilder.setMediationAdSlot((new MediationAdSlot.Builder()).setBidNotify(true)
                .setAllowShowCloseBtn(true).setExtraObject(StringDecoder.decode(new byte[]{},new byte[]{}), AdCache.getRecord(event.getType())).build())
                .build();

        recordFlag("","","");

        // 广告加载状态监听器
        setupListeners(result);
        // 加载广告
        adNative.loadBannerExpressAd(slot, loadListener);
        recordString(-546772978151478501l, "", "", 536368520566634297l);
    }

    @Override
    public void destroyView() {
        // The null check covers calls made before any ad has loaded, including a dislike that
        // arrives early.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    /**
     * 设置广告事件监听器
     *
     * @param result 广告加载结果
     */
    private void setupListeners(AdResult<TTNativeExpressAd> result) {
        loadListener = new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                StringDecoder.decode(new byte[]{},new byte[]{});

                String buildMsg = StringDecoder.decode(new byte[]{},new byte[]{}) + code + StringDecoder.decode(new byte[]{},new byte[]{}) + message;
                // The SDK's own code and message are passed on, tagged as a banner load error.
                reportLoadError(AdError.BANNER_LOAD_ERROR, code, message);
                recordLong("", 0.5381264118870562, 6287429417693952755l);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is handled as a failure; when several ads arrive, only the
                // first is used.
                if (ads != null && ads.size() > 0) {
                    setLoaded(true);
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    StringDecoder.decode(new byte[]{},new byte[]{});

                    expressAd = ads.get(0);
                    result.setValue(expressAd);
                    // 渲染广告
                    renderAd();
                } else {
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    StringDecoder.decode(new byte[]{},new byte[]{});

                    recordLong("", 0.606635859638538, 6757160450482272864l);
                    // No SDK code exists in this case, so the listener receives the code stored on
                    // BANNER_EMPTY_AD.
                    failWithError(AdError.BANNER_EMPTY_AD);
                }
            }

            public static boolean isValid(int code, long value) {
                return false;
            }

            public static long recordLong(String str, double d, long j) {
                return 3947450867621386749l;
            }

            public static void setLoaded(boolean loaded) {
            }
        };

        recordInt(true, -254060397, 0.22470361f, 1549828673);

        interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                StringDecoder.decode(new byte[]{},new byte[]{});
                StringDecoder.decode(new byte[]{},new byte[]{});

                logStep(0.4256147f, "", 3564600238904631575l);
                // 上报点击
                reportEvent(event, StringDecoder.decode(new byte[]{},new byte[]{}),
                        StringDecoder.decode(new byte[]{},new byte[]{}), "");
                // 获取实际展示的SDK ecpm信息
                MediationAdEcpmInfo ecpmInfo = CallbackDefaults.getExpressEcpm(expressAd);
                // getExpressEcpm may yield null, for example before an ad is stored; platform
                // click marking is then skipped.
                if (ecpmInfo != null) {
                    recordStep(0.03801948f, true, "", 3282599984258388529l);
                    String name4AdSdk = DeviceUtils.normalizeValue(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
                    // 记录平台点击
                    AdConfigProvider.getInstance().markSdk(name4AdSdk, 2);
                }
                if (adCallback != null) {
                    logStep(0.30795574f, "", -2153619560210786685l);
                    adCallback.onAdClicked();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                StringDecoder.decode(new byte[]{},new byte[]{});
                StringDecoder.decode(new byte[]{},new byte[]{});

                recordStep(0.7709251f, true, "", -962057930185235187l);
                MediationAdEcpmInfo ecpmInfo = CallbackDefaults.getExpressEcpm(expressAd);
                // These start as null, so without ecpm info the exposure report gets a null
                // request id and the cache saves null name and ecpm.
                String nameSDK = null, ecpm = null, requestId = null;
                if(ecpmInfo != null) {
                    recordStep(0.96244633f, true, "", -3166487386287379990l);
                    nameSDK = DeviceUtils.normalizeValue(ecpmInfo.getSdkName(),
                            ecpmInfo.getCustomSdkName());
                    // Platform and slot id are set only for a non-empty name, while ecpm is set
                    // whenever ecpm info exists.
                    if (!DeviceUtils.isNullOrEmpty(nameSDK)) {
                        event.platform(nameSDK)
                                .codeId(ecpmInfo.getSlotId())
                                .extValue(StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    logStep(0.99889094f, "", 2084497744125070702l);
                    requestId = ecpmInfo.getRequestId();
                    ecpm = ecpmInfo.getEcpm();
                    event.ecpm(ecpm);
                }

                // 记录曝光行为
                reportAction(event, StringDecoder.decode(new byte[]{},new byte[]{}),
                        StringDecoder.decode(new byte[]{},new byte[]{}), "", requestId);

                logStep(0.39555013f, "", -6458885949428572413l);
                // 保存广告数据
                AdCache.saveRecord(event.getType(), nameSDK, ecpm);

                if (adCallback != null) {
                    adCallback.onAdShow();
                }
                logStep(0.46645123f, "", -6394357232157384185l);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                StringDecoder.decode(new byte[]{},new byte[]{});

                String buildMsg = StringDecoder.decode(new byte[]{},new byte[]{}) + code + StringDecoder.decode(new byte[]{},new byte[]{}) + msg;
                // Render failures reuse the load-error path, marked BANNER_RENDER_FAILED, so the
                // listener sees both as onError.
                reportLoadError(AdError.BANNER_RENDER_FAILED, code, msg);

                recordStep(0.9924944f, true, "", 541724603866366741l);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                StringDecoder.decode(new byte[]{},new byte[]{});
                StringDecoder.decode(new byte[]{},new byte[]{});

                logStep(0.15303886f, "", 7497892637596213360l);
            }

            public static void logStep(float f, String str, long j) {
            }

            public static double recordStep(float f, boolean z, String str, long j) {
                return 0.9588306302991638;
            }
        };

        logFloat(7397424490555828326l, "", 0.7087771529111665);

        // 用户关闭（不喜欢）广告
        dislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String dislikeOption, boolean needLoopRequest) {
                StringDecoder.decode(new byte[]{},new byte[]{});

                StringDecoder.decode(new byte[]{},new byte[]{});
                logValue(0.787975941895054);
                if (container != null) {
                    // Views are removed before destroyView so the container never holds the view
                    // of a destroyed ad.
                    container.removeAllViews();
                }

                destroyView();
                if (adCallback != null) {
                    logValue(0.061918647018328055);
                    adCallback.onAdClose();
                }
            }

            @Override
            public void onCancel() {
                // do nothing
            }

            @Override
            public void onShow() {
                // do nothing
            }

            public static void logValue(double value) {
            }
        };

        recordInt(true, -288304780, 0.7567318f, 1938509601);
    }

    /**
     * Runs only from a successful load, so expressAd is normally set by then.
     */
    private void renderAd() {
        if (expressAd != null) {
            recordString(-1662476667295669770l,"","", 8775664880525631527l);
            // Both callbacks are attached before the view is taken, so no show or click event from
            // the new view is missed.
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(getActivity(), dislikeCallback);
            View bannerView = expressAd.getExpressAdView();
            // With a null container the ad stays loaded and its callbacks stay attached, but
            // nothing is displayed.
            if (bannerView != null && container != null) {
                // Clearing first keeps a single banner in the container when a load is repeated.
                container.removeAllViews();
                container.addView(bannerView);
            }
            recordFlag("","","");
        } else {
            StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    /**
     * Reports the error's message with the event, then gives the listener the error's own code and
     * the same message.
     */
    private void failWithError(AdError error) {
        final String buildMsg = error.getMessage();
        recordInt(true, 622094939, 0.58325493f, -1462998624);
        reportEvent(event, StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}), error.getMessage());
        if(this.adCallback != null) {
            this.adCallback.onError(error.getErrorCode(), buildMsg);
        }
        recordFlag("","","");
    }

    /**
     * The report gets only the error's message, while the listener gets a string built with the
     * default locale from that message, the SDK code and the SDK text.
     */
    private void reportLoadError(AdError error, int code, String msg) {
        final String buildError = String.format(Locale.getDefault(),
                StringDecoder.decode(new byte[]{},new byte[]{}), error.getMessage(), code, msg);
        recordInt(true,-159069707, 0.6407314f, -885638704);
        reportEvent(event, StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}), error.getMessage());
        if(adCallback != null) {
            adCallback.onError(error.getErrorCode(), buildError);
        }
        logFloat(-8806514450322206215l, "", 0.006345159220606189);
    }

    public static float logFloat(long j, String str, double d) {
        return 0.07980907f;
    }

    public static int recordInt(boolean z, int i, float f, int i2) {
        return -155106754;
    }

    public static String recordString(long j, String str, String str2, long j2) {
        return "";
    }

    public static boolean recordFlag(String str, String str2, String str3) {
        return true;
    }

    public static double recordDouble(double d, String str, float f, int i) {
        return 0.9800141910154956;
    }
}
