package callback;

/**
 * Told by the danmaku view when a touch hit no item: whether items were on screen or not.
 */
public interface ParentTouchCallback {
    void onParentTouchStart();

    void onParentTouchEnd();
}
