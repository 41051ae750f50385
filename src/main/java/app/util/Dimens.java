package app.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels of the given context's display.
 */
public final class Dimens {
    private Dimens() {
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
