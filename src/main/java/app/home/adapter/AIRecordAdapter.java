/*
 * Shows a list of album records as cover images and reports a tapped record to the listener given
 * at construction. setRecords swaps in the whole list and redraws every row, and until it is first
 * called the adapter reports zero items. Each bind decodes the record's cover path into a bitmap
 * and attaches a click callback tied to that row's record.
 */
package app.home.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import com.app.identify.ui.widget.RoundImageView;
import app.identify.main.R;

import org.jetbrains.annotations.NotNull;

import app.data.AlbumRecord;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AIRecordAdapter extends RecyclerView.Adapter<AIRecordAdapter.AIRecordViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list show only after another
     * setRecords or notify call; null counts as empty.
     */
    private List<AlbumRecord> records;
    /**
     * May be null, in which case notifyRecordClick drops the click.
     */
    private AIRecordListener listener;

    public AIRecordAdapter(AIRecordListener listener) {
        this.listener = listener;
    }

    private void notifyRecordClick(AlbumRecord record) {
        if (listener != null) {
            listener.onRecordClick(record);
        }
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @NonNull
    @NotNull
    @Override
    public AIRecordViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_ai_record, parent, false);
        return new AIRecordViewHolder(view);
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row rebinds; passing null
     * empties the list.
     */
    public void setRecords(List<AlbumRecord> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull AIRecordViewHolder holder, int position) {
        AlbumRecord record = records.get(position);
        // The cover path is the image path. The bitmap is decoded on the binding thread.
        // When the path is empty or decoding fails, the cover is left cleared, so a recycled holder
        // does not keep its previous image.
        holder.cover.setImageBitmap(null);
        if (!StringUtils.isEmpty(record.getCoverPath())) {
            Bitmap bitmap = ImageUtils.getBitmap(record.getCoverPath());
            if (bitmap != null) {
                holder.cover.setImageBitmap(bitmap);
            }
        }
        // The lambda captures the record fetched in this bind, so a recycled holder reports
        // whichever record it was last bound to.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> notifyRecordClick(record));
    }

    public class AIRecordViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView cover;

        public AIRecordViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
        }
    }

    public interface AIRecordListener {
        void onRecordClick(AlbumRecord record);
    }
}
