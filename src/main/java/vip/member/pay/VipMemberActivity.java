/*
 * Shows a membership purchase screen with a banner, a coupon and its countdown, a horizontal list
 * of priced plans, the payment channels allowed for the chosen plan, agreement links, a feature
 * list and stored reviews. initActivity binds the views and clicks, then init builds each section
 * and starts two network loads, one for plans and one for banner items. Picking a plan updates
 * selectedOptionIndex and calls showOption, which rewrites the price texts, the agreement text and
 * the channel list. A purchase goes through channel authorization, order creation, a login call
 * carrying the order data, and a member-detail refresh before the screen closes.
 */
package vip.member.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import custom.ui.common.widget.view.StyledTextView;
import app.home.model.BannerData;
import gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7.CommentBean;
import gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7.ProductListBean;
import gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7.FunctionItem;
import gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7.PayChannelBean;
import gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7.PayOption;
import app.dialog.LoadingDialogActivity;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;
import app.client.home.ui.home.adapter.member.FunctionContentAdapter;
import app.client.home.ui.home.adapter.member.MemberPriceAdapter;
import app.client.home.ui.home.adapter.member.CommentAdapter;
import app.client.home.ui.home.adapter.member.MemberPayAdapter;
import app.client.main.ui.main.dialog.signin.CheckInDialogFragment;
import com.obnevia.app.ui.app.member.dialog.MemberPayDialog;
import app.identify.main.AppResources;

import span.GradientTextSpan;

import app.pay.PayCallback;
import payment.PayChannelManager;

import app.countdown.CouponCountdownTimer;
import app.countdown.CountdownListener;

import app.webview.TitleBarConfig;

import app.api.RequestService;
import app.api.ServiceManager;
import app.api.LoginService;

import app.key.ApiRequest;
import app.key.ToastMessages;

import app.history2.IdentifyConfig;
import app.history2.SettingsStore;
import app.history2.VipManager;
import app.history2.FeatureNavigator;

import app.factory.ImageLoader;

import app.toolkit.CallbackDefaults;
import app.toolkit.RequestBuilder;

import app.callback4.ToggleListener;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 会员中心
 */
public class VipMemberActivity extends LoadingDialogActivity {
    /**
     * Log tag. It is only used by the scroll listener.
     */
    private static final String TAG = VipMemberActivity.class.getSimpleName();
    private ConstraintLayout clParent;
    private NestedScrollView scrollView;
    private ImageView ivBack;
    private TextView tvTitle;
    private ConstraintLayout clCoupon;
    private TextView tvCouponMoney;
    private TextView tvCouponContent;
    private TextView tvMinutes;
    private TextView tvSeconds;
    private TextView tvMillis;
    private RecyclerView rvPrice;
    private RecyclerView payRecycler;
    private CheckBox cbPrivacy;
    private TextView tvSubscribeContent;
    private TextView tvSubtractPrice;
    private TextView tvOpen;
    private RecyclerView rvVipFunction;
    private LinearLayout llBottomPrice;
    private TextView tvPrice;
    private TextView tvPriceDesc;
    private StyledTextView buyButton;
    private TextView tvContact;
    private Banner banner;
    private RecyclerView rvComment;
    /**
     * Cloned from clParent in bindViews. The coupon, banner and subscription-text visibility
     * changes are collected here, and each applyTo pushes the whole collected set back onto the
     * root layout.
     */
    private ConstraintSet constraintSet;
    private MemberPriceAdapter priceAdapter;
    private MemberPayAdapter payAdapter;
    /**
     * Index of the chosen plan. It is used both into options and into priceAdapter's items, so
     * both lists must keep the same order. It starts at 0, so the first plan is selected by
     * default.
     */
    private int selectedOptionIndex = 0;

    /**
     * Index into payChannels. updatePayChannels resets it to 0 whenever a plan is shown, because
     * each plan has its own channel list.
     */
    private int selectedChannelIndex = 0;

    private CheckInDialogFragment tipDialog;


    /**
     * Replaced by each banner response and filtered in place by refreshBanner before it is handed
     * to the banner.
     */
    private List<BannerData.BannerItemData> bannerItems;
    /**
     * Rebuilt by updatePayChannels for the current plan. It stays null until a plan with at least
     * one accepted channel has been shown.
     */
    private List<PayChannelBean> payChannels;
    /**
     * Plans that survived the filter in loadPayOptions. It is null until the first successful
     * response.
     */
    private List<PayOption> options;
    private FunctionContentAdapter vipFunctionAdapter;
    /**
     * String resources for the feature list. Their order here is the display order in
     * rvVipFunction.
     */
    private int[] vipFunctionNameIds = {
            AppResources.string.pub_identify_scan_count,  // 识别扫描次数
            AppResources.string.pub_identify_word_identify, // 文字识别
            AppResources.string.pub_identify_export_dpf, // 导出PDF文件
            AppResources.string.pub_identify_export_word, // 导出Word文件
            AppResources.string.pub_identify_animal_identify, // 动物识别
            AppResources.string.pub_identify_plant_identify, //  植物识别
            AppResources.string.pub_identify_fruit_identify, // 水果识别
            AppResources.string.pub_identify_car_identify, //    汽车识别
            AppResources.string.pub_identify_cartoon_pic,   // 动漫图
            AppResources.string.pub_identify_change_face    // 换脸
    };

