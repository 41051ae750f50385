/*
 * Wraps the legacy android.hardware.Camera behind CameraDevice2 and shows its preview in a
 * FrameLayout that holds a TextureView. When the texture surface becomes available, the back
 * camera is opened, set to NV21 with a preview size matched to the view, and given a preview
 * callback with one reusable buffer. Every fifth frame is JPEG-compressed on ScheduledTasks and
 * passed to the FrameProcessor, but only after setPreviewCallback has moved state to ready.
 * setPictureCallback sets the capture rotation and size, then queues a PictureTask;
 * PictureTakenCallback restarts the preview and clears the capturing flag.
 */
package app.feature.scan.ui.preview.legacy;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.camera.CameraDevice2;
import app.camera.PreviewStatus;
import app.camera.ScheduledTasks;

/**
 * 相机预览控制器
 */
@Deprecated
public class CameraPreviewController implements CameraDevice2 {

    private Context context;
    private Camera camera;
    private int flashMode;
    /**
     * Receives isActive() when the camera permission is missing and startIfPermitted was called
     * with true.
     */
    private PreviewStatus pictureListener;
    private PreviewView previewView;
    private View view;
    private Parameters parameters;
    /**
     * Stays 0 when no back-facing camera is found; otherwise openCamera sets it to the last
     * back-facing index.
     */
    private int cameraId;
    private Size previewSize;
    // 所有预览帧数据使用唯一缓冲区
    private byte[] previewBuffer;
    //是否正在拍摄
    private AtomicBoolean capturing = new AtomicBoolean(false);

    // 判断对象是否忙
    private AtomicBoolean busy=new AtomicBoolean(false);

    /**
     * Shared with PreviewView: layoutPreview writes it, onLayout places the TextureView in it, and
     * getFramingRect returns this same instance.
     */
    private Rect focusRect = new Rect();

    //显示方位
    private int displayOffset = 0;
    /**
     * Counts every delivered preview frame; frames whose count before incrementing is a multiple
     * of 5 (0, 5, 10, ...) go on to compression.
     */
    private int frameCounter = 0;
    // 记录当前界面方向
    private int displayRotation = 0;

    /**
     * Gets each compressed frame; a return value of 0 makes compressFrame detach the preview
     * callback and stop the preview.
     */
    private FrameProcessor frameCallback;

    private final int stateIdle = 0;

    private final int stateReady = 1;

    //当前状态
    private int state = stateIdle;

    /**
     * Saved by onSurfaceTextureAvailable so openCamera can bind the camera preview to it.
     */
    private SurfaceTexture surfaceTexture;

    @Override
    public AtomicBoolean isBusy() {
        // Returns the shared flag itself, not a copy; while it is true, onPreviewFrame drops every
        // frame.
        return busy;
    }

    @Override
    public View getPreview() {
        return view;
    }

    //尺寸比较器
    private Comparator<Size> sizeComparator = new Comparator<Size>() {
        @Override
        public int compare(Size size, Size size2) {
            // The areas are computed as long so products of large sizes cannot overflow int;
            // signum reduces the difference to -1, 0 or 1.
            return Long.signum((long) size.width * size.height - (long) size2.width * size2.height);
        }
    };

    public CameraPreviewController(Context context) {
        this.context = context;
        previewView = new PreviewView(context);
        initView();
    }

