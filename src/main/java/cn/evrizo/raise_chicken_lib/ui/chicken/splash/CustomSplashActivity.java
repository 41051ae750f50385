/*
 * Holds the splash screen's hand-off to the base class's loading behind two values read from the
 * default MMKV instance: a stored ID card number and a stored teenager-mode password.
 * proceedToLoad is the entry point. With no ID number it shows the age icon and health-advice
 * views and opens the anti-addiction dialog, whose dismissal then checks the password. With no
 * password it opens the teenager-mode entry dialog instead. The base load runs when a password
 * exists, when the entry dialog's close callback fires, or when an "OPEN_TEENAGERS_MODE" event
 * arrives on the event bus, which the activity is registered on from onCreate to onDestroy.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.splash;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.sdk.core.splash.activity.SplashActivity;
import bus.EventBusManager;
import org.greenrobot.eventbus.Subscribe;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.AntiAddictionDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.TeenagersModeEntryDialogFragment;
import app.common.RedPacketKeys;
import app.ads.DeviceStatus;
import app.ads5.AdHelper;
import event.MessageEvent;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.ThreadMode;

import vch.qfq.raise_chicken_lib.R;

public class CustomSplashActivity extends SplashActivity {

    private ImageView ageIconView;
    private LinearLayout healthAdviceLayout;
    private AntiAddictionDialogFragment antiAddictionDialog;
    private TeenagersModeEntryDialogFragment teenagersEntryDialog;

    /**
     * A missing key decodes to "", so both "never set" and the "" written when teenager mode is
     * turned off in TeenagersOpenStatusActivity count as no password.
     */
    private boolean isTeenagersPasswordSet() {
        MMKV mmkv = MMKV.defaultMMKV();
        String lastPwd = mmkv.decodeString("TEENAGERS_PASSWORD", "");
        return !StringUtils.isEmpty(lastPwd);
    }

    private void showAntiAddictionDialog() {
        // The dialog and its callback are built on the first call only; later calls reuse the same
        // instance instead of building a new one each time.
        if (antiAddictionDialog == null) {
            antiAddictionDialog = new AntiAddictionDialogFragment();
            antiAddictionDialog.setDismissCallback(new AntiAddictionDialogFragment.DismissCallback() {
                @Override
                public void onDismiss() {
                    boolean isSet = isTeenagersPasswordSet();
                    if (isSet) {
                        // The qualified super call skips this class's proceedToLoad override,
                        // which would run the ID check again and could reopen the anti-addiction
                        // dialog.
                        CustomSplashActivity.super.proceedToLoad();
                    } else {
                        showTeenagersEntryDialog();
                    }
                }
            });
        }
        // No show is attempted once the fragment manager is destroyed, and a dialog that is
        // already added is not shown a second time.
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!antiAddictionDialog.isAdded()) {
                antiAddictionDialog.show(getSupportFragmentManager(), "anti-addiction");
            }
        }
    }

    private void showTeenagersEntryDialog() {
        if (teenagersEntryDialog == null) {
            teenagersEntryDialog = new TeenagersModeEntryDialogFragment();
            teenagersEntryDialog.setCloseCallback(new TeenagersModeEntryDialogFragment.CloseCallback() {
                @Override
                public void close() {
                    CustomSplashActivity.super.proceedToLoad();
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!teenagersEntryDialog.isAdded()) {
                teenagersEntryDialog.show(getSupportFragmentManager(), "teenager_entry");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEvent event) {
        if (event != null) {
            if (!StringUtils.isEmpty(event.action)) {
                // TeenagersSetPassWordActivity posts this after the password is confirmed. The
                // entry dialog is dismissed only if it was ever created, and loading then
                // continues.
                if (event.action.equals("OPEN_TEENAGERS_MODE")) {
                    if (teenagersEntryDialog != null) {
                        teenagersEntryDialog.dismiss();
                    }
                    super.proceedToLoad();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // messageEvent receives events only while registered here; onDestroy removes the
        // registration.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_splash;
    }

    /**
     * Returns true at most once: the device id must be exactly "0", DeviceStatus must report
     * connected, and redPacketEnabled must still be false. The flag is set before returning, so
     * later calls return false.
     */
    @Override
    public boolean shouldSkipLogin() {
        String deviceId = AdHelper.getDeviceId();
        // A null or empty id returns false here, before the comparison with "0".
        if (StringUtils.isEmpty(deviceId)) {
            return false;
        }

        if (deviceId.equals("0")) {
            if (DeviceStatus.isConnected()) {
                if (!RedPacketKeys.redPacketEnabled) {
                    RedPacketKeys.redPacketEnabled = true;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getRequestedOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void initViews() {
        super.initViews();
        ageIconView = findViewById(R.id.iv_appropriate_age_icon);
        healthAdviceLayout = findViewById(R.id.ll_health_advice);
    }

    @Override
    public void onLoginSucceeded() {
        loadSplash(true);
    }

    @Override
    public void onLoginResult(boolean isSuccess) {
        String msg = "onSdkInitResult--->" + isSuccess;
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void proceedToLoad() {
        // The ID number is checked first; the password is checked only when an ID number exists or
        // after the anti-addiction dialog closes.
        MMKV mmkv = MMKV.defaultMMKV();
        // No default is given, so a missing key yields null, which StringUtils.isEmpty treats as
        // empty. For example, on a fresh install this takes the anti-addiction branch.
        String chickenIdNumber = mmkv.decodeString("ID_CARD_NUMBER");
        boolean isEmpty = StringUtils.isEmpty(chickenIdNumber);
        if (isEmpty) {
            // The views are looked up in initViews; the null checks keep this branch from failing
            // if they were not found.
            if (ageIconView != null) {
                ageIconView.setVisibility(View.VISIBLE);
            }
            if (healthAdviceLayout != null) {
                healthAdviceLayout.setVisibility(View.VISIBLE);
            }
            showAntiAddictionDialog();
        } else {
            boolean isSet = isTeenagersPasswordSet();
            if (isSet) {
                super.proceedToLoad();
            } else {
                showTeenagersEntryDialog();
            }
        }
    }
}
