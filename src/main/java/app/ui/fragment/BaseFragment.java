/*
 * Base fragment that inflates a layout chosen by the subclass, pads a toolbar area by the top
 * screen inset, and tracks visibility from resume, pause, hidden changes and user-visible hints.
 * It also runs queued Runnables one at a time on the main Handler. postTask queues a task and
 * scheduleRun posts runPendingTask after 300 ms, but only while taskState is 0. The running task
 * must call scheduleRunNext so that runNextTask drops the head and schedules the next one. When
 * shouldLoadData returns true, tasks also wait for LiveTaskQueue to report ready, which is
 * observed through the view lifecycle owner.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.app.core.ui.toolbar.TitleToolbar;
import app.client.main.R;

import app.key.ScreenUtils2;

import app.delay.LiveTaskQueue;

import helper.StringHelper;
import helper.ByteSource;
import helper.PayChannelConstants;

public abstract class BaseFragment extends Fragment implements ByteSource {

    public View contentView;
    public Handler handler;
    /**
     * 0 means idle; 1 means a run is posted or a task is in progress, which blocks further
     * scheduling until runNextTask or a failed check resets it.
     */
    private int taskState;
    /**
     * FIFO queue whose head stays in the list while it runs; only runNextTask removes it.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * visible gates task running, while fragmentVisible records the last value given to
     * updateVisible.
     */
    public boolean visible;
    public boolean fragmentVisible;
    public SwipeRefreshLayout swipeRefresh;

    public abstract @LayoutRes
    int getContentLayoutId();

    public abstract void onCreateView(Bundle savedInstanceState);

    /**
     * Returns null before the layout is inflated and after onDestroy clears contentView.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        return contentView != null ? contentView.findViewById(id) : null;
    }

    /**
     * Falls back to the fragment's own context when no activity is attached.
     */
    public Context getApplicationContext() {
        if (getActivity() != null) {
            return getActivity().getApplicationContext();
        } else {
            return getContext();
        }
    }

    @Deprecated
    public boolean isFragmentDestory() {
        return isDestroyedState();
    }

    /** 调试用 */
    public void log(String msg) {
        getClass().getSimpleName();
        String.valueOf(msg);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without being attached, because the container attaches the returned
        // view itself.
        contentView = inflater.inflate(getContentLayoutId(), container, false);
        // Runs after contentView is set, because the toolbar lookup goes through findViewById.
        applyToolbarPadding();
        // A no-argument Handler binds to the Looper of the thread calling onCreateView, so queued
        // tasks run on that thread.
        handler = new Handler();
        onCreateView(savedInstanceState);
        observeLifecycle();
        return contentView;
    }


    @Override
    public void onDestroy() {
        if (handler != null) {
            // Drops any pending runPendingTask or runNextTask posts so they cannot fire after
            // destruction.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        contentView = null;
    }

    @Override
    public void onDestroyView() {
        // Stops the readiness observer in case onLoadingChanged never received true.
        LiveTaskQueue.getInstance().stopObserving(getViewLifecycleOwner());
        super.onDestroyView();
    }

    /**
     * Subclasses may override this to react to visibility; becoming visible restarts the task
     * queue.
     */
    public void onFragmentVisible(boolean visible) {
        this.visible = visible;
        if (this.visible)
            scheduleRun();
    }

    /**
     * Calls onFragmentVisible only on a real change, so onResume after onHiddenChanged(false) does
     * not trigger it a second time.
     */
    private void updateVisible(boolean visible) {
        fragmentVisible = visible;
        if (this.visible != visible) {
            this.visible = visible;
            onFragmentVisible(visible);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible(false);
    }

    /**
     * Returns null when the layout has no view_toolbar; the back icon is installed only when
     * isShowBack is true.
     */
    public TitleToolbar setToolbarTitle(String title, boolean isShowBack, @DrawableRes int backResId) {
        TitleToolbar toolbar = findViewById(R.id.view_toolbar);
        if (toolbar != null) {
            TextView tv = toolbar.getTitleTv();
            if (tv != null)
                tv.setText(title);
            if (isShowBack)
                toolbar.setBackIcon(backResId, v -> onBackClicked(v));
        }
        return toolbar;
    }

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    public void setToolbarMenuListener(Toolbar.OnMenuItemClickListener listener, int menuRes) {
        TitleToolbar toolbar = findViewById(R.id.view_toolbar);
        if (toolbar != null) {
            toolbar.setMenuItemClickListener(listener, menuRes);
        }
    }

    /** 用于StatusBar 沉浸式对齐Padding */
    private void applyToolbarPadding() {
        // Both checks return true in this class, so padding is applied unless a subclass overrides
        // them.
        if (isFragmentAlive() && isRefreshable()) {
            View view = findToolbarView();
            applyPadding(view);
        }
    }

    @Deprecated
    public boolean isFragmentAlive() {
        return true;
    }

    public boolean isRefreshable() {
        return true;
    }

    /**
     * Lookup order is ll_toolbar, then view_toolbar, then the root view.
     */
    public View findToolbarView() {
        View view = findViewById(R.id.ll_toolbar);
        if (view == null)
            view = findViewById(R.id.view_toolbar);
        if (view == null)
            view = contentView;
        return view;
    }

    public void applyPadding(View v) {
        if (v == null)
            return;
        // Adds the inset to the existing top padding, e.g. a layout top padding of 8 px with a 24
        // px inset becomes 32 px; this runs once per view creation.
        v.setPadding(v.getPaddingStart(), v.getPaddingTop() + ScreenUtils2.getTopInset(getActivity()), v.getPaddingEnd(), v.getPaddingBottom());
    }

    public void initSwipeRefresh() {
        swipeRefresh = findViewById(R.id.swipeLayout);
        if (swipeRefresh != null) {
            // Starts disabled; resetRefresh enables it and stops the spinner.
            swipeRefresh.setEnabled(false);
            swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
        }
    }

    public void resetRefresh() {
        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(true);
            swipeRefresh.setRefreshing(false);
        }
    }

    public void showRefreshing() {
        // Precondition: initSwipeRefresh must already have set swipeRefresh.
        swipeRefresh.measure(0, 0);
        swipeRefresh.setRefreshing(true);
    }

    public
    @ColorInt
    int getColorCompat(@ColorRes int res) {
        // Passes a null theme when detached from an activity.
        return getResources().getColor(res, getActivity() == null ? null : getActivity().getTheme());
    }

    @Override
    public Resources getAppResources() {
        return getResources();
    }

    /** 注意，子线程跑完后需要移除当前 task */
    public void postTask(Runnable r) {
        // Appended at the tail, so it runs only after every earlier task has called
        // scheduleRunNext.
        pendingTasks.add(r);
        scheduleRun();
    }


    /* ----------------------------------------- Run Task Start ---------------------------------------*/


    /** 需要等待 LiveTaskQueue 就绪时，监听其状态 */
    public void observeLifecycle() {
        if (shouldLoadData()) {
            // Tied to the view lifecycle, so the observer ends with the view.
            LiveTaskQueue.getInstance().observeReady(getViewLifecycleOwner(), this::onLoadingChanged);
        }
    }

    public boolean shouldLoadData() {
        return false;
    }

    public void refreshData() {
    }

    /** true 表示加载完成 */
    private void onLoadingChanged(Boolean loading) {
        // 加载完成再加载任务
        if (loading != null && loading) {
            // Stops observing after the first true, so later changes cannot post extra runs.
            LiveTaskQueue.getInstance().stopObserving(getViewLifecycleOwner());
            scheduleRun();
        }
    }

    /** 队列非空且当前无任务在执行时，300ms 后执行队首任务 */
    public void scheduleRun() {
        // An empty queue returns the state to idle.
        if (pendingTasks.isEmpty()) {
            taskState = 0;
            return;
        }
        // Prevents double posting; e.g. three quick postTask calls post only one delayed run.
        if (taskState == 0) {
            taskState = 1;
            handler.postDelayed(this::runPendingTask, 300);
        }
    }

    /** 一次加载一条指令 */
    private void runPendingTask() {
        // A failed check resets taskState to 0 and leaves the task queued, so the next scheduleRun
        // from visibility or readiness can post again.
        if (!canRunTask())
            return;
        try {
            // The head is not removed here; the task must call scheduleRunNext when done, or
            // taskState stays 1 and nothing further is scheduled.
            Runnable task = pendingTasks.get(0);
            task.run();
        } catch (Exception e) {
            // An exception returns the state to idle with the task still at the head, so the next
            // scheduleRun retries the same task.
            taskState = 0;
        }
    }


    public boolean isDestroyedState() {
        // True if the fragment is not added or is detached, or if its activity is missing,
        // finishing or destroyed.
        return !isAdded() || isDetached() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed();
    }

    /** 当前任务完成后调用，100ms 后移除它并执行下一个 */
    public void scheduleRunNext() {
        // The 100 ms delay lets the finished task return before the head is removed.
        handler.postDelayed(this::runNextTask, 100);
    }

    private void runNextTask() {
        // Acts only while a task is active, so a call made while idle does not remove a task that
        // has not run.
        if (taskState == 1) {
            if (pendingTasks.size() > 0) {
                try {
                    pendingTasks.remove(0);
                } catch (Exception e) {
                }
            }
            taskState = 0;
            scheduleRun();
        }
    }

    /** 页面可见、队列非空且（无需等待或已就绪）时才能执行 */
    private boolean canRunTask() {
        // Each failed condition resets taskState to 0 so that later scheduling is not blocked.
        if (!visible) {
            taskState = 0;
            return false;
        }
        if (pendingTasks.size() <= 0) {
            taskState = 0;
            return false;
        }
        // Applies only to fragments that opt in through shouldLoadData.
        if (shouldLoadData() && !LiveTaskQueue.getInstance().isReady()) {
            taskState = 0;
            return false;
        }
        return true;
    }
    /* ----------------------------------------- Run Task End ---------------------------------------*/


    public void removeChildView(View view) {
        // Casts the root to ViewGroup, so the layout root must be a ViewGroup.
        if (contentView != null && view != null) {
            ((ViewGroup) contentView).removeView(view);
        }
    }

    @Override
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public String getClassName() {
        return getClass().getName();
    }

    public void cancelAnimation(View view) {
        if (view != null && view.getAnimation() != null) {
            view.getAnimation().cancel();
            view.clearAnimation();
        }
    }

    /* -------------------------------getArguments Start------------------------------- */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T getParcelableArgument(String key, Class<T> clazz) {
        if (getArguments() == null) return null;
        // On API 33 and above the typed getter is used; older versions use the untyped getter with
        // an unchecked cast.
        if (Build.VERSION.SDK_INT >= 33) {
            return getArguments().getParcelable(key, clazz);
        } else {
            return (T) getArguments().getParcelable(key);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Serializable> T getSerializableArgument(String key, Class<T> clazz) {
        if (getArguments() == null) return null;
        // Same API split as getParcelableArgument, returning null when there are no arguments.
        if (Build.VERSION.SDK_INT >= 33) {
            return (T) getArguments().getSerializable(key, clazz);
        } else {
            return (T) getArguments().getSerializable(key);
        }
    }

    /**
     * This and the following ByteSource methods pass this fragment as the source to
     * PayChannelConstants or StringHelper.
     */
    @Override
    public TextView setTextView(int id, CharSequence text) {
        return PayChannelConstants.setTextView(this, id, text);
    }

    @Override
    public TextView setTextFormat(int id, String format, Object... args) {
        return PayChannelConstants.setTextFormat(this, id, format, args);
    }

    @Override
    public String formatString(String format, Object... args) {
        return StringHelper.formatString(this, format, args);
    }

    @Override
    public TextView setTextRes(int id, int resId) {
        return PayChannelConstants.setTextRes(this, id, resId);
    }

    @Override
    public String chooseString(boolean condition, String first, String second) {
        return StringHelper.chooseString(this, condition, first, second);
    }

    @Override
    public String safeString(String text) {
        return StringHelper.safeString(this, text);
    }

    @Override
    public TextView setText(int id, String text) {
        return PayChannelConstants.setText(this, id, text);
    }

    @Override
    public String stringOf(int resId) {
        return StringHelper.stringOf(this, resId);
    }

}
