package app.identify.takepicture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.jetbrains.annotations.NotNull;
import app.factory.ImageLoader;
import custom.ui.common.widget.view.StyledTextView;
import app.identify.module.AppResources;
import app.api.model.bean.ocr.GeneralData;
import app.dialog.BaseDialogFragment2;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.reward.IdentifyResultDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 识物结果弹窗入口。
 */
@Deprecated
public class RedPacketResultDialog2 extends BaseDialogFragment2 {
    /**
     * Root layout of the dialog; resultConstraintSet is cloned from it, and changes to that set
     * only show once applied back to this layout.
     */
    private ConstraintLayout rootLayout;
    private ConstraintSet cardConstraintSet;
    private ConstraintSet resultConstraintSet;
    /**
     * Child dialog for the item details, created on first tap and reused on later taps.
     */
    private IdentifyResultDialog itemInfoFragment;
    private ImageView closeButton;
    private ImageView titleImage;
    private StyledTextView tipText;
    private ConstraintLayout smallPacketLayout;
    private ImageView smallGetButton;
    private TextView smallMoneyText;
    private ConstraintLayout bigPacketLayout;
    private TextView bigMoneyText;
    private ImageView bigGetButton;
    private ConstraintLayout itemInfoLayout;
    private ImageView coverImage;
    private TextView nameText;
    private ImageView flagImage;
    private ProgressBar rareIndexBar;
    private ImageView shineImage;
    private LottieAnimationView apertureAnimation;
    private LottieAnimationView fireWorkAnimation;
    private AnimatorSet shineAnimatorSet;
    /**
     * Amount passed to show, in ten-thousandths; showResultAmount turns it into amountText.
     */
    private double rawAmount;
    /**
     * Set by show; picks the big or small packet layout, title, tip, flag, aperture loop or shine
     * pulse.
     */
    private boolean isBigPacket;
    private GeneralData identifyResult;
    /**
     * Formatted amount shown on the packet and passed to the callback; resetViews clears it to
     * null before each refresh.
     */
    private String amountText;

    /**
     * Optional receiver of the claimed amount; when it is null, claiming only dismisses.
     */
    private ResultCallback resultCallback;

    /**
     * Both claim buttons end here. The callback fires only when an amount was formatted, so a
     * failure in showResultAmount that leaves amountText null skips it. The dialog is dismissed in
     * every case.
     */
    private void submitResult() {
        if (!StringUtils.isEmpty(amountText) && null != resultCallback) {
            resultCallback.onResult(amountText);
        }
        dismiss();
    }

