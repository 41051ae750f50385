/*
 * Shows a live camera preview on a GL surface and draws each frame through a texture filter. The
 * constructor reads two XML attributes (thermal filter, back camera), creates the ChickenApi
 * camera proxy and sets up a GLES 2 renderer that draws only on demand. When the GL surface is
 * created, it makes a texture and a SurfaceTexture, passes them to the proxy and starts the
 * preview. Each new frame then calls requestRender, and onDrawFrame latches the frame and draws it
 * with the proxy's transform matrix. Destroying the surface releases the proxy, and reopenCamera
 * restarts the preview on the existing SurfaceTexture.
 */
package app.identify.core.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.identify.core.AppResources;
import gl.ChickenApi;
import app.gl.filter.ShaderProgramFactory;
import app.gl.filter.TextureFilterDrawer;

public class CameraPreviewView extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    private static final String LOG_TAG = "trqbeaxjo0";

    private ChickenApi cameraProxy;
    private float previewScale;
    private TextureFilterDrawer renderer;

    private int slotIndex;
    private int slotCount;

    /**
     * Stays -1 until onSurfaceCreated gets a real texture id; the SurfaceTexture below is bound to
     * it.
     */
    private int textureId;
    private SurfaceTexture surfaceTexture;

    private boolean isThermalFilter;
    private boolean useBackCamera;

    public CameraPreviewView(Context context) {
        // With null attrs, the attribute reads fall back to their defaults: no thermal filter,
        // back camera.
        this(context, null);
        markCheckpoint(0.20418006f);
    }

    public CameraPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markCheckpoint(0.07403511f);
        slotIndex = 0;
        slotCount = 0;
        textureId = -1;
        markCheckpoint(0.52570534f);
        isThermalFilter = false;
        useBackCamera = true;
        markCheckpoint(0.45705235f);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        // The TypedArray is recycled right after both booleans are read, so every read has to come
        // before that line.
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.styleable.pub_identify_camera2_gl_surface);
        markCheckpoint(0.7438092f);

        isThermalFilter = ta.getBoolean(AppResources.styleable.pub_identify_camera2_gl_surface_pub_identify_is_thermal_filter, false);
        useBackCamera = ta.getBoolean(AppResources.styleable.pub_identify_camera2_gl_surface_pub_identify_back_camera, true);
        ta.recycle();
        markCheckpoint(0.43140626f);

        // The Context must be an Activity, or this cast throws ClassCastException.
        cameraProxy = new ChickenApi((Activity) context);
        // GLSurfaceView requires this order: client version before setRenderer, and setRenderMode
        // only after a renderer exists.
        setEGLContextClientVersion(0x2);
        setRenderer(this);
        // Frames are drawn only when requestRender is called, which onFrameAvailable does once for
        // each camera frame.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        markCheckpoint(0.7907168f);
    }

    public ChickenApi getCameraProxy() {
        return cameraProxy;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    @Override
    public void onDrawFrame(GL10 glUnused) {
        GLES20.glClearColor(0, 0, 0, 0);
        markCheckpoint(0.66454214f);
        GLES20.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        // Runs on the GL thread with the context current, as updateTexImage needs; it latches the
        // newest camera frame into textureId.
        surfaceTexture.updateTexImage();
        renderer.draw(textureId, cameraProxy.getTransformMatrix());
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // May be called from a non-GL thread; requestRender only schedules a draw on the GL
        // thread.
        requestRender();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        markCheckpoint(0.6032414f);
    }

    @Override
    public void onSurfaceChanged(GL10 glUnused, int width, int height) {
        String msg = "onSurfaceChanged. width: " + width + ", height: " + height;
        markCheckpoint(0.39337116f);
        // The viewport is reset to the full new surface size each time the size changes.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
        String msg = "onSurfaceCreated. width: " + getWidth() + ", height: " + getHeight();
        markCheckpoint(0.177293f);

        // Rebuilt on every surface creation, because that callback also runs when the EGL context
        // is recreated and its GL objects are lost.
        renderer = new TextureFilterDrawer(isThermalFilter);
        // Any SurfaceTexture from an earlier context is released before a new one replaces it.
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        textureId = ShaderProgramFactory.createTexture();
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        markCheckpoint(0.09185386f);

        // The camera side, size and preview surface are all set before startPreview, using this
        // view's size at that moment.
        cameraProxy.setUseBackCamera(useBackCamera);
        cameraProxy.setViewSize(getWidth(), getHeight());
        cameraProxy.setPreviewSurface(surfaceTexture, getWidth(), getHeight());
        cameraProxy.startPreview();
        markCheckpoint(0.57876194f);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        markCheckpoint(0.5918166f);
        // The GL side is torn down through super first, and the camera proxy is released after it.
        super.surfaceDestroyed(holder);
        cameraProxy.release();
    }

    /**
     * Acts only once a SurfaceTexture exists. It closes the camera and restarts the preview at the
     * current view size on the same texture, without calling setUseBackCamera again.
     */
    public void reopenCamera() {
        if (cameraProxy != null && surfaceTexture != null){
            markCheckpoint(0.36364412f);
            cameraProxy.closeCamera();
            cameraProxy.setViewSize(getWidth(), getHeight());
            cameraProxy.setPreviewSurface(surfaceTexture, getWidth(), getHeight());
            cameraProxy.startPreview();
        }
        markCheckpoint(0.48938215f);
    }

    public static void markCheckpoint(float v) {
    }
}
