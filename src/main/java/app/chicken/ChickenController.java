/*
 * Drives the chicken-raising home screen: it loads chick and mission data from QuaraNexApi, builds
 * an IndexData mission list for the AdGate view, and pushes counts, weight text and item refreshes
 * back to that view. Feed is claimed in one of two ways. applyMissionBean totals the claimable
 * feed and then either opens the get-feed dialog or plays a reward video, whose order number
 * getFeedReward exchanges for feed. When the feed tip closes, drameTro feeds the chick and
 * animates its new weight. Two CountDownTimers run alongside: one lowers mission freeze seconds
 * each second, the other is a resumable five-minute countdown that ends by offering an extra red
 * packet. observeData must be called with a lifecycle owner so that IndexViewModel and
 * SessionManager signals reach these methods.
 */
package app.chicken;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetRPMissionTipActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.FeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.GetFeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.IndexDataBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedLoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedTipDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.tencent.mmkv.MMKV;

import app.model.AccountInfo;
import app.model.ApiResponse;
import app.model.CheckinInfo;
import app.usercenter.task.CheckInActivity;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import ad.tracking.AdCallbacks;
import ad.tracking.EventDispatcher;

import app.common.IdCardUtil;

import app.ads6.ScanFeatureManager;

import app.checkin2.SessionManager;

import app.dialog3.AdRequest;

import app.setting.HomeState;

import app.api.ServiceManager;

import quaranex.AwardCallback;
import quaranex.QuaraNexApi;

import app.reward2.EventConfig;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;

/**
 * The flags dataLoaded, newComerChecked, redPacketChecked and answerAwardChecked are only ever set
 * to true here, so the first-load and first-tap behaviour happens once per controller.
 */
public class ChickenController {

    private static final String TAG = "\u159e";
    /**
     * 300,000 ms is five minutes; the coin countdown starts from this value and goes back to it
     * after each run that completes.
     */
    private static final long defaultCountdown = 300_000L;

    private AdGate view;
    /**
     * The activity is held weakly, and every use checks get() again, so a finished activity only
     * makes the dialog and intent calls do nothing.
     */
    private WeakReference<FragmentActivity> activityRef;

    /**
     * Last coin count taken from SessionManager; because it starts at 0, the first non-zero
     * account coin counts as a change.
     */
    private int coin;
    /**
     * Claimable feed total, rebuilt by applyMissionBean and lowered by the feedLive observer; it
     * can drop below zero, e.g. 1 minus a reduction of 3 gives -2.
     */
    private int feedCount;
    /**
     * Set by the first successful loadIndexData; refreshMissionState and the enabled observer do
     * nothing until then.
     */
    public boolean dataLoaded;
    /**
     * Set after the first new-comer settings response, on success or error; from then on
     * refreshMissionState takes the feed-tap path instead.
     */
    public boolean newComerChecked;
    /**
     * First no-feed tap only: lets handleFeedTap try the extra red packet once before falling back
     * to handleRepeatTap.
     */
    private boolean redPacketChecked;
    /**
     * First repeat tap only: checks the answer award once; later repeat taps start the coin
     * countdown instead.
     */
    private boolean answerAwardChecked;
    /**
     * True while coinCountdown runs, which makes startCoinCountdown return at once.
     */
    private boolean countingDown;
    /**
     * Set when the coin countdown finishes and cleared by the work it posts, so a
     * startCoinCountdown reached through showRedPacketIfAvailable in between returns early instead
     * of starting a new run.
     */
    private boolean blocked;
    /**
     * Stops the mission timer from posting a second answer-award check before the first posted one
     * has run.
     */
    private boolean awardPending;

    /**
     * Remaining coin-countdown time, saved on every tick so that a cancel and a later start resume
     * where the countdown stopped.
     */
    private long countdownMillis = defaultCountdown;

    private CountDownTimer coinCountdown;
    private CountDownTimer missionTimer;
    private ValueAnimator weightAnimator;
    /**
     * Remaining millis at the previous mission-timer tick; -1 means no tick yet, so the first tick
     * counts as one second.
     */
    private long lastTickMillis;

    private LoadingDialogFragment loadingDialog;
    private FeedTipDialogFragment feedTipDialog;
    private FeedLoadingDialogFragment feedLoadingDialog;

    /**
     * Weight currently shown, kept between animations so each new animation starts from the last
     * displayed value rather than from zero.
     */
    private float displayWeight;

