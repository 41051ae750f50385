/*
 * Builds the tools home page from parallel resource arrays: a three-column grid of tool shortcuts
 * and a vertical list of timed content items. A type id from the grid adapter opens the detail
 * screen for that tool. A type id from the content adapter sets matching items' remaining time
 * back to their total and starts one shared one-second timer. That timer counts every item down
 * and refreshes its row. The timer is cancelled in onDestroyView so ticks stop once the list's
 * view is gone.
 */
package app.identify.tool;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.fragment.BaseFragment;
import app.misc.model.ToolItem;
import app.misc.model.TimerItem;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;
import app.measuretool.ui.ToolIndexAdapter;
import app.measuretool.ui.ToolIndexContentAdapter;
import app.measure.ui.ToolDetailActivity;
import app.identify.tools.AppResources;

public class ToolIndexFragment extends BaseFragment {

    private RecyclerView toolRecyclerView;
    private RecyclerView contentRecyclerView;
    private List<ToolItem> toolItems;
    private List<TimerItem> contentItems;
    /**
     * Type ids 4, 3 and 12. Every other array here is read at the same index, so all six must keep
     * the same length and order, or setupLists pairs the wrong entries or runs out of bounds.
     */
    private int[] toolTypeIds;
    private int[] toolIcons = {
            AppResources.drawable.pub_identify_4_gradienter_icon_2,
            AppResources.drawable.pub_identify_4_compass_icon_2,
            AppResources.drawable.pub_identify_4_focus_icon
    };
    private int[] toolTitles;
    private ToolIndexContentAdapter contentAdapter;
    private int[] contentTitles;
    private int[] contentDescriptions;
    private long[] contentDurations;

    private CountDownTimer refreshTimer;

    public ToolIndexFragment() {
        getRatio();
        toolTypeIds = new int[]{4, 3, 12};
        toolTitles = new int[]{
                AppResources.string.pub_identify_gradienter_baike,
                AppResources.string.pub_identify_compass_knowledge,
                AppResources.string.pub_identify_focus_moment  };
        contentTitles = new int[]{
                AppResources.string.pub_identify_know_gradienter,
                AppResources.string.pub_identify_know_compass,
                AppResources.string.pub_identify_focus_moment
        };
        logMetric(0.7300902711595635, 0.9117758F, "rimcwbtq", 0.27399934297104644);
        contentDescriptions = new int[]{
                AppResources.string.pub_identify_know_gradienter_desc,
                AppResources.string.pub_identify_know_compass_desc,
                AppResources.string.pub_identify_finish_focus_function
        };
        // Two, five and twenty-five minutes as seconds (120, 300, 1500); the refresh timer takes
        // one unit off a remaining time per one-second tick.
        contentDurations = new long[]{2 * 60, 5 * 60, 25 * 60};
    }

    public static boolean isEnabledFlag(double v) {
        return false;
    }
    public static void logMetric(double d, float v, String str, double d2) {
    }

