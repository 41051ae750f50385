/*
 * A base fragment for a user-center screen that lists menu rows in a RecyclerView, shows a banner
 * and an interstitial ad on timers, and fills a small task panel from a server response.
 * onCreateView inflates the subclass layout, reads timing and ad ids from saved state or
 * arguments, builds the list, then calls showAd and loadTasks. List data comes either from the
 * subclass cache or from SessionManager's LiveData, and row clicks dispatch on each item's url
 * key. The handler, adReady and canShowPopup together pace the ads: each display clears a flag,
 * and a delayed callback sets it again.
 */
package app.usercenter.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import app.bootstrap.AppResources;
import app.bootstrap.http.HttpRequest;
import app.ads.manager.AdManager2;
import app.model.AppInfo;
import app.model.MenuItem;
import app.ui.PermissionActivity;
import app.ui.SettingsActivity;
import ui.infoholder.InfoViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.DeviceStatus;

import app.ads.ReportHelper;

import app.ads2.InterstitialAd;

import launcher.ChickenApi;

import app.checkin2.ItemInfo;
import app.checkin2.SessionManager;
import app.checkin2.AppContext;

import tracking.TaskTracker;

import app.crypto.StringFogHelper;

import vch.qqf.common.base.QfqBaseFragment;
import vch.qqf.common.utils.QfqImageUtil;
import vch.qqf.common.utils.QfqStringUtil;

public abstract class UserCenterTaskFragment extends QfqBaseFragment {

    public static final String KEY_INTERVAL = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String KEY_INITIAL_DELAY = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String KEY_BANNER_ID = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String KEY_POPUP_ID = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    /**
     * Counts rapid taps on one row within the current burst; lastClickTime holds the time of the
     * previous tap, in milliseconds.
     */
    private long clickCount;
    private long lastClickTime;

    /**
     * Milliseconds that must pass after a banner is shown before adReady turns true again.
     */
    private int refreshInterval;
    /**
     * Milliseconds to wait after a popup closes or fails before another may show; -1 turns the
     * popup off.
     */
    private int initialDelay;
    private String bannerId;
    private String popupId;
    /**
     * Gate for the interstitial: showAd clears it before showing, and enablePopup sets it again
     * after initialDelay.
     */
    private boolean canShowPopup;

    private RecyclerView.Adapter<InfoViewHolder> adapter;
    /**
     * The adapter reads this field at bind time, so assigning a new list and calling
     * notifyDataSetChanged swaps the rows.
     */
    private List<ItemInfo> items;
    private View rootView;
    /**
     * Gate for the banner: true lets showAd show it, after which resetAdTimer clears it for
     * refreshInterval.
     */
    private boolean adReady;
    /**
     * Runs markAdReady and enablePopup later; onDestroyView drops every pending callback.
     */
    private Handler handler;

    /**
     * Both gates start open, so the first view can show a banner and a popup at once.
     */
    public UserCenterTaskFragment() {
        items = new ArrayList<>();
        handler = new Handler();
        adReady = true;
        canShowPopup = true;
    }