    /**
     * The view receives every display update; the activity is used only for intents, resources and
     * fragment dialogs.
     */
    public ChickenController(AdGate view, FragmentActivity activity) {
        this.view = view;
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Fetches chick data and builds the mission list: server-derived entries first, then three
     * fixed red-packet entries put in front, before starting the freeze timer and the withdraw
     * text.
     */
    public void loadIndexData() {
        QuaraNexApi.getInstance().getIndexData(new AwardCallback<IndexDataBean>() {
            @Override
            public void onSuccess(IndexDataBean data) {
                // Dismisses the loading dialog that showLoading may have opened; the error path
                // dismisses it too.
                hideLoading();

                IndexData indexData = new IndexData();
                if (data != null && data.getChick() != null) {
                    bindChickData(indexData, data.getChick());

                    List<IndexMissionData> missions = new ArrayList<>();
                    boolean hasWithdraw = false;

                    // A coin-based withdraw entry is added only when minidraw has remain > 0; its
                    // progress is the SessionManager balance against the minidraw coin, while its
                    // remain comes from the outer addtiondraw bean.
                    if (data.getChick().getAddtiondraw() != null) {
                        IndexDataBean.ChickBean.AddtiondrawBean ad = data.getChick().getAddtiondraw();
                        if (ad.getMinidraw() != null && ad.getMinidraw().getRemain() > 0) {
                            IndexMissionData item = new IndexMissionData();
                            item.setType(1);
                            item.setIconRes(R.drawable.withdraw_mission_icon);
                            item.setRemain(ad.getRemain());
                            item.setCurrentProgress(SessionManager.getInstance().getBalance());
                            item.setTotalProgress(ad.getMinidraw().getCoin());
                            missions.add(item);
                            hasWithdraw = true;
                        }
                    }

                    // This weight-based entry is added only when no coin-based one was. Its
                    // chickData flag lets drameTro update its progress with the new weight.
                    if (!hasWithdraw && data.getChick().isIsaward()) {
                        IndexMissionData item = new IndexMissionData();
                        item.setType(1);
                        item.setIconRes(R.drawable.withdraw_mission_icon);
                        IndexDataBean.ChickBean.AddtiondrawBean ad = data.getChick().getAddtiondraw();
                        item.setRemain(ad != null ? ad.getRemain() : 0);
                        item.setCurrentProgress((float) data.getChick().getWeight());
                        item.setTotalProgress(data.getChick().getAwardweight());
                        item.setChickData(true);
                        missions.add(item);
                    }

                    // The answer entry (type 2) carries freeze seconds, which startMissionTimer
                    // counts down until checkAnswerAward can open the answer award.
                    if (data.getChick().getAnswer() != null) {
                        IndexDataBean.ChickBean.AnswerBean ans = data.getChick().getAnswer();
                        IndexMissionData item = new IndexMissionData();
                        item.setType(2);
                        item.setIconRes(R.drawable.answer_mission_icon);
                        item.setFreezeseconds(ans.getFreezeseconds());
                        item.setRemain(ans.getRemain());
                        missions.add(item);
                    }

                    // An empty server list leaves the field unset, so the null check below puts in
                    // an empty list that the fixed entries can be added to.
                    if (missions.size() > 0) {
                        indexData.setIndexMissionDataList(missions);
                    }
                }

                if (indexData.getIndexMissionDataList() == null) {
                    indexData.setIndexMissionDataList(new ArrayList<>());
                }

                List<IndexMissionData> displayList = indexData.getIndexMissionDataList();
                // Each insert goes to index 0, so the final order is types 3, 4, 5 and then the
                // server missions; a withdraw entry therefore sits at index 3 and the answer entry
                // after it, and refreshItem positions count these three fixed rows.
                displayList.add(0, new IndexMissionData(5, R.drawable.alipay_red_packet_group_icon));
                displayList.add(0, new IndexMissionData(4, R.drawable.fight_speed_red_packet_group_icon));
                displayList.add(0, new IndexMissionData(3, R.drawable.newcomer_red_packet_group_icon));

                // startFreezeTimer and refreshWithdrawView read the data through IndexViewModel,
                // not through the local indexData built here.
                dataLoaded = true;
                view.setIndexData(indexData);
                startFreezeTimer();
                refreshWithdrawView();
            }

            @Override
            public void error(int code, String msg) {
                // On failure dataLoaded stays false, so refreshMissionState and the enabled
                // observer remain inactive until a later load succeeds.
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                hideLoading();
            }
        });
    }

    /**
     * autoShow is passed on to applyMissionBean; when it is false, only the feed count is updated
     * and no dialog or ad is shown.
     */
    public void loadMission(boolean autoShow) {
        QuaraNexApi.getInstance().getMission(new AwardCallback<MissionBean>() {
            @Override
            public void onSuccess(MissionBean data) {
                if (data != null) {
                    applyMissionBean(data, autoShow);
                }
                hideLoading();
            }

            @Override
            public void error(int code, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                hideLoading();
            }
        });
    }

    private void applyMissionBean(MissionBean mission, boolean showDialog) {
        // feedCount is rebuilt from zero on every mission load; state 3 means nothing claimable
        // was found, state 1 means a check-in or type-4 feed is pending.
        feedCount = 0;
        // 2: the feed is claimed through a reward video, otherwise the get-feed dialog is shown
        int signinState = 3;

        // Check-in days are 1-based: day 3 reads list index 2, and a day outside the list is
        // ignored. An unchecked day sets state 1 and adds its feed.
        if (mission.getCheckin() != null) {
            int dayIndex = mission.getCheckin().getDay() - 1;
            if (mission.getCheckin().getList() != null && dayIndex >= 0 && dayIndex < mission.getCheckin().getList().size()) {
                MissionBean.CheckinBean.ListBean checkinItem = mission.getCheckin().getList().get(dayIndex);
                if (!checkinItem.isIscheckin()) {
                    signinState = 1;
                    feedCount += checkinItem.getFeed();
                }
            }
        }

        if (mission.getDaymissionlist() != null) {
            for (MissionBean.DaymissionlistBean item : mission.getDaymissionlist()) {
                // && binds tighter than ||, so an item is skipped when its type is not 1, 3, 4, 5
                // or 6, or whenever its status is 3, whatever its type.
                if (item.getType() != 3
                        && item.getType() != 4
                        && item.getType() != 1
                        && item.getType() != 5
                        && item.getType() != 6
                        || item.getStatus() == 3) {
                    continue;
                }

                // Type 5 adds its award count only with status 2 and never looks at freeze
                // seconds.
                if (item.getType() == 5) {
                    if (item.getStatus() == 2 && item.getData() != null) {
                        feedCount += item.getData().getAwardcount();
                    }
                    continue;
                }

                // The other types count only once unfrozen: type 3 adds 1 and sets state 2 unless
                // state 1 is already set, type 4 forces state 1, type 6 adds its award count, and
                // type 1 adds nothing. For example, a ready type 3 followed by a ready type 4 ends
                // in state 1 with 2 feed.
                if (item.getFreezeseconds() <= 0) {
                    if (item.getType() == 3) {
                        feedCount += 1;
                        if (signinState != 1) {
                            signinState = 2;
                        }
                    } else if (item.getType() == 4) {
                        signinState = 1;
                        feedCount += 1;
                    } else if (item.getType() == 6 && item.getData() != null) {
                        feedCount += item.getData().getAwardcount();
                    }
                }
            }
        }

        // The view gets the total even when no dialog follows.
        view.setFeedCount(feedCount);

        if (!showDialog) {
            return;
        }

        // Both state 1 and state 3, where nothing is claimable, open the get-feed dialog.
        if (signinState != 2) {
            showGetFeedDialog();
            return;
        }

        // This loader stays up until showRewardAd fails or getFeedReward answers.
        showFeedLoading();

        // The MMKV flag defaults to true. On that first run, a non-empty EventConfig event name is
        // used with its full-screen setting and sendFlag true, and a successful ad then clears the
        // flag. Otherwise the fixed non-full-screen ad code is requested.
        boolean isFirstLoad = MMKV.defaultMMKV().decodeBool("FIRST_LOAD_MISSION_TYPE_3_AD", true);
        if (isFirstLoad) {
            String eventName = EventConfig.getInstance().getEventName();
            boolean isFullScreen = EventConfig.getInstance().fullScreen;
            if (!StringUtils.isEmpty(EventConfig.getInstance().getEventName())) {
                showRewardAd(eventName, isFullScreen, true);
                return;
            }
        }

        showRewardAd("chicken_getfoddernow_reward", false, false);
    }

    /**
     * Decides whether to open the new-comer screen or the check-in screen, and otherwise sets
     * IndexViewModel.refreshing, which brings control back to refreshMissionState.
     */
    public void checkNewComer() {
        QuaraNexApi.getInstance().getNewComerSetting(new AwardCallback<HomeState>() {
            @Override
            public void onSuccess(HomeState setting) {
                newComerChecked = true;

                // Missing settings skip both screens and go straight to the refresh.
                if (setting == null || setting.getNpsetting() == null) {
                    IndexViewModel.getInstance().refreshing.setValue(true);
                    return;
                }

                HomeState.setHomeSettingModel(setting.getNpsetting());

                boolean newComerOpen = false;
                // A first status of 1 opens NewComerActivity with the chick money, but it only
                // counts as open when the activity is still alive.
                if (setting.getNpsetting().getFirstStatus() == 1) {
                    double chickMoney = setting.getChickNpMoney();
                    if (activityRef != null && activityRef.get() != null) {
                        Intent intent = new Intent(activityRef.get(), NewComerActivity.class);
                        intent.putExtra("chick_np_money", chickMoney);
                        activityRef.get().startActivity(intent);
                        newComerOpen = true;
                    }
                }

                CheckinInfo checkinInfo = setting.getNpsetting();
                // The check-in screen opens by itself only when all four check-in conditions hold
                // and the new-comer screen was not opened; this path returns without setting
                // refreshing.
                if (checkinInfo.isAutoEjectWindow()
                        && checkinInfo.isCheckinIsOpen()
                        && checkinInfo.getCheckinCountdown() == 0
                        && checkinInfo.getCheckinRemain() > 0
                        && !newComerOpen) {
                    if (activityRef != null && activityRef.get() != null) {
                        CheckInActivity.start(activityRef.get(), 20001);
                    }
                    return;
                }

                // Setting refreshing makes the observer call refreshMissionState, which now goes
                // to onFeedTapped because newComerChecked is true.
                if (!newComerOpen) {
                    IndexViewModel.getInstance().refreshing.setValue(true);
                }
            }

            @Override
            public void error(int code, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                // Errors still mark the check as done and refresh, so the screen flow goes on
                // without the settings.
                newComerChecked = true;
                IndexViewModel.getInstance().refreshing.setValue(true);
            }
        });
    }

    /**
     * Returns true only when getRemain(1) is positive and the extra red-packet dialog was
     * requested; otherwise it runs handleRepeatTap and then returns false.
     */
    public boolean showRedPacketIfAvailable() {
        IndexViewModel vm = IndexViewModel.getInstance();
        if (vm.getRemain(1) > 0) {
            showExtraRedPacket();
            return true;
        }
        handleRepeatTap();
        return false;
    }

    /**
     * Cancels any running animation and animates from displayWeight to the current weight over 3
     * seconds, rebuilding the weight text on every frame.
     */
    public void animateWeight(boolean useMarketText) {
        IndexData data = IndexViewModel.getInstance().getIndexData();
        if (weightAnimator != null) {
            weightAnimator.pause();
            weightAnimator.cancel();
            weightAnimator = null;
        }

        if (data == null) {
            return;
        }

        weightAnimator = ValueAnimator.ofFloat(displayWeight, (float) data.getWeight());
        weightAnimator.addUpdateListener(animation -> {
            displayWeight = (Float) animation.getAnimatedValue();
            // The float is rounded half-up to two places and trailing zeros are removed, e.g. 12.5
            // gives "12.5" and 12.0 gives "12".
            String weightText = new BigDecimal(displayWeight).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
            StringBuilder sb = new StringBuilder();

            // Market text takes the form "12.5g/200g"; the other form fills the ckWeight string
            // resource. If the activity is gone, an empty builder is sent.
            if (useMarketText) {
                int marketWeight = data.getAwardweight();
                if (activityRef != null && activityRef.get() != null) {
                    sb.append(weightText + "g/" + marketWeight + "g");
                }
            } else {
                if (activityRef != null && activityRef.get() != null) {
                    sb.append(String.format(activityRef.get().getResources().getString(R.string.ckWeight), weightText));
                }
            }

            // The weight is truncated for the int argument, e.g. 12.9 becomes 12.
            view.updateWeightText(sb, useMarketText, (int) displayWeight, data.getAwardweight());
        });
        weightAnimator.setDuration(3000);
        weightAnimator.start();
    }

    /**
     * Runs the mission timer for the longest freeze in the list plus 2 seconds, e.g. freezes of 40
     * and 90 give 92 seconds; lists with no frozen item start no timer.
     */
    public void startFreezeTimer() {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        if (indexData != null && indexData.getIndexMissionDataList() != null) {
            int maxSeconds = 0;
            for (IndexMissionData item : indexData.getIndexMissionDataList()) {
                if (item.getFreezeseconds() > 0) {
                    maxSeconds = Math.max(maxSeconds, item.getFreezeseconds());
                }
            }

            if (maxSeconds > 0) {
                startMissionTimer(maxSeconds + 2);
            }
        }
    }

    /**
     * Only one mission timer exists at a time: a new start cancels the old one, and lastTickMillis
     * goes back to its no-tick sentinel.
     */
    private void startMissionTimer(int durationSeconds) {
        if (missionTimer != null) {
            missionTimer.cancel();
            missionTimer = null;
        }

        lastTickMillis = -1;
        missionTimer = new CountDownTimer(durationSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // seconds elapsed since the previous tick, at least one
                int delta = lastTickMillis == -1 ? 1 : (int) Math.max(1, Math.abs((lastTickMillis - millisUntilFinished) / 1000));
                lastTickMillis = millisUntilFinished;

                if (IndexViewModel.getInstance().getIndexData() == null
                        || IndexViewModel.getInstance().getIndexData().getIndexMissionDataList() == null) {
                    return;
                }

                for (int i = 0; i < IndexViewModel.getInstance().getIndexData().getIndexMissionDataList().size(); i++) {
                    IndexMissionData item = IndexViewModel.getInstance().getIndexData().getIndexMissionDataList().get(i);
                    // The three fixed red-packet rows, items with status 3 and items already at
                    // zero are left alone; this leaves the withdraw and answer entries with time
                    // remaining.
                    if (item.getType() == 3
                            || item.getType() == 4
                            || item.getType() == 5
                            || item.getStatus() == 3
                            || item.getFreezeseconds() <= 0) {
                        continue;
                    }

                    item.setFreezeseconds(item.getFreezeseconds() - delta);
                    // An item that reaches zero or below gets status 1 before its row is refreshed
                    // with the string payload.
                    if (item.getFreezeseconds() <= 0) {
                        item.setStatus(1);
                    }

                    view.refreshItem(i, "\u66f4\u65b0\u65f6\u95f4");
                    // Once the answer entry's freeze ends, one checkAnswerAward is posted,
                    // followed by view.close().
                    if (item.getType() == 2
                            && item.getFreezeseconds() <= 0
                            && !awardPending) {
                        awardPending = true;
                        view.post(() -> {
                            awardPending = false;
                            checkAnswerAward();
                            view.close();
                        });
                    }
                }
            }

            // Whatever the ticks left above zero is forced to zero with status 1, and the answer
            // entry gets the same single posted award check.
            @Override
            public void onFinish() {
                if (IndexViewModel.getInstance().getIndexData() == null
                        || IndexViewModel.getInstance().getIndexData().getIndexMissionDataList() == null) {
                    return;
                }

                for (int i = 0; i < IndexViewModel.getInstance().getIndexData().getIndexMissionDataList().size(); i++) {
                    IndexMissionData item = IndexViewModel.getInstance().getIndexData().getIndexMissionDataList().get(i);
                    if (item.getType() == 3
                            || item.getType() == 4
                            || item.getType() == 5
                            || item.getStatus() == 3
                            || item.getFreezeseconds() <= 0) {
                        continue;
                    }

                    item.setFreezeseconds(0);
                    item.setStatus(1);
                    view.refreshItem(i, "\u66f4\u65b0\u65f6\u95f4");
                    if (item.getType() == 2
                            && item.getFreezeseconds() <= 0
                            && !awardPending) {
                        awardPending = true;
                        view.post(() -> {
                            awardPending = false;
                            checkAnswerAward();
                            view.close();
                        });
                    }
                }
            }
        };
        missionTimer.start();
    }

