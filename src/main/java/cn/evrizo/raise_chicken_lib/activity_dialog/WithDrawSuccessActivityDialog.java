/*
 * Shows a withdraw success screen with the amount from the "money" extra and texts decoded from
 * string resources. A notification banner hides itself after 3000 ms unless a tap hides it first
 * and cancels the timer. The make-money button requests a reward through RewardManager under a
 * coin loading fragment, allowed while drawCount, read from IndexViewModel on open, stays above
 * zero. Closing by button or back sets the view model's visible flag to false when the intent
 * asked for it.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import callbacks.ResultCallback;
import app.chicken.IndexViewModel;
import app.reward2.RewardManager;
import app.activity.BaseActivity;

import cn.evrizo.raise_chicken_lib.dialog_fragment.CoinLoadDialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class WithDrawSuccessActivityDialog extends BaseActivity {
    private ConstraintLayout parentLayout, notificationLayout;
    private ConstraintSet constraintSet;
    private ImageView closeButton, makeMoneyButton;
    private TextView moneyText, withdrawSuccessText, makeMoneyText, notificationNameText, notificationContentText, unitText;

    private String money;

    /**
     * From the "isUpdateExtraDrawMissionTimer" extra, false by default; when true, closing sets
     * IndexViewModel's visible flag to false.
     */
    private boolean updateDrawMissionTimer;
    private CoinLoadDialogFragment coinLoadingDialog;

    private int drawCount;

    /**
     * Handler and runnable are kept so a tap on the banner can cancel the pending auto-hide.
     */
    private Handler hideHandler;
    private Runnable hideRunnable;
    /**
     * Set while a reward request is in flight; further clicks show the loading fragment but start
     * no new request.
     */
    private boolean requesting = false;

    private void init() {
        withdrawSuccessText.setText(Base64Utils.decodeStr(getString(R.string.withdraw_success)));
        makeMoneyText.setText(Base64Utils.decodeStr(getString(R.string.make_money_immediately)));
        notificationNameText.setText(Base64Utils.decodeStr(getString(R.string.wechat_pay)));
        notificationContentText.setText(Base64Utils.decodeStr(getString(R.string.withdraw_success_notification_content)));
        // A missing extra gives null, which StringUtils.isEmpty treats as empty, so the text is
        // cleared.
        if (StringUtils.isEmpty(money)) {
            moneyText.setText("");
        } else {
            moneyText.setText(money);
        }
        // Runs on the main looper because hideNotification changes views.
        hideHandler = new Handler(Looper.getMainLooper());
        hideHandler.postDelayed(hideRunnable = () -> {
            hideNotification();
        }, 3000);
    }

    private void bindViews() {
        parentLayout = findViewById(R.id.cl_parent);
        notificationLayout = findViewById(R.id.cl_notification);
        closeButton = findViewById(R.id.iv_close);
        moneyText = findViewById(R.id.tv_money);
        makeMoneyButton = findViewById(R.id.iv_make_money);
        withdrawSuccessText = findViewById(R.id.tv_withdraw_success);
        makeMoneyText = findViewById(R.id.tv_make_money);
        notificationNameText = findViewById(R.id.tv_notification_name);
        notificationContentText = findViewById(R.id.tv_notification_content);
        unitText = findViewById(R.id.tv_unit);
        unitText.setText(Base64Utils.decodeStr(getString(R.string.yuan)));
        constraintSet = new ConstraintSet();
        // Cloned once after binding; both hide methods edit this set and apply it back.
        constraintSet.clone(parentLayout);
    }

    private void hideNotification() {
        // INVISIBLE rather than GONE keeps the banner's space, so the rest of the layout does not
        // shift.
        constraintSet.setVisibility(notificationLayout.getId(), View.INVISIBLE);
        constraintSet.applyTo(parentLayout);
    }

    private void hideNotificationOnClick() {
        constraintSet.setVisibility(notificationLayout.getId(), View.INVISIBLE);
        constraintSet.applyTo(parentLayout);
        // Removing the pending runnable stops the timed hide from running again after a manual
        // hide.
        if (hideRunnable != null && hideHandler != null) {
            hideHandler.removeCallbacks(hideRunnable);
        }
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(notificationLayout, () -> {
            hideNotificationOnClick();
        });

        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            onCloseClick();
        });

        QfqFunctionUtil.setClickEvent(makeMoneyButton, () -> {
            onWithdrawClick();
        });
    }

    private void showCoinLoading() {
        if (coinLoadingDialog == null) {
            coinLoadingDialog = new CoinLoadDialogFragment();
        }
        // The loading fragment is shown before the requesting check, so a click during a request
        // still shows it.
        if (!getSupportFragmentManager().isDestroyed() && !coinLoadingDialog.isAdded()) {
            coinLoadingDialog.show(getSupportFragmentManager(), "coinLoading");
        }
        if (requesting) return;
        requesting = true;
        RewardManager.getInstance().requestReward(this, new ResultCallback() {
            @Override
            public void onResult(boolean success) {
                // The flag clears on any result, but only success lowers drawCount: from 2, two
                // successes reach 0 and the next click gets the toast.
                requesting = false;
                if (success) {
                    drawCount--;
                }
                // The loading fragment is dismissed after both success and failure.
                if (coinLoadingDialog != null) {
                    coinLoadingDialog.dismiss();
                }
            }
        });
    }

    private void stopUpdateTimer() {
        if (updateDrawMissionTimer) {
            IndexViewModel.getInstance().visible.setValue(false);
        }
    }

    private void onWithdrawClick() {
        // Zero or a negative remaining count shows a toast instead of a request.
        if (drawCount <= 0) {
            ToastUtils.showShort("休息一下吧，明天可继续领");
        } else {
            showCoinLoading();
        }
    }

    private void onCloseClick() {
        stopUpdateTimer();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close button, including the view model update.
        stopUpdateTimer();
        finish();
    }

    @Override
    public void onInit(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Extras are read before the views are bound, since init uses money.
        if (getIntent() != null) {
            money = getIntent().getStringExtra("money");
            updateDrawMissionTimer = getIntent().getBooleanExtra("isUpdateExtraDrawMissionTimer", false);
        }
        // The remaining count is read once when the dialog opens. It is lowered by one after each
        // successful reward.
        drawCount = IndexViewModel.getInstance().getRemain(1);
        // Binding must come first: bindClickEvents and init both use the found views and the
        // cloned ConstraintSet.
        bindViews();
        bindClickEvents();
        init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_fragment_withdraw_success;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }
}