    /**
     * Pulses the shine image from scale 1 to 1.2 and back over 800 ms. Each run ends by calling
     * this method again, so the pulse repeats until onDismiss strips the listeners.
     */
    private void playShineAnimation() {
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(shineImage, "scaleX", 1f, 1.2f, 1f);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(shineImage, "scaleY", 1f, 1.2f, 1f);
        shineAnimatorSet = new AnimatorSet();
        shineAnimatorSet.playTogether(objectAnimator2, objectAnimator3);
        shineAnimatorSet.setDuration(800);
        shineAnimatorSet.setInterpolator(new LinearInterpolator());
        shineAnimatorSet.start();
        // The listener is added after start(), which is still in time because the end callback
        // comes later.
        shineAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                shineImage.clearAnimation();
                shineImage.setAnimation(null);
                // Discards the finished set before the recursive call builds a new one, so only
                // one set is referenced at a time.
                if (shineAnimatorSet != null) {
                    shineAnimatorSet.pause();
                    shineAnimatorSet.removeAllListeners();
                    shineAnimatorSet.cancel();
                    shineAnimatorSet = null;
                }
                // Restart to keep the shine pulsing
                playShineAnimation();
            }
        });
    }

    /**
     * Close only dismisses, while both get buttons claim through submitResult. Tapping the item
     * card opens the detail dialog.
     */
    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(smallGetButton, this::onSmallGetClick);
        QfqFunctionUtil.setClickEvent(bigGetButton, this::onBigGetClick);
        QfqFunctionUtil.setClickEvent(itemInfoLayout, this::showItemInfo);
    }

    /**
     * Must run before any bind or refresh method, because those methods use these fields without
     * null checks.
     */
    private void findViews() {
        rootLayout = rootView.findViewById(AppResources.id.cl_parent);
        closeButton = rootView.findViewById(AppResources.id.iv_close);
        titleImage = rootView.findViewById(AppResources.id.iv_title);
        tipText = rootView.findViewById(AppResources.id.tv_tip);
        smallPacketLayout = rootView.findViewById(AppResources.id.cl_small_packet);
        smallGetButton = rootView.findViewById(AppResources.id.iv_small_get);
        smallMoneyText = rootView.findViewById(AppResources.id.tv_small_money);
        bigPacketLayout = rootView.findViewById(AppResources.id.cl_big_packet);
        bigMoneyText = rootView.findViewById(AppResources.id.tv_big_money);
        bigGetButton = rootView.findViewById(AppResources.id.iv_big_get);
        itemInfoLayout = rootView.findViewById(AppResources.id.cl_item_info);
        coverImage = rootView.findViewById(AppResources.id.iv_cover);
        nameText = rootView.findViewById(AppResources.id.tv_name);
        flagImage = rootView.findViewById(AppResources.id.iv_flag);
        rareIndexBar = rootView.findViewById(AppResources.id.pb_rare_index);
        shineImage = rootView.findViewById(AppResources.id.iv_shine_bg);
        apertureAnimation = rootView.findViewById(AppResources.id.lottie_aperture_bg);
        fireWorkAnimation = rootView.findViewById(AppResources.id.lav_fire_work);

        // The sets are snapshots of the layout as inflated. Later calls edit the snapshots and
        // re-apply them, so one change keeps the others made earlier.
        resultConstraintSet = new ConstraintSet();
        resultConstraintSet.clone(rootLayout);
        cardConstraintSet = new ConstraintSet();
        cardConstraintSet.clone(itemInfoLayout);
    }

    /**
     * Clears what a previous show may have left behind: cover, name, amount, progress and flag.
     */
    private void resetViews() {
        coverImage.setImageDrawable(null);
        amountText = null;
        nameText.setText("");
        rareIndexBar.setMax(100);
        rareIndexBar.setProgress(0);
        // Hidden here by default; refreshContent then shows the flag again only for a big packet.
        cardConstraintSet.setVisibility(flagImage.getId(), View.GONE);
        cardConstraintSet.applyTo(itemInfoLayout);
    }

    /**
     * Called once from initViews, so isBigPacket must already be set, which show does before
     * showing the dialog.
     */
    private void bindResultViews() {
        int title;
        if (isBigPacket) {
            title = AppResources.drawable.pub_identify_4_big_packet_title;
        } else {
            title = AppResources.drawable.pub_identify_4_small_packet_title;
        }
        titleImage.setImageResource(title);

        tipText.setText(isBigPacket ?
                getString(AppResources.string.pub_identify_get_big_award) :
                getString(AppResources.string.pub_identify_get_small_award), TextView.BufferType.NORMAL);

        // With the "h," prefix the height follows the width. The big title keeps a 618:86 ratio
        // and the small title 695:86.
        resultConstraintSet.setDimensionRatio(titleImage.getId(), isBigPacket ? "h,618:86" : "h,695:86");

        resultConstraintSet.setVisibility(bigPacketLayout.getId(), isBigPacket ? View.VISIBLE : View.GONE);
        resultConstraintSet.setVisibility(smallPacketLayout.getId(), isBigPacket ? View.GONE : View.VISIBLE);
        resultConstraintSet.setVisibility(apertureAnimation.getId(), isBigPacket ? View.VISIBLE : View.GONE);
        // The old TOP link is cleared before the new one is made, so the card hangs 48 dp below
        // whichever packet layout is visible.
        resultConstraintSet.clear(itemInfoLayout.getId(), ConstraintSet.TOP);
        resultConstraintSet.connect(itemInfoLayout.getId(), ConstraintSet.TOP, isBigPacket ? bigPacketLayout.getId() : smallPacketLayout.getId(), ConstraintSet.BOTTOM);
        resultConstraintSet.setMargin(itemInfoLayout.getId(), ConstraintSet.TOP, SizeUtils.dp2px(48));
        resultConstraintSet.applyTo(rootLayout);
    }

    private void showResultAmount() {
        try {
            // The raw amount is given in ten-thousandths
            double v = new BigDecimal(rawAmount).divide(new BigDecimal(10000), 4, RoundingMode.FLOOR).doubleValue();
            Log.e("TAG", "v--->" + v);
            // Amounts above 0.01 show two decimals, rounded down, and trailing zeros are
            // stripped, so 1.2345 becomes "1.23" and 1.5 becomes "1.5". Smaller amounts keep four
            // decimals, so 0.005 stays "0.005", and exactly 0.01 shows as "0.01".
            if (v > 0.01) {
                amountText = BigDecimal.valueOf(v).setScale(2, RoundingMode.FLOOR).stripTrailingZeros().toPlainString();
            } else {
                amountText = BigDecimal.valueOf(v).setScale(4, RoundingMode.FLOOR).stripTrailingZeros().toPlainString();
            }
            if (amountText != null){
                // Strings longer than three characters use the smaller size. "1.23" has four and
                // gets 52/26, while "1.5" has three and gets 75/35.
                bigMoneyText.setTextSize(amountText.length() > 3 ? 52 : 75);
                smallMoneyText.setTextSize(amountText.length() > 3 ? 26 : 35);
                if (isBigPacket) {
                    bigMoneyText.setText(amountText);
                } else {
                    smallMoneyText.setText(amountText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The firework restarts from its end listener, so it loops until onDismiss cancels it.
        fireWorkAnimation.setAnimation("lottie/general_identify/pub_identify_4_fire_work.json");
        fireWorkAnimation.playAnimation();
        fireWorkAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fireWorkAnimation.clearAnimation();
                fireWorkAnimation.setAnimation("lottie/general_identify/pub_identify_4_fire_work.json");
                fireWorkAnimation.playAnimation();
            }
        });
        // Big packets loop the Lottie aperture with its image folder, while small packets use the
        // shine pulse instead.
        if (isBigPacket) {
            apertureAnimation.setAnimation("lottie/aperture/data.json");
            apertureAnimation.setImageAssetsFolder("lottie/aperture/images");
            apertureAnimation.playAnimation();
            apertureAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    apertureAnimation.clearAnimation();
                    apertureAnimation.setAnimation("lottie/aperture/data.json");
                    apertureAnimation.setImageAssetsFolder("lottie/aperture/images");
                    apertureAnimation.playAnimation();
                }
            });
        } else {
            playShineAnimation();
        }
    }

    /**
     * Does nothing without a result. The isAdded checks stop the same child dialog from being
     * added twice, or being shown when this dialog is detached or its child manager is destroyed.
     */
    private void showItemInfo() {
        if (identifyResult != null) {
            if (null == itemInfoFragment) {
                itemInfoFragment = new IdentifyResultDialog();
            }
            if (!itemInfoFragment.isAdded() && isAdded() && !getChildFragmentManager().isDestroyed()) {
                itemInfoFragment.showWithResult(getChildFragmentManager(), "itemInfo", identifyResult);
            }
        }
    }

    private void onCloseClick() {
        dismiss();
    }

    private void onBigGetClick() {
        submitResult();
    }

    private void onSmallGetClick() {
        submitResult();
    }

    /**
     * Depends on the views and constraint sets from findViews. The item card is hidden entirely
     * when there is no result, and the amount is formatted and animated either way.
     */
    private void refreshContent() {
        resetViews();
        cardConstraintSet.setVisibility(flagImage.getId(), isBigPacket ? View.VISIBLE : View.GONE);
        cardConstraintSet.applyTo(itemInfoLayout);

        if (resultConstraintSet != null) {
            resultConstraintSet.setVisibility(itemInfoLayout.getId(), identifyResult == null ? View.GONE : View.VISIBLE);
            resultConstraintSet.applyTo(rootLayout);
        }
        if (identifyResult != null) {
            if (!StringUtils.isEmpty(identifyResult.getKeyword())) {
                nameText.setText(identifyResult.getKeyword());
            }
            // The score is scaled by 100 for a 0–100 bar, and intValue drops the fraction. A score
            // of 0.8567 becomes 85.67, which gives progress 85.
            int progress = new BigDecimal(identifyResult.getScore()).multiply(BigDecimal.TEN).multiply(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).intValue();
            Log.e("TAG", "progress--->" + progress);
            rareIndexBar.setProgress(progress);

            // Prefers the remote encyclopedia image and falls back to decoding the local photo
            // file. A decode that returns null leaves the cover empty.
            if (identifyResult.getBaike_info() != null && !StringUtils.isEmpty(identifyResult.getBaike_info().getImage_url())) {
                ImageLoader.with(getContext())
                        .load(identifyResult.getBaike_info().getImage_url())
                        .into(coverImage);
            } else {
                try {
                    if (!StringUtils.isEmpty(identifyResult.getOriginFilePath())) {
                        Bitmap bitmap = ImageUtils.getBitmap(identifyResult.getOriginFilePath());
                        if (bitmap != null) {
                            coverImage.setImageBitmap(bitmap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs last, so the amount text and animations start after the card content is set.
        showResultAmount();
    }


    /**
     * Stops every repeating animation so that none keeps restarting once the dialog is gone.
     */
    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            shineImage.clearAnimation();
            shineImage.setAnimation(null);
            // Listeners are removed before cancel because cancelling an AnimatorSet reports an end
            // to them, and the shine end listener would start a new pulse.
            if (null != shineAnimatorSet) {
                shineAnimatorSet.pause();
                shineAnimatorSet.removeAllListeners();
                shineAnimatorSet.cancel();
                shineAnimatorSet = null;
            }
            if (apertureAnimation != null) {
                apertureAnimation.cancelAnimation();
                apertureAnimation.clearAnimation();
            }
            if (fireWorkAnimation != null) {
                fireWorkAnimation.cancelAnimation();
                fireWorkAnimation.clearAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_red_packet_result;
    }

    /**
     * Stretches the dialog window to fill the screen, so the layout controls all placement.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Receives the formatted amount string, for example "1.23", when a get button is tapped.
     */
    public interface ResultCallback {
        /**
         * 设置结果
         *
         * @param amount 获取到的红包
         */
        void onResult(String amount);
    }

    /**
     * 显示弹窗
     *
     * @param fragmentManager 管理器
     */
    public void show(FragmentManager fragmentManager, double amount, boolean isBigPacket, GeneralData result) {
        // These fields are read by bindResultViews and refreshContent, so they are stored before
        // the dialog is shown and refreshed.
        this.rawAmount = amount;
        this.isBigPacket = isBigPacket;
        this.identifyResult = result;
        super.showWithClassName(fragmentManager);
        // Refreshes right after the show request, using the views that findViews assigned.
        refreshContent();
    }

    /**
     * Order matters: views are found first, then listeners are attached and the type-specific
     * layout is applied.
     */
    @Override
    public void initViews() {
        findViews();
        setupListeners();
        bindResultViews();
    }
}
