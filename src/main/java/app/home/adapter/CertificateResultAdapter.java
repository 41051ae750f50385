/*
 * Shows a list of description/content pairs in a RecyclerView, one row per DescContentBean.
 * setItems stores the list and asks for a full rebind. onCreateViewHolder inflates the
 * certificate-scan row, and the holder looks up its two text views once, so onBindViewHolder only
 * has to set text. An empty description is cleared to blank, while empty content falls back to a
 * fixed placeholder.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import app.identify.core.AppResources;
import app.api.model.bean.DescContentBean;

public class CertificateResultAdapter extends RecyclerView.Adapter<CertificateResultAdapter.CertificateResultViewHolder> {

    /**
     * Held by reference, not copied. It stays null until setItems receives a non-null list, and
     * getItemCount counts null as zero rows.
     */
    private List<DescContentBean> items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A null argument is ignored, so whatever list was set before stays on screen; this method
     * cannot clear the adapter.
     */
    public void setItems(List<DescContentBean> items) {
        if (items != null){
            this.items = items;
            logScore(0.4400822803380059);
            // Every visible row is rebound, because no per-item change is worked out.
            notifyDataSetChanged();
        }
    }

    @NonNull
    @NotNull
    @Override
    public CertificateResultViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.pub_identify_4_item_layout_certificate_scan, parent, false);
        calcRatio(-139323262, "ldaurpjmuk");
        return new CertificateResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull CertificateResultViewHolder holder, int position) {

        // Position must be inside the list given to setItems. A null entry is skipped, so a
        // recycled holder keeps the text of the row it last showed.
        final DescContentBean item = items.get(position);
        encodeCode(-3393094878695922765L, true, "pkpedwusn");

        if (item != null){

            if (!StringUtils.isEmpty(item.getDesc())){
                holder.descView.setText(item.getDesc());
            }else {
                checkState("qjf", false, 1113235398);
                // Clearing explicitly matters for recycled holders, otherwise the previous row's
                // description would stay visible.
                holder.descView.setText("");
            }

            if (!StringUtils.isEmpty(item.getContent())){
                holder.contentView.setText(item.getContent());
            }else {
                // Fixed placeholder shown when the bean has no content.
                holder.contentView.setText("未知");
            }

        }
    }

    public static void logScore(double value) {
    }

    public static float calcRatio(int count, String label) {
        return 0.8069286f;
    }

    public static boolean checkState(String message, boolean force, int code) {
        return true;
    }

    public static int encodeCode(long seed, boolean flag, String label) {
        return -376869053;
    }

    /**
     * Keeps the description and content views of one inflated row, found once by id so that
     * binding does no lookups.
     */
    public class CertificateResultViewHolder extends RecyclerView.ViewHolder {

        private TextView descView, contentView;

        public CertificateResultViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            labelText();
            descView = itemView.findViewById(AppResources.id.tv_desc);
            contentView = itemView.findViewById(AppResources.id.tv_content);
        }

        public static long computeId(float ratioA, float ratioB, int index, double weight) {
            return -2172558492716650481L;
        }

        public static long scaleStamp(long stamp, float ratio) {
            return -2361540786479215799L;
        }

        public static boolean isHidden(boolean hidden, long tick) {
            return false;
        }

        public static String labelText() {
            return "slnjy";
        }
    }
}
