/*
 * Binds GridItem tiles into a RecyclerView through one fixed item layout, showing each tile's
 * background, icon and title. setItems swaps in a new list and rebinds every row. A tap on a row
 * hands the item's type to the listener given through setListener, and nothing happens while no
 * listener is set.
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

import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.measuretool.app.R;
import app.api.model.bean.GridItem;
import listener.ToolClickListener;

import vch.qqf.common.utils.QfqFunctionUtil;

public class DailyToolAdapter extends RecyclerView.Adapter<DailyToolAdapter.DailyToolViewHolder> {

    /**
     * Optional; a null listener makes taps do nothing.
     */
    private ToolClickListener listener;

    /**
     * Stored as passed, without a copy; null means zero rows.
     */
    private List<GridItem> items;

    private void onItemClicked(GridItem gridItem) {
        if (listener != null) {
            defaultSeed(0.30750942F, -1606388683);
            // Passes the item's type rather than its position in the list.
            listener.onToolClick(gridItem.getType());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached before setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DailyToolViewHolder viewHolder, int position) {
        // The position always falls within getItemCount, so the list is non-null here.
        GridItem gridItem = items.get(position);
        defaultRatio(3593108259753609168L);
        viewHolder.contentLayout.setBackgroundResource(gridItem.getBgColorResId());
        viewHolder.iconView.setImageResource(gridItem.getIconResId());
        defaultTag();
        viewHolder.titleView.setText(gridItem.getTitle());
        // Re-registered on each bind so that a recycled holder reports its current item.
        QfqFunctionUtil.setClickEvent(viewHolder.itemView, () -> onItemClicked(gridItem));
        alwaysFalse("oeiecle", -742960560, 7273867220477792417L);
    }

    public void setListener(ToolClickListener listener) {
        this.listener = listener;
        defaultSeed(0.29148036F, -260977230);
    }

    public void setItems(List<GridItem> items) {
        this.items = items;
        defaultTag();
        // Refreshes all rows at once; no per-item change notifications are sent.
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public DailyToolViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup viewGroup, int position) {
        // Every row shares this layout, because getItemViewType is not overridden and the
        // view-type argument is ignored.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.pub_identify_4_item_layout_daily_tool,
                viewGroup,
                false
        );
        alwaysFalse("ncvbjihsr", -604587565, -2169192097965181753L);
        return new DailyToolViewHolder(itemView);
    }

    public static boolean alwaysFalse(String s, int i, long l) {
        return false;
    }

    public static String defaultTag() {
        return "ynrrvg";
    }

    public static double defaultRatio(long l) {
        return 0.12215180557704364;
    }

    public static long defaultSeed(float f, int i) {
        return -2128635135880218257L;
    }

    public class DailyToolViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout contentLayout;

        private ImageView iconView;

        private TextView titleView;

        public DailyToolViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            holderFlag(0.33327408895397315, false, 0.3809501F);
            // The views are looked up once per holder, so binding does not repeat findViewById;
            // the layout must provide cl_content, iv_icon and tv_title.
            contentLayout = itemView.findViewById(R.id.cl_content);
            iconView = itemView.findViewById(R.id.iv_icon);
            holderFlag(0.0921861900218397, false, 0.010534525F);
            titleView = itemView.findViewById(R.id.tv_title);
        }

        public static boolean holderFlag(double d, boolean z, float f) {
            return false;
        }
    }
}
