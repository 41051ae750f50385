/*
 * Runs on ScheduledTasks and asks the controller's camera, read when the task runs, to take a
 * picture, with PictureTakenCallback as the JPEG callback that finishes the capture.
 */
package app.feature.scan.ui.preview.legacy;

import app.camera.CameraDevice2;

public class PictureTask implements Runnable {
    public final CameraPreviewController controller;
    public final CameraDevice2.PreviewFrameListener listener;

    public PictureTask(CameraPreviewController cameraPreviewController, CameraDevice2.PreviewFrameListener previewFrameListener) {
        this.controller = cameraPreviewController;
        this.listener = previewFrameListener;
    }

    @Override
    public void run() {
        CameraPreviewController.cameraOf(controller).takePicture(null, null, new PictureTakenCallback(this));
    }
}
