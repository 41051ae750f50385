/*
 * Lets the user enter or edit one day's breeding record for a chicken shack and save it to the
 * local database. initData binds the views, wires the click handlers and reads the intent. A
 * parcelable "data" record fills the form for editing; without one, the form shows today's date
 * for a new record. On submit, checkInput validates the fields and caches their trimmed texts,
 * which saveRecord parses on an IO thread to insert or update the record and fetch the shack's
 * alive count. Two event-bus messages then carry that count, the saved record and the list
 * positions received in the intent, and the screen closes.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.activity.BaseActivity;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RefreshFormBean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import chicken.db.ChickenDatabaseHelper;

import event.MessageEvent;

import bus.EventBusManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

// 创建今日记录
public class CreateChickenShackRecordActivity extends BaseActivity {
    private TextView shackNameView; // 鸡厂名称
    private TextView dateView; // 鸡厂记录日期
    private TextView commitView; // 确认提交
    private EditText aliveCountEdit; // 存活数量
    private EditText feedAmountEdit; // 饲料用量
    private EditText eggCountEdit; // 鸡蛋数量
    private EditText diedCountEdit; // 死亡数量
    private CheckBox hideCheckBox; // 是否隐藏鸡厂
    private ImageView backIcon; // 返回按钮
    private TextView titleView; // 标题
    /**
     * Stays -1 when the intent has no "factoryId"; checkInput refuses to save in that case, so no
     * record is written without a shack id.
     */
    private long factoryId = -1;
    /**
     * These four texts are set by checkInput as it passes each field, so saveRecord must run only
     * after a successful checkInput; it parses these cached strings instead of rereading the edit
     * texts.
     */
    private String aliveCountText;
    private String feedAmountText;
    private String eggCountText;
    private String deadCountText;
    /**
     * Defaults to -1 when absent from the intent; it is only passed back inside the posted events
     * so listeners can locate the row to refresh.
     */
    private int itemPosition; // 它所在项位置
    private int recordItemPosition; // 它所在记录项的位置
    /**
     * Set in saveRecord when a record was passed in; onFail reads it to decide whether to drop the
     * record built during a failed insert.
     */
    private boolean updateMode; // 是否更新模式
    /**
     * Non-null before saving only when the intent supplied it; for a new record saveRecord creates
     * it and fills it in place.
     */
    private ChickenBreedRecord record;
    private long createTime;


    @Override
    public int getLayoutId() {
        return R.layout.activity_create_chicken_shack_record;
    }

    @Override
    public int getThemeColor() {
        return Color.WHITE;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag gives dark status-bar icons, matching the white color returned
        // by getThemeColor.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    // 初始化数据
    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Views must be bound first, because the title and init both write into them.
        initViews();
        setListeners();
        titleView.setText(getTodayRecordTitle());
        init();
    }

    private void init(){
        if(getIntent() != null){
            String factoryName = getIntent().getStringExtra("factoryName");
            // A missing name shows as an empty text, which makes checkInput reject the submit with
            // the empty-name tip.
            if(StringUtils.isEmpty(factoryName)){
                shackNameView.setText("");
            }else{
                shackNameView.setText(factoryName);
            }
            factoryId = getIntent().getLongExtra("factoryId",-1);
            // Null when the intent has no "data" extra, which selects the new-record branch below
            // and the insert path in saveRecord.
            record = getIntent().getParcelableExtra("data");
            itemPosition = getIntent().getIntExtra("itemPosition",-1);
            recordItemPosition = getIntent().getIntExtra("recordItemPosition",-1);
        }
        // Fixed once when the screen opens; used for the date shown and the saved record time of a
        // new record.
        createTime = System.currentTimeMillis();
        if(record != null){
            // An edited record without a time leaves the date view untouched by this code; if it
            // stays empty, checkInput blocks the submit.
            if(record.getRecordTime() != null){
                String formatDate = TimeUtils.millis2String(record.getRecordTime(), "yyyy/MM/dd");
                dateView.setText(formatDate + "");
            }
            if(record.getSurvivalCount() != null){
                aliveCountEdit.setText(record.getSurvivalCount() + "");
            }
            if(record.getFeedAmount() != null){
                feedAmountEdit.setText(record.getFeedAmount() + "");
            }
            if(record.getEggCount() != null){
                eggCountEdit.setText(record.getEggCount() + "");
            }
            if(record.getDeadCount() != null){
                diedCountEdit.setText(record.getDeadCount() + "");
            }
            // Only the value 1 ticks the box, matching the 1/0 values saveRecord stores.
            if(record.getHide() == 1){
                hideCheckBox.setChecked(true);
            }
        }else{
            String formatDate = TimeUtils.millis2String(createTime, "yyyy/MM/dd");
            dateView.setText(formatDate + "");
        }
    }

    private void initViews() {
        shackNameView = findViewById(R.id.tv_shack_name);
        dateView = findViewById(R.id.tv_date);
        commitView = findViewById(R.id.tv_commit);
        aliveCountEdit = findViewById(R.id.et_alive_count);
        feedAmountEdit = findViewById(R.id.et_loss);
        eggCountEdit = findViewById(R.id.et_egg);
        diedCountEdit = findViewById(R.id.et_died);
        hideCheckBox = findViewById(R.id.cb_hide_shack);
        backIcon = findViewById(R.id.iv_back_icon);
        titleView = findViewById(R.id.tv_title);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(commitView, this::onCommitClick);
        QfqFunctionUtil.setClickEvent(backIcon, this::onBackClick);
    }

    private void onBackClick() {
        onBackPressed();
    }

    private void onCommitClick() {
        // Passing true makes each failed check show its tip.
        if (checkInput(true)){
            saveRecord();
        }
    }

    /**
     * Checks run in order: name, date, alive, feed, eggs, dead, number formats, then shack id,
     * returning false at the first failure. isToast silences the empty-field and id tips, but the
     * number-format toast is shown either way.
     */
    private boolean checkInput(boolean isToast) {
        if (StringUtils.isEmpty(shackNameView.getText().toString().trim())){
            if (isToast){
                ToastUtils.showShort(getResources().getString(R.string.shack_name_empty_tips));
            }
            return false;
        }

        if (StringUtils.isEmpty(dateView.getText().toString().trim())){
            if (isToast){
                ToastUtils.showShort(getResources().getString(R.string.date_empty_tips));
            }
            return false;
        }

        aliveCountText = aliveCountEdit.getText().toString().trim();
        if (StringUtils.isEmpty(aliveCountText)){
            if (isToast){
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }

        feedAmountText = feedAmountEdit.getText().toString().trim();
        if (StringUtils.isEmpty(feedAmountText)){
            if (isToast){
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }

        eggCountText = eggCountEdit.getText().toString().trim();
        if (StringUtils.isEmpty(eggCountText)){
            if (isToast){
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }

        deadCountText = diedCountEdit.getText().toString().trim();
        if (StringUtils.isEmpty(deadCountText)){
            if (isToast){
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }

        // The parsed values are discarded; this only proves the texts parse, and saveRecord parses
        // them again. For example "12.5" is accepted as a feed amount but rejected as a count,
        // since counts use Long.parseLong, while "-3" passes both.
        try{
            long aliveLong = Long.parseLong(aliveCountText);
            double feedDouble = Double.parseDouble(feedAmountText);
            long eggLong = Long.parseLong(eggCountText);
            long deadLong = Long.parseLong(deadCountText);
        }catch(NumberFormatException e){
            ToastUtils.showShort("输入数据有误，请重新输入");
            e.printStackTrace();
            return false;
        }

        if(factoryId == -1){
            if (isToast){
            ToastUtils.showShort("id不存在，请退出页面重试");
        }
            return false;
        }
        return true;
    }

    public void saveRecord() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<ChickenBreedRecord>() {
            @Override
            public ChickenBreedRecord doInBackground() throws Throwable {
                // The hide flag is read when the save runs, not when the form was validated.
                boolean isHide = hideCheckBox.isChecked();
                // Only a record passed in as "data" makes this an update. A failed new-record
                // attempt clears record in onFail, so a later attempt inserts again.
                if(record != null){
                    updateMode = true;
                }else{
                    record = new ChickenBreedRecord();
                }
                record.setFactoryId(factoryId);
                // A new record takes the moment this screen was opened; an edited record keeps its
                // own time.
                if(record.getRecordTime() == null){
                    record.setRecordTime(createTime);
                }
                record.setSurvivalCount(Long.parseLong(aliveCountText));
                // BigDecimal.valueOf(double) keeps the decimal form of the parsed amount, then
                // setScale rounds it half-up to two decimals, so an input of 3.456 is stored as
                // 3.46.
                BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(feedAmountText));
                // Multiplying by ONE leaves the value as it is; the rounding comes from setScale.
                BigDecimal multiplyResult = bigDecimal.multiply(BigDecimal.ONE).setScale(2, RoundingMode.HALF_UP);
                record.setFeedAmount(multiplyResult.doubleValue());
                record.setEggCount(Long.parseLong(eggCountText));
                record.setDeadCount(Long.parseLong(deadCountText));

                // Stored as a short 1 or 0, the same values init checks when filling the box for
                // an edit.
                if(isHide){
                    record.setHide((short)1);
                }else{
                    record.setHide((short)0);
                }

                if(updateMode){
                    ChickenDatabaseHelper.getInstance().updateBreedRecord(record);
                }else{
                    // The returned row id is written back so the record handed to onSuccess
                    // carries its id.
                    long recordId = ChickenDatabaseHelper.getInstance().insertBreedRecord(record);
                    record.setId(recordId);
                }
                // 存活数量
                long liveCount = ChickenDatabaseHelper.getInstance().syncSurvivalCount(factoryId);
                RefreshFormBean refreshBean = new RefreshFormBean();
                refreshBean.setItemPosition(itemPosition);
                refreshBean.setAliveCount(liveCount);
                // Posted from the IO thread before onSuccess runs; it carries only itemPosition
                // and the alive count.
                EventBusManager.getInstance().post(new MessageEvent("UPDATE_FACTORY_ALIVE_COUNT", refreshBean));

                return record;
            }

            @Override
            public void onSuccess(ChickenBreedRecord result) {
                // A second event sends both list positions and the saved record so the caller can
                // update the matching record row; finish closes the screen only after this
                // succeeds.
                RefreshFormBean refreshFormBean = new RefreshFormBean();
                refreshFormBean.setItemPosition(itemPosition);
                refreshFormBean.setRecordItemPosition(recordItemPosition);
                refreshFormBean.setChickenBreedRecord(result);
                EventBusManager.getInstance().post(new MessageEvent("UPDATE_RECORD_ITEM", refreshFormBean));
                finish();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                // The screen stays open with the form and cached texts intact, so the user can
                // submit again.
                ToastUtils.showShort("添加失败");
                if (!updateMode){
                    // Drops the record object built during this failed insert.
                    record = null;
                }
                if (t != null){
                    Log.e("TAG", "" + t.getMessage());
                }
            }


        });
    }

    /**
     * Taken from resources, and used as the title for both new and edited records.
     */
    public String getTodayRecordTitle() {
        return getResources().getString(R.string.today_record);
    }


}
