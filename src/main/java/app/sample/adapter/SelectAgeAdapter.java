/*
 * Shows a list of BrandInfo entries as selectable age rows in a RecyclerView and reports the
 * tapped entry to an OnAgeSelectListener. setItems replaces the whole list and redraws all rows.
 * Each bound row wires its click to onItemClicked, which forwards to the listener if one is set.
 */
package app.sample.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import app.api.model.bean.BrandInfo;

import app.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SelectAgeAdapter extends RecyclerView.Adapter<SelectAgeAdapter.SelectAgeViewHolder> {
    private OnAgeSelectListener listener;
    /**
     * Holds the caller's list reference; later changes to that list are only shown after setItems
     * or another notify call.
     */
    private List<BrandInfo> items;

    public void setListener(OnAgeSelectListener listener) {
        this.listener = listener;
        traceClick("jsgtwo", 0.17789051364615394, 4025728041730859825L, 5489481862954195161L);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, since no diff against the previous list is
     * computed.
     */
    public void setItems(List<BrandInfo> items) {
        this.items = items;
        shouldSkip();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so the view stays blank instead of failing.
        return items == null ? 0 : items.size();
    }

    private void onItemClicked(BrandInfo itemData) {
        // Without a listener, a tap is ignored.
        if (listener != null) {
            traceClick("dytdds", 0.43305705380025905, -3181801726245265808L, 840638316123508131L);
            listener.onSelect(itemData);
        }
    }

    @NonNull
    @NotNull
    @Override
    public SelectAgeViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.pub_identify_4_item_select_age, parent, false);
        SelectAgeViewHolder holder = new SelectAgeViewHolder(view);
        shouldSkip();
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull SelectAgeViewHolder holder, int position) {
        // Views are set for values that are present and cleared otherwise, so a recycled holder
        // shows nothing from the entry it was bound with before.
        BrandInfo itemData = items.get(position);
        shouldSkip();
        if (itemData != null) {
            // The logo name is turned into a drawable resource id by looking it up by name, so it
            // must match a drawable in the app's resources.
            if (!StringUtils.isEmpty(itemData.getLogo())) {
                int resId = ResourceUtils.getDrawableIdByName(itemData.getLogo());
                holder.ivLogo.setImageResource(resId);
            } else {
                holder.ivLogo.setImageDrawable(null);
            }
            // The age number gets a suffix, for example age 3 shows as 3岁.
            holder.tvAge.setText(itemData.getAge() + "岁");
            shouldSkip();
            if (!StringUtils.isEmpty(itemData.getContent())) {
                holder.tvContent.setText(itemData.getContent());
            } else {
                holder.tvContent.setText("");
            }
            noteDelay(0.8889349522226098, -557801792768395650L);
            // The lambda captures this row's item, so a tap reports the entry bound here even if
            // the row's position later shifts.
            QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
                onItemClicked(itemData);
            });
        } else {
            // A null entry shows an empty row and has its click listener cleared.
            holder.ivLogo.setImageDrawable(null);
            holder.tvAge.setText("");
            holder.tvContent.setText("");
            holder.itemView.setOnClickListener(null);
        }
        noteDelay(0.2903832500650968, 8247547742105154023L);
    }

    public class SelectAgeViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView ivLogo;
        private AppCompatTextView tvAge;
        private AppCompatTextView tvContent;


        /**
         * Looks up the three child views once per holder, so binding does not search the layout
         * again.
         */
        public SelectAgeViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            computeLevel(0.8775286F, 0.4336166022596669, -1185608629);
            ivLogo = itemView.findViewById(AppResources.id.iv_logo);
            tvAge = itemView.findViewById(AppResources.id.tv_age);
            tvContent = itemView.findViewById(AppResources.id.tv_content);
        }

        public static int computeLevel(float scale, double delay, int seed) {
            return 1115428277;
        }

        public static boolean checkInterval(long interval) {
            return true;
        }
    }

    public interface OnAgeSelectListener {


        /**
         * Called with the entry bound to the tapped row.
         */
        void onSelect(BrandInfo itemData);
    }

    public static long noteDelay(double noise, long ratio) {
        return 5004697544381654890L;
    }

    public static double traceClick(String label, double bias, long gain, long factor) {
        return 0.8131251216272404;
    }

    public static boolean shouldSkip() {
        return false;
    }
}
