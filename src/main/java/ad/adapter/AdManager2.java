/*
 * Implements UserManager on top of ad loading tied to one Activity. Each boolean check calls
 * isAdReady with a fixed type number, looking up channel and ad id and asking FeedAdLoader for
 * readiness. Each loader builds an AdConfig3 from the code, creates an ad through a factory and,
 * when that ad is a DataCallback, registers an AdData that forwards success or error to the
 * UserCallback; otherwise it reports error 500. Loaders return this so calls can be chained. A
 * null UserCallback is accepted everywhere.
 */
package ad.adapter;

import android.app.Activity;

import app.ads2.AdSdk;
import app.ads2.BannerAd;
import app.ads2.DataCallback;
import app.ads2.FullScreenAd;
import app.ads2.InterstitialAd;
import app.ads2.NativeAd2;
import app.ads2.NativeAdBinder;
import app.ads2.RewardVideoAd;
import app.ads2.SplashAdLoader;
import app.ads2.UserManager;

import app.ads4.AdFactory;

import app.build.StringDecoder;

import app.data.AdData;

import com.adsdk.lib.core.bean.AdConfig3;
import com.adsdk.lib.core.bean.AdInfo;
import com.adsdk.lib.core.bean.EcpmResult;

public class AdManager2 implements UserManager {
    /**
     * Used to create every ad and, in the two width-based loaders, to read the screen metrics.
     */
    private final Activity activity;

    public AdManager2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isRegistered(String phone) {
        // The type number 7 goes to both the lookup and the readiness check in isAdReady.
        return isAdReady(phone, 7);
    }

    @Override
    public boolean isLoggedIn(String account) {
        return isAdReady(account, 1);
    }

