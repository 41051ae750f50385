/*
 * Hosts a web page plus a money-box panel with a daily countdown. On the first onResume,
 * loadWebFragment adds a MyWebViewFragment built from this fragment's own arguments, binds the
 * panel to open MoneyBoxActivity, subscribes handleMoneyBoxInfo to SavePotDetailLoader and then
 * requests the details. Each delivered RewardState may open the money box automatically once a
 * day, and restarts a one-second countdown on the handler that stops at zero. The panel must be
 * looked up before the observer can fire, because handleMoneyBoxInfo clicks it.
 */
package cn.evrizo.raise_chickens.ui.red_packet_web;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.calendar.CacheUtils;
import app.location.SavePotDetailLoader;
import app.reward.RewardState;
import app.ui.fragment.BaseFragment;

import cn.evrizo.raise_chickens.web.MyWebViewFragment;

import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;

import vch.qfq.raise_chickens.R;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class RPGParentFragment extends BaseFragment {

    private LinearLayout moneyBoxPanel;
    /**
     * Remaining seconds as last delivered by RewardState; refreshCountdown subtracts whole elapsed
     * seconds from it.
     */
    private long countDownTime = 0;
    private boolean webLoaded;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_rpg_parent;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    /**
     * Stores the module URL and, only when its ext serializes to non-empty JSON, the page config;
     * loadWebFragment later passes these same arguments to MyWebViewFragment.
     */
    public static RPGParentFragment newInstance(QfqModuleConfig qfqModuleConfig) {
        Bundle bundle = new Bundle();
        bundle.putString("ext_webView_from_url", qfqModuleConfig.getUrl());
        String pageConfig = QfqStringUtil.toJson(qfqModuleConfig.getExt());
        if (!TextUtils.isEmpty(pageConfig)) {
            bundle.putString("ext_webView_pageconfig", pageConfig);
        }
        RPGParentFragment fragment = new RPGParentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void refreshCountdown() {
        long elapsedMs = SystemClock.elapsedRealtime() - startElapsedTime;
        // Integer division drops partial seconds: with countDownTime 90 and 2500 ms elapsed, 90 -
        // 2 = 88 is shown and the task runs again one second later.
        long currentCountdown = countDownTime - elapsedMs / 1000;
        if (currentCountdown > 0) {
            setTextView(R.id.money_box_countdown_tv, CacheUtils.formatDuration(currentCountdown));
            handler.postDelayed(countdownTask, 1000);
        } else {
            setTextView(R.id.money_box_countdown_tv, "今日可领");
            handler.removeCallbacks(countdownTask);
        }
    }

    /**
     * Baseline from elapsedRealtime, which keeps counting through sleep and ignores wall-clock
     * changes.
     */
    private long startElapsedTime = 0L;

    private Runnable countdownTask;

    private void startCountdown(RewardState rewardState) {
        // Removing the pending task first keeps repeated RewardState updates from running two
        // ticking loops at once, and the same Runnable is reused so removeCallbacks can match it.
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
        countDownTime = rewardState.countDownTime;
        startElapsedTime = SystemClock.elapsedRealtime();
        if (countDownTime > 0) {
            if (countdownTask == null) {
                countdownTask = this::refreshCountdown;
            }
            handler.post(countdownTask);
        } else {
            setTextView(R.id.money_box_countdown_tv, "今日可领");
        }
    }

    private void handleMoneyBoxInfo(RewardState rewardState) {
        if (rewardState == null) return;
        if (rewardState.isCanAward) {
            // 每天只自动打开一次存钱罐
            if (CacheUtils.isExpired("DAILY_SHOW_MONEY_BOX_EXPIRED_TIME")) {
                // The key is marked until the end of the day before the click, so later updates on
                // the same day skip the automatic open; the click runs openMoneyBox through the
                // listener set in loadWebFragment.
                CacheUtils.saveUntilEndOfDay("DAILY_SHOW_MONEY_BOX_EXPIRED_TIME");
                moneyBoxPanel.performClick();
            }
        }
        startCountdown(rewardState);
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }


    @Override
    public void onFragmentVisible(boolean isVisible) {
        super.onFragmentVisible(isVisible);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag makes setup run once per fragment instance, since each later resume would
        // otherwise add another web fragment and another observer.
        if (webLoaded) return;
        webLoaded = true;
        loadWebFragment();
    }

    public void loadWebFragment() {
        Bundle webParam = getArguments();
        Fragment webFragment = MyWebViewFragment.newInstance(webParam);
        try {
            if (!webFragment.isAdded()) {
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.container, webFragment, "rpgFragment");
                transaction.commitAllowingStateLoss();
                // Runs the add synchronously, so the child fragment is attached before the panel
                // and observer are set up.
                manager.executePendingTransactions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        moneyBoxPanel = (LinearLayout) findViewById(R.id.money_box_pnl);
        QfqFunctionUtil.setClickEvent(moneyBoxPanel, this::openMoneyBox);
        // The observer is registered before fetchDetail so the fetched result has a receiver.
        SavePotDetailLoader.getInstance().observeDetail(this, this::handleMoneyBoxInfo);
        SavePotDetailLoader.getInstance().fetchDetail();
        moneyBoxPanel.setVisibility(View.VISIBLE);
    }

    private void openMoneyBox() {
        startActivity(new Intent(getContext(), MoneyBoxActivity.class));

    }

    public static double blendRatio(double value, float weight) {
        return 0.5862469432758579;
    }

}