    //启动摄像头
    private void startIfPermitted(boolean z) {
        // With z false a missing permission just returns quietly; only with z true is the listener
        // told.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (z) {
                if (pictureListener != null)
                    pictureListener.isActive();
            }
            return;
        }
        // The first call opens the camera; openCamera then calls back here with the camera set,
        // which starts the preview and schedules an autofocus.
        if (camera == null) {
            openCamera();
        } else {
            camera.startPreview();
            triggerAutoFocus();
        }
    }


    private void configurePreview(int i, int i2) {
        // Nothing happens until the view has a positive width, so a camera opened before layout
        // keeps its default preview size until onSurfaceTextureSizeChanged.
        if (parameters != null && camera != null && i > 0) {
            previewSize = chooseOptimalSize(camera.getParameters().getSupportedPreviewSizes());
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            // The ratio is width over height, for example 1920x1080 gives about 1.78, and
            // PreviewView uses it to size the texture rectangle.
            previewView.setAspectRatio(previewSize.width * 1.0f / previewSize.height);
            camera.setDisplayOrientation(computeDisplayOrientation());
            // The preview is stopped before the new parameters are applied; a later
            // startIfPermitted restarts it.
            stopPreview();
            try {
                camera.setParameters(parameters);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void clearPreviewCallback() {
        if (camera != null && state == stateReady) {
            camera.setPreviewCallback(null);
            stopPreview();
        }
    }

    //去除预览
    private void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    private void openCamera() {
        try {
            if (camera == null) {
                Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
                // The loop does not break, so with several back-facing cameras the highest index
                // wins.
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        cameraId = i;
                    }
                }
                try {
                    camera = android.hardware.Camera.open(cameraId);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    // If opening failed because permission is missing, the listener is notified;
                    // camera stays null, so a later start tries to open it again.
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        startIfPermitted(true);
                    }
                    return;
                }
            }

            // Parameters are fetched only once and are kept across stop(), so a reopened camera
            // gets the same object, including flash and sizes set earlier.
            if (parameters == null) {
                parameters = camera.getParameters();
                parameters.setPreviewFormat(ImageFormat.NV21);
            }

            //配置预览
            configurePreview(previewView.getWidth(), previewView.getHeight());
            camera.setPreviewTexture(surfaceTexture);
            attachPreviewCallback();
            // Starts the preview and schedules the first autofocus now that the surface and
            // callback are attached.
            startIfPermitted(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private int computeDisplayOrientation() {
        int degrees = 0;
        // Maps the rotation set through setFocusMode to a camera display orientation: 0 to 90, 90
        // to 0, 180 to 270, 270 to 180, and any other value to 90.
        switch (displayRotation) {
            case 0:
                degrees = 90;
                break;
            case 90:
                degrees = 0;
                break;
            case 180:
                degrees = 270;
                break;
            case 270:
                degrees = 180;
                break;
            default:
                degrees = 90;
                break;
        }
        return degrees;
    }

    private void attachPreviewCallback() {
        if (previewBuffer == null) {
            // NV21 uses 12 bits per pixel, so a 1080x1920 view gives 1080 * 1920 * 12 / 8 =
            // 3110400 bytes; the buffer is reused until stop() clears it.
            previewBuffer = new byte[view.getWidth() * view.getHeight() * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8];
        }
        // Runs on every texture update, so the buffer is queued again frame after frame once the
        // state is ready.
        if (camera != null && state == stateReady) {
            camera.addCallbackBuffer(previewBuffer);
            camera.setPreviewCallback(previewCallback);
        }
    }

    private void initView() {
        createTextureView();
    }



    public int getDisplayOffset() {
        return displayOffset;
    }

    private void compressFrame(byte[] bArr) {
        // A frame that arrives after stop() or before a preview size was chosen is dropped.
        if (camera == null || bArr == null || previewSize == null) {
            return;
        }
        YuvImage yuvImage = new YuvImage(bArr, ImageFormat.NV21,
                previewSize.width, previewSize.height, null);
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            byteArrayOutputStream = new ByteArrayOutputStream(bArr.length);
            // Uses the full preview rectangle at JPEG quality 80; the stream starts at the raw
            // frame length so it seldom needs to grow.
            yuvImage.compressToJpeg(new Rect(0, 0, previewSize.width, previewSize.height), 80, byteArrayOutputStream);
            byte[] toByteArray = byteArrayOutputStream.toByteArray();
            // The rotation passed along is displayOffset from setFocusMode, not the camera display
            // orientation.
            int process = frameCallback.process(toByteArray, getDisplayOffset(), false);
            if (process == 0) {
                clearPreviewCallback();
            }
        } catch (OutOfMemoryError e) {
            // 内存不足时丢弃该帧
        } finally {
            try {
                byteArrayOutputStream.close();
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
    }



    private void triggerAutoFocus() {
        // The focus request runs later on ScheduledTasks and locks the controller, so it does not
        // overlap other code that synchronizes on it.
        ScheduledTasks.schedule(new Runnable() {
            @Override
            public void run() {
                synchronized (CameraPreviewController.this) {
                    if (camera != null) {
                        // No focus is started while a picture is being taken; any failure from
                        // autoFocus is ignored.
                        if (!capturing.get()) {
                            try {
                                camera.autoFocus(new Camera.AutoFocusCallback() {
                                    @Override
                                    public void onAutoFocus(boolean b, Camera camera) {
                                    }
                                });
                            } catch (Throwable th) {
                            }
                        }
                    }
                }
            }
        });
    }



    private void createTextureView() {
        TextureView textureView = new TextureView(context);
        previewView.textureView=textureView;
        // The same TextureView is stored in the field and added as PreviewView's only child;
        // resume() calls this again, replacing the child when the camera was released.
        previewView.setTextureView(textureView);
        view =previewView;
        // Opening the camera waits for this listener's onSurfaceTextureAvailable.
        textureView.setSurfaceTextureListener(surfaceListener);
    }

    /**
     * Does nothing without parameters; the camera is updated only while open. 0 is off, 1 is torch, and 2 or any other value is auto.
     */
    private void applyFlashMode(int flashMode) {
        if (parameters == null) {
            return;
        }
        switch (flashMode) {
            case 0:
                parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                break;
            case 1:
                parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                break;
            case 2:
                parameters.setFlashMode(Parameters.FLASH_MODE_AUTO);
                break;
            default:
                parameters.setFlashMode(Parameters.FLASH_MODE_AUTO);
                break;
        }
        if (camera != null) {
            camera.setParameters(parameters);
        }
    }

    private void cancelFocus() {
        camera.cancelAutoFocus();
        // Called right before the picture task is queued, so no focus request is left running on
        // the camera.
        ScheduledTasks.cancel();
    }

    private Size chooseOptimalSize(List<Size> list) {
        // Candidates must cover the texture view and share its aspect ratio in either orientation,
        // for example 1920x1080 for a 1080x1920 view, since 1920 >= 1920, 1080 >= 1080 and 1920 *
        // 1080 == 1080 * 1920.
        int width = previewView.textureView.getWidth();
        int height =previewView. textureView.getHeight();
        Size size = list.get(0);
        List arrayList = new ArrayList();
        for (Size size2 : list) {
            if (size2.width >= width && size2.height >= height && size2.width * height == size2.height * width) {
                arrayList.add(size2);
                continue;
            }
            if (size2.height >= width && size2.width >= height && size2.width * width == size2.height * height) {
                arrayList.add(size2);
            }
        }
        if (!arrayList.isEmpty()) {
            // Among matching sizes the one with the smallest area wins, so the preview is no
            // larger than needed.
            return (Size) Collections.min(arrayList, sizeComparator);
        }
        // With no exact ratio match, the first size larger than the view in both directions is
        // used, and failing that the first supported size.
        for (Size size22 : list) {
            if (size22.width > width && size22.height > height) {
                return size22;
            }
        }
        return size;
    }

    @Override
    public int getFlashMode() {
        return flashMode;
    }

    @Override
    public void pause() {
        if (camera != null) {
            stopPreview();
        }
        // Turning the flash off here also turns off a torch that was on; it does nothing when the
        // mode is already 0.
        setFlashMode(0);
    }

    @Override
    public void resume() {
        capturing.set(false);
        if (camera == null) {
            // With no open camera, a fresh TextureView is created and its listener opens the
            // camera once the surface is ready.
            initView();
        } else {
            previewView.textureView.setSurfaceTextureListener(surfaceListener);
            // When the surface already exists, no available event will come, so the preview is
            // started directly.
            if (previewView.textureView.isAvailable()) {
                startIfPermitted(false);
            }
        }
    }

    @Override
    public void releaseCamera() {
    }

    @Override
    public void setFlashMode(@FlashMode int flashMode) {
        // Returning on an unchanged value avoids sending the same parameters to the camera again.
        if (flashMode == this.flashMode) {
            return;
        }
        this.flashMode = flashMode;
        applyFlashMode(flashMode);

    }

    @Override
    public void start() {
        startIfPermitted(false);
    }

    @Override
    public void stop() {
        if (camera != null) {
            // The callback is removed and the preview stopped before release; clearing camera and
            // the buffer makes the next start reopen the camera and allocate the buffer again.
            camera.setPreviewCallback(null);
            stopPreview();
            Camera current = camera;
            camera = null;
            current.release();
            camera = null;
            previewBuffer = null;
        }
    }

    @Override
    public void setFrameListener(PreviewStatus previewStatus) {
        pictureListener = previewStatus;
    }

    @Override
    public Rect getFramingRect() {
        return focusRect;
    }

    @Override
    public void cancelAutoFocus() {
        // Goes through startIfPermitted with true, so a missing permission reaches the listener's
        // isActive().
        startIfPermitted(true);
    }


    @Override
    public void autoFocus2() {
    }



    @Override
    public void setFocusMode(@annotations.Rotation int i) {
        this.displayRotation = i;
        // Offsets: 0 gives 90, 270 gives 180, and 90, 180 or any other value give 0; this offset
        // goes to frame processors and picture listeners.
        switch (displayRotation) {
            case 0:
                displayOffset = 90;
                break;
            case 90:
                displayOffset = 0;
                break;
            case 180:
                displayOffset = 0;
                break;
            case 270:
                displayOffset = 180;
                break;
            default:
                displayOffset = 0;
                break;
        }
        previewView.requestLayout();
    }

    @Override
    public void setPreviewCallback(FrameProcessor frameProcessor) {
        // Marking the state ready is what lets attachPreviewCallback register the frame callback.
        state = stateReady;
        frameCallback = frameProcessor;
    }

    @Override
    public void setPictureCallback(PreviewFrameListener previewFrameListener) {
        // A second request while a picture is being taken is ignored.
        if (capturing.get()) {
            return;
        }
        switch (displayRotation) {
            case 0:
                parameters.setRotation(90);
                break;
            case 90:
                parameters.setRotation(0);
                break;
            case 180:
                // For 180 the rotation already in the parameters is kept.
                break;
            case 270:
                parameters.setRotation(180);
                break;
        }
        try {
            // Picture sizes are chosen by the same rules as the preview size, against the texture
            // view's size.
            Size chooseOptimalSize = chooseOptimalSize(camera.getParameters().getSupportedPictureSizes());
            parameters.setPictureSize(chooseOptimalSize.width, chooseOptimalSize.height);
            camera.setParameters(parameters);
            // Capturing is set before the task is queued, so triggerAutoFocus skips until
            // PictureTakenCallback clears it.
            capturing.set(true);
            cancelFocus();
            ScheduledTasks.execute(new PictureTask(this,previewFrameListener));
        } catch (RuntimeException e) {
            e.printStackTrace();
            // If configuring fails, the preview is restarted and capturing is cleared so another
            // picture can be requested.
            startIfPermitted(false);
            capturing.set(false);
        }
    }

    // 供 PictureTask 与 PictureTakenCallback 访问
    public static void requestPreview(CameraPreviewController controller, boolean z) {
        controller.startIfPermitted(z);
    }

    public static AtomicBoolean capturingOf(CameraPreviewController controller) {
        return controller.capturing;
    }

    public static int displayOffsetOf(CameraPreviewController controller) {
        return controller.displayOffset;
    }

    public static Camera cameraOf(CameraPreviewController controller) {
        return controller.camera;
    }



    public Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(final byte[] data, final Camera camera) {
            if(busy.get()) return;
            // With the check above, 4 of every 5 frames are skipped.
            if (frameCounter++ % 5 != 0) { //抽帧
                return;
            }
            // NV21 holds 1.5 bytes per pixel, so a 640x480 preview must deliver exactly 460800
            // bytes; frames of any other size are dropped.
            if (data.length != parameters.getPreviewSize().width * parameters.getPreviewSize().height * 1.5) {
                return;
            }
            // The buffer is queued again before the frame is handed off, so compression runs on
            // ScheduledTasks while delivery goes on.
            camera.addCallbackBuffer(previewBuffer);
            ScheduledTasks.execute(new Runnable() {
                @Override
                public void run() {
                    compressFrame(data);
                }
            });
        }
    };

    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            surfaceTexture = surface;
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            // A size change reconfigures the preview, which stops it, so it is restarted and the
            // callback attached again.
            configurePreview(previewView.getWidth(), previewView.getHeight());
            startIfPermitted(false);
            attachPreviewCallback();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets TextureView release the SurfaceTexture.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            attachPreviewCallback();
        }

    };

    public class PreviewView extends FrameLayout {

        private TextureView textureView;
        private float aspectRatio;

        public PreviewView(Context context) {
            super(context);
            // 0.75 is used until configurePreview sets the camera's ratio.
            this.aspectRatio = 0.75f;
        }

        private void layoutPreview(int i, int i2) {
            // The shorter side is kept and the other is derived from the ratio: a 1080x1920 view
            // at 0.75 gives 1080x810, centred with a top offset of (1920 - 810) / 2 = 555.
            if (i < i2) {
                i2 = (int) (i * aspectRatio);
            } else {
                i = (int) (i2 * aspectRatio);
            }

            //水平居中偏移
            int width = (getWidth() - i) / 2;

            //垂直居中偏移
            int height = (getHeight() - i2) / 2;

            focusRect.left = width;
            focusRect.top = height;
            focusRect.right = width + i;
            focusRect.bottom = height + i2;
        }

        @Override
        public void onLayout(boolean z, int i, int i2, int i3, int i4) {
            super.onLayout(z, i, i2, i3, i4);
            textureView.layout(focusRect.left, focusRect.top,
                    focusRect.right, focusRect.bottom);
        }

        @Override
        public void onSizeChanged(int i, int i2, int i3, int i4) {
            super.onSizeChanged(i, i2, i3, i4);
            layoutPreview(i, i2);
        }

        public void setAspectRatio(float f) {
            aspectRatio = f;
            requestLayout();
            // The rectangle is recomputed at once from the current size, since onSizeChanged only
            // runs when the size actually changes.
            layoutPreview(getWidth(), getHeight());//设置完宽高比后，需要重新布局
        }

        public void setTextureView(TextureView textureView) {
            this.textureView = textureView;
            removeAllViews();
            addView(textureView);
        }

    }

}
