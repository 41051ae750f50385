/*
 * Renders a grid of GridItemBean entries whose look depends on a viewMode fixed at construction,
 * and reports the tapped item's type to an OnTypeClickListener. Each item supplies its own layout
 * through its view type and its own grid span. Binding first applies mode-specific colours,
 * backgrounds and constraint changes, then toggles the new label, applies the holder's
 * ConstraintSet, and fills icon, title and description. Views absent from a given layout stay null
 * after findViewById and are skipped by the null checks.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import com.obnevia.main.R;
import app.api.model.bean.GridItemBean;

import org.jetbrains.annotations.NotNull;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyTypeAdapter extends RecyclerView.Adapter<IdentifyTypeAdapter.IdentifyTypeViewHolder> {
    /**
     * Held weakly so the adapter does not keep the fragment alive; it must still be reachable
     * whenever a mode 3 or mode 5 row is bound, because get() is dereferenced directly there.
     */
    private WeakReference<Fragment> fragmentRef;
    private OnTypeClickListener listener;
    private List<GridItemBean> items;
    /**
     * The default 1 is always overwritten by the constructor; modes other than 2, 3, 5 and 6 get
     * no mode-specific styling.
     */
    private int viewMode=1;
   public IdentifyTypeAdapter(Fragment fragment,int viewMode,OnTypeClickListener listener){
       super();
    this.fragmentRef=new WeakReference<>(fragment);
       this.viewMode = viewMode;
      this.listener = listener;
    }

    public interface OnTypeClickListener {
        void onTypeClick(int type);
    }

    private void onItemClick(GridItemBean item){
        if(listener != null){
            // The listener receives only the item's type, not its position or bean.
            listener.onTypeClick(item.getType());
        }
    }

    @NonNull
    @NotNull
    @Override
    public IdentifyTypeViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // getItemViewType returns GridItemBean.getViewType(), so each item's view type is inflated
        // as a layout resource id.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType,parent,false);
        return new IdentifyTypeViewHolder(view);
    }

    public void setItems(List<GridItemBean> items){
        this.items = items;
        // The list is stored by reference and the whole grid is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull IdentifyTypeViewHolder holder, int position) {
        GridItemBean item = items.get(position);
        if(viewMode == 3){
            if(holder.titleView!=null){
                // Mode 3 sets a white title colour and paints the item's background drawable on
                // the root layout.
                holder.titleView.setTextColor(fragmentRef.get().getResources().getColor(R.color.pub_identify_ffffffff));
            }
            if(holder.parentLayout!=null){
                holder.parentLayout.setBackground(ResourceUtils.getDrawable(item.getBgResId()));
            }

        }else if(viewMode == 2){
            if(holder.parentLayout!=null){
                holder.parentLayout.setBackground(ResourceUtils.getDrawable(item.getBgResId()));
                //动态调整比例
                if (holder.constraintSet != null) {
                    // The "w," prefix makes ConstraintLayout derive the icon's width from its
                    // height: type 7 uses 349:199, so a 199px tall icon becomes 349px wide, and
                    // every other type uses 236:208. iconView must exist in mode 2 layouts, since
                    // its id is read without a null check.
                    if (item.getType() == 7) {
                        holder.constraintSet.setDimensionRatio(holder.iconView.getId(), "w,349:199");
                    } else {
                        holder.constraintSet.setDimensionRatio(holder.iconView.getId(), "w,236:208");
                    }
                    // Applied here so the ratio takes effect; the later applyTo repeats it along
                    // with the label visibility.
                    holder.constraintSet.applyTo(holder.parentLayout);
                }
            }
        }else if(viewMode == 5){
            // In mode 5, types 11, 8 and 7 get the white title colour and every other type gets
            // the pub_identify_ff222222 colour.
            if(item.getType() == 11 || item.getType() == 8 || item.getType() == 7){
                if(holder.titleView != null){
                    holder.titleView.setTextColor(fragmentRef.get().getResources().getColor(R.color.pub_identify_ffffffff));
                }
            }else{
                if(holder.titleView != null){
                    holder.titleView.setTextColor(fragmentRef.get().getResources().getColor(R.color.pub_identify_ff222222));
                }
            }

            // Image-backed items draw the background and the title as images in separate
            // ImageViews; the title image's width percentage and aspect ratio are only staged in
            // the ConstraintSet and take effect at the shared applyTo below.
            if(item.isImgBg()){
                if(holder.bgView != null){
                    holder.bgView.setImageResource(item.getBgResId());
                }
                if(holder.titleImageView != null){
                    holder.titleImageView.setImageResource(item.getImgTitleResId());
                    if(holder.constraintSet != null) {
                        holder.constraintSet.constrainPercentWidth(holder.titleImageView.getId(), item.getTitleWidthPercent());
                        holder.constraintSet.setDimensionRatio(holder.titleImageView.getId(), item.getTitleAspectRatio());
                    }
                }
            }else{
                // A bgResId of 0 skips the background change, so a recycled root keeps whatever
                // background it already had.
                if(holder.parentLayout != null && item.getBgResId() != 0){
                    holder.parentLayout.setBackground(ResourceUtils.getDrawable(item.getBgResId()));
                }
            }

        }else{
            if(viewMode == 6){
                // Mode 6 only changes the root background, with the same check that skips a
                // bgResId of 0.
                if(holder.parentLayout != null && item.getBgResId() != 0){
                    holder.parentLayout.setBackground(ResourceUtils.getDrawable(item.getBgResId()));
                }
            }
        }

        // 新标签
        if(item.getType() == 11){
            // Both VISIBLE and GONE are set because the ConstraintSet stays with the recycled
            // holder; without the else branch, a row reused after a type 11 item would keep
            // showing the label.
            if(holder.newLabelView!= null && holder.constraintSet!=null){
                holder.constraintSet.setVisibility(holder.newLabelView.getId(), View.VISIBLE);
            }
        }else{
            if(holder.newLabelView!= null && holder.constraintSet!=null){
                holder.constraintSet.setVisibility(holder.newLabelView.getId(), View.GONE);
            }
        }
        if(holder.constraintSet!=null){
            // constraintSet is only created when parentLayout was found, so parentLayout is
            // non-null here; this pushes the staged label visibility and mode 5 title sizing onto
            // the views.
            holder.constraintSet.applyTo(holder.parentLayout);
        }

        if(holder.iconView!=null){
            holder.iconView.setImageResource(item.getIconRes());
        }
        if(holder.titleView!=null){
            holder.titleView.setText(item.getTitle());
        }
        if(holder.descView!=null){
            holder.descView.setText(item.getDesc());
        }
        // Re-registered on every bind, so a tap reports the item currently shown.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items == null ?0:items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The size check covers an empty list as well as a null one.
        if(items != null && items.size() > 0){
            return items.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    /**
     * 重写此方法是为了调整item的大小。
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutLayoutManager = recyclerView.getLayoutManager();
        // The span lookup is only installed if the RecyclerView already has a GridLayoutManager
        // when the adapter is attached, so the layout manager must be set first.
        if(layoutLayoutManager instanceof GridLayoutManager){
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutLayoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // getSpan() is the number of columns an item takes: in a grid of span count 2,
                    // an item with span 2 fills a row and two items with span 1 share one. It
                    // returns 0 when no list is set.
                    return items == null ? 0 : items.get(position).getSpan();
                }
            });
        }
    }

    public class IdentifyTypeViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public TextView descView;
        public ImageView iconView;
        public ConstraintLayout parentLayout;
        private ConstraintSet constraintSet;
        // 新标签
        private TextView newLabelView;
        private ImageView titleImageView;
        private ImageView bgView;
        public IdentifyTypeViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            iconView = itemView.findViewById(R.id.iv_icon);
            parentLayout = itemView.findViewById(R.id.cl_parent);

            newLabelView = itemView.findViewById(R.id.tv_new_label);
            bgView = itemView.findViewById(R.id.iv_bg);
            titleImageView = itemView.findViewById(R.id.iv_title);
            // Layouts without cl_parent get no ConstraintSet, which turns off every constraint
            // change in onBindViewHolder for that holder.
            if(parentLayout!=null){
                constraintSet = new ConstraintSet();
                constraintSet.clone(parentLayout);
            }
        }
    }
}
