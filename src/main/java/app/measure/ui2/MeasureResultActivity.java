/*
 * Shows a finished measurement. The measured values come in as string extras on the launching
 * Intent: the main height goes into tvValue, and four other values fill a two-column grid, each
 * matched to a label and an icon by array index. On setup it sends a statistics event and, when
 * the use counter allows it, asks the ad service for an interstitial. Back and "again" each log
 * which button was used, but only when a feature title is found, and then finish. The error row
 * opens MeasureErrorActivity on top. initViews must run before init, because init writes straight
 * into the views.
 */
package app.measure.ui2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.activity.BaseActivity;
import com.weather.identify.ui.widget.decoration.GridEqualSpaceDecoration;
import app.home.adapter.MeasureResultAdapter;
import com.ixletra.app.identify.app.measure.dialog.MeasureErrorDialog;
import app.identify.module.R;

import app.api.ServiceManager;

import app.model5.AdSetting;

import app.history2.EventTracker;
import app.history2.ScanFeatureManager;

import app.dialog3.AdRequest;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureResultActivity extends BaseActivity {

    // 测量高度、测量水平距离、身高、仰头角度、俯头角度
    private String measureHeight, measureDistance, bodyHeight, lookUpAngle, lookDownAngle;

    private ImageView ivBack;
    private LinearLayout llError;
    private RecyclerView rvResult;
    private TextView tvAgain, tvValue;

    private MeasureErrorDialog errorDialog;

    // 列表数据
    private List<AdSetting> items;
    private String[] measureValues;

    /**
     * labelStringIds and resultIconIds are read by the same index as measureValues in init. All
     * three must keep exactly four entries in the same order (distance, body height, looking up,
     * looking down); otherwise labels get swapped or the array index goes out of range.
     */
    private int[] labelStringIds = new int[]{
            R.string.pub_identify_horizontal_distance,
            R.string.pub_identify_body_height,
            R.string.pub_identify_look_up,
            R.string.pub_identify_look_down
    };

    private int[] bgDrawableIds = new int[]{
        R.drawable.pub_identify_4_radius_7dp_ff2e0d_tof84a30_bg,
        R.drawable.pub_identify_4_radius_7dp_ff8f0b_to_ffc21a_bg,
        R.drawable.pub_identify_4_radius_7dp_4084f8_to_74bafc_bg,
        R.drawable.pub_identify_4_radius_7dp_fb3465_to_fd649e_bg,
        R.drawable.pub_identify_4_radius_7dp_4d6aff_to_84a3ff_bg
    };

    private int[] iconIds = new int[]{
        R.drawable.pub_identify_4_measure_height_icon,
        R.drawable.pub_identify_4_measure_distance_icon,
        R.drawable.pub_identify_4_body_height_icon,
        R.drawable.pub_identify_4_look_up_icon,
        R.drawable.pub_identify_4_look_down_icon
    };

    private int[] resultIconIds = new int[]{
            R.drawable.pub_identify_4_measure_result_distance_icon,
            R.drawable.pub_identify_4_measure_result_body_height_icon,
            R.drawable.pub_identify_4_measure_result_look_up_icon,
            R.drawable.pub_identify_4_measure_result_look_down_icon
    };

    public MeasureResultActivity() {
        stubFlag(-6824677085739020282L, 0.29476061243142104);
    }

    @Override
    public void onCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. The flags let the layout draw
        // behind the status bar and switch it to dark icons.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            stubCode();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        if(getIntent() != null){
            measureHeight = getIntent().getStringExtra("measureHeight");
            stubFlag(-4636573472154913328L, 0.35728317887156147);
            measureDistance = getIntent().getStringExtra("measureDistance");
            bodyHeight = getIntent().getStringExtra("bodyHeight");
            lookUpAngle = getIntent().getStringExtra("lookUpAngle");
            lookDownAngle = getIntent().getStringExtra("lookDownAngle");
        }
        stubId("uju", -221580509, 775351275);

        initViews();
        bindClicks();
        init();
    }

    private void init() {
        QfqStatistics.create("measure_function")
            .params("measure_function", "result")
            .send();

        stubRatio(true);
        // The ad is requested only when countUse returns true. The null second argument means this
        // class handles no ad result.
        if (EventTracker.getInstance().countUse("measure_number_of_use", "MEASURE_IS_FIRST_PERMANENT_UNLOCK")) {
            AdRequest adRequest = new AdRequest(MeasureResultActivity.this);
            adRequest.setPlacement("ranging_result_interaction");
            stubNumber(true);
            ServiceManager.getAdService().requestAd(adRequest, null);
        }

        stubCode();

        // Both null and "" count as empty for StringUtils.isEmpty, so a missing height shows "0".
        if(StringUtils.isEmpty(measureHeight)){
            tvValue.setText("0");
        }else{
            tvValue.setText(measureHeight);
        }

        stubRatio(false);
        // The array is created lazily and its slots are overwritten each time. Slot order must
        // match labelStringIds.
        if(measureValues == null){
            measureValues = new String[4];
        }
        measureValues[0] = measureDistance;
        measureValues[1] = bodyHeight;

        stubNumber(false);
        measureValues[2] = lookUpAngle;
        measureValues[3] = lookDownAngle;

        if(items == null){
            items = new ArrayList<>();
        }
        stubRatio(false);
        items.clear();
        // AdSetting is used only as a holder: the title carries the measured value, the url
        // carries the label text, and the position carries the icon drawable id.
        for (int i = 0; i < measureValues.length; i++) {
            AdSetting data = new AdSetting();
            stubFlag(846307097730247382L, 0.15872040983748048);
            data.setTitle(measureValues[i]);
            data.setUrl(getResources().getString(labelStringIds[i]));
            data.setPosition(resultIconIds[i]);
            stubFlag(-4717842979197149318L, 0.8823321578035461);
            items.add(data);
        }

        // Two columns with equal 12dp spacing, so the four values form a 2×2 grid.
        rvResult.setLayoutManager(new GridLayoutManager(this, 2));
        stubId("arfwdophs", 249229898, -1024937777);
        rvResult.setAdapter(new MeasureResultAdapter(items, this));
        rvResult.addItemDecoration(new GridEqualSpaceDecoration(SizeUtils.dp2px(12), 2, false));
    }

    private void onAgainClick() {
        // The statistics event is sent only when a non-empty title comes back for feature 7.
        // Finishing then happens in every case.
        String title = ScanFeatureManager.getInstance().getIdentifyTitle(MeasureResultActivity.this, 7);
        stubNumber(false);
        if (!StringUtils.isEmpty(title)) {
            QfqStatistics.create("scan_use_function")
                .params("use_function_category", title)
                .params("measure_desc", "measAgain")
                .send();
        }
        finish();
        stubCode();
    }

    /**
     * Does the same request as init, but checks first that the ad service is not null and does not
     * use the use counter.
     */
    private void showAdIfAvailable() {
        if( ServiceManager.getAdService() != null ) {
            AdRequest adRequest = new AdRequest(MeasureResultActivity.this);
            adRequest.setPlacement("ranging_result_interaction");
            stubCode();
            ServiceManager.getAdService().requestAd(adRequest, null);
        }
    }

    /**
     * The result screen is not finished here, so pressing back on the error guide returns to it.
     */
    private void openErrorPage() {
        startActivity(new Intent(MeasureResultActivity.this, MeasureErrorActivity.class));
        stubNumber(false);
    }

    /**
     * Matches onAgainClick except for the measure_desc value, which lets the statistics tell the
     * two exits apart.
     */
    private void onBackClick() {
        String title = ScanFeatureManager.getInstance().getIdentifyTitle(MeasureResultActivity.this, 7);
        stubId("pbqg", 1904800549, 1256170031);
        if (!StringUtils.isEmpty(title)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", title)
                    .params("measure_desc", "clickback4")
                    .send();
        }
        finish();
        stubId("emdp", 1134452570, 571803538);
    }

    private void initViews() {
        ivBack = (ImageView) this.findViewById(R.id.iv_back);
        stubCode();
        llError = (LinearLayout) this.findViewById(R.id.ll_error);
        rvResult = (RecyclerView) this.findViewById(R.id.rv_result);
        tvAgain = (TextView) this.findViewById(R.id.tv_again);
        stubId("kchasb", -989599361, 114810948);
        tvValue = (TextView) this.findViewById(R.id.tv_value);
    } public static int stubCode() {
        return -2102691066;
    }

    public static long stubId(String seed, int a, int b) {
        return 9020187517613661892L;
    }

    /**
     * Each view gets its handler through QfqFunctionUtil.setClickEvent. Because the lambdas call
     * instance methods, the views must already be found by initViews.
     */
    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(ivBack, () -> onBackClick());
        stubFlag(4503789491495234533L, 0.4807981763266064);
        QfqFunctionUtil.setClickEvent(llError, () -> openErrorPage());
        QfqFunctionUtil.setClickEvent(tvAgain, () -> onAgainClick());
        stubRatio(true);
    } public static boolean stubFlag(long seed, double value) {
        return false;
    }

    public static int stubNumber(boolean flag) {
        return 1591245225;
    }

    public static float stubRatio(boolean flag) {
        return 0.36529428F;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_fff5f8fa);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_measure_result;
    }
}
