/*
 * Requests a reward ad at a fixed position and, when it loads, reports its ecpm and then reports
 * the award through QuaraNexApi. The flow runs from the requestAd response to reportEcpm, then
 * showRewardAd and reportAdAward, then the FinishListener, and ends at the caller's
 * ResultCallback. When the award carries feed data, the shared IndexViewModel is updated and the
 * current activity is replaced by the extra-reward dialog. The video url is captured by
 * onVideoShow on the same listener object and is encrypted before it is reported.
 */
package app.reward2;

import android.app.Activity;
import android.content.Intent;

import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRPAccountActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import ad.tracking.AdCallbacks;

import app.ads6.ScanFeatureManager;

import app.api.ServiceManager;

import app.chicken.IndexViewModel;

import app.common.IdCardUtil;

import app.dialog3.AdRequest;

import callbacks.FinishListener;
import callbacks.ResultCallback;

import quaranex.AwardCallback;
import quaranex.QuaraNexApi;

import vch.qqf.common.utils.QfqAESUtil;

public class RewardManager {

    public static class InstanceHolder {
        private static RewardManager instance = new RewardManager();

        private InstanceHolder() {}

        public static RewardManager getInstance() {
            return instance;
        }
    }

    /**
     * 唯一实例
     */
    public static RewardManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private RewardManager() {}

    /**
     * 额外R奖励
     */
    public void requestReward(Activity activity, ResultCallback callback) {
        // If the ad service is absent nothing is requested and the callback is never invoked.
        if (ServiceManager.getAdService() != null) {
            AdRequest adRequest = new AdRequest(activity);
            //培育鸡 额外R奖励广告位
            adRequest.setPosition("chicken_ext_reward");
            ServiceManager.getAdService().requestAd(adRequest, new AdCallbacks.AdRewardListener() {

                // Filled by onVideoShow; if that has not run before onResponse, the reports below
                // carry a null url.
                public String videoUrl;

                @Override
                public void onResponse(boolean success, String adId) {
                    if (success) {
                        // The value from getAdCount(4) is used as the ecpm, and the same type 4 is
                        // passed to both the ecpm report and the award report.
                        int ecpm = ScanFeatureManager.getAdCount(4);
                        String finalVideoUrl = null;
                        if (videoUrl != null) {
                            finalVideoUrl = QfqAESUtil.encrypt(videoUrl);
                        }
                        IdCardUtil.reportEcpm(adId, ecpm, 4, finalVideoUrl);

                        // The ad id is passed on as the scene argument of showRewardAd.
                        showRewardAd(activity,  adId, ecpm, 4, finalVideoUrl, new FinishListener() {
                            @Override
                            public void onFinish(boolean isProgress) {
                                if (callback != null) {
                                    callback.onResult(isProgress);
                                }
                            }
                        });
                    } else {
                        // On a failed load the user sees a toast and the callback receives false.
                        ToastUtils.showShort("加载失败，请稍后重试");
                        if (callback != null) {
                            callback.onResult(success);
                        }
                    }
                }

                @Override
                public void onVideoShow(String _videoUrl) {
                    videoUrl = _videoUrl;
                }
            });
        }
    }

    /**
     * 领取商业激励广告
     */
    private void showRewardAd(Activity activity, String scene, int ecpm, int type, String videoUrl, FinishListener listener) {
        QuaraNexApi.getInstance().reportAdAward(scene, ecpm, type, videoUrl, 1, new AwardCallback<AdAwardBean>() {
            @Override
            public void onSuccess(AdAwardBean adAwardBean) {

                // The listener gets true before the view model updates and navigation, so the
                // caller's callback runs before the activity finishes.
                if (listener != null) {
                    listener.onFinish(true);
                }

                /**
                 * 消耗一个观看广告任务
                 */
                IndexViewModel.getInstance().consumeMission(1);
                // 跳转奖励页面
                if (adAwardBean != null && adAwardBean.getFeed() != null) {
                    // Both weight values are stored before completed becomes true, so anything
                    // reacting to completed reads the new values; the dialog is opened and then
                    // this activity is finished.
                    IndexViewModel.getInstance().setAddWeight(adAwardBean.getFeed().getAddWeight());

                    Intent intent = new Intent(activity, ExtraRPAccountActivityDialog.class);
                    intent.putExtra("missionType", 1);
                    IndexViewModel.getInstance().setWeight(adAwardBean.getFeed().getWeight());
                    IndexViewModel.getInstance().completed.setValue(true);
                    activity.startActivity(intent);
                    activity.finish();
                }

            }

            @Override
            public void error(int code, String msg) {
                // A server message is shown only when it is non-empty, and the listener then gets
                // false.
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }

                if (listener != null) {
                    listener.onFinish(false);
                }

            }
        });
    }
}
