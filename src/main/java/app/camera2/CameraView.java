/*
 * State is held in a few fields: the open Camera, whether its preview runs, and whether the
 * SurfaceView's surface exists. startPreview opens the camera on demand with the stored facing,
 * display orientation, continuous focus and flash, then attaches the surface, the frame callback
 * and starts the preview. Settings made while the camera is closed (flash, facing, frame callback)
 * are kept and applied on the next open. takePicture restarts the preview after each shot and
 * hands the turned Bitmap to deliver, which moves it to the main thread.
 */
package app.camera2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;
import java.util.List;

/**
 * The device camera behind app.idcard.camera.overlay.CameraView, on android.hardware.Camera: a
 * SurfaceView shows the preview; pictures come back upright as Bitmaps on the main thread. The camera
 * is opened by startPreview and given back by release.
 */
public class CameraView implements CameraController, SurfaceHolder.Callback {
    private static final String TAG = "CameraView";
    /**
     * Each zoom call moves by maxZoom / ZOOM_STEPS, so the full range takes about this many calls.
     */
    private static final int ZOOM_STEPS = 5;

    private final SurfaceView surfaceView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Camera camera;
    /**
     * True only between a successful camera.startPreview and stopPreview or a taken picture; it
     * keeps startPreview from starting twice.
     */
    private boolean previewing;
    /**
     * Set and cleared by the surface callbacks; startPreview attaches the display only while it is
     * true.
     */
    private boolean surfaceReady;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int flashMode = FLASH_OFF;
    private PictureCallback pictureCallback;
    private PreviewFrameCallback frameCallback;

