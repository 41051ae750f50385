/*
 * Displays one recognition result, passed in the fragment arguments as a serialized
 * CommonResultBean along with an identify type and a color string. onCreateView finds the views,
 * wires the clicks, then reads the arguments, hides sections by type and binds the result into the
 * views. Every visibility change goes through one ConstraintSet cloned from the content layout and
 * applied after each batch, so readArguments and bindResult edit the same set. Tapping the
 * similarity icon shows a tip dialog, and tapping the baike icon or text opens the bound baike URL
 * in a viewer.
 */
package app.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.ui.fragment.BaseFragment;
import app.scanner.identify.R;
import app.api.model.bean.CommonResultBean;
import app.identify.pub.feature.pub.dialog.SimilarityTipDialog;

import app.factory.ImageLoader;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyResultFragment extends BaseFragment {
    // View
    private ConstraintLayout contentLayout;
    private ImageView baikeIconView;
    private TextView descriptionView;
    private TextView baikeContentView;
    private Group carGroup;
    private TextView yearValueView;
    private TextView colorValueView;
    private TextView similarityValueView;
    private ImageView similarityIconView;
    private ImageView smallIconView;
    private TextView nameView;
    /**
     * Cloned from contentLayout in initViews; it must exist before readArguments edits and applies
     * it.
     */
    private ConstraintSet constraintSet;

    private int identifyType;
    private CommonResultBean resultBean;
    private String colorText;
    private String baikeUrl;

    private SimilarityTipDialog similarityTipDialog;

    /**
     * The values go into a Bundle and are read back from getArguments when the view is created, so
     * the bean travels through putSerializable.
     */
    public static IdentifyResultFragment newInstance(int identifyType, CommonResultBean resultBean, String colorText) {
        Bundle data = new Bundle();
        IdentifyResultFragment fragment = new IdentifyResultFragment();
        data.putInt("IDENTIFY_TYPE", identifyType);
        data.putString("color", colorText);
        data.putSerializable("resultBean", resultBean);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_common_result;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        setClickListeners();
        // Must run after initViews, since it uses constraintSet and the views found there.
        readArguments();
    }

    private void initViews() {
        smallIconView = findViewById(R.id.iv_small_icon);
        nameView = findViewById(R.id.tv_name);
        similarityValueView = findViewById(R.id.tv_similarity_value);
        similarityIconView = findViewById(R.id.iv_similarity_icon);
        colorValueView = findViewById(R.id.tv_color_value);
        yearValueView = findViewById(R.id.tv_year_value);
        carGroup = findViewById(R.id.car_group);

        contentLayout = findViewById(R.id.cl_content);
        baikeIconView = findViewById(R.id.iv_baike_icon);
        descriptionView = findViewById(R.id.tv_content);
        baikeContentView = findViewById(R.id.tv_baike_content);

        constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(similarityIconView, this::showSimilarityTip);
        QfqFunctionUtil.setClickEvent(baikeIconView, this::onBaikeIconClick);
        QfqFunctionUtil.setClickEvent(baikeContentView, this::onBaikeContentClick);
    }

    private void readArguments() {
        if (getArguments() != null) {
            // Without arguments identifyType stays 0, so the car group is hidden, and resultBean
            // stays null, so bindResult returns at once.
            identifyType = getArguments().getInt("IDENTIFY_TYPE");
            resultBean = (CommonResultBean) getArguments().getSerializable("resultBean");
            colorText = getArguments().getString("color");
        }
        // The car info group is only shown for identify type 6
        if (identifyType != 6) {
            constraintSet.setVisibility(carGroup.getId(), View.GONE);
        }

        // Type 3 hides the icon and baike views here, but bindResult applies afterwards and turns
        // them back on when baike info has a URL or an image.
        if (identifyType == 3) {
            constraintSet.setVisibility(smallIconView.getId(), View.GONE);
            constraintSet.setVisibility(baikeIconView.getId(), View.GONE);
            constraintSet.setVisibility(baikeContentView.getId(), View.GONE);
        }
        constraintSet.applyTo(contentLayout);
        bindResult();
    }

    private void showSimilarityTip() {
        if (similarityTipDialog == null) {
            similarityTipDialog = new SimilarityTipDialog();
        }
        // Guards against a destroyed child manager and against showing the same dialog instance
        // twice on repeated taps.
        if (!getChildFragmentManager().isDestroyed() && !similarityTipDialog.isAdded()) {
            similarityTipDialog.show(getChildFragmentManager(), "similarityTip");
        }
    }

    private void onBaikeIconClick() {
        openBaikeUrl();
    }

    private void onBaikeContentClick() {
        openBaikeUrl();
    }

    private void openBaikeUrl() {
        // Does nothing until bindResult has stored a non-empty URL, so taps on these views are
        // ignored when no baike URL was bound.
        if (!StringUtils.isEmpty(baikeUrl)) {
            Uri uri = Uri.parse(baikeUrl);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }

    private void bindResult() {
        if (resultBean == null) {
            return;
        }
        if (!StringUtils.isEmpty(resultBean.getName())) {
            nameView.setText(resultBean.getName());
        }
        // formatScore always appends a percent sign, so the result is never empty and the
        // similarity text is set for every bean.
        String value = formatScore(resultBean.getScore());
        if (!StringUtils.isEmpty(value)) {
            similarityValueView.setText(value);
        }
        if (!StringUtils.isEmpty(resultBean.getYear())) {
            yearValueView.setText(resultBean.getYear());
        } else {
            // Falls back to a placeholder string when the year is empty; the color below falls
            // back the same way.
            yearValueView.setText(getResources().getString(R.string.pub_identify_no_year_info));
        }
        if (!StringUtils.isEmpty(colorText)) {
            colorValueView.setText(colorText);
        } else {
            colorValueView.setText(getResources().getString(R.string.pub_identify_no_color_info));
        }

        // Without baike info, all three baike-related views are hidden; with info, each view's
        // visibility follows whether its own field is empty.
        if (resultBean.getBaike_info() != null) {
            if (!StringUtils.isEmpty(resultBean.getBaike_info().getBaike_url())) {
                baikeUrl = resultBean.getBaike_info().getBaike_url();
                constraintSet.setVisibility(baikeIconView.getId(), View.VISIBLE);
                constraintSet.setVisibility(baikeContentView.getId(), View.VISIBLE);
            } else {
                constraintSet.setVisibility(baikeIconView.getId(), View.GONE);
                constraintSet.setVisibility(baikeContentView.getId(), View.GONE);
            }
            if (!StringUtils.isEmpty(resultBean.getBaike_info().getImage_url())) {
                ImageLoader.with(getContext()).load(resultBean.getBaike_info().getImage_url()).into(smallIconView);
                constraintSet.setVisibility(smallIconView.getId(), View.VISIBLE);
            } else {
                constraintSet.setVisibility(smallIconView.getId(), View.GONE);
            }
            // An empty description leaves the text view as the layout set it.
            if (!StringUtils.isEmpty(resultBean.getBaike_info().getDescription())) {
                descriptionView.setText(resultBean.getBaike_info().getDescription());
            }
        } else {
            constraintSet.setVisibility(smallIconView.getId(), View.GONE);
            constraintSet.setVisibility(baikeIconView.getId(), View.GONE);
            constraintSet.setVisibility(baikeContentView.getId(), View.GONE);
        }
        // Applies these edits on top of those from readArguments, since both share constraintSet.
        constraintSet.applyTo(contentLayout);
    }

    private String formatScore(double score) {
        // Moves the decimal point two places and rounds half up to two places, so 0.87654 becomes
        // 87.654 and then 87.65%, and 0.5 gives 50.00%.
        BigDecimal value = BigDecimal.valueOf(score).movePointRight(2);
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString() + "%";
    }
}
