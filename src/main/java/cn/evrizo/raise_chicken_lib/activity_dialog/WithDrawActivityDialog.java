/*
 * Runs a withdrawal screen that is shown as a dialog-styled activity: it builds a two-column list
 * of up to three withdrawal options from the server's withdraw list, and lets the user pick one
 * and cash it out. A selection drives which action button is visible and pulsing. That button then
 * goes through login, an optional reward video, and a captcha retry before calling the withdraw
 * API. Every layout change is written into one shared ConstraintSet and applied to the root layout
 * in full. A one-second countdown refreshes a timed option and reloads the list when it expires.
 * Leaving the screen may first show an ad, and a successful withdrawal hands off to a success
 * dialog and finishes this one.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.adapter.WithDrawAdapter;
import cn.evrizo.raise_chicken_lib.bean.WithDrawListBean;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;
import cn.evrizo.raise_chicken_lib.bean.withdraw.WithDrawItemBean;
import cn.evrizo.raise_chicken_lib.decoration.MGridDecoration;
import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.WithDrawRuleDialogFragment;
import cn.evrizo.raise_chicken_lib.dialog_fragment.WithdrawFailDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import ads.banner.QfqNativeFeedAdView;
import app.ads.ToastHelper;
import app.ads.manager.AdManager2;
import app.ads7.VideoShowListener;
import app.ads7.VideoUtils;
import app.api.ServiceManager;
import callbacks.ResultCallback;
import app.checkin2.SessionManager;
import app.chicken.IndexViewModel;
import app.common.IdCardUtil;
import app.ads6.ScanFeatureManager;
import app.dialog3.AdRequest;
import app.model.AccountInfo;
import app.model.ApiResponse;
import app.reward2.UserInfo;
import app.reward2.RewardManager;
import app.reward2.WindowSettings;
import app.sdk.login.core.WechatLoginManager;
import app.activity.BaseActivity;
import ad.tracking.AdCallbacks;
import quaranex.AwardCallback;
import quaranex.QuaraNexApi;
import loginstate.LoginStateStore;
import openapi.ChickenApi;
import com.app.sdk.core.ui.activity.CaptchaActivity;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqAESUtil;
import vch.qqf.common.utils.QfqFunctionUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that holds the withdrawal state for one visit. Items, selection, balance snapshot and
 * timers are all kept as fields and are rebuilt on each successful list load.
 */
public class WithDrawActivityDialog extends BaseActivity {

