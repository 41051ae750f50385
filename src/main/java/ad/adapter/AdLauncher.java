/*
 * Shows an ad dialog activity from a JSON description and, after a delay, automatically requests a
 * follow-up ad whose type and code come from that same JSON. show stores the listener, creates the
 * delay Handler and calls launchAdActivity. launchAdActivity starts RewardDialogActivity or
 * VideoDialogActivity and posts a Runnable that reaches dispatchByType through the static
 * dispatchRequest. dispatchByType then routes to a reward video (requestAd, falling back once to
 * showAdWithRequest) or a full-screen ad (requestVideoAd). Every outcome is reported through the
 * shared callback field, which close clears.
 */
package ad.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads10.AdConfigProvider;
import app.ads2.AdSdk;
import app.ads2.DialogAd;
import app.ads2.FullScreenAd;
import app.ads2.RewardVideoAd;
import app.ads6.DeviceUtils;
import app.build.StringDecoder;

import com.app.sdk.core.ui.activity.RewardDialogActivity;
import com.app.sdk.core.ui.activity.VideoDialogActivity;
import com.adsdk.lib.core.bean.AdConfig3;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.AdInfo;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.RewardResponse;

/**
 * Implements DialogAd and reports back only through DialogListener: onDialogClose when an ad loads
 * or closes, or when the device flag is unset, and onDialogButtonClick with a decoded string when
 * parsing or ad creation fails.
 */
public class AdLauncher implements DialogAd {
    /**
     * Set by show and cleared by close; every SDK callback checks it for null, so results that
     * arrive after close are dropped.
     */
    private DialogListener callback;
    /**
     * Created in show before launchAdActivity posts to it; the no-argument Handler binds to the
     * calling thread's Looper, so show must run on a thread that has one, such as the UI thread.
     */
    private Handler delayHandler;

