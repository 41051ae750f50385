package app.camera2;

import android.graphics.Bitmap;
import android.view.View;

public interface CameraController {
    int FLASH_OFF = 0;
    int FLASH_ON = 1;
    int FLASH_TORCH = 2;
    int FOCUS_AUTO = 1;
    int FOCUS_OFF = 0;
    int FOCUS_TOUCH = 2;

    @FlashModeDef
    int getFlashMode();

    View getPreviewView();

    void release();

    void setAutoExposureLock(boolean locked);

    void setFlashMode(@FlashModeDef int flashMode);

    void setFocusMode(@FocusModeDef int focusMode);

    void setParameters(PreviewFrameCallback callback);

    void setPreviewSize(PictureCallback callback);

    void startPreview();

    void stopPreview();

    void switchCamera();

    void takePicture();

    @interface FlashModeDef {
    }

    interface PreviewFrameCallback {
        int onDataReceived(byte[] data, int size, boolean flag);
    }

    interface ShutterCallback {
        void onShutter();
    }

    @interface FocusModeDef {
    }

    interface PictureCallback {
        void onPictureTaken(Bitmap bitmap, int value);
    }
}
