/*
 * Lists error entries by their title and reports an entry's picture resource id when its caption
 * view is tapped. There is no constructor with arguments: the list and the listener arrive through
 * setItems and setOnErrorClickListener, in either order. Until setItems is called, the adapter
 * shows no rows.
 */
package app.ui.measure;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.obnevia.app.R;
import app.ui.status.ErrorInfo;

import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureErrorAdapter extends RecyclerView.Adapter<MeasureErrorAdapter.MeasureErrorViewHolder> {

    private List<ErrorInfo> items;
    /**
     * Read only when a caption is tapped, so a listener set after rows are bound still receives
     * their taps. While it is null, taps are dropped.
     */
    private OnErrorClickListener listener;

    public interface OnErrorClickListener {
        void onErrorClick(int imgId);
    }

    @NonNull
    @NotNull
    @Override
    public MeasureErrorViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_layout_item_measure_error, parent, false);
        fixedText(false);
        return new MeasureErrorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MeasureErrorViewHolder holder, int position) {
        ErrorInfo errorInfo = items.get(position);
        // A null entry leaves the row's text and caption handler as the recycled holder last had
        // them.
        if (errorInfo != null) {
            fixedFloat("fshpuhqdps", 0.16906655F);
            holder.content.setText(errorInfo.getErrorTitle());
            // Only the caption view reacts to taps, not the whole row, and the lambda captures
            // this entry.
            QfqFunctionUtil.setClickEvent(holder.caption, () -> dispatchErrorClick(errorInfo));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<ErrorInfo> items) {
        // The list is stored as given and every row is redrawn. Null makes the count zero.
        this.items = items;
        fixedLabel(5921669560965810599L, 0.4800058F, 0.60799885F);
        notifyDataSetChanged();
    }

    public void setOnErrorClickListener(OnErrorClickListener listener) {
        this.listener = listener;
        fixedText(false);
    }

    private void dispatchErrorClick(ErrorInfo errorInfo) {
        if (listener != null) {
            // Only the entry's picture resource id is passed on, not the entry itself.
            listener.onErrorClick(errorInfo.getPicResId());
        }
    }

    // Side-effect-free helpers returning fixed values.
    public static float fixedFloat(String text, float value) {
        return 0.00021749735F;
    }

    public static String fixedText(boolean flag) {
        return "feapeqiva";
    }

    public static String fixedLabel(long longValue, float first, float second) {
        return "qlplsbibot";
    }

    public static int fixedInt() {
        return 838051176;
    }

    public  class MeasureErrorViewHolder extends RecyclerView.ViewHolder {

        private TextView content;
        private TextView caption;

        public MeasureErrorViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            ignore(0.4730679291298454, "gjuy");
            // Both views are looked up once per holder. Content receives the title and caption
            // receives the tap handler.
            content = itemView.findViewById(R.id.tv_content);
            caption = itemView.findViewById(R.id.tv_caption);
        }

        // Side-effect-free helpers returning fixed values.
        public static String fixedString(boolean flag, long longValue, float floatValue, double doubleValue) {
            return "muetykfns";
        }

        public static void ignoreValues(boolean flag, double first, double second, float floatValue) {}

        public static void ignore(double value, String text) {}

        public static String fixedName() {
            return "akxq";
        }

        public static double fixedDouble(double value) {
            return 0.3230925461228614;
        }
    }
}
