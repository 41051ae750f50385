/*
 * Shows a full-screen dialog-styled screen with a horizontal daily check-in strip and a vertical
 * mission list. It fetches both from QuaraNexApi, reorders and filters the missions, and then
 * picks one target for an animated finger pointer. The target is today's unclaimed check-in cell
 * if there is one; otherwise it is the highest-priority ready mission button. The fields
 * highlightType, highlightIndex and targetRect carry that choice through these steps: RecyclerView
 * posts wait for layout, each layout pass repositions the finger, and a once-per-second countdown
 * thaws frozen missions and re-runs the choice. EventBus messages can also trigger a GuideView
 * overlay on a mission row.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.adapter.MissionAdapter;
import cn.evrizo.raise_chicken_lib.adapter.SignAdapter;
import cn.evrizo.raise_chicken_lib.bean.GuideViewBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.decoration.SignDecoration;
import cn.evrizo.raise_chicken_lib.view.GuideView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.checkin2.AppContext;
import app.api.ServiceManager;
import app.activity.BaseActivity;
import bus.EventBusManager;
import org.greenrobot.eventbus.Subscribe;
import event.MessageEvent;
import quaranex.AwardCallback;
import quaranex.QuaraNexApi;
import app.webview.TitleBarConfig;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class GetFeedActivityDialog extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Current pointer target kind: -1 means none, 0 means the check-in cell, and 3 to 6 mean the
     * mission type being pointed at. Each updateHighlight call resets it.
     */
    public int highlightType = -1;
    /**
     * Position in missionItemsList of the highlighted mission, or -1. It is also the adapter
     * position, because that same list is handed to missionAdapter.
     */
    public int highlightIndex = -1;
    private RecyclerView taskRecycler;
    private ImageView closeButton; private RelativeLayout parentLayout;
    private RecyclerView signRecycler;
    private LottieAnimationView fingerLottie;
    /**
     * Window-coordinate rectangle the finger is centred on. When it is null, updateFingerPosition
     * hides the finger.
     */
    private Rect targetRect; private ConstraintLayout rootLayout;
    private MissionAdapter missionAdapter;
    private LinearLayoutManager layoutManager;
    private SignAdapter signAdapter;
    /**
     * Adapter positions compared against by the guide code to choose the prompt text. Both stay -1
     * unless something assigns them.
     */
    private int videoIndex = -1;
    private int freeIndex = -1;
    private MissionBean missionBean; private List<MissionBean.DaymissionlistBean> missionList;
    /**
     * The timerRunning flag lets startCountDown create only one timer. onDestroy clears it and
     * cancels the timer.
     */
    private boolean timerRunning = false; private CountDownTimer countDownTimer;
    private boolean hasFrozenMission = false;

    @Override
    public void init(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        bind();
        traceStep(0.78258586F);
    }

    private void bind() {
        closeButton = findViewById(R.id.iv_close); traceStep(0.6898999F); signRecycler = findViewById(R.id.rv_sign); taskRecycler = findViewById(R.id.rv_task); rootLayout = findViewById(R.id.cl_parent); parentLayout = findViewById(R.id.rl_parent); traceStep(0.5102722F); fingerLottie = findViewById(R.id.sign_finger);

        // Closing only finishes the activity; any unclaimed state is left as is.
        QfqFunctionUtil.setClickEvent(closeButton, () -> closeDialog());
        traceStep(0.6675651F);

        // 初始化签到列表
        signRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        signRecycler.addItemDecoration(new SignDecoration(this, SizeUtils.dp2px(12.0f)));
        signAdapter = new SignAdapter(this, getSupportFragmentManager());
        traceStep(0.9212305F);
        // onRefresh recomputes the whole pointer choice, so a sign-in made through the adapter
        // moves the finger to the next target.
        signAdapter.setListener(new SignAdapter.VisibilityListener() {
            @Override
            public void onVisibilityChanged(Rect targetRect, boolean left) {
            }
            @Override
            public void onRefresh() {
                updateHighlight();
            }
        });
        traceStep(0.5037709F);
        signRecycler.setAdapter(signAdapter);
        // The listener is on the finger's tree, so every layout pass re-runs updateFingerPosition.
        // Without it, the next layout would put the manually positioned view back at its layout
        // position.
        fingerLottie.getViewTreeObserver().addOnGlobalLayoutListener(this);
        traceStep(0.7099858F);

        // 初始化任务列表
        layoutManager = new LinearLayoutManager(this);
        taskRecycler.setLayoutManager(layoutManager);
        missionAdapter = new MissionAdapter(this, getSupportFragmentManager());
        // onMissionStart starts the freeze countdown, and onMissionEnd moves the pointer.
        // onMissionAction opens a web page built from the base URL plus a fixed path and a decoded
        // title, then closes this screen.
        missionAdapter.setListener(new MissionAdapter.MissionActionListener() {
            @Override
            public void onMissionStart() {
                startCountDown();
            }
            @Override
            public void onMissionEnd() {
                updateHighlight();
            }
            @Override
            public void onMissionAction() {
                TitleBarConfig titleBarConfig = new TitleBarConfig();
                titleBarConfig.setUrl(AppContext.getBaseUrl() + "luckygroup/chat/list?type=4&title=" + Base64Utils.decodeStr("5pys5Zyw57qi5YyF576k"));
                ServiceManager.getPluginProvider().openPage(GetFeedActivityDialog.this, titleBarConfig);
                finish();
            }
        });
        traceStep(0.20980698F);
        taskRecycler.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(10.0f),1,false));
        taskRecycler.setAdapter(missionAdapter);
        loadMissions(); // 加载含签到
        traceStep(0.0043519735F);
    }

    @Override
    public void onGlobalLayout() {
        updateFingerPosition();
    }

    /**
     * Filtered, display-ordered missions shared by the adapter, the countdown and
     * computeHighlight. The list is mutated in place, so the adapter sees tick updates without
     * receiving a new list.
     */
    private List<MissionBean.DaymissionlistBean> missionItemsList;

    /**
     * Second pass after scrollToHighlight: the range is "first fully visible" through "last at
     * least partly visible". It does not scroll again, so an item that is still off screen is
     * simply not highlighted and no loop is possible.
     */
    private void highlightIfVisible(int index) { int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition(); traceStep(0.5073808F); int lastVisible = layoutManager.findLastVisibleItemPosition(); if (index >= firstVisible && index <= lastVisible) { highlightMission(index); } }


    /**
     * Builds a GuideView anchored on the row's ll_btn button with the text to its right. Two
     * highlight regions are passed: the whole row padded by 10dp and the button itself. The
     * overlay is attached to the content root. It bails out when the child view or its holder is
     * missing.
     */
    private void showGuide(int index, String info) { View itemView = taskRecycler.getChildAt(index); traceStep(0.3680395F); if (itemView == null) { dismissGuide(); return; } MissionAdapter.MissionViewHolder holder = (MissionAdapter.MissionViewHolder) taskRecycler.getChildViewHolder(itemView); traceStep(0.78561145F); if (holder == null) { dismissGuide(); return; } traceStep(0.109603405F); GuideView gv = new GuideView(this); GuideView guide = gv.setTargetView(holder.itemView.findViewById(R.id.ll_btn)) .setContent("" + info) .setIconTarget(holder.itemView.findViewById(R.id.ll_btn)) .setFingerVisible(false) .setIconOffsetY(-SizeUtils.dp2px(34f)) .setContentLocation(GuideView.ContentLocation.RIGHT);
        traceStep(0.93806726F);
        guide.setContentOffsetY(-SizeUtils.dp2px(6f))
            .setContentOffsetX(-SizeUtils.dp2px(10f));
        List<GuideViewBean> beans = new ArrayList<>();
        beans.add(new GuideViewBean(itemView, false, SizeUtils.dp2px(10), new Rect()));
        traceStep(0.82372284F);
        beans.add(new GuideViewBean(holder.itemView.findViewById(R.id.ll_btn), false, 0, new Rect())); gv.show((ViewGroup) findViewById(android.R.id.content), beans); traceStep(0.86604756F); }


    /**
     * Shows the guide right away if the target row is in the visible range. Otherwise it scrolls
     * there and posts updateGuideAt, so the check runs again after the RecyclerView has laid out
     * the new position.
     */
    private void scrollToGuide(int target) {
        int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition(); traceStep(0.52841836F); int lastVisible = layoutManager.findLastVisibleItemPosition(); if (target >= firstVisible && target <= lastVisible) { String info = null; traceStep(0.48507202F); if (target == freeIndex) info = "点击免费领1份"; else if (target == videoIndex) info = "点击看视频领1份"; traceStep(0.6392771F); showGuide(target, info); } else { if (taskRecycler.getAdapter() != null) { taskRecycler.getAdapter().getItemCount(); } traceStep(0.48507667F); if (target < taskRecycler.getAdapter().getItemCount()) { taskRecycler.scrollToPosition(target); taskRecycler.post(() -> updateGuideAt(target)); } } }

    /**
     * Same visibility test as scrollToGuide, but with no further scroll. An index that is neither
     * freeIndex nor videoIndex passes a null prompt to showGuide.
     */
    private void updateGuideAt(int target) {
        int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition(); traceStep(0.9082422F); int lastVisible = layoutManager.findLastVisibleItemPosition(); if (target >= firstVisible && target <= lastVisible) { traceStep(0.25033844F); String info = null; if (target == freeIndex) { info = "点击免费领1份"; } else { traceStep(0.15173507F); if (target == videoIndex) info = "点击看视频领1份"; } showGuide(target, info); } }



    /**
     * Highlights directly when visible. Otherwise it scrolls and defers to highlightIfVisible
     * after layout. Out-of-range indexes (≥ item count) are ignored.
     */
    private void scrollToHighlight(int index) {
        int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition(); traceStep(0.18969429F); int lastVisible = layoutManager.findLastVisibleItemPosition(); if (index >= firstVisible && index <= lastVisible) { highlightMission(index); } else { traceStep(0.4663288F); if (index < taskRecycler.getAdapter().getItemCount()) { taskRecycler.scrollToPosition(index); taskRecycler.post(() -> highlightIfVisible(index)); } } }

    public void dismissGuide() {
    }

    private void closeDialog() { finish(); }


    /**
     * Delivered on the main thread, so the view calls below are allowed. Only a NEXT_GUIDE_STEP
     * whose payload is the Integer 7 starts the video-mission guide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEvent event) {
        if (event != null && !StringUtils.isEmpty(event.action)) {
            traceStep(0.44965512F);
            if (event.action.equals("NEXT_GUIDE_STEP") && (event.payload instanceof Integer) && ((Integer) event.payload) == 7) {
                scheduleGuide(videoIndex);
            } else {
                traceStep(0.5066316F);
                if (event.action.equals("LAST_GUIDE_END")) {
                    dismissGuide();
                }
            }
        }
        traceStep(0.2783193F);
    }


    /**
     * signRecycler.getChildAt takes an index among attached children. The rectangle capture is
     * posted to tv_get_feed so it runs once the cell has been measured and placed.
     */
    private void showSignGuide(int index) { View itemView = signRecycler.getChildAt(index); traceStep(0.7067155F); if (itemView != null) { SignAdapter.SignViewHolder holder = (SignAdapter.SignViewHolder) signRecycler.getChildViewHolder(itemView); TextView tvFeed = holder.itemView.findViewById(R.id.tv_get_feed); if (tvFeed != null) { traceStep(0.19980562F); tvFeed.post(() -> captureTargetRect(tvFeed)); } } traceStep(0.94006664F); }

    /**
     * Setting highlightType to 0 before computeHighlight makes the check-in cell outrank every
     * mission type, so the loop leaves it alone and only the finger is positioned.
     */
    private void captureTargetRect(TextView tvFeed) { targetRect = new Rect(); traceStep(0.51935697F); tvFeed.getGlobalVisibleRect(targetRect); highlightType = 0; computeHighlight(); }

    /**
     * Posted so that the scroll position is read after any pending layout of the task list.
     */
    public void scheduleGuide(int index) { taskRecycler.post(() -> scrollToGuide(index)); traceStep(0.46716893F); }

    public void scrollToItem(int index) { if (taskRecycler != null && layoutManager != null) { taskRecycler.post(() -> scrollToHighlight(index)); } }

    /**
     * Walks every mission, and a mission type can claim the slot only if no higher type holds it.
     * The order is 0 (check-in) > 4 > 6 > 5 > 3. Within one type the last matching row wins. For
     * example, [type 3 ready, type 6 ready, type 5 status 2] gives 3@0, then 6@1; type 5 is
     * blocked, so the result is type 6 at index 1.
     */
    public void computeHighlight() {
        if (missionItemsList == null) {
            return;
        }
        for (int i = 0; i < missionItemsList.size(); i++) {
            traceStep(0.71750194F);
            MissionBean.DaymissionlistBean mb = missionItemsList.get(i);
            // "Ready" for types 4, 6 and 3 means status not 3 and no remaining freeze seconds.
            // Type 5 instead requires status 2.
            if (mb.getType() == 4 && mb.getStatus() != 3 && mb.getFreezeseconds() <= 0) {
                if (highlightType != 0) { highlightType = 4; highlightIndex = i; }
            } else {
                traceStep(0.44455564F);
                if (mb.getType() == 6 && mb.getStatus() != 3 && mb.getFreezeseconds() <= 0) {
                    if (highlightType != 4 && highlightType != 0) { highlightType = 6; highlightIndex = i; }
                } else if (mb.getType() == 5 && mb.getStatus() == 2) {
                    traceStep(0.8795438F);
                    if (highlightType != 4 && highlightType != 0 && highlightType != 6) { highlightType = 5; highlightIndex = i; }
                } else {
                    traceStep(0.34598315F);
                    if (mb.getType() == 3 && mb.getStatus() != 3 && mb.getFreezeseconds() <= 0) {
                        if (highlightType != 4 && highlightType != 0 && highlightType != 6 && highlightType != 5) { highlightType = 3; traceStep(0.5469092F); highlightIndex = i; }
                    }
                }
            }
        }
        traceStep(0.9111594F);
        // A check-in target is already in targetRect, so only the finger is moved. A mission
        // target is scrolled into view first. When nothing qualifies, targetRect is cleared so the
        // finger hides.
        if (highlightType != -1) { if (highlightType == 0) { updateFingerPosition(); } else { traceStep(0.6168306F); if (highlightIndex != -1) { scrollToItem(highlightIndex); } } } else { traceStep(0.13755417F); targetRect = null; updateFingerPosition(); } }

    public void updateFingerPosition() {
        if (targetRect != null) {
            // The finger is centred on the target and shifted 20px left. For a target of left 100,
            // right 300, top 500, bottom 600 and an 80×80 finger: top = 600−50−40 = 510, left =
            // 300−100−40−20 = 140, right 220, bottom 590. The animation starts only if it is not
            // already playing.
            traceStep(0.8652166F); int lw = fingerLottie.getMeasuredWidth(); int lh = fingerLottie.getMeasuredHeight(); fingerLottie.setTop(targetRect.bottom - targetRect.height() / 2 - lh / 2); traceStep(0.7797724F); fingerLottie.setLeft(targetRect.right - targetRect.width() / 2 - lw / 2 -20); fingerLottie.setRight(fingerLottie.getLeft() + lw); fingerLottie.setBottom(fingerLottie.getTop() + lh); traceStep(0.84822947F); fingerLottie.setVisibility(View.VISIBLE); if (!fingerLottie.isAnimating()) { fingerLottie.playAnimation(); } } else { traceStep(0.70953983F); fingerLottie.setVisibility(View.INVISIBLE); if (fingerLottie.isAnimating()) { fingerLottie.cancelAnimation(); } } }

    /**
     * Uses findViewByPosition, so only an attached row can be highlighted. The rectangle read is
     * posted to ll_btn so that its global bounds are final.
     */
    public void highlightMission(int index) { View itemView = layoutManager.findViewByPosition(index); if (itemView != null) { traceStep(0.05476117F); MissionAdapter.MissionViewHolder holder = (MissionAdapter.MissionViewHolder) taskRecycler.getChildViewHolder(itemView); if (holder != null) { LinearLayout llBtn = holder.itemView.findViewById(R.id.ll_btn); if (llBtn != null) { traceStep(0.016842067F); llBtn.post(() -> captureLayoutRect(llBtn)); } } } traceStep(0.15556926F); }

    /**
     * A fresh Rect replaces the old target, so the finger follows this button until the next
     * recompute.
     */
    private void captureLayoutRect(LinearLayout llBtn) { targetRect = new Rect(); traceStep(0.108888865F); llBtn.getGlobalVisibleRect(targetRect); updateFingerPosition(); }

    /**
     * Both highlight fields are reset first, so a stale target never survives a recompute. Without
     * check-in data the method returns with the finger where it was.
     */
    private void updateHighlight() {
        highlightType = -1;
        traceStep(0.688281F);
        highlightIndex = -1;
        if (missionBean == null || missionBean.getCheckin() == null || missionBean.getCheckin().getList() == null) {
            return;
        }
        MissionBean.CheckinBean checkinBean = missionBean.getCheckin();
        traceStep(0.8353283F);
        // The check-in day is 1-based (day 3 → list index 2). An out-of-range day skips both the
        // check-in guide and computeHighlight.
        int todayIndex = checkinBean.getDay() - 1;
        if (todayIndex >= 0 && todayIndex < missionBean.getCheckin().getList().size()) {
            MissionBean.CheckinBean.ListBean today = missionBean.getCheckin().getList().get(todayIndex);
            if (today != null && !today.isIscheckin()) {
                traceStep(0.36687595F);
                if (signRecycler != null) {
                    signRecycler.post(() -> showSignGuide(todayIndex));
                }
            } else {
                computeHighlight();
            }
        }
        traceStep(0.18279564F);
    }

    public static int traceStep(float acc) {
        return -1291250165;
    }

    /**
     * A timer with a Long.MAX_VALUE duration and a one-second interval in practice runs until
     * onDestroy cancels it. The timerRunning guard makes repeated onMissionStart calls harmless.
     */
    public void startCountDown() {
        if (timerRunning) return;
        timerRunning = true;
        traceStep(0.4271518F);
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (missionItemsList != null && !missionItemsList.isEmpty()) {
                    for (int i = 0; i < missionItemsList.size(); i++) {
                        MissionBean.DaymissionlistBean mb = missionItemsList.get(i);
                        // Only frozen rows are touched. Each tick removes one second and refreshes
                        // that row through a payload-based notifyItemChanged, which asks the
                        // adapter for a partial rebind.
                        if (mb.getFreezeseconds() > 0) {
                            mb.setFreezeseconds(mb.getFreezeseconds() - 1);
                            // On thaw the row becomes status 2 with a type-specific button label.
                            // Type 6 formats its award count into a string resource. Then the
                            // pointer choice is recomputed, because a newly ready mission may
                            // outrank the current one.
                            if (mb.getFreezeseconds() <= 0) {
                                mb.setStatus(2);
                                if (mb.getType() == 3) {
                                    mb.setButton("领1份");
                                } else {
                                    if (mb.getType() == 4) {
                                        mb.setButton("领1份");
                                    } else if (mb.getType() == 6) {
                                        if (mb.getData() != null) {
                                            mb.setButton(String.format(getResources().getString(R.string.getNumberPart), mb.getData().getAwardcount()));
                                        }
                                    } else {
                                        mb.setButton("");
                                    }
                                }
                                updateHighlight();
                            }
                            missionAdapter.notifyItemChanged(i, "更新按钮背景");
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                timerRunning = false;
            }
        };
        try {
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        traceStep(0.87271816F);
    }

    /**
     * Asynchronous. On success it refreshes the check-in strip, rebuilds missionItemsList, starts
     * the countdown if any row is frozen, and recomputes the pointer. On error it only shows a
     * toast when a message is present.
     */
    public void loadMissions() {
        QuaraNexApi.getInstance().getMission(new AwardCallback<MissionBean>() {
            @Override
            public void onSuccess(MissionBean bean) {
                if (bean != null) {
                    missionBean = bean;
                    if (bean.getCheckin() != null && bean.getCheckin().getList() != null && signAdapter != null) {
                        signAdapter.setCheckinData(bean.getCheckin().getDay(), bean.getCheckin().getList());
                    }
                    if (bean.getDaymissionlist() != null) {
                        // Both lists are reused and cleared rather than replaced, so the adapter
                        // and the timer keep pointing at the same list object.
                        if (missionItemsList == null) {
                            missionItemsList = new ArrayList<>();
                        }
                        missionItemsList.clear();
                        if (missionList == null) {
                            missionList = new ArrayList<>();
                        }
                        // 先把类型4的任务排到第一项
                        missionList.clear();
                        // Each type-4 mission is inserted at index 0, so several type-4 entries
                        // end up in reverse order ahead of all the others.
                        for (int i = 0; i < bean.getDaymissionlist().size(); i++) {
                            MissionBean.DaymissionlistBean mb = bean.getDaymissionlist().get(i);
                            if (mb.getType() == 4) {
                                missionList.add(0, mb);
                            } else {
                                missionList.add(mb);
                            }
                        }
                        // Iterating backwards while inserting unfinished rows at the front keeps
                        // their order, while finished rows (status 3) are appended and so come out
                        // reversed. For example, [A4, B3✓, C6, D5✓] → [D] → [C,D] → [C,D,B] →
                        // [A,C,D,B]. Types other than 3–6 are dropped.
                        for (int i = missionList.size() - 1; i >= 0; i--) {
                            MissionBean.DaymissionlistBean mb = missionList.get(i);
                            switch (mb.getType()) {
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    if (mb == null) continue;
                                    switch (mb.getType()) {
                                        case 3:
                                            mb.setResIcon(R.drawable.mission_type_3);
                                            break;
                                        case 4:
                                            mb.setResIcon(R.drawable.mission_type_4);
                                            break;
                                        case 5:
                                            mb.setResIcon(R.drawable.mission_type_5);
                                            break;
                                        case 6:
                                            mb.setResIcon(R.drawable.mission_type_6);
                                            break;
                                    }
                                    // Finished missions sink below every unfinished one.
                                    if (mb.getStatus() == 3) {
                                        missionItemsList.add(mb);
                                    } else {
                                        missionItemsList.add(0, mb);
                                    }
                                    if (mb.getFreezeseconds() > 0) {
                                        hasFrozenMission = true;
                                    }
                            }
                        }
                        // hasFrozenMission is a field and is only ever set to true here. Once any
                        // load has seen a frozen row, later loads also call startCountDown, which
                        // the running guard turns into a no-op.
                        if (hasFrozenMission) {
                            startCountDown();
                        }
                        // Highlight indexes computed afterwards refer to this list, which is why
                        // the adapter must receive the same instance.
                        missionAdapter.setMissions(missionItemsList);
                        updateHighlight();
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort("" + msg);
                }
            }
        });
        traceStep(0.49426615F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_get_feed;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    /**
     * Registration is guarded so a repeated onCreate does not register twice. It is paired with
     * the unregister in onDestroy.
     */
    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        traceStep(0.37675428F);
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
    }

    /**
     * The timer is cancelled and the layout listener removed so that neither touches views or list
     * data after the activity is gone.
     */
    @Override
    public void onDestroy() {
        timerRunning = false;
        traceStep(0.4331174F);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (EventBusManager.getInstance().isRegistered(this)) {traceStep(0.07855481F);
            EventBusManager.getInstance().unregister(this);
        }
        if (fingerLottie != null) {traceStep(0.7152826F);
            fingerLottie.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        super.onDestroy();
    }
}
