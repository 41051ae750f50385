/*
 * Full-screen dialog that sells one membership plan: it renders the PayOption's prices and
 * discount, lists the supported pay channels in a two-column grid and runs the purchase. initViews
 * binds the views, registers the close, pay and countdown listeners, then fills the price texts,
 * channel grid and privacy link; show() has to store the PayOption first or initData dismisses the
 * dialog. A purchase goes doPurchase → loginWithToken → createPayRecord → loginWithParams, and
 * after success registerVipListener → onVipChanged closes the StreamHandle and dismisses.
 * selectedIndex and payChannels are shared by the grid click handler and doPurchase, and the
 * countdown listener stays on the shared timer until onDismiss removes it.
 */
package com.obnevia.app.ui.app.member.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7.PayOption;
import gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7.PayChannelBean;
import app.dialog.BaseDialogFragment2;
import com.weather.identify.ui.widget.decoration.GridEqualSpaceDecoration;
import app.client.home.ui.home.adapter.member.MemberPayAdapter;
import com.obnevia.app.R;

import org.jetbrains.annotations.NotNull;

import app.pay.PayCallback;
import payment.PayChannelManager;

import app.countdown.CouponCountdownTimer;
import app.countdown.CountdownListener;

import app.webview.TitleBarConfig;

import app.api.LoginService;
import app.api.PluginProvider;
import app.api.RequestCallbackHelper;
import app.api.RequestService;
import app.api.ServiceManager;

import app.key.ApiRequest;
import app.key.ToastMessages;

import app.history2.VipManager;
import app.checkin2.SessionManager;

import app.callback4.StreamHandle;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Membership purchase dialog: shows the price for the given PayOption, lists the pay channels it
 * allows and starts payment through the chosen one. show() must supply the PayOption; without it
 * the dialog dismisses itself.
 */
public class MemberPayDialog extends BaseDialogFragment2 {
    private static final String TAG = MemberPayDialog.class.getSimpleName();
    /**
     * Plan being sold; set by show() before the fragment is shown and read by every binding step
     * and by doPurchase.
     */
    private PayOption memberInfo;
    /**
     * Kept so onDismiss can detach this exact listener from the shared CouponCountdownTimer
     * singleton.
     */
    private CountdownListener countdownListener;
    /**
     * Optional handle supplied via setStreamHandle; closed in onVipChanged just before the dialog
     * dismisses.
     */
    private StreamHandle streamHandle;
    /**
     * Only channels equal to one of the two PayCallback keys; stays null until refreshChannels
     * first finds such a channel.
     */
    private List<PayChannelBean> payChannels;
    /**
     * Index into payChannels of the highlighted channel; reset to 0 by show() and changed only by
     * onChannelSelected.
     */
    private int selectedIndex = 0;
    /**
     * Static, so one instance is shared by all dialogs; created in initData and used to delay the
     * membership refresh after payment.
     */
    private static Handler mainHandler;

    private TextView tvMemberTypeDesc, tvMinute, tvSecond, tvMillis, tvOpen, tvPrice, tvAveragePrice, tvDiscount, tvTitle, tvOriginalPrice, tvOriginalPrice2, tvSubtractPrice;
    private RecyclerView rvPay;
    private CheckBox cbPrivacy;
    private ImageView ivClose;

    private MemberPayAdapter adapter;

    private void registerVipListener() {
        // The fetch callback's result goes to onVipChanged, which dismisses whatever the value is,
        // so this call ends the dialog once the user detail arrives.
        VipManager.getInstance().fetchUserDetail(isVip -> onVipChanged(isVip));
    }

    private void onCloseClick() {
        // Reports the close tap before dismissing so the event is sent even though the fragment is
        // going away.
        QfqStatistics.create("applymember_page")
                .params("applymember_popup", "closeBtn")
                .send();
        dismiss();
    }

    private void onPayClick() {
        doPurchase();
    }

