/*
 * Lists OCR tool entries, each showing an icon and a name, and shows a "new" label only for items
 * of type 5. A tap passes that item's type to the listener given at construction. Each holder
 * captures its layout's constraints once when it is created. Every bind then sets the label's
 * visibility on that constraint set and applies it, so a recycled row never keeps the label from
 * an earlier item.
 */
package ocr.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.app.identify.R;

import org.jetbrains.annotations.NotNull;

import bean.OCRToolItem;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * ocr工具列表适配器
 */
public class OCRToolAdapter extends RecyclerView.Adapter<OCRToolAdapter.OCRToolViewHolder> {

    private List<OCRToolItem> items;
    private OnToolClickListener listener;

    public interface OnToolClickListener {
        void onToolClick(int type);
    }

    public OCRToolAdapter(OnToolClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public OCRToolViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_ocr_tool, parent, false);
        return new OCRToolViewHolder(view);
    }

    public class OCRToolViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout itemLayout;
        private ImageView iconView;
        private TextView nameView;
        private TextView newLabelView;
        /**
         * This holds the constraints cloned at holder creation. Applying it later also restores
         * those original constraints over any other change made to the layout since then.
         */
        private ConstraintSet constraintSet;

        public OCRToolViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.cl_item);
            iconView = itemView.findViewById(R.id.iv_tool_icon);
            nameView = itemView.findViewById(R.id.tv_tool_name);
            newLabelView = itemView.findViewById(R.id.tv_new_label);

            // 初始化约束集
            constraintSet = new ConstraintSet();
            // The clone must come after itemLayout is found, because the constraints are copied
            // from that view.
            constraintSet.clone(itemLayout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull OCRToolViewHolder holder, int position) {
        OCRToolItem item = items.get(position);

        holder.iconView.setImageResource(item.getIconRes());
        holder.nameView.setText(item.getName());

        // 类型为 5 时通过约束集显示 new 标签
        if (item.getType() == 5) {
            holder.constraintSet.setVisibility(holder.newLabelView.getId(), View.VISIBLE);
        } else {
            // INVISIBLE keeps the label's space, so name and icon positions match between rows
            // that have the label and rows that don't.
            holder.constraintSet.setVisibility(holder.newLabelView.getId(), View.INVISIBLE);
        }

        // 应用约束变化
        holder.constraintSet.applyTo(holder.itemLayout);

        // The click handler is set again on every bind with the item at this position, so a reused
        // row reports its current item.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onToolClicked(item));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<OCRToolItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private void onToolClicked(OCRToolItem item) {
        // With no listener, a tap does nothing.
        if (listener != null) {
            listener.onToolClick(item.getType());
        }
    }
}
