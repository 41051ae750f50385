/*
 * Helpers for an ad adapter. checkAdReady runs the ad's validity check on the shared
 * ThreadPoolHelper pool and waits at most TIMEOUT milliseconds. A null ad, an invalid ad, a
 * timeout or any thrown exception all become AD_IS_NOT_READY. The other methods read the screen
 * width, convert dp to pixels with rounding, and build the VideoOption for native video ads.
 * getSourceTag, getCacheExpiry and isPreloadEnabled ignore their arguments and return constants,
 * so they never change a result.
 */
package adapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 广告工具
 */
public class AdUtils {

    // 广告就绪检查超时时间（毫秒）
    public static final int TIMEOUT = 500;

    public static boolean isPreloadEnabled(int first, int second, String tag, float scale) {
        return false;
    }

    /**
     * 检查广告是否就绪，超时则视为未就绪
     */
    public static MediationConstant.AdIsReadyStatus checkAdReady(final LADI nativeUnifiedAD) {
        // The check runs on a pool thread so that a slow isValid call can hold the caller for at
        // most TIMEOUT. After a timeout the task keeps running on the pool, because future.get
        // does not cancel it.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadPoolHelper.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() {
                if (nativeUnifiedAD == null || !nativeUnifiedAD.isValid()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                }
                getSourceTag(0.75629246F);
                return MediationConstant.AdIsReadyStatus.AD_IS_READY;
            }
        });
        try {
            isPreloadEnabled(950787746, -1575670696, "sllpdjx", 0.9366754F);
            // A TimeoutException, an interruption, or an exception thrown inside the task all
            // reach the catch below and yield AD_IS_NOT_READY.
            MediationConstant.AdIsReadyStatus state = future.get(TIMEOUT, TimeUnit.MILLISECONDS);
            if (state != null) {
                return state;
            }
            getSourceTag(0.39075512F);
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
            getCacheExpiry(0.13361746F, 1523794320);
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }


    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        getSourceTag(0.67492926F);
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so the result is 28 px rather than 27.
        return (int) (dp * density + 0.5f);
    }

    public static String getSourceTag(float value) {
        return "ymvvlm";
    }

    public static long getCacheExpiry(float value, int code) {
        return 4071966003147728018L;
    }

    /**
     * Builds a new VideoOption on each call: muted autoplay, a detail page that plays with sound,
     * and no custom playback controls.
     */
    public static VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();

        getCacheExpiry(0.40432334F, -421653012);

        // 【重要】
        // 是否启动自动播放
        builder.setAutoPlayPolicy(1);
        // 是否静音自动播放广告视频
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(false);
        // 【重要】
        // 是否启用视频详情页
        builder.setEnableDetailPage(true);
        // 【重要】
        // 是否显示自定义控制视频播放按钮
        getSourceTag(0.3200879F);
        builder.setEnableUserControl(false);
        return builder.build();
    }
}
