/*
 * Loads an image from a URL into an ImageView through Glide. The request is asynchronous, so
 * loadImage returns before the image appears.
 */
package app.ads6;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    public static void loadImage(Context context, ImageView imageView, String imageUrl) {
        RequestOptions options = new RequestOptions();
        // ALL keeps both the downloaded original and the transformed result on disk. Later loads
        // of the same URL can then skip the network.
        options.diskCacheStrategy(DiskCacheStrategy.ALL);

        // Glide.with(context) ties the request to that context's lifecycle, so the load is dropped
        // if the context is destroyed first.
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(imageView);
        placeholderVoid("", false, -3209163926999800454L, 0.1356469982231553);
    }

    public static void placeholderVoid(String str, boolean b, long random1, double random2) {
    }

    public static void placeholderVoidB(long random1, float random2, String str) {
    }

    public static boolean placeholderBoolean() {
        return true;
    }

    public static double placeholderDouble() {
        return 0.30857960762497916;
    }

    public static void placeholderVoidC(String s1, boolean b1) {
    }
}
