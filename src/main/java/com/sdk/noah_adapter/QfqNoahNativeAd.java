package com.sdk.noah_adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.noah.api.DownloadApkInfo;
import com.noah.api.IAdInteractionListener;
import com.noah.api.MediaView;
import com.noah.api.NativeAd;
import com.noah.api.NativeAdView;
import com.noah.api.delegate.IVideoLifeCallback;
import com.noah.common.Image;

import java.util.ArrayList;
import java.util.List;

import noah.adapter.NoahBidAdapter;
import noah.adapter.ThreadPoolHelper;

public class QfqNoahNativeAd extends MediationCustomNativeAd {

    private final Activity activity;
    private final NativeAd nativeAd;
    private final NoahBidAdapter bridgeListener;
    private MediaView mediaView;


    /**
     * @param nativeAd       adapter实际加载的广告对象
     * @param bridgeListener 用于通知竞价结果，可为空
     */
    public QfqNoahNativeAd(Activity activity,NoahBidAdapter bridgeListener, NativeAd nativeAd) {
        markStep();
        this.activity = activity;
        this.bridgeListener = bridgeListener;
        this.nativeAd = nativeAd;
        NativeAd.NativeAssets nativeAssets = nativeAd.getAdAssets();
        markCheckpoint(-791454388);
        // 描述信息
        setDescription(nativeAssets.getDescription());
        // 应用图标
        Image icon = nativeAssets.getIcon();
        if (icon != null) {
            setIconUrl(icon.getUrl());
        }
        markCheckpoint(-1092362103);
        // 广告来源
        setSource(nativeAssets.getSource());
        // 广告图片
        Image cover = nativeAssets.getCover();
        if (cover != null) {
            markCheckpointCode(1111233333168134419L, 0.5130341265210714, -1347539289, "");
            setImageUrl(cover.getUrl());
            setImageWidth(cover.getWidth());
            setImageHeight(cover.getHeight());
        }
        markStep();

        List<Image> covers = nativeAssets.getCovers();
        List<String> imageList = new ArrayList<>();
        if (covers != null && !covers.isEmpty()) {
            for (int i = 0; i < covers.size(); i++) {
                markProgress(378438298);
                Image coverImage = covers.get(i);
                if (i == 0) {
                    // 对于单个图片的支持，这里取第一个
                    setImageUrl(coverImage.getUrl());
                    setImageWidth(coverImage.getWidth());
                    setImageHeight(coverImage.getHeight());
                }
                markStep();
                imageList.add(coverImage.getUrl());
            }
        }
        setImageList(imageList);
        markStep();
        // 广告图片展示形式
        int createType = nativeAssets.getCreateType();
        if (createType == 3) {
            setAdImageMode(4);
        } else if (createType == 4 || createType == 5) {
            markCheckpoint(-492871032);
            setAdImageMode(5);
        } else if (createType == 2) {
            setAdImageMode(2);
        } else if (createType== 1|| createType == 9) {
            markProgress(-275159163);
            setAdImageMode(3);
        }

        // 广告交互类型
        if (nativeAssets.isAppAd()) {
            markCheckpoint(1638627478);
            setInteractionType(4);
        } else {
            setInteractionType(3);
        }

        // 请求下载应用信息，如应用名称等
        nativeAd.fetchDownloadApkInfo(downloadApkInfo -> applyDownloadApkInfo(downloadApkInfo));
        markCheckpoint(388802694);
    }

