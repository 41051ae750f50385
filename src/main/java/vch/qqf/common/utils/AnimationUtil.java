package vch.qqf.common.utils;

import android.animation.ValueAnimator;

import java.lang.reflect.Method;

/**
 * Animation helpers.
 */
public class AnimationUtil {

    /**
     * Sets the animator duration scale back to 1 when the device changed it (developer options
     * "Animator duration scale", 0 turns animators off), so timed animators run for their set
     * duration.
     */
    public static void fixDurationScale() {
        try {
            if (ValueAnimator.getDurationScale() != 1f) {
                Method method = ValueAnimator.class.getDeclaredMethod("setDurationScale", float.class);
                method.setAccessible(true);
                method.invoke(null, 1f);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
