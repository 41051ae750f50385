/*
 * Shows a password-gated debug screen. onCreate wires the confirm button to checkPassword, and a
 * match against a stored MD5 digest runs showDebugInfo. That method fills a text block and five
 * lists with app, account, ad and config data, and tapping the block or any list value copies it
 * through copyToClipboard. Separately, seven fast taps on one view clear cached login data through
 * WechatLoginManager and set a preference flag, tracked by lastClickTime and clickCount. The
 * constant-return static helpers at the end take no part in any result.
 */
package app.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.EncryptUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tencent.mmkv.MMKV;

import app.debug.widget.item.InfoItem;
import app.debug.widget.InfoListView;
import app.bootstrap.AppResources;
import app.sdk.login.core.WechatLoginManager;

import app.ads.ToastHelper;

import app.ads5.AdHelper;
import app.ads5.ConfigRegistry;

import app.config.Dispatcher;
import app.config.LoaderConfig;

import debug.DebugController;

import app.crypto.StringFogHelper;

import app.ads10.AdConfigProvider;

import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;
import vch.qqf.common.utils.QfqSystemUtil;

public class DebugInfoActivity extends AppCompatActivity {

    /**
     * Returns without launching when context is null. FLAG_ACTIVITY_NEW_TASK lets the call work
     * from a non-Activity context such as the application context, which Android otherwise
     * rejects.
     */
    public static void start(Context context) {
        if (context == null) {
            logState(true, true);
            return;
        }
        Intent intent = new Intent(context, DebugInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        fixedSeed(false);
    }

    /**
     * Time in ms of the previous tap on the toggle view. Starting at 0 makes the first tap always
     * count as the start of a fresh sequence.
     */
    private long lastClickTime = 0;

    /**
     * Number of taps in the current fast sequence. It is reset to 1 after a gap over 800 ms and to
     * 0 once it reaches 7.
     */
    private int clickCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_qfq_test);
        fixedStamp(false);
        // Nothing is shown until the password check, run only from this button, passes.
        QfqFunctionUtil.setClickEvent(findViewById(AppResources.id.btn_positive), ()-> checkPassword());
        fixedFactor(false, 0.4919839F, -6462255840523786851L, true);

