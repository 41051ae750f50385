package app.camera;

import android.graphics.Rect;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A camera with a preview view: started and stopped with its page, handing preview frames and
 * pictures to the listeners set on it.
 */
public interface CameraDevice2 {

    /** 0 off, 1 torch, 2 auto. */
    @interface FlashMode {
    }

    /** Receives a preview frame as JPEG bytes with the display rotation; returns a status code. */
    interface FrameProcessor {
        int process(byte[] data, int rotation, boolean mirrored);
    }

    /** Receives a taken picture as JPEG bytes with the display rotation. */
    interface PreviewFrameListener {
        void onFrame(byte[] data, int rotation, boolean mirrored);
    }

    AtomicBoolean isBusy();

    View getPreview();

    int getFlashMode();

    void setFlashMode(@FlashMode int flashMode);

    void start();

    void stop();

    void pause();

    void resume();

    void releaseCamera();

    void setFrameListener(PreviewStatus previewStatus);

    Rect getFramingRect();

    void cancelAutoFocus();

    void autoFocus2();

    void setFocusMode(@annotations.Rotation int rotation);

    void setPreviewCallback(FrameProcessor frameProcessor);

    void setPictureCallback(PreviewFrameListener previewFrameListener);
}