    @Override
    public UserManager login(String password, UserCallback callback) {
        // Splash ad at a fixed accepted size of 1080 by 1920.
        AdConfig3 config = new AdConfig3.Builder()
                .adCode(password)
                .adViewAcceptedSize(1080, 1920)
                .build();
        SplashAdLoader splashAd = AdFactory.createSplash(config, activity);
        // Only ads that implement DataCallback can report their load result. Any other ad produces
        // error 500 right away on the calling thread, and the ad object is not kept.
        if (splashAd instanceof DataCallback) {
            ((DataCallback) splashAd).onDataLoaded(new AdData() {
                @Override
                public void onSuccess() {
                    if (callback != null) callback.onSuccess();
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) callback.onError(code, msg);
                }
            });
        } else {
            if (callback != null) callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    @Override
    public UserManager register(String age, UserCallback callback) {
        // Always the plain banner path, because bannerContainer is false.
        return updateUser(age, false, callback);
    }

    @Override
    public boolean isVerified(String account) {
        // Uses type 0, the same as isExpired, so both give the same answer for the same string.
        return isAdReady(account, 0);
    }

    @Override
    public UserManager bindAccount(String code, UserCallback callback) {
        AdConfig3 config = new AdConfig3.Builder()
                .adCode(code)
                .adViewAcceptedSize(1080, 1920)
                .build();
        // Full-screen ad, same fixed size as the splash.
        FullScreenAd fullScreenAd = AdFactory.createFullScreen(config, activity);
        if (fullScreenAd instanceof DataCallback) {
            ((DataCallback) fullScreenAd).onDataLoaded(new AdData() {
                @Override
                public void onSuccess() {
                    if (callback != null) callback.onSuccess();
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) callback.onError(code, msg);
                }
            });
        } else {
            if (callback != null) callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    @Override
    public UserManager updateUser(String code, boolean bannerContainer, UserCallback callback) {
        AdConfig3 config = new AdConfig3.Builder()
                .adCode(code)
                .adViewAcceptedSize(1080, 1920)
                .build();
        BannerAd bannerAd;
        // The container variant receives a null container.
        if (bannerContainer) {
            bannerAd = AdSdk.getAdSlot().createBannerWithContainer(config, null, activity);
        } else {
            bannerAd = AdSdk.getAdSlot().createBanner(config, activity);
        }
        if (bannerAd instanceof DataCallback) {
            ((DataCallback) bannerAd).onDataLoaded(new AdData() {
                @Override
                public void onSuccess() {
                    if (callback != null) callback.onSuccess();
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) callback.onError(code, msg);
                }
            });
        } else {
            if (callback != null) callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    @Override
    public UserManager unbindAccount(String code, UserCallback callback) {
        // Interstitial configured with interaction type 1 and no accepted size, unlike the other
        // loaders.
        AdConfig3 config = new AdConfig3.Builder()
                .adCode(code)
                .interactionType(1)
                .build();
        InterstitialAd interstitialAd = AdFactory.createInterstitial(config, activity);
        if (interstitialAd instanceof DataCallback) {
            ((DataCallback) interstitialAd).onDataLoaded(new AdData() {
                @Override
                public void onSuccess() {
                    if (callback != null) callback.onSuccess();
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) callback.onError(code, msg);
                }
            });
        } else {
            if (callback != null) callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    @Override
    public UserManager sendCode(String age, UserCallback callback) {
        // Any Throwable, including a failure to read resources, is swallowed here. In that case
        // the callback is never called, yet this is still returned.
        try {
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            float density = activity.getResources().getDisplayMetrics().density;
            // Width is the screen width minus 76 dp, rounded. For example, at 1080 px and density
            // 3: 76*3+0.5=228.5, which becomes 228, so the width is 852. A height of 0 leaves the
            // height open.
            int expressWidth = screenWidth - (int) (76 * density + 0.5f);

            AdConfig3 config = new AdConfig3.Builder()
                    .adCode(age)
                    .adViewAcceptedSize(expressWidth, 0)
                    .build();

            NativeAdBinder nativeAdBinder = AdFactory.createNativeBinder(config, activity);
            if (nativeAdBinder instanceof DataCallback) {
                ((DataCallback)  nativeAdBinder).onDataLoaded(new AdData() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) callback.onSuccess();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (callback != null) callback.onError(code, msg);
                    }
                });
            } else {
                if (callback != null) callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable ignored) {
        }
        return this;
    }

    @Override
    public boolean hasPermission(String account) {
        return isAdReady(account, 3);
    }

    @Override
    public boolean isBlocked(String name) {
        return isAdReady(name, 4);
    }

    @Override
    public boolean isEnabled(String phone) {
        return isAdReady(phone, 5);
    }

    @Override
    public boolean isExpired(String email) {
        return isAdReady(email, 0);
    }

    @Override
    public EcpmResult getUserInfo(int vipLevel, String name) {
        // With no AdInfo, returns EcpmResult(false, null) without asking the loader; a null ad id
        // is passed on as an empty string.
        AdInfo adInfo = app.ads6.ScanFeatureManager.loadAd(name, vipLevel);
        String channel;
        String adId;
        if (adInfo != null) {
            channel = adInfo.getChannel();
            adId = adInfo.getAdId();
        } else {
            return new EcpmResult(false, null);
        }
        return FeedAdLoader.getEcpm(channel, vipLevel, adId != null ? adId : "");
    }

    @Override
    public UserManager changePassword(String oldPwd, UserCallback callback) {
        AdConfig3 config = new AdConfig3.Builder()
                .adCode(oldPwd)
                .adViewAcceptedSize(1080, 1920)
                .build();
        // Rewarded video at the same fixed size as splash and full screen.
        RewardVideoAd rewardVideoAd = AdFactory.createRewardVideo(config, activity);
        if (rewardVideoAd instanceof DataCallback) {
            ((DataCallback) rewardVideoAd).onDataLoaded(new AdData() {
                @Override
                public void onSuccess() {
                    if (callback != null) callback.onSuccess();
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) callback.onError(code, msg);
                }
            });
        } else {
            if (callback != null) callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    @Override
    public UserManager resetPassword(String phone, UserCallback callback) {
        try {
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            float density = activity.getResources().getDisplayMetrics().density;
            int expressWidth = screenWidth - (int) (76 * density + 0.5f);

            AdConfig3 config = new AdConfig3.Builder()
                    .adCode(phone)
                    .adViewAcceptedSize(expressWidth, 0)
                    .build();

            // Same width rule and swallowing of Throwable as sendCode, but creates a NativeAd2
            // instead of a binder.
            NativeAd2 nativeAd = AdFactory.createNativeAd(config, activity);
            if (nativeAd instanceof DataCallback) {
                ((DataCallback)  nativeAd).onDataLoaded(new AdData() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) callback.onSuccess();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (callback != null) callback.onError(code, msg);
                    }
                });
            } else {
                if (callback != null) callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable ignored) {
        }
        return this;
    }

    // Looks up the channel and ad id for the given code and type, then asks the loader whether it is ready
    private boolean isAdReady(String num, int vipLevel) {
        AdInfo adInfo = app.ads6.ScanFeatureManager.loadAd(num, vipLevel);
        // A missing AdInfo means not ready; a null ad id is replaced with an empty string, as in
        // getUserInfo.
        if (adInfo == null) return false;
        String channel = adInfo.getChannel();
        String adId = adInfo.getAdId();
        return FeedAdLoader.isReady(channel, vipLevel, adId != null ? adId : "");
    }
}
