/*
 * Lists TimerItem rows with a title, a description and a status badge. The badge either shows the
 * remaining time or a completion prompt. A full bind fills all three views and sets the click
 * handler. A partial bind whose payload is the exact refresh string redraws only the badge, so a
 * caller can update countdowns with notifyItemChanged(position, payload) without touching the
 * titles. A tap reaches the listener with the item's type id only once that item's remaining time
 * is zero.
 */
package app.measuretool.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.measuretool.app.R;
import app.misc.model.TimerItem;
import listener.ToolClickListener;
import app.toolkit.DurationFormatter;

public class ToolIndexContentAdapter extends RecyclerView.Adapter<ToolIndexContentAdapter.ToolIndexContentViewHolder> {

    /**
     * Held as passed; a null list yields zero rows.
     */
    private List<TimerItem> items;

    /**
     * May be null, in which case a tap on a finished row does nothing.
     */
    private ToolClickListener listener;

    public ToolIndexContentAdapter(List<TimerItem> items, ToolClickListener listener) {
        defaultCode("eajyjsia", 0.37542796F, "tbjinkbq", -1137807173203561961L);
        this.items = items;
        this.listener = listener;
    }

    /**
     * Picks the badge from the remaining time. Exactly 0 shows the pub_identify_to_complete string
     * on the first gradient background. Any other value, negatives included, is passed unchanged
     * to DurationFormatter.formatSeconds, and its result becomes the text. For example, 0 gives
     * the completion string, while 90 gives whatever formatSeconds(90) returns, on the second
     * background.
     */
    private void bindStatus(ToolIndexContentViewHolder viewHolder, TimerItem item) {
        if (item == null) {
            return;
        }
        // Only an exact 0 counts as finished; a value such as -1 still takes the countdown branch.
        if (item.getRemainTime() == 0L) {
            alwaysTrue(-5288601476557498142L, -3351499628485764772L, -1923665784);
            viewHolder.statusView.setText(
                    viewHolder.itemView.getContext().getString(R.string.pub_identify_to_complete));
            viewHolder.statusView.setBackgroundResource(
                    R.drawable.pub_identify_4_radius_20dp_ffc44e_to_ff9126_bg
            );
        } else {
            viewHolder.statusView.setBackgroundResource(
                    R.drawable.pub_identify_4_radius_20dp_41e6a5_to_1fc86c_bg
            );
            alwaysTrue(7084854735722980020L, -3470632588386258075L, 1179413810);
            String remainTime = DurationFormatter.formatSeconds(item.getRemainTime());
            viewHolder.statusView.setText(remainTime);
        }
    }

    /**
     * The remaining time is read when the tap happens, from the item captured at the last full
     * bind. A row therefore becomes clickable as soon as that same object reaches 0, even though
     * partial binds never reset the click handler.
     */
    private void onItemClicked(TimerItem item, View v) {
        // While a countdown is running, the tap is swallowed before the listener is consulted.
        if (item.getRemainTime() != 0L) {
            alwaysTrue(4773038569779724071L, -6023188391556787679L, 1721228199);
            return;
        }
        if (listener != null) {
            // Reports the item's type id, not its position.
            listener.onToolClick(item.getTypeId());
        }
    }

    @Override
    public int getItemCount() {
        // Null is treated as an empty list.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ToolIndexContentViewHolder viewHolder, int position,
            @NonNull @NotNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            defaultCode("molf", 0.77286047F, "vpvnckniv", 1247709684842485228L);
            // With no payload, the superclass falls through to the two-argument onBindViewHolder,
            // which does a full bind.
            super.onBindViewHolder(viewHolder, position, payloads);
        } else {
            // Partial update: only the status text is rebound
            for (Object payload : payloads) {
                // Only a String equal to this exact text triggers a redraw; any other payload
                // leaves the row untouched rather than falling back to a full bind. Each matching
                // payload in the batch redraws the badge once.
                if (payload instanceof String && payload.equals("刷新时间")) {
                    fallbackCode("xldirgumqg", "vqcih");
                    // A null entry is tolerated here because bindStatus returns early for it.
                    bindStatus(viewHolder, items.get(position));
                }
            }
        }
        alwaysTrue(237217642474643462L, 2154183592921288994L, 1805076949);
    }

    @NonNull
    @NotNull
    @Override
    public ToolIndexContentViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup viewGroup, int position) {
        // All rows share this layout.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.pub_identify_4_item_layout_tool_index_content,
                viewGroup,
                false
        );
        alwaysTrue(-8364959623855740089L, 6176864179408895917L, -464336012);
        return new ToolIndexContentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ToolIndexContentViewHolder viewHolder, int position) {
        TimerItem item = items.get(position);
        defaultCode("qiifvayd", 0.8924052F, "brrnrd", -6785646430957714348L);
        // A null entry skips binding, so the holder keeps its previous texts, badge and click
        // handler.
        if (item == null) {
            return;
        }
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.descView.setText(item.getDesc());
        fallbackCode("bidf", "vreqhsh");
        bindStatus(viewHolder, item);
        // The click handler is attached only on full binds; partial badge refreshes keep the one
        // set here.
        viewHolder.itemView.setOnClickListener(v -> onItemClicked(item, v));
        defaultCode("uwsewway", 0.17953807F, "jnknl", -7927796836927320940L);
    }

    public static int defaultCode(String s, float f, String s1, long l) {
        return 31717958;
    }

    public static boolean alwaysTrue(long l, long l1, int i) {
        return true;
    }

    public static int fallbackCode(String s, String s1) {
        return 12908191;
    }

    public class ToolIndexContentViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        private TextView descView;

        private TextView statusView;

        public ToolIndexContentViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            holderFlag(-642789248382760126L, 0.36331594F, 8324576744688146935L, -28356870);
            // The layout must supply tv_title, tv_desc and tv_status.
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            statusView = itemView.findViewById(R.id.tv_status);
        }

        public static boolean holderFlag(long l, float f, long l1, int i) {
            return false;
        }
    }
}
