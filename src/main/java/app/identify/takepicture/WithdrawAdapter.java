/*
 * Binds a list of AccountItem amounts to selectable text tiles and reports taps on unselected
 * tiles, by position, through an IntListener. A full bind sets the amount text, the selected or
 * unselected background and colour, and the click handler. A bind with the matching String payload
 * refreshes only background and colour, so a selection change is redrawn without rebinding the
 * text. The adapter reads each item's selection but never changes it, leaving that to whoever
 * handles the listener call.
 */
package app.identify.takepicture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import app.callback4.IntListener;
import app.identify.R;
import app.key.PriceFormatUtils;
import app.model2.AccountItem;

import vch.qqf.common.utils.Base64Utils;

public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.RedPacketWithDrawViewHolder> {
    private List<AccountItem> items;
    private IntListener listener;
    private Context context;

    public WithdrawAdapter(Context context, IntListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list, as before setItems is first called, shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RedPacketWithDrawViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // Without payloads, the base class falls back to the full two-argument bind.
        if (payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
        }else {
            for (Object payload : payloads) {
                if (payload instanceof String){
                    String type = (String) payload;
                    AccountItem item = items.get(position);
                    // Only this exact payload string is acted on. Other payloads, including
                    // non-String ones, leave the row unchanged.
                    if ("\u66f4\u65b0\u9009\u4e2d\u72b6\u6001".equals(type)){
                        holder.dataText.setBackgroundResource(item.isSelected()? R.drawable.pub_identify_4_radius_8dp_ffffff_bg_2p5dp_fffe4b47_bg : R.drawable.pub_identify_4_radius_8dp_ffffff_bg_1dp_ffd3d3d3_bg);
                        holder.dataText.setTextColor(item.isSelected() ? context.getColor(R.color.pub_identify_fffe4b47) : context.getColor(R.color.pub_identify_ff212121));
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RedPacketWithDrawViewHolder holder, int position) {
        AccountItem item = items.get(position);
        holder.dataText.setBackgroundResource(item.isSelected()? R.drawable.pub_identify_4_radius_8dp_ffffff_bg_2p5dp_fffe4b47_bg : R.drawable.pub_identify_4_radius_8dp_ffffff_bg_1dp_ffd3d3d3_bg);
        holder.dataText.setTextColor(item.isSelected() ? context.getColor(R.color.pub_identify_fffe4b47) : context.getColor(R.color.pub_identify_ff212121));
        // The amount text is the trimmed integer coin count followed by the decoded unit string
        // resource.
        holder.dataText.setText(PriceFormatUtils.formatTrimmedInt(item.coinCount) + Base64Utils.decodeStr(context.getString(R.string.pub_identify_unit_yuan)));
        // The position is captured at bind time, and that value is the index reported on click.
        holder.itemView.setOnClickListener(v -> {
            onItemClick(item, position, v);
        });
    }

    private void onItemClick(AccountItem item, int position, View v) {
        // Tapping the tile that is already selected does nothing, so the listener fires only when
        // the selection would change.
        if (item.isSelected()){
            return;
        }
        if (listener != null){
            listener.onIndex(position);
        }
    }

    @NonNull
    @NotNull
    @Override
    public RedPacketWithDrawViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_red_packet_with_draw, parent, false);
        return new RedPacketWithDrawViewHolder(itemView);
    }

    public void setItems(List<AccountItem> accountItems) {
        // The list is kept by reference, and every row is rebound after it is replaced.
        this.items = accountItems;
        notifyDataSetChanged();
    }

    public class RedPacketWithDrawViewHolder extends RecyclerView.ViewHolder {

        private TextView dataText;

        public RedPacketWithDrawViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            dataText = itemView.findViewById(R.id.tv_data);
        }
    }
}
