/*
 * Hosts a web page in a WebView activity and lays native and interstitial ad views over it when
 * the page sends ad events. While finishRequested is set, the back button and back key load a page
 * URL instead of closing the activity. leaveWithoutConfirm clears that flag so the normal back
 * handling runs. handleAdEvent is serialized on lock and handles each event in one of two ways. A
 * full-screen event calls runInBackground on an existing ad view; any other event replaces the ad
 * view in the root container, and once the new ad shows, its size is written into the event and
 * sent to the page through loadPageUrl.
 */
package app.sdk.core.ui.web.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import app.sdk.core.web.BaseWebActivity;

import java.lang.ref.WeakReference;

import app.ads2.NativeAd2;
import app.ads2.SplashAdView;
import app.config3.StringDecoderAlt;
import app.key.ScreenUtils2;

import app.sdk.core.ads.view.NativeAdView2;
import app.sdk.core.ads.view.InterstitialAdView;
import app.sdk.core.R;

import loginstate.LoginStateStore;

import event.AdEvent;

import vch.qqf.common.utils.QfqStringUtil;

import com.adsdk.lib.core.bean.PageConfig;

public class AdWebActivity extends BaseWebActivity {
    /**
     * The banner view currently attached to the container, or null. handleAdEvent removes the old
     * one before adding a new one, so at most one is attached.
     */
    private NativeAdView2 bannerAd;
    /**
     * The interstitial view currently attached, kept under the same one-at-a-time rule as
     * bannerAd.
     */
    private InterstitialAdView interstitialAd;
    /**
     * Handler on the main looper, created before super.onCreate; onDestroy clears its pending
     * callbacks and messages.
     */
    public Handler handler2;
    /**
     * Weak reference to this activity, used as the Context for new ad views and for the top-inset
     * lookup.
     */
    public WeakReference<AdWebActivity> activityRef;
    public boolean resumed;// 是否处于resumed状态
    public boolean finishRequested;// 是否要求 finish，为 true 时返回键改为通知页面
    /**
     * Monitor for handleAdEvent, so that two events cannot interleave their removal and addition
     * of ad views.
     */
    private Object lock=new Object();

    /**
     * When the system font scale is anything other than 1.0 (for example 1.3), this returns
     * resources from a context built on a default Configuration, so the page's text ignores the
     * user's font scale. At 1.0 it returns the superclass resources.
     */
    @Override
    public Resources getResources() {
        if(super.getResources().getConfiguration().fontScale!=1.0f){
        Configuration newConfig = new Configuration();
        newConfig.setToDefaults(); // 重置成默认值
        //update to default configuration
        Context newContext = createConfigurationContext(newConfig);
        Resources newResources = newContext.getResources();
        return newResources;
        }
        return super.getResources();
    }

    /**
     * While finishRequested is true, pressing back loads a page URL so the page can react, and the
     * activity stays open.
     */
    @Override
    public void onBackPressed() {
        if(isFinishRequested()){
            loadPageUrl(StringDecoderAlt.decode(new byte[] {},new byte[] {}));
        }else {
            super.onBackPressed();
        }
    }

    /**
     * handler2 and activityRef are set before super.onCreate. applyStatusBar runs last because it
     * reads the content view's children and uses activityRef.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        handler2 = new Handler(getMainLooper());
        activityRef = new WeakReference<>(this);
        super.onCreate(savedInstanceState);
        WebView webView=getWebView();
        if(webView!=null){
            // Lets the WebView load file URLs.
            webView.getSettings().setAllowFileAccess(true);
        }

        applyStatusBar();
    }


    @Override
    public void onDestroy() {
        // Unregisters from the shared LoginStateStore so the singleton stops referencing this
        // activity once it is destroyed.
        LoginStateStore.getInstance().removeListener(this);
        if(handler2!=null){
            // Drops every pending callback so nothing posted to handler2 runs after destruction.
            handler2.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key version of the onBackPressed diversion; returning true consumes the event so
        // the default back handling does not also run.
        if(keyCode == KeyEvent.KEYCODE_BACK && isFinishRequested()){
            loadPageUrl(StringDecoderAlt.decode(new byte[] {},new byte[] {}));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed=false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed=true;
    }


    /**
     * Loads the URL only if it is non-empty and starts with the decoded prefix; otherwise it does
     * nothing, and it also does nothing when there is no WebView. The load is posted to the
     * WebView so it runs on the UI thread even when ad callbacks call this method.
     */
    public  void loadPageUrl(String url){
        if(!TextUtils.isEmpty(url)&&url.startsWith(StringDecoderAlt.decode(new byte[] {},new byte[] {}))){
            WebView webView=getWebView();
            if(webView!=null){
                webView.post(()->{
                    webView.loadUrl(url);
                });
            }
        }
    }

