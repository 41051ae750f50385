package app.checkin2;

import android.text.TextUtils;

import app.model3.MemberInfo;

/**
 * The signed-in user of the session: the member info the server answers, with the sign-in state
 * the app adds (WeChat open id and token, the pending account binding).
 */
public class SessionUser extends MemberInfo {

    /** 1 once the user signed in through WeChat. */
    public int loginStatus;
    public String openId;
    public String accessToken;
    /** Whether an invitation code still waits to be bound to the account. */
    public boolean bindPending;
    public String bindToken;

    /**
     * A user the server knows: it has a member id.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(memberId);
    }

    public boolean isLogin() {
        return loginStatus == 1;
    }
}
