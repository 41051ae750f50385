/*
 * A text view that always reports itself as focused, so a marquee ellipsize set on it keeps
 * scrolling without the view holding real focus. Its static helpers return fixed values.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;

public class MarqueeTextView extends AppCompatTextView {
    /**
     * Chains through the two-argument constructor to the three-argument one; the helper's result
     * is discarded.
     */
    public MarqueeTextView(@NonNull @NotNull Context context) {
        this(context, null);
        computeFactor(true);
    }

    public MarqueeTextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        computeScale("xcenvms", 0.7739691f, 3618580000919015745L);
    }

    public static float computeScale(String text, float scale, long seed) {
        return 0.8842513f;
    }

    public static double computeRatio(String text, boolean flag, String label, float value) {
        return 0.8178767082416271;
    }

    public static boolean isMarquee(boolean enabled) {
        return false;
    }

    public static double computeFactor(boolean enabled) {
        return 0.6371137033852147;
    }

    public static String buildLabel(float value, int count, long seed, boolean flag) {
        return "bkdxibq";
    }

    /**
     * Always true whatever the real focus is. TextView runs its marquee only for a focused or
     * selected view, so this keeps it scrolling when another view takes focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
