/*
 * Shows the outcome of an image recognition: the best match's name, picture and description, plus
 * a three-column grid of the remaining matches. onInit reads the IDENTIFY_TYPE extra and then runs
 * bindViews, bindClickEvents and init in that order, because init edits the ConstraintSet copies
 * that bindViews clones. Results come from the shared ChickenApi store, keyed by type: type 6
 * reads car data and every other type reads image data. Tapping a picture or the description link
 * opens a reused dialog, while back and re-identify both reopen the identify page for the same
 * type and close this screen.
 */
package app.identify;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.model.bean.CommonResultBean;
import app.api.model.bean.ocr.CarResult;
import app.api.model.bean.ocr.VegetableResult;
import app.dialog3.AdRequest;
import app.history2.ScanFeatureManager;
import app.history2.EventTracker;
import app.home.adapter.SimilarImgAdapter;
import app.toolkit.ChickenApi;
import app.ads11.AdListener2;
import app.api.ServiceManager;
import app.activity.BaseActivity;
import com.app.identify.AppResources;
import com.weather.identify.ui.widget.decoration.GridEqualSpaceDecoration;
import app.identify.pub.feature.pub.dialog.ImgDescDialog;
import app.identify.pub.feature.pub.dialog.IdentifyImageResultDialog;

import com.bumptech.glide.request.RequestOptions;

