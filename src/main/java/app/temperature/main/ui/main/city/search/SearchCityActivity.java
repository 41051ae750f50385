/*
 * Lets the user pick a city, either from a grid of hot cities fetched on open or from name-search
 * results, and returns the choice to the caller as an activity result. initPage reads the intent
 * extras, binds the views, wires the click and keyboard listeners, then sets up both lists and
 * requests the hot cities. An interstitial ad is requested only when the caller asks for one.
 * Switching between the hot-city panel and the results panel goes through one ConstraintSet cloned
 * from the root layout, and the cancel button reads that set to learn which panel is showing. Both
 * list adapters end in finishWithResult, which packs a type code, id and name into the result
 * intent with result code 5001.
 */
package app.temperature.main.ui.main.city.search;

import android.content.Intent;
import android.graphics.Color;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.RequestService;
import app.api.ServiceManager;
import app.temperature.main.AppResources;
import app.dialog.LoadingDialogActivity;
import app.api.model.bean.CityBean;
import app.api.model.bean.LocationBean;
import app.home.adapter.HotCityAdapter;
import app.home.adapter.SearchCityAdapter;
import com.app.module.ui.module.dialog.weather.LocationPermissionDialog;
import com.weather.identify.ui.widget.decoration.GridEqualSpaceDecoration;
import app.dialog3.AdRequest;
import ad.tracking.AdCallbacks;
import listener.OnCityClickListener;
import app.history2.WeatherApi;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 搜索城市页面
 */
public class SearchCityActivity extends LoadingDialogActivity {
    /**
     * Filled from the launching intent's extras in initPage; they stay null when the extras are
     * absent.
     */
    private String currentCityName;
    private String latitude;
    private String longitude;
    /**
     * Defaults to false when the extra is missing; only a true value makes initPage call showAd.
     */
    private boolean loadInterAd;

    private ConstraintLayout rootLayout;
    private ImageView searchIcon;
    private EditText searchEdit;
    private TextView cancelText;
    /**
     * Created on first use and reused by showHotCities, which clears and refills it on each load,
     * so the adapter is handed the same list instance every time.
     */
    private List<LocationBean> hotCities;
    private HotCityAdapter hotCityAdapter;
    private LocationPermissionDialog historyAdapter;
    private LinearLayout hotCityLayout;
    private RecyclerView hotCityList;
    private RelativeLayout searchResultLayout;
    private RecyclerView searchResultList;
    private TextView noResultText;
    private SearchCityAdapter searchResultAdapter;
    /**
     * Snapshot of rootLayout's constraints taken in initViews. Visibility changes are made on this
     * set and then applied, and the cancel handler checks the set rather than the view to decide
     * what to do.
     */
    private ConstraintSet constraintSet;

    private LocationListener locationListener;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_search_city;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public void initPage(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (null != getIntent()) {
            currentCityName = getIntent().getStringExtra("currentLocationCityName");
            latitude = getIntent().getStringExtra("latitude");
            longitude = getIntent().getStringExtra("longitude");
            loadInterAd = getIntent().getBooleanExtra("loadInterAd", false);
        }
        // Order matters: setListeners and init both dereference the views and constraintSet bound
        // here. init also starts the hot-city request, which shows the loading dialog.
        initViews();
        setListeners();
        init();
        if (loadInterAd) {
            showAd();
        }
    }

