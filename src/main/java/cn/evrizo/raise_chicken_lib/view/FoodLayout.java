/*
 * Animates small food icons inside a RelativeLayout, each icon added as a new ImageView and moved
 * from near the bottom edge up to the top. At the top the icon fades out and is removed. dropFood
 * is the single entry point used by startDropping, drop, dropRunnable and scheduleDrops. Every
 * started animator is kept in a shared list, and EndListener fires when that list empties.
 * Positions depend on the size captured in onMeasure, so icons should only be dropped after the
 * layout has been measured.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import vch.qfq.raise_chicken_lib.R;

/**
 * 类的作用:
 * 掉落食物动画布局
 *
 */

public class FoodLayout extends RelativeLayout {

    // log
    private static final String TAG = "FoodLayout";



    /**
     * Captured in onMeasure; 0 until the first measure pass.
     */
    private int measuredWidth;
    private int measuredHeight;

    /**
     * Both 30dp converted to pixels in loadResources.
     */
    private int iconWidth;
    private int iconHeight;

    private Drawable foodDrawable;
    private Drawable[] drawables;
    /**
     * Filled by initInterpolators; createFallAnimator uses index 1.
     */
    private Interpolator[] interpolators;

    private Random random;

    /**
     * Created lazily in dropFood; holds one entry per animation that has started and not yet
     * ended.
     */
    private List<ValueAnimator> animators;
    private EndListener endListener;

    public interface EndListener {
        void onFoodEnd();
    }

    public FoodLayout(Context context) {
        this(context,null);
    }

    public FoodLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FoodLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        random = new Random();
        initLayout();
    }


    /**
     * Direction 1 picks a point in the bottom-left quarter, direction 2 one in the top-right
     * quarter, and any other value returns (0,0). Random.nextInt throws IllegalArgumentException
     * unless half the measured width and height exceed the icon size.
     */
    private PointF randomPosition(int direction) {
        PointF pointF = new PointF();
        switch (direction) {
            case 1:
                pointF.x = random.nextInt(measuredWidth / 2 - iconWidth);
                pointF.y = random.nextInt(measuredHeight / 2 - iconHeight) + measuredHeight / 2;
                break;
            case 2:
                pointF.x = random.nextInt(measuredWidth / 2 - iconWidth) + measuredWidth / 2;
                pointF.y = random.nextInt(measuredHeight / 2 - iconHeight);
                break;
        }
        return pointF;
    }

    public class PointEvaluator implements TypeEvaluator<PointF> {
        public PointEvaluator(PointF startValue, PointF endValue) {
        }

        public PointEvaluator() {
        }

        @Override
        public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
            PointF point = new PointF();
            point.x = endValue.x + (startValue.x) * (1 - fraction);
            point.y = endValue.y + (startValue.y) * (1 - fraction);
            return point;
        }
    }

    /**
     * One instance shared by every icon: icon-sized and aligned to the parent's bottom.
     */
    private RelativeLayout.LayoutParams layoutParams;

    private Runnable dropRunnable;

    private void initLayout() {
        // Must run first because it sets iconWidth and iconHeight, which the LayoutParams below
        // use.
        loadResources();
        initInterpolators();
        layoutParams = new LayoutParams(iconWidth, iconHeight);
        // RelativeLayout treats -1 (TRUE) as enabling a verb rule.
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, -1);
        dropRunnable = new Runnable() {
            @Override
            public void run() {
                drop(FoodLayout.this);
            }
        };
    }

    private void initInterpolators() {
        interpolators = new Interpolator[4];
        interpolators[0] = new LinearInterpolator();
        interpolators[1] = new AccelerateDecelerateInterpolator();
        interpolators[2] = new AccelerateInterpolator();
        interpolators[3] = new DecelerateInterpolator();
    }

    private void loadResources() {
        foodDrawable = getContext().getResources().getDrawable(R.drawable.food_icon);
        drawables = new Drawable[1];
        drawables[0] = foodDrawable;
        iconWidth = SizeUtils.dp2px(30);
        iconHeight = SizeUtils.dp2px(30);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    public void setEndListener(EndListener listener) {
        this.endListener = listener;
    }

    public void startDropping() {
        dropFood();
    }

    public static void drop(FoodLayout layout) {
        layout.dropFood();
    }

    /**
     * Emits 0 to 3 at 0, 200, 400 and 600 ms on an RxJava background scheduler, dropping one icon
     * each time.
     */
    public void scheduleDrops() {
        Observable.intervalRange(0,4,0,200,TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull Long aLong) {
                        // Adding views must happen on the main thread, so each emission is posted
                        // there.
                        ThreadUtils.runOnUiThread(()->{
                            drop(FoodLayout.this);
                            });
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void dropFood() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(drawables[0]);
        imageView.setLayoutParams(layoutParams);
        // Every icon is tilted 30 degrees.
        imageView.setRotation(30);
        addView(imageView);


        if (animators == null) {
            animators = new ArrayList<>();
        }
        ValueAnimator animator = createFallAnimator(imageView);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the list's size matters here, so the head is removed whatever animator
                // ended. With scheduleDrops the 800 ms runs overlap (last start at 600 ms, first
                // end at 800 ms), so onFoodEnd fires once after the last ends.
                animators.remove(0);
                if (animators.size() <= 0) {
                    if (endListener != null) {
                        endListener.onFoodEnd();
                    }
                }
            }
        });
        animators.add(animator);
        animator.start();

    }

    /**
     * Fades from 0.3 to full opacity and scales from 0.2 to full size over 500 ms, all three at
     * once.
     */
    private AnimatorSet createAppearAnimation(ImageView imageView) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imageView,"alpha",0.3f,1.0f);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(imageView,"scaleX",0.2f,1.0f);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(imageView,"scaleY",0.2f,1.0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.playTogether(alphaAnimator,xAnimator,yAnimator);
        set.setTarget(imageView);
        return set;
    }

    private ValueAnimator createFallAnimator(final ImageView imageView) {
        // Starts with the icon's top edge at the bottom (e.g. height 500, icon 90 gives y 410).
        // Before measuring, measuredHeight is 0, so y starts negative and the first update removes
        // the icon.
        PointF roundPointF = new PointF(0,measuredHeight - iconHeight);

        PointF endPointF = new PointF(roundPointF.x,0);
        ValueAnimator animator = ValueAnimator
                .ofObject(new PointEvaluator(), roundPointF,endPointF);
        // Accelerate-decelerate: slow at both ends, fastest mid-way.
        animator.setInterpolator(interpolators[1]);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                imageView.setX(pointF.x);
                imageView.setY(pointF.y);
                // Inside the top icon-height band, alpha becomes 1.1 minus the animated fraction;
                // fraction 0.9 gives 0.2.
                if (pointF.y < iconHeight) {
                    imageView.setAlpha(1.0f - animation.getAnimatedFraction() + 0.1f);
                }
                // y reaches 0 at fraction 1, so the icon is removed on the final frame.
                if (pointF.y <= 0) {
                    removeView(imageView);
                }
            }
        });
        animator.setTarget(imageView);
        animator.setDuration(800);
        return animator;

    }
}
