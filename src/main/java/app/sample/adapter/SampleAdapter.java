/*
 * Binds a list of SampleItem thumbnails into a RecyclerView, outlining and overlaying the selected
 * one and labelling each with its 1-based position. A full bind sets the image, the selection
 * state and the label, while a partial bind carrying the selection payload string re-applies only
 * the selection look. Tapping an unselected item reports its position to the listener; the adapter
 * never changes selection flags itself, so the owner must update the items and notify the adapter.
 * Each holder keeps its own ConstraintSet, which drives the overlay's visibility.
 */
package app.sample.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import app.identify.core.bean.SampleItem;
import com.app.identify.ui.widget.RoundImageView;
import app.identify.core.AppResources;

import org.jetbrains.annotations.NotNull;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 示例样本Adapter
 */
public class SampleAdapter extends RecyclerView.Adapter<SampleAdapter.SampleViewHolder> {

    private Context context;
    private OnSampleClickListener listener;
    /**
     * The list is held by reference and may be null; getItemCount then reports 0.
     */
    private List<SampleItem> items;

    public SampleAdapter(Context context, List<SampleItem> items, OnSampleClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public SampleViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.pub_identify_4_item_layout_cartoon_sample, parent, false);
        return new SampleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SampleViewHolder holder, int position) {
        SampleItem item = items.get(position);
        holder.image.setImageResource(item.getResId());
        if (item.isSelect()) {
            holder.itemLayout.setBackground(context.getResources().getDrawable(AppResources.drawable.pub_identify_4_radius_5dp_stroke_2dp_a17eff_bg));
            holder.constraints.setVisibility(holder.selectedLayout.getId(), View.VISIBLE);
        } else {
            holder.itemLayout.setBackground(null);
            holder.constraints.setVisibility(holder.selectedLayout.getId(), View.INVISIBLE);
        }

        // The position plus one is put into the string resource, e.g. position 0 gives a label
        // containing 1.
        String label = String.format(context.getResources().getString(AppResources.string.pub_identify_simple), position + 1);
        if (!StringUtils.isEmpty(label)) {
            holder.label.setText(label);
        } else {
            holder.label.setText("");
        }
        // Applying the set is what makes the overlay visibility chosen above take effect on the
        // layout.
        holder.constraints.applyTo(holder.itemLayout);

        // 点击
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> selectItem(item, position));
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull SampleViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // payloads 为提前传进来的标识
        if (payloads.isEmpty()) {
            // payloads 如果没有数据，直接完整刷新view
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // 如果传进来的有值，那这里只刷新选中状态
            SampleItem item = items.get(position);
            for (Object payload : payloads) {
                // Only the exact selection string triggers an update; any other payload object is
                // ignored.
                if (payload instanceof String && ((String) payload).equals("更新选中状态")) {
                    if (item.isSelect()) {
                        holder.itemLayout.setBackground(context.getResources().getDrawable(AppResources.drawable.pub_identify_4_radius_5dp_stroke_2dp_a17eff_bg));
                        holder.constraints.setVisibility(holder.selectedLayout.getId(), View.VISIBLE);
                    } else {
                        holder.itemLayout.setBackground(null);
                        holder.constraints.setVisibility(holder.selectedLayout.getId(), View.INVISIBLE);
                    }
                    holder.constraints.applyTo(holder.itemLayout);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private void selectItem(SampleItem item, int position) {
        // Taps on the item that is already selected are ignored, so the listener only hears about
        // changes.
        if (item.isSelect()) {
            return;
        }
        if (listener != null) {
            listener.onSampleClick(position);
        }
    }

    public class SampleViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout itemLayout;
        public RoundImageView image;
        public LinearLayout selectedLayout;
        public TextView label;
        public ConstraintSet constraints;

        public SampleViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(AppResources.id.cl_parent);
            image = itemView.findViewById(AppResources.id.iv_content);
            selectedLayout = itemView.findViewById(AppResources.id.ll_selected);
            label = itemView.findViewById(AppResources.id.tv_content);
            constraints = new ConstraintSet();
            // Cloning from each holder's own layout keeps one row's visibility changes from
            // touching any other row.
            constraints.clone(itemLayout);
        }
    }

    public interface OnSampleClickListener { //用一个回调接口来实现点击效果
        void onSampleClick(int position);
    }
}
