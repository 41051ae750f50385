/*
 * Turns each AdRequest into a call on the ad slot factory from AdSdk.getAdSlot() or on the static
 * AdManager2 helpers, and passes that SDK's listener callbacks on to the caller's AdCallbacks
 * listener. Most loading methods first check the request with isInvalid(), and view-based ones
 * also check for a container; on failure they return early, usually after reporting an error to
 * the listener. Splash views for cacheable requests are kept in adCache so a repeated request
 * reuses its view, and activity lifecycle observers destroy splash and native views when a
 * ComponentActivity is destroyed. Several loaders retry by calling themselves again with the same
 * request after resetting it. closeNativeAd routes a request to one of three full-screen loaders.
 */
package mediation.provider.sdk.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import app.ads.manager.AdManager2;

import ad.splash.SplashAdManager;

import app.ads.DimenUtils;

import ad.tracking.AdCallbacks;
import ad.tracking.NativeAdCallback;

import app.ads2.AdSdk;
import app.ads2.DialogAd;
import app.ads2.FullScreenAd;
import app.ads2.InterstitialAd;
import app.ads2.NativeAd2;
import app.ads2.RewardVideoAd;
import app.ads2.SplashAd;
import app.ads2.SplashAdLoader;
import app.ads2.SplashAdView;

import app.config3.StringDecoderAlt;

import callback.CallbackDefaults;

import app.ads5.AdHelper;

import app.ads9.AdListenerAdapter;
import app.ads9.VideoAdListenerAdapter;

import app.api.AdService;
import app.api.AdServiceHelper;
import app.api.ServiceManager;

import app.dialog3.AdRequest;
import app.dialog3.RewardDialogInfo;

import vch.qqf.common.loader.QfqAdLoader;

