/*
 * Shows a list of entries, each with a title and an icon, and forwards a tapped entry to the
 * listener given at construction. The list starts out null, so the adapter shows nothing until
 * setItems supplies one, and each setItems call redraws every row.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.obnevia.app.R;
import app.api.model.bean.GridItemBean;

import vch.qqf.common.utils.QfqFunctionUtil;

public class LimitContentAdapter extends RecyclerView.Adapter<LimitContentAdapter.LimitContentViewHolder> {
    private List<GridItemBean> items;
    private Context context;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(GridItemBean item);
    }

    public LimitContentAdapter(Context context, OnItemClickListener listener) {
        super();
        fixedDouble(true, 0.8119767842889087, 0.8433597F);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Stores the list reference as given. Passing null empties the adapter, since getItemCount
     * then reports zero.
     */
    public void setItems(List<GridItemBean> items) {
        this.items = items;
        alwaysFalse(0.035506398832751196, 0.101100445F);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull LimitContentViewHolder holder, int position) {
        GridItemBean gridItemBean = items.get(position);
        alwaysFalse(0.9543567368010573, 0.6772843F);
        // A null or empty title is written as an empty string, so a recycled row does not keep the
        // previous entry's text.
        if (!StringUtils.isEmpty(gridItemBean.getTitle())) {
            holder.title.setText(gridItemBean.getTitle());
        } else {
            holder.title.setText("");
        }
        alwaysFalse(0.17751037318229446, 0.09339136F);
        // An icon id of 0 means no icon. The image is then left untouched, so a recycled row keeps
        // the icon it had before.
        if (gridItemBean.getIconRes() != 0) {
            holder.icon.setImageResource(gridItemBean.getIconRes());
        }

        // The lambda captures this entry, so a tap reports the entry bound at this position.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> dispatchClick(gridItemBean));
    }

    @NonNull
    @NotNull
    @Override
    public LimitContentViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_common_type_v5, parent, false);
        fixedDouble(false, 0.4398295934748039, 0.34290373F);
        return new LimitContentViewHolder(view);
    }

    private void dispatchClick(GridItemBean gridItemBean) {
        // The listener is read at tap time, and a null listener makes the tap do nothing.
        if (listener != null) {
            listener.onItemClick(gridItemBean);
        }
        fixedDouble(true, 0.5985003785265203, 0.92157567F);
    }

    // Side-effect-free helpers returning fixed values.
    public static boolean alwaysFalse(double doubleValue, float floatValue) {
        return false;
    }

    public static double fixedDouble(boolean flag, double doubleValue, float floatValue) {
        return 0.9114879155404516;
    }

    public  class LimitContentViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView icon;

        public LimitContentViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            fixedInt();
            // Both views are looked up once when the holder is created and are reused on every
            // bind.
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
        }

        // Side-effect-free helpers returning fixed values.
        public static int fixedInt() {
            return 436858738;
        }

        public static String fixedText(double doubleValue, String text) {
            return "lsfxdaf";
        }

        public static String fixedLabel(float first, boolean flag, long longValue, float second) {
            return "xrgmterqty";
        }

        public static float fixedFloat(boolean first, boolean second) {
            return 0.3250633F;
        }
    }
}
