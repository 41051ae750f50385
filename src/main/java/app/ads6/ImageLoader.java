package app.ads6;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {
    public static void loadImage(Context context, ImageView imageView, String imageUrl) {
        u165b.u39bd_2 options = new u165b.u39bd_2();
        options.diskCacheStrategy(u985.u39bd_2.ۆ);

        u3c97.ue88.ᰙ(context)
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
