package app.ads6;

import app.api.ServiceManager;
import app.api.UserService;

/**
 * The id drawn as a digit strip over the screen (BitmapStripView): the signed-in user's member id.
 */
public final class RouteHelper {
    private RouteHelper() {
    }

    /** The member id, or null when no user service is registered or nobody is signed in. */
    public static String getModelId() {
        UserService userService = ServiceManager.getUserService();
        return userService == null ? null : userService.getUserId();
    }
}