    /**
     * Runs after bindViews, because every step below reads the bound views or the cloned
     * constraintSet. loadPayOptions and the banner load inside initBanner answer asynchronously,
     * so the plan-dependent texts and the channel list stay empty until those responses arrive.
     */
    private void init() {
        initBanner();
        // 统计：会员页--页面展示
        QfqStatistics.create("applymember_page").params("applymember_page", "applymember_page").send();
        tvTitle.setText(getResources().getString(AppResources.string.pub_identify_member_center));
        initCouponText();
        initCouponTimer(); // 优惠券
        initPriceList();    // 价格列表
        loadPayOptions(); // 加载支付选项
        initPayChannels();
        setPrivacyText(false);
        initVipFunctions();
        setScrollListener();
        initComments(); // 初始化评论
        showTipDialog(); // 显示提示对话框
    }

    /**
     * Fills the coupon card. The amount text gets a 43sp size span that starts one character after
     * the first occurrence of the decoded currency symbol and runs to the end. If the symbol is
     * not found, tvCouponMoney is left untouched, while the condition text is still set.
     */
    private void initCouponText() {
        String rmb = Base64Utils.decodeStr(getResources().getString(AppResources.string.pub_identify_rmb_symbol));
        String couponMoney = String.format(Base64Utils.decodeStr(getResources().getString(AppResources.string.pub_identify_coupon_money)), IdentifyConfig.getInstance().getFormattedCouponAmount());
        String couponContent = String.format(Base64Utils.decodeStr(getResources().getString(AppResources.string.pub_identify_coupon_content)),
                IdentifyConfig.getInstance().getFormattedConditionalCouponAmount(),
                IdentifyConfig.getInstance().getFormattedCouponAmount());

        int rmbIndex = couponMoney.indexOf(rmb);
        if (rmbIndex != -1) {
            SpannableString spannableString = new SpannableString(couponMoney);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(43));
            spannableString.setSpan(absoluteSizeSpan, rmbIndex + 1, couponMoney.length(), 0);
            tvCouponMoney.setText(spannableString);
        }
        tvCouponContent.setText(couponContent);
    }


    /**
     * Registers the countdown listener, then starts the shared countdown from the time left over
     * after the last exit, stored in MMKV. For example, a stored remainder of 600000 ms with an
     * exit 100000 ms ago restarts at 500000 ms. A gap longer than the stored remainder, or a
     * missing exit time (read as 0, which makes the gap huge), restarts the full 30 minutes.
     */
    private void initCouponTimer() {
        // The listener is kept in priceListener so onDestroy can detach it from the singleton
        // timer.
        CouponCountdownTimer.getInstance().addListener(priceListener = new CountdownListener() {
            @Override
            public void onTimeChanged(String timeText) {
                if (!StringUtils.isEmpty(timeText)) {
                    try {
                        // The time text is split on the divider resource, and the first three
                        // parts go to minutes, seconds and milliseconds.
                        String[] time = timeText.split(getString(AppResources.string.pub_identify_time_divider_symbol));
                        // Posted to the main thread because view setters must run there, while the
                        // timer callback thread is not fixed by this code.
                        ThreadUtils.runOnUiThread(() -> {
                            tvMinutes.setText(time[0]);
                            tvSeconds.setText(time[1]);
                            tvMillis.setText(time[2]);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        MMKV mmkv = MMKV.defaultMMKV();
        int totalTime = mmkv.decodeInt("couponRemainTime", 30 * 60 * 1000);
        long currentTime = MMKV.defaultMMKV().decodeLong("couponCurrentTime");
        long timeSinceExit = Math.abs(System.currentTimeMillis() - currentTime);
        // Fallback of 30 minutes, which is 1,800,000 ms, used when the elapsed time exceeds the
        // stored remainder.
        int remainingTime = 30 * 60 * 1000;
        if (timeSinceExit <= totalTime) {
            remainingTime = (int) (totalTime - timeSinceExit);
        }
        CouponCountdownTimer.getInstance().startCountdown(remainingTime);
        // The coupon card shows only when both the coupon amount and the conditional amount are
        // non-zero. If either is 0, the card is hidden.
        if (IdentifyConfig.getInstance().getCouponAmount() == 0
                || IdentifyConfig.getInstance().getConditionalCouponAmount() == 0) {
            constraintSet.setVisibility(clCoupon.getId(), View.GONE);
        } else {
            constraintSet.setVisibility(clCoupon.getId(), View.VISIBLE);

        }
        constraintSet.applyTo(clParent);

    }


    private CountdownListener priceListener;

    /**
     * Entry point for other screens. A null context is ignored instead of throwing.
     */
    public static void start(Context context) {
        if (null == context) {
            return;
        }
        context.startActivity(new Intent(context, VipMemberActivity.class));
    }

    /**
     * Set once the retention dialog has been attempted, so a second back press exits the screen
     * without showing it again.
     */
    private boolean dialogShown = false;

    private MemberPayDialog memberDialog;

    @Override
    public void onBackPressed() {
        // Same decision as the in-page back arrow in onBackAction, so the hardware back key and
        // the arrow behave alike.
        if (shouldShowExitDialog()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The listener is detached before stop, so the singleton timer no longer holds this
        // activity.
        CouponCountdownTimer.getInstance().removeListener(this.priceListener);
        CouponCountdownTimer.getInstance().stop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pulse animations are cancelled while the screen is hidden. onResume restarts the right
        // one through updateBottomAnimation.
        stopAnimations();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBottomAnimation();
    }

    /**
     * Returns true only when plans are loaded, no retention dialog has been attempted yet, and the
     * selected plan is non-null with no subscription part, which means a one-time plan.
     */
    private boolean shouldShowExitDialog() {
        if (options == null || options.isEmpty() || dialogShown) {
            return false;
        }
        if (options.get(selectedOptionIndex) != null) {
            // 如果是一次性的套餐项，退出页面时弹出挽留弹窗
            return options.get(selectedOptionIndex).getSubscribe() == null;
        }
        return false;
    }

    /**
     * The dialog is created lazily and reused. Its stream handle closes this screen. Showing is
     * skipped when the fragment manager is destroyed or the dialog is already added. dialogShown
     * is set even when the selected option turns out null, so the next back press simply exits.
     */
    private void showExitDialog() {
        if (null == memberDialog) {
            memberDialog = new MemberPayDialog();
            memberDialog.setStreamHandle(this::finishActivity);
        }
        if (getSupportFragmentManager().isDestroyed() || memberDialog.isAdded()) {
            return;
        }
        PayOption option = getSelectedOption();
        // 如果是一次性的套餐项，退出页面时弹出挽留弹窗
        if (null != option && option.getSubscribe() == null) {
            memberDialog.show(getSupportFragmentManager(), option);
        }

        dialogShown = true;
    }

    /**
     * Bounds-checked lookup of the chosen plan. It returns null when plans have not loaded, the
     * index is out of range, or the entry itself is null.
     */
    private PayOption getSelectedOption() {
        if (options != null && selectedOptionIndex >= 0 && selectedOptionIndex < options.size()) {
            PayOption option = options.get(selectedOptionIndex);
            if (option != null) {
                return option;
            }
        }
        return null;
    }

    /**
     * Each button's animation is cancelled and cleared, so a later getAnimation() == null check in
     * updateBottomAnimation can start a fresh one.
     */
    private void stopAnimations() {
        if (tvOpen != null && tvOpen.getAnimation() != null) {
            tvOpen.getAnimation().cancel();
            tvOpen.setAnimation(null);
        }
        if (buyButton != null && buyButton.getAnimation() != null) {
            buyButton.getAnimation().cancel();
            buyButton.setAnimation(null);
        }
    }

    private void finishActivity() {
        finish();
    }

    /**
     * The adapter wraps the current bannerItems reference. New items arrive later through setDatas
     * in refreshBanner. Items with no picture URL bind nothing.
     */
    private void initBanner() {
        banner.setAdapter(new BannerImageAdapter<BannerData.BannerItemData>(bannerItems) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerData.BannerItemData data, int position, int size) {
                if (data != null && !StringUtils.isEmpty(data.getPic())) {
                    ImageLoader.with(VipMemberActivity.this)
                            .load(data.getPic())
                            .into(holder.imageView);
                }
            }
        });

        banner.setIndicator(new CircleIndicator(this));
        // 设置圆角
        banner.setBannerRound2(SizeUtils.dp2px(10));
        banner.setIndicatorSelectedColorRes(AppResources.color.pub_identify_ffffffff).setIndicatorNormalColorRes(AppResources.color.pub_identify_ffd8d8d8);
        banner.setIndicatorSelectedWidth(SizeUtils.dp2px(7)).setIndicatorNormalWidth(SizeUtils.dp2px(6)).setIndicatorHeight(SizeUtils.dp2px(7));
        // Requests banner items for carousel position 5.
        loadCarousel(5);
    }

    /**
     * Keeps exactly one call-to-action pulsing. When the bottom price bar is hidden (or buyButton
     * or the bar is missing), tvOpen pulses. When the bar is visible, buyButton pulses and
     * tvOpen's pulse is cancelled. Each branch starts an animation only if none is attached, so
     * calling this on every scroll event does not restart it.
     */
    private void updateBottomAnimation() {
        if (buyButton == null || llBottomPrice == null || llBottomPrice.getVisibility() != View.VISIBLE) {
            if (tvOpen == null) return;
            if (tvOpen.getAnimation() == null) {
                // 500 ms per pass, repeated forever in reverse, so the loaded scale goes back and
                // forth.
                Animation animation = AnimationUtils.loadAnimation(this, AppResources.anim.pub_identify_4_scale_10_to_11);
                animation.setDuration(500);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                tvOpen.startAnimation(animation);
            }
        } else {
            if (buyButton.getAnimation() == null) {
                Animation animation = AnimationUtils.loadAnimation(this, AppResources.anim.pub_identify_4_scale_10_to_11);
                animation.setDuration(500);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                buyButton.startAnimation(animation);
            }
            if (tvOpen != null && tvOpen.getAnimation() != null) {
                tvOpen.getAnimation().cancel();
                tvOpen.setAnimation(null);
            }
        }
    }


    /**
     * On every scroll the bottom price bar is hidden while tvOpen is mostly on screen and shown
     * otherwise. The pulse target is then re-chosen to match.
     */
    private void setScrollListener() {
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e(TAG, "onScrollChange");
                Rect scrollBounds = new Rect();
                int tvOpenHeight = tvOpen.getHeight();
                // getLocalVisibleRect is false when tvOpen is entirely off screen. In that case
                // the bar is shown.
                if (tvOpen.getLocalVisibleRect(scrollBounds)) {
                    int currentTop = scrollBounds.top;
                    // tvOpen 基本处于可见区域时隐藏底部价格栏
                    if (currentTop == 0 ||
                            (currentTop > 0 && currentTop < (tvOpenHeight * 0.3f))
                    ) {
                        llBottomPrice.setVisibility(View.GONE);
                    } else {
                        llBottomPrice.setVisibility(View.VISIBLE);
                    }
                } else {
                    llBottomPrice.setVisibility(View.VISIBLE);
                }
                updateBottomAnimation();
            }
        });
    }

    /**
     * Builds the static feature list, one FunctionItem per resolved string in vipFunctionNameIds.
     */
    private void initVipFunctions() {
        rvVipFunction.setLayoutManager(new LinearLayoutManager(this));
        vipFunctionAdapter = new FunctionContentAdapter(this);
        rvVipFunction.setAdapter(vipFunctionAdapter);

        List<FunctionItem> functionItems = new ArrayList<>();
        for (int nameId : vipFunctionNameIds) {
            functionItems.add(new FunctionItem(getString(nameId)));
        }
        vipFunctionAdapter.setItems(functionItems);
    }

    /**
     * Three price cards fit across the screen. Each width is the screen width minus 30dp of outer
     * space and two 14dp gaps, divided by 3. On a 1080 px screen at density 3, that is (1080 - 90
     * - 84) / 3 = 302 px.
     */
    private void initPriceList() {
        // 设置横向线性布局
        rvPrice.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvPrice.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(14), 0, false));
        int itemWidth = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(30) - SizeUtils.dp2px(14 * 2)) / 3;
        priceAdapter = new MemberPriceAdapter(this, itemWidth);
        priceAdapter.setOnItemClickListener(this::onPriceSelected);
        rvPrice.setAdapter(priceAdapter);
    }


    /**
     * Tapping the already selected card does nothing. Otherwise the old card is cleared and the
     * new one is marked, both notified with a payload so only the selection state rebinds.
     * showOption then refreshes the texts and resets the channel choice. Out-of-range indices are
     * ignored.
     */
    private void onPriceSelected(int index) {
        if (index == selectedOptionIndex) return;
        if (priceAdapter.getItems() != null && index >= 0 && index < priceAdapter.getItems().size()) {
            List<PayOption> datas = priceAdapter.getItems();
            datas.get(selectedOptionIndex).setSelect(false);
            priceAdapter.notifyItemChanged(selectedOptionIndex, "更新选中");

            selectedOptionIndex = index;
            PayOption option = datas.get(index);
            option.setSelect(true);
            priceAdapter.notifyItemChanged(selectedOptionIndex, "更新选中");
            showOption(option);

        }
    }


    /**
     * Vertical channel list. Its items are supplied per plan by updatePayChannels.
     */
    private void initPayChannels() {
        payRecycler.setLayoutManager(new LinearLayoutManager(this));
        payRecycler.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(5), 1, false));
        payAdapter = new MemberPayAdapter(false);
        payAdapter.setItemClickListener(this::onChannelSelected);
        payRecycler.setAdapter(payAdapter);
    }

    /**
     * Moves the single selected flag between channels, in the same way as onPriceSelected. It does
     * not change the plan.
     */
    private void onChannelSelected(int index) {
        if (index == selectedChannelIndex) return;
        if (payChannels != null && index >= 0 && index < payChannels.size()) {
            payChannels.get(selectedChannelIndex).setSelect(false);
            payAdapter.notifyItemChanged(selectedChannelIndex, "更新选中");
            selectedChannelIndex = index;
            payChannels.get(selectedChannelIndex).setSelect(true);
            payAdapter.notifyItemChanged(selectedChannelIndex, "更新选中");

        }
    }

    /**
     * Both purchase buttons lead to the same flow.
     */
    private void onOpenClick() {
        startPurchase();


    }

    private void onBuyClick() {
        startPurchase();

    }

    /**
     * Plan types 1 to 5 are the ones showOption can label. Plans of any other type are dropped in
     * loadPayOptions.
     */
    public boolean isSupportedType(int type) {
        return type == 1
                || type == 2
                || type == 3
                || type == 4
                || type == 5;
    }

    /**
     * Builds the agreement text beside the checkbox. It has one link for a one-time plan. A
     * subscription plan adds a second link to the renewal agreement. Each link URL is the H5 base
     * URL plus a fixed page path.
     */
    private void setPrivacyText(boolean isAutoPay) {

        String memberPrivacy = getString(AppResources.string.pub_identify_vip_privacy);
        String autoRenewal = Base64Utils.decodeStr(getString(AppResources.string.pub_identify_automatic_renewal_agreement));
        String content;
        if (isAutoPay) {
            content = String.format(getString(AppResources.string.pub_identify_vip_privacy_content2), memberPrivacy, autoRenewal);
        } else {
            content = String.format(getString(AppResources.string.pub_identify_vip_privacy_content), memberPrivacy);
        }
        SpannableString spannableString = new SpannableString(content);
        applyLink(spannableString, content, memberPrivacy, ServiceManager.getPluginProvider().getH5BaseUrl() + "page/help/protocol_vip-scan");
        if (isAutoPay) {
            applyLink(spannableString, content, autoRenewal, ServiceManager.getPluginProvider().getH5BaseUrl() + "page/help/protocol_renew-scan");
        }
        // LinkMovementMethod is what lets the ClickableSpans receive taps. A highlight colour of 0
        // removes the tap highlight.
        cbPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        cbPrivacy.setHighlightColor(0);
        cbPrivacy.setText(spannableString);
    }

    /**
     * Links only the first occurrence of originText in fullText. If the text is absent, the span
     * is skipped and no error is raised.
     */
    private void applyLink(SpannableString spannableString, String fullText, String originText, String link) {
        int index = fullText.indexOf(originText);
        if (index != -1) {
            ClickableSpan openPrivacyString = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Throttled by the checkbox id for 500 ms, so repeated taps open the page
                    // once. The checked state is reassigned to its current value before the page
                    // opens.
                    QfqFunctionUtil.throttle(cbPrivacy.getId(), () -> {
                        cbPrivacy.setChecked(cbPrivacy.isChecked());
                        ServiceManager.getPluginProvider().openWebPage(activityRef.get(), new TitleBarConfig().setUrl(link));
                    }, 500);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getResources().getColor(AppResources.color.pub_identify_ff328dff));
                    ds.setAntiAlias(true);
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(openPrivacyString, index, index + originText.length(), 0);
        }

    }

    /**
     * Reviews come from a bundled JSON asset rather than the network. The anonymous TypeToken
     * subclass keeps the generic List<CommentBean> type for parsing.
     */
    private void initComments() {
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        CommentAdapter commentAdapter = new CommentAdapter();
        rvComment.setAdapter(commentAdapter);
        // 从本地文件读取评论数据
        String commentDataString = CallbackDefaults.readAssetFile("data/memberCommentData.json");
        commentAdapter.setComments(
                RequestBuilder.fromJsonType(commentDataString, new TypeToken<List<CommentBean>>() {
                }.getType())
        );
    }

    /**
     * Views must be bound before bindClicks and init. The ConstraintSet is cloned here, after
     * clParent is found, so later visibility edits start from the inflated layout.
     */
    private void bindViews() {
        clParent = findViewById(AppResources.id.cl_parent);
        scrollView = findViewById(AppResources.id.nested_scroll_view);
        ivBack = findViewById(AppResources.id.iv_back);
        tvTitle = findViewById(AppResources.id.tv_title);
        tvCouponMoney = findViewById(AppResources.id.tv_coupon_money);
        tvMinutes = findViewById(AppResources.id.tv_mm);
        tvSeconds = findViewById(AppResources.id.tv_ss);
        tvMillis = findViewById(AppResources.id.tv_millis);
        rvPrice = findViewById(AppResources.id.rv_price);
        payRecycler = findViewById(AppResources.id.rv_pay);
        cbPrivacy = findViewById(AppResources.id.cb_privacy);
        tvSubtractPrice = findViewById(AppResources.id.tv_subtract_price);
        tvOpen = findViewById(AppResources.id.tv_open);
        rvVipFunction = findViewById(AppResources.id.rv_vip_function);
        llBottomPrice = findViewById(AppResources.id.ll_bottom_price);
        tvPrice = findViewById(AppResources.id.tv_price);
        tvPriceDesc = findViewById(AppResources.id.tv_price_desc);
        buyButton = findViewById(AppResources.id.tv_buy);
        tvContact = findViewById(AppResources.id.tv_contact);
        banner = findViewById(AppResources.id.banner);
        rvComment = findViewById(AppResources.id.rv_comment);
        clCoupon = findViewById(AppResources.id.cl_coupon);
        tvCouponContent = findViewById(AppResources.id.tv_coupon_content);
        // 认购内容
        tvSubscribeContent = findViewById(AppResources.id.tv_subscribe_content);
        constraintSet = new ConstraintSet();
        constraintSet.clone(clParent);

    }

    /**
     * Click handlers are registered through QfqFunctionUtil.setClickEvent rather than plain
     * listeners.
     */
    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(ivBack, this::onBackAction);
        QfqFunctionUtil.setClickEvent(tvOpen, this::onOpenClick);
        QfqFunctionUtil.setClickEvent(buyButton, this::onBuyClick);
        QfqFunctionUtil.setClickEvent(tvContact, this::onContactClick);
    }

    /**
     * The in-page back arrow, which follows the same rule as onBackPressed but calls finish
     * directly.
     */
    private void onBackAction() {
        if (shouldShowExitDialog()) {
            showExitDialog();
        } else {
            finish();
        }
    }

    private void onContactClick() {
        ServiceManager.getPluginProvider().openCustomerService(this);
    }


    /**
     * Fetches the plan list under a loading indicator. On success the list is replaced,
     * unsupported plans are dropped, the price cards are refreshed, and the plan at
     * selectedOptionIndex is shown. An empty or null option list changes nothing. Errors only
     * toast a non-empty message.
     */
    private void loadPayOptions() {
        showDefaultLoading();
        ApiRequest.of(ServiceManager.getPluginProvider().getBaseUrl(), "pay/pay-options")
                .send(new RequestService.RequestCallback<ProductListBean>() {
                    @Override
                    public Class<ProductListBean> getClazz() {
                        return ProductListBean.class;
                    }

                    @Override
                    public void onSuccess(ProductListBean bean) {
                        dismissLoading();
                        if (bean != null && bean.getOptions() != null) {
                            if (bean.getOptions().size() > 0) {
                                if (options == null) {
                                    options = new ArrayList<>();
                                }
                                options.clear();

                                // The selected flag is set on the server list by index before
                                // filtering. If that plan is later filtered out, the card at the
                                // same index in options may not be marked.
                                bean.getOptions().get(selectedOptionIndex).setSelect(true);
                                options.addAll(bean.getOptions());
                                // Keeps a plan only if its type is supported and it ends up with
                                // at least one channel. Listed channels are narrowed to those
                                // PayChannelManager can resolve. A plan listing none is given the
                                // distinct, non-empty platforms of all registered channels
                                // instead.
                                CollectionUtils.filter(options, option -> {
                                    boolean istry = isSupportedType(option.getType());
                                    if (istry) {
                                        if (!CollectionUtils.isEmpty(option.getChannels())) {
                                            CollectionUtils.filter(option.getChannels(), channel -> PayChannelManager.getInstance().findChannel(channel) != null);
                                            istry = !CollectionUtils.isEmpty(option.getChannels());
                                        } else {
                                            option.setChannels(new ArrayList<>());
                                            CollectionUtils.forAllDo(PayChannelManager.getInstance().getChannels(), (index, channel) -> {
                                                String platform = channel != null ? channel.getPlatform() : null;
                                                if (!TextUtils.isEmpty(platform) && !option.getChannels().contains(platform)) {
                                                    option.getChannels().add(platform);
                                                }
                                            });
                                            istry = option.getChannels().size() > 0;
                                        }
                                    }
                                    return istry;
                                });
                                if (priceAdapter != null) {
                                    priceAdapter.setItems(options);
                                }
                                if (null != options && options.size() > 0 && selectedOptionIndex >= 0 && selectedOptionIndex < options.size()) {
                                    showOption(options.get(selectedOptionIndex));
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(String msg) {
                        dismissLoading();
                        if (!StringUtils.isEmpty(msg)) {
                            ToastMessages.showToast(msg);
                        }
                    }
                });
    }


    /**
     * Drops trailing zeros and keeps at most two decimals. For example, 30.0 becomes "30" and
     * 19.90 becomes "19.9".
     */
    private String formatAmount(double amount) {
        DecimalFormat df = new DecimalFormat("0.##");
        return df.format(amount);
    }

    /**
     * Rewrites every plan-dependent view. The agreement text gets its second link only for
     * subscriptions. A one-time plan shows a per-day price, a plan-type description and the
     * subscription text hidden. A subscription shows the full amount, an empty description and the
     * renewal terms. In both cases the constraints are applied, the price-difference label is
     * updated, and the channel list is rebuilt.
     */
    private void showOption(PayOption option) {
        if (option == null) return;
        setPrivacyText(option.getSubscribe() != null);
        if (option.getSubscribe() == null) {
            // 1. 获取基础数据
            String amount = option.getAveragePrice();

            // 2. 设置开通按钮文字
            String openHint = (VipManager.getInstance().checkVipValid() ? Base64Utils.decodeStr(getString(AppResources.string.pub_identify_renewal_immediately)) : Base64Utils.decodeStr(getString(AppResources.string.pub_identify_open_immediately)));
            // Button text combines "renew" or "open" (depending on whether the user's membership
            // is currently valid) with the average price and the day unit.
            String buttonText = String.format(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_pay_content)), openHint, amount + getString(AppResources.string.pub_identify_day_unit));
            tvOpen.setText(buttonText);

            // 3. 设置价格文案
            String content;
            content = String.format(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_price)), amount, getString(AppResources.string.pub_identify_day_unit));
            SpannableString s = new SpannableString(content);
            // 金额部分使用渐变色
            s.setSpan(new GradientTextSpan(getColor(AppResources.color.pub_identify_ffffebc7), getColor(AppResources.color.pub_identify_ffe7c08a)), 0, amount.length(), 0);
            // 其余文字尺寸15
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(15));
            s.setSpan(sizeSpan, amount.length(), content.length(), 0);
            tvPrice.setText(s);

            // 4. 设置当前套餐说明
            String originalAmount = option.getOriginalAmountToString();
            String type = "";

            // Type codes 1 to 5 map to plan-length labels. Any other code leaves the label empty,
            // but such plans are already filtered out by isSupportedType.
            switch (option.getType()) {
                case 5:
                    type = getString(AppResources.string.pub_identify_three_day);
                    break;
                case 4:
                    type = getString(AppResources.string.pub_identify_week);
                    break;
                case 3:
                    type = getString(AppResources.string.pub_identify_annual);
                    break;
                case 2:
                    type = getString(AppResources.string.pub_identify_month);
                    break;
                case 1:
                    type = getString(AppResources.string.pub_identify_one_day);
                    break;
            }
            String currentMemberType = String.format(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_current_memberType_desc)), type, originalAmount);
            tvPriceDesc.setText(currentMemberType);
            // 隐藏认购内容
            constraintSet.setVisibility(tvSubscribeContent.getId(), View.GONE);
        } else {
            tvOpen.setText(String.format(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_pay_content)),
                    (VipManager.getInstance().checkVipValid() ?
                            Base64Utils.decodeStr(getString(AppResources.string.pub_identify_renewal_immediately)) :
                            Base64Utils.decodeStr(getString(AppResources.string.pub_identify_open_immediately))),
                    option.getAmountToString()));
            tvPriceDesc.setText("");
            // 连续套餐的价格文案
            String content = String.format(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_price)), option.getAmountToString(), "");

            SpannableString s = new SpannableString(content);
            // 金额部分使用渐变色
            s.setSpan(new GradientTextSpan(getColor(AppResources.color.pub_identify_ffffebc7), getColor(AppResources.color.pub_identify_ffe7c08a)), 0, option.getAmountToString().length(), 0);
            // 其余文字尺寸15
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(15));
            s.setSpan(sizeSpan, option.getAmountToString().length(), content.length(), 0);
            tvPrice.setText(s);

            // 显示认购内容
            constraintSet.setVisibility(tvSubscribeContent.getId(), View.VISIBLE);

            String option2 = "";
            String amountText = "";
            // The renewal text is filled with the subscription interval and, when a renewal option
            // exists, that option's formatted amount and unit. Without an option, amountText stays
            // empty.
            int subscribeInterval = option.getSubscribe().getSubscribeInterval();
            if (option.getSubscribe().getOption() != null) {
                PayOption.SubscribeBean.OptionBean optionBean = option.getSubscribe().getOption();
                // Same type codes as above, mapped to unit labels instead of plan labels.
                switch (optionBean.getTypeX()) {
                    case 5:
                        option2 = getString(AppResources.string.pub_identify_three_day_unit);
                        break;
                    case 4:
                        option2 = getString(AppResources.string.pub_identify_week_unit);
                        break;
                    case 3:
                        option2 = getString(AppResources.string.pub_identify_year_unit);
                        break;
                    case 2:
                        option2 = getString(AppResources.string.pub_identify_month_unit);
                        break;
                    case 1:
                        option2 = getString(AppResources.string.pub_identify_one_day_unit);
                        break;
                }
                amountText = String.format(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_price)), formatAmount(optionBean.getAmountX()), option2);
            }

            String subscribeText = String.format(
                    Base64Utils.decodeStr(getString(AppResources.string.pub_identify_subscribe_content)),
                    subscribeInterval,
                    amountText
            );
            tvSubscribeContent.setText(subscribeText);
        }
        // 应用约束变化
        constraintSet.applyTo(clParent);

        // 显示差价信息
        String price = option.getPriceDifference();
        // A non-empty difference is shown. Otherwise the label becomes INVISIBLE rather than GONE,
        // so the layout keeps its space.
        if (!StringUtils.isEmpty(price)) {
            tvSubtractPrice.setVisibility(View.VISIBLE);
            tvSubtractPrice.setText(String.format(getString(AppResources.string.pub_identify_subtract_price), price));
        } else {
            tvSubtractPrice.setVisibility(View.INVISIBLE);
        }

        // 更新支付渠道列表
        updatePayChannels(option);
    }

    /**
     * Rebuilds payChannels from the plan's channel strings. Only the two keys defined by
     * PayCallback.Keys are accepted. Selection resets to the first entry. If nothing is accepted
     * and the list was never created, the adapter receives null.
     */
    private void updatePayChannels(PayOption option) {
        selectedChannelIndex = 0;
        if (payChannels != null) {
            payChannels.clear();
        }
        if (option.getChannels() != null)
            for (String channel : option.getChannels()) {
                if (!StringUtils.isEmpty(channel) && (channel.equals(PayCallback.Keys.statusKey) || channel.equals(PayCallback.Keys.memoKey))) {
                    if (payChannels == null) {
                        payChannels = new ArrayList<>();
                    }
                    payChannels.add(new PayChannelBean(channel));
                }
            }

        if (payChannels != null && payChannels.size() > 0) {
            payChannels.get(selectedChannelIndex).setSelect(true);
        }
        payAdapter.setItems(payChannels);
    }

    /**
     * Does nothing unless a plan and a channel are selected within range. With the agreement
     * unchecked it shows a toast naming one agreement for one-time plans and two for
     * subscriptions, then stops. Otherwise it logs the click and starts payment, throttled for 500
     * ms under the "openMember" key so double taps create one order.
     */
    private void startPurchase() {
        if (options != null && !options.isEmpty() && selectedOptionIndex >= 0 && selectedOptionIndex < options.size()) {
            PayOption option = options.get(selectedOptionIndex);
            if (null == option) return;
            if (null == payChannels || payChannels.isEmpty() || selectedChannelIndex < 0 || selectedChannelIndex >= payChannels.size()) {
                return;
            }
            PayChannelBean payChannelBean = payChannels.get(selectedChannelIndex);
            if (null == payChannelBean) return;
            if (!cbPrivacy.isChecked()) {
                if (option.getSubscribe() == null) {
                    ToastMessages.showToast(String.format(getString(AppResources.string.pub_identify_check_privacy_tip), getString(AppResources.string.pub_identify_vip_privacy)));
                } else {
                    ToastMessages.showToast(String.format(getString(AppResources.string.pub_identify_check_privacy_tip2), getString(AppResources.string.pub_identify_vip_privacy), Base64Utils.decodeStr(getString(AppResources.string.pub_identify_automatic_renewal_agreement))));
                }
                return;
            }
            QfqStatistics.create("applymember_page").params("applymember_page", "purchaseBtn").send();
            QfqFunctionUtil.throttle("openMember", () -> {
                requestLoginAndPay(payChannelBean, option);
            }, 500);

        }
    }

    /**
     * Channels other than the two accepted keys get an error toast. An accepted channel is mapped
     * to one of two platform names and authorized first. Only a successful authorization creates
     * the order: the auth result is passed as the platform argument, and "app-subscribe" or "app"
     * as relateId, depending on whether the plan has a subscription part.
     */
    private void requestLoginAndPay(PayChannelBean payChannelBean, PayOption option) {
        String payChannel = payChannelBean.getPayChannel();
        if (!TextUtils.equals(payChannel, PayCallback.Keys.statusKey) && !TextUtils.equals(payChannel, PayCallback.Keys.memoKey)) {
            ToastMessages.showToast(Base64Utils.decodeStr("5pqC5LiN5pSv5oyB6K+l5pSv5LuY5pa55byP"));
        } else {
            String appId = ServiceManager.getPluginProvider().getAppId();
            String platform;
            if (TextUtils.equals(payChannel, PayCallback.Keys.statusKey)) {
                platform = "wechat";
            } else {
                platform = "alipay";
            }
            // 先完成渠道授权，再创建支付订单
            ServiceManager.getLoginService().authorize(this, appId, platform, new LoginService.AuthCallback() {
                @Override
                public void onAuthResult(boolean success, String result) {
                    if (success) {
                        createPayOrder(option.getAmount(), payChannel, result,
                                option.getSubscribe() != null ? "app-subscribe" : "app");
                    } else {
                        ToastMessages.showToast(result);
                    }
                }
            });
        }
    }

    /**
     * Posts the order with the plan amount and the resolved channel. The "paysource" parameter
     * carries relateId. The auth result travels as openId for the statusKey channel and as
     * thirdAppId for the memoKey channel. The order result's "data" object, or null, is handed to
     * loginWithParams for the paySource channel.
     */
    private void createPayOrder(double aDouble, String paySource, String platform, String relateId) {
        // The loading indicator stays up through the whole chain. It is dismissed on request
        // error, on a failed login callback, or by finishAfterPay after success.
        showDefaultLoading();
        ApiRequest request = ApiRequest.ofAsync(ServiceManager.getPluginProvider().getBaseUrl(), "pay/pay-record")
                .addParam("paysource", relateId)
                .addParam("applicationType", 3)
                .addParam("amount", String.valueOf(aDouble))
                .addParam("channel", PayChannelManager.getInstance().findChannel(paySource));
        if (!TextUtils.isEmpty(platform) && TextUtils.equals(paySource, PayCallback.Keys.statusKey)) {
            request.addParam("openId", platform);
        }
        if (!TextUtils.isEmpty(platform) && TextUtils.equals(paySource, PayCallback.Keys.memoKey)) {
            request.addParam("thirdAppId", platform);
        }
        request.send(new RequestService.RequestCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onSuccess(JSONObject data) {
                if (data != null) {
                    JSONObject addPayRecordResult = data.optJSONObject("addPayRecordResult");
                    JSONObject addPayRecordData = null;
                    if (addPayRecordResult != null) {
                        addPayRecordData = addPayRecordResult.optJSONObject("data");
                    }
                    ServiceManager.getLoginService().loginWithParams(VipMemberActivity.this, paySource, addPayRecordData, null, new LoginService.LoginFullCallback() {
                        @Override
                        public void onLoginComplete(boolean success, String message, String code) {
                            if (success) {
                                // 提示开通成功
                                ToastMessages.showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_successfully_opened)));
                                // 延迟2秒后刷新会员信息并关闭页面
                                contentView.postDelayed(() -> {
                                    finishAfterPay();
                                }, 2000);
                            } else {
                                dismissLoading();
                                if (!StringUtils.isEmpty(code)) {
                                    ToastMessages.showToast(code);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                dismissLoading();
                if (!StringUtils.isEmpty(msg)) {
                    ToastMessages.showToast(msg);
                } else {
                    ToastMessages.showToast("请求失败");
                }
            }
        });
    }

    /**
     * The screen closes after the member-detail refresh reports back, whatever value it reports,
     * so callers see up-to-date status.
     */
    private void finishAfterPay() {
        VipManager.getInstance().fetchUserDetail(new ToggleListener() {
            @Override
            public void onToggle(boolean value) {
                dismissLoading();
                finish();
            }
        });
    }


    /**
     * Loads banner items for the given carousel position. Only a non-null response refreshes the
     * banner. Errors are left to the callback's default handling.
     */
    private void loadCarousel(int value3) {
        ApiRequest.of(ServiceManager.getPluginProvider().getBaseUrl(), "application/carousel-chart-list")
                .addParam("position", value3)
                .send(new RequestService.RequestCallback<BannerData>() {
                    @Override
                    public Class<BannerData> getClazz() {
                        return BannerData.class;
                    }

                    @Override
                    public void onSuccess(BannerData bean) {
                        if (null != bean) {
                            bannerItems = bean.getList();
                            refreshBanner();
                        }
                    }
                });

    }

    /**
     * The items are first filtered in place by FeatureNavigator. An empty or null result hides the
     * banner through the constraint set. Otherwise the banner is shown with the filtered items.
     */
    private void refreshBanner() {
        // 过滤 Banner 数据
        FeatureNavigator.getInstance().filterBanners(this, bannerItems);

        if (null == bannerItems || bannerItems.size() <= 0) {
            constraintSet.setVisibility(banner.getId(), View.GONE);
        } else {
            constraintSet.setVisibility(banner.getId(), View.VISIBLE);
            if (null != banner) {
                banner.setDatas(bannerItems);
            }
        }
        constraintSet.applyTo(clParent);
    }

    /**
     * Shows the check-in dialog only when enabledFlag holds an explicit false. A null value shows
     * nothing. It is also skipped when the fragment manager is destroyed or the dialog is already
     * added.
     */
    private void showTipDialog() {
        if (SettingsStore.getInstance().enabledFlag.getValue() != null && !SettingsStore.getInstance().enabledFlag.getValue()) {
            if (tipDialog == null) {
                tipDialog = new CheckInDialogFragment();
            }
            if (getSupportFragmentManager().isDestroyed() || tipDialog.isAdded()) {
                return;
            }
            tipDialog.showWithClassName(getSupportFragmentManager());
        }
    }

    /**
     * Status-bar colour supplied to the base activity, using the white colour resource.
     */
    @Override
    public int getStatusBarColor() {
        return getResources().getColor(AppResources.color.pub_identify_ffffffff);
    }

    /**
     * Layout inflated by the base activity before initActivity runs.
     */
    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_vch_member;
    }

    /**
     * The light status-bar flag exists only from API 23 onward, hence the version check. Binding
     * views, then clicks, then init must stay in this order because each step uses what the
     * previous one set up.
     */
    @Override
    public void initActivity(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置状态栏样式
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        bindViews();
        bindClicks();
        init();
    }

}
