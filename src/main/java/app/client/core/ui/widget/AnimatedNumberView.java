package app.client.core.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A text view that counts a number up to its value (the reward of the ad pop-ups): setNumberString
 * runs the count from 0 over the duration, between the prefix and the postfix, with the number's own
 * decimals; its last frame shows the number as given. Text that is no number is shown as it is.
 */
public class AnimatedNumberView extends TextView {

    private long duration = 1000L;
    private String prefixString = "";
    private String postfixString = "";
    private ValueAnimator animator;

    public AnimatedNumberView(Context context) {
        super(context);
    }

    public AnimatedNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPrefixString(String prefixString) {
        this.prefixString = prefixString == null ? "" : prefixString;
    }

    public void setPostfixString(String postfixString) {
        this.postfixString = postfixString == null ? "" : postfixString;
    }

    public void setNumberString(final String numberString) {
        if (animator != null) {
            animator.cancel();
        }
        final String finalText = prefixString + numberString + postfixString;
        final BigDecimal target;
        try {
            target = new BigDecimal(numberString.trim());
        } catch (RuntimeException e) {
            setText(finalText);
            return;
        }
        final int scale = Math.max(target.scale(), 0);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BigDecimal value = target.multiply(BigDecimal.valueOf(animation.getAnimatedFraction()))
                        .setScale(scale, RoundingMode.DOWN);
                setText(prefixString + value.toPlainString() + postfixString);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(finalText);
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
