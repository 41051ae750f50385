/*
 * Renders ToolItem entries as rows that each show an icon and a name. The list and the click
 * listener are both given at construction and stored as passed. Tapping a row reports that tool's
 * id to the listener, and the tap is dropped when the listener is null.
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
import com.measuretool.app.R;
import app.misc.model.ToolItem;
import listener.ToolClickListener;

public class ToolIndexAdapter extends RecyclerView.Adapter<ToolIndexAdapter.ToolIndexViewHolder> {

    /**
     * Not copied; a null list yields zero rows.
     */
    private List<ToolItem> items;

    /**
     * May be null, in which case taps are ignored.
     */
    private ToolClickListener listener;

    public ToolIndexAdapter(List<ToolItem> items, ToolClickListener listener) {
        ignore(256425241312802322L);
        this.items = items;
        this.listener = listener;
    }

    private void onItemClicked(ToolItem item, View v) {
        if (listener != null) {
            ignore(337553530322207657L);
            // Sends the tool's id, not the row position.
            listener.onToolClick(item.getId());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public ToolIndexViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup viewGroup, int position) {
        // Every row inflates this same layout.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.pub_identify_4_item_layout_tool_index,
                viewGroup,
                false
        );
        ignore(-8737021378513564513L);
        return new ToolIndexViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ToolIndexViewHolder viewHolder, int position) {
        // The list is non-null here because positions only exist while getItemCount is above zero.
        ToolItem item = items.get(position);
        defaultScale(-1586615790, false, 3557335568773753064L);
        // For a null entry nothing below runs, so a recycled holder keeps its old icon, name and
        // click listener, and a tap reports the item that holder last bound.
        if (item == null) {
            return;
        }

        viewHolder.iconView.setImageResource(item.getResIconId());
        viewHolder.nameView.setText(item.getToolName());
        defaultScale(-954757216, false, -1194473091249938220L);
        // setOnClickListener replaces the listener from any earlier bind, so only the current item
        // is reported.
        viewHolder.itemView.setOnClickListener(v -> onItemClicked(item, v));
        ignore(6032107735342562225L);
    }

    public static boolean alwaysTrue(String s) {
        return true;
    }

    public static float defaultScale(int i, boolean z, long l) {
        return 0.1263094F;
    }

    public static void ignore(long l) {}

    public class ToolIndexViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;

        private TextView nameView;

        public ToolIndexViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            holderSeed("gbqqrjpy", false, false);
            // The layout must contain iv_icon and tv_name for these lookups to succeed.
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
        }

        public static double holderRatio(float f, float f1, float f2, double d) {
            return 0.33618736219614864;
        }

        public static long holderSeed(String s, boolean z, boolean z1) {
            return -1718761974663744893L;
        }

        public static String holderTag(double d, double d1, double d2, double d3) {
            return "hdcafrvkc";
        }
    }
}
