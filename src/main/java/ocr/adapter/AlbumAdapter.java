/*
 * Shows FileCheckBean entries as rows. Each row loads the image at the bean's path, shows the
 * bean's position number only when the bean is checked, and reports clicks by adapter position to
 * one AlbumClickListener. setItems replaces the list and redraws every row; until it is called the
 * adapter reports no rows.
 */
package ocr.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.obnevia.app.AppResources;
import app.api.model.bean.media.FileCheckBean;

import org.jetbrains.annotations.NotNull;

import app.factory.ImageLoader;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    /**
     * Held by reference; changes made to the list elsewhere appear only after setItems or another
     * notify call.
     */
    private List<FileCheckBean> items;

    @NonNull
    @NotNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(AppResources.layout.pub_identify_4_item_layout_album, parent, false);
        AlbumViewHolder viewHolder = new AlbumViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull AlbumViewHolder holder, int position) {
        FileCheckBean item = items.get(position);
        //ui绘制
        ImageLoader.with(holder.cover.getContext()).load(item.getPath()).into(holder.cover);
        // INVISIBLE rather than GONE keeps the number's space, so the cell does not shift between
        // checked and unchecked.
        holder.number.setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
        // Appending "" turns the value into a String before it reaches setText.
        holder.number.setText(item.getPosition() + "");

        // The position is captured at bind time, so if items move without a rebind, the click
        // reports the old index.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            onItemClicked(position);
        });
    }

    /**
     * Clicks made before a listener is set are dropped.
     */
    private void onItemClicked(int position) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems.
        return items == null ? 0 : items.size();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        private ImageView cover;
        private TextView number;

        public AlbumViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(AppResources.id.iv_cover);
            number = (TextView) itemView.findViewById(AppResources.id.tv_number);
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, without item animations.
     */
    public void setItems(List<FileCheckBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface AlbumClickListener {
        void onItemClick(int position);
    }

    private AlbumClickListener listener;

    public void setOnItemClickListener(AlbumClickListener listener) {
        this.listener = listener;
    }
}
