/*
 * Shows HomeCardData entries as tiles, each with a title and either a Lottie animation or a static
 * cover image, and passes the type id of a tapped tile to a ResultListener. The caller supplies
 * rows through setItems, which redraws the whole list, and supplies the click target through
 * setListener. These two calls can come in either order, because a click reads the listener only
 * when it fires. onCreateViewHolder inflates the count-item layout and caches its views in the
 * holder, and onBindViewHolder fills them for one position.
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

public class IndexCountAdapter extends RecyclerView.Adapter<IndexCountAdapter.IndexCountViewHolder> {

    /**
     * Gets the type id of clicked tiles. While it is null, taps are ignored.
     */
    private ResultListener listener;

    private List<HomeCardData> items;

    private void onItemClick(final HomeCardData o) {
        if (null != listener) {
            listener.onResult(o.getTypeId());
        }
    }

    @Override
    public int getItemCount() {
        // Reporting zero while items is null keeps RecyclerView from binding any row, so
        // onBindViewHolder never reads a null list.
        return null == items ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public IndexCountViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        int layoutId = R.layout.pub_identify_4_item_layout_index_count;
        var inflate = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new IndexCountViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull IndexCountViewHolder holder, int position) {

        var data = items.get(position);

        holder.titleView.setText(data.getTitle());

        // StringUtils.isEmpty counts both null and "" as empty, so a card may leave either Lottie
        // field unset.
        boolean isEmptyName = StringUtils.isEmpty(data.getLottieFileName());
        boolean isEmptyPath = StringUtils.isEmpty(data.getLottieImgFilePath());
        // The cover resource is used only when both Lottie fields are empty. If only the folder is
        // set, this bind gives the view the folder but neither an animation nor a cover.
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

        // The callback captures this row's data, so a tap reports the type id of the item bound
        // here.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClick(data));
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void setItems(List<HomeCardData> items) {
        // The list is kept by reference rather than copied, and the full refresh rebinds every
        // visible row.
        this.items = items;
        notifyDataSetChanged();
    }

    public class IndexCountViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public LottieAnimationView lottieView;

        public IndexCountViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(R.id.tv_title);
            this.lottieView = itemView.findViewById(R.id.lottie_view);
        }
    }
}