    public  void leaveWithoutConfirm(){
        // Clearing the flag first makes onBackPressed take the superclass path instead of loading
        // the page URL.
        finishRequested=false;
        onBackPressed();
    }

    /**
     * Applies the status-bar settings from the PageConfig JSON in the launching intent. It acts
     * only when the config has a non-penetrable status bar and the content view's first child is a
     * ViewGroup; it adds the top inset to that child's top padding.
     */
    public void applyStatusBar(){
       PageConfig pageConfig=  QfqStringUtil.fromJson(getIntent().getStringExtra(StringDecoderAlt.decode(new byte[] {},new byte[] {})),PageConfig.class);
       // A missing extra or unparseable JSON gives a null pageConfig, and the whole step is
       // skipped.
       if(pageConfig!=null && pageConfig.getStatusbar()!=null && !pageConfig.getStatusbar().isPenetrable()){
           View target=null;
           ViewGroup viewGroup = (ViewGroup)findViewById(android.R.id.content);
           if(viewGroup.getChildCount()>0){
               View child=viewGroup.getChildAt(0);
               if(child instanceof ViewGroup){
                   target=child;
               }
           }
           if(target==null){
              return;
           }
           // 若没有设置背景色，取配置中的 statusbarColor 字段，有则设置，没有则取默认值
           if(target.getBackground()==null){
               // Default colour, kept when the config gives no colour, when the string is skipped,
               // or when it fails to parse.
               int colorValue=0xFFF5F5F5;
                if(!TextUtils.isEmpty(pageConfig.getStatusbar().getStatusbarColor())){
                    String colorStr= pageConfig.getStatusbar().getStatusbarColor();
                    // 9 位且带该前缀的颜色值不解析，保留默认色
                    if(colorStr.length()!=9 || !colorStr.startsWith(StringDecoderAlt.decode(new byte[] {},new byte[] {}))){
                        try{
                            // A malformed value such as "#12ab" makes parseColor throw; the
                            // exception is swallowed and the default colour stays.
                            colorValue=Color.parseColor(pageConfig.getStatusbar().getStatusbarColor());
                        }catch (Exception e){
                        }
                    }
                }
               // Runs only when the target had no background, so an existing background is never
               // replaced.
               target.setBackgroundColor(colorValue);
           }

           // 设置 padding
           target.setPadding(target.getPaddingStart(),
                   target.getPaddingTop()+ScreenUtils2.getTopInset(activityRef.get()),
                   target.getPaddingEnd(),
                   target.getPaddingBottom());
       }
    }

    /**
     * Read by the ad listeners to check that the view reporting a show is still the current one.
     */
    private NativeAdView2 getBannerAd() {
        return bannerAd;
    }

