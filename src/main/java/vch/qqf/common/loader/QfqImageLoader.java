package vch.qqf.common.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 图片加载实现，由应用注册 (QfqImageUtil.init)
 */
public interface QfqImageLoader {

    /**
     * Loads a remote image into imageView.
     *
     * @param width        wanted width in pixels, 0 for the image's own
     * @param height       wanted height in pixels, 0 for the image's own
     * @param radius       corner radius in pixels, 0 for square corners
     * @param defaultResId placeholder and error drawable, 0 for none
     */
    void load(ImageView imageView, String url, int width, int height, int radius, int defaultResId);

    /**
     * A null view or a resource id of 0 is skipped, so the view keeps whatever image it shows.
     */
    default void load(ImageView imageView, int resId) {
        if (imageView != null && resId != 0) {
            imageView.setImageResource(resId);
        }
    }

    /**
     * A null view or drawable is skipped, leaving the current image unchanged.
     */
    default void load(ImageView imageView, Drawable drawable) {
        if (imageView != null && drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }
}
