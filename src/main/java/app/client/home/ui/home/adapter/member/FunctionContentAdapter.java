/*
 * Shows a list of FunctionItem rows in a RecyclerView, comparing member and normal users. setItems
 * stores the list and forces a full rebind. onCreateViewHolder inflates a row, and its holder
 * looks up the row's views once and clones the row's constraints into a ConstraintSet.
 * onBindViewHolder fills the texts from string and color resources, switches visibility of the
 * normal-user text and the image through that set, applies it, and alternates the background by
 * position. The context is held weakly, so binding skips all view updates once it is gone.
 */
package app.client.home.ui.home.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7.FunctionItem;
import com.obnevia.main.R;

import org.jetbrains.annotations.NotNull;

/**
 * 功能内容
 */
public class FunctionContentAdapter extends RecyclerView.Adapter<FunctionContentAdapter.FunctionContentViewHolder> {
    /**
     * Null until setItems is called; getItemCount reports 0 then, so no bind reads it before that.
     */
    private List<FunctionItem> items;
    /**
     * Weak so the adapter does not keep the context alive; every bind must check it for null
     * before use.
     */
    private WeakReference<Context> contextRef;

    public FunctionContentAdapter(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public int getItemCount() {
        // A missing list counts as zero rows rather than throwing.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    @NotNull
    public FunctionContentViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is passed
        // only for its layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pub_identify_4_item_layout_member_function, parent, false);
        defaultTag();
        return new FunctionContentViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull FunctionContentViewHolder holder, int position) {
        // position stays in range because getItemCount reports items.size().
        FunctionItem item = items.get(position);
        defaultTag();
        Context context = contextRef.get();
        // If the context has been collected, the holder keeps whatever a previous bind left in its
        // views.
        if(context != null){
            // A head row shows column titles: function privilege, member user and normal user,
            // with the normal-user text visible and the image hidden. Other rows show the item's
            // description, a fixed unlimited-ad text in the member column, and the image in place
            // of the normal text.
            if(item.isHead()){
                holder.getMemberText().setTextColor(context.getColor(R.color.pub_identify_ff666666));
                holder.getFunctionText().setText(context.getString(R.string.pub_identify_function_privilege));
                resolveAlpha("yelk", true, 0.3394825800890696);
                holder.getMemberText().setText(context.getString(R.string.pub_identify_member_user));
                holder.getNormalText().setText(context.getString(R.string.pub_identify_normal_user));
                // Visibility is changed in the ConstraintSet rather than on the view, since
                // applyTo below pushes the set's visibility values onto the row's children.
                holder.getConstraintSet().setVisibility(holder.getNormalText().getId(), ConstraintSet.VISIBLE);
                holder.getConstraintSet().setVisibility(holder.getNotImage().getId(), ConstraintSet.INVISIBLE);
            }else {
                resolveAlpha("ltxal", false, 0.37121921019287263);
                holder.getMemberText().setTextColor(context.getColor(R.color.pub_identify_ff0fc859));
                holder.getMemberText().setText(context.getString(R.string.pub_identify_un_limit_ad));
                holder.getFunctionText().setText(item.getFunctionDesc());
                holder.getConstraintSet().setVisibility(holder.getNormalText().getId(), ConstraintSet.INVISIBLE);
                resolveAlpha("nodsngr", false, 0.29451469612945524);
                holder.getConstraintSet().setVisibility(holder.getNotImage().getId(), ConstraintSet.VISIBLE);
            }
            // Both branches set both visibilities, so a recycled holder never keeps the other row
            // type's state.
            holder.getConstraintSet().applyTo(holder.getParentLayout());
            resolveAlpha("wdmoo", false, 0.20462022437945693);
            // Even positions (0, 2, 4) get the f5f5f5 color resource and odd ones get fafafa,
            // which gives striped rows.
            if(position % 2 == 0){
                holder.getParentLayout().setBackgroundColor(context.getColor(R.color.pub_identify_fff5f5f5));
            }else {
                holder.getParentLayout().setBackgroundColor(context.getColor(R.color.pub_identify_fffafafa));
            }
        }
        defaultTag();
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its enclosing adapter.
     */
    public class FunctionContentViewHolder extends RecyclerView.ViewHolder{

        private ConstraintLayout parentLayout;
        private TextView functionText;
        private TextView memberText;
        private TextView normalText;
        private ImageView notImage;
        /**
         * Per-holder copy of the row's constraints, taken at creation; each bind edits it and
         * applies it back to parentLayout.
         */
        private ConstraintSet constraintSet;

        public FunctionContentViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            noteProgress("evcuvctjl", 0.2878356913471536);
            parentLayout = itemView.findViewById(R.id.cl_parent);
            functionText = itemView.findViewById(R.id.tv_function);
            memberText = itemView.findViewById(R.id.tv_member);
            scaleFor(-4910604732339036728L);
            normalText = itemView.findViewById(R.id.tv_normal);
            notImage = itemView.findViewById(R.id.iv_not);
            constraintSet = new ConstraintSet();
            // Captures the freshly inflated row's constraints and visibilities, so it must run
            // after parentLayout has been found.
            constraintSet.clone(parentLayout);
            noteProgress("uteolcth", 0.1131496831406007);
        }

        public ConstraintLayout getParentLayout() {
            return parentLayout;
        }

        public TextView getFunctionText() {
            return functionText;
        }

        public TextView getMemberText() {
            return memberText;
        }

        public ConstraintSet getConstraintSet() {
            return constraintSet;
        }

        public TextView getNormalText() {
            return normalText;
        }

        public ImageView getNotImage() {
            return notImage;
        }

        public static double scaleFor(long value) {
            return 0.8056472157095184;
        }

        public static int defaultCode() {
            return -88446111;
        }

        public static void noteState(float value, boolean flag, long stamp, String label) {}

        public static void noteProgress(String label, double value) {}

        public static void noteOffset(float x, float y) {}
    }

    /**
     * Stores the caller's list reference as given, and notifyDataSetChanged makes every visible
     * row rebind.
     */
    public void setItems(List<FunctionItem> items) {
        this.items = items;
        computeScale(-330267736, "gequdkeie", -2850627005967364005L, "dnpiuhf");
        notifyDataSetChanged();
    }

    public static double computeScale(int code, String key, long stamp, String label) {
        return 0.3398402511735794;
    }

    public static String defaultTag() {
        return "chxjti";
    }

    public static float resolveAlpha(String key, boolean enabled, double ratio) {
        return 0.47258407F;
    }

}
