package gl;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;

import app.camera2.CameraView;

/**
 * The camera behind the GL preview (CameraPreviewView), on android.hardware.Camera: it draws into
 * the view's SurfaceTexture; takePhoto hands the JPEG and the degrees that turn it upright to the
 * frame listener (on the main thread).
 */
public class ChickenApi {
    private static final String TAG = "CameraProxy";

    public interface FrameListener {
        void onFrame(byte[] data, int degrees);
    }

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private boolean useBackCamera = true;
    private int viewWidth;
    private int viewHeight;
    private SurfaceTexture previewSurface;
    private FrameListener frameListener;

    public ChickenApi(Activity activity) {
        this.activity = activity;
    }

    public void setUseBackCamera(boolean useBackCamera) {
        this.useBackCamera = useBackCamera;
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public void setPreviewSurface(SurfaceTexture surfaceTexture, int width, int height) {
        previewSurface = surfaceTexture;
        setViewSize(width, height);
        if (surfaceTexture != null) {
            surfaceTexture.setDefaultBufferSize(Math.max(1, width), Math.max(1, height));
        }
    }

    public void setFrameListener(FrameListener listener) {
        frameListener = listener;
    }

    /** Whether the camera is open. */
    public boolean isReady() {
        return camera != null;
    }

    /**
     * Whether the preview texture is drawn mirrored: the front camera's image is flipped so that
     * it looks like a mirror.
     */
    public boolean getTransformMatrix() {
        return !useBackCamera;
    }

    /** Opens the camera when needed and starts drawing into the preview surface. */
    public void startPreview() {
        try {
            if (camera == null) {
                int id = cameraId();
                camera = id >= 0 ? Camera.open(id) : Camera.open();
                if (camera == null) {
                    return;
                }
                camera.setDisplayOrientation(displayDegrees());
            }
            if (previewSurface != null) {
                camera.setPreviewTexture(previewSurface);
            }
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "startPreview", e);
        }
    }

    /** Stops the preview; the camera stays open. */
    public void pauseCamera() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /** Stops the preview and gives the camera back. */
    public void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void release() {
        closeCamera();
    }

    /** Takes a picture; the frame listener gets its JPEG bytes. */
    public void takePhoto() {
        if (camera == null) {
            startPreview();
        }
        if (camera == null) {
            return;
        }
        int degrees = pictureDegrees();
        try {
            camera.takePicture(null, null, (data, cam) -> {
                cam.startPreview();
                FrameListener listener = frameListener;
                if (listener != null) {
                    mainHandler.post(() -> listener.onFrame(data, degrees));
                }
            });
        } catch (RuntimeException e) {
            Log.w(TAG, "takePhoto", e);
        }
    }

    private int cameraId() {
        return CameraView.cameraId(facing());
    }

    private int facing() {
        return useBackCamera ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    private int screenDegrees() {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private int sensorDegrees() {
        return CameraView.sensorOrientation(facing());
    }

    private int displayDegrees() {
        int sensor = sensorDegrees();
        int screen = screenDegrees();
        if (!useBackCamera) {
            return (360 - (sensor + screen) % 360) % 360;
        }
        return (sensor - screen + 360) % 360;
    }

    private int pictureDegrees() {
        int sensor = sensorDegrees();
        int screen = screenDegrees();
        return useBackCamera ? (sensor - screen + 360) % 360 : (sensor + screen) % 360;
    }
}
