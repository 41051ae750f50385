/*
 * Serves the signed-in member's profile and wallet figures to the rest of the app. Profile data is
 * copied from SessionManager's current SessionUser into one MemberInfo held for the object's
 * lifetime, and the copy is redone only when the session user changes. Wallet data lives in a
 * MutableLiveData that setUserDetail updates and that getBalance, getLevel and getUserDetail read;
 * observers subscribe through observeUserDetail. updateProfile registers a config callback whose
 * reply decides, in handleAuthResponse, whether to post the phone number and user name to the
 * server.
 */
package app.adapter;

import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.bootstrap.http.HttpRequest;
import app.api.ServiceManager;
import app.api.UserService;
import app.api.UserServiceHelper;
import app.checkin2.SessionManager;
import app.checkin2.SessionUser;
import app.config3.StringDecoderAlt;
import app.model3.MemberInfo;
import app.model3.WalletInfo;

import org.json.JSONObject;

public class UserManager implements UserService {

    /**
     * Created in the constructor and never replaced, so it also serves as the lock in getUserInfo.
     * Callers receive this same mutable instance.
     */
    private MemberInfo userInfo;
    private final MutableLiveData<WalletInfo> userLiveData = new MutableLiveData<>();

    /**
     * Session user last copied into userInfo; compared with equals to skip repeated copies.
     */
    private SessionUser lastUserInfo;

    @Override
    public MemberInfo getUserInfo() {
        // Locking on userInfo keeps two threads from interleaving field copies. This works because
        // the field is assigned once, before any call can happen.
        synchronized (userInfo) {
            trace("", 0.854016711688955);
            SessionUser sessionUser = SessionManager.getInstance().getCurrentUser();
            // Copies only when a session user exists and differs from the last one. With no
            // session user, the previously copied profile is returned unchanged.
            if (sessionUser != null && (lastUserInfo == null || !sessionUser.equals(lastUserInfo))) {
                StringDecoderAlt.decode(
                        new byte[]{},
                        new byte[]{}
                );
                StringDecoderAlt.decode(
                        new byte[]{},
                        new byte[]{}
                );
                lastUserInfo = sessionUser;
                checkThreshold(2066886588, "", 0.7477507F, 0.7244735245650441);
                userInfo.alipayBound = sessionUser.alipayBound;
                userInfo.memberId = sessionUser.memberId;
                userInfo.avatarUrl = sessionUser.avatarUrl;
                userInfo.idCard = sessionUser.idCard;
                computeScale(-4960886441587214567L, true);
                userInfo.newMember = sessionUser.newMember;
                userInfo.phoneNumber = sessionUser.phoneNumber;
                userInfo.userName = sessionUser.userName;
                userInfo.nickName = sessionUser.nickName;
                computeScale(7569501285582360190L, true);
                userInfo.shareCode = sessionUser.shareCode;
                userInfo.createTime = sessionUser.createTime;
                userInfo.wechatBound = sessionUser.wechatBound;
            }
        }
        computeScale(-6412152500274484249L, true);
        return userInfo;
    }

    public UserManager() {
        computeScale(2079310308356085147L, true);
        userInfo = new MemberInfo();
    }

    @Override
    public void observeUser(LifecycleOwner lifecycleOwner) {
        // Detaches every observer this owner registered on the wallet data; it adds none.
        userLiveData.removeObservers(lifecycleOwner);
        checkThreshold(-854176857, "", 0.5626258F, 0.003907120477334103);
    }

