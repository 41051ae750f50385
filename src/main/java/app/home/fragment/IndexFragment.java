/*
 * Builds the home screen: it binds the layout's views, fills four fixed card grids and a
 * server-loaded banner carousel, and sends every card, banner or entrance tap to FeatureNavigator.
 * onCreateView registers for EventBus and then runs initViews, setupClickListeners and
 * setupContent in that order, because the later steps use the views and ConstraintSets that the
 * first step captures. On the first onResume only, a logged-in user is offered the VIP page and
 * the newcomer welfare flow. The welfare flow is gated by MMKV flags and can lead to a one-time
 * measure guide bubble, then an ad, then a camera permission check, and finally
 * MeasureHeightActivity.
 */
package app.home.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.fragment.BaseFragment;
import app.home.model.BannerData;
import app.home.model.HomeCardData;
import com.obnevia.app.ui.view.guide.MeasureEnterGuideView;
import com.weather.identify.ui.widget.decoration.GridEqualSpaceDecoration;
import com.app.identify.ui.widget.SignInEntranceView;
import app.index.adapter.IndexCountAdapter;
import app.index.adapter.IndexToolAdapter;
import app.index.adapter.IndexTopAdapter;
import app.measure.ui2.MeasureHeightActivity;
import vip.member.pay.VipMemberActivity;
import com.obnevia.app.module.app.ui.newcomerwelfare.NewcomerWelfareDialogFragment;
import app.client.main.ui.main.dialog.signin.CheckInDialogFragment;
import sdk.identify.core.ui.core.dialog.loading.LoadingDialogFragment2;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.CameraPermissionTipDialog;
import com.pub.identify.R;

import ad.tracking.AdCallbacks;

import bus.EventBusManager;
import org.greenrobot.eventbus.Subscribe;

import app.dialog3.AdRequest;

import status.AdStatus;

import app.api.RequestService;
import app.api.ServiceManager;

import callback.PermissionCallback;

import app.factory.ImageLoader;

import app.key.ApiRequest;
import app.key.ToastMessages;

import app.history2.AccessTokenManager;
import app.history2.FeatureNavigator;
import app.history2.IdentifyConfig;
import app.history2.ScanFeatureManager;

import app.callback4.StreamHandle;

