/*
 * Shows a full-screen extra red-packet popup that reads the first type-1 mission's progress from
 * the shared IndexViewModel, plays an entry animation, then loops a pulsing prompt on the open
 * button. initView runs setup in a fixed order: mission data, view binding, click wiring, the
 * progress display and close-button timer, the entry animation, and finally setting the shared
 * visible flag to true. Tapping open shows a coin loading dialog while RewardManager handles the
 * reward. Closing or pressing back either finishes at once or first loads one ad, depending on a
 * WindowSettings flag. Layout changes go through one ConstraintSet, and one main-thread Handler
 * carries the delayed steps that onDestroy cancels.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.activity.BaseActivity;
import app.api.ServiceManager;
import callbacks.ResultCallback;
import app.chicken.IndexViewModel;
import app.dialog3.AdRequest;
import app.reward2.RewardManager;
import app.reward2.WindowSettings;

import ad.tracking.AdCallbacks;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 额外红包弹窗 Activity
 */
public class ExtraRedPacketActivityDialog extends BaseActivity {

    // 控件
    private ImageView ivClose;//关闭按钮
    private ImageView ivOpen; // 开启按钮
    private ConstraintLayout clContent; // 内容容器
    private ProgressBar pb; // 进度条
    private TextView tvCurrentProgress; // 当前进度文字
    private ImageView ivFinger; // 手指提示图标
    private LottieAnimationView mLottieUnwrapEffect; // 光圈特效动画

    // 状态数据
    private int progress; // 当前任务进度百分比（最大 100）
    private int remainingCount; // 任务剩余数量
    private CoinLoadDialogFragment coinLoadingDialog;//金币获取loading
    private LoadingDialogFragment loadingDialog; // 加载中动画对话框

    private boolean isRequesting = false; // 奖励请求中标志位

    private AnimatorSet bounceAnimator; // 弹跳动画集合
    private boolean adRequested; // Ad 是否已请求标记

    /**
     * Cloned once from clContent in bindViews. Every later visibility or bias change is written
     * into this same set before applyTo, because applyTo pushes every stored constraint, including
     * visibility, and would undo a change made only on the view.
     */
    private ConstraintSet mset; // 内容容器的约束集

    /**
     * Created lazily in init and shared by the 3-second close-button reveal and the 800 ms
     * aperture start. playEntryAnimation relies on init having created it first.
     */
    private Handler reusedHandler;

    /**
     * 初始化界面内容
     */
    private void init() {
        // 确保 Handler 已创建
        if (reusedHandler == null) {
            reusedHandler = new Handler(Looper.getMainLooper());
        }
        // 延迟3秒后显示关闭按钮
        reusedHandler.postDelayed(this::revealContent, 3000);
        pb.setProgress(progress);
        tvCurrentProgress.setText(progress + "%");

        // 根据进度微调文字偏移位置
        float progressOffset = Math.max(0.0F, progress / 100.0F - 0.2F);
        mset.setHorizontalBias(tvCurrentProgress.getId(), progressOffset);
        mset.applyTo(clContent);
    }

    /**
     * 隐藏 Loading 对话框
     */
    private void hideLoading() {
        // The isAdded check makes this a no-op when the dialog was never shown or is already gone.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 绑定界面控件
     */
    private void bindViews() {
        ivClose = findViewById(R.id.iv_close);
        ivFinger = (ImageView) findViewById(R.id.iv_finger);
        // 绑定开启按钮
        ivOpen = findViewById(R.id.iv_open);

        // 绑定内容容器
        clContent = findViewById(R.id.cl_content);
        // 绑定进度条控件
        pb = findViewById(R.id.pb);

        // 绑定当前进度文字
        tvCurrentProgress = findViewById(R.id.tv_current_progress);

        // 绑定光圈特效动画
        mLottieUnwrapEffect = findViewById(R.id.lottie_aperture_bg);

        // 创建约束集并复制内容容器的约束
        mset = new ConstraintSet();
        // This must run after clContent is found, because init, startBounceAnimation and
        // revealContent all apply this set to it.
        mset.clone(clContent);
    }

    /**
     * 播放进入动画
     */
    private void playEntryAnimation() {
        // 设置翻转动画的相机距离
        clContent.setCameraDistance(clContent.getResources().getDisplayMetrics().density * 16000f);

        // Y 轴翻转
        ObjectAnimator flipAnim = ObjectAnimator.ofFloat(clContent, "rotationY", 180.0f, 0.0f);
        // The set's 1000 ms duration is applied to every child, so the flip runs from 500 to 1500
        // ms while the other animators run from 0 to 1000 ms. The set therefore ends, and the
        // bounce starts, at about 1500 ms.
        flipAnim.setStartDelay(500);
        // Y 轴移动
        ObjectAnimator slideAnim = ObjectAnimator.ofFloat(clContent, "translationY", ScreenUtils.getScreenHeight(), 0);

        // X / Y 缩放 - 创建放大效果
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(clContent, "scaleX", 0f, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(clContent, "scaleY", 0f, 0.2f, 0.2f, 0.2f, 0.4f, 0.8f, 1.0f);
        // 透明度变化 - 从0到1的淡入效果
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(clContent, "alpha", 0f, 1f);

        // 动画集合
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        set.playTogether(slideAnim, scaleX, scaleY, alphaAnim, flipAnim);
        set.setInterpolator(new LinearInterpolator());
        set.start();

        // 动画结束后启动弹跳动画
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 启动弹跳动画
                startBounceAnimation();
            }
        });