    /**
     * Records the payment on the server, then hands the server's record data to the login service
     * for the chosen channel. The loading dialog shown first is hidden only on failure paths; on
     * success it stays until the dialog itself is dismissed by the refresh.
     */
    private void createPayRecord(double amount, String channel, String openId) {
        showDefaultChildDialog();
        ApiRequest request = ApiRequest.ofAsync(
                        ServiceManager.getPluginProvider().getAppKey(),
                        "pay/pay-record")
                .addParam("paysource", "app")
                .addParam("applicationType", 3)
                .addParam("amount", String.valueOf(amount))
                .addParam("channel", PayChannelManager.getInstance().findChannel(channel));

        // The same openId travels under a different parameter name per channel: as openId for the
        // statusKey channel and as thirdAppId for the memoKey channel; an empty openId adds
        // neither.
        if (!TextUtils.isEmpty(openId) && TextUtils.equals(channel, PayCallback.Keys.statusKey)) {
            request.addParam("openId", openId);
        }

        if (!TextUtils.isEmpty(openId) && TextUtils.equals(channel, PayCallback.Keys.memoKey)) {
            request.addParam("thirdAppId", openId);
        }

        // Every callback method other than onSuccess and onFailure forwards to
        // RequestCallbackHelper, so retry, cache, URL and tag behaviour come from there.
        request.send(new RequestService.RequestCallback<JSONObject>() {
            @Override
            public void onError(String error) {
                RequestCallbackHelper.onError(this, error);
            }

            @Override
            public void onError(int code, String error) {
                RequestCallbackHelper.onError(this, code, error);
            }

            @Override
            public void onFinish(boolean success) {
                RequestCallbackHelper.onFinish(this, success);
            }

            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public boolean shouldRetry() {
                return RequestCallbackHelper.shouldRetry(this);
            }

            @Override
            public boolean isCacheEnabled() {
                return RequestCallbackHelper.isCacheEnabled(this);
            }

            @Override
            public String getUrl() {
                return RequestCallbackHelper.getUrl(this);
            }

            @Override
            public String getTag() {
                return RequestCallbackHelper.getTag(this);
            }

            @Override
            public void onResponse(JSONObject response) {
                RequestCallbackHelper.onResponse(this, response);
            }

            @Override
            public void onExtResponse(JSONObject response) {
                RequestCallbackHelper.onExtResponse(this, response);
            }

            @Override
            public void onSuccess(JSONObject response) {
                if (null != response) {
                    // The record payload is nested as addPayRecordResult.data; if either level is
                    // missing, data is null and is still passed on to loginWithParams.
                    JSONObject res = response.optJSONObject("addPayRecordResult");
                    JSONObject data = null != res ? res.optJSONObject("data") : null;

                    ServiceManager.getLoginService().loginWithParams(getActivity(), channel, data, null, new LoginService.LoginFullCallback() {
                        @Override
                        public void onLoginComplete(boolean success, String loginToken, String message) {
                            if (success) {
                                ToastMessages.showToast(Base64Utils.decodeStr(getString(R.string.pub_identify_successfully_opened)));
                                if (null != mainHandler) {
                                    // Waits 2000 ms before re-fetching the user detail, and the
                                    // refetch leads to onVipChanged and dismissal; if mainHandler
                                    // was never created nothing is posted and the dialog stays
                                    // open.
                                    mainHandler.postDelayed(() -> refreshMemberState(), 2000);
                                }
                            } else {
                                // Failure hides the loading dialog and shows the service's message
                                // only when it is non-empty.
                                dismissChildDialog();
                                if (!StringUtils.isEmpty(message)) {
                                    ToastMessages.showToast(message);
                                }
                            }
                        }

                        private void refreshMemberState() {
                            registerVipListener();
                        }
                    });
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, JSONObject errorData) {
                dismissChildDialog();
                if (!StringUtils.isEmpty(errorMsg)) {
                    ToastMessages.showToast(errorMsg);
                } else {
                    // Fallback toast text for a failure that carries no message.
                    ToastMessages.showToast("请求失败");
                }
            }
        });
    }

    /**
     * Closes the stream handle if one was set, then dismisses; the isVip value is not inspected.
     */
    private void onVipChanged(boolean isVip) {
        if (null != streamHandle) {
            streamHandle.close();
        }
        dismiss();
    }

    private void setupPrivacyText() {
        String highlightText = getString(R.string.pub_identify_vip_privacy);
        // The full sentence is the content template filled with the highlight text, so the indexOf
        // below normally finds it; if the template omits the placeholder the span is skipped and
        // the text shows without a link.
        String fullText = String.format(getString(R.string.pub_identify_vip_privacy_content), getString(R.string.pub_identify_vip_privacy));

        SpannableString spannableString = new SpannableString(fullText);

        int startIndex = fullText.indexOf(highlightText);
        if (startIndex != -1) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Cancels the CheckBox's own deferred click so tapping the link text does not
                    // also toggle the checkbox.
                    widget.cancelPendingInputEvents();
                    // Throttled per checkbox id with a 500 ms window, so a double tap opens the
                    // protocol page once.
                    QfqFunctionUtil.throttle(cbPrivacy.getId(), () -> openProtocol(), 500L);
                }

                private void openProtocol() {
                    PluginProvider pluginProvider = ServiceManager.getPluginProvider();
                    Context context = getContext();
                    // The page address is the placement id followed by a fixed protocol path,
                    // resolved by the plugin provider and opened through initSdk with a
                    // TitleBarConfig.
                    pluginProvider.initSdk(context, new TitleBarConfig().setUrl(pluginProvider.resolveUrl(pluginProvider.getPlacementId() + "page/help/protocol_vip-scan")));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws the link in the highlight colour with no underline, overriding
                    // ClickableSpan's default link style.
                    ds.setColor(getResources().getColor(R.color.pub_identify_ff328dff));
                    ds.setAntiAlias(true);
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, startIndex, startIndex + highlightText.length(), 0);
        }

