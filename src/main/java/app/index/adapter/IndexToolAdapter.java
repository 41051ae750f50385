/*
 * Shows HomeCardData entries as tool rows with a title, a description and either a Lottie
 * animation or a static cover, and reports a tapped row's type id to a ResultListener. Rows come
 * from setItems, which swaps in the list and redraws everything, and taps go to whatever listener
 * setListener last stored. onCreateViewHolder inflates the tools layout once per holder and looks
 * up its three views. onBindViewHolder then copies one item's text and image choice into them and
 * attaches a click callback.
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

public class IndexToolAdapter extends RecyclerView.Adapter<IndexToolAdapter.IndexToolViewHolder> {

    /**
     * This may be null. onItemClick checks it first, so taps before setListener is called are
     * dropped.
     */
    private ResultListener listener;

    private List<HomeCardData> items;

    private void onItemClick(final HomeCardData homeCardData) {
        if (null != listener) {
            listener.onResult(homeCardData.getTypeId());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound until setItems supplies data.
        return null == items ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public IndexToolViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        int layoutId = R.layout.pub_identify_4_item_layout_index_tools;
        var inflate = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new IndexToolViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull IndexToolViewHolder holder, int position) {

        var data = items.get(position);

        holder.titleView.setText(data.getTitle());
        // Unlike the title-only tiles, this row also shows the card's description text.
        holder.descView.setText(data.getDesc());

        boolean isEmptyName = StringUtils.isEmpty(data.getLottieFileName());
        boolean isEmptyPath = StringUtils.isEmpty(data.getLottieImgFilePath());
        // The static cover is shown only when neither an animation name nor an image folder is
        // given. Otherwise only the non-empty Lottie settings are applied, and the cover is not
        // set.
        if (isEmptyName && isEmptyPath) {
            holder.lottieView.setImageResource(data.getCoverResId());
        } else {
            if (!isEmptyName) {
                holder.lottieView.setAnimation(data.getLottieFileName());
            }
            if (!isEmptyPath) {
                // The folder tells Lottie where to find the images an animation refers to. It is
                // set even when no animation name is present.
                holder.lottieView.setImageAssetsFolder(data.getLottieImgFilePath());
            }
        }

        // Each bind hands over a new callback tied to the current item, so a recycled holder
        // reports the item it now shows.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClick(data));
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void setItems(List<HomeCardData> items) {
        // The list is kept as passed in. notifyDataSetChanged makes RecyclerView recount it and
        // redraw every visible row.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 主页工具列表
     *
     */
    public class IndexToolViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView descView;
        private LottieAnimationView lottieView;

        public IndexToolViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(R.id.tv_title);
            this.descView = itemView.findViewById(R.id.tv_desc);
            this.lottieView = itemView.findViewById(R.id.lottie_view);
        }
    }
}
