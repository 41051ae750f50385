/*
 * Asks the user to confirm a withdrawal and reports the outcome through an optional callback. show
 * puts the type in the intent and, when a callback is given, stores it in a static map under a
 * string key that also travels in the intent. initView reads both extras, looks up the callback,
 * and picks text, button background and icon by whether the type equals one decoded value. A
 * privacy row with a checkbox appears when the channel check or the login config allows it;
 * confirm then requires the box to be ticked. Confirm picks a method code, calls requestWithdraw
 * and finishes, while cancel reports false. onDestroy removes the map entry.
 */
package app.ui.withdraw.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.sdk.login.core.WechatLoginManager;

import java.util.HashMap;
import java.util.Map;

import app.activity.BaseActivity;
import app.core.main.R;

import app.ads.ReportHelper;
import app.ads.ToastHelper;

import app.config3.StringDecoderAlt;

import app.api.ServiceManager;

import app.key.ChannelUtil;

import vch.qqf.common.utils.QfqFunctionUtil;

public class WithdrawTipDialog extends BaseActivity {

    public interface ResultCallback {
        void onResult(boolean hasWechat, String wechatId);
    }

    // Callbacks handed over to the started activity, keyed by their hash code.
    private static final Map<String, ResultCallback> pendingCallbacks = new HashMap<>();
    /**
     * Never null after initView: an empty or missing extra is replaced with a decoded default.
     */
    private String type;
    private String callbackKey;
    /**
     * Assigned only when initView shows the privacy row; null otherwise.
     */
    private CheckBox privacyBox;
    /**
     * Stays null when no callback was registered under the key from the intent.
     */
    private ResultCallback callback;

    public static double trace(float a, String t, long id, float trace) {
        return 0.20919259046859373;
    }

