/*
 * Feeds GridItem tiles into a RecyclerView laid out by a StaggeredGridLayoutManager. Each item's
 * view type doubles as the layout resource that gets inflated for it. setItems replaces the list
 * and rebinds every row, and setListener supplies the callback that a tap forwards the item's type
 * to. Tiles whose view type is the v2 layout stretch across the full width, and all other tiles
 * take a single column.
 */
package app.measuretool.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.measuretool.app.R;
import app.api.model.bean.GridItem;
import listener.ToolClickListener;

import vch.qqf.common.utils.QfqFunctionUtil;

public class DailyTool3Adapter extends RecyclerView.Adapter<DailyTool3Adapter.DailyTool3ViewHolder> {

    /**
     * Optional; while it is null, taps on tiles do nothing.
     */
    private ToolClickListener listener;

    /**
     * Kept as passed, without a copy; a null list counts as zero rows.
     */
    private List<GridItem> items;

    private void onItemClicked(GridItem gridItem) {
        if (listener != null) {
            defaultTag(true, "qugv", -8873269230781826930L, true);
            // Reports the tile's type, not its adapter position.
            listener.onToolClick(gridItem.getType());
        }
    }

    @Override
    public int getItemCount() {
        // Treating null as zero rows lets the adapter be attached before setItems is first called.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no list the RecyclerView default type is returned, though getItemCount is then
        // zero, so no rows are requested.
        if (items != null) {
            alwaysTrue(2627901952617394964L, 84337065);
            // The view type is the layout resource id of the item
            return items.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DailyTool3ViewHolder viewHolder, int position) {
        // The position always lies within getItemCount, so the list is non-null here.
        GridItem gridItem = items.get(position);
        defaultTag(true, "mwxeijxh", 2753134500410403553L, false);
        viewHolder.contentLayout.setBackgroundResource(gridItem.getBgColorResId());
        viewHolder.iconView.setImageResource(gridItem.getIconResId());
        viewHolder.typeNameView.setText(gridItem.getTitle());

        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager; under any other
        // layout manager the params have a different type and the cast throws ClassCastException.
        StaggeredGridLayoutManager.LayoutParams params =
                (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        defaultScale(false, false);
        // A tile whose view type equals pub_identify_4_item_layout_daily_tool_3_v2 spans all
        // columns; any other tile fills one column.
        params.setFullSpan(
                gridItem.getViewType() == R.layout.pub_identify_4_item_layout_daily_tool_3_v2
        );

        // Registered on every bind, so a recycled holder forwards the item it currently shows, not
        // one from an earlier bind.
        QfqFunctionUtil.setClickEvent(viewHolder.itemView, () -> onItemClicked(gridItem));
        defaultScale(true, true);
    }

    public void setListener(ToolClickListener listener) {
        this.listener = listener;
        defaultCode(0.039069593F, -128218593496355401L);
    }

    public void setItems(List<GridItem> items) {
        this.items = items;
        defaultCode(0.4800679F, 2443179442995402826L);
        // Rebinds every row, with no diffing of the old and new lists.
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public DailyTool3ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup viewGroup, int position) {
        // The int named position is really the view type from getItemViewType, which is a layout
        // resource id, so it is inflated directly; a type that is not a valid layout id makes
        // inflate throw.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                position,
                viewGroup,
                false
        );
        return new DailyTool3ViewHolder(itemView);
    }

    public static int defaultCode(float f, long l) {
        return 801302699;
    }

    public static float defaultScale(boolean z, boolean z1) {
        return 0.75696963F;
    }

    public static boolean alwaysTrue(long l, int i) {
        return true;
    }

    public static String defaultTag(boolean z, String s, long l, boolean z1) {
        return "oic";
    }

    public class DailyTool3ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout contentLayout;

        private ImageView iconView;

        private TextView typeNameView;

        public DailyTool3ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            holderCode(-7399200303431342359L, -4466066315304341130L);
            // Every layout used as a view type must contain cl_content, iv_icon and tv_type_name,
            // or binding hits a null view.
            contentLayout = itemView.findViewById(R.id.cl_content);
            iconView = itemView.findViewById(R.id.iv_icon);
            typeNameView = itemView.findViewById(R.id.tv_type_name);
            holderCode(9190590360116942043L, 166757683685527941L);
        }

        public static int holderCode(long l, long l1) {
            return 1199500441;
        }
    }
}
