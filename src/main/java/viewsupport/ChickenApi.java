package viewsupport;

/**
 * A view that is active while attached to a window and while its lifecycle owner is resumed.
 * notifyLifecycle reports each change; onLifecycleChanged is the hook a view overrides to act on it.
 */
public interface ChickenApi {

    void notifyLifecycle(boolean active);

    default void onLifecycleChanged(boolean active) {
    }
}
