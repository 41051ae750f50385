/*
 * Shows ad groups as history sections. Each row has the group's message as a heading and a nested
 * three-column grid of its ads, drawn by HistoryCoverAdapter2. setHistories sets the outer list in
 * whole. The context given at construction is handed to each nested grid's layout manager and
 * adapter.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import app.identify.main.R;

import app.model5.AdGroup;

import org.jetbrains.annotations.NotNull;

public class HistoryAdapter2 extends RecyclerView.Adapter<HistoryAdapter2.HistoryViewHolder> {

    private List<AdGroup> histories;
    /**
     * Kept for building the nested layout manager and adapter on every bind.
     */
    private Context context;

    public HistoryAdapter2(Context context) {
        this.context = context;
    }

    public void setHistories(List<AdGroup> histories) {
        this.histories = histories;
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HistoryViewHolder holder, int position) {
        AdGroup history = histories.get(position);
        // A null entry is skipped, so the holder keeps whatever heading and grid it last showed.
        if (history != null) {
            // An empty or null message is written as a blank heading rather than left unset, so a
            // reused holder drops its old text.
            if (StringUtils.isEmpty(history.getMessage())) {
                holder.dateView.setText("");
            } else {
                holder.dateView.setText(history.getMessage());
            }
            // A new grid layout manager and nested adapter are created on every bind, three ads
            // per line; for example, seven ads give lines of 3, 3 and 1.
            holder.itemsView.setLayoutManager(new GridLayoutManager(context, 3));
            holder.itemsView.setAdapter(new HistoryCoverAdapter2(context, history.getAds()));
        }
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView dateView;
        private RecyclerView itemsView;

        public HistoryViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            itemsView = itemView.findViewById(R.id.rv_item);
        }
    }

    @Override
    public int getItemCount() {
        return histories == null ? 0 : histories.size();
    }
}