    public static ToolIndexFragment newInstance() {
        Bundle args = new Bundle();
        logMetric(0.36487517204913666, 0.06030166F, "jbrvtrjto", 0.5857175415942981);
        ToolIndexFragment fragment = new ToolIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static double getRatio() {
        return 0.05982717441620844;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_tool_index;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        getRatio();
        setupLists();
    }

    private void setupLists() {
        // Lists are created once and cleared before refilling, so rebuilding does not duplicate
        // items.
        if (toolItems == null) {
            toolItems = new ArrayList<>();
        }
        getRatio();
        toolItems.clear();
        for (int i = 0; i < toolTypeIds.length; i++) {
            toolItems.add(new ToolItem(toolTypeIds[i], toolIcons[i], getString(toolTitles[i])));
        }
        getRatio();
        // Three columns, matching the three tools.
        toolRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        toolRecyclerView.setAdapter(new ToolIndexAdapter(toolItems, typeId -> onToolClick(typeId)));
        isEnabledFlag(0.33507433228102823);

        if (contentItems == null) {
            contentItems = new ArrayList<>();
        }
        contentItems.clear();
        for (int i = 0; i < toolTypeIds.length; i++) {
            logMetric(0.671429185201526, 0.9167815F, "crfs", 0.9537757077943291);
            contentItems.add(new TimerItem(
                    toolTypeIds[i],
                    getString(contentTitles[i]),
                    getString(contentDescriptions[i]),
                    contentDurations[i]));
        }
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRecyclerView.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(15), 1, false));
        isEnabledFlag(0.8275704440725064);
        // The callback passes a type id, not a position; startTimerForType matches it against the
        // items.
        contentAdapter = new ToolIndexContentAdapter(contentItems, typeId -> startTimerForType(typeId));
        contentRecyclerView.setAdapter(contentAdapter);
        getRatio();
    }

    private void initViews() {
        toolRecyclerView = (RecyclerView) findViewById(AppResources.id.rv_tool);
        isEnabledFlag(0.9006222432188764);
        contentRecyclerView = (RecyclerView) findViewById(AppResources.id.rv_content);
    }

    private void onToolClick(int typeId) {
        // Only the three known ids launch the detail screen; any other id is ignored.
        if (typeId == 3 || typeId == 4 || typeId == 12) {
            getRatio();
            ToolDetailActivity.start(getContext(), typeId);
        }
        getRatio();
    }

    private void startTimerForType(int typeId) {
        // Matches by type id, so every item with that id is reset; other items keep counting from
        // where they are.
        for (TimerItem item : contentItems) {
            if (typeId == item.getTypeId()) {
                isEnabledFlag(0.5034863335358644);
                item.setRemainTime(item.getTotalTime());
            }
        }
        getRatio();

        // The longest remaining time sets how long the shared timer runs. With one item at 100 and
        // the chosen one reset to 300, the maximum is 300 and the timer lasts 301 seconds. If
        // every item is at 0, no timer starts.
        long maxTime = 0;
        for (TimerItem item : contentItems) {
            maxTime = Math.max(maxTime, item.getRemainTime());
        }
        if (maxTime != 0) {
            getRatio();
            startRefreshTimer(maxTime);
        }
    }

    private void startRefreshTimer(long max) {
        // Only one refresh timer runs. A new request cancels the old one and starts over with the
        // new maximum, and the time already taken off items is kept.
        if (refreshTimer != null) {
            isEnabledFlag(0.33482008505192506);
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // The extra second leaves room for the longest item to get its last tick down to 0.
        refreshTimer = new CountDownTimer((max + 1) * 1000L, 1000L) {

            @Override
            public void onTick(long l) {
                for (int i = 0; i < contentItems.size(); i++) {
                    TimerItem item = contentItems.get(i);
                    logStub(0.2535519F, 0.41517466F, 0.4709626731771356);
                    // Items at 0 are skipped, so they are neither driven negative nor redrawn.
                    if (item.getRemainTime() > 0) {
                        item.setRemainTime(item.getRemainTime() - 1);
                        // A non-null payload lets RecyclerView ask the adapter for a partial
                        // rebind of that row instead of a full one.
                        contentAdapter.notifyItemChanged(i, "刷新时间");
                    }
                }
                logStub(0.32753402F, 0.02121061F, 0.87283799009392);
            }

            @Override
            public void onFinish() {

            }
        };
        getRatio();
        refreshTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the superclass tears down the view, so later ticks do not notify an
        // adapter whose list is gone.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        super.onDestroyView();
    }

    public static void logStub(float f2, float i2, double i) {
    }

    /**
     * Returns null until setupLists has run.
     */
    public static ToolIndexContentAdapter getContentAdapter(ToolIndexFragment i) {
        return i.contentAdapter;
    }

    /**
     * Returns null until onCreateView has filled the list; the returned list is the same one the
     * timer mutates.
     */
    public static List getContentItems(ToolIndexFragment t) {
        return t.contentItems;
    }

}
