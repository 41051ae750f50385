/*
 * Shows the saved scan history as a list of groups, each holding album records, with a text shown
 * when there is nothing to show. After the views are bound, the groups are read from
 * HistoryDbManager on an IO thread and handed to the adapter on the main thread. While the screen
 * is alive it listens on the event bus, where an AdMeta of type 1 removes one album record from
 * the in-memory list. When the screen is destroyed it sets ScanFeatureManager's historyRefresh to
 * TRUE.
 */
package app.identify;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.activity.BaseActivity;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;
import app.home.adapter.HistoryAdapter2;
import app.scanner.identify.R;

import org.greenrobot.eventbus.Subscribe;
import bus.EventBusManager;

import app.data.AlbumRecord;

import app.model5.AdMeta;
import app.model5.AdGroup;

import app.history2.HistoryDbManager;
import app.history2.ScanFeatureManager;

import vch.qqf.common.utils.QfqFunctionUtil;

public class HistoryActivity extends BaseActivity {
    /**
     * This is the list last handed to the adapter, and the delete handler edits it in place. It
     * stays null until a non-empty load finishes, so deletes that arrive before then change
     * nothing.
     */
    private List<AdGroup> records;
    private ImageView backButton;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private HistoryAdapter2 adapter;

    @Override
    public int getStatusBarMode() {
        return -1;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The check comes first so that a repeated call does not register this instance twice.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This signals through ScanFeatureManager that the history may have changed while this
        // screen was open.
        ScanFeatureManager.getInstance().historyRefresh.setValue(Boolean.TRUE);
        if (EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().unregister(this);
        }
    }

    private void init() {
        loadRecords();
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> closeActivity());
    }

    private void bindViews() {
        backButton = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.rv_content);
        emptyText = findViewById(R.id.tv_no_scan_record);
        // The adapter is created here, so it exists before loadRecords can deliver data to it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryAdapter2(this);
        // Items are spaced by 25dp, converted to pixels for the device density.
        recyclerView.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(25), 1, false));
        recyclerView.setAdapter(adapter);
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public void onCreateLayout(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23 (M). The layout-fullscreen flag lets the
        // content draw behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // The order matters: the load callback touches emptyText and adapter, so the views must be
        // bound before init starts it.
        bindViews();
        setListeners();
        init();
    }

    private void loadRecords() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<AdGroup>>() {
            @Override
            public List<AdGroup> doInBackground() throws Throwable {
                // This runs on ThreadUtils' IO pool. The result reaches onSuccess on the main
                // thread, where the views are updated.
                return HistoryDbManager.getInstance().getGroupedDates();
            }

            @Override
            public void onSuccess(List<AdGroup> result) {
                // A null or empty result only shows the empty text, and records stays null.
                if (result != null && result.size() > 0) {
                    emptyText.setVisibility(View.GONE);
                    records = result;
                    if (adapter != null) {
                        adapter.setHistories(records);
                    }
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The handler runs on the main thread because it changes the adapter and emptyText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteHistoryMessageEvent(AdMeta adMeta) {
        // Only an AdMeta of type 1 with a non-empty name and a non-null expire time counts as a
        // delete notice. Anything else is ignored.
        if (adMeta != null && !StringUtils.isEmpty(adMeta.getName()) && adMeta.getExpireTime() != null && adMeta.getType() == 1) {
            if (records != null) {
                Iterator<AdGroup> recordIterator = records.iterator();
                while (recordIterator.hasNext()) {
                    AdGroup record = recordIterator.next();
                    // For example, a group with message "A" holds albums with ids 5 and 7. An
                    // AdMeta with name "A" and expire time 5 removes album 5 and keeps the group.
                    // A later one with expire time 7 empties the group, so the group is removed
                    // too.
                    if (record != null && !StringUtils.isEmpty(record.getMessage()) && record.getMessage().equals(adMeta.getName())) {
                        List<AlbumRecord> adList = record.getAds();
                        if (adList != null) {
                            Iterator<AlbumRecord> iterator = adList.iterator();
                            while (iterator.hasNext()) {
                                AlbumRecord adData = iterator.next();
                                if (adData != null && adData.getAlbumId() != null
                                        && adData.getAlbumId().longValue() == adMeta.getExpireTime().longValue()) {
                                    iterator.remove();
                                }
                            }
                            if (adList.size() <= 0) {
                                recordIterator.remove(); // 移除整个 record
                            }
                        }
                    }
                }
                if (adapter != null) {
                    adapter.setHistories(records);
                    // The empty text is shown once every group is gone. It is never hidden here.
                    if (records.size() <= 0) {
                        emptyText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_history;
    }
}
