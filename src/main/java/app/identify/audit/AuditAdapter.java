/*
 * Shows records as rows of picture, name, similarity and time, and rebinds every row when setItems
 * swaps in a new list. Each bind reads the record's fields directly and turns empty or null values
 * into a blank image, the fallback name string or empty text.
 */
package app.identify.audit;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.DecimalFormat;
import java.util.List;

import app.data.Record;
import app.main.identify.AppResources;

/**
 * The audit page's identify history: for each record its picture (title holds the file path), the
 * name found (note), the similarity (score as a percentage) and when it was made (ownerId holds the
 * time in milliseconds).
 */
public class AuditAdapter extends RecyclerView.Adapter<AuditAdapter.AuditViewHolder> {
    private List<Record> items;

    /**
     * Keeps the caller's list itself and redraws all rows; a null list shows no rows.
     */
    public void setItems(List<Record> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AuditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.layout.pub_identify_4_item_layout_audit_history, parent, false);
        return new AuditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AuditViewHolder holder, int position) {
        Record record = items.get(position);
        if (!StringUtils.isEmpty(record.getTitle())) {
            holder.cover.setImageBitmap(BitmapFactory.decodeFile(record.getTitle()));
        } else {
            // Holders are recycled, so the image must be cleared here, or a row with no picture
            // would keep the previous row's picture.
            holder.cover.setImageDrawable(null);
        }
        holder.name.setText(StringUtils.isEmpty(record.getNote())
                ? holder.itemView.getResources().getString(AppResources.string.pub_identify_unknown) : record.getNote());
        // The score is a fraction: 0.8734 formats as "87.34%" and 0.5 as "50%", since "0.##" keeps
        // at most two decimals and drops trailing zeros.
        holder.similarity.setText(record.getScore() == null ? ""
                : new DecimalFormat("0.##").format(record.getScore() * 100.0) + "%");
        // TimeUtils formats with its default pattern; a null ownerId leaves the date blank.
        holder.date.setText(record.getOwnerId() == null ? "" : TimeUtils.millis2String(record.getOwnerId()));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class AuditViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView similarity;
        final TextView date;

        AuditViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(AppResources.id.iv_cover);
            name = itemView.findViewById(AppResources.id.tv_name);
            similarity = itemView.findViewById(AppResources.id.tv_similarity_value);
            date = itemView.findViewById(AppResources.id.tv_date);
        }
    }
}