    /**
     * Restores timing and ad ids; saved values are already in milliseconds, so only the arguments
     * path converts seconds and applies the 60-second floor.
     */
    public void onCreateView(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            refreshInterval = savedInstanceState.getInt(KEY_INTERVAL);
            initialDelay = savedInstanceState.getInt(KEY_INITIAL_DELAY);
            bannerId = savedInstanceState.getString(KEY_BANNER_ID);
            popupId = savedInstanceState.getString(KEY_POPUP_ID);
            // -1: the arguments gave no initial delay, and the popup stays off
            canShowPopup = initialDelay != -1;
        } else {
            // Argument example: an interval of 30 becomes max(30, 60) * 1000 = 60000 ms, and 120
            // becomes 120000 ms.
            Bundle bundle = getArguments();
            if (bundle != null) {
                // In seconds
                refreshInterval  = Math.max(bundle.getInt(KEY_INTERVAL), 60) * 1000;
                // A missing delay keeps -1 so postPopupDelay will never re-arm the popup.
                initialDelay = bundle.getInt(KEY_INITIAL_DELAY, -1);
                bannerId = bundle.getString(KEY_BANNER_ID);
                popupId = bundle.getString(KEY_POPUP_ID);
                if (initialDelay != -1) {
                    // Delay example: 10 becomes 60000 ms, and 90 becomes 90000 ms.
                    initialDelay = Math.max(initialDelay, 60) * 1000;
                } else {
                    canShowPopup = false;
                }
            } else {
                // Default: show ad every 60 sec
                refreshInterval = 60 * 1000;
                // With no arguments canShowPopup keeps its constructor value of true.
                initialDelay = 60 * 1000;
                bannerId = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                popupId = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            }
        }
    }

    /**
     * canShowPopup is not saved; the restore path derives it from initialDelay.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(KEY_INTERVAL, refreshInterval);
        outState.putInt(KEY_INITIAL_DELAY, initialDelay);
        outState.putString(KEY_BANNER_ID, bannerId);
        outState.putString(KEY_POPUP_ID, popupId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Subclasses may override this to use another row layout in the adapter.
     */
    @LayoutRes
    public int getItemLayoutId() {
        return AppResources.layout.layout_usercenter_setting_item;
    }

    /**
     * A null or empty result makes the list follow SessionManager's LiveData instead.
     */
    public abstract ArrayList<ItemInfo> loadCachedItems();

    /**
     * Called after the list is set up, so rootView and findViewById are usable here.
     */
    public abstract void initViews();

    /**
     * Inflated as rootView; it must contain the recyclerView view, and may contain advertIv and
     * taskPnl.
     */
    public abstract int getContentLayoutId();

    /**
     * Runs after the default binding and click listener, so a subclass can change the row or
     * replace its listener.
     */
    public void onBindItem(InfoViewHolder holder, ItemInfo itemInfo) {
        // Override
    }

    /**
     * Receives any url key that the click dispatch does not match.
     */
    public void onUnknownAction(String url) {
        // Override
    }

    /**
     * Returns null until onCreateView has inflated rootView.
     */
    public View findViewById(int id) {
        return rootView != null ? rootView.findViewById(id) : null;
    }

    private void initRecyclerView() {
        SessionManager sessionManager = SessionManager.getInstance();
        RecyclerView recyclerView = (RecyclerView) findViewById(AppResources.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerView.Adapter<InfoViewHolder>() {

            @NonNull
            @Override
            public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new InfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull InfoViewHolder holder, int position) {
                // Binds title, count and extra, then shows moreIv only when the tag is empty, and
                // otherwise shows the tag text in moreTv.
                ItemInfo info = items.get(position);
                holder.bindWithDescription(info.title, info.count, info.extra);
                View moreIv = holder.itemView.findViewById(AppResources.id.moreIv);
                moreIv.setVisibility(TextUtils.isEmpty(info.tag) ? View.VISIBLE : View.GONE);
                holder.setTextById(AppResources.id.moreTv, TextUtils.isEmpty(info.tag) ? "" : info.tag);
                holder.itemView.setOnClickListener(view -> {
                    // A checker whose check returns true consumes the click before any dispatch.
                    SessionManager.ItemChecker checker = sessionManager.getChecker();
                    if (checker != null && checker.check(position, info)) {
                        return;
                    }
                    // Dispatch on the item's action key
                    String url = info.url;
                    // Two different keys lead to the same openFifth action.
                    if (url.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                            || url.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        ReportHelper.openFifth(getActivity());
                    } else if (url.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        ReportHelper.openFirst(getActivity());
                    } else if (url.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        ReportHelper.openSecond(getActivity());
                    } else if (url.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        ReportHelper.openThird(getActivity());
                    } else if (url.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        ReportHelper.openFourth(getActivity());
                    } else if (url.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        // Seven quick taps, each within 800 ms of the last, open the hidden page
                        if ((System.currentTimeMillis() - lastClickTime) > 800) {
                            // A gap over 800 ms starts a new burst at 1, and only this first tap
                            // records the task.
                            clickCount = 1;
                            TaskTracker.getInstance().recordTask(getActivity(), true);
                        } else {
                            // Trace: taps at 0, 500, 1000, 1500, 2000, 2500 and 3000 ms reach 7 on
                            // the seventh tap; the count then resets to 0, so the next quick tap
                            // counts as 1.
                            clickCount++;
                            if (clickCount == 7) {
                                clickCount = 0;
                                ReportHelper.openSixth(getActivity());
                            }
                        }
                        // Updated on every tap, so the 800 ms window is measured from the previous
                        // tap, not from the first tap of the burst.
                        lastClickTime = System.currentTimeMillis();
                    } else if (url.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        startActivity(new Intent(getContext(), SettingsActivity.class));
                    } else if (url.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        startActivity(new Intent(getContext(), PermissionActivity.class));
                    } else if (url.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        ReportHelper.openNinth(getActivity());
                    } else if (url.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        ReportHelper.openTenth(getActivity());
                    } else {
                        onUnknownAction(info.url);
                    }
                });
                // Called for every bind, including rebinds after notifyDataSetChanged.
                onBindItem(holder, info);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }

        };
        // The adapter is set before data arrives; it shows nothing until items is filled.
        recyclerView.setAdapter(adapter);
        ArrayList<ItemInfo> cachedItems = loadCachedItems();
        if (cachedItems != null && !cachedItems.isEmpty()) {
            items = cachedItems;
            adapter.notifyDataSetChanged();
        } else {
            // Observing through the view lifecycle owner stops updates once the view is destroyed.
            sessionManager.getItemsLiveData().observe(getViewLifecycleOwner(), this::updateItems);
        }
    }

    /**
     * Banner and popup are gated separately: the banner needs adReady, and the popup needs
     * isVisible and canShowPopup. Nothing re-calls this when a timer ends; the next visibility
     * change or view creation does.
     */
    private void showAd() {
        try {
            // No ad is shown without an attached fragment, an advertIv container and a network
            // connection.
            if (!isAdded() || rootView == null || findViewById(AppResources.id.advertIv) == null || !DeviceStatus.isConnected()) {
                return;
            }
            if (adReady) {
                FrameLayout advertIv = (FrameLayout) findViewById(AppResources.id.advertIv);
                advertIv.setVisibility(View.VISIBLE);
                AdManager2.showBanner(getActivity(), advertIv, bannerId, null);
                // Blocks further banners until refreshInterval has elapsed.
                resetAdTimer();
            }
            if (isVisible && canShowPopup) {
                // Cleared before the call so repeated visibility events cannot stack popups while
                // one is pending.
                canShowPopup = false;
                AdManager2.showInterstitialAd(getActivity(), 2,
                        popupId, true, new InterstitialAd.InterstitialAdListener() {
                    @Override
                    public void onDismiss() {
                        // Both dismiss and error re-arm the popup after initialDelay; a show or
                        // click alone leaves it off.
                        postPopupDelay();
                    }

                    @Override
                    public void onError(int code, String message) {
                        postPopupDelay();
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClicked() {
                    }
                });
            }
        } catch (Exception e) {
            // Any failure while showing ads is logged and swallowed, so view creation continues.
            e.printStackTrace();
        }
    }

    /**
     * Null LiveData values are ignored and keep the current rows.
     */
    private void updateItems(List<ItemInfo> items) {
        if (items == null) {
            return;
        }
        this.items = items;
        adapter.notifyDataSetChanged();
    }

    /**
     * Reports an id and status to the server; an empty id sends nothing, and the response is
     * ignored.
     */
    private void postJsonRequest(String id, String status) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), id);
            jsonObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), status);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The callback overrides nothing, so only the base class handles the reply.
        HttpRequest.getRequest(AppContext.getContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                .setParams(jsonObject)
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                });
    }

    /**
     * Fetches task entries and rebuilds taskPnl; offline it returns without clearing the panel.
     */
    private void loadTasks() {
        if (!DeviceStatus.isConnected()) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.getRequest(AppContext.getContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                .setParams(params)
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        // A reply that arrives after the fragment detaches is dropped.
                        if (jsonObject == null || !isAdded()) {
                            return;
                        }

                        JSONObject data = jsonObject.optJSONObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        // A missing data object or list key leaves the panel as it was.
                        if (data == null || !data.has(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                            return;
                        }

                        ArrayList<MenuItem> list = (ArrayList<MenuItem>) QfqStringUtil.fromJson(data.opt(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).toString(), new TypeToken<ArrayList<MenuItem>>() {}.getType());
                        if (list == null || list.isEmpty()) {
                            return;
                        }

                        // The panel is cleared only after a non-empty list has parsed.
                        LinearLayout taskPnl = (LinearLayout) findViewById(AppResources.id.taskPnl);
                        taskPnl.removeAllViews();
                        for (MenuItem item : list) {
                            // Caps the panel at two task views; this return ends the whole
                            // callback.
                            if (taskPnl.getChildCount() >= 2) {
                                return;
                            }
                            boolean installed = false;
                            // Action 4 entries whose package is already installed are skipped, so
                            // they do not count toward the cap.
                            int action = item.action;
                            // Skip apps that are already installed
                            if (action == 4 && item.actionSetting != null && ChickenApi.isPackageInstalled(getActivity(), item.actionSetting.packageName, StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                                installed = true;
                            }
                            if (installed) {
                                continue;
                            }
                            // Each row is inflated without a parent and then added to taskPnl.
                            View view = LayoutInflater.from(getActivity()).inflate(AppResources.layout.layout_usercenter_task_item, null);
                            TextView tvTitle = view.findViewById(AppResources.id.titleTv);
                            tvTitle.setText(item.title);
                            TextView tvDesc = view.findViewById(AppResources.id.descTv);
                            tvDesc.setText(item.desc);

                            TextView moreTv = view.findViewById(AppResources.id.moreTv);
                            // Action 4 rows get one label and every other action gets another.
                            moreTv.setText(action == 4 ?
                                    StringFogHelper.decrypt(new byte[]{100, -100, 11, -52, 61, -103, 105, -122, 6, -63, 15, -78}, new byte[]{})
                                    : StringFogHelper.decrypt(new byte[]{71, -120, 43, -58, 45, -112, 70, -68, 5, -60, 60, -88}, new byte[]{})
                            );
                            ImageView iv = view.findViewById(AppResources.id.imageIv);

                            QfqImageUtil.load(iv, item.icon);
                            final int ACTION = action;
                            // A null actionSetting makes the click do nothing at all, not even the
                            // report.
                            view.setOnClickListener(view1 -> {
                                AppInfo setting = item.actionSetting;
                                if (setting == null) {
                                    return;
                                }
                                // Actions 6, 4 and 7 open a link, an ad page or a route; any other
                                // action only sends the report below.
                                switch (ACTION) {
                                    case 6:
                                        ReportHelper.openTaskLink(getActivity(), item.actionSetting.url, item.title);
                                        break;
                                    case 4:
                                        ChickenApi.showAdPage(getActivity(), item.actionSetting.url, item.actionSetting.name, "", StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                                        break;
                                    case 7:
                                        ChickenApi.openRoute(1, setting.url, null, getActivity());
                                        break;
                                }
                                // The report id is a fixed prefix followed by the item id, sent
                                // with an empty status.
                                postJsonRequest(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + item.id, "");
                            });

                            taskPnl.addView(view);
                        }
                    }

                });
    }

    /**
     * The delay runs on the handler, so onDestroyView can cancel it.
     */
    private void resetAdTimer() {
        adReady = false;
        handler.postDelayed(this::markAdReady, refreshInterval);
    }

    private void markAdReady() {
        adReady = true;
    }

    /**
     * With initialDelay of -1 this returns at once and canShowPopup stays false.
     */
    private void postPopupDelay() {
        if (initialDelay < 0) {
            return;
        }
        canShowPopup = false;
        // Example: with initialDelay 90000 the popup may show again 90 s after it closes, at the
        // next showAd call.
        handler.postDelayed(this::enablePopup, initialDelay);
    }

    private void enablePopup() {
        canShowPopup = true;
    }

    /**
     * Only becoming visible triggers showAd; hiding does nothing.
     */
    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
        if (visible) {
            showAd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Drops pending markAdReady and enablePopup callbacks so they cannot run against a
            // destroyed view.
            handler.removeCallbacksAndMessages(null);
        }
        // The next view shows its banner at once; the popup's delay starts again with it
        adReady = true;
    }

    /**
     * Order matters: rootView must exist before findViewById, timing must load before
     * postPopupDelay, and the list must exist before initViews and showAd.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentLayoutId(), container, false);
        onCreateView(savedInstanceState);
        // After a recreate, a popup that was pending its delay has lost its callback, so the delay
        // is re-armed here; with -1 nothing is posted.
        if (!canShowPopup) {
            postPopupDelay();
        }
        initRecyclerView();
        initViews();
        showAd();

        // Runs last, so the task panel fills in after the list and ads are set up.
        loadTasks();
        return rootView;
    }

}