    /**
     * Root ConstraintLayout; mainConstraints is cloned from it and applied back to it.
     */
    private ConstraintLayout contentLayout;
    /**
     * mainConstraints collects every visibility change on the root, and applyTo pushes the whole
     * set at once. A visibility set directly on a child view is overwritten by the next applyTo,
     * so changes must go through this set. cashConstraints is a snapshot of coinInfoLayout, used
     * only to hide unit2Text.
     */
    private ConstraintSet mainConstraints, cashConstraints;
    private ImageView closeIcon, balanceTipsIcon;
    private TextView withdrawRuleText, emptyText, crashText, wechatText, makeMoneyText,
            cashDataText, coinDataText, unit2Text;
    private RecyclerView recyclerView;
    private WithDrawAdapter adapter;
    private List<WithDrawItemBean> items;
    private RadioGroup typeGroup;
    private RadioButton coinRadio, cashRadio;
    private LinearLayout wechatWithdrawLayout, balanceLayout;
    private QfqNativeFeedAdView nativeFeedAd;
    private LottieAnimationView fingerAnimation;
    /**
     * Read from the launching intent. It decides whether leaving hides IndexViewModel.visible, and
     * it is forwarded unchanged to the success dialog.
     */
    private boolean updateDrawMissionTimer;
    private ConstraintLayout cashInfoLayout, coinInfoLayout;
    /**
     * Remaining count of the type-1 mission from the index data. It stays 0 when no such mission
     * exists, which blocks onWithdrawClick.
     */
    private int remainMissions;
    private CountDownTimer countDownTimer;
    private LoadingDialogFragment loadingDialog;
    private CoinLoadDialogFragment coinLoadingDialog;
    private WithDrawRuleDialogFragment ruleDialog;
    private WithdrawFailDialogFragment withdrawFailDialog;
    /**
     * Coin balance captured when the balance item is built; the balance observer only reacts when
     * the live value differs from it.
     */
    private int userCoin;
    /**
     * The server's weight value for the coin option. It is compared with the item's award weight
     * to decide whether that option can be withdrawn.
     */
    private double cashAmount;
    /**
     * Position in items of the selected option, or -1 after a reload that selected nothing.
     */
    private int selectedIndex;
    private boolean pendingFlag;
    /**
     * Guards against a second reward request while one is in flight; it is cleared in the request
     * callback.
     */
    private boolean rewardLoading;
    /**
     * Set while an exit ad is being shown, so repeated back presses do not start another one.
     */
    private boolean adLoading;
    /**
     * Which option kind was auto-selected during the current list build. The order is auto first,
     * then balance, then coin.
     */
    private int selectedType = TYPE_INVALID;
    /**
     * timerStarted blocks a second countdown from starting. timerFinished keeps the auto option
     * out of later reloads once its time has run out.
     */
    private boolean timerStarted = false;
    private boolean timerFinished = false;
    /**
     * Option kinds stored on each WithDrawItemBean; TYPE_INVALID means no option has been selected
     * yet.
     */
    private static final int TYPE_INVALID = 0;
    private static final int TYPE_AUTO = 1;
    private static final int TYPE_BALANCE = 2;
    private static final int TYPE_COIN = 3;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dialog_with_draw;
    }

    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    public void onInit(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The extra defaults to false when missing, so a plain launch never touches
        // IndexViewModel.visible on exit.
        if (getIntent() != null) {
            updateDrawMissionTimer = getIntent().getBooleanExtra("isUpdateExtraDrawMissionTimer", false);
        }
        // Views must be bound and the ConstraintSets cloned before the listeners and the list
        // loading use them.
        bindViews();
        setupListeners();
        init();
        // When the mission is already complete, IndexViewModel.visible is raised here;
        // resetWithdrawState may lower it again on exit.
        if (IndexViewModel.getInstance().isMissionComplete()){
            IndexViewModel.getInstance().visible.setValue(true);
        }
        // The login observer is attached only for users not yet logged in, so a later successful
        // bind triggers the pending withdrawal. An exception from the account manager is caught so
        // the screen still opens.
        try {
            if (!SessionManager.getInstance().getAccountManager().isLoggedIn()) {
                observeWechatBind();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void bindViews() {
        contentLayout = findViewById(R.id.cl_content);
        closeIcon = findViewById(R.id.iv_close);
        withdrawRuleText = findViewById(R.id.tv_withdraw_rule);
        recyclerView = findViewById(R.id.rv_withdraw);
        balanceTipsIcon = findViewById(R.id.iv_balance_tips);
        wechatWithdrawLayout = findViewById(R.id.ll_wechat_withdraw);
        balanceLayout = findViewById(R.id.ll_balance);
        fingerAnimation = findViewById(R.id.lottie_finger);
        nativeFeedAd = findViewById(R.id.native_feed_ad);
        emptyText = findViewById(R.id.tv_empty);
        crashText = findViewById(R.id.tv_crash);
        wechatText = findViewById(R.id.tv_wechat);
        makeMoneyText = findViewById(R.id.tv_make_money);
        typeGroup = findViewById(R.id.rb_group);
        coinRadio = findViewById(R.id.rb_coin);
        cashRadio = findViewById(R.id.rb_cash);
        cashInfoLayout = findViewById(R.id.cl_cash_info);
        coinInfoLayout = findViewById(R.id.cl_coin_info);
        cashDataText = findViewById(R.id.tv_cash_data);
        coinDataText = findViewById(R.id.tv_coin_data);
        unit2Text = findViewById(R.id.tv_unit2);

        // The clone captures the constraints as inflated. Later visibility edits start from this
        // layout rather than from whatever state the views are in at the time.
        mainConstraints = new ConstraintSet();
        mainConstraints.clone(contentLayout);
        cashConstraints = new ConstraintSet();
        cashConstraints.clone(coinInfoLayout);

        // The native feed ad starts loading as soon as the view is bound.
        nativeFeedAd.loadAd();
        // Labels are kept Base64-encoded in string resources and decoded before they are set on
        // the views.
        crashText.setText(Base64Utils.decodeStr(getString(R.string.withdrawal_option)));
        withdrawRuleText.setText(Base64Utils.decodeStr(getString(R.string.withdrawal_rule)));
        wechatText.setText(Base64Utils.decodeStr(getString(R.string.wechat_withdrawal)));
        emptyText.setText(Base64Utils.decodeStr(getString(R.string.stay_tuned_for_more_withdraw)));
        makeMoneyText.setText(Base64Utils.decodeStr(getString(R.string.make_money_immediately)));
        coinRadio.setText(Base64Utils.decodeStr(getString(R.string.coin_balance)));
        cashRadio.setText(Base64Utils.decodeStr(getString(R.string.cash_balance)));
    }

    private void setupListeners() {
        // All clickable views go through QfqFunctionUtil.setClickEvent rather than plain click
        // listeners.
        QfqFunctionUtil.setClickEvent(closeIcon, this::onCloseRequested);

        QfqFunctionUtil.setClickEvent(withdrawRuleText, this::showRuleDialog);

        // The WeChat layout performs the real withdrawal. The balance layout instead fetches more
        // coins via a reward when the selected option is not yet affordable.
        QfqFunctionUtil.setClickEvent(wechatWithdrawLayout, this::onWithdrawButtonClick);

        QfqFunctionUtil.setClickEvent(balanceLayout, this::onWithdrawClick);

        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching tabs swaps the cash and coin info panels. One is made INVISIBLE, not
                // GONE, so the surrounding constraints keep their space.
                if (i == cashRadio.getId()) {
                    mainConstraints.setVisibility(coinInfoLayout.getId(), View.INVISIBLE);
                    mainConstraints.setVisibility(cashInfoLayout.getId(), View.VISIBLE);
                } else if (i == coinRadio.getId()) {
                    mainConstraints.setVisibility(coinInfoLayout.getId(), View.VISIBLE);
                    mainConstraints.setVisibility(cashInfoLayout.getId(), View.INVISIBLE);
                }
                mainConstraints.applyTo(contentLayout);
            }
        });
    }

    private void init() {

        // Coins are shown as money at 10,000 coins per unit, floored to two decimals, with
        // trailing zeros stripped. For example, 12,345 coins gives 1.2345, floored to 1.23, and
        // 50,000 coins gives 5.00, shown as "5".
        String wallet = new BigDecimal(SessionManager.getInstance().getCoin()).
                divide(new BigDecimal(10_000), 2, RoundingMode.FLOOR).stripTrailingZeros().toPlainString();
        cashDataText.setText(wallet + "");

        // Two columns, with a 12dp decoration that matches the span count of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new MGridDecoration(SizeUtils.dp2px(12), 2, false));


        // Selection is single-choice. The old row is cleared and the new row marked, and both are
        // refreshed with payload notifications so only the changed parts rebind. The action
        // buttons then follow the new item's type.
        adapter = new WithDrawAdapter(this, new WithDrawAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                if (items != null) {

                    items.get(selectedIndex).setSelect(false);
                    if (adapter != null) {
                        adapter.notifyItemChanged(selectedIndex, "取消选中");
                    }

                    items.get(index).setSelect(true);
                    if (adapter != null) {
                        adapter.notifyItemChanged(index, "选中");
                    }
                    selectedIndex = index;
                    updateItemView(selectedIndex);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // The mission count is read before the list loads. The count only matters on click, while
        // the list arrives asynchronously.
        loadMissionRemain();
        loadWithdrawList();
    }
    /**
     * Logged-in users either watch a reward video first, when WindowSettings demands it, or
     * withdraw directly. Users who are not logged in go through login, and observeWechatBind
     * withdraws once the bind succeeds.
     */
    private void onWithdrawButtonClick() {
        if (SessionManager.getInstance().getAccountManager().isLoggedIn()) {
            if (WindowSettings.getInstance().isWithdrawNow()) {
                showRewardVideo();
            } else {
                withdrawSelected();
            }
        } else {
            startWechatLogin();
        }
    }

    private void onWithdrawClick() {
        // With no remaining missions a toast is shown and no reward is requested.
        if(remainMissions<=0){
            ToastUtils.showShort("休息一下吧，明天可继续领");
            return;
        }
        requestRewardAd();
    }

    private void onCloseRequested() {
        onBackAction();
    }

    private void showRuleDialog() {
        // The dialog is created lazily and reused. The isAdded and isDestroyed checks stop a
        // double show or a show after the fragment manager is torn down.
        if (ruleDialog == null) {
            ruleDialog = new WithDrawRuleDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !ruleDialog.isAdded()) {
            ruleDialog.show(getSupportFragmentManager(), "withdraw_rule");
        }
    }

    @Override
    public void onBackPressed() {
        onBackAction();
    }

    /**
     * The first ever close, tracked by the MMKV key "isFirst", finishes at once and clears the
     * flag. Later closes show an interstitial first when WindowSettings says so, and finish only
     * after the ad closes.
     */
    private void onBackAction() {
        boolean isFirst = MMKV.defaultMMKV().decodeBool("isFirst", true);
        if (isFirst) {
            MMKV.defaultMMKV().encode("isFirst", false);
            resetWithdrawState();
            finish();
        } else {
            if (WindowSettings.getInstance().isWithdrawWindowClosed()) {
                showRewardAd("chicken_wdpopup_interaction");
            } else {
                resetWithdrawState();
                finish();
            }
        }
    }

    /**
     * Hides IndexViewModel.visible only when this screen was launched with the mission-timer
     * extra.
     */
    private void resetWithdrawState() {
        if (updateDrawMissionTimer) {
            IndexViewModel.getInstance().visible.setValue(false);
        }
    }

    private void showRewardAd(String adId) {

        // An empty ad id skips the ad and exits directly.
        if (StringUtils.isEmpty(adId)) {
            resetWithdrawState();
            finish();
            return;
        }

        if (adLoading) {
            return;
        }
        // The flag is set before the request so a back press during loading returns early. The
        // loading dialog covers the screen until the ad reports closed.
        adLoading = true;

        AdRequest request = new AdRequest(this, adId);
        showLoadingDialog();
        ServiceManager.getAdService().showAd(request, new AdCallbacks.AdListener2() {
            @Override
            public void onClosed(boolean isDelayClosed) {
                dismissLoading();
                resetWithdrawState();
                finish();
            }
        });
    }

    private void requestRewardAd() {
        // The coin loading dialog is shown before the in-flight check, so a repeat tap still keeps
        // it on screen while the first request runs.
        if (coinLoadingDialog == null) {
            coinLoadingDialog = new CoinLoadDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !coinLoadingDialog.isAdded()) {
            coinLoadingDialog.show(getSupportFragmentManager(), "coinLoading");
        }

        if (rewardLoading) {
            return;
        }
        rewardLoading = true;
        // The result is ignored apart from clearing the guard and the dialog; the balance observer
        // picks up any coins that arrive.
        RewardManager.getInstance().requestReward(WithDrawActivityDialog.this, new ResultCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                rewardLoading = false;
                if (coinLoadingDialog != null) {
                    coinLoadingDialog.dismiss();
                }
            }
        });
    }

    private void showRewardVideo() {
        if (coinLoadingDialog == null) {
            coinLoadingDialog = new CoinLoadDialogFragment();

        }
        if (!getSupportFragmentManager().isDestroyed() && !coinLoadingDialog.isAdded()) {
            coinLoadingDialog.show(getSupportFragmentManager(), "coinLoading");
        }
        // The withdrawal runs only when the rewarded video reports success. A failure shows a
        // toast and leaves the selection untouched.
        AdManager2.loadRewardVideo(this, "chicken_wdrightnow_reward", new VideoShowListener() {

            public String pendingTag;

            @Override
            public void onVideoShow(String sspName) {

            }

            @Override
            public void onVideoSkip() {
                VideoUtils.registerVideoListener(this);
            }

            @Override
            public void onResponse(boolean isSuccess, String ecpm) {
                // isAdded is checked because the callback can arrive after the dialog has already
                // been dismissed.
                if (coinLoadingDialog != null && coinLoadingDialog.isAdded()) {
                    coinLoadingDialog.dismiss();
                }
                if (isSuccess) {
                    // The eCPM is reported with ad count key 4. The scene is the AES-encrypted
                    // pendingTag, or null when no tag was set.
                    int showCount = ScanFeatureManager.getAdCount(4);
                    String scene;
                    if (pendingTag != null) {
                        scene = QfqAESUtil.encrypt(pendingTag);
                    } else {
                        scene = null;
                    }
                    IdCardUtil.reportEcpm(ecpm, showCount, 4, scene);
                    // A failure inside the withdrawal is caught so the video callback itself does
                    // not throw.
                    try {
                        withdrawSelected();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort("进账失败，请重新尝试");
                }
            }
        });
    }

    /**
     * Shared loading overlay for the exit ad. It is created once and shown only if not already
     * added.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    private void loadMissionRemain(){
        // Scans the index missions and takes the remain count of the first one whose type is 1. A
        // null or empty list leaves remainMissions at its previous value.
        IndexData data = IndexViewModel.getInstance().getIndexData();
        if (data != null && data.getIndexMissionDataList() != null && !data.getIndexMissionDataList().isEmpty()) {
            for (IndexMissionData missionData : data.getIndexMissionDataList()) {
                if (missionData.getType() == 1) {
                    remainMissions = missionData.getRemain();
                    break;
                }
            }
        }
    }
    private void loadWithdrawList() {
        // Rebuilds items from the server list each time it succeeds. An error leaves the current
        // list and UI as they are.
        QuaraNexApi.getInstance().getWithdrawList(new AwardCallback<WithDrawListBean>() {
            @Override
            public void onSuccess(WithDrawListBean data) {
                // The selection is reset first, so each pass chooses again from scratch.
                selectedType = TYPE_INVALID;
                selectedIndex = -1;
                // The same list instance is reused and cleared, because the adapter and the
                // countdown both hold on to it.
                if (items == null) {
                    items = new ArrayList<>();
                }
                items.clear();
                boolean showTimer = false;
                if (data != null) {
                    //自动到账
                    if (!timerFinished && data.getAdditional() != null &&
                            data.getAdditional().getPerwithdraw() != null &&
                            data.getAdditional().getPerwithdraw().getRemain() > 0) {
                        // The auto option is added only while the server reports remaining uses
                        // and the local timer has not expired. It is always selected when present.
                        selectedType = TYPE_AUTO;
                        WithDrawItemBean autoItem = new WithDrawItemBean();
                        autoItem.setType(TYPE_AUTO);
                        autoItem.setMinCoin(data.getAdditional().getPerwithdraw().getCoin());
                        if (data.getAdditional().getPerwithdraw().getAdditional() != null) {
                            autoItem.setRemainTimeSeconds(data.getAdditional().getPerwithdraw().getAdditional().getEndseconds());
                            autoItem.setFlag(data.getAdditional().getPerwithdraw().getAdditional().getFlag());
                        }
                        autoItem.setSelect(true);
                        items.add(autoItem);
                        if (autoItem.isSelect()) {
                            selectedIndex = items.size() - 1;
                        }
                        // A positive end time means the option needs a live countdown, which is
                        // started once the list is built.
                        if (autoItem.getRemainTimeSeconds() > 0) {
                            showTimer = true;
                        }
                    }
                    //余额到账
                    int coin = 0;
                    // Only the first entry with remaining uses supplies the balance option's coin
                    // and flag; later entries are ignored.
                    String flag = null;
                    if (data.getList() != null) {
                        for (WithDrawListBean.ListBean item : data.getList()) {
                            //获取未领取的一个
                            if (item.getRemain() > 0) {
                                coin = item.getCoin();
                                if (item.getAdditional() != null) {
                                    flag = item.getAdditional().getFlag();
                                }
                                break;
                            }
                        }
                    }
                    // The balance option needs both a positive coin threshold and a non-empty
                    // flag. Without a flag the withdraw call could not identify it, so the option
                    // is skipped.
                    if (coin > 0 && !StringUtils.isEmpty(flag)) {
                        WithDrawItemBean balanceItem = new WithDrawItemBean();
                        balanceItem.setMinCoin(coin);
                        userCoin = SessionManager.getInstance().getCoin();
                        balanceItem.setCurrentCoin(userCoin);
                        balanceItem.setFlag(flag);
                        balanceItem.setType(TYPE_BALANCE);
                        //自动没有选中，就选中
                        if (selectedType != TYPE_AUTO) {
                            // The balance option takes the selection only when no auto option
                            // claimed it.
                            balanceItem.setSelect(true);
                            selectedType = TYPE_BALANCE;
                        }
                        items.add(balanceItem);
                        if (balanceItem.isSelect()) {
                            selectedIndex = items.size() - 1;
                        }
                    }

                    //金币到账,自动和余额都没有选中，就选中
                    if (data.getAdditional() != null) {
                        // cashAmount is refreshed even when the coin option is not offered, so
                        // updateItemView compares against current data.
                        cashAmount = data.getAdditional().getWeight();
                        //金币提现可领
                        if (data.getAdditional().isIsaward()) {
                            // The coin option carries a fixed flag, and its award weight is the
                            // threshold cashAmount must reach.
                            int weight = data.getAdditional().getAwardweight();
                            WithDrawItemBean coinItem = new WithDrawItemBean();
                            coinItem.setMinCoin(data.getAdditional().getCoin());
                            coinItem.setAwardWeight(weight);
                            coinItem.setFlag("chickdraw");
                            coinItem.setType(TYPE_COIN);
                            // The coin option is selected only when neither earlier option was.
                            if (selectedType == TYPE_INVALID) {
                                coinItem.setSelect(true);
                                selectedType = TYPE_COIN;
                            }
                            items.add(coinItem);
                            if (coinItem.isSelect()) {
                                selectedIndex = items.size() - 1;
                            }

                            //设置金额
                            if (cashAmount > 0) {
                                // The amount shown is the smaller of cashAmount and the award
                                // weight, divided by 10. Dividing by ten always ends exactly, and
                                // setScale then fixes two decimals. For example, a weight of 300
                                // against an award of 200 shows "20.00", and 123 shows "12.30".
                                String money;
                                if (cashAmount > data.getAdditional().getAwardweight()) {
                                    money = new BigDecimal(data.getAdditional().getAwardweight())
                                            .divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP)
                                            .toPlainString();
                                } else {
                                    money = new BigDecimal(cashAmount)
                                            .divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP)
                                            .toPlainString();
                                }
                                if (!StringUtils.isEmpty(money)) {
                                    coinDataText.setText(money + "");
                                }
                            } else {
                                coinDataText.setText("0.00");
                            }
                        }else{
                            // When the coin option is not claimable, a status text replaces the
                            // amount and the unit label is hidden through the coin-panel snapshot.
                            coinDataText.setText(Base64Utils.decodeStr(getString(R.string.hadWithdrawal)));
                            if (cashConstraints != null) {
                                cashConstraints.setVisibility(unit2Text.getId(), View.INVISIBLE);
                                cashConstraints.applyTo(coinInfoLayout);
                            }

                        }
                    }





                    // The adapter gets the rebuilt list before updateItemView, so the selected row
                    // and the buttons agree.
                    if (adapter != null) {
                        adapter.setItems(items);
                    }

                    // With no selection, the buttons keep whatever visibility they had before.
                    if (selectedIndex != -1) {
                        updateItemView(selectedIndex);
                    }

                    if (showTimer) {
                        startCountdown();
                    }

                    // The balance observer is registered after each successful load, once a
                    // balance item may exist.
                    observeCoinBalance();

                    // The empty-state text shows only when no option was built, and is applied
                    // through the shared set.
                    if (items != null && items.size() > 0) {
                        mainConstraints.setVisibility(emptyText.getId(), View.INVISIBLE);
                    } else {
                        mainConstraints.setVisibility(emptyText.getId(), View.VISIBLE);
                    }
                    mainConstraints.applyTo(contentLayout);
                }
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }

    private void startCountdown() {
        // Only one countdown runs at a time; the expiry path clears timerStarted so a later load
        // can start a new one.
        if (timerStarted) {
            return;
        }
        timerStarted = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Long.MAX_VALUE makes the timer tick every second indefinitely; it stops only through
        // cancel, never through onFinish.
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        WithDrawItemBean item = items.get(i);
                        // Each timed item loses one second per tick. Items that still have time
                        // get a payload refresh so only the timer text rebinds.
                        if (item.getRemainTimeSeconds() > 0) {

                            item.setRemainTimeSeconds(item.getRemainTimeSeconds() - 1);
                            if (item.getRemainTimeSeconds() > 0) {
                                if (adapter != null) {
                                    adapter.notifyItemChanged(i, "更新时间");
                                }
                            } else {
                                // At zero the timer is cancelled and marked finished, then the
                                // list is reloaded. Because timerFinished is now true, that reload
                                // leaves out the expired auto option.
                                countDownTimer.cancel();
                                timerStarted = false;
                                timerFinished = true;
                                loadWithdrawList();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        };
        try {
            // An exception on start is caught and logged; the item times then simply stop
            // counting.
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void observeCoinBalance() {
        SessionManager.getInstance().observeBalance(this, new Observer<ApiResponse<AccountInfo>>() {
            @Override
            public void onChanged(ApiResponse<AccountInfo> accountInfoResponse) {
                try {
                    if (accountInfoResponse != null && accountInfoResponse.ext != null) {
                        // Only a balance that differs from the userCoin snapshot updates the
                        // balance items' current coin and refreshes their rows. Exceptions in the
                        // observer are caught.
                        if (accountInfoResponse.ext.getCoin() != userCoin) {
                            if(items!=null) {
                                for (int i = 0; i < items.size(); i++) {
                                    WithDrawItemBean item = items.get(i);
                                    if (item.getType() == TYPE_BALANCE) {
                                        item.setCurrentCoin(accountInfoResponse.ext.getCoin());
                                        if (adapter != null) {
                                            adapter.notifyItemChanged(i, "更新数据");
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void withdrawSelected() {
        // The range check guards against -1 or a stale index after a reload. The auto option goes
        // through addWithdrawAccount, and the others through withdraw with their flag.
        if (items != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            WithDrawItemBean item = items.get(selectedIndex);
            if (item.getType() == TYPE_AUTO) {
                submitWithdraw(item.getMinCoin(), null);
            } else {
                requestWithdraw(item.getMinCoin(), item.getFlag(), null);
            }
        }
    }

    private void submitWithdraw(int money, String flag) {
        // On success, the MMKV key "reportRewardEcpm" is set before the success dialog opens.
        QuaraNexApi.getInstance().addWithdrawAccount(1, 1, 1, flag, new AwardCallback() {
            @Override
            public void onSuccess(Object data) {
                MMKV.defaultMMKV().encode("reportRewardEcpm", true);
                showWithdrawSuccess(money);
            }

            @Override
            public void error(int code, String msg) {
                // Code 423 asks for a captcha. On success, the call is retried with the captcha
                // code passed as the flag argument, and the amount is kept.
                if (code == 423) {
                    CaptchaActivity.startDefault(WithDrawActivityDialog.this, new CaptchaActivity.CaptchaCallback() {
                        @Override
                        public void onCaptchaResult(boolean isSuccess, String captchaCode) {
                            if (isSuccess) {
                                submitWithdraw(money, captchaCode);
                            }
                        }
                    });
                } else {
                    // An empty message shows nothing. A message equal to the decoded
                    // withdraw_fail_tip string opens the fail dialog, and any other message is
                    // shown as a toast.
                    if (!StringUtils.isEmpty(msg)) {
                        if (msg.equals(Base64Utils.decodeStr(getResources().getString(R.string.withdraw_fail_tip)))) {
                            if (withdrawFailDialog == null) {
                                withdrawFailDialog = new WithdrawFailDialogFragment();
                            }
                            if (!getSupportFragmentManager().isDestroyed() && !withdrawFailDialog.isAdded()) {
                                withdrawFailDialog.show(getSupportFragmentManager(), "withdrawFail");
                            }
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                }
            }
        });
    }

    private void requestWithdraw(int money, String flag, String captchaCode) {
        // The captcha code is null on the first try and set when the call is retried after a 423.
        QuaraNexApi.getInstance().withdraw(money, flag, 1, captchaCode, new AwardCallback() {
            @Override
            public void onSuccess(Object data) {
                showWithdrawSuccess(money);
            }

            @Override
            public void error(int code, String msg) {
                // The captcha retry keeps the same amount and flag and only adds the code.
                if (code == 423) {
                    CaptchaActivity.startDefault(WithDrawActivityDialog.this, new CaptchaActivity.CaptchaCallback() {
                        @Override
                        public void onCaptchaResult(boolean isSuccess, String captchaCode) {
                            if (isSuccess) {
                                requestWithdraw(money, flag, captchaCode);
                            }
                        }
                    });
                } else {
                    if (!StringUtils.isEmpty(msg)) {
                        if (msg.equals(Base64Utils.decodeStr(getResources().getString(R.string.withdraw_fail_tip)))) {
                            if (withdrawFailDialog == null) {
                                withdrawFailDialog = new WithdrawFailDialogFragment();
                            }
                            if (!getSupportFragmentManager().isDestroyed() && !withdrawFailDialog.isAdded()) {
                                withdrawFailDialog.show(getSupportFragmentManager(), "withdrawFail");
                            }
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                }
            }
        });
    }

    /**
     * 显示提现成功的弹窗
     */
    private void showWithdrawSuccess(int money) {
        // IndexViewModel.enabled is raised before this screen finishes.
        IndexViewModel.getInstance().enabled.setValue(true);
        // The coin amount is converted at 10,000 per unit with two decimals, rounded half up. For
        // example, 3,000 gives "0.30".
        BigDecimal divideMoneyDecimal = new BigDecimal(money).divide(new BigDecimal(10_000), 2, RoundingMode.HALF_UP);
        String toPlainString = divideMoneyDecimal.toPlainString();
        Intent intent = new Intent(this, WithDrawSuccessActivityDialog.class);
        intent.putExtra("money", toPlainString);

        // The mission-timer extra is forwarded so the success dialog can handle
        // IndexViewModel.visible the same way.
        intent.putExtra("isUpdateExtraDrawMissionTimer", updateDrawMissionTimer);
        startActivity(intent);
        finish();
    }

    /**
     * The selected item's type decides which button is shown. Auto always shows the withdraw
     * button. Balance shows it only when the current coin reaches the minimum, and coin only when
     * cashAmount reaches the award weight. Otherwise the balance button and its tip appear.
     */
    private void updateItemView(int selectIndex) {

        if (items != null) {
            WithDrawItemBean item = items.get(selectIndex);

            if (item.getType() == TYPE_AUTO) {
                mainConstraints.setVisibility(wechatWithdrawLayout.getId(), View.VISIBLE);
                mainConstraints.setVisibility(balanceTipsIcon.getId(), View.INVISIBLE);
                mainConstraints.setVisibility(balanceLayout.getId(), View.INVISIBLE
                );
                animateFinger(true);
            } else if (item.getType() == TYPE_BALANCE) {
                // For example, with 800 current coins and a minimum of 1,000, the balance button
                // and tip show, and the balance button pulses.
                if (item.getCurrentCoin() >= item.getMinCoin()) {
                    mainConstraints.setVisibility(wechatWithdrawLayout.getId(), View.VISIBLE);
                    mainConstraints.setVisibility(balanceTipsIcon.getId(), View.INVISIBLE);
                    mainConstraints.setVisibility(balanceLayout.getId(), View.INVISIBLE);
                    animateFinger(true);
                } else {
                    mainConstraints.setVisibility(wechatWithdrawLayout.getId(), View.INVISIBLE);
                    mainConstraints.setVisibility(balanceTipsIcon.getId(), View.VISIBLE);
                    mainConstraints.setVisibility(balanceLayout.getId(), View.VISIBLE
                    );
                    animateFinger(false);
                }
            } else if (item.getType() == TYPE_COIN) {
                    if (cashAmount >= item.getAwardWeight()) {
                        mainConstraints.setVisibility(wechatWithdrawLayout.getId(), View.VISIBLE);
                        mainConstraints.setVisibility(balanceTipsIcon.getId(), View.INVISIBLE);
                        mainConstraints.setVisibility(balanceLayout.getId(), View.INVISIBLE);
                        animateFinger(true);
                    } else {
                        mainConstraints.setVisibility(wechatWithdrawLayout.getId(), View.INVISIBLE);
                        mainConstraints.setVisibility(balanceTipsIcon.getId(), View.VISIBLE);
                        mainConstraints.setVisibility(balanceLayout.getId(), View.VISIBLE
                        );
                        animateFinger(false);
                    }
            }
        }
        // applyTo runs even when items is null, which reapplies any earlier visibility edits.
        mainConstraints.applyTo(contentLayout);
    }

    private void startWechatLogin() {
        // The application context is used for the app id lookup and toasts, so they do not depend
        // on this activity's lifecycle.
        Context context = getApplicationContext();
        String appId = WechatLoginManager.getInstance().getWeChatAppId(context);
        // A missing app id aborts the login, marks the login state false and sends a statistics
        // event.
        if (TextUtils.isEmpty(appId)) {
            ToastHelper.showToast(context, "请联系客服绑定微信APPId");
            LoginStateStore.getInstance().setLoginState(false);
            QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,缺少APPID").send();
            return;
        }

        //  应用未安装

        if (ChickenApi.getAppInfo(context, appId) == null) {
            // A null app info means the WeChat app is not installed, so login is aborted with a
            // separate statistics reason.
            LoginStateStore.getInstance().setLoginState(false);
            QfqStatistics.create("wechatLogin").params("login_state", "绑定微信取消,没有微信").send();
            return;
        }

        UserInfo userInfo = UserInfo.getInstance();
        String loginWay = userInfo.getLoginWay();
        String way;
        // Users whose stored login way is "xcx" keep that way; everyone else uses "wechat".
        if (!StringUtils.isEmpty(loginWay) && loginWay.equals("xcx")) {
            way = "xcx";
        } else {
            way = "wechat";
        }

        if (ServiceManager.getLoginService() != null) {
            // Login goes through the login service only when one is registered. The result arrives
            // in onWechatLoginResult.
            ServiceManager.getLoginService().startLogin(WithDrawActivityDialog.this, way, (success, msg) -> onWechatLoginResult(success, msg));
        }
    }

    private void onWechatLoginResult(boolean success, String msg) {
        // The message is shown whether the login succeeded or not. On success the same message is
        // passed to ChickenApi.signIn.
        ToastHelper.showToast(WithDrawActivityDialog.this, msg);
        if (!success) {
            LoginStateStore.getInstance().setLoginState(false);
        } else {
            // WeChat's code signs the user in; the sign-in's answer reaches observeWechatBind.
            ChickenApi.signIn(getApplicationContext(), WechatLoginManager.getInstance().getWeChatAppId(this), msg);
        }
    }

    private void observeWechatBind() {
        // Any true login state triggers a withdrawal of the current selection. The observer is
        // removed in onDestroy.
        LoginStateStore.getInstance().observeLogin(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                String log = "微信绑定回调--->" + aBoolean;
                if (aBoolean != null) {
                    if (aBoolean) {
                        withdrawSelected();
                    }
                }
            }
        });
    }

    private void animateFinger(boolean isWechat) {
        // The animation repeats forever, reversing every 500ms. It is built on each call but only
        // started on a layout that has no animation yet, so repeat calls do not restart the pulse.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_10_to_12);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(500);
        if (isWechat) {
            // Only one of the two buttons pulses at a time; the other's animation is cleared
            // first.
            balanceLayout.clearAnimation();
            if (wechatWithdrawLayout.getAnimation() == null) {
                wechatWithdrawLayout.startAnimation(animation);
            }
        } else {
            wechatWithdrawLayout.clearAnimation();
            if (balanceLayout.getAnimation() == null) {
                balanceLayout.startAnimation(animation);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled and dropped so no tick reloads the list after destruction.
        timerStarted = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        try {
            // Both observers are removed here; an exception from either store is caught so
            // teardown continues.
            SessionManager.getInstance().getBalanceData().removeObservers(this);
            LoginStateStore.getInstance().removeObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing the infinite pulses stops animations on views that are being torn down.
        if (balanceLayout != null && balanceLayout.getAnimation() != null) {
            balanceLayout.clearAnimation();
        }
        if (wechatWithdrawLayout != null && wechatWithdrawLayout.getAnimation() != null) {
            wechatWithdrawLayout.clearAnimation();
        }

    }

    public String urlEncode(String text) {
        try {
            // Encodes as UTF-8. If that charset were reported unsupported, it falls back to the
            // one-argument overload.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return URLEncoder.encode(text);
        }
    }
}
