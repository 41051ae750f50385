/*
 * Lists the user's count history as AdData groups and keeps the list in step with removals
 * announced through AdMeta events. setupActivity registers with EventBus, sets up the RecyclerView
 * with a HistoryAdapter, then loads the groups from HistoryDbManager on an IO thread and shows
 * either the list or the empty-history text. Each qualifying event removes the matching Portrait
 * from the group whose title equals the event name, drops any group that becomes empty and pushes
 * the edited list back to the adapter.
 */
package app.identify.count;

import android.graphics.Color;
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

import app.dialog.LoadingDialogActivity;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;
import app.home.adapter.HistoryAdapter;
import app.pub.module.AppResources;

import app.data.Portrait;

import app.model5.AdMeta;
import app.model5.AdData;

import app.history2.HistoryDbManager;

import bus.EventBusManager;
import org.greenrobot.eventbus.Subscribe;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CountHistoryActivity extends LoadingDialogActivity {

    private ImageView backButton;
    private RecyclerView recyclerView;
    private TextView noHistoryView;
    private HistoryAdapter historyAdapter;
    /**
     * historyList stays null until a load returns a non-empty list, and while it is null removal
     * events change nothing.
     */
    private List<AdData> historyList;

    @Override
    public int getNavBarColor() {
        return Color.WHITE;
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_count_history;
    }

    private void initViews() {
        backButton = findViewById(AppResources.id.iv_back);
        recyclerView = findViewById(AppResources.id.rv_content);
        noHistoryView = findViewById(AppResources.id.tv_no_history_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new HistoryAdapter(this);
        recyclerView.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(25), 1, false));
        recyclerView.setAdapter(historyAdapter);
    }

    @Override
    public void setupActivity(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // The check keeps a single registration. onDestroy unregisters with the same guard.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }

        initViews();
        bindClickEvents();
        init();
    }

    private void init() {
        loadHistory();
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(backButton, this::goBack);
    }

    private void goBack() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteHistoryMessageEvent(AdMeta event) {
        // Only type-2 events with a non-empty name and an expireTime are handled. The name selects
        // the group by title, and expireTime is compared with portrait ids. For example, name "A"
        // with expireTime 5 removes portrait 5 from group "A".
        if (event != null && !StringUtils.isEmpty(event.getName()) && event.getExpireTime() != null && event.getType() == 2) {
            if (historyList != null) {
                Iterator<AdData> iterator = historyList.iterator();
                while (iterator.hasNext()) {
                    AdData adData = iterator.next();
                    // Every group whose title equals the name is searched, not just the first one.
                    if (adData != null && !StringUtils.isEmpty(adData.getTitle()) && adData.getTitle().equals(event.getName())) {

                        List<Portrait> items = adData.getItems();
                        if (items != null) {
                            Iterator<Portrait> iterator1 = items.iterator();
                            while (iterator1.hasNext()) {
                                Portrait portrait = iterator1.next();
                                // Comparing longValue() of both sides compares the numbers
                                // themselves, not the identity of the boxed Long objects.
                                if (portrait != null && portrait.getPortraitId() != null && portrait.getPortraitId().longValue() == event.getExpireTime().longValue()) {
                                    // Removing through the iterators avoids
                                    // ConcurrentModificationException while walking the same
                                    // lists.
                                    iterator1.remove();
                                }
                            }
                            // A group left with no portraits is removed from historyList through
                            // the outer iterator.
                            if (items.size() <= 0) {
                                iterator.remove();
                            }
                        }

                    }
                }

                // The adapter is refreshed even when no item matched. The empty text is only ever
                // shown here, never hidden again.
                if (historyAdapter != null) {
                    historyAdapter.setHistoryItems(historyList);
                    if (historyList.size() <= 0) {
                        noHistoryView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().unregister(this);
        }
    }

    private void loadHistory() {
        // Loading stays up until the background query reports success or failure.
        showDefaultLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<AdData>>() {
            @Override
            public List<AdData> doInBackground() throws Throwable {
                return HistoryDbManager.getInstance().getGroupedHistory();
            }

            @Override
            public void onSuccess(List<AdData> result) {
                dismissLoading();
                // A null or empty result shows the empty text and leaves historyList unchanged.
                if (result != null && result.size() > 0) {
                    noHistoryView.setVisibility(View.GONE);
                    historyList = result;
                    if (historyAdapter != null) {
                        historyAdapter.setHistoryItems(historyList);
                    }
                } else {
                    noHistoryView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissLoading();
            }
        });
    }
}