    /**
     * Starts or resumes the coin countdown from countdownMillis; it does nothing while one is
     * running, while a finish is being handled, or when getRemain(1) is not positive and the
     * mission is not complete.
     */
    public void startCoinCountdown() {
        if (countingDown) {
            return;
        }

        if (blocked) {
            return;
        }

        if (IndexViewModel.getInstance().getRemain(1) <= 0
                && !IndexViewModel.getInstance().isMissionComplete()) {
            return;
        }

        // Cancelling clears countingDown but keeps countdownMillis, which is what lets the timer
        // below resume.
        cancelCoinCountdown();

        try {
            coinCountdown = new CountDownTimer(countdownMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countdownMillis = millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    // The timer goes back to five minutes and the red-packet check is posted;
                    // blocked stays true until that posted work has run.
                    countdownMillis = defaultCountdown;
                    blocked = true;
                    countingDown = false;
                    view.post(() -> {
                        showRedPacketIfAvailable();
                        blocked = false;
                        view.close();
                    });
                }
            };
            coinCountdown.start();
            countingDown = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            countingDown = false;
        }
    }

    /**
     * Stops the countdown without resetting its remaining time; the visible observer uses this to
     * pause the countdown.
     */
    public void cancelCoinCountdown() {
        if (coinCountdown != null) {
            coinCountdown.cancel();
            coinCountdown = null;
        }
        countingDown = false;
    }

    /**
     * The first call checks the answer award; every later call starts the coin countdown.
     */
    private void handleRepeatTap() {
        if (!answerAwardChecked) {
            answerAwardChecked = true;
            checkAnswerAward();
        } else {
            startCoinCountdown();
        }
    }

    /**
     * With feed available, feeding is posted to the view; without it, the red-packet and countdown
     * fallback runs.
     */
    private void onFeedTapped() {
        if (IndexViewModel.getInstance().getFeed() > 0) {
            view.post(this::feedAfterGuide);
        } else {
            handleFeedTap();
        }
    }

    private void feedAfterGuide() {
        drameTro();
    }

    /**
     * On the first call without a red packet, showRedPacketIfAvailable has already run
     * handleRepeatTap (the answer-award check), and the countdown then starts here. Later calls go
     * to handleRepeatTap alone.
     */
    private void handleFeedTap() {
        if (!redPacketChecked) {
            redPacketChecked = true;
            if (!showRedPacketIfAvailable()) {
                startCoinCountdown();
            }
        } else {
            handleRepeatTap();
        }
    }

    /**
     * Feeds the chick when the current data shows feed; with no data or no feed, it only closes
     * the view.
     */
    public void drameTro() {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        if (indexData == null || indexData.getFeed() <= 0) {
            view.close();
            return;
        }

        // The 500 ms vibration runs only when the VIBRATE permission is granted.
        if (PermissionUtils.isGranted("android.permission.VIBRATE")) {
            VibrateUtils.vibrate(500);
        }

        QuaraNexApi.getInstance().feedChick(new AwardCallback<FeedResultBean>() {
            @Override
            public void onSuccess(FeedResultBean result) {
                // Local feed is reset before the server weight is applied; refreshWithdrawView
                // then redraws the price text and animates toward the new weight.
                IndexViewModel.getInstance().resetFeed();
                if (result != null && indexData != null) {
                    indexData.setWeight(result.getWeight());
                    indexData.setAddWeight(result.getAddweight());
                    refreshWithdrawView();
                }

                // Only weight-based withdraw entries (chickData) follow the weight; coin-based
                // ones are updated by the coin observer in observeData.
                if (indexData != null && !indexData.getIndexMissionDataList().isEmpty()) {
                    for (int i = 0; i < indexData.getIndexMissionDataList().size(); i++) {
                        IndexMissionData item = indexData.getIndexMissionDataList().get(i);
                        if (item.getType() == 1 && item.isChickData()) {
                            item.setCurrentProgress((float) indexData.getWeight());
                            view.refreshItem(i, null);
                        }
                    }
                }

                view.refreshView();
            }

            @Override
            public void error(int code, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
                // After a failed feed, the feed count is fetched again from the server, and the
                // page's task ends.
                refreshFeed();
                view.close();
            }
        });
    }

    /**
     * Makes its own index request and copies only the feed count into IndexViewModel, leaving the
     * mission list as it is.
     */
    public void refreshFeed() {
        QuaraNexApi.getInstance().getIndexData(new AwardCallback<IndexDataBean>() {
            @Override
            public void onSuccess(IndexDataBean data) {
                if (data != null && data.getChick() != null) {
                    IndexViewModel.getInstance().setFeed(data.getChick().getFeed());
                }
            }

            @Override
            public void error(int code, String msg) {
                // ignore
            }
        });
    }

    /**
     * Opens the answer award only when the answer mission has remain left and its freeze is over.
     */
    public void checkAnswerAward() {
        if (IndexViewModel.getInstance().getRemain(2) <= 0) {
            return;
        }

        if (IndexViewModel.getInstance().getFreezeSeconds(2) <= 0) {
            showAnswerAward();
        }
    }

    public void showGetFeedDialog() {
        if (activityRef != null && activityRef.get() != null) {
            Intent intent = new Intent(activityRef.get(), GetFeedActivityDialog.class);
            activityRef.get().startActivity(intent);
        }
    }

    /**
     * One loader fragment is reused; the isAdded and destroyed-manager checks keep it from being
     * shown twice or shown on a destroyed activity.
     */
    private void showFeedLoading() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        if (feedLoadingDialog == null) {
            feedLoadingDialog = new FeedLoadingDialogFragment();
        }

        if (!feedLoadingDialog.isAdded() && !activityRef.get().getSupportFragmentManager().isDestroyed()) {
            feedLoadingDialog.show(activityRef.get().getSupportFragmentManager(), "feedLoading");
        }
    }

    private void hideFeedLoading() {
        if (feedLoadingDialog != null && feedLoadingDialog.isAdded()) {
            feedLoadingDialog.dismiss();
        }
    }

    /**
     * Positive amounts show the feed tip; zero or less only closes the view.
     */
    public void showFeedTip(int feedAmount) {
        if (feedAmount > 0) {
            if (feedTipDialog == null) {
                feedTipDialog = new FeedTipDialogFragment();
            }

            // The listener is set again on each call because the fragment is reused. Closing the
            // tip closes the view and then posts drameTro, so claimed feed is used at once.
            feedTipDialog.setCloseListener(() -> {
                view.close();
                view.post(() -> drameTro());
            });

            if (!feedTipDialog.isAdded() && activityRef != null && activityRef.get() != null && !activityRef.get().getSupportFragmentManager().isDestroyed()) {
                feedTipDialog.showWithFeedCount(activityRef.get().getSupportFragmentManager(), "getFeedTipsDialogFragment", feedAmount);
            }
        } else {
            view.close();
        }
    }

    /**
     * Starts the red-packet feed dialog activity when the activity is still alive;
     * openRedPacketFeed below starts the same dialog.
     */
    public void showRedPacketFeed() {
        if (activityRef != null && activityRef.get() != null) {
            Intent intent = new Intent(activityRef.get(), RedPacketFeedActivityDialog.class);
            activityRef.get().startActivity(intent);
        }
    }

    public void openRedPacketFeed() {
        if (activityRef != null && activityRef.get() != null) {
            Intent intent = new Intent(activityRef.get(), RedPacketFeedActivityDialog.class);
            activityRef.get().startActivity(intent);
        }
    }

    /**
     * The view is closed even when there is no activity left to start the success dialog.
     */
    public void showFeedSuccess() {
        view.close();
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        Intent intent = new Intent(activityRef.get(), FeedSuccessActivityDialog.class);
        activityRef.get().startActivity(intent);
    }

    private void showAnswerAward() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        Intent intent = new Intent(activityRef.get(), AnswerAwardActivityDialog.class);
        activityRef.get().startActivity(intent);
    }

    private void showExtraRedPacket() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        Intent intent = new Intent(activityRef.get(), ExtraRedPacketActivityDialog.class);
        activityRef.get().startActivity(intent);
    }

    /**
     * With fewer than 3 red packets recorded in MMKV, the tip dialog shows how many are still
     * needed, e.g. 1 recorded gives 2; at 3 or more, the withdraw dialog opens, carrying the
     * refresh flag.
     */
    public void showWithdrawDialog(boolean refreshMission) {
        int redPacketCount = MMKV.defaultMMKV().decodeInt("GET_RED_PACKET_RECORD_KEY", 0);
        if (redPacketCount >= 3) {
            if (activityRef != null && activityRef.get() != null) {
                Intent intent = new Intent(activityRef.get(), WithDrawActivityDialog.class);
                intent.putExtra("isUpdateExtraDrawMissionTimer", refreshMission);
                activityRef.get().startActivity(intent);
            }
        } else if (activityRef != null && activityRef.get() != null) {
            GetRPMissionTipActivityDialog.startDialog(activityRef.get(), 3 - redPacketCount, refreshMission);
        }
    }

    /**
     * Runs only after data has loaded. The first call goes through the new-comer check, which
     * usually triggers this method again through refreshing; later calls handle a feed tap.
     */
    public void refreshMissionState() {
        if (!dataLoaded) {
            return;
        }

        if (!newComerChecked) {
            checkNewComer();
        } else {
            onFeedTapped();
        }
    }

    /**
     * Observers stay tied to the owner's lifecycle; a null owner registers nothing.
     */
    public void observeData(LifecycleOwner owner) {
        if (owner == null) {
            return;
        }

        SessionManager.getInstance().observe(owner, new Observer<ApiResponse<AccountInfo>>() {
            @Override
            public void onChanged(ApiResponse<AccountInfo> response) {
                // Only a real coin change acts. It then looks at the first coin-based withdraw
                // entry only, and stops there.
                if (response != null && response.ext != null && coin != response.ext.getCoin()) {
                    coin = response.ext.getCoin();
                    String tag = TAG;
                    String message = "onChangedCurrentCoin--->" + coin;
                    view.setCoinCount(coin);

                    IndexData indexData = IndexViewModel.getInstance().getIndexData();
                    if (indexData != null && indexData.getIndexMissionDataList() != null) {
                        for (int i = 0; i < indexData.getIndexMissionDataList().size(); i++) {
                            IndexMissionData item = indexData.getIndexMissionDataList().get(i);
                            if (item.getType() == 1 && !item.isChickData()) {
                                // For example, with progress 800, a coin count of 1000 raises the
                                // row's progress, while 500 reloads all index data.
                                if (item.getCurrentProgress() < coin) {
                                    item.setCurrentProgress(coin);
                                    view.refreshItem(i, null);
                                } else {
                                    loadIndexData();
                                }
                                break;
                            }
                        }
                    }
                }
            }
        });

        IndexViewModel.getInstance().completed.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // Each of these flags acts only on true, except visible, which acts on both
                // values.
                if (value) {
                    refreshWithdrawView();
                }
            }
        });

        IndexViewModel.getInstance().frozen.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {
                    startFreezeTimer();
                }
            }
        });

        IndexViewModel.getInstance().refreshing.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {
                    refreshMissionState();
                }
            }
        });

        // Visible true pauses the coin countdown, keeping its remaining time; false resumes it
        // through startCoinCountdown's checks.
        IndexViewModel.getInstance().visible.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {
                    cancelCoinCountdown();
                } else {
                    startCoinCountdown();
                }
            }
        });

        IndexViewModel.getInstance().enabled.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // Reloads only after a first successful load, so this cannot start the initial
                // load.
                if (value && dataLoaded) {
                    loadIndexData();
                }
            }
        });

        IndexViewModel.getInstance().currentIndex.observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                String tag = TAG;
                String message = "\u66f4\u65b0\u9996\u9875\u4efb\u52a1\u72b6\u6001--->" + integer;
                // -1 stands for no row to refresh.
                if (integer != null && integer != -1 && view != null) {
                    view.refreshItem(integer, null);
                }
            }
        });

        IndexViewModel.getInstance().feedLive.observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                String tag = TAG;
                String message = "reduceCount--->" + integer;
                // A positive reduction lowers feedCount only while it is above zero, and the view
                // is updated with the new value.
                if (integer != null && integer > 0) {
                    if (feedCount > 0) {
                        feedCount -= integer;
                        if (view != null) {
                            view.setFeedCount(feedCount);
                        }
                    }
                }
            }
        });
    }

    /**
     * Dismisses only a dialog that is attached; creating and showing it are left to showLoading.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The fragment is created once and reused; it is shown only when not attached and the fragment
     * manager is still usable.
     */
    public void showLoading() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }

        if (!loadingDialog.isAdded() && !activityRef.get().getSupportFragmentManager().isDestroyed()) {
            loadingDialog.show(activityRef.get().getSupportFragmentManager(), "loading");
        }
    }

    /**
     * Requests a reward video. On success, the order number, ad count, ad type and encrypted video
     * string go to getFeedReward with source type 3. If the activity is gone, the feed loader is
     * closed instead.
     */
    public void showRewardAd(String adCode, boolean isFullScreen, boolean sendFlag) {
        if (activityRef == null || activityRef.get() == null) {
            hideFeedLoading();
            return;
        }

        AdRequest request = new AdRequest(activityRef.get());
        // Full-screen requests set skip-report, and the same flag later selects ad type 5 instead
        // of 4.
        request.setSkipReport(isFullScreen);
        request.setAdCode(adCode);

        ServiceManager.getAdService().requestAd(request, new AdCallbacks.AdRewardListener() {
            // Filled by onVideoShow, so it is null if the success response arrives without a video
            // shown.
            public String videoUrl;

            @Override
            public void onResponse(boolean success, String orderNo) {
                if (success) {
                    int showCount = ScanFeatureManager.getAdCount(isFullScreen ? 5 : 4);
                    String encryptedUrl = null;
                    if (videoUrl != null) {
                        // The video string is sent on in encrypted form, through reportEcpm and
                        // getFeedReward.
                        encryptedUrl = QfqAESUtil.encrypt(videoUrl);
                    }

                    // Only non-full-screen ads are reported here.
                    if (!isFullScreen) {
                        IdCardUtil.reportEcpm(orderNo, showCount, 4, encryptedUrl);
                    }

                    getFeedReward(orderNo, showCount, isFullScreen ? 5 : 4, encryptedUrl, 3);
                    // Only the first-load ad clears the MMKV flag and sends the member flag with
                    // the order number.
                    if (sendFlag) {
                        MMKV.defaultMMKV().encode("FIRST_LOAD_MISSION_TYPE_3_AD", false);
                        QuaraNexApi.getInstance().setMemberFlag(orderNo, videoUrl);
                    }
                } else {
                    // A failed ad closes the loader opened by applyMissionBean and shows a toast.
                    hideFeedLoading();
                    ToastUtils.showShort("\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
            }

            @Override
            public void onVideoShow(String rewardName) {
                videoUrl = rewardName;
            }

            // These three events are handed on to EventDispatcher with this listener.
            @Override
            public void onVideoSkip() {
                EventDispatcher.onVideoSkip(this);
            }

            @Override
            public void onAdVideoBarClick() {
                EventDispatcher.onAdVideoBarClick(this);
            }

            @Override
            public void onRewardVerify() {
                EventDispatcher.onRewardVerify(this);
            }
        });
    }

    /**
     * Claims mission feed for an ad order. The rewardType argument carries the encrypted video
     * string from showRewardAd, and sourceType chooses the statistics label.
     */
    public void getFeedReward(String orderNo, Integer level, Integer adType, String rewardType, int sourceType) {
        QuaraNexApi.getInstance().getTodayMissionAward(orderNo, level, adType, rewardType, sourceType, new AwardCallback<GetFeedResultBean>() {
            @Override
            public void onSuccess(GetFeedResultBean data) {
                hideFeedLoading();
                if (data != null) {
                    String source = "";
                    // Types 1 and 2 use string resources decoded with Base64Utils, types 3 and 4
                    // use fixed labels, and any other type sends no statistics event.
                    switch (sourceType) {
                        case 1:
                            source = Base64Utils.decodeStr(activityRef.get().getString(R.string.get_it_once_a_day));
                            break;
                        case 2:
                            source = Base64Utils.decodeStr(activityRef.get().getString(R.string.take_it_3_times_a_day));
                            break;
                        case 3:
                            source = "\u770b\u5e7f\u544a\u9886\u53d6";
                            break;
                        case 4:
                            source = "\u514d\u5e7f\u544a\u9886\u53d6";
                            break;
                        default:
                            source = "";
                            break;
                    }
                    if (!StringUtils.isEmpty(source)) {
                        QfqStatistics.create("chickenGetFodder").params("chicken_getfodder_number", data.getFeed()).params("chicken_getfodder_source", source).send();
                    }
                }

                // Positive feed both posts the feed tip, which leads to feeding, and adds the feed
                // to IndexViewModel.
                if (data != null && data.getFeed() > 0) {
                    view.post(() -> showFeedTip(data.getFeed()));
                    IndexViewModel.getInstance().addFeed(data.getFeed(), true);
                }
            }

            @Override
            public void error(int code, String msg) {
                // The loader is closed on both success and error.
                hideFeedLoading();
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort("" + msg);
                }
            }
        });
    }

    /**
     * After a successful reset the index data is reloaded; errors show the server message or a
     * fixed fallback.
     */
    public void resetCoin() {
        QuaraNexApi.getInstance().resetCoin(new AwardCallback() {
            @Override
            public void onSuccess(Object data) {
                loadIndexData();
            }

            @Override
            public void error(int code, String msg) {
                if (StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort("resetCoin error");
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Copies only weight, award weight, feed and the award flag; the mission entries are built in
     * loadIndexData.
     */
    private void bindChickData(IndexData indexData, IndexDataBean.ChickBean chickData) {
        if (indexData != null && chickData != null) {
            indexData.setWeight(chickData.getWeight());
            indexData.setAwardweight(chickData.getAwardweight());
            indexData.setFeed(chickData.getFeed());
            indexData.setIsaward(chickData.isIsaward());
        }
    }

    /**
     * Builds the price text from the chick weight and then animates the weight; it does nothing
     * while there is no index data.
     */
    public void refreshWithdrawView() {
        IndexData indexData = IndexViewModel.getInstance().getIndexData();
        boolean isAward = false;
        boolean isWithdraw = false;
        SpannableString text = null;

        if (indexData != null) {
            if (indexData.isIsaward()) {
                // Reaching the award weight shows a whole price, e.g. award weight 200 gives
                // "20.00" followed by the decoded yuan string, with "20" in bold at 21sp and the
                // rest at 15sp.
                if (indexData.getWeight() >= indexData.getAwardweight()) {
                    int marketWeight = indexData.getAwardweight() / 10;
                    String priceText = marketWeight + ".00" + (activityRef == null || activityRef.get() == null ? "" : Base64Utils.decodeStr(activityRef.get().getString(R.string.yuan)));
                    text = new SpannableString(priceText);
                    text.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(21)), 0, String.valueOf(marketWeight).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    text.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(marketWeight).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    text.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), String.valueOf(marketWeight).length(), priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    isWithdraw = true;
                    // Below the award weight, the weight divided by ten is rounded to two places,
                    // e.g. 137.5 gives "13.75" with "13" emphasized; isWithdraw selects the
                    // market-style weight text.
                    String priceText = BigDecimal.valueOf(indexData.getWeight()).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toPlainString();
                    if (!StringUtils.isEmpty(priceText) && priceText.contains(".")) {
                        String[] split = priceText.split("\\.");
                        if (split.length == 2) {
                            String value = split[0] + "." + split[1] + (activityRef == null || activityRef.get() == null ? "" : Base64Utils.decodeStr(activityRef.get().getString(R.string.yuan)));
                            text = new SpannableString(value);
                            text.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(21)), 0, split[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            text.setSpan(new StyleSpan(Typeface.BOLD), 0, split[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            text.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), split[0].length(), value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            } else {
                // A false award flag sets isAward and shows the decoded hadWithdrawal resource
                // instead of a price.
                isAward = true;
                if (activityRef != null && activityRef.get() != null) {
                    text = new SpannableString(Base64Utils.decodeStr(activityRef.get().getResources().getString(R.string.hadWithdrawal)));
                }
            }

            // The text may be null, e.g. when the activity is gone in the last branch, and the
            // weight animation runs in every case where data exists.
            view.setWithdrawText(text, isWithdraw, isAward);
            animateWeight(isWithdraw);
        }
    }

}
