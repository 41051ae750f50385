/*
 * Shows weather for a location after a temperature measurement. Once views and handlers are bound,
 * initData builds three tab fragments and an index banner, then requests weather for the stored
 * coordinates. Each successful response is stored in mWeatherBean, and updateWeatherView pushes
 * the area name, temperature, pressure, humidity and real feel into the fragments and fills the
 * index lists for the banner and dialog. Results from SearchCityActivity come back through
 * onActivityResult, update mLat/mLng or mLid, and trigger a new request. Back and remeasure both
 * open TemperatureMeasureActivity with the interstitial flag and finish this page.
 */
package app.temperature;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.RequestService;
import com.thermometer.app.R;
import app.dialog.LoadingDialogActivity;
import app.api.model.bean.IndexItemBean;
import app.api.model.bean.WeatherBean;
import com.thermometer.app.feature.app.adapter.IndexBannerAdapter;
import app.home.fragment.AirPressureFragment;
import app.home.fragment.HumidityFragment;
import app.home.fragment.TemperatureFragment;
import com.app.module.ui.module.dialog.weather.WeatherIndexDialog;
import app.history2.WeatherApi;
import app.key.ToastMessages;
import app.temperature.main.ui.main.city.search.SearchCityActivity;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Depends on LoadingDialogActivity for the layout id, status bar colour and the loading indicator
 * shown by showDefaultLoading and hidden by dismissLoading.
 */
public class TemperatureResultActivity extends LoadingDialogActivity {

    private static final String TAG = "TemperatureResult";

    // 视图控件
    private ImageView mBackBtn;
    private TextView mAreaTv;
    private TextView mChangeTv;
    private RadioGroup mTabRg;
    private RadioButton mThermometerRb;
    private RadioButton mAirPresureRb;
    private RadioButton mHumidityRb;
    private FrameLayout mTabFrame;
    private Banner mWeatherIndexBanner;
    private TextView mRemeasureTv;

    // Fragment 相关
    private TemperatureFragment mTemperatureFragment;
    private AirPressureFragment mAirPressureFragment;
    private HumidityFragment mHumidityFragment;
    private List<Fragment> mFragments;

    // 数据相关
    private WeatherBean mWeatherBean;
    /**
     * Id of the location whose weather is on screen. Each response overwrites it, and so does a
     * list or search pick; onActivityResult compares it with a new pick so the same place is not
     * fetched again.
     */
    private String mLid;
    /**
     * mLat and mLng are sent to the weather API as strings and passed to city search. A type-1
     * result replaces them only when it carries both values non-empty.
     */
    private String mLat = "22.99657"; // 默认纬度 
    private String mLng = "113.32713"; // 默认经度 
    private WeatherIndexDialog mWeatherIndexDialog;
    /**
     * Holds up to seven index items for the dialog. It stays null until a response contains index
     * data, and is cleared and refilled on each later one.
     */
    private List<IndexItemBean> mIndexItemBeanList;
    /**
     * Holds up to three index items for the banner. initData hands it to the adapter before any
     * response, and later updates reach the adapter through setDatas.
     */
    private List<IndexItemBean> mIndexTopThreeItemBeanList;
    private IndexBannerAdapter mIndexBannerAdapter;

    private boolean isFirstLocated = false;
    /**
     * Set when a list or search pick changes mLid. While true, the next type-1 location result
     * refetches even if its name matches mCurrentLocationCity, and the flag is cleared.
     */
    private boolean isCityChange = false;
    /**
     * City name from the first type-1 result. It is sent to SearchCityActivity as
     * currentLocationCityName and used to decide whether a later location result needs a refetch.
     */
    private String mCurrentLocationCity;


    @Override
    public void onInit(@Nullable @org.jetbrains.annotations.Nullable Bundle saveInstanceState) {
        initView();
        initEvent();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mBackBtn = findViewById(R.id.iv_back);
        mAreaTv = findViewById(R.id.tv_area);
        mChangeTv = findViewById(R.id.tv_change);
        mTabRg = findViewById(R.id.rg_group);
        mThermometerRb = findViewById(R.id.rb_thermometer);
        mAirPresureRb = findViewById(R.id.rb_air_pressure);
        mHumidityRb = findViewById(R.id.rb_humidity);
        mTabFrame = findViewById(R.id.fl_container);
        mWeatherIndexBanner = findViewById(R.id.weather_index_banner);
        mRemeasureTv = findViewById(R.id.tv_remeasure);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_temperature_result;
    }


