/*
 * Moves itself back and forth inside a rectangle of its parent, sliding between the left and right
 * edges while drifting up or down at a random angle and bouncing off the bottom and top.
 * initialize places the view (top right or at random) once layout is known, then startAnimation
 * chains ValueAnimators. Each run moves the view through onAnimationUpdate, and its end listener
 * starts the next run unless hidden has been set by stop or by a non-visible setVisibility. The
 * initialized and hidden flags decide whether a later setVisibility(VISIBLE) starts the motion
 * again. An optional Lifecycle pauses the animator on ON_PAUSE and resumes it on ON_RESUME.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Random;

/**
 * 移动在屏幕里的布局
 */
public class QfqFloatLayout extends RelativeLayout {
    /**
     * Used only as a divisor for the run duration; with the 0.3 factor each pixel of horizontal
     * travel takes 1 / 0.05 * 0.3 = 6 ms.
     */
    private static final double TAN_30 = 0.05;
    private final Random random;
    /**
     * Horizontal end point of the current run, either movingRange.left or movingRange.right minus
     * the view width.
     */
    private int targetX;
    /**
     * Start x of the current run, and the base for the horizontal progress in onAnimationUpdate.
     */
    private int lastX;
    private int startY;
    /**
     * Kept across runs and flipped only when the view sits exactly on an edge.
     */
    private boolean movingLeft;
    /**
     * True while moving upward after touching the bottom; onAnimationUpdate sets it and clears it
     * again at the top.
     */
    private boolean bottomReached;
    private int angle;
    private long maxDuration;
    /**
     * Blocks repeat calls to initialize; cleared when a run ends while hidden, so a later VISIBLE
     * can start over.
     */
    private boolean initialized;
    private boolean hidden;
    private LifecycleObserver lifecycleObserver;
    private Lifecycle boundLifecycle;
    /**
     * 这里的值都是相对于 Parent
     */
    private final Rect movingRange;
    private ValueAnimator animator;

    /**
     * The direction flips only when x equals an edge exactly, so a run cut short by a vertical
     * bounce keeps its direction. Example: range 0..500, width 100, x 500 - 100 = 400 gives
     * movingLeft true and targetX 0.
     */
    private void updateTargetX() {
        final int width = getWidth();
        float x = getX();
        // 如果到了左边界
        if (x == movingRange.left) {
            // 到了左边界，则设置为向右移动
            movingLeft = false;
        }
        // 如果到了右边界, 则开始向左移动
        if (x == movingRange.right - width) {
            movingLeft = true;
        }
        lastX = (int) x;
        // 设置目标值
        if (movingLeft) {
            targetX = movingRange.left;
        } else {
            targetX = movingRange.right - width;
        }
    }

