/*
 * Fetches the daily withdraw check-in data and opens DayWithdrawDialog when today's entry allows
 * it. fetchWithdrawList stores the response in withdrawModel and reports success or an error code
 * to one callback. showDialog then opens the dialog or passes failures to the queued callbacks,
 * while fetchAndShow shows failures as a toast. openDialog hands withdrawModel to the dialog, so
 * it relies on an earlier successful fetch. A LiveData flag lets lifecycle owners observe a
 * loading state that can be set from any thread.
 */
package app.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import plib.core.common.service.INetworkService;
import plib.core.common.service.PubService;
import plib.core.common.utils.FileUtils;
import plib.core.common.utils.PubHttpUtils;
import plib.core.day.withdraw.ali.ui.DayWithdrawDialog;

import app.settings.WithdrawFeedConfig;

import app.checkin3.CheckInResponse;
import app.checkin3.WithdrawInfo;

import app.key.LazyHolder;

import com.blankj.utilcode.util.ToastUtils;

import app.status.StatusCodes;

import app.build.StringDecoder;

import vch.qqf.common.utils.QfqStringUtil;

public class WithdrawManager {

    private static final LazyHolder<WithdrawManager> instanceHolder = new LazyHolder<WithdrawManager>() {
        @Override
        public WithdrawManager create() {
            return new WithdrawManager();
        }
    };

    public static WithdrawManager getInstance() {
        return instanceHolder.get();
    }

    private MutableLiveData<Boolean> statusLiveData = new MutableLiveData<>();

    private WithdrawFeedConfig config;

    /**
     * The config is parsed once from an assets JSON file and cached; a failed parse falls back to
     * a default WithdrawFeedConfig, so this getter never returns null.
     */
    public WithdrawFeedConfig getConfig() {
        if (config == null) {
            config = QfqStringUtil.fromJson(FileUtils.readAssetsJsonFile2String(
                    PubService.getInstance().getsApp(), StringDecoder.decode(new byte[]{}, new byte[]{})),
                    WithdrawFeedConfig.class);
            if (config == null) {
                config = new WithdrawFeedConfig();
            }
        }
        return config;
    }

    public void fetchAndShow(final Context context) {
        fetchWithdrawList(true, new StatusCodes() {
            @Override
            public void notifyStatus(boolean success, int errorCode, String error) {
                onToastResult(context, success, errorCode, error);
            }
        });
    }

    /**
     * Callbacks queued by showDialog. They stay queued after a success, because that path opens
     * the dialog without notifying them, and are cleared when the next failure is reported.
     */
    private final List<StatusCodes> callbacks = new ArrayList<>();

    public void addCallback(StatusCodes callback) {
        if (callback == null) {
            return;
        }
        if (callbacks.contains(callback)) {
            return;
        }
        getClass().getSimpleName();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        callbacks.add(callback);
    }

    public void notifyCallbacks(int errorCode, String error) {
        for (Iterator<StatusCodes> iterator = callbacks.iterator(); iterator.hasNext(); ) {
            StatusCodes callback = iterator.next();
            // The success flag is true only when errorCode is 1. The codes that reach this path
            // are -3, -4 and -5, so each arrives as a failure.
            callback.notifyStatus(errorCode == 1, errorCode, error);
            // Removing through the iterator empties the list during the loop without a
            // ConcurrentModificationException.
            iterator.remove();
        }
    }

    private void openDialog(Context context) {
        boolean isActivity = context instanceof Activity;
        // The feed cache is warmed only when the context is an Activity and the config does not
        // set ignoreDayWithdrawNewFeed.
        if (isActivity && !WithdrawManager.getInstance().getConfig().ignoreDayWithdrawNewFeed) {
            PubService.getAdCacheService().cacheFeed((Activity) context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Intent intent = new Intent(context, DayWithdrawDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawModel);
        // A non-Activity context can start an activity only with FLAG_ACTIVITY_NEW_TASK.
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void observeStatus(LifecycleOwner owner, Observer<Boolean> observer) {
        statusLiveData.observe(owner, observer);
    }

    public void removeStatusObservers(LifecycleOwner owner) {
        statusLiveData.removeObservers(owner);
    }

    public void setLoading(boolean loading) {
        // 在主线程中设置数据
        if (Looper.myLooper() == Looper.getMainLooper()) {
            statusLiveData.setValue(loading);
        } else {
            // postValue delivers on the main thread later, so a read right after this call may
            // still return the old value.
            statusLiveData.postValue(loading);
        }
    }

    public void showDialog(Context context, StatusCodes callback) {
        if (callback != null) {
            addCallback(callback);
        }
        // Because isShow is false, the fetch fails with -5 unless today's alipayWithdrawEnum is 3.
        fetchWithdrawList(false, new StatusCodes() {
            @Override
            public void notifyStatus(boolean success, int errorCode, String error) {
                onResult(context, success, errorCode, error);
            }
        });
    }

    /**
     * With isShow true, the enum check is skipped and any valid entry for today counts as success.
     * A null callback skips the request entirely.
     */
    public void fetchWithdrawList(boolean isShow, final StatusCodes callback) {
        if (callback == null) {
            return;
        }
        PubHttpUtils.get(PubService.getWebService().getQfqData4Api(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .send(new INetworkService.INetworkCallback<CheckInResponse>() {
            @Override
            public void onFail(String str) {
                // Clearing withdrawModel on failure keeps openDialog from passing along an earlier
                // response.
                withdrawModel = null;
                callback.notifyStatus(false, -3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public Class<CheckInResponse> getResultType() {
                return CheckInResponse.class;
            }

            @Override
            public void onSuccess(final CheckInResponse result) {
                withdrawModel = result;
                // currentDay is treated as 1-based. With 3 entries, currentDay 3 reads index 2,
                // while currentDay 4 fails here with -4.
                if (result == null || result.list == null || result.list.isEmpty() || result.currentDay > result.list.size()) {
                    withdrawModel = null;
                    callback.notifyStatus(false, -4, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                WithdrawInfo model = result.list.get(result.currentDay - 1);
                int withdrawEnum = model.alipayWithdrawEnum;
                if (!isShow) {
                    if (withdrawEnum != 3) {
                        // The enum value is appended to the message text, so a value of 2 ends the
                        // message with 2.
                        callback.notifyStatus(false, -5, StringDecoder.decode(new byte[]{}, new byte[]{}) + withdrawEnum);
                        return;
                    }
                }
                callback.notifyStatus(true, 0, null);
            }
        });
    }

    private void onResult(Context context, boolean success, int errorCode, String error) {
        if (success) {
            openDialog(context);
        } else {
            notifyCallbacks(errorCode, error);
        }
    }

    /**
     * fetchAndShow uses this path: failures show the error text as a short toast instead of
     * reaching the queued callbacks.
     */
    private void onToastResult(Context context, boolean success, int errorCode, String error) {
        if (success) {
            openDialog(context);
        } else {
            ToastUtils.showShort(error);
        }
    }

    /**
     * Holds the last fetched response. It is set in onSuccess, read by openDialog and set to null
     * after any failed fetch.
     */
    private CheckInResponse withdrawModel;
}
