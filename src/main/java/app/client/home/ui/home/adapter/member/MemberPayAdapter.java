/*
 * Binds the membership page's pay channel rows from a list of channel beans. Each row shows a
 * channel label and a check box for the bean's selected flag. A tap reports the row's index to the
 * IntListener, and the owner is expected to change the beans' selected flags and notify with the
 * payload so that only the check boxes are rebound.
 */
package app.client.home.ui.home.adapter.member;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.callback4.IntListener;
import app.client.home.R;
import gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7.PayChannelBean;
import payment.PayChannelManager;

/**
 * The pay channel rows of the membership page and its purchase dialog: the channel's name and
 * whether it is the chosen one. The payload "更新选中" rebinds only the chosen state. In the dialog
 * (compact) the rows are lower.
 */
public class MemberPayAdapter extends RecyclerView.Adapter<MemberPayAdapter.MemberPayViewHolder> {
    /**
     * Payload a caller passes to notifyItemChanged so that onBindViewHolder rebinds only the check
     * box, not the label or the click listener.
     */
    private static final String SELECT_PAYLOAD = "更新选中";

    private final boolean compact;
    private List<PayChannelBean> items;
    private IntListener itemClickListener;

    public MemberPayAdapter(boolean compact) {
        this.compact = compact;
    }

    /**
     * The list is kept by reference and every row is rebound, so a caller that edits the same list
     * afterwards must notify again itself.
     */
    public void setItems(List<PayChannelBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemClickListener(IntListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Before setItems is called, or after it is given null, the list shows no rows.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public MemberPayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_member_pay, parent, false);
        if (compact) {
            // Compact rows get a fixed height equal to the platform's app icon size dimension
            // instead of the layout's own height.
            view.getLayoutParams().height = view.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        }
        return new MemberPayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberPayViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.contains(SELECT_PAYLOAD)) {
            holder.selectView.setChecked(items.get(position).isSelect());
        } else {
            // Without the selection payload, the super call falls through to the full bind below.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MemberPayViewHolder holder, int position) {
        PayChannelBean item = items.get(position);
        String provider = PayChannelManager.getInstance().findChannel(item.getPayChannel());
        // Any provider other than "alipay", including null from an unknown channel, gets the
        // WeChat label.
        holder.nameView.setText("alipay".equals(provider) ? R.string.tools_pay_channel_alipay : R.string.tools_pay_channel_wechat);
        holder.selectView.setChecked(item.isSelect());
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read when the tap happens rather than when the row is bound, so
                // it stays right after rows move; it is NO_POSITION (-1) while the row is being
                // removed.
                itemClickListener.onIndex(holder.getAdapterPosition());
            }
        });
    }

    static class MemberPayViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final CheckBox selectView;

        MemberPayViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_pay_channel);
            selectView = itemView.findViewById(R.id.cb_pay_channel);
        }
    }
}
