/*
 * Shows a set of logo icons and marks the selected one with a thicker stroked circle background.
 * The caller owns the items and their selection flags. Tapping an unselected icon only reports its
 * position through the listener, and the adapter never changes a flag itself, so the highlight
 * moves only after the caller updates the items and notifies. A partial bind carrying the
 * background payload string redraws just the backgrounds and leaves the icon images and click
 * handlers as they were.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.api.model.bean.IconItem;
import app.identify.main.R;

import org.jetbrains.annotations.NotNull;

public class QrCodeLogoAdapter extends RecyclerView.Adapter<QrCodeLogoAdapter.QrCodeLogoViewHolder> {

    /**
     * The list passed in is used directly, and each item's isSelect flag is the only source of
     * selection state.
     */
    private List<IconItem> items;
    private Context context;
    private QrCodeSelectListener listener;

    public QrCodeLogoAdapter(List<IconItem> items, Context context, QrCodeSelectListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * A tap on the icon that is already selected does nothing; any other tap reports only the
     * position.
     */
    private void handleClick(IconItem item, int position, View view) {
        if (item.isSelect()) return;
        if (listener != null) {
            listener.onPositionSelected(position);
        }
    }

    @NonNull
    @NotNull
    @Override
    public QrCodeLogoViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_select_qr_code_logo, parent, false);
        return new QrCodeLogoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull QrCodeLogoViewHolder holder, int position) {
        IconItem item = items.get(position);
        if (item!= null) {
            holder.logoView.setImageResource(item.getIconResId());
            // Both branches set a background, so a recycled holder never keeps a stale highlight.
            if (item.isSelect()) {
                holder.logoView.setBackground(context.getResources().getDrawable(R.drawable.pub_identify_4_fcfbfb_bg_stroke_1point5dp_8165ff_circle));
            } else {
                holder.logoView.setBackground(context.getResources().getDrawable(R.drawable.pub_identify_4_fcfbfb_bg_stroke_05dp_ededed_circle));
            }
            // The position is captured at bind time, so it is the index this holder had when it
            // was last fully bound.
            holder.itemView.setOnClickListener(view -> handleClick(item, position, view));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull QrCodeLogoViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // With no payload this defers to the base class, which runs the full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Each payload equal to the background string redraws the background from the item's
            // current flag; other payloads are ignored.
            for (int i = 0; i < payloads.size(); i++) {
                if (payloads.get(i) instanceof String && payloads.get(i).equals("更新背景")) {
                    IconItem item = items.get(position);
                    if (item != null) {
                        if (item.isSelect()) {
                            holder.logoView.setBackground(context.getResources().getDrawable(R.drawable.pub_identify_4_fcfbfb_bg_stroke_1point5dp_8165ff_circle));
                        } else {
                            holder.logoView.setBackground(context.getResources().getDrawable(R.drawable.pub_identify_4_fcfbfb_bg_stroke_05dp_ededed_circle));
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class QrCodeLogoViewHolder extends RecyclerView.ViewHolder {

        private ImageView logoView;

        public QrCodeLogoViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_logo);
        }
    }

    public interface QrCodeSelectListener {
        void onPositionSelected(int position);
    }
}
