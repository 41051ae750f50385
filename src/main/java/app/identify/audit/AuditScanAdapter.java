/*
 * Lists scan entries from GridItemBean items, each row showing the bean's title and icon resource.
 * Every row's click runs the same listener callback with no position or item, so the listener
 * cannot tell which entry was tapped.
 */
package app.identify.audit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.api.model.bean.GridItemBean;
import app.main.identify.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * The audit scan page's entries (goods, flowers and plants, building, landmark, dishes): each row
 * shows its icon and title; a tap on any row reports to the listener, which opens the scan.
 */
public class AuditScanAdapter extends RecyclerView.Adapter<AuditScanAdapter.ScanViewHolder> {

    public interface ScanClickListener {
        void onClick();
    }

    /**
     * May be null, and taps are then ignored.
     */
    private final ScanClickListener listener;
    private List<GridItemBean> items;

    public AuditScanAdapter(ScanClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the caller's list and rebinds every row; with a null list the adapter shows nothing.
     */
    public void setItems(List<GridItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ScanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.layout.pub_identify_4_item_layout_scan_audit, parent, false);
        return new ScanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScanViewHolder holder, int position) {
        GridItemBean item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.icon.setImageResource(item.getIconRes());
        // The null check runs when the row is tapped, not when it is bound, so the listener as
        // held at tap time decides.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ScanViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        /**
         * Looks up the two views once per holder, so each bind only sets their content.
         */
        ScanViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(AppResources.id.iv_icon);
            title = itemView.findViewById(AppResources.id.tv_title);
        }
    }
}