    /**
     * Forwards ON_RESUME and ON_PAUSE of the bound lifecycle; other events are ignored.
     */
    private void onLifecycleEvent(@NonNull LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            resume();
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            pauseAnimation();
        }
    }

    public QfqFloatLayout(@NonNull Context context) {
        this(context, null);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqFloatLayout(@NonNull Context context,
                          @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqFloatLayout(@NonNull Context context,
                          @Nullable AttributeSet attrs,
                          int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        random = new Random();
        angle = 60; // 默认60 度
        maxDuration = 5 * 1000L; // 默认5秒钟
        movingRange = new Rect();
        setTranslationZ(10);
    }

    /**
     * An empty range returns here and leaves the view still.
     */
    private void startAnimation() {
        if (movingRange.width() <= 0 || movingRange.height() <= 0) {
            return;
        }
        // Listeners are removed before cancel so the old end listener does not call startAnimation
        // again.
        if (null != animator) {
            animator.removeAllListeners();
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }
        // The y at the start of each run is the baseline for that run's vertical offset.
        startY = (int) getY();
        // 这里设置移动角度
        angle = 30 + random.nextInt(40);
        updateTargetX();
        animator = ValueAnimator.ofInt(lastX, targetX);
        final int distance = Math.abs(lastX - targetX);
        // end position
        final int endX = movingRange.right - getWidth();
        // Example: a distance of 300 px gives 300 / 0.05 * 0.3 = 1800 ms.
        animator.setDuration((long) (distance / TAN_30 * 0.3));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(valueAnimator -> onAnimationUpdate(distance, valueAnimator));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cancel also ends up here, because ValueAnimator calls onAnimationEnd after a
                // cancel. A bounce cancel therefore restarts from the current spot, while the
                // cancel from stop clears initialized instead.
                if (hidden) {
                    initialized = false;
                } else {
                    // 如果没有被 stop
                    startAnimation();
                }
            }
        });

        animator.start();
    }

    private void placeRandomly() {
        final int value = getWidth();
        int height = getHeight();
        int minWidth = movingRange.width();
        int minHeight = movingRange.height() - height;
        // Range width minus view width is the free span. nextInt needs a positive bound, so with
        // no room x stays as it is. Example: width 500 and view 100 give x = left + 0..399.
        if (minWidth - value > 0) {
            // x lies in [left, right - width).
            int x = movingRange.left + random.nextInt(minWidth - value);
            setX(x);
        }
        // Same for y: with a range height of 800 and a view height of 200, y = top + 0..599.
        if (minHeight > 0) {
            int y = movingRange.top + random.nextInt(minHeight);
            setY(y);
        }
    }

    /**
     * Puts x at movingRange.right minus the width and y at 0, each only when that value is
     * positive.
     */
    private void placeAtTopRight() {
        final int value = getWidth();
        int height = getHeight();
        int minWidth = movingRange.right - value;
        int minHeight = movingRange.bottom - height;
        if (minWidth > 0) {
            setX(minWidth);
        }
        if (minHeight > 0) {
            setY(0);
        }
    }

    /**
     * Runs each frame: x follows the animated value, and y moves away from startY by the
     * horizontal progress divided by tan(angle), down before the bottom is hit and up after.
     */
    private void onAnimationUpdate(int distance, ValueAnimator valueAnimator) {
        final int value = (int) valueAnimator.getAnimatedValue();
        setX(value);
        // 　如果当前是向左移动,则应该用剩余的长度移动
        int padding = movingLeft ? distance - value : value - lastX;
        int newy;
        if (bottomReached) {
            newy = (int) (startY - padding / Math.tan(Math.toRadians(angle)));
        } else {
            newy = (int) (startY + padding / Math.tan(Math.toRadians(angle)));
        }
        setY(newy);
        // Passing range bottom minus own height turns the motion upward. The cancel ends the run,
        // so onAnimationEnd starts a new one from here with a new startY and angle.
        if (!bottomReached && newy >= movingRange.bottom - getHeight()) {
            bottomReached = true;
            // 取消重新设置动画
            animator.cancel();
        }
        if (bottomReached) {
            // Reaching the top while going up flips back to moving down the same way.
            if (newy <= movingRange.top) {
                bottomReached = false;
                // 取消重新设置动画
                animator.cancel();
            }
        }
    }

    private void show(boolean randomly) {
        ensureMovingRange();
        if (randomly) {
            placeRandomly();
        } else {
            placeAtTopRight();
        }
        // Passing VISIBLE here clears hidden; initialize returns early because initialized is
        // already set, so only the next line starts the motion.
        setVisibility(VISIBLE);
        startAnimation();
    }

    /**
     * Fills the range only while it is unset, so a rect from setMovingRange wins; the parent must
     * be a ViewGroup for the cast.
     */
    private void ensureMovingRange() {
        if (movingRange.isEmpty()) {
            ((ViewGroup) getParent()).getLocalVisibleRect(movingRange);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the animator here stops further frames, and because hidden is set the end
        // listener does not restart.
        stop();
    }

    /**
     * 设置动画最大时间, 默认是 5 秒
     */
    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    /**
     * 如果你是在 RelativeLayout 里面使用的，最好是指定这个矩形， 否则会自动获取 父的可用的范围
     *
     * @param rectagle 需要移动的矩形范围
     */
    public void setMovingRange(Rect rectagle) {
        // A null or empty rect is ignored and the previous range is kept.
        if (rectagle != null && !rectagle.isEmpty()) {
            movingRange.set(rectagle);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any non-visible state stops the motion. VISIBLE calls initialize(false), which restarts
        // only when a hidden end has cleared initialized.
        if (visibility != VISIBLE) {
            stop();
        } else {
            hidden = false;
            initialize(false);
        }
    }

    public void bindLifecycle(Lifecycle lifecycle) {
        // A null lifecycle is ignored and keeps any earlier binding.
        if (null != lifecycle) {
            if (null != lifecycleObserver) {
                boundLifecycle.removeObserver(lifecycleObserver);
                lifecycleObserver = null;
            }
            boundLifecycle = lifecycle;
            // Only one observer reference is kept, and the old one is removed from the lifecycle
            // it was added to.
            lifecycleObserver = (LifecycleEventObserver) this::onLifecycleEvent;
            lifecycle.addObserver(lifecycleObserver);
        }
    }

    public void resume() {
        // Only continues a paused animator and never starts one.
        if (animator != null) {
            if (animator.isPaused()) {
                animator.resume();
            }
        }
    }

    public void stop() {
        // hidden is set before cancel so the end listener sees it and clears initialized instead
        // of restarting.
        hidden = true;
        if (animator != null) {
            animator.cancel();
        }
    }

    public void pauseAnimation() {
        if (animator != null) {
            if (!animator.isPaused()) {
                animator.pause();
            }
        }
    }

    public void initialize(boolean randomly) {
        if (initialized) {
            return;
        }
        initialized = true;
        hidden = false;
        // In this case setVisibility(INVISIBLE) also calls stop, which sets hidden again until
        // show makes the view visible.
        if (randomly) {
            setVisibility(INVISIBLE);
        }
        if (movingRange.isEmpty()) {
            // Waiting for a layout pass makes the size and the parent rect known; the listener
            // removes itself so show runs once.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    show(randomly);
                }
            });
        } else {
            show(randomly);
        }
    }

    public boolean isAnimating() {
        // A paused animator counts as not animating.
        return null != animator && animator.isRunning() && !animator.isPaused();
    }
}
