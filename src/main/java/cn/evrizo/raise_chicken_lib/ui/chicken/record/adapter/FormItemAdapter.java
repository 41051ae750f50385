/*
 * Shows chicken breeding records as rows of up to three text columns, chosen by an integer record
 * type. Type 0 shows the feed amount and the feed per thousand surviving birds. Type 1 shows the
 * egg count and the eggs per surviving bird. Type 2 shows deaths, and any other value shows zeros.
 * resetRecords sets the list and type together, setRecordType changes only the type, and
 * addRecords puts new records at the top. Each bind reads recordType first to show or hide the
 * third column, then fills the columns from the record at that position.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import vch.qfq.raise_chicken_lib.R;

public class FormItemAdapter extends RecyclerView.Adapter<FormItemAdapter.FormItemViewHolder> {

    /**
     * Holds the list passed to resetRecords by reference. While it is null the adapter reports no
     * rows.
     */
    private List<ChickenBreedRecord> records;

    /**
     * Picks the column layout for every row. It stays 0 (feed) until set.
     */
    private int recordType;

    @NonNull
    @Override
    public FormItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chicken_production_records_list_item_info, parent, false);

        return new FormItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FormItemViewHolder holder, int position) {
        // The third column is shown only for the two types that compute a per-bird ratio. For type
        // 2 it is hidden and never written.
        if (recordType == 0 || recordType == 1) {
            holder.info3.setVisibility(View.VISIBLE);
        } else {
            holder.info3.setVisibility(View.GONE);
        }

        ChickenBreedRecord record = records.get(position);

        if (record != null) {
            if(record.getRecordTime() != null) {
                // Only the date is shown, as year/month/day. A missing time or an empty formatted
                // string blanks the column, so a recycled row shows no old date.
                String time = TimeUtils.millis2String(record.getRecordTime(), "yyyy/MM/dd");
                if(StringUtils.isEmpty(time)) {
                    holder.info1.setText("");

                } else {
                    holder.info1.setText(time);
                }
            } else {
                holder.info1.setText("");
            }

            if (recordType == 0) {
                if(record.getFeedAmount() != null) {
                    // Rounds half-up to two decimals, so a feed amount of 12.5 shows as 12.50. A
                    // null amount shows 0.
                    BigDecimal bigDecimal = new BigDecimal(record.getFeedAmount());
                    bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
                    String value = ""+bigDecimal.toPlainString();

                    holder.info2.setText(value);
                } else {
                    holder.info2.setText("0");
                }

                if(record.getFeedAmount() != null && record.getSurvivalCount() != null) {
                    // A survival count of zero or less shows 0 instead of dividing.
                    if(record.getSurvivalCount() > 0L) {
                        // feed amount per thousand birds
                        BigDecimal totalBigDecimal = new BigDecimal(record.getFeedAmount());
                        // Multiplies the feed amount by 1000 before dividing by the survival
                        // count, giving feed per thousand birds. For example, 12.5 with 500
                        // surviving becomes 12500 / 500 = 25.00.
                        totalBigDecimal = totalBigDecimal.multiply(BigDecimal.TEN).multiply(BigDecimal.TEN).multiply(BigDecimal.TEN);

                        BigDecimal countBigDecimal = new BigDecimal(record.getSurvivalCount());

                        totalBigDecimal = totalBigDecimal.divide(countBigDecimal, 2, RoundingMode.HALF_UP);

                        totalBigDecimal = totalBigDecimal.setScale(2, RoundingMode.HALF_UP);
                        String value = totalBigDecimal.toPlainString();
                        holder.info3.setText("" + value);

                    } else {
                        holder.info3.setText("0");
                    }
                } else {
                    holder.info3.setText("0");
                }
            } else if (recordType == 1) {
                holder.info2.setText(record.getEggCount() != null ? "" + record.getEggCount() : "0");

                if (record.getEggCount() != null && record.getSurvivalCount() != null) {
                    if (record.getSurvivalCount() > 0L) {
                        BigDecimal totalBigDecimal = new BigDecimal(record.getEggCount());
                        BigDecimal countBigDecimal = new BigDecimal(record.getSurvivalCount());
                        // Gives eggs per surviving bird to three decimals, rounded half-up. For
                        // example, 450 eggs with 500 surviving gives 0.900.
                        totalBigDecimal = totalBigDecimal.divide(countBigDecimal, 3, RoundingMode.HALF_UP);

                        String value = totalBigDecimal.toPlainString();

                        if (StringUtils.isEmpty(value)) {
                            holder.info3.setText("0");
                        } else {
                            holder.info3.setText(value);
                        }
                    } else {
                        holder.info3.setText("0");
                    }
                } else {
                    holder.info3.setText("0");
                }

            } else if (recordType == 2) {
                if (record.getDeadCount() != null) {
                    holder.info2.setText("" + record.getDeadCount());
                } else {
                    holder.info2.setText("0");
                }
            } else {
                // Unknown types fill both numeric columns with 0. The third column was already
                // hidden above.
                holder.info2.setText("0");
                holder.info3.setText("0");
            }
        }
    }


    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * A null list is ignored, keeping the current list and type. Otherwise both are replaced and
     * every row is redrawn.
     */
    public void resetRecords(int recordType, List<ChickenBreedRecord> records) {
        if (records == null) {
            return;
        }
        this.records = records;
        this.recordType = recordType;
        notifyDataSetChanged();
    }

    /**
     * Puts the new records ahead of the existing ones and reports them as inserted from position
     * 0, so the current rows shift down.
     */
    public void addRecords(int recordType, List<ChickenBreedRecord> records) {
        if (records == null) {
            return;
        }
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        this.records.addAll(0, records);

        notifyItemRangeInserted(0, records.size());
    }

    /**
     * Skips the redraw when the type is unchanged. Otherwise all rows rebind with the new column
     * layout.
     */
    public void setRecordType(int recordType) {
        if (recordType == this.recordType) {
            return;
        }

        this.recordType = recordType;
        notifyDataSetChanged();
    }

    /**
     * Caches the three column views, looked up once per inflated row.
     */
    public class FormItemViewHolder extends RecyclerView.ViewHolder {
        private TextView info1;
        private TextView info2;
        private TextView info3;

        public FormItemViewHolder(@NonNull View itemView) {
            super(itemView);
            info1=itemView.findViewById(R.id.tv_info1);
            info2=itemView.findViewById(R.id.tv_info2);
            info3=itemView.findViewById(R.id.tv_info3);
        }
    }
}
