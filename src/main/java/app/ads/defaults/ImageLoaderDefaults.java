package app.ads.defaults;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import vch.qqf.common.loader.QfqImageLoader;

/**
 * Default implementations for QfqImageLoader.
 */
public final class ImageLoaderDefaults {

    /**
     * Default load implementation — sets the resource directly on the ImageView
     * when both the view and a non-zero resource id are given.
     */
    public static void loadDefault(
        QfqImageLoader loader,
        ImageView imageView,
        int resId
    ) {
        // A null view or a resource id of 0 is skipped, so the view keeps whatever image it
        // already shows.
        if (imageView != null && resId != 0) {
            imageView.setImageResource(resId);
        }
    }

    /** Drawable overload — sets the drawable when both the view and the drawable are given. */
    public static void loadDefault(
        QfqImageLoader loader,
        ImageView imageView,
        Drawable drawable
    ) {
        // A null view or drawable is skipped, leaving the current image unchanged.
        if (imageView != null && drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }
}
