package vch.qqf.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;

import vch.qqf.common.loader.QfqImageLoader;

/**
 * Loads images into ImageViews: local files through BitmapFactory, anything else through the
 * image loader registered with init.
 */
public class QfqImageUtil {

    private static final String FILE_SCHEME = "file://";

    private static volatile QfqImageLoader imageLoader;

    /**
     * 注册图片加载实现
     */
    public static void init(QfqImageLoader loader) {
        imageLoader = loader;
    }

    public static void load(ImageView imageView, String url) {
        load(imageView, url, 0, 0, 0, 0);
    }

    /**
     * Loads url into imageView. A local file (an absolute path or a file:// url) is decoded
     * here; any other url goes to the registered loader. An empty url, an unreadable file or
     * a remote url with no loader registered shows defaultResId (0 leaves the view as it is).
     *
     * @param width        wanted width in pixels, 0 for the image's own
     * @param height       wanted height in pixels, 0 for the image's own
     * @param radius       corner radius in pixels, 0 for square corners
     * @param defaultResId placeholder drawable, 0 for none
     */
    public static void load(ImageView imageView, String url, int width, int height, int radius, int defaultResId) {
        if (imageView == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("/") || url.startsWith(FILE_SCHEME)) {
                String path = url.startsWith(FILE_SCHEME) ? url.substring(FILE_SCHEME.length()) : url;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inSampleSize = sampleSize(options.outWidth, options.outHeight, width, height);
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                if (bitmap != null) {
                    imageView.setImageBitmap(radius > 0 ? ImageUtils.toRoundCorner(bitmap, radius) : bitmap);
                    return;
                }
            } else {
                QfqImageLoader loader = imageLoader;
                if (loader != null) {
                    loader.load(imageView, url, width, height, radius, defaultResId);
                    return;
                }
            }
        }
        if (defaultResId != 0) {
            imageView.setImageResource(defaultResId);
        }
    }

    private static int sampleSize(int outWidth, int outHeight, int width, int height) {
        int sample = 1;
        if (width <= 0 && height <= 0) {
            return sample;
        }
        while ((width <= 0 || outWidth / (sample * 2) >= width)
                && (height <= 0 || outHeight / (sample * 2) >= height)) {
            sample *= 2;
        }
        return sample;
    }
}
