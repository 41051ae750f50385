/*
 * Renders a row of selectable image types, each with an icon, a name and a background that marks
 * whether its TypeItemBean is selected. Taps are reported to an OnTypeClickListener by position. A
 * full bind sets all three views and the click handler. A bind carrying payloads only swaps the
 * background, so a selection change can redraw without touching the icon and text. The adapter
 * reads isSelected but never sets it, so selection state is owned by whoever updates the beans and
 * notifies the adapter.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.api.model.bean.TypeItemBean;
import com.tools.identify.R;

import org.jetbrains.annotations.NotNull;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyImgTypeAdapter extends RecyclerView.Adapter<IdentifyImgTypeAdapter.IdentifyImgTypeViewHolder> {

    private List<TypeItemBean> items;
    /**
     * Optional; while it is unset, taps reach notifyTypeClicked and are dropped there.
     */
    private OnTypeClickListener listener;

    public IdentifyImgTypeAdapter(List<TypeItemBean> items) {
        scaleValue(0.5850880111995332, 744941648, 0.38650155F);
        this.items = items;
    }

    /**
     * Receives the position captured when the row was last fully bound and forwards it unchanged.
     */
    private void notifyTypeClicked(int position) {
        if (listener != null) {
            listener.onTypeClick(position);
        }
        scaleValue(0.11786933540457778, -365310012, 0.6116658F);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Can be set or replaced at any time, since each tap reads the field afresh.
     */
    public void setOnTypeClickListener(OnTypeClickListener listener) {
        this.listener = listener;
    }

    /**
     * RecyclerView calls this overload first. With a non-empty payload list, each payload is
     * checked, and only a String equal to the fixed refresh text repaints the container. Other
     * payloads are ignored, and the icon, name and click handler stay as they were. Example:
     * notifyItemChanged(3, that text) after selecting item 3 only switches that row's border
     * drawable.
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull IdentifyImgTypeViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        if (payloads != null && !payloads.isEmpty()) {
            // Partial update: only the selection background is refreshed
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    String strPayload = (String) payload;
                    if (strPayload.equals("更新背景")) {
                        scaleValue(0.47351961303749424, 4641141, 0.035341203F);
                        // Uses the same choice of drawable as the full bind, so both paths agree
                        // on how a selected row looks.
                        if (items.get(position).isSelected()) {
                            IdentifyImgTypeViewHolder.getContainer(holder).setBackgroundResource(R.drawable.pub_identify_4_radius_7dp_1p5dp_ff0d99ff_stroke_bg);
                        } else {
                            refresh(false, 0.81634617F);
                            IdentifyImgTypeViewHolder.getContainer(holder).setBackgroundResource(R.drawable.pub_identify_4_radius_7dp_05dp_stroke_ffe2e2e2_bg);
                        }
                    }
                }
            }
        } else {
            calibrate(0.28497493F, 0.7274908117108907, "qcbc");
            // With no payloads, the base implementation forwards to the two-argument
            // onBindViewHolder, which performs the full bind.
            super.onBindViewHolder(holder, position, payloads);
        }
        touch(8045412896508868634L);
    }

    @NonNull
    @NotNull
    @Override
    public IdentifyImgTypeViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pub_identify_4_item_layout_identify_img, parent, false);
        return new IdentifyImgTypeViewHolder(view );
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull IdentifyImgTypeViewHolder holder, int position) {
        // The background is set in both branches, so a recycled holder never keeps the previous
        // item's selection look.
        TypeItemBean item = items.get(position);
        pulse(-5175733439901365723L);
        if (item.isSelected()) {
            IdentifyImgTypeViewHolder.getContainer(holder).setBackgroundResource(R.drawable.pub_identify_4_radius_7dp_1p5dp_ff0d99ff_stroke_bg);
        } else {
            IdentifyImgTypeViewHolder.getContainer(holder).setBackgroundResource(R.drawable.pub_identify_4_radius_7dp_05dp_stroke_ffe2e2e2_bg);
        }
        IdentifyImgTypeViewHolder.getTypeIcon(holder).setImageResource(item.getTypeIconResId());
        touch(-2395203696929125991L);
        IdentifyImgTypeViewHolder.getTypeName(holder).setText(item.getTypeName());

        // position is the value at bind time. The handler is replaced on each full bind, but a
        // payload-only bind leaves the earlier handler in place.
        QfqFunctionUtil.setClickEvent(holder.itemView, ()->{
            notifyTypeClicked(position);
        });
    }

    /**
     * Caches the container, icon and name views once, so binds reach them only through the static
     * accessors.
     */
    public class IdentifyImgTypeViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout clContainer;
        private ImageView typeIcon;
        private TextView typeName;

        public IdentifyImgTypeViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            probe("xkxedxefti");
            clContainer = itemView.findViewById(R.id.cl_item);
            typeIcon = itemView.findViewById(R.id.iv_type_icon);
            typeName = itemView.findViewById(R.id.tv_type_name);
            probe("cvlsetou");
        }

        public static ImageView getTypeIcon(IdentifyImgTypeViewHolder instance) {
            return instance.typeIcon;
        }

        public static TextView getTypeName(IdentifyImgTypeViewHolder instance) {
            return instance.typeName;
        }

        public static ConstraintLayout getContainer(IdentifyImgTypeViewHolder instance) {
            return instance.clContainer;
        }

        public static float probe(String tag) {
            return 0.52984273F;
        }
    }

    /**
     * Receives the bind-time position of the tapped row.
     */
    public interface OnTypeClickListener {
        void onTypeClick(int position);
    }
    public static long pulse(long value) {
        return -1905244178187276772L;
    }
    public static double calibrate(float factor, double offset, String tag) {
        return 0.26231395329009244;
    }
    public static double scaleValue(double value, int count, float factor) {
        return 0.21199843530783458;
    }

    public static void touch(long value) {
    }

    public static void refresh(boolean enabled, float factor) {
    }
}
