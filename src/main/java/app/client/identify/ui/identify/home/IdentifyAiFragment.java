/*
 * Builds an identification home screen from three parts: a promotional banner loaded from the
 * server, a four-column grid of the latest saved history records, and a child fragment that holds
 * the identify functions. onCreateView reads the arguments, registers for bus events, binds views,
 * and then fills each part. The banner and the record grid share one ConstraintSet cloned from the
 * root layout to switch their visibility. A "REFRESH_RECORD_DATA" bus message reloads the record
 * grid, and tapping a record or the record header opens the detail or history screens.
 */
package app.client.identify.ui.identify.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.fragment.BaseFragment;
import app.home.model.BannerData;
import com.weather.identify.ui.widget.decoration.GridEqualSpaceDecoration;
import app.home.adapter.AIRecordAdapter;
import app.home.fragment.IdentifyFunctionFragment;
import app.identify.HistoryDetailActivity;
import app.identify.HistoryActivity;
import app.client.identify.AppResources;

import bus.EventBusManager;
import org.greenrobot.eventbus.Subscribe;

import app.toolkit.ChickenApi;

import event.MessageEvent;

import app.data.AlbumRecord;

import app.api.ServiceManager;
import app.api.RequestService;

import app.factory.ImageLoader;

import app.key.ApiRequest;

import app.history2.HistoryDbManager;
import app.history2.AccessTokenManager;
import app.history2.FeatureNavigator;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 识别功能主页
 */
public class IdentifyAiFragment extends BaseFragment {
    /**
     * Defaults to 2, the same fallback onCreateView uses when the argument is missing, so a
     * fragment created without arguments and one with an absent key behave alike.
     */
    private int indexStyleType = 2;
    private String typeIds;
    private Banner banner;
    private LinearLayout llRecord;
    private RecyclerView recyclerView;

    private AIRecordAdapter recordAdapter;

    private BannerAdapter bannerAdapter;
    private List<BannerData.BannerItemData> bannerList;

    private ConstraintLayout constraintLayout;
    /**
     * Cloned once from constraintLayout in initViews and changed by both updateRecords and
     * updateBanner, so each applyTo also reapplies the other section's last visibility.
     */
    private ConstraintSet constraintSet;
    private Group recordGroup;

