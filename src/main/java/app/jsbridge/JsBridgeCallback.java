package app.jsbridge;

import event.AdEvent;

/**
 * What ChickenWebBridge hands to the screen showing its page (MyWebViewActivity or
 * MyWebViewFragment). The bridge calls some of these under other names (onResult, close, showAd,
 * onBackPressed): those are default methods over the screen's members.
 */
public interface JsBridgeCallback {

    void onBridgeEvent();

    /** A reward video closed: the page gets QFQ.onVideoAdClose(tranId, actId). */
    void onVideoAdClose(String tranId, String actId);

    void onBridgeReady();

    /** The page asks to close: the screen closes at its next back. */
    void closePage();

    /** The page asks to close now. */
    void closePageDirectly();

    /** Show (or take away) an ad over the page. */
    void onMoneyBoxUpdate(AdEvent event);

    /** Runs a javascript: URL in the page. */
    void runJs(String jsStr);

    void notifyVideoAdClose(String tranId, boolean isResidue);

    /** The page handles back itself and hands it on: go back. */
    default void requestBack() {
    }

    default void onResult(String tranId, String actId) {
        onVideoAdClose(tranId, actId);
    }

    default void close() {
        closePage();
    }

    default void showAd(AdEvent event) {
        onMoneyBoxUpdate(event);
    }

    default void onBackPressed() {
        requestBack();
    }
}
