/*
 * Moves the layout in a zigzag inside a rectangle: each leg slides it horizontally toward the
 * opposite edge while Y drifts at a random slope, and the vertical direction flips at the bottom
 * or top. hide starts a session. It resolves the range, waiting for a layout pass if none is set,
 * then positions the view, makes it visible and calls startAnimation. The update callback sets Y
 * and cancels a leg at a vertical edge, and the end listener starts the next leg unless stop has
 * set stopped. Visibility changes, detachment and a bound lifecycle's pause and resume events
 * stop, pause or resume the running leg.
 */
package app.client.ui.widget.bounce;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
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
 * <p>a layout used to bouncing.</p>
 */
public class BouncingLayout extends RelativeLayout {

    // start Y position of the current animation
    private int startY;
    // simulation of slope angle of bouncing, to enhance the animation of bouncing
    private int slopeAngle;
    // the range that moves in
    private final Rect movingRange;
    // used to generate random number.
    private final Random random;
    private long maxDuration;
    /**
     * Set by stop and cleared when a session starts; the leg end listener reads it to decide
     * whether another leg follows.
     */
    private boolean stopped;
    // whether is moving in left or right side
    private boolean movingLeft;
    // whether is currently bouncing from up to down or from down to up.
    private boolean reachedBottom;
    /**
     * True from hide until stop; makes repeat calls to hide return at once, including the one made
     * through setVisibility(VISIBLE) inside show.
     */
    private boolean hiding;
    /**
     * lastX is where the current leg started and the origin for the horizontal offset in
     * onAnimationUpdate.
     */
    private int lastX;
    private int targetX;
    private ValueAnimator animator;
    /**
     * Kept with boundLifecycle so a later bindLifecycle can detach the previous observer.
     */
    private LifecycleObserver lifecycleObserver;
    private Lifecycle boundLifecycle;

    public BouncingLayout(@NonNull Context context) {
        this(context, null);
    }