    private FrameLayout frameContainer;
    /**
     * Puts both values in the arguments Bundle rather than in fields, so they survive recreation
     * of the fragment; the keys must match the ones read in onCreateView.
     */
    public static IdentifyAiFragment newInstance(int indexStyleType, String typeIds) {
        Bundle bundle = new Bundle();
        bundle.putInt("indexStyleType", indexStyleType);
        bundle.putString("typeIds", typeIds);
        IdentifyAiFragment identifyFragment = new IdentifyAiFragment();
        identifyFragment.setArguments(bundle);
        return identifyFragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_identify_ai;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            indexStyleType = getArguments().getInt("indexStyleType", 2);
            typeIds = getArguments().getString("typeIds");
        }
        // The check stops a second registration if onCreateView runs again for the same instance
        // while it is still registered from the first run.
        if(!EventBusManager.getInstance().isRegistered(this)){
            EventBusManager.getInstance().register(this);
        }
        // initViews must run first, because bindEvents and initData use the views it finds and the
        // ConstraintSet it clones.
        initViews();
        bindEvents();
        initData();
    }

    @Override
    public void onDestroy() {
        // Unregisters in onDestroy, which pairs with the registration in onCreateView, so the
        // event bus stops delivering events to a destroyed fragment.
        if(EventBusManager.getInstance().isRegistered(this)){
            EventBusManager.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    private void initViews() {
        banner = findViewById(AppResources.id.banner);
        llRecord = findViewById(AppResources.id.ll_record);
        recyclerView = findViewById(AppResources.id.rv_history);
        recordGroup = findViewById(AppResources.id.record_group);
        frameContainer = findViewById(AppResources.id.frame_container);

        constraintLayout = findViewById(AppResources.id.cl_parent);
        constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
    }

    private void initData() {
        updateBackground();
        setupBanner();
        setupRecordList();
        addIdentifyFragment();
        // Each of ids 1, 2 and 3 is checked on its own, and a request is sent only when
        // needsRefresh reports true; the null callback means this fragment never sees the result.
        if(AccessTokenManager.getInstance().needsRefresh(1)){
            AccessTokenManager.getInstance().requestToken(1,null);
        }

        if(AccessTokenManager.getInstance().needsRefresh(2)){
            AccessTokenManager.getInstance().requestToken(2,null);
        }

        if(AccessTokenManager.getInstance().needsRefresh(3)){
            AccessTokenManager.getInstance().requestToken(3,null);
        }
    }

    private void setupRecordList() {
        // Four columns, with an 8 dp gap between cells passed as pixels to the decoration along
        // with the same column count.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        int spacingInPixels = SizeUtils.dp2px(8);
        recyclerView.addItemDecoration(new GridEqualSpaceDecoration(spacingInPixels, 4, false));

        recordAdapter = new AIRecordAdapter(new AIRecordAdapter.AIRecordListener() {
            @Override
            public void onRecordClick(AlbumRecord record) {
                if(record == null){
                    return;
                }
                // The clicked record is handed on through ChickenApi's store under this key, not
                // as an Intent extra, so the Intent carries no data.
                ChickenApi.getInstance().put("HISTORY_DETAIL_DATA",record);
                Intent intent = new Intent(getContext(), HistoryDetailActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(recordAdapter);
        updateRecords();
    }

    private void updateRecords() {
        List<AlbumRecord> records = HistoryDbManager.getInstance().getLatestItems();
        // A null or empty result hides the whole record group; any non-empty list shows it.
        if(records == null || records.size() == 0){
            constraintSet.setVisibility(recordGroup.getId(), View.GONE);
        }else{
            constraintSet.setVisibility(recordGroup.getId(), View.VISIBLE);
        }
        constraintSet.applyTo(constraintLayout);

        // The list is also passed on when it is null or empty, so the adapter receives the same
        // result that chose the visibility.
        if(recordAdapter != null){
            recordAdapter.setRecords(records);
        }
    }

    private void updateBanner(){
        // The list is passed to filterBanners before the empty check, so the visibility decision
        // reflects what remains after filtering.
        FeatureNavigator.getInstance().filterBanners(getContext(), bannerList);
        if(bannerList == null || bannerList.size() <=0){
            constraintSet.setVisibility(banner.getId(), View.GONE);
        }else{
            constraintSet.setVisibility(banner.getId(), View.VISIBLE);
            if(banner != null){
                banner.setDatas(bannerList);
            }
        }
        constraintSet.applyTo(constraintLayout);
    }

    private void bindEvents() {
        QfqFunctionUtil.setClickEvent(llRecord, () -> openHistoryPage());
    }

    private void setupBanner() {
        // bannerList has not been loaded at this point; the items reach the banner later through
        // setDatas in updateBanner.
        bannerAdapter = new BannerImageAdapter<BannerData.BannerItemData>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerData.BannerItemData data, int position, int size) {
                if(data != null){
                    // Items with an empty picture address start no image load.
                    if(!StringUtils.isEmpty(data.getPic())){
                        ImageLoader.with(IdentifyAiFragment.this.getContext()).load(data.getPic()).into(holder.imageView);
                    }
                }
            }
        };
        banner.setAdapter(bannerAdapter);
        banner.setOnBannerListener(new OnBannerListener<BannerData.BannerItemData>() {
            @Override
            public void OnBannerClick(BannerData.BannerItemData data, int position) {
                if(data == null){
                    return;
                }
                // Only items with a non-empty URL are routed, and FeatureNavigator decides where
                // that URL leads.
                if(!StringUtils.isEmpty(data.getUrl())){
                    FeatureNavigator.getInstance().handleMenuClick(getActivity(),data.getUrl());
                }
            }
        });
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setBannerRound2(SizeUtils.dp2px(10));
        // 设置指示器
        banner.setIndicatorSelectedColorRes(AppResources.color.pub_identify_ffffffff)
                .setIndicatorNormalColorRes(AppResources.color.pub_identify_ffd8d8d8)
                .setIndicatorSelectedWidth(SizeUtils.dp2px(7))
                .setIndicatorNormalWidth(SizeUtils.dp2px(6))
                .setIndicatorHeight(SizeUtils.dp2px(7));
        // Loads the list for position 8 after the adapter and listener are attached, so a fast
        // reply finds a banner that is ready to show items.
        loadBannerList(8);
    }

    private void loadBannerList(int position){
        // Uses the plugin provider's application context rather than the fragment's own context.
        ApiRequest.of(ServiceManager.getPluginProvider().getApplicationContext(),"application/carousel-chart-list")
                .addParam("position",position)
                .send(new RequestService.RequestCallback<BannerData>() {
                    @Override
                    public Class<BannerData> getClazz() {
                        return BannerData.class;
                    }

                    @Override
                    public void onSuccess(BannerData data) {
                        // Only a non-null reply updates the banner; a failed or null reply never
                        // calls updateBanner, so the banner keeps the visibility from the cloned
                        // layout.
                        if(data != null){
                            bannerList = data.getList();
                            updateBanner();
                        }
                    }
                });
    }

    private void addIdentifyFragment() {
        // The child is built on every call, but it is added only while this fragment is attached
        // and the container is still empty, so repeated calls never stack a second copy.
        IdentifyFunctionFragment identifyFragment = IdentifyFunctionFragment.newInstance(indexStyleType,typeIds,true);
        if (isAdded() && getChildFragmentManager().findFragmentById(frameContainer.getId()) == null) {
            FragmentUtils.add(getChildFragmentManager(), identifyFragment, frameContainer.getId());
        }
    }

    private void openHistoryPage() {
        Intent intent = new Intent(getContext(), HistoryActivity.class);
        startActivity(intent);
    }

    /**
     * Runs on the main thread because updateRecords changes views and reapplies the ConstraintSet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent != null && !StringUtils.isEmpty(messageEvent.action)) {
            // Every other action, along with a null event or an empty action, is ignored.
            if (messageEvent.action.equals("REFRESH_RECORD_DATA")) {
                updateRecords();
            }
        }
    }

    private void updateBackground() {
        // Style types 5 and 6 get the pub_identify_fff2f7ff color; every other value, including
        // the default 2, gets pub_identify_ffffffff.
        if(indexStyleType == 5 || indexStyleType == 6){
            constraintLayout.setBackgroundColor(getResources().getColor(AppResources.color.pub_identify_fff2f7ff));
        }else{
            constraintLayout.setBackgroundColor(getResources().getColor(AppResources.color.pub_identify_ffffffff));
        }
    }
}
