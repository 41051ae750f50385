package app.checkin2;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import app.model.AccountInfo;
import app.model.ApiResponse;
import app.model.CheckinInfo;
import app.model.UserInfo;
import config.DialogKind;

/**
 * The signed-in user's session: the user, the coin balance that every server answer carries
 * (ext), the check-in status, the VIP state and the sign-in requests.
 */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    /** Set when a page needs the user to sign in. */
    public final MutableLiveData<Boolean> needLogin = new MutableLiveData<>();
    /** Set when the newcomer flow signed the user in. */
    public final MutableLiveData<Boolean> loginState = new MutableLiveData<>();
    /** Set when the newcomer remit flow changed the user's state. */
    public final MutableLiveData<Boolean> stateLive = new MutableLiveData<>();
    /** Whether the user is a VIP member. */
    public final MutableLiveData<Boolean> vipState = new MutableLiveData<>();

    private final MutableLiveData<ApiResponse<AccountInfo>> balance = new MutableLiveData<>();
    private final MutableLiveData<CheckinInfo> checkinData = new MutableLiveData<>();
    private final MutableLiveData<List<ItemInfo>> items = new MutableLiveData<>();

    private UserInfo userInfo;
    private SessionUser currentUser;
    private CheckinLoader checkinLoader;
    private ItemChecker checker;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the user data that a server answer carries beside its model, and hands the new
     * balance to the balance observers.
     */
    public void updateUser(UserInfo userInfo) {
        this.userInfo = userInfo;
        ApiResponse<AccountInfo> response = new ApiResponse<>();
        response.ext = userInfo;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            balance.setValue(response);
        } else {
            balance.postValue(response);
        }
    }

    /**
     * The user's coins (10000 coins are one yuan).
     */
    public int getCoin() {
        return userInfo == null ? 0 : userInfo.getCoin();
    }

    public int getCoins() {
        return getCoin();
    }

    public int getBalance() {
        return getCoin();
    }

    public double getCoinBalance() {
        return getCoin();
    }

    public int getSessionCount() {
        return getCoin();
    }

    public LiveData<ApiResponse<AccountInfo>> getBalanceData() {
        return balance;
    }

    public LiveData<ApiResponse<AccountInfo>> getBalanceLiveData() {
        return balance;
    }

    public void observe(LifecycleOwner owner, Observer<ApiResponse<AccountInfo>> observer) {
        balance.observe(owner, observer);
    }

    public void observeBalance(LifecycleOwner owner, Observer<ApiResponse<AccountInfo>> observer) {
        balance.observe(owner, observer);
    }

    public SessionUser getCurrentUser() {
        return currentUser;
    }

    public SessionUser getSessionUser() {
        return currentUser;
    }

    public SessionUser getAccount() {
        return currentUser;
    }

    public void setCurrentUser(SessionUser user) {
        this.currentUser = user;
    }

    public SessionManager getAccountManager() {
        return this;
    }

    public boolean isLoggedIn() {
        return currentUser != null && currentUser.isLogin();
    }

    /**
     * The check-in status, as the check-in manager last loaded it.
     */
    public MutableLiveData<CheckinInfo> getCheckinData() {
        return checkinData;
    }

    /**
     * Loads the check-in status again (through the check-in manager that registered itself);
     * an activity given may be sent on to the check-in pages with the request code.
     */
    public void refresh(Activity activity, int requestCode) {
        if (checkinLoader != null) {
            checkinLoader.load(activity, requestCode);
        }
    }

    public void setCheckinLoader(CheckinLoader loader) {
        this.checkinLoader = loader;
    }

    /**
     * The items of the user center's menu.
     */
    public LiveData<List<ItemInfo>> getItemsLiveData() {
        return items;
    }

    /**
     * The check that may take over a tap on a user-center item; null when none is set.
     */
    public ItemChecker getChecker() {
        return checker;
    }

    /**
     * Shows a notice on the page in front after the delay (milliseconds).
     */
    public void showDialog(long delayMillis, String message, DialogKind kind) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }, delayMillis);
    }

    /**
     * Loads the check-in status into getCheckinData.
     */
    public interface CheckinLoader {
        void load(Activity activity, int requestCode);
    }

    /**
     * Takes over a tap on a user-center item when it answers true.
     */
    public interface ItemChecker {
        boolean check(int position, ItemInfo info);
    }
}
