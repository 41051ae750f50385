/*
 * Schedules check-in and reward prompts for one attached activity through a process-wide
 * singleton. fetchConfig loads the server config, caches it in liveAdData and turns it into up to
 * four keyed tasks in pendingQueue. processQueue runs these tasks one at a time on handler, and a
 * task stays at the head, blocking the others, until it calls removeQueuedKey with its own key.
 * Three elapsed-realtime deadlines (countdownDeadline, preloadDeadline and nextAdTime) each have a
 * self-reposting tick that refetches config when due and requeues its task. Process start and stop
 * and activity pause and resume set foreground and paused, which gate both the ticks and the
 * queue, and attachActivity or attachHostActivity must run first because they create handler.
 */
package app.splash2;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.checkin.NewcomerRewardDialog;
import app.checkin.RewardDialog;
import app.checkin.base.SignInBaseActivity;
import checkin.dialog.CheckInDialog;
import app.sdk.newcomer.checkin.SignInActivity;

import app.withdraw.WithdrawManager;

import app.build.StringDecoder;

import util.legacy.Listener;

import app.api.RequestService;
import app.api.ServiceManager;

import ads.AdHolder;

import app.key.ApiRequest;
import app.key.DateUtil;
import app.key.ToastMessages;

import app.config6.CheckinConfig;

import vch.qqf.common.utils.QfqStringUtil;

public class SplashAdController {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Created eagerly, so every caller shares this instance and with it the activity, queue and
     * deadlines below.
     */
    private static SplashAdController splashAdController = new SplashAdController();
    /**
     * Set to 1 by attachActivity and 2 by attachHostActivity; isMainMode treats anything but 2,
     * including the unset 0, as main mode.
     */
    private short mode;

    private Activity activity;
    /**
     * Created in initialize on the calling thread's looper, and every tick and queue step is
     * posted here; it is not created when the SDK service is unavailable at attach time.
     */
    private Handler handler;
    /**
     * Holds the latest non-null config from fetchConfig; a failed fetch leaves the previous value
     * in place.
     */
    private MutableLiveData<CheckinConfig> liveAdData = new MutableLiveData<>();
    /**
     * Ten minutes (600 000 ms): the default gap for the countdown and preload deadlines, and for
     * nextAdTime when the config has no countdown.
     */
    private long timeoutMs = 10 * 60 * 1000;
    /**
     * Starts true, so no queued task runs until an activity resume is seen or handleTimerAd finds
     * the attached activity on top.
     */
    private boolean paused = true;
    private LifecycleObserver lifecycleObserver;

    /**
     * Set by the process ON_START and ON_STOP observer; while it is false, delayTask posts nothing
     * and queued tasks do not run.
     */
    private boolean foreground;
    /**
     * Elapsed-realtime deadline for the next check-in prompt; 0 means none is set, and
     * isDeadlinePassed counts 0 as already due.
     */
    private long nextAdTime;
    /**
     * Set when handleLoadResult opens the check-in screen itself, so the next onHomeResumed skips
     * one refetch.
     */
    private boolean pendingPreload;

    /**
     * Set when handleSplashResult opens a reward screen directly; the next onResumeAction or
     * onBackAction consumes it and does nothing else.
     */
    private boolean skipNextFlag;
    /**
     * While true, maybeShowAd and scheduleRepeatAd do nothing.
     */
    private boolean showExtra;
    /**
     * Insertion-ordered tasks keyed by countdownKey, deadlineKey, optionalKey and retryKey; a key
     * is added only when absent, so at most one task per key waits.
     */
    private LinkedHashMap<String, Runnable> pendingQueue = new LinkedHashMap<>();
    /**
     * 0 when idle. It is 1 from the moment processQueue posts a run until removeQueuedKey, an
     * empty or blocked queue, or an exception resets it; while it is 1, processQueue posts nothing
     * more.
     */
    private int queueState;
    /**
     * Once requestSplashAd has run, scheduleOptionalAd stops queueing that dialog for the life of
     * this instance.
     */
    private boolean adShown;
    private long countdownDeadline;
    private long preloadDeadline;

    private final String countdownKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String deadlineKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String retryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String optionalKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Runnable countdownRunnable;
    private Runnable deadlineRunnable;
    private Runnable splashRunnable;

