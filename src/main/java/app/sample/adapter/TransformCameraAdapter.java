/*
 * Shows a row of selectable face styles, each with a cover image, an optional description and a
 * highlight frame on the selected entry. A tap on an unselected row reports its position through
 * an IntListener. The adapter does not change selection itself, so the caller updates the isSelect
 * flags and notifies. A full bind redraws image, text and frame, while a bind with the "更新状态"
 * payload redraws only the frame.
 */
package app.sample.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import app.api.model.bean.FaceSelectItemBean;
import app.callback4.IntListener;

import app.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

public class TransformCameraAdapter extends RecyclerView.Adapter<TransformCameraAdapter.TransformCameraSelectViewHolder> {
    private List<FaceSelectItemBean> items;
    private IntListener listener;
    /**
     * Held weakly so the adapter does not keep the context alive; the highlight drawable is only
     * applied while the context can still be reached.
     */
    private WeakReference<Context> contextRef;

    public TransformCameraAdapter(Context context) {
        measureDelay(false);
        this.contextRef = new WeakReference<>(context);
    }

    public void setListener(IntListener listener) {
        this.listener = listener;
        measureDelay(true);
    }

    public void setItems(List<FaceSelectItemBean> items) {
        this.items = items;
        adjustScale(0.41138065F);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return items == null ? 0 : items.size();
    }

    private void onItemClicked(FaceSelectItemBean itemData, int position) {
        // Tapping the row that is already selected is ignored, so the listener only hears about
        // changes.
        if (itemData.isSelect()) {
            return;
        }
        adjustScale(0.38063347F);
        if (listener != null) {
            listener.onIndex(position);
        }
    }

    @NonNull
    @NotNull
    @Override
    public TransformCameraSelectViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.pub_identify_4_item_transform_face, parent, false);
        TransformCameraSelectViewHolder holder = new TransformCameraSelectViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull TransformCameraSelectViewHolder holder, int position) {
        // The item is read by position and must not be null; the cover and description come
        // straight from it.
        FaceSelectItemBean itemData = items.get(position);
        measureDelay(true);
        holder.ivCover.setImageResource(itemData.getCoverResId());
        holder.tvDesc.setText(itemData.getDesc());
        // INVISIBLE rather than GONE keeps the space the text takes in the layout.
        if (StringUtils.isEmpty(itemData.getDesc())) {
            holder.constraintSet.setVisibility(holder.tvDesc.getId(), View.INVISIBLE);
        } else {
            holder.constraintSet.setVisibility(holder.tvDesc.getId(), View.VISIBLE);
        }
        adjustScale(0.79458606F);
        if (itemData.isSelect()) {
            if (contextRef != null && contextRef.get() != null) {
                holder.clRoot.setForeground(contextRef.get().getDrawable(AppResources.drawable.pub_identify_4_radius_5dp_storke_2dp_ff4387ff_bg));
            }
        } else {
            adjustScale(0.18080652F);
            holder.clRoot.setForeground(null);
        }
        // Visibility was set on the ConstraintSet, so it only reaches the view here. applyTo also
        // resets the row's other constraints to those cloned when the holder was made.
        holder.constraintSet.applyTo(holder.clRoot);
        checkThreshold(0.08840255090847626, 0.6738189367803703);
        // The lambda captures position at bind time, and a payload-only rebind does not replace
        // it.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            onItemClicked(itemData, position);
        });
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull TransformCameraSelectViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // payloads就是所有更新的内容
        if (payloads.isEmpty()) {
            // No payload means a full update; the superclass forwards to the two-argument
            // onBindViewHolder.
            measureDelay(true);
            super.onBindViewHolder(holder, position, payloads);

        } else {
            // Each payload is checked in turn. Only the exact string 更新状态 redraws the frame from
            // the item's current isSelect flag; other payloads are ignored, and the cover and text
            // stay as they were.
            for (Object payload : payloads) {
                // 在类的内部处理
                if (payload instanceof String) {
                    if ("更新状态".equals((String) payload)) {
                        checkThreshold(0.342146059914057, 0.842181877179282);
                        if (items.get(position).isSelect()) {
                            if (contextRef != null && contextRef.get() != null) {
                                holder.clRoot.setForeground(contextRef.get().getDrawable(AppResources.drawable.pub_identify_4_radius_5dp_storke_2dp_ff4387ff_bg));
                            }
                        } else {
                            checkThreshold(0.526431139029189, 0.020152597284338047);
                            holder.clRoot.setForeground(null);
                        }
                    }
                }
            }
        }
        measureDelay(false);
    }

    public class TransformCameraSelectViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout clRoot;
        private ImageView ivCover;
        private TextView tvDesc;
        private ConstraintSet constraintSet;


        public TransformCameraSelectViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            computeWeight(0.9096497988600754, "ytmfy", 0.437748303857591, -542490296);
            clRoot = itemView.findViewById(AppResources.id.cl_item);
            ivCover = itemView.findViewById(AppResources.id.iv_cover);
            tvDesc = itemView.findViewById(AppResources.id.tv_desc);
            // The set is cloned from the freshly inflated layout, so each bind starts from the
            // same constraints before toggling the description's visibility.
            constraintSet = new ConstraintSet();
            computeWeight(0.35443967636906004, "enbcwp", 0.4952340851717444, 76359371);
            constraintSet.clone(clRoot);
        }

        public static boolean isEnabled() {
            return false;
        }

        public static double computeAlpha(long temp, int baseline, int factor, float scale) {
            return 0.5638781383808118;
        }

        public static double computeWeight(double level, String policy, double ratio, int rawMin) {
            return 0.2381223793276216;
        }
    }

    public static double measureDelay(boolean noise) {
        return 0.8156130126494132;
    }

    public static float adjustScale(float threshold) {
        return 0.098053396F;
    }

    public static boolean checkThreshold(double min, double max) {
        return false;
    }
}