    public BouncingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BouncingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BouncingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.random = new Random();
        // Replaced by a random angle at the start of every leg.
        this.slopeAngle = 60;
        this.maxDuration = 5000;
        this.movingRange = new Rect();
        setTranslationZ(10);
    }

    private void ensureMovingRange() {
        // Falls back to the parent's visible rectangle in the parent's own coordinates; the parent
        // must be a ViewGroup, and the range stays empty until it has been laid out.
        if (movingRange.isEmpty()) {
            ((ViewGroup) getParent()).getLocalVisibleRect(movingRange);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the session so no leg restarts after the view leaves the window.
        stop();
    }

    /**
     * sets the max duration.
     *
     * @param duration max duration.
     */
    public void setMaxDuration(long duration) {
        this.maxDuration = duration;
    }

    /**
     * sets the range that this will moving in.
     *
     * @param range a rectangle.
     */
    public void setMovingRange(Rect range) {
        // Null or empty input is ignored, leaving the parent's visible area to be used when
        // bouncing starts.
        if (range != null && !range.isEmpty()) {
            movingRange.set(range);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any non-visible state ends the session; becoming visible restarts it, but hide returns
        // at once while a session is active.
        if (visibility != View.VISIBLE) {
            stop();
        } else {
            stopped = false;
            hide(false);
        }
    }

    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            resume();
        } else if (Lifecycle.Event.ON_PAUSE == event) {
            pause();
        }
    }

    /**
     * bind with a lifecycle.
     *
     * @param lifecycle the lifecycle whose resume and pause events drive the animation.
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        // Null is ignored, and a previous observer is removed first so only one lifecycle drives
        // pause and resume.
        if (lifecycle != null) {
            if (lifecycleObserver != null) {
                boundLifecycle.removeObserver(lifecycleObserver);
                lifecycleObserver = null;
            }
            boundLifecycle = lifecycle;
            lifecycle.addObserver(lifecycleObserver = (LifecycleEventObserver) (source, event) ->
                    onLifecycleEvent(source, event));
        }
    }

    /**
     * stops the animation if this is moving.
     */
    public void stop() {
        stopped = true;
        hiding = false;
        if (animator != null) {
            // Listeners go before cancel, because cancel fires onAnimationEnd and the end listener
            // would otherwise start a new leg.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    /**
     * pauses the current animation if going.
     */
    public void pause() {
        if (animator != null && !animator.isPaused()) {
            animator.pause();
        }
    }

    private void startAnimation() {
        // Nothing moves unless the range is larger than the view on both axes.
        if (movingRange.width() > getWidth() && movingRange.height() > getHeight()) {
            if (animator != null) {
                animator.removeAllListeners();
                if (animator.isRunning()) {
                    animator.cancel();
                }
                animator = null;
            }
            startY = (int) getY();
            // Random angle in [30, 69] degrees, drawn again for each leg.
            slopeAngle = random.nextInt(40) + 30;
            updateTargetX();
            animator = ObjectAnimator.ofInt(lastX, targetX);
            int adjustFactor = Math.abs(lastX - targetX);
            // Duration is distance times 6 ms, a constant speed: a 300 px leg lasts 300 / 0.05 *
            // 0.3 = 1800 ms.
            animator.setDuration((long) (adjustFactor / 0.05 * 0.3));
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> onAnimationUpdate(adjustFactor, animation));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Fires both when a leg reaches targetX and when onAnimationUpdate cancels it
                    // at a vertical edge; either way the next leg starts from the current
                    // position.
                    if (stopped) {
                        hiding = false;
                    } else {
                        startAnimation();
                    }
                }
            });
            animator.start();
        }
    }

    private void onAnimationUpdate(int adjustFactor, ValueAnimator animation) {
        int x = (int) animation.getAnimatedValue();
        setX(x);
        // Distance covered along X so far, positive in either direction.
        int xOffset = movingLeft ? lastX - x : x - lastX;
        double Y;
        if (reachedBottom) {
            // Each pixel across moves Y by 1 / tan(slopeAngle): at 45 degrees 100 px across moves
            // 100 px vertically, at 60 degrees about 57 px. Y rises after the bottom was reached
            // and falls otherwise.
            Y = startY - xOffset / Math.tan(Math.toRadians(slopeAngle));
        } else {
            Y = startY + xOffset / Math.tan(Math.toRadians(slopeAngle));
        }
        int yInt = (int) Y;
        setY(yInt);
        // try to reach bottom
        if (!reachedBottom && yInt >= movingRange.bottom - getHeight()) {
            // Flipping and cancelling ends this leg; the end listener then starts an upward leg
            // from here with a new startY and angle.
            reachedBottom = true;
            animator.cancel();
        }
        // try to reach top
        if (reachedBottom && yInt <= movingRange.top) {
            // The top is taken as movingRange.top.
            reachedBottom = false;
            animator.cancel();
        }
    }

    private void updateTargetX() {
        int width = getWidth();
        float cx = getX();
        // Direction flips only when X sits exactly on an edge; elsewhere the previous direction is
        // kept, and the target is the edge in that direction.
        if (cx == movingRange.left) {
            movingLeft = false;
        }
        if (cx == movingRange.right - width) {
            movingLeft = true;
        }
        lastX = (int) cx;
        if (movingLeft) {
            targetX = movingRange.left;
        } else {
            targetX = movingRange.right - width;
        }
    }

    private void show(boolean makeInvisible) {
        ensureMovingRange();
        if (makeInvisible) {
            // With makeInvisible the start point is random; otherwise the view starts against the
            // right edge.
            setRandomPosition();
        } else {
            resetPosition();
        }
        setVisibility(View.VISIBLE);
        startAnimation();
    }

    private void setRandomPosition() {
        int width = getWidth();
        int height = getHeight();
        int rightSpare = movingRange.right - width - movingRange.left;
        int bottomSpare = movingRange.bottom - height - movingRange.top;
        // nextInt needs a positive bound, which this check guarantees. X falls in [left,
        // right - width).
        if (rightSpare > 0) {
            int addX = random.nextInt(rightSpare);
            int x = movingRange.left + addX;
            setX(x);
        }
        if (bottomSpare > 0) {
            // Y falls in [top, bottom - height).
            int y = movingRange.top + random.nextInt(bottomSpare);
            setY(y);
        }
    }

    private void resetPosition() {
        int width = getWidth();
        int height = getHeight();
        int rightSpare = movingRange.right - width;
        int bottomSpare = movingRange.bottom - height;
        // An axis is left unchanged when the view does not fit on it.
        if (rightSpare > 0) {
            setX(rightSpare);
        }
        if (bottomSpare > 0) {
            setY(0);
        }
    }

    /**
     * starts bouncing, unless it has already been started.
     */
    public void hide(boolean makeInvisible) {
        if (hiding) return;
        hiding = true;
        stopped = false;
        if (makeInvisible) {
            // setVisibility(INVISIBLE) calls stop, which clears hiding and sets stopped, so hiding
            // is set again; show later clears stopped through setVisibility(VISIBLE).
            setVisibility(View.INVISIBLE);
            hiding = true;
        }
        // not be measured yet, find parent and get actual size.
        if (movingRange.isEmpty()) {
            // Removes itself so it runs once, on the first layout pass after this call, when the
            // parent has a size to copy.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    show(makeInvisible);
                }
            });
        } else {
            show(makeInvisible);
        }
    }

    /**
     * @return true if is animating.
     */
    public boolean isAnimating() {
        // A paused leg counts as not animating.
        return animator != null && animator.isRunning() && !animator.isPaused();
    }

    /**
     * resumes the current animation if going.
     */
    public void resume() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }
}
