/*
 * Shows HomeCardData entries as top-of-page items, each with a type name and either a Lottie
 * animation or a static cover, and forwards the type id of a tapped item to a ResultListener.
 * setItems replaces the backing list and redraws everything, and setListener chooses who is told
 * about taps. onCreateViewHolder inflates the top-item layout and keeps its name and Lottie views
 * in the holder. onBindViewHolder then fills these for the row at the given position and wires the
 * click.
 */
package app.index.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import app.R;
import app.home.model.HomeCardData;

import org.jetbrains.annotations.NotNull;

import app.util10.ResultListener;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 首页列表
 */
public class IndexTopAdapter extends RecyclerView.Adapter<IndexTopAdapter.IndexTopViewHolder> {

    /**
     * This is null until setItems is called, which getItemCount turns into an empty list.
     */
    private List<HomeCardData> items;
    /**
     * A tap while this is null has no effect.
     */
    private ResultListener listener;

    private void onItemClick(final HomeCardData o) {
        if (null != listener) {
            listener.onResult(o.getTypeId());
        }
    }

    @Override
    public int getItemCount() {
        // Returning zero for a null list means RecyclerView requests no binds, so onBindViewHolder
        // can index items without a null check.
        return null == items ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public IndexTopViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        int layoutId = R.layout.pub_identify_4_item_layout_index_top;
        var inflate = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        return new IndexTopViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull IndexTopViewHolder holder, int position) {

        var data = items.get(position);

        // The card's title goes into the type-name view. No description is shown in this layout.
        holder.typeNameView.setText(data.getTitle());

        boolean isEmptyName = StringUtils.isEmpty(data.getLottieFileName());
        boolean isEmptyPath = StringUtils.isEmpty(data.getLottieImgFilePath());
        // Both Lottie fields must be empty for the cover resource to be shown. If either is
        // present, only the non-empty ones are passed to the view.
        if (isEmptyName && isEmptyPath) {
            holder.lottieView.setImageResource(data.getCoverResId());
        } else {
            if (!isEmptyName) {
                holder.lottieView.setAnimation(data.getLottieFileName());
            }

            if (!isEmptyPath) {
                holder.lottieView.setImageAssetsFolder(data.getLottieImgFilePath());
            }
        }

        // The lambda keeps a reference to this row's item, so the reported type id matches what
        // the row displays after this bind.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            onItemClick(data);
        });
    }

    public void setItems(List<HomeCardData> items) {
        this.items = items;

        // A whole-list refresh is used, so every visible row is rebound regardless of which
        // entries changed.
        notifyDataSetChanged();
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * 顶部 item viewholder
     *
     */
    public class IndexTopViewHolder extends RecyclerView.ViewHolder {

        public TextView typeNameView;
        public LottieAnimationView lottieView;

        public IndexTopViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            // This layout's label view is tv_type_name, unlike the tv_title used by the count and
            // tool rows.
            this.typeNameView = itemView.findViewById(R.id.tv_type_name);
            this.lottieView = itemView.findViewById(R.id.lottie_view);
        }
    }
}
