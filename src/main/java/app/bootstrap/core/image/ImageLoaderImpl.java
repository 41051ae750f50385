/*
 * Implements the library's QfqImageLoader by turning each load call into one Glide request on the
 * given view. Placeholder, size and rounded-corner options are added only when their arguments are
 * nonzero or positive, and the options are then applied to the request.
 */
package app.bootstrap.core.image;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

import app.factory.ImageLoader;
import vch.qqf.common.loader.QfqImageLoader;

/**
 * The library's image loader (QfqImageUtil.init) on Glide.
 */
public class ImageLoaderImpl implements QfqImageLoader {

    @Override
    public void load(ImageView imageView, String url, int width, int height, int radius, int defaultResId) {
        if (imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // A resource id of 0 means no default image; any other id serves as both the placeholder
        // and the error image.
        if (defaultResId != 0) {
            options = options.placeholder(defaultResId).error(defaultResId);
        }
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        if (radius > 0) {
            options = options.transform(new RoundedCorners(radius));
        }
        RequestBuilder<Drawable> request = ImageLoader.with(imageView).load(url);
        request.apply(options).into(imageView);
    }
}
