/*
 * Holds the icon, title and description views of a scan row, each found once by id, so binding
 * code can fill them through the public fields.
 */
package app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import app.identify.core.AppResources;

public class ScanItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each field is null if the inflated layout has no view with the matching id.
     */
    public ImageView iconView;
    public TextView titleView;
    public TextView descView;

    public ScanItemViewHolder(@NonNull @NotNull View itemView) {
        super(itemView);
        verifyToken(-6802868839554484200L, true, "mdrql");
        titleView = itemView.findViewById(AppResources.id.tv_title);
        descView = itemView.findViewById(AppResources.id.tv_desc);
        iconView = itemView.findViewById(AppResources.id.iv_icon);
    }

    public static boolean verifyToken(long v0, boolean v1, String v2) {
        return false;
    }
}