    private SplashAdController() {
    }

    /**
     * Lets the queue run only when the process is in the foreground, an activity is resumed and
     * something is queued. Otherwise it resets queueState, so a later processQueue call, such as
     * the one from onActivityResumed, can start again.
     */
    private boolean hasPendingAds() {
        if (foreground && !paused && pendingQueue.size() > 0) return true;
        queueState = 0;
        return false;
    }

    /**
     * Removes the pending posts of each tick whose deadline is set but keeps the deadlines, so
     * ON_START can requeue the matching tasks.
     */
    private void cancelAllTimers() {
        if (countdownDeadline > 0) {
            cancelCallback(getCountdownRunnable());
        }
        if (preloadDeadline > 0) {
            cancelCallback(getDeadlineRunnable());
        }
        if (nextAdTime > 0) {
            cancelCallback(getRetryRunnable());
        }
    }

    /**
     * Created lazily and reused, so handler.removeCallbacks can later find the same instance.
     */
    private Runnable getRetryRunnable() {
        if (splashRunnable == null) {
            splashRunnable = () -> scheduleSplashEnd();
        }
        return splashRunnable;
    }

    // A single wait is capped at 20 s; the tick re-checks its deadline when it runs.
    private long clampDelay(long delay) {
        return delay > 20000L ? 20000L : delay;
    }

    /**
     * Reposts task against an absolute elapsed-realtime deadline after removing any earlier post,
     * so each tick has at most one post pending; nothing is posted while the activity is gone or
     * the app is in the background. Example: a deadline 45 s away posts after 20 s, and the tick
     * then reposts for the remaining 25 s.
     */
    private void delayTask(long deadline, Runnable task) {
        if (isActivityGone() || task == null) return;
        if (!foreground) return;
        handler.removeCallbacks(task);
        long remaining = deadline - SystemClock.elapsedRealtime();
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDuration(remaining);
        handler.postDelayed(task, clampDelay(remaining));
    }

    /**
     * Runs only the head task and leaves queueState at 1; the task must end by calling
     * removeQueuedKey, or open a screen whose return path does so. A null entry is dropped through
     * removeQueuedKey, and an exception resets queueState so the next processQueue can restart.
     */
    private void executeNextTask() {
        if (!hasPendingAds()) return;
        try {
            String taskKey = firstTaskKey();
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskKey;
            Runnable task = pendingQueue.get(taskKey);
            if (task != null) {
                task.run();
            } else {
                removeQueuedKey(taskKey);
            }
        } catch (Exception e) {
            queueState = 0;
        }
    }

    /**
     * Tick for nextAdTime: when due it refetches config and hands it to onInitialAdFetched,
     * otherwise it waits again in slices of at most 20 s.
     */
    private void scheduleSplashEnd() {
        long remaining = remainingMillis(nextAdTime);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDuration(remaining);
        if (remaining <= 0) {
            fetchConfig(this::onInitialAdFetched);
        } else {
            handler.postDelayed(splashRunnable, clampDelay(remaining));
        }
    }