import event.MessageEvent;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class IndexFragment extends BaseFragment {
    /**
     * Log tag, used only when showMeasureGuideBubble logs the anchor rectangle.
     */
    private final String tag = IndexFragment.class.getSimpleName();
    private Banner banner;
    private RecyclerView topList;
    private RecyclerView toolList;
    /**
     * Stays null until loadCarousel succeeds. Each success replaces the whole list, and
     * FeatureNavigator.filterBanners is given the list before it is displayed.
     */
    private List<BannerData.BannerItemData> bannerItems;
    private BannerAdapter bannerAdapter;
    /**
     * Appended to the processing dialog's tag and incremented after each show, so successive title
     * taps pass tags ending in 0, then 1, then 2.
     */
    private int processCount = 0;
    /**
     * Created on the first title tap and reused for every later tap.
     */
    private LoadingDialogFragment2 processingDialog;
    private CheckInDialogFragment welfareDialog;
    private NestedScrollView nestedScrollView;
    private ImageView vipEnterIcon;
    private ConstraintLayout contentLayout;
    private TextView titleView;
    private RecyclerView countList;
    private SignInEntranceView signInEntranceView;
    private ImageView redPacketEntranceIcon;
    private Group redPacketGroup;
    private ConstraintLayout parentLayout;
    /**
     * constraintSet is a snapshot of parentLayout's constraints and constraintSet2 is a snapshot
     * of contentLayout's, both taken in initViews. Visibility changes are made on these sets and
     * only take effect when applyTo is called.
     */
    private ConstraintSet constraintSet;
    private ConstraintSet constraintSet2;
    private RecyclerView gameplayEffectsList;
    /**
     * Created on first use and reused; its result callback is replaced on every
     * showCameraPermissionTip call.
     */
    private CameraPermissionTipDialog cameraPermissionDialog;
    /**
     * Makes showPendingAds run once per fragment instance rather than on every return to this
     * screen.
     */
    private boolean hasLoaded = false;


    public static IndexFragment newInstance() {
        Bundle args = new Bundle();
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_new_index;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The guard stops the fragment from registering twice if onCreateView runs again; the
        // matching unregister is in onDestroy.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
        // initViews has to run first, because the other two steps dereference the fields it
        // assigns and the ConstraintSets it clones.
        initViews();
        setupClickListeners();
        setupContent();
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops MAIN-thread event delivery once the fragment is being
        // destroyed.
        if (EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    private void initViews() {
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        vipEnterIcon = (ImageView) findViewById(R.id.iv_vip_enter);
        contentLayout = (ConstraintLayout) findViewById(R.id.cl_content);
        banner = (Banner) findViewById(R.id.banner);
        topList = (RecyclerView) findViewById(R.id.rv_top);
        toolList = (RecyclerView) findViewById(R.id.rv_tool);
        countList = (RecyclerView) findViewById(R.id.rv_count);
        gameplayEffectsList = (RecyclerView) findViewById(R.id.rv_gameplay_effects);
        titleView = (TextView) findViewById(R.id.tv_title);
        signInEntranceView = (SignInEntranceView) findViewById(R.id.sign_in_entrance_view);
        redPacketEntranceIcon = (ImageView) findViewById(R.id.iv_red_packet_entrance);
        redPacketGroup = (Group) findViewById(R.id.red_packet_entrance_group);
        parentLayout = (ConstraintLayout) findViewById(R.id.cl_parent);
        constraintSet = new ConstraintSet();
        // The clones are taken after all views are bound, so each later applyTo restores these
        // captured constraints with only the visibilities changed.
        constraintSet.clone(parentLayout);
        constraintSet2 = new ConstraintSet();
        constraintSet2.clone(contentLayout);
    }

    private void setupClickListeners() {
        // The VIP icon opens VipMemberActivity directly, without the scheduleRunNext call that
        // onVipClick makes; the red packet icon goes through the same QfqFunctionUtil wrapper.
        QfqFunctionUtil.setClickEvent(vipEnterIcon, this::openScanPage);
        titleView.setOnClickListener(v -> showProcessingDialog(v));
        QfqFunctionUtil.setClickEvent(redPacketEntranceIcon, this::onRedPacketClick);
    }

    private void openScanPage() {
        VipMemberActivity.start(getContext());
    }

    private void onRedPacketClick() {
        // The red packet entrance opens feature 13 through the same openFunction path that the
        // cards use.
        openFunction(13);
    }

    private void onVipClick() {
        VipMemberActivity.start(getContext());
        // Only the automatic prompt from showPendingAds reaches this method. scheduleRunNext is
        // also called when the welfare dialog closes.
        scheduleRunNext();
    }

    private void setupContent() {
        // Logged-out users get INVISIBLE rather than GONE, so both entrances keep their space and
        // the layout around them does not shift.
        if (ServiceManager.getSdkInfoService() != null && ServiceManager.getSdkInfoService().isLoggedIn()) {
            // 显示会员入口和免费领取入口
            constraintSet.setVisibility(vipEnterIcon.getId(), View.VISIBLE);
            constraintSet.setVisibility(redPacketGroup.getId(), View.VISIBLE);
        } else {
            // 隐藏会员入口和免费领取入口
            constraintSet.setVisibility(vipEnterIcon.getId(), View.INVISIBLE);
            constraintSet.setVisibility(redPacketGroup.getId(), View.INVISIBLE);
        }
        // Pushes the visibility choices above, together with the rest of the captured constraints,
        // back onto parentLayout.
        constraintSet.applyTo(parentLayout);
        setupBanner();
        setupTopList();
        setupToolList();
        setupCountList();
        setupBottomList();
        // The sign-in entrance is only wired up for a logged-in user; otherwise it keeps whatever
        // state the layout gives it.
        if (ServiceManager.getSdkInfoService() != null && ServiceManager.getSdkInfoService().isLoggedIn()) {
            // 已登录才展示签到入口页面
            if (signInEntranceView != null) {
                signInEntranceView.setSignData(this);
                signInEntranceView.setFragmentManager(getChildFragmentManager());
            }
        }

        // Sends 8 as the request's "position" parameter. The result arrives asynchronously, so the
        // banner starts out with no data.
        loadCarousel(8);
        // Keys 1, 2 and 3 are each checked and refreshed independently with a null callback, so
        // setupContent does not wait for any token.
        if (AccessTokenManager.getInstance().needsRefresh(1)) {
            AccessTokenManager.getInstance().requestToken(1, null);
        }
        if (AccessTokenManager.getInstance().needsRefresh(2)) {
            AccessTokenManager.getInstance().requestToken(2, null);
        }
        if (AccessTokenManager.getInstance().needsRefresh(3)) {
            AccessTokenManager.getInstance().requestToken(3, null);
        }
    }

    private void setupBanner() {
        // 配置 Banner 基本属性
        bannerAdapter = new BannerImageAdapter<BannerData.BannerItemData>(bannerItems) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerData.BannerItemData data, int position, int size) {
                // 图片加载
                if (data != null && !StringUtils.isEmpty(data.getPic())) {
                    ImageLoader.with(IndexFragment.this.getContext())
                            .load(data.getPic())
                            .into(holder.imageView);
                }
            }
        };
        banner.setAdapter(bannerAdapter)
                .setOnBannerListener(new OnBannerListener<BannerData.BannerItemData>() {
                    @Override
                    public void OnBannerClick(BannerData.BannerItemData data, int position) {
                        // Taps on null items or on items without a URL do nothing.
                        if (data == null) {
                            return;
                        }
                        if (!StringUtils.isEmpty(data.getUrl())) {
                            FeatureNavigator.getInstance().handleMenuClick(getActivity(), data.getUrl());
                        }
                    }
                })
                .setIndicator(new CircleIndicator(getContext()))
                .setBannerRound2(SizeUtils.dp2px(10))
                .setIndicatorSelectedColorRes(R.color.pub_identify_ffffffff)
                .setIndicatorNormalColorRes(R.color.pub_identify_ffd8d8d8)
                .setIndicatorSelectedWidth(SizeUtils.dp2px(7))
                .setIndicatorNormalWidth(SizeUtils.dp2px(6))
                .setIndicatorHeight(SizeUtils.dp2px(7));
    }

    private void loadCarousel(final int position) {
        // Only onSuccess is overridden, so a failed request leaves the banner with no data.
        // getClazz tells RequestService which type to parse the response into.
        ApiRequest.of(ServiceManager.getPluginProvider().getAppKey(), "application/carousel-chart-list")
                .addParam("position", position)
                .send(new RequestService.RequestCallback<BannerData>() {
                    @Override
                    public Class<BannerData> getClazz() {
                        return BannerData.class;
                    }

                    @Override
                    public void onSuccess(BannerData data) {
                        // A null response is ignored and keeps the previous list.
                        if (data != null) {
                            bannerItems = data.getList();
                            refreshBannerData();
                        }
                    }
                });
    }

    private void refreshBannerData() {
        // filterBanners receives the list before the emptiness check, so visibility depends on
        // what the list holds after that call. If it is left null or empty, the banner is set to
        // GONE.
        FeatureNavigator.getInstance().filterBanners(getContext(), bannerItems);
        // 刷新 Banner
        if (bannerItems != null && bannerItems.size() > 0) {
            // 设置banner显示
            constraintSet2.setVisibility(banner.getId(), View.VISIBLE);
            if (banner != null) {
                banner.setDatas(bannerItems);
            }
        } else {
            // 设置banner消失
            constraintSet2.setVisibility(banner.getId(), View.GONE);
        }
        constraintSet2.applyTo(contentLayout);
    }

    private void setupTopList() {
        // 12dp gaps with a span count of 2, which matches the GridLayoutManager set below.
        topList.addItemDecoration(
                new GridEqualSpaceDecoration(SizeUtils.dp2px(12), 2, false));

        topList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        IndexTopAdapter topAdapter = new IndexTopAdapter();
        topAdapter.setListener(this::onTopItemClick);
        topList.setAdapter(topAdapter);
        // The order of this list is the display order. The first card (7) becomes topList's child
        // 0, and showMeasureGuideBubble anchors its bubble to that child, so reordering here moves
        // the bubble to a different card.
        List<HomeCardData> homeCardDataList = new ArrayList<>();
        homeCardDataList.add(new HomeCardData(
                7,
                getResources().getString(R.string.pub_identify_measure),
                "lottie/index/index_ar_lottie/data.json",
                "lottie/index/index_ar_lottie/images"));
        homeCardDataList.add(new HomeCardData(
                2,
                getResources().getString(R.string.pub_identify_word_identify),
                "lottie/index/index_ocr_lottie/data.json",
                "lottie/index/index_ocr_lottie/images"));
        topAdapter.setItems(homeCardDataList);
    }

    private void setupToolList() {
        toolList.addItemDecoration(
                new GridEqualSpaceDecoration(SizeUtils.dp2px(12), 2, false));

        toolList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        IndexToolAdapter toolAdapter = new IndexToolAdapter();
        toolAdapter.setListener(this::onToolItemClick);
        toolList.setAdapter(toolAdapter);
        List<HomeCardData> homeCardDataList = new ArrayList<>();

        // Five cards in two columns lay out as three rows, with one card in the last row. Each
        // card's leading integer is what the adapter can report back to onToolItemClick.
        homeCardDataList.add(new HomeCardData(5,
                getString(R.string.pub_identify_animal_identify),
                getString(R.string.pub_identify_identify_animal_desc),
                "lottie/index/index_animal_lottie/data.json",
                "lottie/index/index_animal_lottie/images"));
        homeCardDataList.add(new HomeCardData(4,
                getString(R.string.pub_identify_plant_identify),
                getString(R.string.pub_identify_identify_plant_desc),
                "lottie/index/index_plant_lottie/data.json",
                "lottie/index/index_plant_lottie/images"));
        homeCardDataList.add(new HomeCardData(6,
                getString(R.string.pub_identify_car_identify),
                getString(R.string.pub_identify_identify_car_desc),
                "lottie/index/index_car_lottie/data.json",
                "lottie/index/index_car_lottie/images"));
        homeCardDataList.add(new HomeCardData(3,
                getString(R.string.pub_identify_fruit_identify),
                getString(R.string.pub_identify_identify_fruit_desc),
                "lottie/index/index_fruit_lottie/data.json",
                "lottie/index/index_fruit_lottie/images"));
        homeCardDataList.add(new HomeCardData(1,
                getString(R.string.pub_identify_scan_qrcode),
                getString(R.string.pub_identify_scan_qrcode_desc),
                "lottie/index/index_qr_code_lottie/data.json",
                "lottie/index/index_qr_code_lottie/images"));
        toolAdapter.setItems(homeCardDataList);
    }

    private void setupCountList() {
        // Three columns with 10dp gaps; the decoration's span count of 3 has to match the layout
        // manager.
        countList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        countList.addItemDecoration(
                new GridEqualSpaceDecoration(SizeUtils.dp2px(10), 3, false));
        IndexCountAdapter countAdapter = new IndexCountAdapter();
        countAdapter.setListener(this::onCountItemClick);
        countList.setAdapter(countAdapter);
        List<HomeCardData> homeCardDataList = new ArrayList<>();
        homeCardDataList.add(new HomeCardData(1201,
                getString(R.string.pub_identify_count_rebar),
                "lottie/index/index_rebar_lottie/data.json",
                "lottie/index/index_rebar_lottie/images"));
        // The last two count cards carry a drawable sample image instead of the lottie asset
        // paths.
        homeCardDataList.add(new HomeCardData(1202,
                getString(R.string.pub_identify_count_bamboo_stick),
                R.drawable.pub_identify_4_count_bamboo_stick_sample));
        homeCardDataList.add(new HomeCardData(1203,
                getString(R.string.pub_identify_count_legumes),
                R.drawable.pub_identify_4_count_legumes_sample));
        countAdapter.setItems(homeCardDataList);
    }

    private void setupBottomList() {
        gameplayEffectsList.addItemDecoration(
                new GridEqualSpaceDecoration(SizeUtils.dp2px(12), 2, false));

        gameplayEffectsList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // A separate IndexToolAdapter instance, so these two cards have their own click handler
        // and item list.
        IndexToolAdapter toolAdapter = new IndexToolAdapter();
        toolAdapter.setListener(this::onBottomItemClick);
        gameplayEffectsList.setAdapter(toolAdapter);
        List<HomeCardData> homeCardDataList = new ArrayList<>();

        homeCardDataList.add(new HomeCardData(10,
                getString(R.string.pub_identify_cartoon_face),
                getString(R.string.pub_identify_cartoon_header),
                "lottie/index/index_cartoon_lottie/data.json",
                "lottie/index/index_cartoon_lottie/images"));
        homeCardDataList.add(new HomeCardData(9,
                getString(R.string.pub_identify_age_change),
                getString(R.string.pub_identify_different_age_profile),
                "lottie/index/index_age_change_lottie/data.json",
                "lottie/index/index_age_change_lottie/images"));
        toolAdapter.setItems(homeCardDataList);
    }

    /**
     * All four list handlers pass the clicked value to openFunction unchanged, so the adapters
     * alone decide which number reaches FeatureNavigator.
     */
    private void onToolItemClick(int position) {
        openFunction(position);
    }

    private void onTopItemClick(int position) {
        openFunction(position);
    }

    private void onBottomItemClick(int position) {
        openFunction(position);
    }

    private void onCountItemClick(int position) {
        openFunction(position);
    }

    private void openFunction(int id) {
        FeatureNavigator.getInstance().startFeature(getActivity(), id);
    }

    private void showProcessingDialog(View view) {
        if (processingDialog == null) {
            processingDialog = new LoadingDialogFragment2();
        }
        // Each show uses the tag prefix followed by the current counter value, and the counter is
        // incremented only after the show.
        processingDialog.show(getChildFragmentManager(), "正在处理" + processCount);
        processCount++;
    }

    private void checkNewcomerWelfare() {
        // 新人分红包
        if (IdentifyConfig.getInstance().isNewPeopleGiftEnabled()) {
            if (MMKV.defaultMMKV().decodeBool("IS_SHOW_NEWCOMER_WELFARE", false)) {
                return;
            }
            int giftAd = IdentifyConfig.getInstance().getNewPeopleGiftAd();
            String giftPlacement = IdentifyConfig.getInstance().getNewPeopleGiftPlacement();
            // Two welfare items are opened before the dialog appears, each chosen by its
            // configured type in openWelfareItem; a type outside 1 to 3 opens nothing.
            openWelfareItem(giftAd, giftPlacement);
            int sendRedPacketPlacement = IdentifyConfig.getInstance().getExperienceFunctionAd();
            String sendRedPacketPlacementId = IdentifyConfig.getInstance().getExperienceFunctionPlacement();
            openWelfareItem(sendRedPacketPlacement, sendRedPacketPlacementId);

            // The flag is written before the dialog is shown, so the flow does not repeat even if
            // the dialog cannot be shown below.
            MMKV.defaultMMKV().encode("IS_SHOW_NEWCOMER_WELFARE", true);
            NewcomerWelfareDialogFragment newcomerWelfareDialogFragment =
                    new NewcomerWelfareDialogFragment();
            newcomerWelfareDialogFragment.setRewardAd(new StreamHandle() {

                @Override
                public void close() {
                    if (getContext() != null) {
                        // The resource text is passed through Base64Utils.decodeStr before it is
                        // shown. The toast is skipped when the fragment has no context, but
                        // scheduleRunNext and the guide check still run.
                        ToastMessages.showToast(Base64Utils.decodeStr(getString(R.string.pub_identify_get_the_success)));
                    }
                    scheduleRunNext();
                    if (IdentifyConfig.getInstance().isExperienceFunctionEnabled()) {
                        // 显示测量引导
                        showMeasureGuide();
                    }
                }
            });
            // The dialog is shown only while the fragment is added and its child FragmentManager
            // is alive; otherwise it is dropped without any message.
            if (isAdded() && !getChildFragmentManager().isDestroyed()) {
                if (!newcomerWelfareDialogFragment.isAdded()) {
                    newcomerWelfareDialogFragment.showWithClassName(getChildFragmentManager());
                }
            }
        } else {
            if (IdentifyConfig.getInstance().isExperienceFunctionEnabled()) {
                // 显示测量引导
                showMeasureGuide();
            }
        }
    }

    private void openWelfareItem(int index, String placement) {
        // Maps config values 1, 2 and 3 to the video service's three open methods. For example, a
        // giftAd of 2 calls openItemTwo with giftPlacement, and a value of 0 does nothing.
        switch (index) {
            case 1:
                ServiceManager.getVideoService().openItemOne(getActivity(), placement);
                break;
            case 2:
                ServiceManager.getVideoService().openItemTwo(getActivity(), placement);
                break;
            case 3:
                ServiceManager.getVideoService().openItemThree(getActivity(), placement);
                break;
            default:
                break;
        }
    }

    private void onWelfareClick() {
        checkNewcomerWelfare();
    }

    private void showMeasureGuide() {
        // The flag is set before the bubble is laid out, so the guide is attempted at most once
        // even if measuring or showing later fails.
        boolean isShowMeasureGuide = MMKV.defaultMMKV().decodeBool("IS_SHOW_MEASURE_GUIDE_VIEW", false);
        if (isShowMeasureGuide) {
            return;
        }
        MMKV.defaultMMKV().encode("IS_SHOW_MEASURE_GUIDE_VIEW", true);
        if (nestedScrollView != null) {
            // Scrolls to the top so the first top card is on screen before its rectangle is
            // measured.
            nestedScrollView.scrollTo(0, 0);
        }
        // Posting to topList delays the measurement until after the scroll and the next layout
        // pass.
        topList.post(() -> {
            showMeasureGuideBubble();
        });
    }

    private void showMeasureGuideBubble() {
        // Anchors to the on-screen rectangle of topList's first child, which is the measure card
        // built in setupTopList.
        View viewBucket = topList.getChildAt(0);
        Rect rect = new Rect();
        viewBucket.getGlobalVisibleRect(rect);
        Log.e(tag, "rect--->" + rect);
        MeasureEnterGuideView view = new MeasureEnterGuideView(getContext());
        if (getActivity() != null) {
            // Attached to the activity's content view so the guide overlays the whole screen. The
            // lambda runs when the guide calls back, not when it is shown.
            view.show((ViewGroup) getActivity().findViewById(android.R.id.content), rect, () -> {
                ToastMessages.showToast(getString(R.string.pub_identify_watch_video_to_experience_function));
                int experienceFunctionAd = IdentifyConfig.getInstance().getExperienceFunctionAd();
                AdRequest request = new AdRequest(getActivity());
                // Choice of ad by experienceFunctionAd: 1 uses the full-screen placement, 3 uses
                // the interaction placement shown by showInteractionAd, and any other value (for
                // example 0) uses a non-full-screen reward placement shown by showRewardAd.
                if (experienceFunctionAd == 1) {
                    request.setPlacement("experienceFunction_fullscreen");
                    request.setFullScreen(true);
                } else if (experienceFunctionAd == 3) {
                    request.setPlacement("experienceFunction_interaction");
                } else {
                    request.setPlacement("experienceFunction_reward");
                    request.setFullScreen(false);
                }
                if (experienceFunctionAd == 3) {
                    ServiceManager.getAdService().showInteractionAd(request, new AdCallbacks.AdListener2() {

                        @Override
                        public void onClose(boolean reward) {
                            // Continues to the camera check whenever the ad closes, whatever the
                            // reward flag is.
                            checkPermissionAndIdentify();
                        }
                    });
                } else {
                    ServiceManager.getAdService().showRewardAd(request, new AdCallbacks.AdRewardListener() {

                        @Override
                        public void onResponse(boolean isSuccess, String message) {
                            // isSuccess is ignored, so a failed reward ad still leads to the
                            // camera check.
                            checkPermissionAndIdentify();
                        }
                    });
                }

            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(MessageEvent event) {
        // Null events, events with an empty action, and any action other than the newcomer event
        // are ignored.
        if (event == null || StringUtils.isEmpty(event.action)) {
            return;
        }
        if (event.action.equals("OPEN_NEWCOMER_WELFARE_EVENT")) {
            // 触发红包弹窗事件
            if (ServiceManager.getSdkInfoService().isLoggedIn()) {
                // 已登录，处理红包弹窗事件
                postTask(() -> onNewcomerEvent());
            }
        }
    }

    private void onNewcomerEvent() {
        // 触发红包弹窗
        checkNewcomerWelfare();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes return here, so the pending prompts are checked only once per instance.
        if (hasLoaded) {
            return;
        }
        hasLoaded = true;
        showPendingAds();
    }

    private void showPendingAds() {
        if (ServiceManager.getSdkInfoService() != null && ServiceManager.getSdkInfoService().isLoggedIn()) {
            // 开通会员弹窗检查
            if (!AdStatus.vipShown && IdentifyConfig.getInstance().isMembershipPage()) {
                postTask(() -> onVipClick());
            }
            // 新人红包检查
            if (!AdStatus.welfareShown) {
                postTask(() -> onWelfareClick());
            }
        }
    }

    private void checkPermissionAndIdentify() {
        // If the camera is already granted, the identify page opens directly; otherwise the tip
        // dialog is shown with type 7.
        boolean isPermissionCamera = PermissionUtils.isGranted("CAMERA");
        if (isPermissionCamera) {
            openIdentifyPage();
        } else {
            showCameraPermissionTip(7);
        }
    }

    private void showCameraPermissionTip(int type) {
        if (cameraPermissionDialog == null) {
            cameraPermissionDialog = new CameraPermissionTipDialog();
        }
        // The callback is replaced on every call, so the most recently passed type is the one
        // checked.
        cameraPermissionDialog.setResultCallback(new PermissionCallback() {

            @Override
            public void onResult(boolean isGranted) {
                // A denied result, or any type other than 7, does nothing.
                if (isGranted && type == 7) {
                    openIdentifyPage();
                }
            }
        });
        if (isAdded() && !getChildFragmentManager().isDestroyed()) {
            if (!cameraPermissionDialog.isAdded()) {
                cameraPermissionDialog.show(getChildFragmentManager(), "cameraPermissionTip");
            }
        }

    }

    private void openIdentifyPage() {
        // Starts MeasureHeightActivity only when ScanFeatureManager reports the needed sensors,
        // with both ground mode and experience mode flagged in the intent.
        if (ScanFeatureManager.getInstance().hasSensors(getContext())) {
            Intent intent = new Intent(getContext(), MeasureHeightActivity.class);
            intent.putExtra("isGroundMode", true);
            intent.putExtra("isExperience", true);
            getContext().startActivity(intent);
        } else {
            // Without the sensors, the decoded error resource is shown as a toast and no activity
            // starts.
            ToastMessages.showToast(Base64Utils.decodeStr(getContext().getResources().getString(R.string.pub_identify_senor_error_message)));
        }
    }
}
