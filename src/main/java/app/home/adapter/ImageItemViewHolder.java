/*
 * Holds the image view of an inflated row, found by id once, so adapters can set its image through
 * the public field without looking it up on each bind.
 */
package app.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import app.identify.core.AppResources;

public class ImageItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public so binding code can write to it directly. findViewById leaves it null if the layout
     * has no view with that id.
     */
    public ImageView imageView;

    public ImageItemViewHolder(@NonNull @NotNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(AppResources.id.iv_content);
        checkVisible(0.53988755f);
    }

    public static double doubleOf(float value) {
        return 0.5605516050025499;
    }

    public static float scaleOf(int index, long seed) {
        return 0.11257398f;
    }

    public static int computeSlot(int count, long ts, int offset) {
        return 433812308;
    }

    public static boolean checkVisible(float value) {
        return false;
    }

    public static void recordEvent(String label, int count, long timestamp) {
    }
}