        // 延迟显示光圈特效动画
        reusedHandler.postDelayed(this::playApertureAnimation, 800);
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }

        //判断fragment是否已经添加，如果没有才允许再次弹出dialog fragment
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            // 显示 Fragment
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    /**
     * 关闭按钮处理
     * 1. 如果开关开启，则先展示关闭插屏广告
     * 2. 否则直接关闭页面
     */
    private void handleClose() {
        // When this flag is true, showAd ends the activity only once the ad listener reports it
        // has finished.
        if (WindowSettings.getInstance().isExtraRewardWindowClosed()) {
            showAd("chicken_extclose_interaction");//启动广告
        } else {
            // Visible is set back to false before each finish, matching the true set at the end of
            // initView.
            IndexViewModel.getInstance().visible.setValue(false);
            finish();
        }
    }

    private void bindClickListeners() {
        // 关闭按钮点击事件
        QfqFunctionUtil.setClickEvent(ivClose, () -> {
            onCloseClicked();
        });
        // 打开按钮点击事件
        QfqFunctionUtil.setClickEvent(ivOpen, () -> {
            requestCoinReward();
        });
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void startBounceAnimation() {
        // 显示手指提示
        mset.setVisibility(ivFinger.getId(), View.VISIBLE);
        mset.applyTo(clContent);

        // 缩放动画：按钮缩小再恢复
        ObjectAnimator animOpenX = ObjectAnimator.ofFloat(ivOpen, "scaleX", 1.0f, 0.8f);
        ObjectAnimator animOpenY = ObjectAnimator.ofFloat(ivOpen, "scaleY", 1.0f, 0.8f);
        animOpenX.setRepeatMode(ValueAnimator.REVERSE);
        animOpenY.setRepeatMode(ValueAnimator.REVERSE);
        // REVERSE mode with a 500 ms duration shrinks the button to 0.8 over 500 ms and grows it
        // back over the next 500 ms. This repeats until onDestroy cancels the set.
        animOpenX.setRepeatCount(ValueAnimator.INFINITE);
        animOpenY.setRepeatCount(ValueAnimator.INFINITE);

        // 手指上下滑动动画
        ObjectAnimator animFingerY = ObjectAnimator.ofFloat(ivFinger, "translationY", -SizeUtils.dp2px(10), 0);
        // 手指左右移动
        ObjectAnimator animFingerX = ObjectAnimator.ofFloat(ivFinger, "translationX", -SizeUtils.dp2px(10), 0);
        animFingerX.setRepeatMode(ValueAnimator.REVERSE);
        animFingerY.setRepeatMode(ValueAnimator.REVERSE);
        animFingerX.setRepeatCount(ValueAnimator.INFINITE);
        animFingerY.setRepeatCount(ValueAnimator.INFINITE);

        // 合成所有动画
        bounceAnimator = new AnimatorSet();
        bounceAnimator.playTogether(animOpenX, animOpenY, animFingerX, animFingerY);
        bounceAnimator.setDuration(500);
        bounceAnimator.start();
    }

    /**
     * 请求金币奖励
     */
    private void requestCoinReward() {
        if (coinLoadingDialog == null) {
            coinLoadingDialog = new CoinLoadDialogFragment();
        }
        //判断fragment是否已经添加，如果没有才允许再次弹出dialog fragment
        if(!getSupportFragmentManager().isDestroyed()&&!coinLoadingDialog.isAdded()){
            coinLoadingDialog.show(getSupportFragmentManager(), "coinLoading");
        }


        if (isRequesting) {
            return;
        }
        isRequesting = true;

        // 请求奖励，完成后关闭 loading
        RewardManager.getInstance().requestReward(ExtraRedPacketActivityDialog.this, new ResultCallback() {
            @Override
            public void onResult(boolean isJixu) {
                if (coinLoadingDialog != null) {
                    coinLoadingDialog.dismiss();
                }
                isRequesting = false;
            }
        });
    }

    /**
     * 显示关闭按钮
     */
    private void revealContent() {
        mset.setVisibility(ivClose.getId(), View.VISIBLE);
        mset.applyTo(clContent);
    }

    /**
     * 关闭按钮事件
     */
    private void onCloseClicked() {
        handleClose();
    }


    /**
     * 显示广告视图
     */
    private void showAd(String ack) {
        if (StringUtils.isEmpty(ack)) {
            IndexViewModel.getInstance().visible.setValue(false);
            finish();
            return;
        }
        // This is one-shot: once an ad is requested, further close taps or back presses do
        // nothing, and the activity ends from onFinish.
        if (adRequested) {
            return;     // ✅ 只允许调用一次，其他调用直接返回
        }
        adRequested = true;  // ✅ 标记为已请求

        // 显示 Loading
        showLoading();
        // 显示广告弹窗
        AdRequest request = new AdRequest(this, ack);
        ServiceManager.getAdService().loadAd(request, new AdCallbacks.AdListener2() {
            @Override
            public void onFinish(boolean completed) {
                hideLoading();
                IndexViewModel.getInstance().visible.setValue(false);
                finish();
            }
        });
    }

    /**
     * 播放光圈特效动画（Lottie特效）
     */
    private void playApertureAnimation() {
        mLottieUnwrapEffect.setVisibility(View.VISIBLE);
        // The isAnimating check keeps a running effect from restarting from its first frame.
        if (!mLottieUnwrapEffect.isAnimating()) {
            mLottieUnwrapEffect.playAnimation();
        }
    }

    /**
     * 从 ViewModel 中获取首页数据
     */
    private void loadIndexData() {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        // When there is no data, progress and remainingCount keep their default 0, and init shows
        // 0%.
        if (indexData == null || indexData.getIndexMissionDataList() == null
                || indexData.getIndexMissionDataList().isEmpty()) {
            return;
        }

        // 遍历任务列表，找到类型为 1 的任务
        for (IndexMissionData missionData : indexData.getIndexMissionDataList()) {
            // The break means only the first type-1 mission in the list is used.
            if (missionData.getType() == 1) {
                // 计算进度并限制最大为 100
                progress = (int) (missionData.getCurrentProgress() / missionData.getTotalProgress() * 100.0F);
                // Only the top is clamped, so a computed 120 becomes 100.
                progress = Math.min(progress, 100);
                remainingCount = missionData.getRemain(); // 获取剩余数量
                break;
            }
        }
    }

    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    public void onBackPressed() {
        handleClose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_extra_red_packet;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除尚未执行的延迟任务
        if (reusedHandler != null) {
            // A null token removes every pending runnable, so revealContent and
            // playApertureAnimation cannot touch views after destruction.
            reusedHandler.removeCallbacksAndMessages(null);
        }
        if (bounceAnimator != null) {
            bounceAnimator.cancel();
            bounceAnimator = null;
        }
    }

    @Override
    public void initView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The order matters. progress must be loaded before init displays it, views must be bound
        // before init uses pb and mset, and init must create the Handler before playEntryAnimation
        // posts to it.
        loadIndexData();       // 加载任务数据
        bindViews();           // 绑定控件
        bindClickListeners();  // 绑定点击事件
        init();                // 初始化界面
        playEntryAnimation();  // 播放进入动画
        // This is set only after setup, and back to false on each finishing path.
        IndexViewModel.getInstance().visible.setValue(true);
    }

}
