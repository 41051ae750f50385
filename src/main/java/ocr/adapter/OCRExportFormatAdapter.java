/*
 * Lists export formats with an icon, a name and a selected or unselected status icon, and passes
 * clicks on unselected formats to the listener given at construction. A partial bind with the
 * payload "更新状态" repaints only the status icon, so selection can change without rebinding the name
 * and icon or resetting the click handler. Selection state lives in each ImageFormatBean; the
 * adapter only reads it.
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

import app.api.model.bean.media.ImageFormatBean;
import com.obnevia.app.AppResources;

import org.jetbrains.annotations.NotNull;

import vch.qqf.common.utils.QfqFunctionUtil;

public class OCRExportFormatAdapter extends RecyclerView.Adapter<OCRExportFormatAdapter.OCRExportFormatViewHolder> {

    private List<ImageFormatBean> formats;

    /**
     * The listener is assigned only here.
     */
    public OCRExportFormatAdapter(OCRFormatClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public OCRExportFormatViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(AppResources.layout.pub_identify_4_item_layout_ocr_export_format, parent, false);
        OCRExportFormatViewHolder viewHolder = new OCRExportFormatViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull OCRExportFormatViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // No payload means a full bind; the base implementation forwards to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                // Any payload other than this exact string is ignored, and the row keeps its old
                // content.
                if (payload instanceof String && ((String) payload).equals("更新状态")) {
                    // Reads the bean again so the icon follows the current isSelect.
                    ImageFormatBean item = formats.get(position);
                    //ui绘制
                    holder.status.setImageResource(item.isSelect() ? AppResources.drawable.pub_identify_4_select_icon : AppResources.drawable.pub_identify_4_unselect_icon);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull OCRExportFormatViewHolder holder, int position) {
        ImageFormatBean item = formats.get(position);
        //ui绘制
        holder.formatName.setText(item.getFormatName());
        holder.icon.setImageResource(item.getIconResId());
        holder.status.setImageResource(item.isSelect() ? AppResources.drawable.pub_identify_4_select_icon : AppResources.drawable.pub_identify_4_unselect_icon);
        //点击响应事件
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            // Captures this bind's bean and position; a payload-only update leaves this handler in
            // place.
            onFormatClicked(item, position);
        });
    }

    private void onFormatClicked(ImageFormatBean item, int position) {
        // Tapping the format that is already selected does nothing, so the listener sees only
        // changes of selection.
        if (item.isSelect()) {
            return;
        }

        if (listener != null) {
            listener.onFormatClick(item, position);
        }
    }

    @Override
    public int getItemCount() {
        // Null formats count as empty.
        return formats == null ? 0 : formats.size();
    }

    public class OCRExportFormatViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView formatName;
        private ImageView status;

        public OCRExportFormatViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(AppResources.id.iv_icon);
            formatName = (TextView) itemView.findViewById(AppResources.id.tv_format_name);
            status = (ImageView) itemView.findViewById(AppResources.id.iv_status);
        }
    }

    /**
     * 设置文件格式列表
     */
    public void setFormats(List<ImageFormatBean> items) {
        // Full refresh; to change only the selection, a caller can notify with the "更新状态" payload
        // so just the status icons update.
        formats = items;
        notifyDataSetChanged();
    }

    private OCRFormatClickListener listener;

    /**
     * Receives the clicked bean and its bind-time position. The adapter never changes isSelect
     * itself, so the receiver updates the beans and then notifies.
     */
    public interface OCRFormatClickListener {
        void onFormatClick(ImageFormatBean item, int position);

    }
}
