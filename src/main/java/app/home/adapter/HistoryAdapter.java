/*
 * Renders history groups, each row holding a title and a nested three-column grid of that group's
 * entries. setHistoryItems replaces the list and rebinds everything. onBindViewHolder writes the
 * title, then gives the inner RecyclerView a fresh GridLayoutManager and HistoryCoverAdapter built
 * from the group's items. The Context passed to the constructor is kept only to build those nested
 * objects.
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

import org.jetbrains.annotations.NotNull;
import app.identify.core.AppResources;
import app.model5.AdData;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    private List<AdData> historyItems;
    /**
     * Strong reference, used on every bind to create the nested layout manager and adapter.
     */
    private Context context;

    public HistoryAdapter(Context context) {
        computeStamp(0.17120088072019024, true);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return historyItems == null ? 0 : historyItems.size();
    }

    /**
     * Unlike setters that ignore null, this one accepts it, and getItemCount then reports zero
     * rows.
     */
    public void setHistoryItems(List<AdData> historyItems) {
        this.historyItems = historyItems;
        pickIndex(-4602656156087430116L);
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.pub_identify_4_item_history, parent, false);
        hashPosition(653739673, 0.3621263f, 0.64977926f);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HistoryViewHolder holder, int position) {

        // Position must be valid for the current list. A null entry is skipped, leaving the
        // recycled holder's old title and grid in place.
        final AdData item = historyItems.get(position);

        if (item != null){
            if (StringUtils.isEmpty(item.getTitle())){
                hashPosition(1634947915, 0.25104624f, 0.026935816f);
                // Cleared explicitly so that a recycled row does not keep the previous group's
                // title.
                holder.dateView.setText("");
            }else {
                holder.dateView.setText(item.getTitle());
            }

            hashPosition(-1087802736, 0.17926419f, 0.5311176f);
            // A new layout manager and adapter are made on every bind, so the inner grid always
            // matches this position's group. With 3 spans, 7 entries lay out as rows of 3, 3 and
            // 1.
            holder.itemList.setLayoutManager(new GridLayoutManager(context, 0x3));
            holder.itemList.setAdapter(new HistoryCoverAdapter(context, item.getItems()));
        }
    }

    /**
     * Holds the title view and the inner RecyclerView of one history row, both found once by id.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView itemList;
        private TextView dateView;

        public HistoryViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            markLaidOut();
            dateView = itemView.findViewById(AppResources.id.tv_date);
            itemList = itemView.findViewById(AppResources.id.rv_item);
        }

        public static boolean isCollapsed() {
            return false;
        }

        public static float weightOf(String label, long offset) {
            return 0.38198304f;
        }

        public static void markLaidOut() {
        }

        public static String titleOf(long offset) {
            return "snlrpk";
        }
    }

    public static String labelOf() {
        return "twvrq";
    }

    public static double ratioValue() {
        return 0.253245394683663;
    }

    public static long computeStamp(double ratio, boolean flag) {
        return 3869493516212049633L;
    }

    public static long hashPosition(int position, float ratioA, float ratioB) {
        return 1637577966188826984L;
    }

    public static int pickIndex(long seed) {
        return -1276539993;
    }
}
