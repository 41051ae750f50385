/*
 * Shows the user's chicken houses as rows with a name and a check box for the hide setting, which
 * the user can toggle in place. Clicks write straight into the ChickenFactoryRecord objects held
 * in the list, so a caller reads the edited state back through getRecords. setRecords replaces the
 * rows and addRecords appends to them.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import vch.qfq.raise_chicken_lib.R;

public class MyShackAdapter extends RecyclerView.Adapter<MyShackAdapter.MyShackViewHolder> {
    private List<ChickenFactoryRecord> records;

    @NonNull
    @Override
    public MyShackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_shack, parent, false);
        return new MyShackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyShackViewHolder holder, int position) {
        ChickenFactoryRecord chickenFactoryRecord = records.get(position);

        if (chickenFactoryRecord != null) {
            if(StringUtils.isEmpty(chickenFactoryRecord.getName())) {
                holder.nameView.setText("");
            } else {
                holder.nameView.setText(chickenFactoryRecord.getName());
            }

            // Only a hide value of exactly 1 checks the box. Any other value leaves it clear.
            if (chickenFactoryRecord.getHide() == 1) {
                holder.hideCheckBox.setChecked(true);
            } else {
                holder.hideCheckBox.setChecked(false);
            }

            // Each click flips the change flag, so an even number of clicks on one row returns it
            // to its starting value. It then stores 1 or 0 as hide, from the box's checked state
            // when the listener runs.
            holder.hideCheckBox.setOnClickListener(v -> {
                if (chickenFactoryRecord.isChange()) {
                    chickenFactoryRecord.setChange(false);
                } else {
                    chickenFactoryRecord.setChange(true);
                }
                if (holder.hideCheckBox.isChecked()) {
                    chickenFactoryRecord.setHide((short) 1);
                } else {
                    chickenFactoryRecord.setHide((short) 0);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * Appends after the existing rows and reports the insert starting at the old size. For
     * example, 3 rows plus 2 new ones inserts at positions 3 and 4.
     */
    public void addRecords(List<ChickenFactoryRecord> records) {
        if (records == null) {
            return;
        }
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        int oldSize = this.records.size();
        this.records.addAll(records);

        notifyItemRangeInserted(oldSize, records.size());
    }

    /**
     * Returns the live list, including any hide edits made by clicks, or null if nothing was ever
     * loaded.
     */
    public List<ChickenFactoryRecord> getRecords() {
        return records;
    }

    /**
     * Empties the adapter's own list, then copies the given records into it, so later changes to
     * the caller's list do not reach the adapter. A null argument leaves the rows as they were.
     */
    public void setRecords(List<ChickenFactoryRecord> records) {
        if (records == null) {
            return;
        }
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        this.records.clear();
        notifyDataSetChanged();
        int oldSize = this.records.size();
        this.records.addAll(records);

        notifyItemRangeInserted(oldSize, this.records.size());
    }

    public class MyShackViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private CheckBox hideCheckBox;

        public MyShackViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_shack_name);
            hideCheckBox = itemView.findViewById(R.id.cb_hide_shack);
        }
    }
}
