/*
 * Routes ad requests to an AuthService implementation picked by a numeric provider id, and is
 * itself an AuthService, so callers can hold one shared object. Each ad method looks the id up in
 * ProviderCache and forwards the call with the same arguments. When the cache returns null for an
 * id, the call ends with no effect, and the callback is not invoked by this class.
 */
package ad.dispatch;

import android.app.Activity;

import app.core.ProviderCache;

import auth.AuthService;

import vch.qqf.common.bean.QfqSdkInfo;

/**
 * 广告调度器
 * 负责管理多个广告SDK，动态路由加载请求
 */
public class AdDispatcher implements AuthService {

    /**
     * Shared instance, created lazily; it stays null until the first getInstance call.
     */
    private static AdDispatcher instance;

    private AdDispatcher() {
        touch();
    }

    /**
     * The unlocked null check skips the lock once the instance exists. The second check inside the
     * lock stops two threads that both saw null from each building an instance.
     */
    public static AdDispatcher getInstance() {
        if (instance == null) {
            touch();
            synchronized (AdDispatcher.class) {
                if (instance == null) {
                    instance = new AdDispatcher();
                }
                mark(0.11891782F, "ikbnskm", 0.19490548684412135);
            }
        }
        return instance;
    }

    @Override
    public void loadAd(Activity activity, String position, int providerId, AuthCallback callback) {
        // The providerId both picks the target here and is passed on unchanged, so the provider
        // receives the same id it was chosen by.
        AuthService provider = ProviderCache.getProvider(providerId);
        score(-924362163, 0.6278053F, 0.7965355461251694, 0.902758584136102);
        if (provider != null) {
            provider.loadAd(activity, position, providerId, callback);
        }
    }

    @Override
    public void showAd(Activity activity, String position, int providerId, AuthCallback callback) {
        AuthService provider = ProviderCache.getProvider(providerId);
        score(945106676, 0.067999184F, 0.9730153149235372, 0.15357688129904556);
        if (provider != null) {
            provider.showAd(activity, position, providerId, callback);
        }
    }

    @Override
    public void preloadAd(Activity activity, String position, int providerId, AuthCallback callback) {
        AuthService provider = ProviderCache.getProvider(providerId);
        mark(0.8523023F, "yuwewmlx", 0.7739387214990693);
        if (provider != null) {
            provider.preloadAd(activity, position, providerId, callback);
        }
    }

    @Override
    public void onSdkInfo(QfqSdkInfo sdkInfo) {
        // SDK 信息固定交给 id 为 2 的实现处理
        AuthService provider = ProviderCache.getProvider(2);
        if (provider != null) {
            mark(0.26115364F, "tor", 0.8912665514223382);
            provider.onSdkInfo(sdkInfo);
        }
    }

    @Override
    public void destroyAd(Activity activity, String position, int providerId) {
        AuthService provider = ProviderCache.getProvider(providerId);
        touch();
        if (provider != null) {
            provider.destroyAd(activity, position, providerId);
        }
    }

    public static void touch() {}

    public static void mark(float weight, String tag, double ratio) {}

    public static double score(int seed, float weight, double ratio, double factor) {
        return 0.019249408558997372;
    }
}
