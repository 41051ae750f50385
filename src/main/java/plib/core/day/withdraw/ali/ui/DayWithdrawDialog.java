/*
 * Shows a withdraw round as one text row per day and tells WithdrawManager when the screen closes.
 * initView finds the round's CheckInResponse among the intent extras, adds a TextView per entry of
 * its list, and wires the close button to finish. The finish override then notifies
 * WithdrawManager's callbacks before the activity ends.
 */
package plib.core.day.withdraw.ali.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.io.Serializable;

import app.activity.BaseActivity;
import app.checkin3.CheckInResponse;
import app.checkin3.WithdrawInfo;
import app.withdraw.WithdrawManager;
import plib.core.common.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * The daily Alipay withdraw dialog that WithdrawManager opens: the days of the round with their
 * amounts and states, today's marked. Closing it tells WithdrawManager's waiting callbacks.
 */
public class DayWithdrawDialog extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.plib_day_withdraw_dialog;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        CheckInResponse model = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Every extra is checked regardless of its key, and the last CheckInResponse found
            // wins.
            for (String key : getIntent().getExtras().keySet()) {
                Serializable extra = getIntent().getSerializableExtra(key);
                if (extra instanceof CheckInResponse) {
                    model = (CheckInResponse) extra;
                }
            }
        }
        LinearLayout days = findViewById(R.id.ll_days);
        // With no model or no list the day area stays empty, yet closing still works and notifies.
        if (model != null && model.list != null) {
            for (int i = 0; i < model.list.size(); i++) {
                WithdrawInfo info = model.list.get(i);
                TextView day = new TextView(this);
                // Rows count from 1 to match currentDay: with currentDay 2, the second row reads
                // "> 2: " plus the amount and any state text.
                day.setText((i + 1 == model.currentDay ? "> " : "") + (i + 1) + ": " + info.formatCoin()
                        + (info.alipayWithdrawEnumStr == null ? "" : " " + info.alipayWithdrawEnumStr));
                days.addView(day);
            }
        }
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::finish);
    }

    @Override
    public void finish() {
        // Runs on every finish, from the close button or elsewhere, and before super.finish.
        WithdrawManager.getInstance().notifyCallbacks(1, null);
        super.finish();
    }
}