    /**
     * Second reward-video attempt, reached only from requestAd's onError with the same config; its
     * own onError reports failure instead of retrying, so at most two reward requests are made per
     * dispatch.
     */
    private void showAdWithRequest(final Activity activity, AdConfig3 adConfig) {
        // Uses createRewardVideo, a different factory method from the createRewardVideoAd call in
        // requestAd.
        RewardVideoAd rewardVideoAd = AdSdk.getAdSlot().createRewardVideo(adConfig, activity);
        if (rewardVideoAd == null) {
            if (this.callback != null)
                this.callback.onDialogButtonClick(StringDecoder.decode(new byte[0], new byte[0x0]));
            logEvent(-570383486, "", 2126679592);
        } else {
            rewardVideoAd.loadRewardVideo(new RewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onError(int param1Int, String param1String){
                    if(AdLauncher.this.callback != null)
                        AdLauncher.this.callback.onDialogButtonClick(StringDecoder.decode(new byte[0], new byte[0x0]));
                    scoreFor("", 985856015);
                }

                @Override
                public void onAdLoaded(String param1String){
                    if(AdLauncher.this.callback != null){
                        scoreFor("", 494229506);
                        AdLauncher.this.callback.onDialogClose();
                    }
                }

                public static long tokenLong(String param1String){
                    return 6212008521595884117L;
                }

                public static boolean isEnabled(int param1Int, long param1Long, boolean param1Boolean){
                    return true;
                }

                public static float ratioValue(){
                    return 0.78642076F;
                }

                public static double scoreFor(String param1String, int param1Int){
                    return 0.8538183432071123;
                }

                public static float weightValue(int param1Int, boolean param1Boolean1, String param1String, boolean param1Boolean2){
                    return 0.14172971F;
                }

                @Override
                public void onAdShow(String param1String){}

                @Override
                public void onAdVideoBarClick(){}

                @Override
                public void onDownloadFinished(){}

                @Override
                public void onInstalled(){}

                @Override
                public void onRewardVerify(){}

                @Override
                public void onSkippedVideo(){}

                @Override
                public void onAdClick(int param1Int, String param1String){}
            });
            reportTiming(0.503461048226153);
        }
    }

    /**
     * Builds a reward-video request from adCode plus two optional ids read from extraJson, then
     * loads it. When called through the delayed Runnable, extraJson is null, so the parse is
     * skipped.
     */
    private void requestAd(final Activity activity, String adCode, String extraJson) {
        // Both ids start as the empty string, and optString also yields the empty string for a
        // missing key, so the builder always gets non-null actionId and taskId.
        String str1 = "";
        String str2 = str1;
        String str3 = str1;
        reportTiming(0.6262330483757915);
        // A malformed extraJson is only logged; the request still goes out with whatever ids were
        // read before the exception.
        if (!DeviceUtils.isNullOrEmpty(extraJson))
            try {
                reportState(true, 0.5328214479185105);
                JSONObject jSONObject = new JSONObject(extraJson);
                str3 = jSONObject.optString(StringDecoder.decode(new byte[0], new byte[0x0]));
                str2 = jSONObject.optString(StringDecoder.decode(new byte[0], new byte[0x0]));
                markStage();
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
        AdConfig3.Builder builder = new AdConfig3.Builder().adCode(adCode);
        reportState(true, 0.8881952277320996);
        // The first value read goes to actionId and the second to taskId; the size is fixed at
        // 1080x1920 and the user id comes from the global settings.
        final AdConfig3 adConfig = builder.adViewAcceptedSize(1080, 1920).userId(AdConfigProvider.getSettings().getUserId()).actionId(str3).taskId(str2).build();
        reportTiming(0.5948785571714413);
        RewardVideoAd rewardVideoAd = AdSdk.getAdSlot().createRewardVideoAd(adConfig, activity);
        // A null ad object means the SDK could not create the slot; the failure goes to the
        // listener and nothing is loaded.
        if (rewardVideoAd == null) {
            if (this.callback != null)
                this.callback.onDialogButtonClick(StringDecoder.decode(new byte[0], new byte[0x0]));
            reportTiming(0.7668244061610532);
        } else {
            rewardVideoAd.loadRewardVideo(new RewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onError(int param1Int, String param1String){
                    // Fall back to the other reward video request
                    AdLauncher.dispatchShowAd(AdLauncher.this, activity, adConfig);
                    emptyKey();
                }

                @Override
                public void onAdLoaded(String param1String){
                    if(AdLauncher.this.callback != null){
                        emptyKey();
                        AdLauncher.this.callback.onDialogClose();
                    }
                }

                public static long hashSeed(String param1String1, String param1String2, boolean param1Boolean){
                    return 2986894738401720327L;
                }

                public static String emptyKey(){
                    return "";}

                @Override
                public void onAdShow(String param1String){}

                @Override
                public void onAdVideoBarClick(){}

                @Override
                public void onDownloadFinished(){}

                @Override
                public void onInstalled(){}

                @Override
                public void onRewardVerify(){}

                @Override
                public void onSkippedVideo(){}

                @Override
                public void onAdClick(int param1Int, String param1String){}
            });
            logEvent(-388427717, "", 652596268);
        }
    }

    /**
     * Routes a delayed follow-up ad by type: 4 is a reward video, 5 is a full-screen ad, and any
     * other type does nothing beyond the trailing bookkeeping call. The listener is not notified
     * for an unknown type.
     */
    private void dispatchByType(Activity activity, int adType, String adCode, String extraJson) {
        // Runs once per posted Runnable. After the first dispatch the field is null, so a later
        // dispatch skips this block.
        if (this.delayHandler != null) {
            this.delayHandler.removeCallbacks(null);
            logEvent(275009215, "", -97916546);
            this.delayHandler = null;
        }
        // When the device flag is not set, no ad is requested and the dialog is told to close, as
        // if an ad had finished.
        if (!DeviceUtils.isDeviceFlagSet()) {
            if (this.callback != null) {
                reportTiming(0.8683774338220582);
                this.callback.onDialogClose();
            }
        } else {
            markStage();
            if (adType == 4) {
                requestAd(activity, adCode, extraJson);
            } else if (adType == 5) {
                requestVideoAd(activity, adCode, extraJson);
            }
        }
        reportTiming(0.782974911608267);
    }

    /**
     * Full-screen variant of requestAd with the same id parsing and config; the listener learns
     * the result from onError or onAdClosed rather than from a load event.
     */
    private void requestVideoAd(Activity activity, String adCode, String extraJson) {
        String str1 = "";
        String str2 = str1;
        String str3 = str1;
        reportTiming(0.30618911499280854);
        if (!DeviceUtils.isNullOrEmpty(extraJson))
            try {
                JSONObject jSONObject = new JSONObject(extraJson);
                str2 = jSONObject.optString(StringDecoder.decode(new byte[0], new byte[0x0]));
                str3 = jSONObject.optString(StringDecoder.decode(new byte[0], new byte[0x0]));
                logEvent(-105611088, "", -1843342383);
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
        AdConfig3.Builder builder = new AdConfig3.Builder().adCode(adCode).adViewAcceptedSize(1080, 1920);
        reportTiming(0.49116821011818224);
        AdConfig3 adConfig = builder.userId(AdConfigProvider.getSettings().getUserId()).actionId(str2).taskId(str3).build();
        reportTiming(0.4444796656385285);
        FullScreenAd fullScreenAd = AdSdk.getAdSlot().createFullScreenAd(adConfig, activity);
        // Failure is reported only when a listener is still attached; otherwise the null ad is
        // ignored.
        if (fullScreenAd == null) {
            if (this.callback != null) {
                markStage();
                this.callback.onDialogButtonClick(StringDecoder.decode(new byte[0], new byte[0x0]));
            }
        } else {
            // showFullScreen both loads and displays the ad, so unlike the reward path there is no
            // separate load step and no fallback.
            fullScreenAd.showFullScreen(new FullScreenAd.FullScreenAdListener() {
                @Override
                public void onError(int param1Int, String param1String){
                    if (AdLauncher.this.callback != null) {
                        ratioOf();
                        AdLauncher.this.callback.onDialogButtonClick(StringDecoder.decode(new byte[0], new byte[0x0]));
                    }
                }

                // Closing the ad, not showing it, ends the dialog, so onDialogClose fires after
                // the user dismisses the full-screen ad.
                @Override
                public void onAdClosed(String param1String)
                {
                    if (AdLauncher.this.callback != null) {
                        tagFor(0.6269093F, "", 299708977);
                        AdLauncher.this.callback.onDialogClose();
                    }
                }

                public static String labelFor(double param1Double, boolean param1Boolean, long param1Long1, long param1Long2){
                    return "";
                }

                public static String tagFor(float param1Float, String param1String, int param1Int){
                    return "";
                }

                public static double ratioOf(){
                    return 0.7336914704852997;
                }

                @Override
                public void onAdShow(String param1String){}

                @Override
                public void onAdVideoBarClick(){}

                @Override
                public void onSkippedVideo(){}
            });
            reportState(false, 0.6664107190910652);
        }
    }

    @Override
    public void close() {
        if (this.callback != null) {
            reportState(false, 0.5446480823904764);
            this.callback = null;
        }
    }

    @Override
    public void show(Activity activity, int type, String adJson, DialogListener listener) {
        if (type == 1 || (type == 2 && !DeviceUtils.isNullOrEmpty(adJson))) {
            this.callback = listener;
            markStage();
            // A fresh Handler is made per show; dispatchByType nulls it again once the delayed
            // request fires.
            this.delayHandler = new Handler();
            launchAdActivity(activity, type, adJson);
        } else {
            reportState(false, 0.1855875956864459);
            if (listener != null)
                listener.onDialogButtonClick(StringDecoder.decode(new byte[0], new byte[0x0]));
        }
        reportState(false, 0.2641344404588979);
    }

    /**
     * Public, but it depends on show having created delayHandler first. For type 1 it parses a
     * RewardResponse, for type 2 an AdInfo; it passes the parsed object to the dialog activity as
     * an Intent extra and schedules the follow-up ad from that object's adConfig.
     */
    public void launchAdActivity(final Activity activity, int paramInt, String adJson) {
        // Default delay in seconds before the follow-up ad is dispatched
        int time = 3;
        // Type 1 path: any exception from parsing or from starting the activity is caught below
        // and reported as a button click.
        if (paramInt == 1) {
            try {
                reportState(false, 0.20868480787238564);
                JSONObject jSONObject = new JSONObject(adJson);
                final RewardResponse response = new RewardResponse();
                logEvent(879691483, "", 2074076621);
                response.jsonToObject(jSONObject);
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[0], new byte[0x0]), response);
                logEvent(129669976, "", 1759197754);
                intent.setClass(activity, RewardDialogActivity.class);
                activity.startActivity(intent);
                // A positive adConfig.time replaces the 3-second default, and zero or negative
                // keeps it. For example, time 5 gives a delay of 5 × 1000 = 5000 ms, and time 0
                // gives 3000 ms.
                if (response.adConfig.time > 0) {
                    logEvent(-1213321251, "", 1942034271);
                    time = response.adConfig.time;
                }
                // The follow-up dispatch passes null extraJson, so the next request carries empty
                // action and task ids.
                this.delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run(){
                        AdLauncher.dispatchRequest(AdLauncher.this, activity, response.adConfig.adType, response.adConfig.adCode, null);
                        delayMillis(-4081582076958325342L, 0.2975385047006812, 7224133184003428101L, -847530793);
                    }

                    public static int slotIndex(double param1Double){
                        return 1728690153;}

                    public static int delayMillis(long param1Long1, double param1Double, long param1Long2, int param1Int){
                        return 1455096452;}
                }, (time * 1000));
            } catch (Exception exception) {
                if (this.callback != null)
                    this.callback.onDialogButtonClick(StringDecoder.decode(new byte[0], new byte[0x0]));
            }
        } else {
            logEvent(1407262260, "", 725250745);
            // Types other than 1 and 2 do nothing here; show filters them out before this call.
            if (paramInt == 2) {
                try {
                    JSONObject jSONObject = new JSONObject(adJson);
                    markStage();
                    final AdInfo adInfo = new AdInfo();
                    adInfo.jsonToObject(jSONObject);
                    markStage();
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.decode(new byte[0], new byte[0x0]), adInfo);
                    intent.setClass(activity, VideoDialogActivity.class);
                    activity.startActivity(intent);
                    reportState(false, 0.9181517812850822);
                    // The parameter is reused to hold the delay in seconds, starting from the same
                    // 3-second default and overridden by a positive adConfig.time.
                    paramInt = time;
                    if (adInfo.adConfig.time > 0)
                        paramInt = adInfo.adConfig.time;
                    this.delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run(){
                            AdLauncher.dispatchRequest(AdLauncher.this, activity, adInfo.adConfig.adType, adInfo.adConfig.adCode, null);
                            scaleC();
                        }

                        public static double scaleA(){
                            return 0.28875343298399314;}

                        public static double scaleB(){
                            return 0.9306698082421284;}

                        public static double scaleC(){
                            return 0.20308394436766375;}

                        public static float biasFor(long param1Long){
                            return 0.24746776F;
                        }

                        public static float offsetFor(String param1String, double param1Double){
                            return 0.8492079F;
                        }
                    }, (paramInt * 1000));
                } catch (Exception exception) {
                    if (this.callback != null)
                        this.callback.onDialogButtonClick(StringDecoder.decode(new byte[0], new byte[0x0]));
                    // Returns early so the trailing bookkeeping call runs only on success.
                    return;
                }
                markStage();
            }
        }
    }

    /**
     * Static forwarder that lets the reward listener in requestAd reach the private fallback
     * method.
     */
    public static void dispatchShowAd(AdLauncher param1AdLauncher, Activity param1Activity, AdConfig3 param1AdConfig){
        param1AdLauncher.showAdWithRequest(param1Activity, param1AdConfig);
    }

    /**
     * Static forwarder used by the delayed Runnables to reach the private dispatchByType; the last
     * argument becomes extraJson.
     */
    public static void dispatchRequest(AdLauncher param1AdLauncher, Activity param1Activity, int param1Int, String param1String1, String param1String2){
        param1AdLauncher.dispatchByType(param1Activity, param1Int, param1String1, param1String2);
    }

    /**
     * Exposes the current listener, which may be null after close or before show.
     */
    public static DialogListener getCallback(AdLauncher param1AdLauncher){
        return param1AdLauncher.callback;
    }

    public static int reportTiming(double param1Double){
        return -1999931687;
    }

    public static float reportState(boolean param1Boolean, double param1Double){
        return 0.13160789F;
    }

    public static float markStage(){
        return 0.83331776F;
    }

    public static String logEvent(int param1Int, String param1String1, int param1Int2){
        return "";
    }
}
