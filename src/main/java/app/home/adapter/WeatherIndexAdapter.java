/*
 * Displays weather index entries as title and description rows using ScanItemViewHolder. The list
 * starts empty and is supplied later through setItems, which swaps the reference and redraws every
 * row.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import app.api.model.bean.IndexItemBean;
import com.obnevia.main.R;

import org.jetbrains.annotations.NotNull;

public class WeatherIndexAdapter extends RecyclerView.Adapter<ScanItemViewHolder> {
    /**
     * No constructor sets this, so it stays null, and getItemCount reports zero, until setItems
     * runs.
     */
    private List<IndexItemBean> items;

    @NonNull
    @NotNull
    @Override
    public ScanItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_layout_item_weather_index,parent,false);
        return new ScanItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ScanItemViewHolder holder, final int position) {
        // Null entries are skipped. For the others, null or empty strings become empty text, so
        // recycled rows are cleared.
        IndexItemBean item = items.get(position);
        if(item != null){

            if(StringUtils.isEmpty(item.getTitle())){
                holder.titleView.setText("");
            }else{
                holder.titleView.setText(item.getTitle());
            }

            if(StringUtils.isEmpty(item.getDesc())){
                holder.descView.setText("");
            }else{
                holder.descView.setText(item.getDesc());
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, since the adapter keeps no record of which
     * entries changed. Passing null empties the list.
     */
    public void setItems(List<IndexItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
