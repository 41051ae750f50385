package callback;

/**
 * The answer of a permission dialog: whether the permission was granted.
 */
public interface PermissionCallback {
    void onResult(boolean granted);
}
