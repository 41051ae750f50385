/*
 * Shows a paged list of production records above a summary of today's totals (alive count, feed
 * used, eggs, deaths), with all data read from a local database helper on an IO thread. On the
 * first resume it runs a one-time default-data setup, then loads the summary and starts a
 * pull-to-refresh. A refresh resets the page to 1 and replaces the list, while load-more moves to
 * the next page and appends. EventBus messages from other screens reload the summary, refresh the
 * list, or patch one row in place. The page field is shared state, so refresh and load-more must
 * set it before calling loadRecords.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RefreshFormBean;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.VerifyIndexBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter.ProductRecordAdapter;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.dialogFragment.MyShackDialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.fragment.BaseFragment;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.Subscribe;
import bus.EventBusManager;

import chicken.db.ChickenDatabaseHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import event.MessageEvent;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 鸡场记录列表
 */
public class ProductionRecordsIndexFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Tag used for every error log written by the background tasks.
     */
    private final static String LOG_TAG = "verify";

    private TextView tvAddChickens;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvContent;
    private ProductRecordAdapter adapter;
    /**
     * Current 1-based page. onRefresh sets it to 1, onLoadMore increments it, and a failed
     * load-more rolls it back.
     */
    private int page = 1;
    /**
     * Number of rows requested from the database for each page.
     */
    private final int pageSize = 10;
    private long lastRefreshTime = 0; // 上次刷新时间，用于检测跨天
    private TextView tvTotalAlive;
    private TextView tvConsumption;
    private TextView tvEgg;
    private TextView tvDead;
    private TextView tvMyShack;

    // 首次加载标志，防止重复初始化
    private boolean initialLoadDone = false;

    /**
     * Created lazily and reused. showLoading and dismissLoading both check isAdded, so repeated
     * calls never add the dialog twice or dismiss one that isn't shown.
     */
    private LoadingDialogFragment loadingDialog;

    public ProductionRecordsIndexFragment() {
    }

    /**
     * Dismisses only while the dialog is attached, so every task callback can call this without
     * checking whether loading was shown.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    private void showLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogFragment();
            }
            // Skips showing when the dialog is already added or the child manager is destroyed.
            // Any exception from show is printed and ignored, so a spinner failure never breaks
            // the caller.
            if (!loadingDialog.isAdded() && !getChildFragmentManager().isDestroyed()) {
                loadingDialog.show(getChildFragmentManager(), "loading");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开"我的鸡舍"对话框fragment
     */
    private void openMyShackDialog() {
        MyShackDialogFragment dialog = new MyShackDialogFragment();
        // The listener is set before the dialog is shown. When the dialog reports a change,
        // autoRefresh reloads page 1 through onRefresh and the summary is reloaded; when nothing
        // changed, nothing is reloaded.
        dialog.setOnShackSavedListener(new MyShackDialogFragment.OnShackSavedListener() {
            @Override
            public void onSaved(boolean anyChanged) {
                if (anyChanged) {
                    // 如果有修改，刷新今日汇总和记录列表
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                    loadVerifyIndex();
                }
            }
        });
        // getChildFragmentManager throws while the fragment is detached, so the dialog is only
        // shown when the fragment is attached.
        if (!isAdded()) {
            return;
        }
        if (!dialog.isAdded() && !getChildFragmentManager().isDestroyed()) {
            dialog.show(getChildFragmentManager(), "myShack");
        }
    }

    public static ProductionRecordsIndexFragment newInstance() {
        return new ProductionRecordsIndexFragment();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_chicken_production_records_index;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Registration happens in onCreate and removal in onDestroy, so events still arrive while
        // the view is destroyed and recreated. The isRegistered check prevents a second
        // registration.
        super.onCreate(savedInstanceState);
        // 注册eventBus
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Only binds views here; data loading waits for the first onResume.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消订阅
        if (EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 检查是否跨天，如果跨天了则刷新今日汇总
        long now = lastRefreshTime;
        if (now > 0) {
            if (!TimeUtils.isToday(now)) {
                lastRefreshTime = System.currentTimeMillis();
                loadVerifyIndex();
            }
        } else {
            lastRefreshTime = System.currentTimeMillis();
        }
        // 首次进入时初始化数据
        if (!initialLoadDone) {
            initialLoadDone = true;
            verifyAccount();
        }
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // 刷新需要从第1页开始
        page = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        // The page is incremented before loading. If the load fails, onFail decrements it so the
        // next load-more asks for the same page again.
        page++;
        loadRecords();
    }

    public void initViews() {
        tvAddChickens = (TextView) findViewById(R.id.tv_add_chickens);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        tvTotalAlive = (TextView) findViewById(R.id.tv_total_alive);
        tvConsumption = (TextView) findViewById(R.id.tv_consumption);
        tvEgg = (TextView) findViewById(R.id.tv_egg);
        tvDead = (TextView) findViewById(R.id.tv_dead);
        // 我的鸡舍按钮
        tvMyShack = (TextView) findViewById(R.id.tv_my_shack);
        QfqFunctionUtil.setClickEvent(tvMyShack, () -> openMyShackDialog());
        // 添加鸡舍
        QfqFunctionUtil.setClickEvent(tvAddChickens, () -> openCreateShack());
        // This fragment handles both pull-down refresh and load-more for the list.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new ProductRecordAdapter(getContext());
        // The adapter reports its own long-running work through this callback, so it shares the
        // fragment's single loading dialog.
        adapter.setListener(new ProductRecordAdapter.LoadingCallback() {
            @Override
            public void onLoadingStart() {
                showLoading();
            }

            @Override
            public void onLoadingEnd() {
                dismissLoading();
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 20dp of spacing between rows in the vertical list.
        rvContent.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(20), RecyclerView.VERTICAL, false));
        rvContent.setAdapter(adapter);
    }

    /**
     * Ends both the refresh and load-more states, because a single loadRecords completion serves
     * both gestures.
     */
    public void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 打开创建鸡舍界面
     */
    private void openCreateShack() {
        Intent intent = new Intent(getContext(), CreateChickenShackActivity.class);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(MessageEvent updateEvents) {
        // Events that have no action string are ignored.
        if (updateEvents == null || StringUtils.isEmpty(updateEvents.action)) {
            return;
        }
        // 新增鸡舍成功后
        if (updateEvents.action.equals("ADD_NEW_CHICKEN_SHACK")) {
            // 刷新今日汇总
            loadVerifyIndex();
            // 刷新记录列表
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
            return;
        }
        // 更新记录
        if (updateEvents.action.equals("UPDATE_RECORD_ITEM")) {
            if (updateEvents.payload instanceof RefreshFormBean) {
                RefreshFormBean refreshFormBean = (RefreshFormBean) updateEvents.payload;
                // 更新了生产记录则刷新今日汇总的数据
                if (refreshFormBean != null) {
                    // The summary reloads only when the edited record is dated today; edits to
                    // other days do not change today's totals.
                    if (refreshFormBean.getChickenBreedRecord() != null && refreshFormBean.getChickenBreedRecord().getRecordTime() != null) {
                        // 更新的日期是今天，刷新今日汇总
                        if (TimeUtils.isToday(refreshFormBean.getChickenBreedRecord().getRecordTime())) {
                            loadVerifyIndex();
                        }
                    }
                }
                // rv 是否为空
                if (rvContent == null || refreshFormBean.getItemPosition() == -1) {
                    return;
                }
                // 没有 LayoutManager 时无法定位 item
                if (rvContent.getLayoutManager() == null) {
                    return;
                }
                // findViewByPosition returns a view only for rows that are currently laid out, so
                // rows that are not laid out are not patched here.
                View view = rvContent.getLayoutManager().findViewByPosition(refreshFormBean.getItemPosition());
                // 返回null说明该 item 当前没有布局出来
                if (view == null) {
                    return;
                }
                RecyclerView.ViewHolder viewHolder = rvContent.getChildViewHolder(view);
                if (viewHolder == null) {
                    return;
                }
                if (viewHolder instanceof ProductRecordAdapter.RecordViewHolder) {
                    // 刷新分组的item
                    adapter.updateRecord(((ProductRecordAdapter.RecordViewHolder) viewHolder), refreshFormBean.getRecordItemPosition(), refreshFormBean.getChickenBreedRecord());
                }
            }
        } else if (updateEvents.action.equals("UPDATE_FACTORY_ALIVE_COUNT")) {
            // Alive-count changes go to the adapter by row position, so the row does not need to
            // be on screen, unlike the record update above.
            if (updateEvents.payload instanceof RefreshFormBean) {
                RefreshFormBean refreshFormBean = (RefreshFormBean) updateEvents.payload;
                // rv 是否为空
                if (rvContent == null || refreshFormBean.getItemPosition() == -1) {
                    return;
                }
                // 没有 LayoutManager 时无法定位 item
                if (rvContent.getLayoutManager() == null) {
                    return;
                }
                if (rvContent.getAdapter() instanceof ProductRecordAdapter) {
                    ((ProductRecordAdapter) rvContent.getAdapter()).updateSurvivalCount(refreshFormBean.getItemPosition(), refreshFormBean.getAliveCount());
                }
            }
        }
    }

    /**
     * 初始化数据库默认数据，然后刷新今日汇总和记录列表
     */
    public void verifyAccount() {
        // The loading dialog is shown before the background work starts, and onSuccess and onFail
        // both dismiss it.
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
            @Override
            public void onFail(Throwable t) {
                // On failure the list is still refreshed and the error message is logged and shown
                // as a toast, but the summary is not loaded.
                dismissLoading();
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
                if (t != null) {
                    Log.e(LOG_TAG , t.getMessage()+"");
                    ToastUtils.showShort(t.getMessage()+"");
                }
            }

            @Override
            public Boolean doInBackground() throws Throwable {
                // Default data is set up on the IO thread. The returned true only signals that
                // setup finished.
                ChickenDatabaseHelper.getInstance().initDefaultData(getContext());
                return true;
            }

            @Override
            public void onSuccess(Boolean r) {
                dismissLoading();
                // 加载今日汇总数据
                loadVerifyIndex();
                // 刷新记录列表
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void loadVerifyIndex() {
        // Runs the summary query on an IO thread and writes the results into the four text views
        // on the main thread in onSuccess.
        ThreadUtils.executeByIo(new ThreadUtils.Task<VerifyIndexBean>() {
            @Override
            public void onFail(Throwable t) {
                if (t != null) {
                    Log.e(LOG_TAG , t.getMessage()+"");
                }
                ToastUtils.showShort("获取汇总数据失败");
            }

            @Override
            public VerifyIndexBean doInBackground() throws Throwable {
                return ChickenDatabaseHelper.getInstance().buildVerifyIndex();
            }

            @Override
            public void onSuccess(VerifyIndexBean r) {
                // A null result leaves the previously shown totals unchanged.
                if (r != null) {
                    tvTotalAlive.setText(r.getTotalAliveCount() + "只");

                    // Feed is rounded half-up to two decimals for display, so a value of 3.456
                    // shows as "3.46千克".
                    BigDecimal big = new BigDecimal(r.getTodayConsumeFeed());
                    tvConsumption.setText(big.setScale(2, RoundingMode.HALF_UP).toPlainString() + "千克");

                    tvEgg.setText(r.getTodayEggCount() + "只");
                    tvDead.setText(r.getTodayDeadCount() + "只");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 加载数据
     */
    public void loadRecords() {
        // The background query reads the page field when it runs, so the page must be set before
        // this call.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<RecordItemBean>>() {

            @Override
            public List<RecordItemBean> doInBackground() throws Throwable {
                return ChickenDatabaseHelper.getInstance().listRecordItems(page, pageSize);
            }

            @Override
            public void onSuccess(List<RecordItemBean> result) {
                stopRefreshing();
                if (adapter == null) {
                    return;
                }
                // Page 1 replaces the adapter's items, and any later page is appended to them.
                if (page == 1) {
                    adapter.setItems(result);
                } else {
                    adapter.appendItems(result);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                if (t != null) {
                    Log.e(LOG_TAG , t.getMessage()+"");
                }
                // Rolls back only a failed load-more. A failed refresh stays on page 1.
                if (page > 1) {
                    page--;
                }
                stopRefreshing();
                ToastUtils.showShort("查询失败");
            }
        });
    }
}
