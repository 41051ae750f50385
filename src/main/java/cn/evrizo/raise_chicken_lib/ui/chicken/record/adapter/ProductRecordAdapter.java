/*
 * Binds one card per RecordItemBean in a RecyclerView of production records, each card holding a
 * nested list of ChickenBreedRecord rows, three tabs, a survival-count line and a record button.
 * Cards arrive through setItems, appendItems and addItem. updateRecord and updateSurvivalCount
 * patch a single card after a record is saved, edited or hidden. openRecord looks for today's
 * record in the card's list and falls back to a background database query before opening
 * CreateChickenShackRecordActivity with the card and record positions as extras. Work that waits
 * on the database is bracketed by the optional LoadingCallback.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import chicken.db.ChickenDatabaseHelper;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackRecordActivity;
import cn.evrizo.raise_chicken_lib.view.SimpleDividerItemDecoration;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 生产记录列表的适配器
 */
public class ProductRecordAdapter extends RecyclerView.Adapter<ProductRecordAdapter.RecordViewHolder> {

    /**
     * Backing list of cards. It stays null until the first setItems, appendItems or addItem call,
     * so each reader either checks for null or relies on getItemCount returning 0.
     */
    private List<RecordItemBean> getRecordItems;
    /**
     * Index of today's record inside the clicked card's list, or -1 when none was found. Reset at
     * the start of every openRecord and sent as the recordItemPosition extra.
     */
    private int                                                                              selectedRecordPosition;
    /**
     * Today's record found by openRecord's scan. The field is shared across clicks, so it only
     * means something right after that scan.
     */
    private ChickenBreedRecord                                                               selectedRecord;
    private ProductRecordAdapter.LoadingCallback                                             loadingCallback;
    /**
     * Used to resolve strings, build nested layout managers and start the record screen. Intents
     * are started without FLAG_ACTIVITY_NEW_TASK, which Android requires unless this is an
     * Activity context.
     */
    private Context                                                                          context;

