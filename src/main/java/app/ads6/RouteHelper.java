package app.ads6;

import app.ads10.AdConfigProvider;

/** The id drawn into the ad watermark (BitmapStripView): the SDK user's id. */
public class RouteHelper {

    public static String getModelId() {
        return AdConfigProvider.getInstance().getUserId();
    }
}
