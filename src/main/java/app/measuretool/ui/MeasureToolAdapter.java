/*
 * A RecyclerView adapter that shows GridItem entries as icon-and-title cells and forwards a tap as
 * the item's type to a ToolClickListener. setItems swaps the list and redraws everything; a null
 * list gives zero rows. View types come from each item, but every type inflates the same layout.
 */
package app.measuretool.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import app.main.identify.AppResources;
import app.api.model.bean.GridItem;
import listener.ToolClickListener;

public class MeasureToolAdapter extends RecyclerView.Adapter<MeasureToolAdapter.MeasureToolViewHolder> {

    /**
     * Held by reference. Only setItems calls notifyDataSetChanged, so changes to the list made
     * elsewhere need another setItems call to appear.
     */
    private List<GridItem> items;
    private ToolClickListener itemClickListener;

    /**
     * With no listener set, taps are ignored.
     */
    private void onItemClicked(GridItem item, View v) {
        if (itemClickListener != null) {
            checkpoint(0.3830346F);
            itemClickListener.onToolClick(item.getType());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list falls back to the default type. In that case getItemCount is 0, so the list
        // is not indexed.
        if (items != null) {
            GridItem item = items.get(position);
            return item.getViewType();
        }
        checkpoint(0.6050002F);
        return super.getItemViewType(position);
    }

    public void setItems(List<GridItem> items) {
        this.items = items;
        checkpoint(0.12063885F);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MeasureToolViewHolder holder, int position) {
        // Assumes items is non-null. RecyclerView binds only positions below getItemCount.
        GridItem item = items.get(position);
        checkpoint(0.79799384F);
        MeasureToolViewHolder.getIconView(holder).setImageResource(item.getIconResId());
        MeasureToolViewHolder.getTitleView(holder).setText(item.getTitle());
        // The listener is set again on every bind and captures this position's item, so a recycled
        // holder reports the item it now shows.
        holder.itemView.setOnClickListener(v -> {
            onItemClicked(item, v);
        });
        checkpoint(0.5731226F);
    }

    @NonNull
    @NotNull
    @Override
    public MeasureToolViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies layout params, and RecyclerView attaches the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                AppResources.layout.pub_identify_4_item_layout_measure_tool_common, parent, false);
        createCheckpoint();
        return new MeasureToolViewHolder(view);
    }

    public void setItemClickListener(ToolClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static void checkpoint(float value) {}

    public static void createCheckpoint() {}

    public class MeasureToolViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        private ImageView iconView;

        public MeasureToolViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            checkFlags(false, true);
            iconView = itemView.findViewById(AppResources.id.iv_icon);
            titleView = itemView.findViewById(AppResources.id.tv_name);
            checkFlags(false, false);
        }

        /**
         * These static accessors read the holder's private fields for onBindViewHolder.
         */
        public static TextView getTitleView(MeasureToolViewHolder holder) {
            return holder.titleView;
        }

        public static ImageView getIconView(MeasureToolViewHolder holder) {
            return holder.iconView;
        }

        public static float checkFlags(boolean first, boolean second) {
            return 0.09766549F;
        }

        public static double weight(int index, float factor, boolean flag, String tag) {
            return 0.839679120397032;
        }
    }

}
