/*
 * Wraps a camera controller in a FrameLayout so a layout can hold the camera preview as one view.
 * The constructors build the controller and add its preview view as a child, and every public
 * method then forwards to that controller, doing nothing when it is absent. Callers drive the
 * lifecycle through startPreview, stopPreview, takePicture and releaseCamera.
 */
package app.idcard.camera.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.camera2.CameraController;

public class CameraView extends FrameLayout {
    private static final String TAG = CameraView.class.getSimpleName();

    /**
     * Set once during construction and used by every forwarding method; each of them checks it for
     * null first.
     */
    private CameraController cameraApi;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCamera(context);
    }

    private void initCamera(Context context) {
        // The concrete controller comes from the app.camera2 package, which shares this class's
        // simple name, so it is written fully qualified.
        cameraApi = new app.camera2.CameraView(context);
        addCameraView();
    }

    private void addCameraView() {
        // The preview must be a child of this layout for anything to show on screen.
        addView(cameraApi.getPreviewView());
    }

    public int getFlashMode() {
        // Reports 0 when there is no controller rather than throwing.
        return cameraApi == null ? 0 : cameraApi.getFlashMode();
    }

    public void setCameraType(@CameraController.FocusModeDef int focus) {
        if (cameraApi != null) {
            cameraApi.setFocusMode(focus);
        }
    }

    public void setFlashMode(@CameraController.FlashModeDef int mode) {
        if (cameraApi != null)
            cameraApi.setFlashMode(mode);
    }

    public void setTakePictureCallBack(CameraController.PictureCallback callBack) {
        if (cameraApi != null) {
            cameraApi.setPreviewSize(callBack);
        }
    }

    public void takePicture() {
        if (cameraApi != null) {
            cameraApi.takePicture();
        }
    }

    public void setCameraEnabled(boolean enabled) {
        if (cameraApi != null) {
            cameraApi.setAutoExposureLock(enabled);
        }
    }

    public void startPreview() {
        if (cameraApi != null) {
            cameraApi.startPreview();
        }
    }

    public void switchCamera() {
        if (cameraApi != null) {
            cameraApi.switchCamera();
        }
    }

    public void stopPreview() {
        if (cameraApi != null) {
            cameraApi.stopPreview();
        }
    }

    /**
     * After release, later calls still reach the released controller, because the field is not
     * cleared.
     */
    public void releaseCamera() {
        if (cameraApi != null) {
            cameraApi.release();
        }
    }
}