    public CameraView(Context context) {
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public View getPreviewView() {
        return surfaceView;
    }

    @Override
    public int getFlashMode() {
        return flashMode;
    }

    @Override
    public void setFlashMode(int mode) {
        flashMode = mode;
        applyFlash();
    }

    /**
     * Which camera to use, as CameraView.setCameraType passes it: 1 the front camera, anything else
     * the back one. An open camera is switched at once.
     */
    @Override
    public void setFocusMode(int cameraType) {
        // Acts only when the wanted side differs; switchCamera then flips facing, which lands on
        // the wanted side. Example: cameraType 1 while facing back flips to front, and a closed
        // camera just changes facing.
        int wanted = cameraType == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        if (wanted != facing) {
            switchCamera();
        }
    }

    /** The callback that gets each picture taken. */
    @Override
    public void setPreviewSize(PictureCallback callback) {
        pictureCallback = callback;
    }

    /** The callback that gets each preview frame (NV21 bytes). */
    @Override
    public void setParameters(PreviewFrameCallback callback) {
        frameCallback = callback;
        // An open camera gets the new callback at once; a closed one gets it in startPreview. A
        // null callback makes previewCallback return null, which detaches delivery.
        if (camera != null) {
            camera.setPreviewCallback(previewCallback());
        }
    }

    /** Zooms one step in (true) or out (false), as far as the camera allows. */
    @Override
    public void setAutoExposureLock(boolean zoomIn) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (!parameters.isZoomSupported()) {
                return;
            }
            // Example: maxZoom 30 gives step 6; maxZoom 3 gives 3/5 = 0, raised to 1. Zoom 28 plus
            // 6 is 34, clamped by the next line to 30.
            int step = Math.max(1, parameters.getMaxZoom() / ZOOM_STEPS);
            int zoom = parameters.getZoom() + (zoomIn ? step : -step);
            parameters.setZoom(Math.max(0, Math.min(parameters.getMaxZoom(), zoom)));
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.w(TAG, "zoom", e);
        }
    }

    /** Opens the camera when needed and starts its preview. */
    @Override
    public void startPreview() {
        // When open fails, the camera stays null and nothing starts.
        if (camera == null && !open()) {
            return;
        }
        if (previewing) {
            return;
        }
        try {
            // Without a surface, the display is attached later by surfaceCreated.
            if (surfaceReady) {
                camera.setPreviewDisplay(surfaceView.getHolder());
            }
            camera.setPreviewCallback(previewCallback());
            camera.startPreview();
            previewing = true;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "startPreview", e);
        }
    }

    @Override
    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
        // Cleared even when no camera is open, so the next startPreview is not skipped.
        previewing = false;
    }

    /** Stops the preview and gives the camera back. */
    @Override
    public void release() {
        // Detaches the preview callback and stops the preview before the camera is given back.
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /** Changes between the back and the front camera; a running preview goes on with the other one. */
    @Override
    public void switchCamera() {
        // Read before release, which sets camera to null.
        boolean wasOpen = camera != null;
        release();
        facing = facing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        if (wasOpen) {
            startPreview();
        }
    }

    /**
     * Takes a picture; the callback gets it turned upright (null when the camera gave no image) and
     * the degrees it was turned. The preview starts again afterwards.
     */
    @Override
    public void takePicture() {
        // If the camera cannot be opened here, the next check sends the callback a null picture
        // with 0 degrees.
        if (camera == null || !previewing) {
            startPreview();
        }
        if (camera == null) {
            deliver(null, 0);
            return;
        }
        // Taken before the shot, from the facing at that moment.
        int degrees = pictureRotation();
        try {
            camera.takePicture(null, null, (data, cam) -> {
                // Empty data, or bytes that BitmapFactory cannot decode, give a null bitmap; it is
                // still delivered with the degrees.
                Bitmap bitmap = data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null && degrees != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degrees);
                    // Mirroring is applied inside this branch, so it happens only when degrees is
                    // nonzero.
                    if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        matrix.postScale(-1, 1);
                    }
                    // With a 90 degree turn a 4000x3000 picture becomes 3000x4000; filtering is
                    // on.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                // The camera has stopped its preview after the shot, so the flag is cleared to let
                // startPreview restart it.
                previewing = false;
                startPreview();
                deliver(bitmap, degrees);
            });
        } catch (RuntimeException e) {
            Log.w(TAG, "takePicture", e);
            deliver(null, 0);
        }
    }

    private void deliver(Bitmap bitmap, int degrees) {
        // Read once, so a runnable posted below uses the callback set at delivery time.
        PictureCallback callback = pictureCallback;
        if (callback == null) {
            return;
        }
        // Calls on the main thread run directly; calls on other threads are posted, so the
        // callback always runs on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onPictureTaken(bitmap, degrees);
        } else {
            mainHandler.post(() -> callback.onPictureTaken(bitmap, degrees));
        }
    }

    private boolean open() {
        try {
            int id = cameraId(facing);
            // cameraId returns -1 when no camera faces that way; Camera.open() then opens the
            // first back-facing camera and may return null.
            camera = id >= 0 ? Camera.open(id) : Camera.open();
            if (camera == null) {
                return false;
            }
            camera.setDisplayOrientation(displayRotation());
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous picture focus is set only when the camera lists it; otherwise the camera
            // keeps its default.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            applyFlash();
            return true;
        } catch (RuntimeException e) {
            Log.w(TAG, "open", e);
            // A camera opened before a later step threw is released so it is not left held.
            if (camera != null) {
                camera.release();
            }
            camera = null;
            return false;
        }
    }

    private void applyFlash() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            // FLASH_ON maps to on, FLASH_TORCH to torch, and any other value to off.
            String mode = flashMode == FLASH_ON ? Camera.Parameters.FLASH_MODE_ON
                    : flashMode == FLASH_TORCH ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            // A null list of supported modes still lets the mode be set; a listed set without the
            // mode leaves flash unchanged.
            if (modes == null || modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "flash", e);
        }
    }

    private Camera.PreviewCallback previewCallback() {
        if (frameCallback == null) {
            return null;
        }
        return (data, cam) -> {
            // Checked again on each frame; the third argument tells whether the front camera is in
            // use.
            if (frameCallback != null && data != null) {
                frameCallback.onDataReceived(data, data.length, facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
            }
        };
    }

    /** The id of the first camera facing that way, -1 when there is none. */
    public static int cameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns the first index whose facing matches, so with two back cameras the lower id
        // wins.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private int sensorOrientation() {
        return sensorOrientation(facing);
    }

    /** How far the sensor of the camera facing that way is turned (90 when there is no such camera). */
    public static int sensorOrientation(int facing) {
        int id = cameraId(facing);
        if (id < 0) {
            // 90 is used when no camera faces that way.
            return 90;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        return info.orientation;
    }

    /** The preview is shown in portrait. */
    private int displayRotation() {
        int orientation = sensorOrientation();
        // Example: a front sensor at 270 gives (360 - 270) % 360 = 90, and at 0 gives 0; a back
        // sensor at 90 stays 90.
        return facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - orientation % 360) % 360 : orientation;
    }

    private int pictureRotation() {
        return sensorOrientation();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If startPreview ran before the surface existed, the display is attached here.
        surfaceReady = true;
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                Log.w(TAG, "surface", e);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview is not stopped here; only the flag changes, so a later startPreview starts
        // without a display.
        surfaceReady = false;
    }
}
