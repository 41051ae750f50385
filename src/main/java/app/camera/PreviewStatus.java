package app.camera;

/**
 * Told by a camera when it cannot start its preview because the camera permission is missing.
 */
public interface PreviewStatus {
    void isActive();
}
