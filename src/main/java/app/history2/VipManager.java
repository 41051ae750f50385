package app.history2;

import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.bootstrap.http.HttpRequest;
import app.callback4.ToggleListener;
import app.checkin2.AppContext;
import app.checkin2.SessionManager;
import gartabex.wdukvacgt7.rrxpqr1.dbyf4.swep7.MemberInfoBean;

/**
 * The user's VIP membership: the member info the user server answers (isvip, the expiry time
 * vipTime, the seconds left as surplus) and whether it is still valid.
 */
public class VipManager {

    /** The member info of the signed-in user, on the user server (under "data" of its answer). */
    static final String MEMBER_INFO_PATH = "v1/member-info";

    private static final VipManager INSTANCE = new VipManager();

    /**
     * Whether the user is a valid VIP; the same state the session keeps (SessionManager.vipState).
     */
    public final MutableLiveData<Boolean> vipData = SessionManager.getInstance().vipState;

    private MemberInfoBean member;
    private long loadedAt;

    public static VipManager getInstance() {
        return INSTANCE;
    }

    /**
     * A membership is valid while the server marks the user VIP and the membership has not run
     * out: the expiry time (vipTime) lies ahead, or, without one, the seconds left (surplus) since
     * the member info was loaded have not passed.
     */
    public boolean checkVipValid() {
        MemberInfoBean info = member;
        if (info == null || !info.isVip()) {
            return false;
        }
        long now = System.currentTimeMillis();
        Date expiry = parse(info.getVipTime());
        if (expiry != null) {
            return expiry.getTime() > now;
        }
        return info.getValidTime() > 0 && loadedAt + info.getValidTime() * 1000L > now;
    }

    /**
     * Loads the member info again; the listener (may be null) gets whether the membership is
     * valid, also when the request fails (then from what was known before).
     */
    public void fetchUserDetail(final ToggleListener listener) {
        HttpRequest.getRequest(AppContext.getUserBaseUrl(), MEMBER_INFO_PATH)
                .setModelKey("data")
                .execute(new HttpRequest.ResponseCallback<MemberInfoBean>(MemberInfoBean.class) {
                    @Override
                    public void onSuccess(MemberInfoBean info) {
                        super.onSuccess(info);
                        if (info != null) {
                            member = info;
                            loadedAt = System.currentTimeMillis();
                        }
                        publish(listener);
                    }

                    @Override
                    public void onError(int code, String message, String responseBody) {
                        super.onError(code, message, responseBody);
                        publish(listener);
                    }
                });
    }

    public void refreshVip(ToggleListener listener) {
        fetchUserDetail(listener);
    }

    private void publish(ToggleListener listener) {
        boolean valid = checkVipValid();
        vipData.setValue(valid);
        if (listener != null) {
            listener.onToggle(valid);
        }
    }

    private static Date parse(String time) {
        if (time == null || time.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(time);
        } catch (Exception e) {
            return null;
        }
    }
}
