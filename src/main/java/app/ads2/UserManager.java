/*
 * Account contract in two parts. getUserInfo and the boolean checks answer directly. The account
 * actions take a UserCallback and return a UserManager, a return type that allows calls to be
 * chained.
 */
package app.ads2;

import com.adsdk.lib.core.bean.EcpmResult;

public interface UserManager {
    EcpmResult getUserInfo(int id, String token);
    boolean isLoggedIn(String tag);
    boolean isBlocked(String name);
    boolean hasPermission(String func);
    boolean isExpired(String name);
    boolean isVerified(String token);
    boolean isEnabled(String name);
    boolean isRegistered(String name);
    UserManager updateUser(String tag, boolean nextAction, UserCallback cb);
    UserManager bindAccount(String account, UserCallback cb);
    UserManager unbindAccount(String account, UserCallback cb);
    UserManager sendCode(String phone, UserCallback cb);

    UserManager login(String phone, UserCallback cb);

    UserManager register(String phone, UserCallback cb);

    UserManager changePassword(String password, UserCallback cb);

    UserManager resetPassword(String email, UserCallback cb);

    /**
     * Receives onSuccess, or onError with a code and message, for the action it was passed to.
     */
    public interface UserCallback {
        void onSuccess();
        void onError(int code, String message);
    }
}
