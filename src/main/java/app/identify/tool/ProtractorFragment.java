/*
 * Overlays a 360-degree dial on a live camera preview so an angle can be read against the scene.
 * The dial reports each angle through a listener that writes it to the angle text. Tapping the
 * status text alternates between locking and re-measuring. Locking takes a picture, shows it over
 * the preview and releases the camera; re-measuring hides that picture and restarts the preview.
 * The measuring flag records which of the two the next tap does. The preview starts on resume and
 * after a permission grant, and the camera is released on pause.
 */
package app.identify.tool;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.idcard.camera.overlay.CameraView;
import app.measure.core.module.identify.widget.DialView360;
import app.tools.identify.R;

import app.toolkit.DisplayUtils;

import app.camera2.CameraController;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ProtractorFragment extends ToolPageFragment {

    private DialView360 protractorView;
    private CameraView cameraView;
    private TextView angleText;
    private TextView statusText;
    private ImageView lockImage;
    private TextView authorizeText;
    /**
     * True between a lock tap and the following unlock tap; it starts false with the preview live.
     */
    private boolean measuring = false;
    private static final String TAG = ProtractorFragment.class.getSimpleName();
    public ProtractorFragment() {
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_activity_protractor2;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bindViews();
        initListeners();
        refreshAngle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is freed whenever the page is paused; onResume restarts the preview only if
        // the permission is held.
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startMeasureIfGranted();
    }

    @Override
    public String getInstructionContent() {
        return getString(R.string.pub_identify_protractor_instruction_content);
    }

    @Override
    public String getTitle() {
        return getString(R.string.pub_identify_protractor);
    }

    private void bindViews() {
        cameraView = (CameraView) findViewById(R.id.camera_view);
        protractorView = (DialView360) findViewById(R.id.protractor_view);
        angleText = (TextView) findViewById(R.id.tv_angle);
        statusText = (TextView) findViewById(R.id.tv_status);
        lockImage = (ImageView) findViewById(R.id.iv_lock);
        authorizeText = (TextView) findViewById(R.id.tv_authorize);
    }

    private void initListeners() {

        if (cameraView != null) {
            cameraView.setTakePictureCallBack(takePictureCallback);
        }

        protractorView.setResultListener(this::updateAngle);

        QfqFunctionUtil.setClickEvent(statusText, this::toggleMeasure);
        QfqFunctionUtil.setClickEvent(authorizeText, this::onAuthorizeClick);
    }

    private void updateAngle(float angle) {
        angleText.setText(DisplayUtils.formatFloat(angle) + getString(R.string.pub_identify_angle));
    }

    /**
     * Shows the dial's starting angle before any movement, then asks for the camera permission if
     * it is missing.
     */
    private void refreshAngle() {
        updateAngle(protractorView.getCurrentAngle());
        if (!PermissionUtils.isGranted("CAMERA")) {
            requestCameraPermission();
        }
    }

    public static ProtractorFragment newInstance(boolean mBackGone) {
        Bundle args = new Bundle();
        ProtractorFragment fragment = new ProtractorFragment();
        fragment.setBackHidden(mBackGone);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 切换锁定/重新测定状态
     */
    private void toggleMeasure() {
        // Without the camera permission, a tap only shows a tip and leaves the state unchanged.
        if (!PermissionUtils.isGranted("CAMERA")) {
            ToastUtils.showShort(getString(R.string.pub_identify_protractor_lock_tip));
            return;
        }

        // When measuring is true the tap unlocks: the snapshot is hidden and the preview runs again.
        // Otherwise a picture is requested, and takePictureCallback shows it.
        if (measuring) {
            statusText.setText(getString(R.string.pub_identify_lock));
            lockImage.setVisibility(View.INVISIBLE);
            if (cameraView != null) {
                cameraView.startPreview();
            }
        } else {
            statusText.setText(getString(R.string.pub_identify_re_measure));
            if (cameraView != null) {
                cameraView.takePicture();
            }
        }
        // The flag flips even when cameraView is null or no picture arrives, so the next tap
        // always takes the other branch.
        measuring = !measuring;
    }

    private void onAuthorizeClick() {
        Log.e(TAG, "tv_authorize click");
        requestCameraPermission();
    }

    private CameraController.PictureCallback takePictureCallback = new CameraController.PictureCallback() {
        @Override
        public void onPictureTaken(Bitmap bitmap, int size) {
            // A null picture leaves the snapshot hidden and the camera running. Since measuring is
            // already true, the next tap restarts the preview.
            if (bitmap == null) {
                return;
            }

            lockImage.setImageBitmap(bitmap);
            lockImage.setVisibility(View.VISIBLE);
            if (cameraView != null) {
                // The camera stays released while locked, and the unlocking tap calls startPreview
                // again.
                cameraView.releaseCamera();
            }
        }
    };

    private void requestCameraPermission() {
        // The dialog's result decides whether the authorize prompt is hidden and the preview
        // started, or the prompt is shown again for another try.
        showCallbackDialog(granted -> updateAuthorizeVisibility(granted));
    }

    private void updateAuthorizeVisibility(boolean granted) {
        if (granted) {
            authorizeText.setVisibility(View.INVISIBLE);
            startMeasureIfGranted();
        } else {
            authorizeText.setVisibility(View.VISIBLE);
        }
    }

    private void startMeasureIfGranted() {
        // Returns when either the permission or the camera view is missing. Both onResume and a
        // granted dialog result start the preview through here.
        if (!PermissionUtils.isGranted("CAMERA") || cameraView == null) {
            return;
        }
        cameraView.startPreview();
    }

}