import app.factory.ImageLoader;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyResultActivity extends BaseActivity {

    private static final String TAG = IdentifyResultActivity.class.getSimpleName();

    private ImageView backIcon;
    private ImageView resultImage;
    private TextView nameText;
    private TextView descText;
    private RecyclerView similarList;
    private TextView reIdentifyButton;

    /**
     * Taken from the first result in init; they stay null when there is no result or no
     * baike_info, which makes the image fall back to the default cover and the description show
     * the no-detail string.
     */
    private String resultName;
    private String resultDesc;
    private String resultImageUrl;

    private ConstraintLayout rootLayout;
    private ConstraintLayout contentLayout;
    /**
     * Copies of the layouts' constraints cloned in bindViews; init edits them and calls applyTo to
     * push the back icon below the status bar and to hide the similarity label.
     */
    private ConstraintSet rootConstraints;
    private ConstraintSet contentConstraints;

    /**
     * Set from the IDENTIFY_TYPE extra; -1 means it was missing and onInit finishes at once. init
     * treats 6 as car recognition and any other value as image recognition.
     */
    private int identifyType = -1;

    private SimilarImgAdapter similarAdapter;

    /**
     * init fills only the one matching identifyType; the other stays null.
     */
    private VegetableResult imageResult;
    private CarResult carResult;

    /**
     * Created on first use and then reused, so each dialog exists at most once per activity.
     */
    private ImgDescDialog descDialog;
    private IdentifyImageResultDialog detailDialog;
    private TextView similarityText;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_common_result_3;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    /**
     * Builds the whole screen from the stored result and must run after bindViews, since it uses
     * the found views and the cloned constraint sets.
     */
    private void init() {

        // The window is drawn behind the status bar, so the back icon's top margin is the status
        // bar height plus 12dp; at density 2 with a 24dp bar that is 48 + 24 = 72 px.
        rootConstraints.setMargin(backIcon.getId(), ConstraintSet.TOP, BarUtils.getStatusBarHeight() + SizeUtils.dp2px(12));
        rootConstraints.applyTo(rootLayout);
        similarList.setLayoutManager(new GridLayoutManager(this, 3));
        similarList.addItemDecoration(new GridEqualSpaceDecoration(SizeUtils.dp2px(10), 3, false));
        similarAdapter = new SimilarImgAdapter(this);
        // Both callbacks ignore empty values, so grid items without a picture or description open
        // no dialog.
        similarAdapter.setListener(new SimilarImgAdapter.SimilarImgListener() {
            @Override
            public void onImage(String imageUrl) {
                if (!StringUtils.isEmpty(imageUrl)) {
                    showImageDialog(imageUrl);
                }
            }

            @Override
            public void onDescription(String title, String desc) {
                if (!StringUtils.isEmpty(desc)) {
                    showDescDialog(title, desc);
                }
            }
        });
        similarList.setAdapter(similarAdapter);
        if (identifyType == 6) {
            Object carResultData = ChickenApi.getInstance().get("IDENTIFY_CAR_DATA");
            // If the stored object is missing or of another type the field is left as it was (null
            // on first run), and the checks below fall through to the empty defaults.
            if (carResultData instanceof CarResult) {
                carResult = (CarResult) carResultData;
            }
        } else {
            Object imgResultData = ChickenApi.getInstance().get("IDENTIFY_IMG_DATA");
            if (imgResultData instanceof VegetableResult) {
                imageResult = (VegetableResult) imgResultData;
            }
        }
        // Cleared before refilling so a result without name, image or description shows the
        // defaults rather than earlier values.
        resultName = null;
        resultDesc = null;
        resultImageUrl = null;
        // Starts empty so that, with no results, the else branch further down hides the similarity
        // label.
        List<CommonResultBean> resultBeans = new ArrayList<>();
        CommonResultBean bean = null;
        // The first result is the best match, the rest are shown as similar results
        if (identifyType == 6) {
            if (carResult != null && carResult.getResult() != null && carResult.getResult().size() > 0) {
                bean = carResult.getResult().get(0);
                // Index 0 is the main match and the rest go to the grid: with 4 results the grid
                // gets indexes 1 to 3, with 1 result the grid list is empty. subList is a view
                // over the result list, not a copy.
                resultBeans = carResult.getResult().subList(1, carResult.getResult().size());
            }
        } else {
            if (imageResult != null && imageResult.getResult() != null && imageResult.getResult().size() > 0) {
                bean = imageResult.getResult().get(0);
                resultBeans = imageResult.getResult().subList(1, imageResult.getResult().size());
            }
        }
        if (bean != null) {
            resultName = bean.getName();
            // Picture URL and description come only from baike_info; the name is set even when
            // baike_info is absent.
            if (bean.getBaike_info() != null) {
                resultImageUrl = bean.getBaike_info().getImage_url();
                resultDesc = bean.getBaike_info().getDescription();
            }
        }
        nameText.setText(resultName);
        // Deferred with post so it runs after descText is laid out; setLinkText sizes the
        // truncation from the measured width, which is 0 before layout.
        descText.post(() -> {
            showDesc();
        });

        // The same default cover serves as the placeholder while loading and as the image itself
        // when there is no URL.
        RequestOptions options = new RequestOptions().placeholder(AppResources.drawable.pub_identify_4_img_default_cover_2).centerCrop();
        if (!StringUtils.isEmpty(resultImageUrl)) {
            ImageLoader.with(this).setDefaultRequestOptions(options).load(resultImageUrl).into(resultImage);
        } else {
            ImageLoader.with(this).setDefaultRequestOptions(options).load(AppResources.drawable.pub_identify_4_img_default_cover_2).into(resultImage);
        }
        if (resultBeans.size() > 0) {
            if (similarAdapter != null) {
                similarAdapter.setResults(resultBeans);
            }
        } else {
            // INVISIBLE keeps the label's space in the layout; the change only shows once the
            // edited set is applied to contentLayout.
            contentConstraints.setVisibility(similarityText.getId(), View.INVISIBLE);
            contentConstraints.applyTo(contentLayout);
        }

        // When EventTracker.countUse returns true for these two keys, a full-screen ad is
        // requested with the plant function code and no listener, whatever the identify type.
        if (EventTracker.getInstance().countUse("pic_identify_number_of_use", "PIC_IDENTIFY_IS_FIRST_PERMANENT_UNLOCK")) {
            AdRequest request = new AdRequest(this);
            request.setFunctionCode("plant_function_interaction");
            ServiceManager.getAdService().requestInternalFullScreen(request, null);
        }
    }

    private void bindViews() {

        rootLayout = findViewById(AppResources.id.cl_parent);

        backIcon = findViewById(AppResources.id.iv_back);
        resultImage = findViewById(AppResources.id.iv_result);
        nameText = findViewById(AppResources.id.tv_result_name);
        descText = findViewById(AppResources.id.tv_result_desc);
        similarList = findViewById(AppResources.id.rv_similar);
        reIdentifyButton = findViewById(AppResources.id.tv_re_identify);
        contentLayout = findViewById(AppResources.id.cl_content);
        similarityText = findViewById(AppResources.id.tv_similarity_pic);
        // Cloned here, before init edits and applies them, so the edits start from the constraints
        // defined in the layout file.
        contentConstraints = new ConstraintSet();
        contentConstraints.clone(contentLayout);
        rootConstraints = new ConstraintSet();
        rootConstraints.clone(rootLayout);
    }

    /**
     * Falls back to the no-detail string when there is no description; any exception while
     * building the text is printed and the view keeps whatever text it had.
     */
    private void showDesc() {
        try {
            if (StringUtils.isEmpty(resultDesc)) {
                descText.setText(getResources().getString(AppResources.string.pub_identify_not_detail_content));
            } else {
                setLinkText(descText, resultDesc, getResources().getString(AppResources.string.pub_identify_detail));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the identify entry for the current identifyType before finishing, so both back and
     * re-identify lead to the identify page for that type.
     */
    private void finishWithResult() {
        ScanFeatureManager.getInstance().openIdentifyPageNoTypes(this, identifyType);
        finish();
    }

    /**
     * Shows content truncated and followed by a tappable link; empty content leaves the view
     * unchanged. The width is read from descText, the only view this is called with.
     */
    private void setLinkText(TextView view, String content, @Nullable String link) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        int width = descText.getMeasuredWidth();
        TextPaint textPaint = view.getPaint();
        // Shorten the content to roughly three and a half lines before appending the link
        final String spanText = (String) TextUtils.ellipsize(content, textPaint, (int) (width * 3.55), TextUtils.TruncateAt.END) + "   ";
        boolean isLinkTextValid = !TextUtils.isEmpty(link);
        // Without a link string the text is shown alone and no span is attached.
        final String completeText = isLinkTextValid ? spanText + link : spanText;
        SpannableString spannableString = new SpannableString(completeText);
        if (isLinkTextValid) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens the dialog with the result name and the full, untruncated description.
                    showDescDialog(resultName, resultDesc);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(AppResources.color.pub_identify_ff2795ff));
                    ds.setAntiAlias(true);
                    ds.setUnderlineText(false);
                }
            };
            // The span starts right after the padding spaces, so only the link words are
            // clickable: for a spanText of length 40 and a 4-character link it covers 40 to 44.
            spannableString.setSpan(clickableSpan, spanText.length(), completeText.length(), 0);
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Removes the colored background a tapped link would otherwise show.
        view.setHighlightColor(Color.TRANSPARENT);
        view.setText(spannableString);
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(backIcon, this::onBackClick);
        QfqFunctionUtil.setClickEvent(resultImage, this::onResultImageClick);
        QfqFunctionUtil.setClickEvent(reIdentifyButton, this::onReIdentifyClick);
    }

    private void onReIdentifyClick() {
        finishWithResult();
    }

    private void onBackClick() {
        finishWithResult();
    }

    /**
     * Maps the identify type to an ad function code: 6 car, 4 plant, 3 fruits, 5 animal. Any other
     * type leaves the code null and returns without a request.
     */
    private void startFunctionInteraction() {
        String functionCode = null;
        switch (identifyType) {
            case 6: {
                functionCode = "car_function_interaction";
                break;
            }
            case 4: {
                functionCode = "plant_function_interaction";
                break;
            }
            case 3: {
                functionCode = "fruits_function_interaction";
                break;
            }
            case 5: {
                functionCode = "animal_function_interaction";
                break;
            }
        }
        if (StringUtils.isEmpty(functionCode)) {
            return;
        }
        AdRequest request = new AdRequest(this);
        request.setFunctionCode(functionCode);
        ServiceManager.getAdService().requestInternalFullScreen(request, AdListener2.INSTANCE);
    }

    private void onResultImageClick() {
        if (!StringUtils.isEmpty(resultImageUrl)) {
            showImageDialog(resultImageUrl);
        }
    }

    private void showImageDialog(String url) {
        if (detailDialog == null) {
            detailDialog = new IdentifyImageResultDialog();
        }
        // Skips showing when the fragment manager is destroyed or the dialog is already added, so
        // repeated taps do not add it twice.
        if (!getSupportFragmentManager().isDestroyed() && !detailDialog.isAdded()) {
            detailDialog.showWithUrl(getSupportFragmentManager(), "identifyImgResult", url);
        }
    }

    private void showDescDialog(String name, String desc) {
        if (descDialog == null) {
            descDialog = new ImgDescDialog();
        }
        if (!getSupportFragmentManager().isDestroyed() && !descDialog.isAdded()) {
            descDialog.showWithContent(getSupportFragmentManager(), "identifyDesc", name, desc);
        }
    }

    @Override
    public void onDestroy() {
        // Sets isFirstUseLiveData to true when this screen is destroyed, before the base class
        // tears down.
        ScanFeatureManager.getInstance().isFirstUseLiveData.setValue(true);
        super.onDestroy();
    }

    @Override
    public void onInit(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Defaults to -1 when the extra is absent, which the next check treats as invalid.
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
        }
        if (identifyType == -1) {
            finish();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons, layout drawn behind the status bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Order matters: click handlers and init need the views, and init needs the cloned
        // constraint sets.
        bindViews();
        bindClickEvents();
        init();
    }
}