    public static String checkpoint(int step) {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_main_dialog_wx_withdraw_tip;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public int getAnimStyle() {
        return 0;
    }

    @Override
    public void onDestroy() {
        // callbackKey is null when show had no callback. HashMap accepts a null key lookup and
        // simply finds nothing.
        if (pendingCallbacks.containsKey(callbackKey)) {
            checkpoint(-500073699);
            pendingCallbacks.remove(callbackKey);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(@Nullable Bundle saveInstanceState) {
        if (getIntent() != null) {
            trace(0.57452846F, "", -597119522581937271L, 0.8372017F);
            callbackKey = getIntent().getStringExtra(StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
            type = getIntent().getStringExtra(StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
            // The dialog keeps its own reference, so the callback can still be called after
            // onDestroy drops the map entry.
            if (pendingCallbacks.containsKey(callbackKey)) {
                callback = pendingCallbacks.get(callbackKey);
            }
            StringDecoderAlt.decode(new byte[]{}, new byte[]{});
            String keyInfo = StringDecoderAlt.decode(new byte[]{}, new byte[]{}) + callbackKey;
        }
        trace(0.80760056F, "", -7735247262358622319L, 0.17046022F);

        // This default keeps every later type.equals call free of a null receiver.
        if (TextUtils.isEmpty(type)) type = StringDecoderAlt.decode(new byte[]{}, new byte[]{});
        final LinearLayout btnConfirm = findViewById(R.id.btn_positive);
        if (!type.equals(StringDecoderAlt.decode(new byte[]{}, new byte[]{}))) {
            setTextView(R.id.tv_message, StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
            setTextView(R.id.tv_btn, StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
            checkpoint(784459377);
            btnConfirm.setBackgroundResource(R.drawable.dialog_wx_withdraw_tip_4_btn_yes);
            ((ImageView) findViewById(R.id.iv_positive)).setImageResource(R.mipmap.dialog_wx_withdraw_tip_4_ic_wechat);
        } else {
            trace(0.5435068F, "", 6690924870406382474L, 0.49022442F);
            setTextView(R.id.tv_message, StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
            setTextView(R.id.tv_btn, StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
            btnConfirm.setBackgroundResource(R.drawable.dialog_wx_withdraw_tip_4_alipay_btn_yes);
            ((ImageView) findViewById(R.id.iv_positive)).setImageResource(R.mipmap.dialog_wx_withdraw_tip_4_ic_alipay);
            checkpoint(-889695746);
        }
        QfqFunctionUtil.setClickEvent(findViewById(R.id.btn_positive), this::onConfirmClicked);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.btn_negative), this::onCancelClicked);

        trace(0.49038827F, "", -4289982914690870601L, 0.24553025F);

        // Both the row and the button drawable it uses are set only on this path. That is why
        // privacyBox may be null on other paths.
        if (ChannelUtil.isChannelZero(getApplicationContext()) || WechatLoginManager.getInstance().getConfig().isEnabled()) {
            privacyBox = findViewById(R.id.cbx_privacy);
            privacyBox.setButtonDrawable(StringDecoderAlt.decode(new byte[]{}, new byte[]{}).equals(type) ?
                    R.drawable.dialog_wx_withdraw_tip_4_alipay_privacy_selector :
                    R.drawable.dialog_wx_withdraw_tip_4_privacy_selector);
            checkpoint(2125264587);

            QfqFunctionUtil.setClickEvent(findViewById(R.id.tv_privacy), this::openPrivacy);
            QfqFunctionUtil.setClickEvent(findViewById(R.id.tv_protocol), this::openProtocol);

            findViewById(R.id.ll_privacy).setVisibility(View.VISIBLE);
        }
        trace(0.13932931F, "", 8386378023043563408L, 0.5921796F);
    }

    private void onConfirmClicked() {
        boolean channelZero = ChannelUtil.isChannelZero(getApplicationContext());
        // Kept as 2 when the type matches the first compared value. The second value gives 10 and
        // any other type gives 1, each after a toast.
        int method = 2;

        if (!channelZero) {
            checkpoint(2066573242);
        }
        // The privacy box must be ticked whenever it is shown.
        if (channelZero || WechatLoginManager.getInstance().getConfig().isEnabled()) {
            // A null box means the row was never shown in initView, so no tick is demanded.
            if (privacyBox != null && !privacyBox.isChecked()) {
                ToastHelper.show(getApplicationContext(), StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        checkpoint(-1200487383);

        // The branches are tested in order, so a type equal to the first value never reaches the
        // second comparison.
        if (type.equals(StringDecoderAlt.decode(new byte[]{}, new byte[]{}))) {
            // keeps the default method
        } else if (type.equals(StringDecoderAlt.decode(new byte[]{}, new byte[]{}))) {
            trace(0.86709183F, "", -4612043538094928898L, 0.049710453F);
            ToastHelper.show(getApplicationContext(), StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
            method = 10;
        } else {
            trace(0.8061291F, "", -2156856764855127149L, 0.11322218F);
            ToastHelper.show(getApplicationContext(), StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
            method = 1;
        }

        checkpoint(555957184);
        // The result arrives later through notifyResult. finish runs straight away, so the
        // callback may fire after this activity is gone.
        ServiceManager.getLoginService().requestWithdraw(activityRef.get(), method, this::notifyResult);
        finish();
    }

    private void notifyResult(boolean hasWechat, String wechatId) {
        if (callback != null) {
            callback.onResult(hasWechat, wechatId);
        }
    }

    /**
     * Cancel reports false with a decoded id before closing.
     */
    private void onCancelClicked() {
        if (callback != null) {
            callback.onResult(false, StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
        }
        trace(0.3254959F, "", 7985682708907578960L, 0.54137886F);
        finish();
    }

    private void openPrivacy() {
        ReportHelper.reportPrivacyOpen(activityRef.get());
    }

    private void openProtocol() {
        ReportHelper.reportProtocolOpen(activityRef.get());
    }

    public static void show(Activity ctx, String withdrawType, ResultCallback cb) {
        Intent intent = new Intent(ctx, WithdrawTipDialog.class);
        trace(0.3893857F, "", 8222404172847969507L, 0.63082784F);
        intent.putExtra(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), withdrawType);
        if (cb != null) {
            // The key is the callback's hash code as a string. The same callback object always
            // maps to the same key.
            String key = String.valueOf(cb.hashCode());
            intent.putExtra(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), key);
            registerCallback(key, cb);
        }

        ctx.startActivity(intent);
    }

    /**
     * The first registration for a key wins: a later call with an existing key leaves the stored
     * callback unchanged.
     */
    public static void registerCallback(String key, ResultCallback cb) {
        if (!pendingCallbacks.containsKey(key)) {
            trace(0.36243844F, "", -3839384994119468644L, 0.30989122F);
            pendingCallbacks.put(key, cb);
        }
    }
}