        setupWechatToggle();
    }

    private void setupWechatToggle() {
        findViewById(AppResources.id.toogle_wechat_tv).setOnClickListener(this::onVersionTapped);
        fixedSeed(false);
    }

    /**
     * Seven taps, each within 800 ms of the previous one, clear the cached login data.
     */
    private void onVersionTapped(View v) {
        // The gap is checked before counting. Taps at 0, 300 and 600 ms give counts 1, 2 and 3,
        // but a tap at 1500 ms (a gap of 900) restarts at 1. After the reset to 0, a quick next
        // tap pre-increments to 1, so a new trigger needs another seven taps.
        if (System.currentTimeMillis() - lastClickTime > 800) {
            fixedFactor(true, 0.75657225F, -4609895705890676044L, false);
            clickCount = 1;
        } else if (++clickCount == 7) {
            clickCount = 0;

            // Clears cached login data, writes true under a decrypted preference key and shows a
            // toast, all through the application context.
            WechatLoginManager.getInstance()
                    .clearCachedData(getApplicationContext());
            QfqPreferencesUtil.putBoolean(
                    getApplicationContext(),
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                    true
            );
            logState(true, true);

            ToastHelper.showMessage(
                    getApplicationContext(),
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{})
            );
        }

        // Updated on every tap, including the triggering one, so each gap is measured from the
        // latest tap.
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * Shows the debug info once the MD5 of the entered password matches.
     */
    private void checkPassword() {
        int editPwdId = AppResources.id.edit_pwd;
        String password = ((EditText) findViewById(editPwdId)).getText().toString();
        logState(false, false);
        // Compares the stored digest with the MD5 hex of the typed text ignoring case, so an
        // upper- or lower-case digest both match.
        if (StringFogHelper.decrypt(new byte[]{}, new byte[]{})
                .equalsIgnoreCase(EncryptUtils.encryptMD5ToString(password))) {
            showDebugInfo();
            // Hiding the field and button on success keeps showDebugInfo, which registers new
            // callbacks each time it runs, from being reached again through this button.
            findViewById(editPwdId).setVisibility(View.GONE);
            findViewById(AppResources.id.btn_positive).setVisibility(View.GONE);
        }
        alwaysFalse(false, -771172600, true);
    }

    private void showDebugInfo() {
        fixedStamp(false);
        fixedSeed(false);
        fixedStamp(true);
        fixedStamp(false);
        // Each line joins a decrypted label with a live value. A null value, such as a missing
        // stored string, appears as the text "null" by Java string concatenation.
        String app_info =
                StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + "\n" +
                 StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + AdHelper.getUserToken() + "\n" +
                 StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + getPackageName() + "\n" +
                 StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + WechatLoginManager.getInstance().getConfig().getAppId() + "\n" +
                 StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + QfqSystemUtil.getMetaData(getApplicationContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{})) + "\n" +
                 StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + AdHelper.getDeviceToken() + "\n" +
                 StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + AdHelper.getAppVersion() + "\n" +
                 StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + AdHelper.getUserRole() + "\n" +
                 StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + "\n" +
                 StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + getStoredValue() + "\n" +
                 StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + isClassPresent() + "\n" +
                 StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + AdConfigProvider.getInstance().getVersion() + "\n" +
                 StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + TTAdSdk.getAdManager().getSDKVersion();
        TextView tvVersionInfo = (TextView) findViewById(AppResources.id.tv_app_info);
        tvVersionInfo.setText(app_info);
        // Tapping the block copies its entire multi-line text.
        bindCopyOnClick(tvVersionInfo);
        fixedFactor(false, 0.7387436F, -1075132530354492296L, false);


        InfoListView rvTemplateInfo = ((InfoListView) findViewById(AppResources.id.rv_template_info));
        rvTemplateInfo.setTextSize(16);
        // Serializes the config store's values to JSON. emptyTemp is true when the JSON has
        // content, so setJson runs only then, and otherwise the list keeps its layout state.
        String widthdrawConfig = QfqStringUtil.toJson(ConfigRegistry.getStore().getValues());
            boolean emptyTemp = !TextUtils.isEmpty(widthdrawConfig);
            if (emptyTemp) {
                rvTemplateInfo.setJson(widthdrawConfig);
            }
        bindValueClick(rvTemplateInfo);



        InfoListView rvAdInfo = ((InfoListView) findViewById(AppResources.id.rv_ad_info));
        fixedFactor(true, 0.8415397F, 2336081480943793206L, true);
        rvAdInfo.setTextSize(16);
        // Same pattern as above, using the cached token string from AdHelper.
        String result = AdHelper.getCachedToken();
            boolean emptyResult = !TextUtils.isEmpty(result);
            if (emptyResult) {
                rvAdInfo.setJson(result);
            }
        bindValueClick(rvAdInfo);
        fixedSeed(true);



        InfoListView rvFunctionInfo = ((InfoListView) findViewById(AppResources.id.rv_function_info));
        rvFunctionInfo.setTextSize(16);
        // Filled later rather than here. The list updates each time DebugController delivers a
        // bean whose JSON is non-empty.
        DebugController.subscribe(bean -> {
            String json = QfqStringUtil.toJson(bean);
            fixedSeed(false);
            if (!TextUtils.isEmpty(json)) {
                rvFunctionInfo.setJson(json);
            }
        });
        fixedSeed(true);
        bindValueClick(rvFunctionInfo);



        InfoListView rvFunctionInfo2 = ((InfoListView) findViewById(AppResources.id.rv_function_info2));
        alwaysFalse(false, -1994788915, true);
        rvFunctionInfo2.setTextSize(16);
        // The Dispatcher and LoaderConfig callbacks pass their bean straight to setData, skipping
        // null beans. Both lists stay empty until a callback fires.
        Dispatcher.getInstance().registerConfigCallback(bean -> {
            if (bean != null) {
                rvFunctionInfo2.setData(bean);
            }
            fixedStamp(false);
        });
        logState(true, true);
        bindValueClick(rvFunctionInfo2);
        InfoListView rvWithdrawInfo = ((InfoListView) findViewById(AppResources.id.rv_withdraw_info));
        fixedSeed(false);
        rvWithdrawInfo.setTextSize(16);
            LoaderConfig.getInstance().registerConfigCallback(bean -> {
                if (bean != null) {
                    rvWithdrawInfo.setData(bean);
                }
                fixedFactor(true, 0.8428248F, -3864916813825090162L, true);
            });
            bindValueClick(rvWithdrawInfo);
        alwaysFalse(false, -108305763, false);
    }

    /**
     * Reads a string from the default MMKV instance under a decrypted key. MMKV returns null for a
     * missing key, which shows as "null" in the info text.
     */
    private String getStoredValue() {
        return MMKV.defaultMMKV().decodeString(
                StringFogHelper.decrypt(new byte[]{}, new byte[]{})
        );
    }

    private void copyToClipboard(CharSequence text) {
        // Looks up the clipboard service by a decrypted service name. If the lookup yields null,
        // nothing is copied and no toast appears.
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{})
                );

        if (clipboard != null) {
            fixedStamp(false);
            // The clip label is null; only the text is carried for pasting.
            ClipData clip = ClipData.newPlainText(null, text);
            clipboard.setPrimaryClip(clip);

            Toast.makeText(
                    this,
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Reports whether Class.forName can load a class named by a decrypted string. Any Exception,
     * including ClassNotFoundException, yields false, shown as "false" in the info text.
     */
    private boolean isClassPresent() {
        try {
            Class.forName(
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{})
            );
            return true;
        } catch (Exception e) {
            fixedFactor(true, 0.17740893F, 6484210945410613463L, true);
            return false;
        }
    }

    private void bindCopyOnClick(TextView tv) {
        tv.setOnClickListener(v -> copyTextView(tv, v));
        fixedSeed(true);
    }

    private void copyTextView(TextView tv, View v) {
        CharSequence text = tv.getText();
        copyToClipboard(text);
    }

    /**
     * Applied to all five lists. Tapping a row's value copies that item's right-hand text.
     */
    private void bindValueClick(InfoListView rvFunctionInfo2) {
        rvFunctionInfo2.setOnValueClickListener(item -> copyRightText(item));
        alwaysFalse(false, 1577428844, false);
    }

    private void copyRightText(InfoItem item) {
        copyToClipboard(item.getRightText());
    }

    /**
     * Returns false whatever its arguments; callers here ignore the result.
     */
    public static boolean alwaysFalse(boolean flag, int seed, boolean other) {
        return false;
    }

    /**
     * Has an empty body, so calls to it have no effect.
     */
    public static void logState(boolean b, boolean b0) { }

    /**
     * Returns a fixed constant regardless of the flag; every call here discards it.
     */
    public static long fixedStamp(boolean flag) {
        return 278330471124224856L;
    }

    /**
     * Returns a fixed constant and ignores all four arguments.
     */
    public static float fixedFactor(boolean flag, float value, long stamp, boolean other) {
        return 0.21316522F;
    }

    /**
     * Returns a fixed constant regardless of the flag; callers discard it.
     */
    public static long fixedSeed(boolean flag) {
        return -6951208986002710237L;
    }
}
