package session;

/**
 * The outcome of a share or a reward video that a web page started, handed back to that page.
 */
public interface SessionCallback {

    /** A share ended: success or failure, with a message. */
    void onResult(boolean success, String msg);

    /** A share was cancelled. */
    void onCancel();

    /** A reward video closed: its transaction id and the id of the ad shown. */
    void onPair(String tranId, String actId);

    /** A share started. */
    void reportStart();
}