import com.adsdk.lib.core.bean.AdCacheInfo;
import com.adsdk.lib.core.bean.AdConfig3;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MediationAdService implements AdService {
     /**
      * Simple class name, used as the log tag when a full-screen ad object cannot be created.
      */
     private final String tag = getClass().getSimpleName();
      /**
       * Splash views for cacheable requests, keyed by the decimal string of AdRequest.hashCode().
       * An entry is added when a view is first created and removed by the lifecycle observer when
       * the observing activity is destroyed.
       */
      private Map<String,SplashAdView> adCache = new HashMap<>();

    private boolean isActivityInvalid(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return false;
        }
        StringDecoderAlt.decode(new byte[]{},new byte[]{});
        return true;
    }

        @Override
        public String getVersion(){
                return (StringDecoderAlt.decode(new byte[]{},new byte[]{}));
        }

    /**
     * Only preloads. No listener is involved, so an invalid request is dropped silently.
     */
    @Override
    public void loadBannerAd(AdRequest adRequest){
           if(adRequest.isInvalid()){
            return;
           }
             AdManager2.preloadAd(adRequest.getActivity(), adRequest.getAdCode(), adRequest.isPreload());
    }

    /**
     * Creates or reuses a splash view, shows it in the request's container and forwards its five
     * callbacks to the listener. A null listener is allowed, and every forward is guarded. Error
     * code 404 covers both a bad request or missing container and a failed view creation.
     */
    @Override
    public void loadSplashAd(AdRequest adRequest, AdCallbacks.BannerAdListener listener){
            ViewGroup container =adRequest.getContainer();
           // A view reused from the cache is already observed by its first activity
           boolean needObserve = true;
        // A missing container is rejected like an invalid request, because the splash view would
        // have nowhere to attach.
        if(adRequest.isInvalid() || container == null){
              if(listener != null){
                       listener.onError(404,StringDecoderAlt.decode(new byte[]{},new byte[]{}));
              }
           return;
          }
            SplashAdView splashView;
            // The accepted size is the full screen width in pixels with a height of 0, and the
            // device token is passed as the user id.
            AdConfig3 config = new AdConfig3.Builder().adCode(adRequest.getAdCode())
                    .adViewAcceptedSize(DimenUtils.getScreenWidth(adRequest.getActivity()), 0)
                    .userId(AdHelper.getDeviceToken())
                    .build();
            // For a cacheable request, a matching key reuses the stored view after destroying its
            // previous content, and no second destroy observer is added. A null view is never
            // stored, so a failed creation is attempted again on the next call.
            if(adRequest.isCacheable()) {
                // Two requests share a cache slot exactly when their hashCode values are equal, so
                // reuse depends on how AdRequest defines hashCode.
                String key = String.valueOf(adRequest.hashCode());
                if(adCache.containsKey(key)) {
                    splashView  = adCache.get(key);
                    splashView.destroyView();
                    needObserve = false;
                } else {
                    splashView = AdSdk.getAdSlot().createSplashView(config,adRequest.getActivity());
                    if(splashView != null){
                        adCache.put(key,splashView);
                    }
                }
            } else {
                 splashView    = AdSdk.getAdSlot().createSplashView(config,adRequest.getActivity());
            }
                // Both creation paths can return null. In that case the listener gets 404, and
                // nothing is shown or observed.
                if(splashView == null){
                    if(listener != null){
                          listener.onError(404,StringDecoderAlt.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
    
        splashView.showSplashView(adRequest.getContainer(),new SplashAdView.SplashAdViewListener() {
            @Override
            public void onAdShow() {
                if(listener != null){
                           listener.onAdShow();
                }
            }
            @Override
            public void onAdClose() {
                 if(listener != null){
                             listener.onAdClose();
                 }
                 // The container is cleared on close whatever shouldRemoveView says; that flag
                 // only governs onSplashFinished.
                 container.removeAllViews();
            } 
            @Override
            public void onAdClicked() {
                 if(listener != null){
                              listener.onAdClicked();
                 }
            }

            @Override
            public void onSplashFinished()  {
                 if(listener != null){
                            listener.onSplashFinished();
                 }
                 if(adRequest.shouldRemoveView()){
                                  container.removeAllViews();
                 }
            }

             @Override
            public void onError(int code, String error) {
                 if(listener != null){
                              listener.onError(code,error);
                 }
            }
        });

            // On ON_DESTROY the observer destroys the view and drops one adCache entry holding it,
            // so the cache does not keep a view after its activity ends.
            if(needObserve  && adRequest.getActivity() instanceof ComponentActivity){
                 ((ComponentActivity)adRequest.getActivity()).getLifecycle().addObserver(new LifecycleEventObserver(){
                       @Override
                       public void onStateChanged(@NonNull LifecycleOwner source,
                                      @NonNull Lifecycle.Event event) {
                                  if(event == Lifecycle.Event.ON_DESTROY){
                                      // The observer unregisters itself first, so it runs once and
                                      // stops referencing the view.
                                      source.getLifecycle().removeObserver(this);
                                      if(splashView != null) {
                                           splashView.destroyView();
                                      }
                                        adCache.values().remove(splashView);
                                  }
                       }
                 });
            }
            bindAdView(adRequest.getContainer());
    }

      /**
       * Hands the container, slot id and ad position to AdManager2.showCpuAd. Only the error and
       * show callbacks are forwarded; no click or close events reach the listener from this
       * method.
       */
      @Override
      public void loadInterstitialAd(AdRequest adRequest,AdCallbacks.FeedAdListener listener){
           ViewGroup container =  adRequest.getContainer();
          if(adRequest.isInvalid()|| container == null){
                   if(listener != null){
                         listener.onError(404,StringDecoderAlt.decode(new byte[]{},new byte[]{}));
                        
                   }
                   return;
          }
        AdManager2.showCpuAd(adRequest.getActivity(),container, adRequest.getSlotId(), adRequest.getAdPosition(), new QfqAdLoader.QfqCpuAdCallback() {
            @Override
            public void onAdError(int code, String msg) {
                    if(listener != null){
                       listener.onError(code,msg);
                    }
            }

            @Override
            public void onAdShow() {
                    if(listener != null){
                        listener.onAdShow(); 
                    }
            }
        });
           bindAdView(adRequest.getContainer());
      }

    /**
     * Shows a full-screen interstitial through AdManager2 and reports the outcome as a pair of
     * calls. Dismissal gives onFinish(true) then onResponse(true, null). An invalid request or SDK
     * error gives onError, onFinish(false), then onResponse(false, null), in that order.
     */
    @Override
    public void loadRewardAd(AdRequest adRequest,AdCallbacks.AdListener2 listener){
           if(adRequest.isInvalid()){
                 if(listener != null){
                      listener.onError(404,StringDecoderAlt.decode(new byte[]{},new byte[]{}));
                      listener.onFinish(false);
                      listener.onResponse(false,null);
                 }
                 return;
           }
          AdManager2.showInterstitialAd(adRequest.getActivity(), adRequest.getAdType(), adRequest.getAdCode(), adRequest.isAutoClose(),new InterstitialAd.InterstitialAdListener(){
               @Override
               public void onAdShow() {
                      if(listener != null ){
                           listener.onAdShow();
                      }
               }
               @Override
               public void onAdClicked() {
                       if(listener != null){
                          listener.onAdClicked();
                       }
               }
               @Override
               public void onDismiss() {
                         if(listener != null){
                              listener.onFinish(true);
                              listener.onResponse(true,null);
                         }
               }
               @Override
               public void onError(int code, String msg) {
                      if(listener !=null){
                        listener.onError(code,msg);
                        listener.onFinish(false);
                        listener.onResponse(false,null);
                      }
               }
          });
    }

    /**
     * Creates a splash loader with a fixed 1080 by 1920 accepted size and attaches a listener.
     * Success arrives through onAdLoaded as onResponse(true, slotId) followed by onFinish(true).
     * The failure paths here call onResponse before onFinish, the reverse of loadRewardAd, so
     * listeners shared between the two should not rely on one order.
     */
    @Override
    public void showRewardAd(AdRequest adRequest, AdCallbacks.AdListener2 listener){
              if(adRequest.isInvalid()){
                   if(listener != null){
                        listener.onError(404,StringDecoderAlt.decode(new byte[]{},new byte[]{}));
                        listener.onResponse(false,null);
                        listener.onFinish(false);
                   }
                   return;
              }

            String codeId = adRequest.getAdCode();
            AdConfig3 config = new AdConfig3.Builder()
            .adCode(codeId)
            .adViewAcceptedSize(1080, 1920)
            .userId(AdHelper.getDeviceToken())
            .build();
          
              // createSplashLoader can return null; that is answered the same way as an invalid
              // request.
              SplashAdLoader splashAdLoader = AdSdk.getAdSlot().createSplashLoader(config,adRequest.getActivity());
              if(splashAdLoader == null){
                    if(listener != null){
                        listener.onError(404,StringDecoderAlt.decode(new byte[]{},new byte[]{}));
                        listener.onResponse(false,null);
                        listener.onFinish(false);
                    }
                    return;
              }
              splashAdLoader.setListener(new SplashAdLoader.SplashListener() {
                  @Override
                  public void onAdLoaded(String slotId) {
                        if(listener != null){
                              listener.onResponse(true,slotId);
                              listener.onFinish(true);
                        }
                  }

                  @Override
                  public void onError(int code, String message) {
                        if(listener != null){
                            listener.onError(code,message);
                            listener.onResponse(false,null);
                            listener.onFinish(false);
                        }
                  }

                  @Override
                  public void onAdShow(String slotId) {
                        if(listener != null){
                            listener.onAdShow();
                        }
                  }
     
                  @Override
                  public void onAdClicked() {
                        if(listener != null ){
                            listener.onAdClicked();
                        }
                  }
                  @Override
                  public void onSkip() {
                         if(listener != null){
                            listener.onSkip();
                         }
                  }
              });
    }

    /**
     * Shows a native ad in the request's container and forwards show, click and error events. It
     * retries on error while the request allows it, and ties the ad's destruction to the activity
     * lifecycle.
     */
    @Override
    public void loadNativeExpressAd(AdRequest adRequest, AdCallbacks.FeedAdListener listener){
            Activity activity = adRequest.getActivity();
            ViewGroup container = adRequest.getContainer();
            if(adRequest.isInvalid() || container == null){
                  if(listener != null){
                        listener.onError(404,StringDecoderAlt.decode(new byte[]{},new byte[]{}));
                  }
                  return;
            }
            // Falls back to the activity name when no ad code is set
            String adCode;
            // An empty or null ad code counts as unset for TextUtils.isEmpty, so both fall back to
            // the activity's simple class name.
            if(TextUtils.isEmpty(adRequest.getAdCode())){
                  adCode = activity.getClass().getSimpleName();
            }else{
                  adCode = adRequest.getAdCode();
            }
            // The accepted width is the screen width minus a 76 dp margin converted to pixels,
            // with a height of 0. For example, a 1080-pixel screen where dpToPx gives 228 yields
            // 852.
            int width = DimenUtils.getScreenWidth(activity) - DimenUtils.dpToPx(activity, 76.0F);
            AdConfig3 config = new AdConfig3.Builder().adCode(adCode).adViewAcceptedSize(width, 0)
                    .userId(AdHelper.getDeviceToken()).build();
            NativeAd2 nativeAd;
            // isFresh selects createNativeAdPreferred instead of createNativeAd. Either can return
            // null, which the listener sees as 404.
            if(adRequest.isFresh()){
                  nativeAd = AdSdk.getAdSlot().createNativeAdPreferred(config,activity);
            }else{
                  nativeAd = AdSdk.getAdSlot().createNativeAd(config,activity);
            }
            if(nativeAd == null){
                  if(listener != null){
                        listener.onError(404,StringDecoderAlt.decode(new byte[]{},new byte[]{}));
                  }
                  return;
            }
            nativeAd.show(container, new NativeAd2.NativeAdListener() {
                  @Override
                  public void onAdShow() {
                        if(listener != null){
                              listener.onAdShow();
                        }
                  }

                  @Override
                  public void onAdClicked() {
                        // When shouldRemoveOnClick is set, the container is emptied before the
                        // listener hears about the click.
                        if(adRequest.shouldRemoveOnClick()){
                              container.removeAllViews();
                        }
                        if(listener != null){
                              listener.onAdClicked();
                        }
                  }

                  @Override
                  public void onError(int code, String message) {
                        // While retries remain, the retry state is reset and the whole method runs
                        // again, building a new config and native ad and registering another
                        // destroy observer. The listener sees the error only once canRetry is
                        // false. How many rounds happen depends on AdRequest's canRetry and
                        // resetRetry.
                        if(adRequest.canRetry()){
                              adRequest.resetRetry();
                              MediationAdService.this.loadNativeExpressAd(adRequest,listener);
                        }else if(listener != null){
                              listener.onError(code,message);
                        }
                  }
            }, adRequest.shouldAutoPlay());
            bindAdView(adRequest.getContainer());
            // Each call registers its own observer, so every native ad created, including those
            // from retries, is destroyed when the activity is destroyed.
            if(activity instanceof ComponentActivity){
                  ((ComponentActivity)activity).getLifecycle().addObserver(new LifecycleEventObserver(){
                        @Override
                        public void onStateChanged(@NonNull LifecycleOwner source,
                                       @NonNull Lifecycle.Event event) {
                              if(event == Lifecycle.Event.ON_DESTROY){
                                    source.getLifecycle().removeObserver(this);
                                    nativeAd.destroy();
                              }
                        }
                  });
            }
    }

    /**
     * Passes style, remove-on-click flag, size and ad code to AdManager2.showNativeFeedAd. Unlike
     * the other loaders, the valid case returns early and the 404 report comes last.
     */
    @Override
    public void loadNativeFeedAd(AdRequest adRequest, AdCallbacks.NativeFeedListener listener){
            Activity activity = adRequest.getActivity();
            ViewGroup container = adRequest.getContainer();
            if(!adRequest.isInvalid() && container != null){
                  AdManager2.showNativeFeedAd(activity, adRequest.getAdStyle(), container, adRequest.shouldRemoveOnClick(),
                          adRequest.getAdWidth(), adRequest.getAdHeight(), adRequest.getAdCode(),
                          new QfqAdLoader.QfqNativeFeedCallback() {
                        @Override
                        public void onAdError(int code, String message) {
                              if(listener != null){
                                    listener.onError(code,message);
                              }
                        }

                        @Override
                        public <T> void onAdShow(T ad) {
                              if(listener != null){
                                    // The ad object is cast to TTFeedAd, so showNativeFeedAd must
                                    // deliver that type or the cast throws. The cast runs only
                                    // when a listener exists. The listener first gets the
                                    // interaction type and button text, then the raw ad object.
                                    TTNativeAd nativeAd = (TTFeedAd) ad;
                                    listener.onAdShow(nativeAd.getInteractionType(), nativeAd.getButtonText());
                                    listener.onAdShow(ad);
                              }
                        }

                        @Override
                        public void onDislike() {
                              if(listener != null){
                                    listener.onDislike();
                              }
                        }

                        @Override
                        public void onAdShow() {}
                  });
                  return;
            }
            if(listener != null){
                  listener.onError(404,StringDecoderAlt.decode(new byte[]{},new byte[]{}));
            }
    }

    /**
     * Shows a dialog ad for the slot, passing info's type and its toString() form, and hands the
     * resulting string to the listener. An unusable activity yields an empty-string result
     * instead. info is used without a null check, so it must be non-null once the activity check
     * passes.
     */
    @Override
    public void showNativeAd(Activity activity,String slotId,RewardDialogInfo info,NativeAdCallback listener){
             if(activity == null || activity.isFinishing() || activity.isDestroyed()){
                    if(listener != null){
                        listener.onResult("");
                    }
                    return;
             }
            AdManager2.showDialogAd(activity, slotId, info.getType(), info.toString(), s -> {
                    if(listener != null){
                        listener.onResult(s);
                    }

            });
    }
       /**
        * Routes by request kind in a fixed order. A feed request goes to loadFeedAd even if it is
        * also marked preload-only, a preload-only request goes to preloadFeedAd, and anything else
        * goes to showSplashAd, the reward-video path. No validation happens here; each target runs
        * its own isInvalid check.
        */
       @Override
       public void closeNativeAd(AdRequest request,AdCallbacks.AdRewardListener listener){
             if(request.isFeed()){
                 loadFeedAd(request,listener);
             }else if(request.isPreloadOnly()){
                     preloadFeedAd(request,listener);
             }else{
                    showSplashAd(request,listener);
             }
       }

       /**
        * Creates a SplashAd from the activity, ad code and extra parameter, then loads it with the
        * request's auto-play flag. The early failures answer with isIgnoreAdOnDebug(), so with
        * that setting on, a missing ad still reports true. An SDK error after loading always
        * answers false.
        */
       @Override
      public void loadFeedAd(AdRequest request,AdCallbacks.AdRewardListener listener){
             if(request.isInvalid()){
                   if(listener != null){
                         listener.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(),null);
                   }
                   return;
             }
            SplashAd fullScreenAd = AdSdk.getAdSlot().createSplashAd(request.getActivity(),request.getAdCode(),request.getExtraParam());
              // createSplashAd can return null. That case is logged and then answered like an
              // invalid request.
              if(fullScreenAd == null){
                  Log.e(tag,StringDecoderAlt.decode(new byte[]{},new byte[]{}));
                  if(listener != null){
                               listener.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(),null);
                  }
                  return;
              }
              SplashAd.SplashAdListener splashAdListener = new SplashAd.SplashAdListener() {
                  @Override
                  public void onAdShow(String adCodeId) {
                         if(listener != null){
                                listener.onVideoShow(adCodeId);
                         }
                  }
                  @Override
                  public void onError(int code, String message) {
                         if(listener != null){
                             listener.onResponse(false,null);
                         }
                  }
                  @Override
                  public void onSkippedVideo() {
                       if(listener != null){
                               listener.onVideoSkip();
                       }
                  }
                  @Override
                  public void onClick() {
                      
                     if(listener != null){
                             listener.onAdVideoBarClick();
                     }
                  }
                  @Override
                     public void onAdClose(AdCacheInfo info) {
                         if(listener != null){
                             // Closing counts as success and carries the code id actually shown.
                             // info is dereferenced directly, so the SDK must pass a non-null
                             // value.
                             listener.onResponse(true, info.getRealShowAdCodeId());
                     }
                  }
              };
              fullScreenAd.loadSplash(splashAdListener,request.shouldAutoPlay());
      }

      /**
       * Builds a JSON payload for a dialog in the request's dialog mode and shows it through the
       * provider from AdHelper.createProvider(). Both dialog callbacks close the dialog before
       * answering the listener.
       */
      @Override
       public void showFeedAd(AdRequest request,AdCallbacks.AdRewardListener listener){
             if(request.isInvalid()){
                    if(listener != null){
                          listener.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(),null);
                    }
                    return;
             }
            int type = request.getDialogMode();
            // The root always gets a summary object, plus a user-info object unless an exception
            // intervenes. Mode 1 adds a nested close-info object, mode 2 adds two root-level
            // values, and any other mode adds neither.
            JSONObject root = new JSONObject();
            JSONObject summary = new JSONObject();
            try{
                  // The first summary value is the constant 3, followed by the reward type and the
                  // ad code.
                  summary.put(StringDecoderAlt.decode(new byte[]{},new byte[]{}),3);
                  summary.put(StringDecoderAlt.decode(new byte[]{},new byte[]{}),request.getRewardType());
                  summary.put(StringDecoderAlt.decode(new byte[]{},new byte[]{}),request.getAdCode());
                  root.put(StringDecoderAlt.decode(new byte[]{},new byte[]{}),summary);
            // Mode 1 carries the close info, mode 2 the coin info
            if(type == 1){
                  JSONObject closeInfo = new JSONObject();
                    closeInfo.put(StringDecoderAlt.decode(new byte[]{},new byte[]{}),request.getAdTypeName());
                    closeInfo.put(StringDecoderAlt.decode(new byte[]{},new byte[]{}),request.getActionId());
                    closeInfo.put(StringDecoderAlt.decode(new byte[]{},new byte[]{}),request.getCloseData());
                  root.put(StringDecoderAlt.decode(new byte[]{},new byte[]{}),closeInfo);
           }else if(type == 2){
                   root.put(StringDecoderAlt.decode(new byte[]{},new byte[]{}),request.getCoinDesc());
                   root.put(StringDecoderAlt.decode(new byte[]{},new byte[]{}),request.getMultipleCount());
           }
            JSONObject userInfo = new JSONObject();
            int count = ServiceManager.getUserService().getPointCount();
                  // The point count is formatted twice, once as stored and once divided by 10000
                  // as a float; for 12345 points the second value is 1.2345. Locale.ENGLISH keeps
                  // the decimal separator a dot whatever the device locale.
                  userInfo.put(StringDecoderAlt.decode(new byte[]{},new byte[]{}),String.format(Locale.ENGLISH,StringDecoderAlt.decode(new byte[]{},new byte[]{}),count,count / 10000.0f));
             root.put(StringDecoderAlt.decode(new byte[]{},new byte[]{}),userInfo);
          }catch(JSONException exception){
             exception.printStackTrace();
          }
            DialogAd dialogAd = AdHelper.createProvider();
            dialogAd.show(request.getActivity(),type,root.toString(), new DialogAd.DialogListener(){

                @Override
                public void onDialogClose() {
                    // A plain close always answers true.
                    dialogAd.close();
                    if(listener != null){
                       listener.onResponse(true, null);
                    }


                }

                @Override
            public void onDialogButtonClick(String data) {
               dialogAd.close();
               // A button click answers with isIgnoreAdOnDebug(), so the response is true only
               // when that setting is on.
               boolean canPlay = ServiceManager.getInstance().isIgnoreAdOnDebug();
               if(listener != null){
                        listener.onResponse(canPlay ? true: false,null);
               }
            }
            
        });
    }
      /**
       * The forwarding listener is added before launchSplash runs, so a result delivered during
       * the launch itself can still reach the callback. Each call with a non-null callback adds
       * another listener to the shared SplashAdManager instance.
       */
      @Override
    public void initAdNetwork(Context context, String adAppId, AdCallbacks.InitCallback callback){
            if(callback !=null){
                SplashAdManager.getInstance().addListener(new CallbackDefaults() {
                   @Override
                   public void onSuccess(String adId, String userId, String tag){
                             callback.onSuccess(adId,userId,tag);
                   }
                   @Override
                   public void onError(int code) {
                         callback.onError(code);
                   }
                });
            }
           SplashAdManager.launchSplash(context, adAppId);
    }
    @Override
    public void bindAdView(View hostView){

    }

        /**
         * Loads a full-screen video with a 1080 by 1920 accepted size and the orientation chosen
         * by isVertical; isFresh picks createFullScreenAd over createFullScreenAdDefault. Each
         * adapter override calls super before forwarding, so whatever VideoAdListenerAdapter does
         * still runs.
         */
        @Override
        public void preloadFeedAd(AdRequest request,AdCallbacks.AdRewardListener listener){
                if(request.isInvalid()){
                         if(listener != null){
                               listener.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(),null);
                         }
                        return;
                }
                String codeId = request.getAdCode();
                 AdConfig3 config = new AdConfig3.Builder()
                      .adCode(codeId)
                      .adViewAcceptedSize(1080,1920)
                      .userId(AdHelper.getDeviceToken())
                      .orientation(request.isVertical() ? AdConfig3.VIDEO_ORIENTATION_VERTICAL : AdConfig3.VIDEO_ORIENTATION_HORIZONTAL)
                      .build();
              FullScreenAd  fullScreenAd;
             if(request.isFresh()){
                  fullScreenAd = AdSdk.getAdSlot().createFullScreenAd(config,request.getActivity());
             }else{
                  fullScreenAd = AdSdk.getAdSlot().createFullScreenAdDefault(config,request.getActivity());   
             }
               // A null ad is logged and answered like an invalid request, with
               // isIgnoreAdOnDebug() as the result.
               if(fullScreenAd == null){
                    Log.e(tag,StringDecoderAlt.decode(new byte[]{},new byte[]{}));
                    if(listener != null){
                        listener.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(),null);
                    }
                    return;
               }
               VideoAdListenerAdapter videoListenerAdapter = new VideoAdListenerAdapter(){
                         @Override
                         public void onError(int code, String message) {
                             super.onError(code, message);
                             // A retry resets the retry state and re-enters the method with the
                             // same request and listener, building a new config and ad. Only when
                             // canRetry is false does the listener get onResponse with
                             // isIgnoreAdOnDebug().
                             if(request.canRetry()){
                                 request.resetRetry();
                                    MediationAdService.this.preloadFeedAd(request,listener);
                             }else if(listener != null){
                                 listener.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(),null);
                             }
                         }
                         @Override
                         public void onAdClosed(String slotId) {
                             super.onAdClosed(slotId);
                             if(listener != null){
                                 // Closing is the success signal and carries the slot id reported
                                 // by the SDK.
                                 listener.onResponse(true,slotId);
                             }
                         }
                         @Override
                         public void onAdShow(String pointId) {
                             super.onAdShow(pointId);
                             if(listener != null){
                                     listener.onVideoShow(pointId);
                             }
                         }
                         @Override
                         public void onSkippedVideo() {
                             super.onSkippedVideo();
                             if(listener != null){
                                   listener.onVideoSkip();
                             }
                         }
                         @Override
                         public void onAdVideoBarClick() {
                         super.onAdVideoBarClick();
                            if(listener != null){
                                  listener.onAdVideoBarClick();
                            }

                         }
              };
              fullScreenAd.loadFullScreen(videoListenerAdapter,request.shouldAutoPlay());

        }
        /**
         * Loads and shows a reward video built from the same orientation-aware 1080 by 1920 config
         * as preloadFeedAd; isFresh picks createRewardVideoPreferred over createRewardVideo. A
         * null ad is answered like an invalid request.
         */
        @Override
        public void showSplashAd(AdRequest request, AdCallbacks.AdRewardListener listener){
                if(request.isInvalid()){
                        if(listener != null){
                                listener.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(),null);
                        }
                        return;
                    }
            String codeId = request.getAdCode();
                 AdConfig3 config = new AdConfig3.Builder()
                      .adCode(codeId)
                      .adViewAcceptedSize(1080,1920)
                      .userId(AdHelper.getDeviceToken())
                      .orientation(request.isVertical() ? AdConfig3.VIDEO_ORIENTATION_VERTICAL : AdConfig3.VIDEO_ORIENTATION_HORIZONTAL)
                      .build();
              RewardVideoAd rewardVideoAd;
              if(request.isFresh()){
                  rewardVideoAd = AdSdk.getAdSlot().createRewardVideoPreferred(config,request.getActivity());
              }else{
                  rewardVideoAd = AdSdk.getAdSlot().createRewardVideo(config,request.getActivity());
              }
              if(rewardVideoAd == null){
                  if(listener != null){
                          listener.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(),null);
                  }
                 return;
              }
                 AdListenerAdapter adListenerAdapter = new AdListenerAdapter(){
                     @Override
                     public void onError(int code, String message) {
                             super.onError(code, message);
                             // This retry resets the request with resetState(null, null) rather
                             // than resetRetry before calling the method again. The listener hears
                             // about the error only once canRetry returns false.
                             if(request.canRetry()){
                                request.resetState(null,null);
                                MediationAdService.this.showSplashAd(request,listener);
                             }else if(listener != null){
                                       listener.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(),null);
                             }
                     }
                     @Override
                      public void onRewardVerify() {
                             super.onRewardVerify();
                           if(listener != null){
                               listener.onRewardVerify();
                           }
                        }
                      @Override
                      public void onAdShow(String pointId) {
                           super.onAdShow(pointId);
                          if(listener != null){
                              listener.onVideoShow(pointId);
                          }
                      }
                     // onAdLoaded and onAdFailed both call onResponse: the first with true and the
                     // loaded code id, the second with isIgnoreAdOnDebug() and no id.
                     @Override
                     public void onAdLoaded(String codeId) {
                          super.onAdLoaded(codeId);
                          if(listener != null){
                               listener.onResponse(true,codeId);
                          }
                     }
                    
                     @Override
                    public void onSkippedVideo() {
                           super.onSkippedVideo();
                              if(listener != null){
                                   listener.onVideoSkip();
                              }
                    }
                    @Override
                    public void onAdFailed(int code, String message) {
                           super.onAdFailed(code, message);
                           if(listener != null){
                                listener.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(), null);
                           }
                    }
                 };
                 rewardVideoAd.showRewardVideo(adListenerAdapter,request.shouldAutoPlay());
        }
            /**
             * The name is resolved by AdServiceHelper from this instance rather than stored in the
             * class.
             */
            @Override
       public String getName(){
         return AdServiceHelper.getAdServiceName(this);
       }

}
