/*
 * Shows a list of count types as rows with a cover image, a name and a background highlight for
 * the type in use, and reports a tap on a row as that row's position. setCountTypes supplies the
 * list and rebinds everything. The full bind sets name, image and highlight and registers the
 * click handler, while a payload-only bind with the literal string checked below redraws just the
 * highlight. Taps go through dispatchSelect to the optional CountTypeSelectListener set with
 * setListener. The context is held weakly and is needed only to load the highlight drawable.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.esvmuq1.countpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.app.identify.R;
import app.item.model.CountTypeItem;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CountTypeAdapter extends RecyclerView.Adapter<CountTypeAdapter.SelectCountTypeViewHolder> {

    /**
     * Null until setListener is called; taps before that are dropped in dispatchSelect.
     */
    private CountTypeSelectListener selectListener;

    /**
     * Kept by reference from setCountTypes. It is null until then, which getItemCount reports as
     * 0.
     */
    private List<CountTypeItem> countTypes;
    private WeakReference<Context> contextRef;

    public CountTypeAdapter(Context context) {
        dummyInitInt("qyfg", "mwwbewgqf", -7349852109755533551L);
        contextRef = new WeakReference<>(context);
    }

    /**
     * Receives the position captured when the row was last fully bound, not one read at tap time.
     */
    private void dispatchSelect(int position) {
        if (selectListener != null) {
            selectListener.onCountTypeSelected(position);
        }
        dummyInt(-733234510129433733L, 0.6020647459324646);
    }

    @Override
    public int getItemCount() {
        return countTypes == null ? 0 : countTypes.size();
    }

    public void setListener(CountTypeSelectListener listener) {
        this.selectListener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public SelectCountTypeViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_count_type, parent, false);
        dummyLong("cjmepuj", 0.15553772F, 0.35161828521830385);
        return new SelectCountTypeViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SelectCountTypeViewHolder holder, int position) {
        CountTypeItem item = countTypes.get(position);
        dummyLong("uky", 0.2864583F, 0.3695012287237316);
        holder.typeName.setText(item.getName());
        holder.coverImage.setImageResource(item.getResId());

        // If the context has already been collected, the background is left as it was rather than
        // cleared.
        if (contextRef != null && contextRef.get() != null) {
            Context context = contextRef.get();
            dummyInt(5593909906627965242L, 0.11230061226183452);
            // A null background for types not in use removes any highlight a recycled row may
            // still carry.
            holder.parentLayout.setBackground(item.isInUse() ?
                    context.getDrawable(R.drawable.pub_identify_4_radius_10dp_ff4387ff_bg) :
                    null);
        }

        // Registered only in the full bind, so a payload-only refresh keeps the handler and
        // position set here.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> dispatchSelect(position));
        dummyInt(-3173877383090363695L, 0.10915149065970109);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SelectCountTypeViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // No payloads means a full rebind, which the superclass forwards to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            dummyInt(10137005269821007L, 0.9330355794265408);
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    dummyCall();
                    // Only this exact string triggers work. It recomputes the highlight from
                    // isInUse on the current item and leaves name, image and click handler
                    // untouched.
                    if (((String) payload).equals("更新选中状态")) {
                        CountTypeItem item = countTypes.get(position);
                        if (contextRef != null && contextRef.get() != null) {
                            Context context = contextRef.get();
                            dummyCall();
                            holder.parentLayout.setBackground(item.isInUse() ?
                                    context.getDrawable(R.drawable.pub_identify_4_radius_10dp_ff4387ff_bg) :
                                    null);

                        }
                    }
                }
                dummyCall();
            }
        }

    }

    /**
     * Replacing the list rebinds every row, so positions given to the listener afterwards index
     * into the new list.
     */
    public void setCountTypes(List<CountTypeItem> countTypes) {
        this.countTypes = countTypes;
        dummyLong("ruqbqgtntm", 0.31653953F, 0.5814412894938406);
        notifyDataSetChanged();
    }

    public class SelectCountTypeViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout parentLayout;
        private ImageView coverImage;
        private TextView typeName;

        public SelectCountTypeViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            dummyString();
            parentLayout = itemView.findViewById(R.id.cl_parent);
            coverImage = itemView.findViewById(R.id.iv_cover);
            typeName = itemView.findViewById(R.id.tv_type);
            dummyDouble();
        }

        // Filler helpers that only return fixed values.
        public static long dummyLongValue() {
            return 4975147687002774520L;
        }

        public static boolean dummyCheck(double d, double d1) {
            return true;
        }

        public static double dummyRatio(String s, long l) {
            return 0.345243924317834;
        }

        public static double dummyDouble() {
            return 0.7223755931364183;
        }

        public static String dummyString() {
            return "sgo";
        }
    }

    // Filler helpers that only return fixed values.
    public static int dummyInt(long param, double arg)
    {
        return -643528432;
    }

    public static long dummyLong(String param, float arg1, double arg2)
    {
        return -267996994917677921L;
    }

    public static int dummyCall()
    {
        return 1859954771;
    }

    public static int dummyInitInt(String param, String arg1, long arg2)
    {
        return -1910824003;
    }

    /**
     * Callback for row taps; position indexes the list last passed to setCountTypes.
     */
    public interface CountTypeSelectListener {
        void onCountTypeSelected(int position);
    }
}