        // LinkMovementMethod is what routes touches to the ClickableSpan; without it the link
        // would not react.
        cbPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colored block Android draws over a pressed span.
        cbPrivacy.setHighlightColor(Color.TRANSPARENT);

        cbPrivacy.setText(spannableString);
    }

    /**
     * Must run before setupListeners and initData, since both dereference these fields.
     */
    private void bindViews() {
        ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
        tvMemberTypeDesc = (TextView) rootView.findViewById(R.id.tv_member_type_desc);
        tvMinute = (TextView) rootView.findViewById(R.id.tv_mm);
        tvSecond = (TextView) rootView.findViewById(R.id.tv_ss);
        tvMillis = (TextView) rootView.findViewById(R.id.tv_millis);
        rvPay = (RecyclerView) rootView.findViewById(R.id.rv_pay);
        tvOpen = (TextView) rootView.findViewById(R.id.tv_open);
        tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
        tvAveragePrice = (TextView) rootView.findViewById(R.id.tv_average_price);
        tvDiscount = (TextView) rootView.findViewById(R.id.tv_discount);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvOriginalPrice = (TextView) rootView.findViewById(R.id.tv_original_price);
        tvOriginalPrice2 = (TextView) rootView.findViewById(R.id.tv_original_price2);
        tvSubtractPrice = (TextView) rootView.findViewById(R.id.tv_subtract_price);
        cbPrivacy = (CheckBox) rootView.findViewById(R.id.cb_privacy2);
    }

    private void bindMemberInfo() {
        String content = null;
        String strOriginalAmount = null, strAmount = null;
        String strPrice;
        SpannableString span = null;
        // Each known plan type picks its own duration word and unit resources; all five branches
        // share the same templates and differ only in those resources. For any other type content,
        // strOriginalAmount and span stay null, so the description and original-price views get
        // null text and tvPrice is left unchanged.
        switch (memberInfo.getType()) {
            case 1:
                content = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_member_type_desc)), getContext().getString(R.string.pub_identify_one_day));
                strOriginalAmount = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_daily_price)),
                        memberInfo.getOriginalAmountToString(), getContext().getString(R.string.pub_identify_one_day_unit));
                strAmount = memberInfo.getAmountToString();
                strPrice = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_vip_price)), strAmount, getContext().getString(R.string.pub_identify_one_day_unit));
                span = new SpannableString(strPrice);
                break;
            case 5:
                content = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_member_type_desc)), getContext().getString(R.string.pub_identify_three_day));
                strOriginalAmount = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_daily_price)),
                        memberInfo.getOriginalAmountToString(), getContext().getString(R.string.pub_identify_three_day_unit));
                strAmount = memberInfo.getAmountToString();
                strPrice = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_vip_price)), strAmount, getContext().getString(R.string.pub_identify_three_day_unit));
                span = new SpannableString(strPrice);
                break;
            case 4:
                content = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_member_type_desc)), getContext().getString(R.string.pub_identify_week));
                strOriginalAmount = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_daily_price)),
                        memberInfo.getOriginalAmountToString(), getContext().getString(R.string.pub_identify_week_unit));
                strAmount = memberInfo.getAmountToString();
                strPrice = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_vip_price)), strAmount, getContext().getString(R.string.pub_identify_week_unit));
                span = new SpannableString(strPrice);
                break;
            case 2:
                content = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_member_type_desc)), getContext().getString(R.string.pub_identify_month));
                strOriginalAmount = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_daily_price)),
                        memberInfo.getOriginalAmountToString(), getContext().getString(R.string.pub_identify_month_unit));
                strAmount = memberInfo.getAmountToString();
                strPrice = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_vip_price)), strAmount, getContext().getString(R.string.pub_identify_month_unit));
                span = new SpannableString(strPrice);
                break;
            case 3:
                content = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_member_type_desc)), getContext().getString(R.string.pub_identify_annual));
                strOriginalAmount = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_daily_price)),
                        memberInfo.getOriginalAmountToString(), getContext().getString(R.string.pub_identify_year_unit));
                strAmount = memberInfo.getAmountToString();
                strPrice = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_vip_price)), strAmount, getContext().getString(R.string.pub_identify_year_unit));
                span = new SpannableString(strPrice);
                break;
        }

        tvMemberTypeDesc.setText(content);

        String strAveragePrice = memberInfo.getAveragePrice();
        tvAveragePrice.setText(String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_average_rice_of_day)), strAveragePrice));
        String title = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_average_rice_of_day_title)), strAveragePrice);
        SpannableString spanTitle = new SpannableString(title);
        // Colours the average price starting at index 4, which relies on the title template
        // putting exactly four characters before the value.
        spanTitle.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.pub_identify_fff41914)), 4, 4 + strAveragePrice.length(), 0);
        tvTitle.setText(spanTitle);

        // 设置span
        if (null != span && !StringUtils.isEmpty(strAmount)) {
            // The price template is expected to put three characters before the amount; the amount
            // range is then recoloured and enlarged to 24sp.
            int start = 3;
            int end = start + strAmount.length();
            span.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.pub_identify_ffec2324)), start, end, 0);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(24));
            span.setSpan(sizeSpan, start, end, 0);
            tvPrice.setText(span);
        }

        tvOriginalPrice.setText(strOriginalAmount);
        tvOriginalPrice2.setText(strOriginalAmount);

        String openContent = Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_pay_content));
        // The button wording depends on whether the user already holds a valid membership; the
        // second placeholder is the average price followed by the day unit.
        String firstContent = VipManager.getInstance().checkVipValid()
                ? Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_renewal_immediately)) : Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_open_immediately));
        String timeContent = memberInfo.getAveragePrice() + getString(R.string.pub_identify_day_unit);
        tvOpen.setText(String.format(openContent, firstContent, timeContent));

        // Discount is shown in tenths of the original price. Example: amount 0.75 and original 1
        // give 0.75 (truncated to two places), times ten is 7.50, rounded half-up to 8. A zero
        // original price hides the label instead of dividing by zero; INVISIBLE keeps its layout
        // space.
        if (memberInfo.getOriginalAmount() != 0) {
            BigDecimal bigDecimal = new BigDecimal(memberInfo.getAmount());
            bigDecimal = bigDecimal.divide(new BigDecimal(memberInfo.getOriginalAmount()), 2, RoundingMode.DOWN);
            bigDecimal = bigDecimal.multiply(BigDecimal.TEN);
            String str = bigDecimal.setScale(0, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
            String discount = String.format(Base64Utils.decodeStr(getContext().getString(R.string.pub_identify_discount)), str);
            SpannableString discountSpan = new SpannableString(discount);
            // Enlarges only the digits, starting after the template's first character.
            discountSpan.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(21)), 1, 1 + str.length(), 0);
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(discountSpan);
        } else {
            tvDiscount.setVisibility(View.INVISIBLE);
        }

        String subtractTip = String.format(getContext().getString(R.string.pub_identify_straight_drop_content), memberInfo.getPriceDifference());
        SpannableString subtractPriceSpan = new SpannableString(subtractTip);
        // Everything from index 2 to the end of the tip, which includes the price difference, is
        // drawn at 22sp.
        subtractPriceSpan.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(22)), 2, subtractTip.length(), 0);
        tvSubtractPrice.setText(subtractPriceSpan);
    }

    private void doPurchase() {
        // The privacy checkbox gates everything else, so no purchase statistic is sent while it is
        // unchecked.
        if (!cbPrivacy.isChecked()) {
            ToastMessages.showToast(String.format(getString(R.string.pub_identify_check_privacy_tip), getString(R.string.pub_identify_vip_privacy)));
            return;
        }

        QfqStatistics.create("applymember_page")
                .params("applymember_popup", "purchaseBtn")
                .send();

        if (null == memberInfo) {
            return;
        }

        // Guards against a tap while the channel list is empty or the index is stale, since
        // payChannels can be null when the plan had no supported channel.
        if (null == payChannels || payChannels.isEmpty() || selectedIndex < 0 || selectedIndex >= payChannels.size()) {
            return;
        }

        PayChannelBean payChannelBean = payChannels.get(selectedIndex);
        if (null == payChannelBean) {
            return;
        }
        String payChannel = payChannelBean.getPayChannel();
        PayChannelManager.getInstance().findChannel(payChannel);

        // Only the two PayCallback channels are handled; the statusKey channel authorises with
        // provider "wechat", the memoKey channel with "alipay", using the current session's access
        // token or null when no user is signed in.
        if (TextUtils.equals(payChannel, PayCallback.Keys.statusKey) || TextUtils.equals(payChannel, PayCallback.Keys.memoKey)) {
            String accessToken = SessionManager.getInstance().getCurrentUser() == null ? null : SessionManager.getInstance().getCurrentUser().accessToken;
            String provider = TextUtils.equals(payChannel, PayCallback.Keys.statusKey) ? "wechat" : "alipay";
            ServiceManager.getLoginService().loginWithToken(getActivity(), accessToken, provider, new LoginService.LoginCallback() {
                @Override
                public void onLoginResult(boolean success, String openId) {
                    if (success) {
                        // The openId returned by the token login becomes the account identifier
                        // for the pay record.
                        createPayRecord(memberInfo.getAmount(), payChannel, openId);
                    } else {
                        ToastMessages.showToast(openId);
                    }
                }
            });
        } else {
            // Any other channel only gets a fixed toast and no request is made.
            ToastMessages.showToast(Base64Utils.decodeStr("5pqC5LiN5pSv5oyB6K+l5pSv5LuY5pa55byP"));
        }
    }

    private void initData() {
        // A dialog shown without a PayOption, or already detached from its context, closes
        // immediately and never creates the handler or binds data.
        if (null == memberInfo || null == getContext()) {
            dismiss();
            return;
        }

        // Recreated on each initialization, replacing the static handler any earlier dialog
        // created.
        mainHandler = new Handler(Looper.getMainLooper());

        // Prices are bound before the grid and the privacy text; none of the three depends on the
        // others.
        bindMemberInfo();

        // 初始化通道数据列
        initRecycler();

        setupPrivacyText();
    }

    private void initRecycler() {
        // Two-column grid with equal 5dp spacing between cells.
        rvPay.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvPay.addItemDecoration(new GridEqualSpaceDecoration(SizeUtils.dp2px(5), 2, false));
        adapter = new MemberPayAdapter(true);
        // Grid taps only move the selection; payment starts from the open button.
        adapter.setItemClickListener(position -> onChannelSelected(position));
        rvPay.setAdapter(adapter);
        refreshChannels();
    }

    private void startOpenAnimation() {
        if (null == tvOpen) {
            return;
        }

        // 加载动画
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.pub_identify_4_scale_10_to_11);
        // 设置持续时间
        animation.setDuration(500);
        // 设置动画无限重复
        animation.setRepeatCount(Animation.INFINITE);
        // 设置动画的重复模式，可以是RESTART或REVERSE
        animation.setRepeatMode(Animation.REVERSE);
        tvOpen.startAnimation(animation);
    }

    /**
     * Rebuilds the channel list from the plan in its listed order, keeping only non-empty entries
     * that match one of the two PayCallback keys, so a channel listed twice appears twice. The
     * entry at selectedIndex is marked selected before the list reaches the adapter, which
     * receives null when no channel ever matched.
     */
    private void refreshChannels() {
        if (null != payChannels) {
            payChannels.clear();
        }

        if (null == memberInfo) {
            return;
        }

        if (null != memberInfo.getChannels()) {
            for (String channel : memberInfo.getChannels()) {
                if (StringUtils.isEmpty(channel)) {
                    continue;
                }
                if (channel.equals(PayCallback.Keys.statusKey) || channel.equals(PayCallback.Keys.memoKey)) {
                    if (null == payChannels) {
                        payChannels = new ArrayList<>();
                    }

                    payChannels.add(new PayChannelBean(channel));
                }
            }
        }

        if (null != payChannels && payChannels.size() > 0) {
            payChannels.get(selectedIndex).setSelect(true);
        }
        adapter.setItems(payChannels);
    }

    private void cancelOpenAnimation() {
        // Cancels only when an animation is attached, so calling it before startOpenAnimation does
        // nothing.
        if (null != tvOpen && null != tvOpen.getAnimation()) {
            tvOpen.getAnimation().cancel();
        }
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(ivClose, () -> onCloseClick());
        // The timer text is expected to split on the divider resource into three parts, shown as
        // minutes, seconds and milliseconds; views are updated on the UI thread because the timer
        // may call from another thread.
        countdownListener = new CountdownListener() {
            @Override
            public void onTimeChanged(String hourText) {
                if (!StringUtils.isEmpty(hourText)) {
                    try {
                        String[] list = hourText.split(getString(R.string.pub_identify_time_divider_symbol));
                        ThreadUtils.runOnUiThread(() -> {
                            tvMinute.setText(list[0]);
                            tvSecond.setText(list[1]);
                            tvMillis.setText(list[2]);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Registered before initData runs, so even a dialog that dismisses for lack of data has
        // its listener removed in onDismiss.
        CouponCountdownTimer.getInstance().addListener(countdownListener);
        QfqFunctionUtil.setClickEvent(tvOpen, () -> onPayClick());
    }

    private void onChannelSelected(int position) {
        // Re-tapping the highlighted channel does nothing, so no redundant rebind happens.
        if (position == selectedIndex) {
            return;
        }

        if (null == payChannels || position < 0 || position >= payChannels.size()) {
            return;
        }

        // The old item is cleared and the new one marked, each refreshed through a partial update
        // with a payload, so only those two cells rebind.
        payChannels.get(selectedIndex).setSelect(false);
        adapter.notifyItemChanged(selectedIndex, "更新选中");

        selectedIndex = position;
        payChannels.get(position).setSelect(true);
        adapter.notifyItemChanged(selectedIndex, "更新选中");
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        // Detaches from the singleton timer so it no longer calls into this dismissed dialog's
        // views.
        if (null != countdownListener) {
            CouponCountdownTimer.getInstance().removeListener(countdownListener);
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        cancelOpenAnimation();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startOpenAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the window to fill the screen and makes its background transparent, so only
        // the layout's own content is visible.
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(layoutParams);
            }
        }
    }

    public void setStreamHandle(StreamHandle streamHandle) {
        this.streamHandle = streamHandle;
    }

    /**
     * The PayOption must be set before showWithClassName because initViews reads it during
     * creation. The checkbox is checked here only when cbPrivacy is already bound.
     */
    public void show(FragmentManager manager, PayOption memberInfo) {
        this.memberInfo = memberInfo;
        selectedIndex = 0;
        super.showWithClassName(manager);
        if (null != cbPrivacy) {
            cbPrivacy.setChecked(true);
        }
    }

    @Override
    public void initViews() {
        // Logs the page view before any binding, so it is counted even when initData then
        // dismisses for lack of data.
        QfqStatistics.create("applymember_page")
                .params("applymember_page", "show")
                .send();
        bindViews();
        setupListeners();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_member_center_quit_tip;
    }
}
