/*
 * A frame layout that the user drags with a finger inside its parent, then glides to the nearer
 * side edge on release, and reports short, nearly still touches as clicks. onTouchEvent drives it:
 * down records the start point and time, reads the parent bounds and stops any running snap; move
 * shifts the view by the raw finger delta, clamped to those bounds; up starts the snap, then tests
 * for a click. The bounds read on down serve the whole gesture.
 */
package app.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bootstrap.AppResources;

public class FloatWindowView extends FrameLayout {

    private float lastRawX, lastRawY;
    /**
     * Largest allowed X and Y, refreshed from the parent on each press; they are 0 before the
     * first press with a parent.
     */
    private int maxX, maxY;
    private ValueAnimator snapAnimator;
    private View.OnClickListener clickListener;

    private final long CLICK_TIMEOUT = 500;

    private float downRawX, downRawY; // 记录按下时的坐标，用于判断是否为点击
    private long pressTime;

    public FloatWindowView(@NonNull Context context) {
        this(context, null);
    }

    public FloatWindowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, AppResources.layout.layout_float_window, this);
    }

    private void updateBounds() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // With a parent 1080 wide and this view 200 wide, maxX is 880, so X may range from 0
            // to 880.
            maxX = parent.getWidth() - getWidth();
            maxY = parent.getHeight() - getHeight();
        }
    }

    private void moveView(MotionEvent event) {
        float currentRawX = event.getRawX();
        float currentRawY = event.getRawY();

        float dx = currentRawX - lastRawX;
        float dy = currentRawY - lastRawY;

        // If the finger moves from raw X 100 to 130 while getX is 50, newX is 80.
        float newX = getX() + dx;
        float newY = getY() + dy;

        // X 轴边界限制
        if (newX < 0) newX = 0;
        else if (newX > maxX) newX = maxX;

        // Y 轴边界限制
        if (newY < 0) newY = 0;
        else if (newY > maxY) newY = maxY;

        setX(newX);
        setY(newY);

        lastRawX = currentRawX;
        lastRawY = currentRawY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                downRawX = lastRawX;
                downRawY = lastRawY;
                pressTime = System.currentTimeMillis();

                updateBounds();
                cancelSnapAnimation();
                break;

            case MotionEvent.ACTION_MOVE:
                moveView(event);
                break;

            case MotionEvent.ACTION_UP:
                startSnapAnimation();

                if (System.currentTimeMillis() - pressTime <= CLICK_TIMEOUT) {
                    float upRawX = event.getRawX();
                    float upRawY = event.getRawY();

                    float dx = Math.abs(upRawX - downRawX);
                    float dy = Math.abs(upRawY - downRawY);


                    if (dx <= 20 && dy <= 20) { // 仍然在小范围内识别为点击
                        if (clickListener != null) {
                            clickListener.onClick(this);
                        }
                    }
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture coming here; since super is not
        // called, standard click handling never fires and clickListener is the only click path.
        return true;
    }


    private void startSnapAnimation() {
        float startX = getX();

        // With maxX 880, a start of 300 gives endX -300 and ends at 0; a start of 600 gives endX
        // 280 and ends at 880.
        boolean toLeft = startX < (maxX / 2f);
        float endX = toLeft ? -startX : (maxX - startX); // 靠左贴左边，靠右贴右边

        snapAnimator = ValueAnimator.ofFloat(0, endX);
        snapAnimator.setDuration(300);
        snapAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            setX(startX + animatedValue);
        });
        snapAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                cancelSnapAnimation();
            }
        });
        snapAnimator.start();
    }


    private void cancelSnapAnimation() {
        if (snapAnimator != null) {
            // Listeners are removed before cancel so onAnimationEnd does not re-enter this method,
            // and the view stays where the animation stopped.
            snapAnimator.removeAllUpdateListeners();
            snapAnimator.removeAllListeners();
            snapAnimator.cancel();
            snapAnimator = null;
        }
    }

    /**
     * Passing null turns off click reporting.
     */
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
