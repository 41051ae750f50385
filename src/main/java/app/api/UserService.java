/*
 * Contract for the signed-in user's data: login state, wallet and member records, balance, VIP,
 * real-name, level and Lifecycle-bound observation.
 */
package app.api;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.model3.MemberInfo;
import app.model3.WalletInfo;

public interface UserService extends SdkBase{
    @Override
    String getName();

    boolean isLoggedIn();
    WalletInfo getUserDetail();
    void setUserDetail(WalletInfo base);
    MemberInfo getUserInfo();
    void observeUserDetail(LifecycleOwner owner, Observer<? super WalletInfo> observer);
    void observeUser(LifecycleOwner owner);
    double getBalance();
    boolean isVip();
    boolean isRealNameVerified();
    int getLevel();

    void updateProfile(String nickname, String gender, String avatar);

    default String getUserId() {
        MemberInfo info = getUserInfo();
        // No user info gives a null id rather than an exception.
        return info != null ? info.memberId : null;
    }

    default int getPointCount() {
        return getLevel();
    }

    default void submitReward(String source, String adCode, String extra) {
        // Arguments land by position: source as nickname, adCode as gender, extra as avatar.
        updateProfile(source, adCode, extra);
    }
}
