/*
 * Shows a newcomer remittance progress page while a rewarded video plays, then submits the video
 * result and closes. initView binds the views, fills three progress rows and requests the video
 * straight away. onResume starts a CountDownTimer whose ticks move a status marker down the rows,
 * and onPause cancels it; the time left is kept in durationMillis so the next resume continues
 * from there. When the video completes, its token and counts are reported and submitted, and every
 * outcome ends in loadRemitInfo, which refreshes settings, signals SessionManager and finishes the
 * activity.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.new_comer.NewComerResultBean;
import cn.evrizo.raise_chicken_lib.bean.new_comer.RemitProcessBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.adapter.RemitProcessAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.activity.BaseActivity;

import app.ads.AdLoader;

import app.common.IdCardUtil;

import app.ads.manager.AdManager2;

import app.ads6.ScanFeatureManager;

import app.model.CheckinInfo;

import app.usercenter.task.CheckInActivity;

import app.checkin2.SessionManager;

import app.ads7.VideoUtils;
import app.ads7.AdConfig2;
import app.ads7.VideoShowListener;

import app.setting.HomeState;

import app.chicken.IndexViewModel;

import quaranex.AwardCallback;
import quaranex.QuaraNexApi;

import debug.DebugController;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;

public class RemitActivity extends BaseActivity {

    private TextView titleText;
    private TextView accountText;
    private TextView accountContentText;
    private NestedScrollView scrollView;
    private TextView unitText;
    private TextView moneyText;
    private RecyclerView processRecycler;
    private RemitProcessAdapter adapter;

    /**
     * Rows of the progress list, handed to the adapter; the timer changes their status in place
     * and then notifies the adapter by position.
     */
    private List<RemitProcessBean> processList;
    /**
     * Remaining countdown time, 6000 ms at first; onTick overwrites it with the time left so a
     * restart after onPause resumes from there, and onFinish sets it to 0 so onResume stops
     * restarting the timer.
     */
    private long durationMillis = 60 * 100;
    private CountDownTimer countDownTimer;
    //当前进度
    private int currentIndex = 0;
    /**
     * Raised just before each start so the tick CountDownTimer fires right after starting is
     * skipped; a pause and resume therefore does not advance a row by restarting alone.
     */
    private boolean timerRunning = false;
    private ValueAnimator animator;

    /**
     * Must run after initViews, since it writes into moneyText and gives the list to adapter. The
     * "money" extra is shown as given when non-empty, otherwise the layout text stays. Each call
     * appends three rows: the first with status 1, which the timer uses for in progress, the
     * others with 0.
     */
    private void init() {
        if (getIntent() != null) {
            String money = getIntent().getStringExtra("money");
            if (!StringUtils.isEmpty(money)) {
                moneyText.setText(money);
            }
        }

        if (processList == null) {
            processList = new ArrayList<>();
        }
        processList.add(new RemitProcessBean(1, Base64Utils.decodeStr("5omT5qy+55Sz6K+35bey5o+Q5Lqk"), 1));
        processList.add(new RemitProcessBean(2, Base64Utils.decodeStr("55Sz6K+35oiQ5Yqf77yM5omT5qy+5aSE55CG5Lit"), 0));
        processList.add(new RemitProcessBean(3, Base64Utils.decodeStr("6KeG6aKR6L+H5ZCO5Y2z5Y+v5Yiw6LSm"), 0));
        if (adapter != null) {
            adapter.setItems(processList);
        }
        //请求激励视频
        requestRewardVideo();
    }

    private void startTimer() {
        // Ticks every 2000 ms over durationMillis; on a fresh 6000 ms run the first tick is
        // skipped, later ticks advance the marker, and onFinish closes the last row.
        countDownTimer = new CountDownTimer(durationMillis, 80 * 25) {
            @Override
            public void onTick(long millisUntilFinished) {
                durationMillis = millisUntilFinished;
                //启动后的第一次回调不推进进度
                if (timerRunning) {
                    timerRunning = false;
                    return;
                }

                // Each tick marks row currentIndex done (status 2) and the next row in progress;
                // from index 0, one tick leaves row 0 done, row 1 in progress and currentIndex at
                // 1. The bounds checks let currentIndex run past the end without throwing, after
                // which ticks change nothing.
                try {
                    if (currentIndex >= 0 && currentIndex < processList.size()) {
                        //把当前进度标记为完成
                        processList.get(currentIndex).setStatus(2);
                        if (adapter != null) {
                            adapter.notifyItemChanged(currentIndex, "更新进度");
                        }
                    }
                    //当前下标+1
                    currentIndex++;
                    if (currentIndex >= 0 && currentIndex < processList.size()) {
                        //把下一个设置为进行中状态
                        processList.get(currentIndex).setStatus(1);
                        if (adapter != null) {
                            adapter.notifyItemChanged(currentIndex, "更新进度");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Stops the animator if one is running, so it cannot keep going after the
                // countdown ends.
                if (animator != null && animator.isRunning()) {
                    animator.pause();
                    animator.cancel();
                    animator = null;
                }
                durationMillis = 0L;
                try {
                    // The last row is forced to done with new content whatever the ticks reached,
                    // so the list always ends with its final step completed; earlier rows keep the
                    // status the ticks left. On an empty list get(-1) throws and is caught.
                    int next = processList.size() - 1;
                    RemitProcessBean remitProcessBean = processList.get(next);
                    remitProcessBean.setContent("视频过后即可到账");
                    remitProcessBean.setStatus(2);
                    if (adapter != null) {
                        adapter.notifyItemChanged(next, "更新进度");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        try {
            // Set before start so the immediate first tick sees it; if start throws, the flag is
            // cleared again.
            timerRunning = true;
            countDownTimer.start();
        } catch (Exception e) {
            timerRunning = false;
            e.printStackTrace();
        }
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the reference lets the next startTimer build a fresh timer from the saved
            // durationMillis.
            countDownTimer = null;
        }
    }

    /**
     * Binds views and sets the account, title and unit text from string resources passed through
     * Base64Utils. The list uses a vertical LinearLayoutManager with a 20 dp MLinearDecoration
     * between rows.
     */
    private void initViews() {
        titleText = findViewById(R.id.tv_remit_title);
        accountText = findViewById(R.id.tv_account);
        accountContentText = findViewById(R.id.tv_account_content);
        accountContentText.setText(Base64Utils.decodeStr(getString(R.string.loose_change)));
        accountText.setText(Base64Utils.decodeStr(getString(R.string.entry_account)));

        scrollView = findViewById(R.id.scroll_view);
        moneyText = findViewById(R.id.tv_money);
        processRecycler = findViewById(R.id.rv_process);
        processRecycler.setLayoutManager(new LinearLayoutManager(this));
        processRecycler.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(20), DividerItemDecoration.VERTICAL, false));
        adapter = new RemitProcessAdapter(this);
        processRecycler.setAdapter(adapter);

        titleText.setText(Base64Utils.decodeStr(getString(R.string.remitting)));
        unitText = findViewById(R.id.tv_unit);
        unitText.setText(Base64Utils.decodeStr(getString(R.string.yuan)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remit;
    }

    @Override
    public void initView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Views first, because init writes into moneyText and adapter.
        initViews();
        init();
    }

    @Override
    public int getStatusBarColor() {

        return Color.BLACK;
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    /**
     * The back key is consumed and onBackPressed does nothing, so the user cannot leave; within
     * this class only loadRemitInfo calls finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here while durationMillis holds the time left lets onResume continue the same
        // countdown.
        cancelTimer();
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始进度条
        if (durationMillis > 0L) {
            startTimer();
        }

        if (animator != null) {
            animator.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            if (animator.isRunning()) {
                animator.pause();
                animator.cancel();
            }
            animator = null;
        }
    }

    /**
     * 提交激励视频result结果
     */
    private void submitReward(String orderId, int showCount, int position, String token) {
        // Sends the video token as order id with the show count, ad position and encrypted play
        // key; every branch ends in loadRemitInfo, directly or when the result dialog is
        // dismissed.
        QuaraNexApi.getInstance().completeNewComerTask(orderId, showCount, position, token,
                new AwardCallback<NewComerResultBean>() {
                    @Override
                    public void onSuccess(NewComerResultBean response) {
                        // The enabled flag is raised on any success, even when the response body
                        // is null.
                        IndexViewModel.getInstance().enabled.setValue(true);
                        if (response != null) {
                            scrollView.setVisibility(View.GONE);
                            //弹出提示信息
                            NewComerResultDialogFragment fragment = new NewComerResultDialogFragment();
                            fragment.setDismissCallback(() -> {
                                Log.e("TAG", "奖励关闭");
                                loadRemitInfo();
                            });
                            // The dialog shows only while the fragment manager is alive; the
                            // amount is formatted with two decimals and Locale.ENGLISH, so 1.5
                            // becomes "1.50" with a dot separator.
                            if (!getSupportFragmentManager().isDestroyed() && !fragment.isAdded()) {
                                fragment.showResult(getSupportFragmentManager(), "newcomerAwardResult", String.format(Locale.ENGLISH, "%.2f",
                                        response.getNpMoney()));
                            }
                        } else {
                            loadRemitInfo();
                        }
                    }

                    @Override
                    public void error(int code, String message) {
                        if (!StringUtils.isEmpty(message)) {
                            ToastUtils.showShort(message);
                        }
                        loadRemitInfo();
                    }
                });
    }

    private void requestRewardVideo() {
        // A missing settings model counts as not full-screen, which picks "np_reward" and position
        // 4; full-screen picks "np_fullscreen", vertical orientation and position 5.
        boolean isFullScreenVideo = HomeState.getHomeSettingModel() != null && HomeState.getHomeSettingModel().isShowFullScreenVideo();

        //请求激励视频
        AdConfig2 config = new AdConfig2();
        AdConfig2 adConfig = config.setAppName(isFullScreenVideo ? "np_fullscreen" : "np_reward")
                .setVerticalOrientation(isFullScreenVideo)
                .setInterstitial(false);

        AdManager2.showVideoAdByConfig(this, adConfig, new VideoShowListener() {
            // Captured in onVideoShow and read in onResponse; if onVideoShow never ran it stays
            // null and playKey is sent as null.
            private String playToken;

            @Override
            public void onVideoShow(String playToken) {
                this.playToken = playToken;
                //预加载resultAd
                AdLoader.loadAdDefault(RemitActivity.this, "np_award_feed");
            }

            @Override
            public void onVideoSkip() {
                // Registers this same listener instance again, so the playToken it already holds
                // is kept for a later onResponse.
                VideoUtils.registerVideoListener(this);
            }

            @Override
            public void onResponse(boolean isComplete, String token) {
                if (isComplete) {
                    //播放完成
                    int position = isFullScreenVideo ? 5 : 4;
                    // The position chosen here is the same one used for the show count, the eCPM
                    // report and the reward submission.
                    int showCount = ScanFeatureManager.getAdCount(position);
                    String playKey = null;
                    if (playToken != null) {
                        playKey = QfqAESUtil.encrypt(playToken);
                    }
                    //上报视频显示次数参数
                    IdCardUtil.reportEcpm(token, showCount, position, playKey);
                    //提交到服务器,领取奖励
                    submitReward(token, showCount, position, playKey);
                } else {
                    // An incomplete video still goes through loadRemitInfo, so the page closes
                    // instead of waiting on the back key.
                    ToastUtils.showShort("加载失败,请稍后重试");
                    loadRemitInfo();
                }

                // Runs after either branch, passing the raw playToken rather than the encrypted
                // key.
                if ("npVideo".equals(DebugController.getMode())) {
                    QuaraNexApi.getInstance().setMemberFlag(token, playToken);
                }
            }
        });
    }

    /**
     * Both callbacks end the same way, setting stateLive to true and finishing, so the activity
     * closes whether or not the settings request succeeds.
     */
    private void loadRemitInfo() {
        //加载新手转账页面信息
        QuaraNexApi.getInstance().getNewComerSetting(new AwardCallback<HomeState>() {
            @Override
            public void onSuccess(HomeState response) {
                if (response != null && response.getNpsetting() != null) {
                    HomeState.setHomeSettingModel(response.getNpsetting());
                    //开启自动弹窗,同时可以签到
                    CheckinInfo homeSettingModel = response.getNpsetting();
                    // Check-in opens only when all four conditions hold; auto window on, check-in
                    // open, countdown 0 and 1 remaining opens it with request code 20001, while
                    // remaining 0 does not.
                    if (homeSettingModel.isAutoEjectWindow() && homeSettingModel.isCheckinIsOpen()
                            && homeSettingModel.getCheckinCountdown() == 0 && homeSettingModel.getCheckinRemain() > 0) {
                        CheckInActivity.start(RemitActivity.this, 20001);
                    }
                }
                SessionManager.getInstance().stateLive.setValue(true);
                // Guards against calling finish a second time while the activity is already
                // closing.
                if (!RemitActivity.this.isFinishing()) {
                    finish();
                }
            }

            @Override
            public void error(int code, String message) {
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
                SessionManager.getInstance().stateLive.setValue(true);
                if (!RemitActivity.this.isFinishing()) {
                    finish();
                }
            }
        });
    }
}