    private void init() {
        // Three columns; the spacing decoration below is given the same column count with 10dp
        // gaps, so both numbers must change together.
        hotCityList.setLayoutManager(new GridLayoutManager(this, 3));
        hotCityAdapter = new HotCityAdapter();
        hotCityAdapter.setListener(new OnCityClickListener() {
            @Override
            public void onCityClick(LocationBean locationBean) {
                if (null != locationBean) {
                    // 热门城市
                    if (locationBean.getType() == 2) {
                        finishWithResult(2, locationBean.getLocationId(),
                                locationBean.getLocationName(), null, null);
                    }
                }
            }
        });
        hotCityList.setAdapter(hotCityAdapter);
        hotCityList.addItemDecoration(new GridEqualSpaceDecoration(SizeUtils.dp2px(10f), 3, false));
        searchResultList.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter = new SearchCityAdapter();
        searchResultAdapter.setListener(new OnCityClickListener() {
            @Override
            public void onCityClick(LocationBean locationBean) {
                if (null != locationBean) {
                    // Search results finish with type 3 without checking the item's own type,
                    // again with null coordinates.
                    finishWithResult(3, locationBean.getLocationId(), locationBean.getLocationName(), null, null);
                }
            }
        });
        searchResultList.setAdapter(searchResultAdapter);
        searchResultList.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        loadHotCities();
    }