    /**
     * 初始化点击事件
     */
    private void initEvent() {
        QfqFunctionUtil.setClickEvent(mBackBtn, () -> onBackClick());
        QfqFunctionUtil.setClickEvent(mChangeTv, () -> onChangeClick());
        QfqFunctionUtil.setClickEvent(mAreaTv, () -> onAreaClick());
        // Enlarges the checked tab's text to 18 and sets the others to 16, then maps the button id
        // to a fragment index. The index relies on mFragments being ordered temperature, pressure,
        // humidity.
        mTabRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (null != group) {
                    for (int j = 0; j < group.getChildCount(); j++) {
                        View tempView = group.getChildAt(j);
                        if (tempView instanceof RadioButton) {
                            RadioButton tempRadioButton = (RadioButton)tempView;
                            if (tempRadioButton.getId() == checkedId) {
                                tempRadioButton.setTextSize(18.0f);
                            } else {
                                tempRadioButton.setTextSize(16.0f);
                            }
                        }
                    }
                }

                int index = -1;
                if (checkedId == R.id.rb_thermometer) {
                    index = 0;
                } else if (checkedId == R.id.rb_air_pressure) {
                    index = 1;
                } else if (checkedId == R.id.rb_humidity) {
                    index = 2;
                }
                // An unknown id leaves -1. mFragments is null until initData, so tab changes
                // before then only resize text and send statistics.
                if (index != -1 && null != mFragments && index < mFragments.size()) {
                    FragmentUtils.showHide(index, mFragments);
                }

                // 统计
                QfqStatistics.create("measureTemper_function")
                        .params("measureTemper_function_desc", "clickTab")
                        .send();
            }
        });
        QfqFunctionUtil.setClickEvent(mRemeasureTv, () -> onRemeasureClick());
    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick() {
        // 统计
        QfqStatistics.create("measureTemper_function")
                .params("measureTemper_function_desc", "clickback")
                .send();

        // 返回测量页前，加载显示插屏广告
        navigateToInterstitial();
    }

    /**
     * 切换按钮点击事件
     */
    private void onChangeClick() {
        // 打开城市选择activity
        openCitySelect();
    }

    /**
     * 地区显示区域点击事件
     */
    private void onAreaClick() {
        // 打开城市选择activity
        openCitySelect();
    }

    /**
     * 重新测量按钮点击事件
     */
    private void onRemeasureClick() {
        // 统计
        QfqStatistics.create("measureTemper_function")
                .params("measureTemper_function_desc", "remeasureTemper")
                .send();

        // 重新测量前，显示加载插屏广告，完成后回到测量页
        navigateToInterstitial();
    }

    /**
     * 打开城市选择页面
     */
    private void openCitySelect() {
        // 统计
        QfqStatistics.create("measureTemper_function")
                .params("measureTemper_function_desc", "changeCity")
                .send();

        // Passes the current city name and coordinates so the search page can offer the current
        // location.
        Intent intent = new Intent(this, SearchCityActivity.class);

        // 进入等待广告
        intent.putExtra("loadInterAd", true);
        intent.putExtra("currentLocationCityName",mCurrentLocationCity);
        intent.putExtra("latitude", mLat);
        intent.putExtra("longitude", mLng);
        // Request code 5000 must match the check in onActivityResult, which also expects result
        // code 5001 from SearchCityActivity.
        startActivityForResult(intent,  5000);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // 初始化Banner
        mIndexBannerAdapter = new IndexBannerAdapter(mIndexTopThreeItemBeanList);
        mWeatherIndexBanner.setAdapter(mIndexBannerAdapter);
        // A banner click opens the dialog with the longer index list, not just the three banner
        // items.
        mIndexBannerAdapter.setOnWeatherClickListener(new IndexBannerAdapter.OnWeatherClickListener() {
            @Override
            public void onWeatherClick() {
                showIndexDialog();
            }
        });

        // 统计
        QfqStatistics.create("measureTemper_function")
                .params("measureTemper_function_desc", "resultPge")
                .send();

        // 初始化Fragment
        if (mTemperatureFragment == null) {
            mTemperatureFragment = new TemperatureFragment();
        }
        if (mAirPressureFragment == null) {
            mAirPressureFragment = new AirPressureFragment();
        }
        if (mHumidityFragment == null) {
            mHumidityFragment = new HumidityFragment();
        }

        if (null == mFragments) {
            mFragments = new ArrayList<>();
        }

        mFragments.clear();
        mFragments.add(mTemperatureFragment);
        mFragments.add(mAirPressureFragment);
        mFragments.add(mHumidityFragment);

        // Adds all three fragments to the container and shows index 0, so the temperature tab is
        // visible first.
        FragmentUtils.add(getSupportFragmentManager(), mFragments, mTabFrame.getId(), 0);

        // 发起网络请求查询天气
        showDefaultLoading();
        // showInfo is true here, so the area text gets the default-city prefix and prefers the
        // city name over the area.
        requestWeather(null, null, null, mLat, mLng, true);
    }

    /**
     * 显示天气指数弹窗
     */
    private void showIndexDialog() {
        // The dialog is created once and reused. The isAdded check stops a second show on repeated
        // clicks, and the isDestroyed check skips showing once the fragment manager is gone.
        if (null == mWeatherIndexDialog) {
            mWeatherIndexDialog = new WeatherIndexDialog();
        }
        if (!getSupportFragmentManager().isDestroyed() && !mWeatherIndexDialog.isAdded()) {
            mWeatherIndexDialog.showWithItems(getSupportFragmentManager(), "weatherIndexDialog", mIndexItemBeanList);
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @return 状态栏颜色
     */
    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    /**
     * 用经纬度或者地点id请求天气
     * @param lid 测量地点id
     * @param pname 地点名称
     * @param area 地区
     * @param lat 纬度
     * @param lng 经度
     * @param showInfo 是否显示默认城市
     */
    private void requestWeather(String lid, String pname, String area, String lat, String lng, boolean showInfo) {

        WeatherApi.getInstance().fetchWeatherByLocation(lid, pname, area, lat, lng, new RequestService.RequestCallback<WeatherBean>() {

            @Override
            public Class<WeatherBean> getClazz() {
                return WeatherBean.class;
            }

            @Override
            public void onSuccess(WeatherBean weatherBean) {
                // A null response keeps the previous data on screen, but the loading indicator is
                // still dismissed.
                if (null != weatherBean) {
                    mWeatherBean = weatherBean;
                    // 更新界面
                    updateWeatherView(showInfo);
                }
                dismissLoading();
            }

            @Override
            public void onError(String errorMsg) {
                // Errors always dismiss loading. A toast appears only when the message is
                // non-empty.
                dismissLoading();
                if (!StringUtils.isEmpty(errorMsg)) {
                    ToastMessages.showToast(errorMsg);
                }
            }
        });
    }

    /**
     * 通过经纬度或者地址id名称请求天气
     * @param lid 地点id
     * @param pname 地点名称
     * @param lat 纬度
     * @param lng 经度
     */
    private void requestWeatherByParams(String lid, String pname, String lat, String lng) {
        // Requests made after a city pick pass showInfo false, so the area text has no prefix and
        // prefers area, then location name.
        requestWeather(lid, pname, null, lat, lng, false);
    }

    /**
     * 返回测量页面，并加载插屏广告
     */
    private void navigateToInterstitial() {
        // finish removes this result page, so going back from the measure page does not return
        // here.
        Intent intent = new Intent(this, TemperatureMeasureActivity.class);
        intent.putExtra("loadInterAd", true);
        startActivity(intent);
        finish();
    }

    /**
     * 更新天气
     * @param showInfo 是否显示默认地区
     */
    private void updateWeatherView(boolean showInfo) {
        // 更新区域显示数据
        if (null != mWeatherBean) {
            // Refreshing mLid from the response lets onActivityResult skip a later pick of the
            // same location id.
            mLid = mWeatherBean.getLocationId();

            StringBuilder builder = new StringBuilder();
            // Example: with showInfo true, an empty city and area "A", the text is the prefix plus
            // "A". With showInfo false, an empty area and location name "L", the text is just "L".
            if (showInfo) {
                builder.append("默认城市：");
            }
            if (null != mWeatherBean.getResult()) {
                if (showInfo) {
                    if (!StringUtils.isEmpty(mWeatherBean.getResult().getCity())) {
                        builder.append(mWeatherBean.getResult().getCity());
                    } else if (!StringUtils.isEmpty(mWeatherBean.getResult().getArea())) {
                        builder.append(mWeatherBean.getResult().getArea());
                    }
                } else {
                    if (!StringUtils.isEmpty(mWeatherBean.getResult().getArea())) {
                        builder.append(mWeatherBean.getResult().getArea());
                    } else if (!StringUtils.isEmpty(mWeatherBean.getLocationName())) {
                        builder.append(mWeatherBean.getLocationName());
                    }
                }

                mAreaTv.setText(builder.toString() + "");

                // 更新温度信息
                if (null != mTemperatureFragment && mTemperatureFragment.isAdded()) {
                    mTemperatureFragment.updateTemperature(mWeatherBean.getResult().getTemperature());
                }
                // 更新气压信息
                if (null != mAirPressureFragment && mAirPressureFragment.isAdded()) {
                    mAirPressureFragment.onDataReceived(mWeatherBean.getResult().getAir_press());
                }
                // 更新湿度信息
                if (null != mHumidityFragment && mHumidityFragment.isAdded()) {
                    mHumidityFragment.setHumidityData(mWeatherBean.getResult().getHumidity());
                }
            }
            // Real feel comes from the separate weatherFacts path. If any link in that chain is
            // null, updateBodyFeeling receives null instead.
            if (null != mWeatherBean.getWeatherFacts() && null != mWeatherBean.getWeatherFacts().getData()
              && null != mWeatherBean.getWeatherFacts().getData().getCondition()) {
                if (null != mTemperatureFragment && mTemperatureFragment.isAdded()) {
                    mTemperatureFragment.updateBodyFeeling(mWeatherBean.getWeatherFacts().getData().getCondition().getRealFeel());
                }
            } else {
                mTemperatureFragment.updateBodyFeeling(null);
            }
        }

        // 将天气指数存入list
        if (null != mWeatherBean && null != mWeatherBean.getResult() && null != mWeatherBean.getResult().getIndex()) {
            List<IndexItemBean> indexItemBeanList = new ArrayList<>();
            // The map key is copied into each bean with setKey. Null values are still added, and
            // list order follows the map's iteration order.
            for (Map.Entry<String, IndexItemBean> entry : mWeatherBean.getResult().getIndex().entrySet()) {
                IndexItemBean bean = entry.getValue();
                if (bean != null) {
                    bean.setKey(entry.getKey());
                }
                indexItemBeanList.add(bean);
            }

            if (null == mIndexTopThreeItemBeanList) {
                mIndexTopThreeItemBeanList = new ArrayList<>();
            }
            mIndexTopThreeItemBeanList.clear();

            if (null == mIndexItemBeanList) {
                mIndexItemBeanList = new ArrayList<>();
            }
            mIndexItemBeanList.clear();

            // Example: with 10 entries, items 0–2 go to the banner list and 0–6 to the dialog
            // list, and the loop stops at i = 7. With 2 entries, both lists get both items.
            for (int i = 0; i < indexItemBeanList.size(); i++) {
                if (i < 3) {
                    mIndexTopThreeItemBeanList.add(indexItemBeanList.get(i));
                }
                if (i < 7){
                    mIndexItemBeanList.add(indexItemBeanList.get(i));
                } else {
                    break;
                }
            }

            // The adapter is null before initData, in which case only the lists are updated.
            if (null != mIndexBannerAdapter) {
                mIndexBannerAdapter.setDatas(mIndexTopThreeItemBeanList);
                mIndexBannerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // Only results from the city search request are handled. Other request or result codes are
        // ignored apart from the super call.
        if (reqCode == 5000 && resCode == 5001) {
            if (data != null) {
                // 处理返回数据
                int type = data.getIntExtra("type", -1);
                int locationId = data.getIntExtra("locationId", -1);
                String locationName = data.getStringExtra("locationName");
                String lat = data.getStringExtra("latitude");
                String lng = data.getStringExtra("longitude");

                // Type 1 carries coordinates. The first such result records the city name and
                // always fetches. Later ones fetch only when the name differs from the recorded
                // one, or a list pick has happened since.
                if (type == 1) {
                    if (!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lng)) {
                        mLat = lat;
                        mLng = lng;
                        if (StringUtils.isEmpty(mCurrentLocationCity)) {
                            mCurrentLocationCity = locationName;
                            requestWeatherByParams(null, null, mLat, mLng);
                        } else if (!StringUtils.isEmpty(locationName) && (!mCurrentLocationCity.equals(locationName) || isCityChange)) { // 如果是真定位则做与定位值比较逻辑
                            isCityChange = false;
                            requestWeatherByParams(null, null, mLat, mLng);
                        }
                    }
                } else if(type == 2 || type == 3) { // 检索或者列表选择
                    if (locationId != -1) {
                        if (StringUtils.isEmpty(mLid)) {
                            mLid = "" + locationId;
                            isCityChange = true;
                            requestWeatherByParams(mLid, locationName, null, null);
                        } else {
                            String tempLid = "" + locationId;
                            // Picking the location already shown returns early, without a request
                            // and without setting isCityChange.
                            if (mLid.equals(tempLid)) {
                                return;
                            }
                            mLid = tempLid;
                        }

                        // Marks the change so a following type-1 location result refetches the
                        // located city, even if its name is unchanged.
                        isCityChange = true;

                        requestWeatherByParams(mLid, locationName, null, null);
                    }
                }
            }
        }
    }
}
