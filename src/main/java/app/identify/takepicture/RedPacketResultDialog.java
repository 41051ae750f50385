/*
 * Full-screen reward page shown after an identification. show() packs a coin amount, a special
 * flag, a GeneralData record and an int[] location into the intent, and initView reads them before
 * binding views. init edits the parent ConstraintSet to show either the big or the small packet
 * layout, pick the matching title ratio and anchor the item card below the visible packet.
 * refreshUi then clears and refills the card, and showCoinAmount formats the coin and starts the
 * animation for that variant. Either get button opens RedPacketRewardActivity with the formatted
 * text and the location and then closes this page; tapping the card opens IdentifyResultDialog;
 * onDestroy cancels the running animations.
 */
package app.identify.takepicture;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import custom.ui.common.widget.view.StyledTextView;
import app.activity.BaseActivity;
import app.api.model.bean.ocr.GeneralData;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.reward.IdentifyResultDialog;
import com.app.identify.R;

import app.factory.ImageLoader;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 识别红包信息
 */
public class RedPacketResultDialog extends BaseActivity {
    private ConstraintLayout parentLayout;
    private ImageView closeButton;
    private ImageView titleImage;
    private StyledTextView tipText;
    private ConstraintLayout smallPacketLayout;
    private ImageView smallGetButton;
    private TextView smallMoneyText;
    private ConstraintLayout bigPacketLayout;
    private ImageView bigGetButton;
    private TextView bigMoneyText;
    private ConstraintLayout itemInfoLayout;
    private ImageView coverImage;
    private TextView nameText;
    private ImageView flagImage;
    private ProgressBar rareProgress;
    private ImageView shineBackground;
    private LottieAnimationView apertureAnimation;
    private LottieAnimationView fireworkAnimation;
    /**
     * Both sets are clones taken in bindViews; edits to them change the screen only when applyTo
     * is called.
     */
    private ConstraintSet parentConstraints;
    private ConstraintSet itemInfoConstraints;
    private AnimatorSet animatorSet;
    /**
     * Raw amount from the intent; showCoinAmount divides it by 10000 for display.
     */
    private double coin;
    private boolean special;
    private GeneralData identifyRecord;
    /**
     * Passed on unchanged to the reward page; it is null if the extra was absent.
     */
    private int[] location;
    /**
     * Cleared by resetViews and set by showCoinAmount, so it stays null if formatting throws
     * before assignment, and openResult then forwards null.
     */
    private String coinText;//奖励的金额

    private IdentifyResultDialog itemInfoDialog;


    private void init() {
        titleImage.setImageResource(special ? R.drawable.pub_identify_4_big_packet_title : R.drawable.pub_identify_4_small_packet_title);
        tipText.setText(special ? getString(R.string.pub_identify_get_big_award) : getString(R.string.pub_identify_get_small_award), TextView.BufferType.NORMAL);

        // The "h," prefix makes ConstraintLayout derive the height from the width using the given
        // ratio; each title image gets its own ratio.
        parentConstraints.setDimensionRatio(titleImage.getId(), special ? "h,618:86" : "h,695:86");

        parentConstraints.setVisibility(bigPacketLayout.getId(), special ? View.VISIBLE : View.GONE);
        parentConstraints.setVisibility(smallPacketLayout.getId(), special ? View.GONE : View.VISIBLE);

        parentConstraints.setVisibility(apertureAnimation.getId(), special ? View.VISIBLE : View.GONE);

        // The old top link is cleared first so that the card hangs below whichever packet layout
        // is visible, 48dp lower.
        parentConstraints.clear(itemInfoLayout.getId(), ConstraintSet.TOP);
        parentConstraints.connect(itemInfoLayout.getId(), ConstraintSet.TOP, special ? bigPacketLayout.getId() : smallPacketLayout.getId(), ConstraintSet.BOTTOM);
        parentConstraints.setMargin(itemInfoLayout.getId(), ConstraintSet.TOP, SizeUtils.dp2px(48));

        parentConstraints.applyTo(parentLayout);

        // refreshUi edits and applies parentConstraints again, so it must run after the clone and
        // the edits above.
        refreshUi();
    }