    /**
     * Runs after onHomeResumed refetches, once the check-in screen has closed. It first drops the
     * retry task that handleAdState left at the head, then moves nextAdTime out by the config
     * countdown with a 60 s floor, or by ten minutes. Example: a checkinCountdown of 30 gives 60
     * s, 120 gives 120 s, and 0 or no config gives 600 s.
     */
    private void onSplashLoaded(CheckinConfig config) {
        removeQueuedKey(retryKey);
        boolean enabled = (config != null) && (config.checkinCountdown > 0);
        if (enabled) {
            nextAdTime = SystemClock.elapsedRealtime() + Math.max(config.checkinCountdown, 60) * 1000L;
        } else {
            nextAdTime = SystemClock.elapsedRealtime() + timeoutMs;
        }
        // A failed fetch falls back to the cached config, so the retry task can still be requeued.
        if (config == null) {
            config = getCurrentAd();
        }
        scheduleRepeatAd(config);
        maybeShowAd(config);
        processQueue();
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * A null config means the fetch failed, so nextAdTime is reset to ten minutes ahead and the
     * tick is reposted; otherwise the freshly cached config requeues the retry task.
     */
    private void onInitialAdFetched(CheckinConfig config) {
        if (config == null) {
            nextAdTime = SystemClock.elapsedRealtime() + timeoutMs;
            delayTask(timeoutMs, splashRunnable);
        } else {
            scheduleRepeatAd(getCurrentAd());
            processQueue();
        }
    }

    private Runnable getCountdownRunnable() {
        if (countdownRunnable == null) {
            countdownRunnable = () -> tickCountdown();
        }
        return countdownRunnable;
    }

    /**
     * Result of a countdown refetch; it mirrors onInitialAdFetched for the reward-screen task.
     */
    private void onCountdownResult(CheckinConfig config) {
        if (config == null) {
            countdownDeadline = SystemClock.elapsedRealtime() + timeoutMs;
            delayTask(timeoutMs, countdownRunnable);
        } else {
            queueTimedAd(getCurrentAd());
            processQueue();
        }
    }

    /**
     * Tick for countdownDeadline, with the same due-or-wait logic as scheduleSplashEnd.
     */
    private void tickCountdown() {
        long remaining = countdownDeadline - SystemClock.elapsedRealtime();
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDuration(remaining);
        if (remaining <= 0) {
            fetchConfig(this::onCountdownResult);
        } else {
            handler.postDelayed(countdownRunnable, clampDelay(remaining));
        }
    }

    /**
     * A deadline of 0 counts as passed, so a task queued with no deadline set fires on its first
     * run.
     */
    private boolean isDeadlinePassed(long deadline) {
        return deadline == 0 || SystemClock.elapsedRealtime() >= deadline;
    }

    /**
     * Result of the attach-time fetch: shows or preloads an ad but queues no tasks, because the
     * flag is false.
     */
    private void processSplashResult(CheckinConfig config) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        applyAdConfig(config, false);
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Task for optionalKey. adShown is set before the dialog opens so the task is never queued
     * again, and the dialog callback onAdEvent dequeues it.
     */
    private void requestSplashAd(CheckinConfig config) {
        adShown = true;
        WithdrawManager.getInstance().showDialog(activity, (success, code, message) -> onAdEvent(config, success, code, message));
    }

    /**
     * Result of a preload refetch; it mirrors onCountdownResult for the newcomer-reward task.
     */
    private void onPreloadResult(CheckinConfig config) {
        if (config == null) {
            preloadDeadline = SystemClock.elapsedRealtime() + timeoutMs;
            delayTask(timeoutMs, deadlineRunnable);
        } else {
            queueExtraAd(getCurrentAd());
            processQueue();
        }
    }

    /**
     * Queues the reward-screen task only when the config carries a yuanbao reward.
     */
    private void queueTimedAd(CheckinConfig config) {
        if (config == null) return;
        if (config.hasYuanbaoReward() && !pendingQueue.containsKey(countdownKey)) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDuration(countdownDeadline - SystemClock.elapsedRealtime());
            pendingQueue.put(countdownKey, () -> onTimedAdResult(config));
        }
    }

    /**
     * Runs at the head of the queue. When due, it clears the deadline and opens the reward screen,
     * leaving countdownKey at the head so nothing else runs until onResumeAction removes it. When
     * not due, it arms the countdown tick and dequeues itself.
     */
    private void onTimedAdResult(CheckinConfig config) {
        if (isDeadlinePassed(countdownDeadline)) {
            countdownDeadline = 0;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.npYuanbao;
            openAdScreen();
        } else {
            delayTask(countdownDeadline, getCountdownRunnable());
            removeQueuedKey(countdownKey);
        }
    }

    private Runnable getDeadlineRunnable() {
        if (deadlineRunnable == null) {
            deadlineRunnable = () -> tickDeadline();
        }
        return deadlineRunnable;
    }

    /**
     * Tick for preloadDeadline, with the same due-or-wait logic as tickCountdown.
     */
    private void tickDeadline() {
        long remaining = preloadDeadline - SystemClock.elapsedRealtime();
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDuration(remaining);
        if (remaining <= 0) {
            fetchConfig(this::onPreloadResult);
        } else {
            handler.postDelayed(deadlineRunnable, clampDelay(remaining));
        }
    }