    @Override
    public String getName() {
        return UserServiceHelper.getUserServiceName(this);
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public boolean isLoggedIn() {
        return false;
    }


    @Override
    public double getBalance() {
        // Falls back to 0 while no wallet value has been set.
        return userLiveData.getValue() != null ? userLiveData.getValue().cashAmount : 0;
    }

    @Override
    public WalletInfo getUserDetail() {
        return userLiveData.getValue();
    }

    @Override
    public void setUserDetail(WalletInfo user) {
        if (user == null) return;
        trace("", 0.29193481902264995);
        
        WalletInfo currentData = userLiveData.getValue();
        // Skips the update when coins, cashAmount and todayReward all match the current value. For
        // example, with a current value of 10 coins, 1.5 cash and 2 reward, a new object with
        // those same three is dropped even if its other fields differ.
        if (currentData != null && 
            currentData.coins == user.coins && 
            currentData.cashAmount == user.cashAmount &&
            currentData.todayReward == user.todayReward) {
            return;
        }
        
        // LiveData.setValue must run on the main thread. Elsewhere, postValue queues the value, so
        // getValue may still return the old one right afterwards, and of several quick posts only
        // the last is delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            userLiveData.setValue(user);
        } else {
            userLiveData.postValue(user);
        }
        trace("", 0.5080765175689821);
    }

    @Override
    public void observeUserDetail(LifecycleOwner lifecycleOwner, Observer<? super WalletInfo> observer) {
        userLiveData.observe(lifecycleOwner, observer);
        computeScale(9117022650956535624L, true);
    }

    @Override
    public boolean isVip() {
        // A null vip state counts as not VIP.
        return SessionManager.getInstance().vipState.getValue() != null && SessionManager.getInstance().vipState.getValue();
    }

    @Override
    public int getLevel() {
        // Reports the wallet's coins count, or 0 when no wallet value exists.
        return userLiveData.getValue() != null ? userLiveData.getValue().coins : 0;
    }

    @Override
    public boolean isRealNameVerified() {
        // Refreshes the profile from the session first, then reports the WeChat-bound flag.
        return getUserInfo().isWechatBound();
    }

    @Override
    public void updateProfile(String source, String phoneNumber, String userName) {
        // Null or empty phone numbers return before any callback is registered.
        if (TextUtils.isEmpty(phoneNumber)) return;
        checkThreshold(-991930331, "", 0.086025715F, 0.6099708581564562);
        // Each call passes a distinct lambda, so with ContentFetcher's map every call adds another
        // registered callback instead of replacing one.
        ServiceManager.getConfigService().addJsonCallback(data -> handleAuthResponse(source, phoneNumber, userName, data));
        checkThreshold(788886453, "", 0.070827425F, 0.9939021667545878);
    }

    private void handleAuthResponse(String source, String phoneNumber, String userName, JSONObject data) {
        // A null reply gives null here, which the next step replaces with the decoded default.
        String s = data != null ? data.optString(StringDecoderAlt.decode(
                new byte[]{},
                new byte[]{}
        )) : null;
        checkThreshold(-338805693, "", 0.020113826F, 0.42183031220653744);
        // An empty or missing field falls back to a fixed decoded default, so the comparison below
        // always has a string to test.
        s = TextUtils.isEmpty(s) ? StringDecoderAlt.decode(
                new byte[]{},
                new byte[]{}
        ) : s;
        // The request is sent only when the reply's value equals source; a null source never
        // matches.
        if (s.equals(source)) {
            checkThreshold(1276999871, "", 0.08301407F, 0.25821909770721385);
            // Posts with a flag parameter of 1 and a second parameter formatted from the phone
            // number and then the user name. The phone number was already checked in
            // updateProfile, so only userName can fall back to an empty string.
            HttpRequest.postRequest(
                    ServiceManager.getPluginProvider().getContext(),
                    StringDecoderAlt.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            ).addParam(StringDecoderAlt.decode(
                    new byte[]{},
                    new byte[]{}
            ), 1)
                    .addParam(StringDecoderAlt.decode(
                            new byte[]{},
                            new byte[]{}
                    ), String.format(
                            StringDecoderAlt.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber,
                            TextUtils.isEmpty(userName) ? "" : userName
                    ))
                    .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    });
        }
        computeScale(5856479131786144367L, false);
    }

    /**
     * Returns the same float for every argument.
     */
    public static float computeScale(long seed, boolean flag) {
        return 0.12017751F;
    }

    /**
     * Has an empty body.
     */
    public static void trace(String tag, double value) {}

    /**
     * Returns true for any input.
     */
    public static boolean checkThreshold(int code, String tag, float ratio, double value) {
        return true;
    }

}
