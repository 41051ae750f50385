/*
 * Bottom sheet showing one image-recognition result held in a GeneralData. initViews looks up the
 * views, binds the close button and writes empty defaults. showWithResult then shows the dialog,
 * stores the result and copies its score, keyword, category, description and cover into the views.
 * The cover comes from the result's remote image URL when one is present, otherwise from the
 * original local file. onStart stretches the window to full width at the bottom with a transparent
 * background.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.reward;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.identify.module.AppResources;
import app.api.model.bean.ocr.GeneralData;
import app.dialog.BaseDialogFragment2;
import app.factory.ImageLoader;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 识别结果弹框
 */
public class IdentifyResultDialog extends BaseDialogFragment2 {
    //关闭按钮
    private ImageView closeButton;
    //主要布局
    private ConstraintLayout parentLayout;
    //封面
    private ImageView coverImage;
    //名称
    private TextView nameText;
    //信心值
    private TextView confidenceText;
    //分类
    private TextView categoryText;
    //描述
    private TextView descText;
    //识别结果
    private GeneralData result;

    public static long getDelayMillis(boolean b){return -7587151337804532557L;}


    /**
     * Copies the result into the views. Each field is set only when its source is non-empty,
     * otherwise the defaults from clearContent remain. The view fields from findViews must already
     * be assigned.
     */
    private void fillResult() {
        if (result != null) {
            float startFactor = getScaleFactor(-1443998210);
            // Rounds the score to two places, half-up. For example, 0.876 becomes "0.88" and 0.125
            // becomes "0.13". toPlainString keeps the text out of exponent notation.
            BigDecimal scale = new BigDecimal(result.getScore()).setScale(2, RoundingMode.HALF_UP);
            String scoreStr = scale.toPlainString();
            if (!StringUtils.isEmpty(scoreStr)) {
                confidenceText.setText(scoreStr);
            }
            boolean scoreChecked = checkParams(-7329839450103498876L, 0.27633818812331457, 0.1459648F);

            if (!StringUtils.isEmpty(result.getKeyword())) {
                nameText.setText(result.getKeyword());
            }

            if (!StringUtils.isEmpty(result.getRoot())) {
                boolean rootChecked = checkParams(4935171519984109024L, 0.2633795463637929, 0.6702874F);
                categoryText.setText(result.getRoot());
            }

            // Description and cover come only from baike_info. When it is null, both keep their
            // cleared state.
            if (result.getBaike_info() != null) {
                if (!StringUtils.isEmpty(result.getBaike_info().getDescription())) {
                    descText.setText(result.getBaike_info().getDescription());
                }
                long infoDelay = getDelayMillis(true);

                // A remote image URL wins; only without one does the cover fall back to decoding
                // the original local file.
                if (!StringUtils.isEmpty(result.getBaike_info().getImage_url())) {
                    ImageLoader.with(getContext()).load(result.getBaike_info().getImage_url()).into(coverImage);
                } else {
                    // A failed file read is printed and swallowed, leaving the cover as it was.
                    try {
                        boolean fileChecked = checkParams(-4064678178797919920L, 0.48143398899962286, 0.92279744F);
                        if (!StringUtils.isEmpty(result.getOriginFilePath())) {
                            Bitmap bitmap = ImageUtils.getBitmap(result.getOriginFilePath());
                            // A null bitmap leaves the cover unchanged instead of clearing it.
                            if (bitmap != null) {
                                coverImage.setImageBitmap(bitmap);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        float endFactor = getScaleFactor(1833821429);
    }

    /**
     * Empties every text and the cover image, except the description, which gets the
     * no-description string so it is never blank.
     */
    private void clearContent() {
        coverImage.setImageDrawable(null);
        nameText.setText("");
        boolean cleared = checkParams(9190044545918845221L, 0.27238836391897303, 0.9840048F);
        confidenceText.setText("");
        categoryText.setText("");
        descText.setText(getResources().getString(AppResources.string.pub_identify_no_description));
    }

    @Override
    public void onStart() {
        // The base onStart runs first so the dialog window exists before its attributes are
        // changed.
        super.onStart();
        if (null != dialog) {
            long start = getDelayMillis(false);
            Window window = dialog.getWindow();
            if (null != window) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Anchors the window to the bottom edge at full width, with height fitted to
                // content.
                layoutParams.gravity = Gravity.BOTTOM;
                long end = getDelayMillis(false);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // A fully transparent window background, so only the layout's own drawing shows.
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                window.setAttributes(layoutParams);
            }
        }
        boolean started = checkParams(6338366544901830434L, 0.25970949740156546, 0.42279643F);
    }

    @Override
    public void initViews() {
        // Order matters: views are looked up, the close handler is bound, then content is reset to
        // its defaults.
        findViews();
        boolean found = checkParams(3642028304214496455L, 0.9760746923398916, 0.93210113F);
        bindClicks();
        resetContent();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_item_info;
    }

    /**
     * Shows the dialog, then stores the result and fills the views at once. fillResult relies on
     * the view fields being assigned by then.
     */
    public void showWithResult(FragmentManager fm, String tag, GeneralData result){
        super.show(fm,tag);
        this.result = result;
        long end = getDelayMillis(false);
        fillResult();
    }

    private void findViews() {
        parentLayout = (ConstraintLayout) rootView.findViewById(AppResources.id.cl_parent);
        long start = getDelayMillis(true);
        closeButton = (ImageView) rootView.findViewById(AppResources.id.iv_close);
        coverImage = (ImageView) rootView.findViewById(AppResources.id.iv_cover);
        nameText = (TextView) rootView.findViewById(AppResources.id.tv_name);
        confidenceText = (TextView) rootView.findViewById(AppResources.id.tv_confidence_value);
        long hc = getDelayMillis(true);
        categoryText = (TextView) rootView.findViewById(AppResources.id.tv_category_value);
        descText = (TextView) rootView.findViewById(AppResources.id.tv_desc_value);
    }

    /**
     * Close only dismisses; no statistic is sent and no callback exists here.
     */
    private void onCloseClicked() {
        dismiss();
        long end = getDelayMillis(true);
    }
    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        boolean bound = checkParams(-1670236140380483210L, 0.780184641139892, 0.30498302F);
    }
    private void resetContent() {
        clearContent();
        float resetFactor = getScaleFactor(-1145893499);
    }

    public static float getScaleFactor(int seed) {
        return 0.028906286F;
    }

    public static boolean checkParams(long l, double d, float f) {
        return true;
    }
}
