/*
 * Shows processing-point records from the local chicken database in a centred dialog, loaded ten
 * at a time with pull-to-refresh and load-more. initView wires the views and starts the first
 * load; loadRecords runs each query on an IO thread and then fills or extends the adapter on
 * success. The page field is shared between the refresh and load-more callbacks and the query. The
 * confirm button collects records the adapter marks as changed and writes them back in the
 * background. After a successful write it calls the listener and closes the dialog.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.dialogFragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter.MyShackAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import chicken.db.ChickenDatabaseHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class MyShackDialogFragment extends BaseDialogFragment implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private MyShackAdapter adapter;

    private TextView sureView;

    private TextView emptyView;

    private OnShackSavedListener savedListener;

    /**
     * Reused buffer holding only the records flagged as changed at confirm time. It is rebuilt on
     * every confirm tap.
     */
    private List<ChickenFactoryRecord> records;

    /**
     * One-based page number that the query reads when it runs. Refresh resets it, load-more
     * increments it, and a failed load-more rolls it back.
     */
    private int page = 1;

    private final int pageSize = 10;
    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here in onCreate, before the dialog is built, for the no-title
        // flag and theme to apply.
        setStyle(BaseDialogFragment.STYLE_NO_TITLE, R.style.eighty_alpha_000000);
    }

    @Override
    public void onStart() {
        super.onStart();
        // dialog is a base-class field that can still be null here, so the window is only adjusted
        // when both the dialog and its window exist.
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                // Leaves 30dp on each side of the centred dialog. For example, a 1080px-wide
                // screen at density 3 gives 1080 - 180 = 900px.
                layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60f);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // A fully transparent window background lets only the layout's own drawing show
                // around the content.
                window.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_my_shack;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        page = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        page += 1;
        loadRecords();
    }

    public void setOnShackSavedListener(OnShackSavedListener onShackSavedListener) {
        this.savedListener = onShackSavedListener;
    }

    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.smart_refresh);
        sureView = view.findViewById(R.id.tv_sure);
        recyclerView = view.findViewById(R.id.rv_content);
        emptyView = view.findViewById(R.id.tv_empty);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new MyShackAdapter());
        // Load-more stays off until the first successful query turns it on, so no page-2 request
        // can start before page 1 arrives.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Starts the first query while page is still 1, so its result replaces the list instead of
        // being appended.
        loadRecords();

        QfqFunctionUtil.setClickEvent(sureView, this::confirmChanges);
    }

    /**
     * 确定修改
     */
    private void confirmChanges() {
        if (null == records) {
            records = new ArrayList<>();
        }
        // Clearing first stops repeated confirm taps from adding the same changed records twice.
        records.clear();
        if (null != adapter) {
            for (ChickenFactoryRecord record : adapter.getRecords()) {
                if (record.isChange()) {
                    records.add(record);
                }
            }
            // If nothing was marked as changed, the dialog closes without touching the database.
            if (null == records || records.size() <= 0) {
                dismiss();
                return;
            }
            updateChangedRecords();
            return;
        }

        dismiss();
    }

    /**
     * 更新修改后的加工点
     */
    private void updateChangedRecords() {
        // Copies the list so the background loop works on a snapshot that a later confirm tap
        // clearing records cannot alter.
        final List<ChickenFactoryRecord> toSave = null != records ? new ArrayList<>(records) : null;

        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                if (null != toSave) {
                    for (ChickenFactoryRecord record : toSave) {
                        ChickenDatabaseHelper.getInstance().updateFactoryRecord(record);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                // The listener is only notified after every update has run without throwing, and
                // it always receives true.
                if (null != savedListener) {
                    savedListener.onSaved(true);
                }
                dismiss();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                // On failure the dialog stays open and the change flags are kept, so tapping
                // confirm again retries the same records.
                ToastUtils.showShort("更新失败");
            }
        });
    }

    /**
     * 分页查询加工点
     */
    private void loadRecords() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<List<ChickenFactoryRecord>>() {

            @Override
            public List<ChickenFactoryRecord> doInBackground() throws Throwable {
                // page is read when the task runs, so it reflects any change made by refresh or
                // load-more before the query starts.
                return ChickenDatabaseHelper.getInstance().listAllFactoryRecordPage(page, pageSize);
            }

            @Override
            public void onSuccess(List<ChickenFactoryRecord> result) {
                // Both indicators are stopped because this one callback serves both refresh and
                // load-more.
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                if (null != result) {
                    for (ChickenFactoryRecord record : result) {
                        // Fresh records start unmarked, so confirmChanges only saves what the user
                        // edits after this load.
                        record.setChange(false);
                    }
                }


                // Enabled after any successful query, including an empty one.
                refreshLayout.setEnableLoadMore(true);
                // The first page replaces the adapter contents and switches between the empty view
                // and the list. Later pages only append, and they leave visibility unchanged even
                // when empty.
                if (page == 1) {
                    if (null != result && result.size() > 0) {
                        if (null != adapter) {
                            adapter.setRecords(result);
                        }
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    if (null != result && null != adapter) {
                        adapter.addRecords(result);
                    }
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (null != t) {
                    Log.e("TAG", t.getMessage() + "");
                }
                // Undoing the increment means the next load-more asks for the same page again. The
                // value never drops below 1.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtils.showShort("查询失败，请稍后重试！");
            }
        });
    }

    /**
     * Callback for the owner of the dialog. It is invoked only from the successful save path.
     */
    public interface OnShackSavedListener {
        void onSaved(boolean success);
    }
}
