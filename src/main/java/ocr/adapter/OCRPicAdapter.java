/*
 * Shows PicBean bitmaps in a RecyclerView, optionally with a crop frame overlay on each image. In
 * crop mode, once the item view has been laid out, bindItem gives the overlay the ImageView's
 * image matrix. It then seeds the item's original and frame rects from the overlay when they are
 * unset, restores them into the overlay, and writes later frame changes back into the same
 * PicBean. This keeps each item's crop state across rebinds and recycling. setItems must be called
 * before anything shows; until then the item count is 0.
 */
package ocr.adapter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.app.identify.R;

import org.jetbrains.annotations.NotNull;

import app.api.model.bean.media.PicBean;

import crop.frame.view.CropFrameView;

/**
 * 描述：ocr文字识别图片适配器
 */
public class OCRPicAdapter extends RecyclerView.Adapter<OCRPicAdapter.OCRPicViewHolder> {

    private static final String TAG = "xkn3";
    private List<PicBean> items;
    private boolean cropMode = false; // 裁剪模式标志
    /**
     * The flag is fixed for the adapter's lifetime because onCreateViewHolder uses it to choose
     * the layout, and every holder uses that same layout.
     */
    public OCRPicAdapter(boolean cropMode) {
        this.cropMode = cropMode;
    }

    @NonNull
    @NotNull
    @Override
    public OCRPicViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        // 根据裁剪模式选择不同的布局
        view = inflater.inflate(
                cropMode ? R.layout.pub_identify_4_item_layout_ocr_pic_crop :
                        R.layout.pub_identify_4_item_layout_ocr_pic,
                parent,
                false
        );
        return new OCRPicViewHolder(view);
    }

    public class OCRPicViewHolder extends RecyclerView.ViewHolder {
        private ImageView contentView;
        // 裁剪模式下才有的覆盖层
        private CropFrameView overlayView;

        public OCRPicViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.iv_content);
            // This may be null if the inflated layout has no overlay view, so bindItem checks it
            // before use.
            overlayView = itemView.findViewById(R.id.overlay_view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull OCRPicViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // Empty payloads mean a full bind, which super routes to the two-argument
        // onBindViewHolder. A payload other than the matching string changes nothing, so the view
        // keeps its current content.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof String && payload.equals("更新图片")) {
                    bindItem(holder, position);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull OCRPicViewHolder holder, int position) {
        bindItem(holder, position);
    }

    private void bindItem(OCRPicViewHolder holder, int position) {
        PicBean item = items.get(position);
        Bitmap bitmap = item.getBitmap();
        // 显示图片
        if (bitmap != null) {
            holder.contentView.setImageBitmap(bitmap);
        } else {
            holder.contentView.setImageDrawable(null);
        }
        String positionText = "position--->" + position;
        String originalRectText = "OriginalRectF：" + item.getOriginalRectF();
        String frameRectText = "frameRectF:" + item.getFrameRectF();


        if (cropMode) {
            // The work is posted to run on the view's message queue after the current pass. That
            // way the image matrix reflects the bitmap as the ImageView scaled it, not a state
            // from before layout.
            holder.contentView.post(() -> {
                // 获取图片实际显示矩阵
                Matrix matrix = holder.contentView.getImageMatrix();
                if (holder.overlayView != null) {
                    holder.overlayView.setData(matrix);
                    // The original and frame rects are filled only when missing. A frame the user
                    // already adjusted is then restored on rebind instead of being reset to the
                    // overlay's defaults.
                    if (item.getOriginalRectF() == null) {
                        item.setOriginalRectF(holder.overlayView.getOriginalRectF());
                    }
                    if (item.getFrameRectF() == null) {
                        item.setFrameRectF(holder.overlayView.getFrameRect());
                    }
                    holder.overlayView.setData(item.getOriginalRectF(), item.getFrameRectF());

                    // Each bind replaces the listener. A recycled holder therefore writes frame
                    // changes into the item it currently shows, not a previous one.
                    holder.overlayView.setOnFrameChangeListener(new CropFrameView.OnFrameChangeListener() {
                        @Override
                        public void onFrameChanged(RectF frameRect) {
                            item.setFrameRectF(frameRect);
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * This stores the given list reference as-is and redraws every row.
     */
    public void setItems(List<PicBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
