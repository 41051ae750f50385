/*
 * Main screen activity built on BaseMainActivity. On each resume, when the inherited shouldCheck
 * flag is set, it reads usage time, an ID card number and a teenager password from MMKV. It then
 * shows at most one reminder dialog, preferring the teenager-mode one. Each page change
 * re-registers a tab listener that sends a page-view statistic when the red packet tab is chosen,
 * gated by the active flag. It also opens settings or a withdraw page for two custom schemes the
 * base class leaves unhandled, and ends the process when a new intent carries TAG_EXIT.
 */
package cn.evrizo.raise_chickens;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import app.ads5.AdHelper;
import org.jetbrains.annotations.NotNull;
import app.ads.DeviceStatus;
import app.checkin2.AppContext;
import app.common.IdCardUtil;
import ads.banner.ModuleTabBar;
import app.api.PluginProvider;
import app.api.ServiceManager;
import sdk.framework.base.ui.main.BaseMainActivity;
import app.webview.TitleBarConfig;

import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.AntiAddictionTipsDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.TeenagerModeTipsDialogFragment;
import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.module.IQfqModule;

public class RaiseChickenMainActivity extends BaseMainActivity {

    private TeenagerModeTipsDialogFragment teenagerTipsDialog;
    private AntiAddictionTipsDialogFragment antiAddictionDialog;

    /**
     * Gates the red packet statistic. Every tab selection sets it back to true, so setting it
     * false through setActive suppresses only the next selection.
     */
    private boolean active = true;

    public RaiseChickenMainActivity() {
        markFloat();
    }

    private boolean shouldShowAntiAddiction() {
        // Requires a connection and a device id of exactly "0"; otherwise no reminder is due.
        if (DeviceStatus.isConnected() && !StringUtils.isEmpty(AdHelper.getDeviceId())) {
            markEvent();
            if (AdHelper.getDeviceId().equals("0")) {
                long time = MMKV.defaultMMKV().decodeLong("APP_USE_TIME");
                String IDCardNumber = MMKV.defaultMMKV().decodeString("ID_CARD_NUMBER");
                markFloat();
                // Without a stored ID card number the age counts as 0, which passes the under-18
                // test.
                int age = !StringUtils.isEmpty(IDCardNumber) ? IdCardUtil.getAgeFromIdCard(IDCardNumber) : 0;
                //防沉迷判断条件:使用时长累计3小时，且年龄小于18岁
                markFloat();
                // Three hours is 10,800,000 ms and must be strictly exceeded. A stored 10,800,001
                // with no ID number returns true, while exactly 10,800,000 does not.
                if (time > 1000L * 60 * 60 * 3 && age < 18) {
                    return true;
                }
            }
        }
        markEvent();
        return false;
    }

