/*
 * Lets the user create a chicken shack record from a name, a chick count and a hide checkbox.
 * onViewReady binds views and click handlers, then loads existing records on an IO thread behind a
 * loading dialog. On commit, validateInput checks that the trimmed name is non-empty and not
 * already used and that the count parses as a long, storing both texts in fields. saveShack then
 * reads those fields, inserts the record on an IO thread and, for a visible shack, posts an event
 * carrying a list item before closing the screen.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import app.activity.BaseActivity;

import bus.EventBusManager;

import chicken.db.ChickenDatabaseHelper;

import event.MessageEvent;

import app.filter.LengthInputFilter;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CreateChickenShackActivity extends BaseActivity {

    private EditText chickCountInput;
    private EditText shackNameInput;
    private TextView titleView;
    private TextView commitButton;
    private CheckBox hideShackCheck;
    private ImageView backIcon;
    /**
     * Created lazily by the first showLoading call and reused by every later one.
     */
    private LoadingDialogFragment loadingDialog;

    /**
     * Filled by validateInput and read later by saveShack on the IO thread, so a save has to
     * follow a successful validation.
     */
    private String shackName;
    private String countText;

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_chicken_shack;
    }

    @Override
    public void onViewReady(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // bindViews runs first because bindClicks and init use the view fields it sets.
        bindViews();
        bindClicks();
        init();
    }

    private void init() {
        titleView.setText(getTitleText());
        // The loading dialog covers the record query; onSuccess only dismisses it, while a failure
        // also logs and toasts the exception message.
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<ChickenFactoryRecord>>() {
            @Override
            public void onSuccess(List<ChickenFactoryRecord> result) {
                dismissLoading();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissLoading();
                if (null != t) {
                    Log.e("DBHelper", "" + t.getMessage());
                    ToastUtils.showShort("" + t.getMessage());
                }
            }

            @Override
            public List<ChickenFactoryRecord> doInBackground() throws Throwable {
                return ChickenDatabaseHelper.getInstance().listFactoryRecords();
            }
        });
    }

    public String getTitleText() {
        return getResources().getString(R.string.create_chicken_shack);
    }

    private void bindClicks() {
        // Commit runs validation with toasts enabled and saves only when it returns true.
        QfqFunctionUtil.setClickEvent(commitButton, this::onCommitClick);
        QfqFunctionUtil.setClickEvent(backIcon, this::onBackClick);
    }

    private void onBackClick() {
        onBackPressed();
    }

    private void onCommitClick() {
        if (validateInput(true)) {
            saveShack();
        }
    }

    private void bindViews() {
        shackNameInput = findViewById(R.id.et_shack_name);
        chickCountInput = findViewById(R.id.et_chick_count);
        hideShackCheck = findViewById(R.id.cb_hide_shack);
        commitButton = findViewById(R.id.tv_commit);
        backIcon = findViewById(R.id.iv_back_icon);
        titleView = findViewById(R.id.tv_title);
        shackNameInput.setFilters(new InputFilter[]{new LengthInputFilter(10, this)});
    }


    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests dark status bar icons, matching the white status bar color returned by
        // getStatusBarColor.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /*
        校验数据
    */
    public boolean validateInput(boolean isShowToast) {
        // With isShowToast false the checks run silently; either way the first failing check
        // returns false. The trimmed texts are kept in shackName and countText for saveShack.
        shackName = shackNameInput.getText().toString().trim();
        //校验数据
        if (StringUtils.isEmpty(shackName)) {
            if (isShowToast) {
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        } else {
            // Compares the trimmed name exactly and case-sensitively with each stored record name,
            // skipping null records and empty names; input "Shack1 " becomes "Shack1" and is
            // rejected if a record named "Shack1" exists. The records are queried on the calling
            // thread.
            if (null != ChickenDatabaseHelper.getInstance().listFactoryRecords()) {
                for (ChickenFactoryRecord record : ChickenDatabaseHelper.getInstance().listFactoryRecords()) {
                    if (null != record && !StringUtils.isEmpty(record.getName())) {
                        if (shackName.equals(record.getName())) {
                            if (isShowToast) {
                                ToastUtils.showShort(getResources().getString(R.string.shack_name_error_toast));
                            }
                            return false;
                        }
                    }
                }
            }
        }

        countText = chickCountInput.getText().toString().trim();
        if (StringUtils.isEmpty(countText)) {
            if (isShowToast) {
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        } else {
            // The count is parsed only when toasts are requested, so a call with false accepts any
            // non-empty text; "12a" fails the parse, while "-5" parses and passes.
            if (isShowToast) {
                try {
                    Long.parseLong(countText);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("输入数据有误，请重新输入");
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return true;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        // Skips showing when the dialog is already added, so overlapping loads show a single
        // dialog, or when the fragment manager is missing or destroyed.
        if (loadingDialog.isAdded() || getSupportFragmentManager() == null || getSupportFragmentManager().isDestroyed()) {
            return;
        }
        loadingDialog.show(getSupportFragmentManager(), "loading");
    }

    public void dismissLoading() {
        // Does nothing if showLoading never created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void saveShack() {
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.Task<RecordItemBean>() {
            @Override
            public RecordItemBean doInBackground() throws Throwable {
                // Checked means hidden and is stored as short 1; unchecked is stored as 0.
                int hide = hideShackCheck.isChecked() ? 1 : 0;
                ChickenFactoryRecord chickenFactoryRecord = new ChickenFactoryRecord();
                chickenFactoryRecord.setName(shackName);
                // Parses countText, which validateInput(true) confirmed is a valid long before the
                // save was started.
                chickenFactoryRecord.setSurvivalCount(Long.parseLong(countText));
                chickenFactoryRecord.setHide((short) hide);
                chickenFactoryRecord.setCreateTime(System.currentTimeMillis());
                // The insert returns the new row id, which is written back into the record and
                // into the list item.
                long id = ChickenDatabaseHelper.getInstance().insertFactoryRecord(chickenFactoryRecord);
                chickenFactoryRecord.setId(id);

                RecordItemBean item = null;
                // A list item is built only for a visible shack, so a hidden one yields null and
                // no event is posted for it; setHide therefore always receives false here.
                if (hide == 0) {
                    item = new RecordItemBean();
                    item.setFactoryId(id);
                    item.setSurvivalCount(chickenFactoryRecord.getSurvivalCount() == null ? 0L : chickenFactoryRecord.getSurvivalCount().longValue());
                    item.setName(shackName);
                    item.setHide(hide != 0);
                    item.setCreateTime(chickenFactoryRecord.getCreateTime());
                }
                return item;
            }

            @Override
            public void onSuccess(RecordItemBean result) {
                dismissLoading();
                // The ADD_NEW_CHICKEN_SHACK event hands the new item to subscribers; the screen
                // finishes whether or not an event was posted.
                if (null != result) {
                    EventBusManager.getInstance().post(new MessageEvent("ADD_NEW_CHICKEN_SHACK", result));
                }
                finish();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                // On failure the dialog closes and a generic failure toast shows while the screen
                // stays open, so the user can commit again.
                dismissLoading();
                if (null != t) {
                    Log.e("DBHelper", "" + t.getMessage());
                    ToastUtils.showShort("添加失败");
                }
            }
        });
    }
}
