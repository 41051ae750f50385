/*
 * Shows a sample image card with a "try" caption that folds into a compact state when
 * playAnimation runs. Over 750 ms, in parallel, the card slides right, the image shrinks from
 * 123dp to 67dp wide, the try text fades out, the description fades in, and the close icon's
 * margins shrink to zero. When the fold ends, the view hides the triangle, marks itself finished
 * and notifies the listener. reset restores the unfolded layout and clears finished so the fold
 * can play again, and detaching from the window cancels a running fold.
 */
package app.identify.pub.ui.widget.photo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import org.jetbrains.annotations.NotNull;

import app.scanner.base.AppResources;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CountSampleView extends FrameLayout {

    private ImageView sampleImage, closeImage;
    private TextView tryText, descText;
    private ImageView triangleImage;
    private LinearLayout imageLayout;

    /**
     * Horizontal shift in pixels for the fold, computed on each playAnimation call; it is 0 until
     * the first play.
     */
    private int diff;
    private AnimatorSet animatorSet;
    private CountSampleListener listener;
    /**
     * Set only by the fold's end listener and cleared only by reset, so a completed fold cannot
     * replay until reset is called.
     */
    private boolean finished;

    /**
     * The constructor sets this drawable id but does not apply it to sampleImage; setSampleImg
     * replaces it.
     */
    private int resId;

    public CountSampleView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public CountSampleView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountSampleView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        finished = false;
        resId = AppResources.drawable.pub_identify_4_sample_rebar;
        // attachToRoot is true, so the inflated children belong to this view, and findViews must
        // run after this call.
        LayoutInflater.from(context).inflate(AppResources.layout.pub_identify_4_view_count_sample, this, true);
        init();
    }

    private void init() {
        findViews();
        bindEvents();
    }

    private void findViews() {
        sampleImage = (ImageView) findViewById(AppResources.id.iv_sample);
        closeImage = (ImageView) findViewById(AppResources.id.iv_close);
        tryText = (TextView) findViewById(AppResources.id.tv_try);
        descText = (TextView) findViewById(AppResources.id.tv_desc);
        triangleImage = (ImageView) findViewById(AppResources.id.iv_triangle);
        imageLayout = (LinearLayout) findViewById(AppResources.id.ll_img);
    }

    private void bindEvents() {
        QfqFunctionUtil.setClickEvent(closeImage, () -> onCloseClick());
        // A tap anywhere on the card counts as a picture click, which also sends a statistics
        // event.
        QfqFunctionUtil.setClickEvent(this, () -> onClickPic());
    }

    private void onCloseClick() {
        if (listener != null)
            listener.close();
    }

    private void onClickPic() {
        QfqStatistics.create("scanCount_function")
                .params("scanCount_function_desc", "clickPic")
                .send();

        if (listener != null)
            listener.onPicClicked();
    }

    public int getDiff() {
        return diff;
    }

    public int getResId() {
        return resId;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelFold();
    }

    // Stops the fold without its end listener, which would hide the sample's triangle.
    private void cancelFold() {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
    }

    public void setListener(CountSampleListener listener) {
        this.listener = listener;
    }

    public void setSampleImg(int resId) {
        // An id of 0 is ignored. resId is stored before setImageResource, so if the image call
        // throws, the stack trace is only printed and the new id is kept.
        if (resId != 0) {
            try {
                this.resId = resId;
                sampleImage.setImageResource(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 复位处理
    public void reset(){
        // cancelFold removes the end listener before cancelling, because a cancel would otherwise
        // fire onAnimationEnd and set finished back to true.
        clearAnimation();
        cancelFold();
        tryText.setAlpha(1f);
        descText.setAlpha(0f);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) sampleImage.getLayoutParams();
        // 123dp is the fold's start width, restored so the next fold animates from the full size.
        layoutParams.width = SizeUtils.dp2px(123f);
        sampleImage.setLayoutParams(layoutParams);
        ConstraintLayout.LayoutParams closeLayoutParams = (ConstraintLayout.LayoutParams) closeImage.getLayoutParams();
        // playAnimation scales whatever margins it finds at start, so they must be reset to 20dp
        // here or a second fold would start from zero.
        closeLayoutParams.topMargin = SizeUtils.dp2px(20f);
        closeLayoutParams.rightMargin =  SizeUtils.dp2px(20f);
        closeImage.setLayoutParams(closeLayoutParams);
        setTranslationX(0);
        triangleImage.setVisibility(VISIBLE);
        finished = false;
    }

    public void playAnimation() {
        // A fold is skipped while the view is not visible, while a fold is already running, or
        // after a fold has finished without a reset.
        if (getVisibility() != VISIBLE)
            return;
        if (animatorSet != null && animatorSet.isRunning())
            return;
        if (finished)
            return;

        ConstraintLayout.LayoutParams imgLayoutParams = (ConstraintLayout.LayoutParams) imageLayout.getLayoutParams();
        // Sums only imageLayout's margins and padding, not its content; 67dp is added below for
        // the shrunken image.
        int thisWidth = imgLayoutParams.leftMargin + imgLayoutParams.rightMargin + imageLayout.getPaddingLeft() + imageLayout.getPaddingRight();
        // Example: a 1080px screen at density 3 with thisWidth 60 gives 540 - (60 + 201) / 2 =
        // 409.5, truncated to 409, minus 27, so diff is 382.
        diff = (int) (ScreenUtils.getScreenWidth() / 2f - (thisWidth + SizeUtils.dp2px(67f)) / 2f) - SizeUtils.dp2px(9f);
        ObjectAnimator transX = ObjectAnimator.ofFloat(this, "translationX", 0f, diff);

        ObjectAnimator tryAni = ObjectAnimator.ofFloat(tryText, "alpha", 1f, 0f);
        ObjectAnimator descAni = ObjectAnimator.ofFloat(descText, "alpha", 0f, 1f);

        // Animates the image width in pixels from 123dp to 67dp, and each frame writes the value
        // into the layout params.
        ValueAnimator sampleImgValueAni = ValueAnimator.ofInt(SizeUtils.dp2px(123), SizeUtils.dp2px(67));
        sampleImgValueAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int width = (int) animation.getAnimatedValue();
                if (sampleImage != null) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) sampleImage.getLayoutParams();
                    layoutParams.width = width;
                    sampleImage.setLayoutParams(layoutParams);
                }
            }
        });

        ConstraintLayout.LayoutParams closeLayoutParams = (ConstraintLayout.LayoutParams) closeImage.getLayoutParams();
        // Start margins are read when the fold begins; the factor runs linearly from 1 to 0, so at
        // the halfway point a 60px margin becomes 30.
        int topMarginStart = closeLayoutParams.topMargin;
        int rightMarginStart = closeLayoutParams.rightMargin;

        ValueAnimator closeMarginAni = ValueAnimator.ofFloat(1.0f, 0f);
        closeMarginAni.addUpdateListener(animation -> {
            float scaleValue = (float) animation.getAnimatedValue();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) closeImage.getLayoutParams();
            layoutParams.topMargin = (int) (topMarginStart * scaleValue);
            layoutParams.rightMargin = (int) (rightMarginStart * scaleValue);
            closeImage.setLayoutParams(layoutParams);
        });

        animatorSet = new AnimatorSet();
        // The duration and interpolator set on the set apply to all five child animators.
        animatorSet.setDuration(750);
        animatorSet.setInterpolator(new LinearInterpolator());
        // try中的文字消失
        // 描述文字出现
        // 图标变小
        // 视图右移
        // 关闭图标的margin 缩小

        animatorSet.playTogether(tryAni, descAni, sampleImgValueAni, transX, closeMarginAni);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This listener also fires when the set is cancelled while it still has listeners;
                // cancelFold removes them first to avoid that.
                finished = true;
                if (triangleImage != null)
                    triangleImage.setVisibility(INVISIBLE);
                if (listener != null)
                    listener.onAnimationFinished();
            }
        });
        animatorSet.start();
    }

    /**
     * Receives the close tap, the card tap and the end of the fold.
     */
    public interface CountSampleListener {
        void close();

        void onPicClicked();

        void onAnimationFinished();
    }
}