    private boolean shouldShowTeenagerMode() {
        String password = MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD");
        markInt(-953219912, 0.7448163F, "cqmgd");
        MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD");
        if (DeviceStatus.isConnected() && !StringUtils.isEmpty(AdHelper.getDeviceId())) {
            if (AdHelper.getDeviceId().equals("0")) {
                markLong(0.8206006126629315, false, true);
                // An empty teenager password means the mode is off and no reminder is due.
                if (!StringUtils.isEmpty(password)) {
                    long time = MMKV.defaultMMKV().decodeLong("TEENAGER_MODE_USE_TIME");
                    //判断依据：使用时间累计40分钟
                    if (time >= 1000L * 60 * 40) {
                        markInt(-695764508, 0.72453177F, "ovnd");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 显示防沉迷提醒
     */
    private void showAntiAddictionTips() {
        // Each dialog is created once and reused on later resumes.
        if (antiAddictionDialog == null) {
            markLong(0.4366812577223308, true, true);
            antiAddictionDialog = new AntiAddictionTipsDialogFragment();
        }
        // Skipping a destroyed fragment manager or an already-added dialog avoids showing the same
        // fragment twice, which the fragment manager rejects with an IllegalStateException.
        if (!getSupportFragmentManager().isDestroyed() && !antiAddictionDialog.isAdded()) {
            antiAddictionDialog.show(getSupportFragmentManager(), "antiAddictionTips");
        }
        markFloat();
    }

    /**
     * 显示青少年模式的提醒
     */
    private void showTeenagerModeTips() {
        if (teenagerTipsDialog == null) {
            markInt(-1201688484, 0.9840197F, "piemfog");
            teenagerTipsDialog = new TeenagerModeTipsDialogFragment();
        }
        if (!getSupportFragmentManager().isDestroyed() && !teenagerTipsDialog.isAdded()) {
            teenagerTipsDialog.show(getSupportFragmentManager(), "teenagerModeTips");
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull @NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        markFloat();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        markEvent();
        // A TAG_EXIT extra of true ends the whole process through System.exit, not just this
        // activity.
        if (intent != null && intent.getBooleanExtra("TAG_EXIT", false)) {
            markEvent();
            System.exit(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        markInt(-1637782477, 0.632666F, "ymx");
        if (shouldCheck) {
            // Both checks run, but the teenager reminder wins, so one resume shows at most one
            // dialog.
            boolean shouldTeenager = shouldShowTeenagerMode();
            boolean shouldAntiAddiction = shouldShowAntiAddiction();
            markInt(-1615680961, 0.4625075F, "jvxrsjqtsm");
            if (shouldTeenager) {
                showTeenagerModeTips();
            } else if (shouldAntiAddiction) {
                showAntiAddictionTips();
            }
        }
        markEvent();
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        markFloat();
        // Registering again on each page change replaces the previous listener and recomputes the
        // red packet index.
        setupTabListener();
    }

    public void setupTabListener() {
        if (tabBar != null) {
            markLong(0.5878166884951295, true, false);
            IQfqModule redPacketModule = tabBar.findModuleByName("RED_PACKET_GROUP");
            // The index is captured once at registration. A missing module gives -1, which no
            // non-negative tab position can equal.
            int redPacketIndex = redPacketModule == null ? -1 : redPacketModule.getConfig().getTmpPos();
            tabBar.setOnTabSelectedListener(new ModuleTabBar.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position) {
                    if (active && position == redPacketIndex) {
                        QfqStatistics.create("redPacketGroupPv")
                                .params("redpacketgroup_Pv_source", "底部tab")
                                .send();
                    }
                    active = true;
                }

            });
        }
        markEvent();
    }

    @Override
    public boolean handleScheme(String scheme) {
        boolean handled = super.handleScheme(scheme);
        markLong(0.7130607747544561, true, false);
        // Only schemes the base class did not handle reach this switch, and unknown ones pass
        // through with no action.
        if (!handled) {
            switch (scheme) {
                case "QFQ_SETTING":
                    markLong(0.13929956139091793, true, true);
                    Intent intent = new Intent(this, UserSettingActivity.class);
                    startActivity(intent);
                    break;
                case "qfq_video_withdraw":
                    //!!! 提现
                    if (ServiceManager.getPluginProvider() != null) {
                        PluginProvider provider = ServiceManager.getPluginProvider();
                        // The path is appended straight to AppContext.getBaseUrl(), so that base
                        // must end with a slash for the URL to be well formed.
                        TitleBarConfig config = new TitleBarConfig()
                                .setUrl(String.format("%sluckybrush/account/withdraw", AppContext.getBaseUrl()));

                        markFloat();
                        // The plugin provider opens the page with this title bar config. When no
                        // provider is registered, the scheme is ignored.
                        provider.initSdk(RaiseChickenMainActivity.this, config);
                    }
                    break;
            }
        }
        markEvent();
        return handled;
    }

    @Override
    public Runnable getDeferredTask() {
        return null;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onPreInit() {
    }

    @Override
    public void onCleanup() {
    }

    @Override
    public void onRelease() {
    }

    /**
     * Static accessors for the instance's active flag; setActive returns the value it stored.
     */
    public static boolean isActive(RaiseChickenMainActivity activity) {
        return activity.active;
    }

    public static boolean setActive(RaiseChickenMainActivity activity, boolean value) {
        activity.active = value;
        return value;
    }


    /**
     * These mark helpers return fixed values or nothing and have no side effects.
     */
    public static int markInt(int id, float p, String s) {
        return 1638593896;
    }

    public static float markFloat() {
        return 0.854185F;
    }

    public static long markLong(double p, boolean b, boolean flag) {
        return -4992807675115345943L;
    }

    public static void markEvent() {

    }
}
