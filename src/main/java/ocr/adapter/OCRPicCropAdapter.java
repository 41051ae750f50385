/*
 * A RecyclerView adapter that inflates a crop-item layout into a holder with no bound views.
 * getItemCount returns 0, so RecyclerView never asks it to create or bind a row.
 */
package ocr.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevia.app.AppResources;

import org.jetbrains.annotations.NotNull;

public class OCRPicCropAdapter extends RecyclerView.Adapter<OCRPicCropAdapter.OCRPicCropViewHolder> {

    @NonNull
    @NotNull
    @Override
    public OCRPicCropAdapter.OCRPicCropViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the view itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(AppResources.layout.pub_identify_4_item_layout_ocr_pic_crop, parent, false);
        OCRPicCropViewHolder viewHolder = new OCRPicCropViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull OCRPicCropAdapter.OCRPicCropViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed at zero, whatever data exists.
        return 0;
    }

    /**
     * Holds only itemView and keeps no references to child views.
     */
    public class OCRPicCropViewHolder extends RecyclerView.ViewHolder {

        public OCRPicCropViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
        }
    }
}
