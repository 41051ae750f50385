/*
 * Receives the JPEG from takePicture: it restarts the preview, clears the controller's capturing
 * flag so focusing and new captures are allowed again, then passes the bytes with displayOffset to
 * the listener.
 */
package app.feature.scan.ui.preview.legacy;

import android.hardware.Camera;

public class PictureTakenCallback implements Camera.PictureCallback {
    public final PictureTask task;

    public PictureTakenCallback(PictureTask pictureTask) {
        this.task = pictureTask;
    }

    @Override
    public void onPictureTaken(byte[] bArr, Camera camera) {
        CameraPreviewController.requestPreview(task.controller, false);
        CameraPreviewController.capturingOf(task.controller).set(false);
        if (task.listener != null)
            task.listener.onFrame(bArr, CameraPreviewController.displayOffsetOf(task.controller), false);
    }
}