    /**
     * Tolerates a null handler, which is the case when attach skipped creating it.
     */
    private void cancelCallback(Runnable callback) {
        if (callback == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (handler != null) {
            handler.removeCallbacks(callback);
        }
    }

    /**
     * Dialog callback. The outcome arguments are not read; it dequeues the optional task, preloads
     * if the config allows and moves the queue on.
     */
    private void onAdEvent(CheckinConfig config, boolean success, int code, String message) {
        removeQueuedKey(optionalKey);
        maybeShowAd(config);
        processQueue();
    }

    /**
     * Keys come back in insertion order, so the head is the oldest queued task.
     */
    private String firstTaskKey() {
        Iterator<String> iterator = pendingQueue.keySet().iterator();
        return iterator.hasNext() ? iterator.next() : "";
    }

    /**
     * Queues the newcomer-reward task only when the config carries a first reward.
     */
    private void queueExtraAd(CheckinConfig config) {
        if (config == null) return;
        if (config.hasFirstReward() && !pendingQueue.containsKey(deadlineKey)) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDuration(preloadDeadline - SystemClock.elapsedRealtime());
            pendingQueue.put(deadlineKey, this::checkSplashDeadline);
        }
    }

    /**
     * Calls AdHolder.showAd only when AdHolder reports nothing loaded.
     */
    private void showBannerAd() {
        if (!AdHolder.getInstance().isLoaded()) {
            AdHolder.getInstance().showAd(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Newcomer counterpart of onTimedAdResult: when due it opens the newcomer screen and keeps
     * deadlineKey at the head until onBackAction removes it.
     */
    private void checkSplashDeadline() {
        if (isDeadlinePassed(preloadDeadline)) {
            preloadDeadline = 0;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            openSecondaryScreen();
        } else {
            delayTask(preloadDeadline, getDeadlineRunnable());
            removeQueuedKey(deadlineKey);
        }
    }

    /**
     * Queues the dialog only while the config is active, the dialog has not been shown yet and it
     * is not already queued.
     */
    private void scheduleOptionalAd(CheckinConfig config) {
        if (config == null) return;
        if (config.activate && !adShown && !pendingQueue.containsKey(optionalKey)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            pendingQueue.put(optionalKey, () -> requestSplashAd(config));
        }
    }

    /**
     * Result of showSplash. The config is applied with queueing only when the queue is empty, so a
     * repeat call adds no tasks, and lifecycle callbacks are registered only if something got
     * queued. paused is cleared by hand because the activity may have resumed before those
     * callbacks existed. The listener always receives the config, null included.
     */
    private void handleTimerAd(Listener listener, CheckinConfig config) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (config != null) {
            if (pendingQueue.size() <= 0) {
                applyAdConfig(config, true);
            }
            if (pendingQueue.size() > 0) {
                registerLifecycleCallbacks();
            }
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + ActivityUtils.getTopActivity();
            if (ActivityUtils.getTopActivity() == activity) {
                paused = false;
            }
            processQueue();
        }
        if (listener != null) {
            listener.onEvent(config);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private String formatDuration(long millis) {
        return TimeUtils.getFitTimeSpan(millis, 0, 5);
    }

    /**
     * Picks the ad path: a yuanbao reward first, then a first reward, then a plain preload. With
     * flag true it also queues the four tasks, and the order of these calls sets their run order.
     */
    private synchronized void applyAdConfig(CheckinConfig config, boolean flag) {
        if (config == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // showExtra can become true only when the config has neither reward, unShowAfterNp is set
        // and a persisted MMKV int reads 0; when it does, 1 is written to MMKV below.
        if (!config.hasFirstReward() && !config.hasYuanbaoReward() && config.unShowAfterNp) {
            showExtra = MMKV.defaultMMKV().decodeInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
        } else {
            showExtra = false;
        }
        if (showExtra) {
            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        }
        if (config.hasYuanbaoReward()) {
            requestNativeAd(config);
        } else if (config.hasFirstReward()) {
            showBannerAd();
        } else {
            maybeShowAd(config);
        }
        if (flag) {
            queueTimedAd(config);
            queueExtraAd(config);
            scheduleOptionalAd(config);
            scheduleRepeatAd(config);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * True when no activity is attached or it is finishing or destroyed; delayTask uses it to skip
     * posting.
     */
    public boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Preloads through AdHolder only when check-in is open with prompts remaining, and never while
     * showExtra holds.
     */
    private void maybeShowAd(CheckinConfig config) {
        if (!showExtra && config != null && config.checkinIsOpen && config.checkinRemain > 0) {
            AdHolder.getInstance().preload(activity);
        }
    }

    /**
     * Registers the observers once, with lifecycleObserver serving as the marker. Adding an
     * observer to ProcessLifecycleOwner replays ON_START when the process is already started, and
     * that is what sets foreground.
     */
    private void registerLifecycleCallbacks() {
        if (lifecycleObserver == null) {
            lifecycleObserver = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                public void onBackground() {
                    foreground = false;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    cancelAllTimers();
                    // Unregisters only when no task is queued and every deadline is 0 or less, so
                    // pending work survives a trip to the background.
                    if (pendingQueue.size() == 0 && preloadDeadline <= 0 && countdownDeadline <= 0 && nextAdTime <= 0) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
                        lifecycleObserver = null;
                        ActivityUtils.removeActivityLifecycleCallbacks(activity);
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                public void onForeground() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    foreground = true;
                    // Requeues each task that still has a deadline; when run, the task either
                    // fires or re-arms its tick, replacing the posts that ON_STOP cancelled.
                    if (countdownDeadline > 0) {
                        queueTimedAd(getCurrentAd());
                    }
                    if (preloadDeadline > 0) {
                        queueExtraAd(getCurrentAd());
                    }
                    if (nextAdTime > 0) {
                        scheduleRepeatAd(getCurrentAd());
                    }
                }
            };
            ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
            ActivityUtils.addActivityLifecycleCallbacks(activity, new Utils.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                    super.onActivityPaused(activity);
                    // A pause stops the queue at its next step through hasPendingAds.
                    paused = true;
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    super.onActivityResumed(activity);
                    // Clearing paused and calling processQueue restarts a queue that hasPendingAds
                    // stopped.
                    paused = false;
                    processQueue();
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                }
            });
        }
    }

    private void openAdScreen() {
        Intent intent = new Intent(activity, RewardDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    private long remainingMillis(long deadline) {
        return deadline - SystemClock.elapsedRealtime();
    }

    // Starts the first queued task 200 ms later unless one is already running.
    private synchronized void processQueue() {
        // An empty queue also resets queueState, so a leftover 1 cannot block later runs.
        if (pendingQueue.isEmpty()) {
            queueState = 0;
        } else if (queueState == 0) {
            queueState = 1;
            handler.postDelayed(() -> executeNextTask(), 200);
        }
    }

    /**
     * Queues the retry task only when check-in is open, auto-popup is enabled and showExtra is not
     * set.
     */
    private void scheduleRepeatAd(CheckinConfig config) {
        if (config == null) return;
        if (showExtra) return;
        if (config.checkinIsOpen && config.isAutoEjectWindow && !pendingQueue.containsKey(retryKey)) {
            String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatDuration(nextAdTime - SystemClock.elapsedRealtime()), formatDuration(config.checkinCountdown * 1000L));
            pendingQueue.put(retryKey, () -> handleAdState(config));
        }
    }

    /**
     * Retry task at the head of the queue. When check-in is ready, it either delays the first
     * prompt, opens the check-in screen or waits out nextAdTime; when it is not ready, it
     * recomputes nextAdTime from the config. Every branch except opening the screen dequeues
     * itself, and that one stays at the head until onSplashLoaded removes it.
     */
    private void handleAdState(CheckinConfig config) {
        if (config.isCheckinReady()) {
            // With unShowAfterNp and no deadline yet, the first prompt is held back by a third of
            // timeoutMs, which is 200 000 ms (3 min 20 s).
            if (nextAdTime <= 0 && config.unShowAfterNp) {
                nextAdTime = SystemClock.elapsedRealtime() + timeoutMs / 3;
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatDuration(nextAdTime - SystemClock.elapsedRealtime()));
                delayTask(nextAdTime, getRetryRunnable());
                removeQueuedKey(retryKey);
            } else if (isDeadlinePassed(nextAdTime)) {
                nextAdTime = 0;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                openHomeScreen();
            } else {
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatDuration(nextAdTime - SystemClock.elapsedRealtime()));
                delayTask(nextAdTime, getRetryRunnable());
                removeQueuedKey(retryKey);
            }
        } else {
            // Seconds left on the config countdown, converted to milliseconds and floored at 0.
            long time = config.getCheckinCountdownLeft() * 1000L;
            if (time < 0) {
                time = 0;
            }
            long target = SystemClock.elapsedRealtime() + time;
            if (config.checkinRemain > 0) {
                // Keeps the later of the current deadline and the end of the countdown.
                if (target > nextAdTime) {
                    nextAdTime = target;
                }
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatDuration(nextAdTime - SystemClock.elapsedRealtime()));
            } else if (config.checkinKeepDays < 7 && config.checkinRemain <= 0) {
                long todayEnd = DateUtil.getTodayEnd() - System.currentTimeMillis();
                if (time <= 0) {
                    time = timeoutMs;
                }
                nextAdTime = SystemClock.elapsedRealtime() + todayEnd + time;
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatDuration(nextAdTime - SystemClock.elapsedRealtime()));
            } else {
                // Otherwise no further prompt is scheduled and no tick is armed.
                nextAdTime = 0;
            }
            if (nextAdTime > 0) {
                delayTask(nextAdTime, getRetryRunnable());
            }
            removeQueuedKey(retryKey);
        }
    }

    /**
     * 入口
     */
    public static SplashAdController getInstance() {
        return splashAdController;
    }

    /**
     * Returns null until a fetch has produced a config.
     */
    public CheckinConfig getCurrentAd() {
        return liveAdData.getValue();
    }

    /**
     * Stores mode and activity even when the SDK is unavailable, but in that case creates no
     * handler and fetches nothing.
     */
    private void initialize(Activity activity, short mode) {
        this.mode = mode;
        this.activity = activity;
        if (!ServiceManager.getSdkInfoService().isAvailable()) return;
        handler = new Handler();
        fetchConfig(this::processSplashResult);
    }

    public void attachActivity(Activity activity) {
        initialize(activity, (short) 1);
    }

    public void attachHostActivity(Activity activity) {
        initialize(activity, (short) 2);
    }

    public boolean isMainMode() {
        return mode != 2;
    }

    /**
     * Entry point that queues tasks; when the SDK is unavailable the listener gets null at once.
     */
    public void showSplash(Activity activity, Listener listener) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!ServiceManager.getSdkInfoService().isAvailable()) {
            if (listener != null) {
                listener.onEvent(null);
            }
            return;
        }
        fetchConfig(config -> handleTimerAd(listener, config));
    }

    public void loadSplashAd(Listener listener) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        fetchConfig(config -> handleSplashResult(listener, config));
    }

    /**
     * Opens the yuanbao reward screen first, otherwise the newcomer screen. Opening either sets
     * skipNextFlag, so the return callback does not re-arm timers; with neither reward a toast is
     * shown instead. The listener gets the config in every case.
     */
    private void handleSplashResult(Listener listener, CheckinConfig config) {
        if (config != null && config.hasYuanbaoReward()) {
            skipNextFlag = true;
            openAdScreen();
        } else if (config != null && config.hasFirstReward()) {
            skipNextFlag = true;
            openSecondaryScreen();
        } else {
            ToastMessages.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (listener != null) {
            listener.onEvent(config);
        }
    }

    private void openHomeScreen() {
        Intent intent;
        // CheckInDialog in main mode, SignInActivity in mode 2.
        if (isMainMode()) {
            intent = new Intent(activity, CheckInDialog.class);
        } else {
            intent = new Intent(activity, SignInActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    private void openSecondaryScreen() {
        Intent intent = new Intent(activity, NewcomerRewardDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    /**
     * Shows the native ad only while AdHolder is not loading, and ad must then be non-null because
     * its video type is read.
     */
    public void requestNativeAd(CheckinConfig ad) {
        if (!AdHolder.getInstance().isLoading()) {
            AdHolder.getInstance().showNative(activity, ad.yuanbaoVideoType, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Return path from the reward screen. It clears countdownKey from the head so the queue can
     * move on. With flag false it also sets a fresh ten-minute deadline and requeues the task,
     * which then arms the tick instead of firing on its run.
     */
    public void onResumeAction(boolean flag) {
        if (skipNextFlag) {
            skipNextFlag = false;
            return;
        }
        removeQueuedKey(countdownKey);
        CheckinConfig currentAd = getCurrentAd();
        if (!flag) {
            countdownDeadline = SystemClock.elapsedRealtime() + timeoutMs;
            queueTimedAd(currentAd);
        }
        maybeShowAd(currentAd);
        processQueue();
    }

    /**
     * Return path from the newcomer screen; it mirrors onResumeAction for deadlineKey and
     * preloadDeadline.
     */
    public void onBackAction(boolean flag) {
        if (skipNextFlag) {
            skipNextFlag = false;
            return;
        }
        removeQueuedKey(deadlineKey);
        CheckinConfig currentAd = getCurrentAd();
        if (!flag) {
            preloadDeadline = SystemClock.elapsedRealtime() + timeoutMs;
            queueExtraAd(currentAd);
        }
        maybeShowAd(currentAd);
        processQueue();
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Every path hands listener either the parsed config or null; an unavailable SDK, a failed
     * request, a null body or JSON that parses to null all give null.
     */
    public void fetchConfig(Listener listener) {
        if (!ServiceManager.getSdkInfoService().isAvailable()) {
            if (listener != null) {
                listener.onEvent(null);
            }
            return;
        }
        ApiRequest.of(ServiceManager.getPluginProvider().getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .send(new RequestService.RequestCallback<JSONObject>() {

                    @Override
                    public void onSuccess(JSONObject response) {
                        CheckinConfig config = (response == null) ? null : QfqStringUtil.fromJson(response.toString(), CheckinConfig.class);
                        if (config != null) {
                            // The countdown starts before the config is cached or handed on, so
                            // every consumer sees it running.
                            config.startCountdown();
                            // setValue is allowed only on the main thread, while postValue defers
                            // the update, so right after an off-thread response getCurrentAd may
                            // still return the older config.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                liveAdData.setValue(config);
                            } else {
                                liveAdData.postValue(config);
                            }
                        }
                        if (listener != null) {
                            listener.onEvent(config);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, JSONObject data) {
                        if (listener != null) {
                            listener.onEvent(null);
                        }
                    }

                    @Override
                    public Class<JSONObject> getClazz() {
                        return JSONObject.class;
                    }
                });
    }

    public void refreshSplash() {
        loadAdWithCallback(null);
    }

    /**
     * Called when the check-in screen comes back; it skips one refetch right after
     * handleLoadResult opened that screen itself.
     */
    public void onHomeResumed() {
        if (pendingPreload) {
            pendingPreload = false;
        } else {
            fetchConfig(config -> onSplashLoaded(config));
        }
    }

    public void loadAdWithCallback(Listener listener) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Clearing nextAdTime before the fetch means ON_STOP and handleAdState see no automatic
        // deadline.
        nextAdTime = 0;
        fetchConfig((config) -> {
            handleLoadResult(listener, config);
        });
    }

    private void handleLoadResult(Listener listener, CheckinConfig config) {
        // Opens the check-in screen only when check-in is open and no sign-in activity is alive;
        // pendingPreload then makes the next onHomeResumed skip its fetch.
        if (config != null && config.checkinIsOpen && !SignInBaseActivity.activityAlive) {
            pendingPreload = true;
            openHomeScreen();
        } else {
            ToastMessages.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (listener != null) {
            listener.onEvent(config);
        }
    }

    public void loadSplashDefault() {
        loadSplashAd(null);
    }

    /**
     * Detaches the timers and observers but leaves the queue, the deadlines and the activity
     * reference in place.
     */
    public void release() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        cancelAllTimers();
        if (lifecycleObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        if (activity != null) {
            ActivityUtils.removeActivityLifecycleCallbacks(activity);
        }
    }

    /**
     * Acts only while a task is running. It removes key only when key is the head, so a key
     * further back leaves the queue unchanged, yet it still resets queueState and calls
     * processQueue to restart the head. Exceptions are swallowed so that the reset always happens.
     */
    public void removeQueuedKey(String key) {
        if (queueState != 1) return;
        try {
            if (pendingQueue.size() > 0) {
                String taskKey = firstTaskKey();
                if (key.equals(taskKey)) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
                    pendingQueue.remove(key);
                } else {
                    String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), taskKey, key);
                }
            }
        } catch (Exception ignored) {
        }
        queueState = 0;
        processQueue();
    }
}