    private void bindViews() {
        parentLayout = findViewById(R.id.cl_parent);
        closeButton = findViewById(R.id.iv_close);
        titleImage = findViewById(R.id.iv_title);
        tipText = findViewById(R.id.tv_tip);
        smallPacketLayout = findViewById(R.id.cl_small_packet);
        smallGetButton = findViewById(R.id.iv_small_get);
        smallMoneyText = findViewById(R.id.tv_small_money);
        bigPacketLayout = findViewById(R.id.cl_big_packet);
        bigMoneyText = findViewById(R.id.tv_big_money);
        bigGetButton = findViewById(R.id.iv_big_get);

        itemInfoLayout = findViewById(R.id.cl_item_info);
        coverImage = findViewById(R.id.iv_cover);
        nameText = findViewById(R.id.tv_name);
        flagImage = findViewById(R.id.iv_flag);
        rareProgress = findViewById(R.id.pb_rare_index);

        shineBackground = findViewById(R.id.iv_shine_bg);
        apertureAnimation = findViewById(R.id.lottie_aperture_bg);
        fireworkAnimation = findViewById(R.id.lav_fire_work);

        this.parentConstraints = new ConstraintSet();
        // Cloning needs the layout already inflated, which is why bindViews runs before init.
        this.parentConstraints.clone(this.parentLayout);

        this.itemInfoConstraints = new ConstraintSet();
        this.itemInfoConstraints.clone(this.itemInfoLayout);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> closeDialog());
        QfqFunctionUtil.setClickEvent(smallGetButton, () -> onSmallGet());
        QfqFunctionUtil.setClickEvent(bigGetButton, () -> onBigGet());
        QfqFunctionUtil.setClickEvent(itemInfoLayout, () -> showItemInfo());
    }

    /**
     * 点击识别到的物品，展示识别物品的详细信息
     */
    private void showItemInfo() {
        if (identifyRecord != null) {
            // The dialog is created once and reused; the isAdded check stops a second add on
            // repeated taps, and the isDestroyed check avoids showing it on a dead manager.
            if (itemInfoDialog == null) {
                itemInfoDialog = new IdentifyResultDialog();
            }
            if (!itemInfoDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
                itemInfoDialog.showWithResult(getSupportFragmentManager(), "itemInfo", identifyRecord);
            }
        }
    }

    /**
     * 点击小红包
     */
    private void onSmallGet() {
        openResult();
    }

    /**
     * 点击大红包
     */
    private void onBigGet() {
        openResult();
    }

    /**
     * 点击了小红包或者大红包，展示红包结果后关闭页面
     */
    private void openResult() {
        //展示红包的的一个结果
        RedPacketRewardActivity.launch(this, coinText, location);
        // Closing right after the launch keeps this page off the back stack.
        finish();
    }

    private void closeDialog() {
        finish();
    }

    private void refreshUi() {
        resetViews();
        // resetViews has just hidden the flag; it is shown again only for the special variant.
        this.itemInfoConstraints.setVisibility(flagImage.getId(), special ? View.VISIBLE : View.GONE);
        this.itemInfoConstraints.applyTo(this.itemInfoLayout);

        if (parentConstraints != null) {
            // The card is hidden entirely when no record was passed.
            parentConstraints.setVisibility(itemInfoLayout.getId(), identifyRecord != null ? View.VISIBLE : View.GONE);
            parentConstraints.applyTo(parentLayout);
        }

        if (identifyRecord != null) {
            if (!StringUtils.isEmpty(identifyRecord.getKeyword())) {
                nameText.setText(identifyRecord.getKeyword());
            }
            // The score is scaled by 100, rounded HALF_UP to 2 decimals, then truncated by
            // intValue, e.g. 0.876 becomes 87.60 and then 87, within the max of 100 set in
            // resetViews.
            int progress = new BigDecimal(identifyRecord.getScore()).multiply(BigDecimal.TEN).multiply(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).intValue();
            Log.e("TAG", "progress--->" + progress);
            rareProgress.setProgress(progress);

            // A baike image URL is preferred; otherwise the local origin file is decoded, and any
            // failure there leaves the cover empty.
            if (identifyRecord.getBaike_info() != null && !StringUtils.isEmpty(identifyRecord.getBaike_info().getImage_url())) {
                ImageLoader.with(this).load(identifyRecord.getBaike_info().getImage_url()).into(coverImage);
            } else {
                try {
                    if (!StringUtils.isEmpty(identifyRecord.getOriginFilePath())) {
                        Bitmap bitmap = ImageUtils.getBitmap(identifyRecord.getOriginFilePath());
                        if (bitmap != null) {
                            coverImage.setImageBitmap(bitmap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        showCoinAmount();
    }

    /**
     * 设置要显示的奖励金额
     */
    private void showCoinAmount() {
        try {
            BigDecimal decimal = new BigDecimal(coin);

            //金额除以 10000，保留 4 位小数
            BigDecimal unit = new BigDecimal(10000);

            // Floors to 4 decimals, e.g. a coin of 12345 gives 1.2345 and a coin of 50 gives
            // 0.005.
            double v = decimal.divide(unit, 4, RoundingMode.FLOOR).doubleValue();
            Log.e("TAG", "v--->" + v);
            // Values above 0.01 keep 2 floored decimals, e.g. 1.2345 -> "1.23" and 1.0000 -> "1".
            // Smaller values keep 4 decimals so they do not show as 0.
            if (v > 0.01) {
                coinText = BigDecimal.valueOf(v).setScale(2, RoundingMode.FLOOR).stripTrailingZeros().toPlainString();
            } else {
                // Exactly 0.01 (a coin of 100) takes this branch and prints "0.01"; a coin of 50
                // prints "0.005".
                coinText = BigDecimal.valueOf(v).setScale(4, RoundingMode.FLOOR).stripTrailingZeros().toPlainString();
            }
            if (coinText != null) {
                // Text longer than 3 characters gets the smaller size, so "1.23" uses 52/26 while
                // "5" uses 75/35; both views are sized, but only the visible one gets the text.
                bigMoneyText.setTextSize(coinText.length() > 3 ? 52 : 75);
                smallMoneyText.setTextSize(coinText.length() > 3 ? 26 : 35);
                if (special) {
                    bigMoneyText.setText(coinText);
                } else {
                    smallMoneyText.setText(coinText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //根据是否是大红包播放不同的动画效果
        if (special) {
            this.apertureAnimation.playAnimation();
        } else {
            startScaleAnimation();
        }
    }

    /**
     * 设置背景光的放大动画效果
     */
    private void startScaleAnimation() {
        //创建两个ObjectAnimator对象，分别对imageView的scaleX和scaleY属性进行动画
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(shineBackground, "scaleX", 1f, 1.2f, 1f);
        // Each cycle scales 1 to 1.2 and back over 800ms and repeats until onDestroy cancels it.
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(shineBackground, "scaleY", 1f, 1.2f, 1f);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(800);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }

    private void resetViews() {
        //清空当前的页面信息
        this.coverImage.setImageDrawable(null);
        // Clearing coinText here means a stale amount cannot be forwarded if showCoinAmount fails.
        this.coinText = null;
        this.nameText.setText("");
        this.rareProgress.setMax(100);
        this.rareProgress.setProgress(0);
        this.itemInfoConstraints.setVisibility(flagImage.getId(), View.GONE);
        this.itemInfoConstraints.applyTo(itemInfoLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            //需要对动画进行取消处理
            this.shineBackground.clearAnimation();
            this.shineBackground.setAnimation(null);

            // animatorSet is null in the special variant, because only the scale animation creates
            // it.
            if (this.animatorSet != null) {
                this.animatorSet.pause();
                this.animatorSet.removeAllListeners();
                this.animatorSet.cancel();
                this.animatorSet = null;
            }
            if (this.apertureAnimation != null) {
                this.apertureAnimation.cancelAnimation();
                this.apertureAnimation.clearAnimation();
            }
            if (this.fireworkAnimation != null) {
                this.fireworkAnimation.cancelAnimation();
                this.fireworkAnimation.clearAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null context is ignored; the record travels as a Serializable extra and is read back with
     * getSerializableExtra.
     */
    public static void show(Context context, double coin, boolean special, GeneralData dataBean, int[] location) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RedPacketResultDialog.class);
        intent.putExtra("coin", coin);
        intent.putExtra("isSpecial", special);
        intent.putExtra("dataBean", dataBean);
        intent.putExtra("location", location);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Absent extras default to coin 0 and a non-special packet.
            this.coin = getIntent().getDoubleExtra("coin", 0);
            this.special = getIntent().getBooleanExtra("isSpecial", false);
            this.identifyRecord = (GeneralData) getIntent().getSerializableExtra("dataBean");
            this.location = getIntent().getIntArrayExtra("location");
        }

        // Extras are read first because init branches on special and shows identifyRecord;
        // bindViews must precede init, which uses the bound views and cloned constraint sets.
        bindViews();
        setClickListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_red_packet_result;
    }

    @Override
    public int getStatusBarColor() {
        return -16777216;
    }
}