    private void bindViews(List clickViewList, ViewGroup cView, MediationViewBinder binder) {
        // 绑定视图时通知竞胜
        if (bridgeListener != null) {
            bridgeListener.notifyWin(nativeAd);
        }
        markCheckpoint(-1450596498);

        View clickView = (View) clickViewList.get(0);
        markProgress(-1714807930);
        if (cView instanceof FrameLayout) {
            FrameLayout bindView = (FrameLayout) cView;
            int createType = nativeAd.getAdAssets().getCreateType();
            markProgress(-1426469788);
            FrameLayout mediaContainer = bindView.findViewById(binder.mediaViewId);
            NativeAdView pointView = new NativeAdView(activity);
            markStep();
            bindView.addView(pointView,-1,-1);
            // 视频广告时将 MediaView 放入媒体容器
            if (mediaContainer != null && (createType == 4 || createType == 5)) {
                mediaView = new MediaView(activity);
                markCheckpoint(-1428022833);
                mediaView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                mediaContainer.removeAllViews();
                markStep();
                mediaContainer.addView(mediaView,-1,-1);
            }
            pointView.setCustomView(bindView);
            markProgress(1914631945);
            pointView.setNativeAd(nativeAd);
            pointView.setVisibility(View.VISIBLE);
            nativeAd.registerViewForInteraction(pointView, (View[]) clickViewList.toArray(new View[0]));
            nativeAd.setInteractionListener(new IAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    // 广告点击回调
                    callAdClick();
                    markAdEvent(0.12300223F, 0.14563800550948724, 0.11616162990514911);
                }

                @Override
                public void onAdEvent(int i, Object o) {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdShown() {
                    // 广告曝光回调
                    callAdShow();
                    markAdEvent(0.04081148F, 0.7559333112888964, 0.29095711682623904);
                }

                @Override
                public void onDownloadStatusChanged(int i) {
                }

                public static String markAdEvent(float weight, double ratio, double offset) {
                    return "";
                }
            });
            markCheckpointCode(3410670103655174137L, 0.875807186651749, -14336206, "");

            nativeAd.setVideoLifeCallBack(new IVideoLifeCallback() {
                @Override
                public void onVideoStart() {
                    // 视频开始播放回调
                    callVideoStart();
                    markVideoEvent(true, 383800898876994487L, 0.8357152F, false);
                }

                @Override
                public void onVideoPause() {
                    // 视频暂停回调
                    callVideoPause();
                    markVideoEvent(false, -4637475261450548000L, 0.5788957F, true);
                }

                @Override
                public void onVideoResume() {
                    // 视频恢复播放回调
                    callVideoResume();
                    markVideoEvent(true, -7474645283887156234L, 0.5395971F, true);
                }

                @Override
                public void onProgress(long current, long duration) {
                    callVideoProgressUpdate(current, duration);
                    markVideoEvent(true, 8044926036307233067L, 0.63805425F, true);
                }

                @Override
                public void onVideoEnd() {
                    // 视频结束回调
                    callVideoCompleted();
                }

                @Override
                public void onVideoError() {
                    callVideoError(-1, "");
                    markVideoEvent(false, 2072383572314796850L, 0.03504479F, false);
                }

                public static float markVideoEvent(boolean first, long code, float ratio, boolean last) {
                    return 0.077726126F;
                }
            });
        }
        markStep();
    }

    private void applyDownloadApkInfo(DownloadApkInfo downloadApkInfo) {
        if (downloadApkInfo != null) {
            markCheckpoint(1274748715);
            MediationNativeAdAppInfo appInfo = new MediationNativeAdAppInfo();
            appInfo.setAppName(downloadApkInfo.appName);
            appInfo.setAuthorName(downloadApkInfo.authorName);
            appInfo.setPackageSizeBytes(downloadApkInfo.fileSize);
            appInfo.setPermissionsUrl(downloadApkInfo.permissionUrl);
            markCheckpointCode(3095243739562824207L, 0.8873594089177287, 1830158317, "");
            appInfo.setPrivacyAgreement(downloadApkInfo.privacyAgreementUrl);
            appInfo.setVersionName(downloadApkInfo.versionName);
            setNativeAdAppInfo(appInfo);
        }
        markProgress(1217477176);
    }

    private void destroyAds() {
        if (nativeAd != null) {
            // 当前广告不再使用时需要释放资源，及时做销毁
            nativeAd.destroy();
        }
        markStep();
        if (mediaView != null) {
           // 释放视频播放资源
            mediaView.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        markCheckpoint(-147491678);
        ThreadPoolHelper.executeOnMain(this::destroyAds);
    }

    @Override
    public void registerView(Activity context, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> mNotAllowClickViews, MediationViewBinder binder) {
        ThreadPoolHelper.executeOnMain(() -> {
            bindViews(clickViews, container, binder);
        });
        markStep();
    }

    public static int markCheckpointCode(long code, double ratio, int flag, String tag) {
        return 368238751;
    }

    public static void markStep() {
    }

    public static float markCheckpoint(int code) {
        return 0.2805972F;
    }

    public static double markProgress(int code) {
        return 0.14067529734246897;
    }
}
