package com.evrizo.lucky_group.moneybox;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.activity.BaseActivity;
import app.location.SavePotDetailLoader;
import app.reward.RewardState;
import vch.qfq.raise_chickens.R;

/**
 * The money box (savings pot): what it holds, and whether today's amount can be taken or how long
 * until it can. The state comes from the game server (save-pot/detail).
 */
public class MoneyBoxActivity extends BaseActivity {

    private TextView amountView;
    private TextView stateView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_box;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        amountView = findViewById(R.id.money_box_amount_tv);
        stateView = findViewById(R.id.money_box_state_tv);
        findViewById(R.id.money_box_close_iv).setOnClickListener(v -> finish());
        SavePotDetailLoader.getInstance().observeDetail(this, this::show);
        SavePotDetailLoader.getInstance().fetchDetail();
    }

    private void show(RewardState state) {
        if (state == null) {
            return;
        }
        amountView.setText(String.valueOf(state.savingPot));
        if (state.isCanAward || state.countDownTime <= 0) {
            stateView.setText(R.string.money_box_can_award);
        } else {
            long seconds = state.countDownTime;
            stateView.setText(getString(R.string.money_box_countdown,
                    seconds / 3600, seconds % 3600 / 60, seconds % 60));
        }
    }
}