    private InterstitialAdView getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * Depending on the event, this either moves an existing ad to the background or rebuilds an ad
     * view in the container. All the work runs under lock.
     */
    public void handleAdEvent(AdEvent adEvent) {
        synchronized (lock){
            // Full-screen events never touch the layout. They call runInBackground on the matching
            // view, if it exists, and return.
            if (adEvent.fullScreen) {
                // 按类型名的哈希值与解码后的类型名匹配
                String type = adEvent.type;
                // The hash is compared first and then equals; a type is handled only if both
                // match, and any other type is ignored.
                int hashCode = type.hashCode();
                if (hashCode == 3138974 && type.equals(StringDecoderAlt.decode(new byte[] {},new byte[] {}))) {
                    if(bannerAd!=null){
                        bannerAd.runInBackground();
                    }
                } else if (hashCode == -1396342996 && type.equals(StringDecoderAlt.decode(new byte[] {},new byte[] {}))) {
                    if(interstitialAd!=null){
                        interstitialAd.runInBackground();
                    }
                }
                return;
            }

            // Uses R.id.root if present, otherwise the first child of the content view if it is a
            // ViewGroup. If neither exists, the event is dropped.
            ViewGroup groupView = (ViewGroup)findViewById(R.id.root);
            if(groupView==null){ // 顶层容器取不到就默认取 content
                ViewGroup viewGroup = (ViewGroup)findViewById(android.R.id.content);
                if(viewGroup.getChildCount()>0){
                    View child=viewGroup.getChildAt(0);
                    if(child instanceof ViewGroup){
                        groupView=(ViewGroup)child;
                    }
                }
            }

            if(groupView==null){
                return;
            }

            String type = adEvent.type;
            int hashCode = type.hashCode();
            if (hashCode == 3138974 && type.equals(StringDecoderAlt.decode(new byte[] {},new byte[] {}))) {
                    // The old banner is always removed, so an event with hidden set removes the
                    // banner without adding one.
                    if (bannerAd != null) {
                        groupView.removeView(bannerAd);
                        bannerAd = null;
                    }
                    if (!adEvent.hidden) {
                        bannerAd = new NativeAdView2(activityRef.get(), adEvent);
                        // Captured so that a show callback from a view already replaced by a later
                        // event fails the identity check and is ignored.
                        NativeAdView2 shownAd = bannerAd;
                        bannerAd.setListen(new NativeAd2.NativeAdListener() {
                            @Override
                            public void onAdShow() {
                                // Posted to the view so the size is read and the page is notified
                                // on the UI thread.
                                shownAd.post(()->{
                                    if (getBannerAd() == shownAd) {
                                        fitNativeAd(adEvent);
                                    }
                                });
                            }

                            @Override
                            public void onAdClicked() {

                            }

                            @Override
                            public void onError(int code, String message) {

                            }

                            // Stores the current banner's width and height in the event, then
                            // formats the event into a URL. loadPageUrl applies its prefix check
                            // before loading it.
                            private void fitNativeAd(AdEvent adEvent){
                                // 广告展示后把尺寸写回广告事件
                                adEvent.setSize(getBannerAd().getWidth(),getBannerAd().getHeight());
                                // 把广告数值交给web
                                loadPageUrl(String.format(StringDecoderAlt.decode(new byte[] {},new byte[] {}),adEvent.toString()));
                            }
                        });
                        // Appended as the last child, so by default it is drawn above the page
                        // content.
                        groupView.addView(bannerAd);
                    }
            } else if (hashCode == -1396342996 && type.equals(StringDecoderAlt.decode(new byte[] {},new byte[] {}))) {
                    if (interstitialAd != null) {
                        groupView.removeView(interstitialAd);
                        interstitialAd = null;
                    }
                    if (!adEvent.hidden) {
                        interstitialAd = new InterstitialAdView(activityRef.get(), adEvent);
                        InterstitialAdView shownAd = interstitialAd;
                        interstitialAd.setListen(new SplashAdView.SplashAdViewListener() {
                            @Override
                            public void onAdShow() {
                                shownAd.post(()->{
                                    if (getInterstitialAd() == shownAd) {
                                        fitAd(adEvent);
                                    }
                                });
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            private void fitAd(AdEvent adEvent){
                                // 把尺寸数值告诉广告事件
                                adEvent.setSize(getInterstitialAd().getWidth(),getInterstitialAd().getHeight());
                                // 把广告数值交给web
                                loadPageUrl(String.format(StringDecoderAlt.decode(new byte[] {},new byte[] {}),adEvent.toString()));
                            }

                            @Override
                            public void onAdClose() {
                            }

                            @Override
                            public void onError(int i, String s) {
                            }

                            @Override
                            public void onSplashFinished() {
                            }
                        });
                        // Appended last, so it covers earlier children by default.
                        groupView.addView(interstitialAd);
                    }
            }
        }
    }



    /**
     * Read by onBackPressed and onKeyDown to decide whether back goes to the page.
     */
    public boolean isFinishRequested() {
        return finishRequested;
    }

    // 获取当前 Activity 是否关闭了
    public boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Only sets the flag and does not finish; back presses then go to the page until
     * leaveWithoutConfirm clears it.
     */
    public void requestFinish() {
        finishRequested = true;
    }

    /** requestFinish under the name the red packet page's callback uses. */
    public void callFinish() {
        requestFinish();
    }

    /** handleAdEvent under the name the red packet page's callback uses. */
    public void forwardEvent(AdEvent adEvent) {
        handleAdEvent(adEvent);
    }

    /** The page is ready: the loading image goes. */
    public void notifyPageReady() {
        setLoadingVisibilityOf(this, View.GONE);
    }

    /** The page's bridge reports in: the page is ready. */
    public void onBridgeEvent() {
        notifyPageReady();
    }

}