    public ProductRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Opens the record screen for one card. It formats the current time as yyyy/MM/dd and compares
     * each record's time formatted the same way, so any time on the same local day matches; a
     * record at 08:30 matches a click at 21:00 that day. The first match wins. With no match, the
     * database is queried by factory id and the start of today, and whatever comes back, possibly
     * null, is sent with recordItemPosition -1.
     */
    private void openRecord(RecordItemBean recordItemBean, final int position) {
        if (loadingCallback != null) {
            loadingCallback.onLoadingStart();
        }
        //查找当天的记录
        final String currentDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd");
        // Cleared before the scan so a record from an earlier click cannot carry over into this
        // card.
        selectedRecord = null;
        selectedRecordPosition = -1;
        if (recordItemBean.getRecordList() != null) {
            for (int i = 0; i < recordItemBean.getRecordList().size(); i++) {
                ChickenBreedRecord record = recordItemBean.getRecordList().get(i);
                // Records without a time are skipped rather than treated as today.
                if (record != null && record.getRecordTime() != null) {
                    String time = TimeUtils.millis2String(record.getRecordTime(), "yyyy/MM/dd");
                    if (currentDate.equals(time)) {
                        selectedRecord = record;
                        selectedRecordPosition = i;
                        break;
                    }
                }
            }
        }
        //列表中没有当天的记录，则查询当天的记录，再进入到记录界面
        if (selectedRecordPosition == -1) {
            // Runs the query off the main thread; ThreadUtils delivers onSuccess and onFail on the
            // main thread, which startActivity and the toast rely on.
            ThreadUtils.executeByIo(new ThreadUtils.Task<ChickenBreedRecord>() {

                @Override
                public ChickenBreedRecord doInBackground() throws Throwable {
                    // currentDate is parsed back to millis, giving local midnight of today, so the
                    // helper receives the day start rather than the click time.
                    return ChickenDatabaseHelper.getInstance()
                                                .getBreedRecordByDay(recordItemBean.getFactoryId(),
                                                                     TimeUtils.string2Millis(currentDate, "yyyy/MM/dd"));
                }

                @Override
                public void onSuccess(ChickenBreedRecord result) {
                    if (loadingCallback != null) {
                        loadingCallback.onLoadingEnd();
                    }
                    //将查询结果传入到记录界面
                    Intent intent = new Intent(context, CreateChickenShackRecordActivity.class);
                    intent.putExtra("factoryId", recordItemBean.getFactoryId());
                    intent.putExtra("factoryName", recordItemBean.getName());
                    intent.putExtra("data", result);
                    intent.putExtra("itemPosition", position);
                    // -1 marks a record not taken from this card's list, the same value
                    // updateRecord treats as an addition.
                    intent.putExtra("recordItemPosition", -1);
                    context.startActivity(intent);
                }

                @Override
                public void onFail(Throwable t) {
                    // The loading indicator is still closed after a failed query; onCancel is the
                    // only path that leaves it open.
                    ToastUtils.showShort("查询出错");
                    if (loadingCallback != null) {
                        loadingCallback.onLoadingEnd();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            //有该记录，则直接传入到记录界面
            Intent intent = new Intent(context, CreateChickenShackRecordActivity.class);
            intent.putExtra("factoryId", recordItemBean.getFactoryId());
            intent.putExtra("factoryName", recordItemBean.getName());
            intent.putExtra("data", selectedRecord);
            intent.putExtra("itemPosition", position);
            // The index found by the scan, so the saved record can be matched back to its row in
            // this card.
            intent.putExtra("recordItemPosition", selectedRecordPosition);
            context.startActivity(intent);
            // No query ran on this path, so loading ends right after startActivity on the same
            // thread.
            if (loadingCallback != null) {
                loadingCallback.onLoadingEnd();
            }
        }

    }

    /**
     * Maps the checked radio id to tab index 0, 1 or 2, stores it in the bean so a rebind restores
     * it, restyles the card and pushes the index to the nested adapter. An id outside the three
     * tabs leaves the bean unchanged but still re-sends its current index.
     */
    private void onTabChecked(RecordItemBean recordItemBean, RecordViewHolder holder, RadioGroup radioGroup, int i) {
        if (i == R.id.rb_tab_1) {
            recordItemBean.setTabPosition(0);
            updateTabs(holder, 0);
        } else if (i == R.id.rb_tab_2) {
            recordItemBean.setTabPosition(1);
            updateTabs(holder, 1);
        } else if (i == R.id.rb_tab_3) {
            recordItemBean.setTabPosition(2);
            updateTabs(holder, 2);
        }
        // Only a FormItemAdapter receives the tab index; a missing or different nested adapter is
        // left alone.
        if (holder.contentList.getAdapter() != null && holder.contentList.getAdapter() instanceof
            FormItemAdapter) {
            ((FormItemAdapter) holder.contentList.getAdapter()).setRecordType(recordItemBean.getTabPosition());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps binding from running before any data is set.
        return getRecordItems == null ? 0 : getRecordItems.size();
    }

    /**
     * Newest cards go on top: insertion at index 0 shifts every existing card down by one. A null
     * bean is ignored.
     */
    public void addItem(RecordItemBean recordItemBean) {
        if (recordItemBean == null) {
            return;
        }
        if (getRecordItems == null) {
            getRecordItems = new ArrayList<>();
        }
        getRecordItems.add(0, recordItemBean);
        notifyItemInserted(0);
    }

    /**
     * 分页加载的数据时追加在列表中
     */
    public void appendItems(List<RecordItemBean> result) {
        if (result == null) {
            return;
        }
        if (getRecordItems == null) {
            getRecordItems = new ArrayList<>();
        }
        int lastIndex = getRecordItems.size();
        getRecordItems.addAll(result);
        notifyItemRangeInserted(lastIndex, result.size());
    }

    /**
     * 添加或着移除一条记录。
     * position==-1?add:update or remove
     */
    public void updateRecord(RecordViewHolder holder, int position, ChickenBreedRecord record) {
        if (holder == null) {
            return;
        }
        if (record == null) {
            return;
        }
        // A visible record means the card will show at least one row, so the empty view is swapped
        // out before any list work.
        if (record.getHide() == 0) {
            holder.getContentList().setVisibility(View.VISIBLE);
            holder.getEmptyView().setVisibility(View.GONE);
        }
        if (getRecordItems == null) {
            return;
        }
        // A card that never had records gets an empty list attached, so later inserts land in the
        // bean itself and survive a rebind.
        List<ChickenBreedRecord> tempRecords = getRecordItems.get(holder.getAdapterPosition()).getRecordList();
        if (tempRecords == null) {
            tempRecords = new ArrayList<>();
            getRecordItems.get(holder.getAdapterPosition()).setRecordList(tempRecords);
        }
        List<ChickenBreedRecord> records = tempRecords;
        if (position != -1) {
            // hide == 1 turns an update into a removal of the row at position.
            if (record.getHide() == 1) {
                if (holder.getContentList()
                          .getAdapter() != null) {
                    // The row is removed only when a nested adapter exists, so the list and the
                    // adapter stay in step.
                    records.remove(position);
                    holder.getContentList()
                          .getAdapter()
                          .notifyItemRemoved(position);

                    //如果列表为空，则显示空视图
                    if (records.isEmpty()) {
                        holder.getContentList()
                              .setVisibility(View.GONE);
                        holder.getEmptyView()
                              .setVisibility(View.VISIBLE);
                    }
                }
                //原本满10条时，删除后从数据库补回一条
                if (records.size() != 9) {
                    return;
                }
                final RecordItemBean item = getRecordItems.get(holder.getAdapterPosition());
                if (item != null) {
                    if (loadingCallback != null) {
                        loadingCallback.onLoadingStart();
                    }
                    // Loads every record for the card's factory. When the database holds more than
                    // the card shows, the last element of the result is appended.
                    ThreadUtils.executeByIo(new ThreadUtils.Task<List<ChickenBreedRecord>>() {
                        @Override
                        public List<ChickenBreedRecord> doInBackground() throws Throwable {
                            return ChickenDatabaseHelper.getInstance()
                                                        .listBreedRecords(item.getFactoryId());
                        }

                        @Override
                        public void onSuccess(List<ChickenBreedRecord> result) {
                            if (loadingCallback != null) {
                                loadingCallback.onLoadingEnd();
                            }
                            if (result != null && item.getRecordList()
                                                      .size() < result.size()) {
                                List<ChickenBreedRecord> tempList = item.getRecordList();
                                tempList.add(result.get(result.size() - 1));
                                int cardPosition = holder.getAdapterPosition();
                                // The holder may have been recycled for another card while the
                                // query ran. The row insertion is announced only when the holder
                                // still shows the same bean, although the bean's list is extended
                                // either way.
                                if (cardPosition != RecyclerView.NO_POSITION && getRecordItems.get(cardPosition) == item) {
                                    holder.getContentList()
                                          .getAdapter()
                                          .notifyItemInserted(tempList.size() - 1);
                                }
                            }
                        }

                        @Override
                        public void onFail(Throwable t) {
                            if (loadingCallback != null) {
                                loadingCallback.onLoadingEnd();
                            }

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                return;
            }
            //更新视图
            if (position >= 0) {
                if (holder.getContentList()
                          .getAdapter() != null) {
                    getRecordItems.get(holder.getAdapterPosition())
                                  .getRecordList()
                                  .set(position, record);
                    holder.getContentList()
                          .getAdapter()
                          .notifyItemChanged(position);
                }
            }
            return;
        }
        //新增记录：列表按时间倒序，按时间插入到合适的位置；满10条时挤掉最后一条。
        //隐藏的记录不显示。
        if (record.getHide() == 1) {
            return;
        }
        // Insertion keeps the list ordered by time, newest first, comparing only the first and
        // last rows before scanning for a slot.
        int listSize = records.size();
        if (listSize > 0) {
            Long firstTime = records.get(0)
                                    .getRecordTime();
            int lastIndex = (listSize - 1);
            Long lastTime = records.get(lastIndex)
                                   .getRecordTime();
            //如果是大于等于10条记录
            if (listSize >= 10) {

                //添加到首位
                if (record.getRecordTime() > firstTime) {
                    if (holder.getContentList()
                              .getAdapter() != null) {
                        records.remove(lastIndex);
                        holder.getContentList()
                              .getAdapter()
                              .notifyItemRemoved(lastIndex);
                        records.add(0, record);
                        holder.getContentList()
                              .getAdapter()
                              .notifyItemInserted(0);
                    }
                } else if (record.getRecordTime() <= lastTime) {
                    //不大于最后一条则跳过
                } else {
                    //介于首尾之间，则遍历查找插入点
                    int index = -1;
                    // Stops at the first row strictly older than the record, so the record goes
                    // after any rows with the same time.
                    for (int i = 0; i < records.size(); i++) {
                        ChickenBreedRecord itemRecord = records.get(i);
                        if (record.getRecordTime() > itemRecord.getRecordTime()) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        if (holder.getContentList()
                                  .getAdapter() != null) {
                            //插入一条
                            records.add(index, record);
                            holder.getContentList()
                                  .getAdapter()
                                  .notifyItemInserted(index);
                            //移除最后一条
                            int removeIndex = records.size() - 1;
                            records.remove(removeIndex);
                            holder.getContentList()
                                  .getAdapter()
                                  .notifyItemRemoved(removeIndex);
                        }
                    }

                }
            } else {
                //当小于10条时
                //如果是最新的一天，则添加到首位
                if (record.getRecordTime() > firstTime) {
                    // Below 10 rows nothing is evicted: a record newer than the first row simply
                    // goes on top.
                    if (holder.getContentList()
                              .getAdapter() != null) {
                        records.add(0, record);
                        holder.getContentList()
                              .getAdapter()
                              .notifyItemInserted(0);
                    }
                } else if (record.getRecordTime() > lastTime) {
                    //遍历查找插入点
                    int index = -1;
                    // Same scan as the full-card case: the record goes before the first strictly
                    // older row.
                    for (int i = 0; i < records.size(); i++) {
                        ChickenBreedRecord itemRecord = records.get(i);
                        if (record.getRecordTime() > itemRecord.getRecordTime()) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        if (holder.getContentList()
                                  .getAdapter() != null) {
                            records.add(index, record);
                            holder.getContentList()
                                  .getAdapter()
                                  .notifyItemInserted(index);
                        }
                    }
                } else {
                    // A record not newer than the last row, ties included, goes to the bottom,
                    // since a card under 10 rows has room for it.
                    if (holder.getContentList()
                              .getAdapter() != null) {
                        records.add(record);
                        holder.getContentList()
                              .getAdapter()
                              .notifyItemInserted(records.size() - 1);
                    }
                }
            }
            return;
        }
        // Empty list: the record becomes the only row, and the nested adapter is reset with the
        // card's tab index instead of a single-row notification.
        if (holder.getContentList()
                  .getAdapter() != null) {
            if (holder.getContentList()
                      .getAdapter() instanceof FormItemAdapter) {
                records.add(0, record);

                //直接加在第一名
                ((FormItemAdapter) holder.getContentList()
                                         .getAdapter()).resetRecords(getRecordItems.get(holder.getAdapterPosition())
                                                                                   .getTabPosition(),
                                                                     records);
            }
        }

    }

    /**
     * Restyles a card for tab 0, 1 or 2. It checks the matching underline radio, picks the left,
     * middle or right card background and sets the column headers; tab 2 hides the third column.
     * Any other value changes nothing.
     */
    public void updateTabs(RecordViewHolder holder, int checkPosition) {
        if (checkPosition == 0) {
            holder.getTabLineGroup()
                  .check(R.id.rb_tab_line_1);
            holder.getContentLayout()
                  .setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card_left);
            holder.getRow2Text()
                  .setVisibility(View.VISIBLE);
            holder.getRow3Text()
                  .setVisibility(View.VISIBLE);

            holder.getRow2Text()
                  .setText(context.getString(R.string.total_unit_kg));
            holder.getRow3Text()
                  .setText(context.getString(R.string.average_g));
        } else if (checkPosition == 1) {
            holder.getTabLineGroup()
                  .check(R.id.rb_tab_line_2);
            holder.getContentLayout()
                  .setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card);
            holder.getRow2Text()
                  .setVisibility(View.VISIBLE);
            holder.getRow3Text()
                  .setVisibility(View.VISIBLE);

            holder.getRow2Text()
                  .setText(context.getString(R.string.total_unit_ge));
            holder.getRow3Text()
                  .setText(context.getString(R.string.average_ge));
        } else if (checkPosition == 2) {
            holder.getTabLineGroup()
                  .check(R.id.rb_tab_line_3);
            holder.getContentLayout()
                  .setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card_right);
            holder.getRow2Text()
                  .setVisibility(View.VISIBLE);
            holder.getRow3Text()
                  .setVisibility(View.GONE);

            holder.getRow2Text()
                  .setText(context.getString(R.string.total_unit_single));
        }
    }

    /**
     * Replaces any earlier callback. Null turns loading notifications off, since every call site
     * checks for null.
     */
    public void setListener(LoadingCallback listener) {
        this.loadingCallback = listener;
    }

    /**
     * Partial rebind. With payloads present, only the survival-count text is refreshed and the
     * tabs and nested list are left as they are, which is what updateSurvivalCount relies on. An
     * empty payload list falls back to the full bind through super.
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull ProductRecordAdapter.RecordViewHolder holder, int position,
                                 @NonNull @NotNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            //更新存栏量
            RecordItemBean recordItemBean = getRecordItems.get(position);
            for (int i = 0; i < payloads.size(); i++) {
                if (payloads.get(i) instanceof String) {
                    String payloadStr = (String) payloads.get(i);
                    // Only the exact marker string sent by updateSurvivalCount triggers the
                    // refresh; other payloads are ignored.
                    if (!StringUtils.isEmpty(payloadStr) && payloadStr.equals("更新存栏量")) {
                        holder.getAliveText()
                              .setText(String.format(context.getResources()
                                                            .getString(R.string.record_form_alive),
                                                     "" + recordItemBean.getSurvivalCount()));
                    }
                }
            }
        }
    }

    @NonNull
    @NotNull
    @Override
    public ProductRecordAdapter.RecordViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent,
                                                                    int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.view_chicken_production_records, parent, false);
        return new RecordViewHolder(v);
    }

    /**
     * Full bind of one card: title, survival count, tab state, empty or list visibility, and a
     * fresh nested adapter. A null bean leaves the recycled views showing their previous content.
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull ProductRecordAdapter.RecordViewHolder holder,
                                 final int position) {
        final RecordItemBean recordItemBean = getRecordItems.get(position);
        if (recordItemBean == null) {
            return;

        }
        // Factory id 1 gets its own title rule. When its name equals the reference-template
        // string, a prompt is appended; any other name leaves the placeholder empty.
        if (recordItemBean.getFactoryId() == 1) {
            if (!StringUtils.isEmpty(recordItemBean.getName()) && recordItemBean.getName()
                                                                                .equals(context.getResources()
                                                                                               .getString(R.string.reference_template))) {
                holder.getShackNameText()
                      .setText(String.format(context.getResources()
                                                    .getString(R.string.record_form_title),
                                             "" + recordItemBean.getName() + "，请您新进鸡群"));
            } else {
                holder.getShackNameText()
                      .setText(String.format(context.getResources()
                                                    .getString(R.string.record_form_title), ""));
            }
        } else {
            holder.getShackNameText()
                  .setText(String.format(context.getResources()
                                                .getString(R.string.record_form_title), "" + recordItemBean.getName()));
        }
        holder.getAliveText()
              .setText(String.format(context.getResources()
                                            .getString(R.string.record_form_alive),
                                     "" + recordItemBean.getSurvivalCount()));
        //更新tab选中
        holder.getTabGroup()
              .setOnCheckedChangeListener((radioGroup, i) -> onTabChecked(recordItemBean, holder, radioGroup, i));
        // The underline group gets an empty listener, replacing any earlier one; it is only driven
        // by updateTabs.
        holder.getTabLineGroup()
              .setOnCheckedChangeListener((radioGroup, i) -> {
              });

        // Checking the stored tab fires the listener set just above whenever the selection
        // changes, which styles the card through onTabChecked. An unknown index falls back to the
        // first tab.
        switch (recordItemBean.getTabPosition()) {
            case 0:
            default:
                holder.getTabGroup()
                      .check(R.id.rb_tab_1);
                break;
            case 1:
                holder.getTabGroup()
                      .check(R.id.rb_tab_2);
                break;
            case 2:
                holder.getTabGroup()
                      .check(R.id.rb_tab_3);
                break;
        }

        //更新列表
        if (recordItemBean.getRecordList() != null && recordItemBean.getRecordList()
                                                                    .size() > 0) {
            holder.getEmptyView()
                  .setVisibility(View.GONE);
            holder.getContentList()
                  .setVisibility(View.VISIBLE);
        } else {
            holder.getEmptyView()
                  .setVisibility(View.VISIBLE);
            holder.getContentList()
                  .setVisibility(View.GONE);
        }
        holder.getContentList()
              .setLayoutManager(new LinearLayoutManager(context));
        // Decorations accumulate across rebinds of a recycled holder, so the divider is added only
        // once. The layout manager, by contrast, is replaced on every bind.
        if (holder.getContentList().getItemDecorationCount() == 0) {
            holder.getContentList()
                  .addItemDecoration(new SimpleDividerItemDecoration(context));
        }


        // Each bind builds a new nested adapter from the bean's tab and list, so updateRecord's
        // row notifications reach the adapter of the current binding. The record button reads
        // getAdapterPosition at click time rather than the bound position, so the position it
        // sends follows later inserts above the card.
        FormItemAdapter adapter = new FormItemAdapter();
        adapter.resetRecords(recordItemBean.getTabPosition(), recordItemBean.getRecordList());
        holder.getContentList()
              .setAdapter(adapter);

        //为记录设置点击，直接跳转记录
        QfqFunctionUtil.setClickEvent(holder.getRecordText(), () -> openRecord(recordItemBean, holder.getAdapterPosition()));
    }

    /**
     * 更新该分厂鸡的存栏量
     */
    public void updateSurvivalCount(int position, long alives) {
        // Stores the new count in the bean, then sends a partial-change payload so only the count
        // text is redrawn. position must be a valid card index.
        if (getRecordItems == null) {
            return;
        }
        getRecordItems.get(position)
                      .setSurvivalCount(alives);
        notifyItemChanged(position, "更新存栏量");
    }

    /**
     * 设置初始数据
     */
    public void setItems(List<RecordItemBean> result) {
        // Replaces all cards: it clears the list and notifies a full change, then inserts the new
        // ones. A null list leaves the adapter empty. After the clear startIndex is 0, so the
        // inserted range covers the whole new list.
        if (getRecordItems == null) {
            getRecordItems = new ArrayList<>();
        }
        getRecordItems.clear();
        notifyDataSetChanged();
        if (result == null) {
            return;
        }
        int startIndex = getRecordItems.size();
        getRecordItems.addAll(result);
        notifyItemRangeInserted(startIndex, getRecordItems.size());
    }

    public static String marker(boolean flag) {
        return "vechhni";
    }

    /**
     * Brackets the database work in openRecord and in updateRecord's refill. openRecord's direct
     * path also calls both methods around startActivity.
     */
    public interface LoadingCallback {
        void onLoadingStart();

        void onLoadingEnd();
    }

    /**
     * Caches one card's views once per inflation. The getters expose them to the adapter's bind
     * and update methods.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {
        private TextView recordText, shackNameText, aliveText, row1Text, row2Text, row3Text;
        private RadioGroup tabGroup, tabLineGroup;
        private RecyclerView           contentList;
        private LinearLayout           contentLayout, emptyView;

        /**
         * Looks up each view by id in the inflated card layout. An id the layout lacks leaves its
         * field null.
         */
        public RecordViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            dummyTag("sqydb", false, true, "tqnb");

            recordText = (TextView) itemView.findViewById(R.id.tv_record);
            shackNameText = (TextView) itemView.findViewById(R.id.tv_shack_name);
            aliveText = (TextView) itemView.findViewById(R.id.tv_alive);

            tabGroup = (RadioGroup) itemView.findViewById(R.id.rg_tab);
            dummyWeight(true, 0.19889125516823702, -1779621798, 0.055900395F);
            tabLineGroup = (RadioGroup) itemView.findViewById(R.id.rg_tab_line);

            row1Text = (TextView) itemView.findViewById(R.id.tv_row1);
            row2Text = (TextView) itemView.findViewById(R.id.tv_row2);
            row3Text = (TextView) itemView.findViewById(R.id.tv_row3);
            dummyCheck("qtl");

            contentList = (RecyclerView) itemView.findViewById(R.id.rv_content);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content);
            emptyView = (LinearLayout) itemView.findViewById(R.id.empty_view);
            dummyTag("sbsf", true, true, "llrvtxm");
        }

        public TextView getRecordText() {
            return recordText;
        }

        public TextView getAliveText() {
            return aliveText;
        }

        public TextView getShackNameText() {
            return shackNameText;
        }

        public RadioGroup getTabGroup() {
            return tabGroup;
        }

        public RadioGroup getTabLineGroup() {
            return tabLineGroup;
        }

        public TextView getRow2Text() {
            return row2Text;
        }

        public TextView getRow3Text() {
            return row3Text;
        }

        public RecyclerView getContentList() {
            return contentList;
        }

        public LinearLayout getContentLayout() {
            return contentLayout;
        }

        public LinearLayout getEmptyView() {
            return emptyView;
        }

        public static float dummyWeight(boolean flag, double weight, int code, float scale) {
            return 0.1059553F;
        }

        public static double dummyRatio2(String text, boolean flag, double ratio) {
            return 0.049296132973102536;
        }

        public static String dummyTag(String name, boolean flag, boolean enabled, String label) {
            return "fgvjtogt";
        }

        public static boolean dummyCheck(String text) {
            return false;
        }
    }
}
