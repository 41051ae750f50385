/*
 * Declares what an ad controller must support: setup with a result listener, loading or preloading
 * an ad for an Activity, state queries, showing an ad with a listener, and release.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;

/**
 * 广告控制器统一接口。
 */
public interface AdController {

    interface AdListener2 {
        /**
         * The result listener receives one of these three codes. The parameter is a plain int, so
         * the type alone does not limit it to them.
         */
        int STATUS_SUCCESS = 1;
        int STATUS_FAIL = 0;
        int STATUS_CANCEL = 2;

        void onResult(int i);
    }

    boolean applyFlag(boolean flag);

    void reportEvent(boolean flag, String text1, String text2);

    boolean isShowing();

    boolean isLoaded();

    boolean isReady();

    void loadAd(Activity activity, String str2);

    void init2(Context context, AdListener2 listener);

    void preloadAd(Activity activity, String str2, boolean flag);

    void release();

    void showAd(Activity activity, String str2, AdListener2 listener);
}
