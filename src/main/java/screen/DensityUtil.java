package screen;

/**
 * The share and reward video results of WebViewHost, under the names its screen uses.
 */
public interface DensityUtil {

    void onShareResult(boolean isSuccess, String shareChannel);

    void onPageResumed();

    void onBridgeEvent(String eventId, String eventValue);

    void onBridgeStart();
}
