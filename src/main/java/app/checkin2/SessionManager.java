package app.checkin2;

import app.model.UserInfo;

/**
 * The signed-in user's session.
 */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private UserInfo userInfo;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the user data that a server answer carries beside its model.
     */
    public void updateUser(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