    /**
     * The latitude and longitude parameters shadow the fields of the same name, and every caller
     * here passes null. The result code is 5001 rather than RESULT_OK, so the caller must compare
     * against 5001.
     */
    private void finishWithResult(int type, int locationId, String locationName, String latitude, String longitude) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("type", type);
        resultIntent.putExtra("locationId", locationId);
        resultIntent.putExtra("locationName", locationName);
        resultIntent.putExtra("latitude", latitude);
        resultIntent.putExtra("longitude", longitude);
        SearchCityActivity.this.setResult(5001, resultIntent);
        finish();
    }

    private void initViews() {
        rootLayout = (ConstraintLayout) findViewById(AppResources.id.cl_parent);
        searchIcon = (ImageView) findViewById(AppResources.id.iv_search_icon);
        searchEdit = (EditText) findViewById(AppResources.id.et_search);
        cancelText = (TextView) findViewById(AppResources.id.tv_cancel);
        hotCityLayout = (LinearLayout) findViewById(AppResources.id.ll_hot_city);
        hotCityList = (RecyclerView) findViewById(AppResources.id.rv_hot_city);
        searchResultLayout = (RelativeLayout) findViewById(AppResources.id.rl_search_result);
        searchResultList = (RecyclerView) findViewById(AppResources.id.rv_search_result);
        noResultText = (TextView) findViewById(AppResources.id.tv_no_result);
        constraintSet = new ConstraintSet();
        // The clone holds the visibilities set in the XML layout, so those decide what the cancel
        // button sees before any search has run.
        constraintSet.clone(rootLayout);
    }

    private void setListeners() {
        //取消
        QfqFunctionUtil.setClickEvent(cancelText,() -> {
            // When the results panel is showing, cancel goes back to the hot-city panel and
            // empties both the results and the input. Otherwise it closes the page without setting
            // a result.
            if (constraintSet.getVisibility(searchResultLayout.getId()) == View.VISIBLE) {
                constraintSet.setVisibility(searchResultLayout.getId(), View.GONE);
                constraintSet.setVisibility(hotCityLayout.getId(), View.VISIBLE);
                constraintSet.applyTo(rootLayout);
                if (null != searchResultAdapter) {
                    searchResultAdapter.clearCities();
                }
                searchEdit.setText("");
            } else {
                finish();
            }
        });
        //搜索
        QfqFunctionUtil.setClickEvent(searchIcon, this::onSearchClick);

        //搜索
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (returns true). Other actions
                // return false so the default handling still runs. Empty trimmed input shows the
                // hint toast instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (null != searchEdit) {
                        final String name = searchEdit.getText().toString().trim();
                        if (!StringUtils.isEmpty(name)) {
                            KeyboardUtils.hideSoftInput(SearchCityActivity.this);
                            searchCity(name);
                        } else {
                            ToastUtils.showShort(SearchCityActivity.this.getResources()
                                    .getString(AppResources.string.pub_identify_search_city_hint));
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Same validation as the keyboard path, but this path does not hide the soft keyboard before
     * searching.
     */
    private void onSearchClick() {
        final String name = searchEdit.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_search_city_hint));
        } else {
            searchCity(name);
        }
    }

    /**
     * Shows the loading dialog and clears the old results before the request goes out. On error
     * only a toast appears and the panels stay as they were, so a failed search leaves the results
     * list empty.
     */
    private void searchCity(String cityName) {
        showDefaultLoading();
        if (null != searchResultAdapter) {
            searchResultAdapter.clearCities();
        }
        WeatherApi.getInstance().searchLocation(cityName, new RequestService.RequestCallback<CityBean>() {
            @Override
            public Class<CityBean> getClazz() {
                return CityBean.class;
            }

            @Override
            public void onSuccess(CityBean cityBean) {
                // The results panel replaces the hot-city panel on every successful response, even
                // an empty one.
                constraintSet.setVisibility(hotCityLayout.getId(), View.GONE);
                constraintSet.setVisibility(searchResultLayout.getId(), View.VISIBLE);
                constraintSet.applyTo(rootLayout);
                // A null bean, a null result or an empty result shows noResultText in place of the
                // list.
                if (null != cityBean && null != cityBean.getResult()
                        && cityBean.getResult().size() > 0) {
                    searchResultList.setVisibility(View.VISIBLE);
                    noResultText.setVisibility(View.GONE);
                    searchResultAdapter.setCities(cityBean.getResult());
                } else {
                    searchResultList.setVisibility(View.GONE);
                    noResultText.setVisibility(View.VISIBLE);
                }
                dismissLoading();
            }

            @Override
            public void onError(String error) {
                if (!StringUtils.isEmpty(error)) {
                    ToastUtils.showShort(error);
                }
                dismissLoading();
            }
        });
    }

    /**
     * Shows the loading dialog. Both callbacks end in showHotCities, which dismisses it again.
     */
    private void loadHotCities() {
        showDefaultLoading();
        WeatherApi.getInstance().fetchHotTopicCities(new RequestService.RequestCallback<CityBean>() {
            @Override
            public Class<CityBean> getClazz() {
                return CityBean.class;
            }

            @Override
            public void onSuccess(CityBean cityBean) {
                showHotCities(cityBean);
            }

            @Override
            public void onError(String error) {
                if (!StringUtils.isEmpty(error)) {
                    ToastUtils.showShort(error);
                }
                // Passing null still dismisses the loading dialog and hands the adapter an empty
                // list, so a failed load leaves an empty grid rather than a stuck spinner.
                showHotCities(null);
            }
        });
    }

    private void showHotCities(CityBean cityBean) {
        if (null == hotCities) {
            hotCities = new ArrayList<>();
        }
        hotCities.clear();
        // For example, a response with 6 cities tags each one as type 2, gives it the hot-city
        // item layout id as its view type, and fills two rows of the three-column grid.
        if (null != cityBean && null != cityBean.getResult()
                && cityBean.getResult().size() > 0) {
            for (LocationBean cityData : cityBean.getResult()) {
                cityData.setType(2);
                cityData.setViewType(AppResources.layout.pub_identify_4_item_layout_hot_city);
                hotCities.add(cityData);
            }
        }
        hotCityAdapter.setCities(hotCities);
        dismissLoading();
    }

    private void showAd() {
        // Returns without requesting an ad when the SDK info service reports it is disabled or
        // when no ad service is available.
        if (!ServiceManager.getSdkInfoService().isEnabled()) {
            return;
        }
        if (null == ServiceManager.getAdService()) {
            return;
        }
        AdRequest adRequest = new AdRequest(this);
        adRequest.setSlot("clickTab_interaction");
        // Requests the "clickTab_interaction" slot. The finish callback ignores whether the ad
        // loaded, so the page behaves the same either way.
        ServiceManager.getAdService().loadAd(adRequest, new AdCallbacks.AdListener2() {
            @Override
            public void onFinish(boolean isLoad) {
            }
        });
    }
}
