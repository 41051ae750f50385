/*
 * Shows a camera preview behind a permission gate. On view creation it binds the views, wires the
 * two buttons and the authorize text, and runs the permission check. Without camera permission
 * that check opens a dialog whose result either hides the authorize text and starts the preview,
 * or shows the text again so the user can retry by tapping it. The preview is started in onResume
 * when permission is held and the camera is released in onPause, so the camera is held only while
 * the page is visible.
 */
package app.identify.tool;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;

import app.identify.tools.R;
import app.idcard.camera.overlay.CameraView;
import vch.qqf.common.utils.QfqFunctionUtil;

public class MagnifierFragment extends ToolPageFragment {

    private CameraView cameraView;
    private ImageView zoomOutButton;
    private ImageView zoomInButton;
    private TextView authorizeText;

    /**
     * Runs once from onCreateView, so entering the page without permission opens the dialog
     * straight away.
     */
    private void setupPermission() {
        // 检查相机权限
        checkCameraPermission();
    }

    /**
     * 创建Fragment实例
     * @param isBackHidden 是否隐藏返回按钮
     * @return Fragment实例
     */
    public static MagnifierFragment newInstance(boolean isBackHidden) {
        Bundle args = new Bundle();
        MagnifierFragment fragment = new MagnifierFragment();
        fragment.setBackHidden(isBackHidden);
        fragment.setArguments(args);
        return fragment;
    }

    private void findViews() {
        // CameraView
        cameraView = findViewById(R.id.camera_view);

        // ImageView - 缩小按钮
        zoomOutButton = findViewById(R.id.iv_zoom_out);

        // ImageView - 放大按钮
        zoomInButton = findViewById(R.id.iv_zoom_in);

        // TextView - 授权按钮
        authorizeText = findViewById(R.id.tv_authorize);
    }

    private void setListeners() {
        // 缩小按钮
        zoomOutButton.setOnClickListener(this::onZoomOutClick);

        // 放大按钮
        zoomInButton.setOnClickListener(this::onZoomInClick);

        // 授权按钮 - 使用 setClickEvent
        QfqFunctionUtil.setClickEvent(authorizeText, this::onAuthorizeClick);
    }

    /**
     * Does not change a zoom level; it calls setCameraEnabled(false) on the camera view, and the
     * paired zoom-in handler calls it with true.
     */
    private void onZoomOutClick(View view) {
        if (null != cameraView) {
            cameraView.setCameraEnabled(false);
        }
    }

    private void onZoomInClick(View view) {
        if (null != cameraView) {
            cameraView.setCameraEnabled(true);
        }
    }

    /**
     * Repeats the same check used at creation, so a user who denied permission can bring the
     * dialog back.
     */
    private void onAuthorizeClick() {
        // 显示授权
        checkCameraPermission();
    }

    private void checkCameraPermission() {
        // When permission is already held this path only hides the authorize text; the preview
        // itself starts in onResume.
        if (!PermissionUtils.isGranted("CAMERA")) {
            // 显示授权弹窗
            showCallbackDialog((isGranted) -> {
                onPermissionResult(isGranted);
            });
        } else {
            // 已有权限，隐藏授权按钮
            authorizeText.setVisibility(View.GONE);
        }
    }

    /**
     * A grant starts the preview right away instead of waiting for the next onResume.
     */
    private void onPermissionResult(boolean isGranted) {
        if (isGranted) {
            // 授权通过，隐藏授权按钮
            authorizeText.setVisibility(View.GONE);
            if (null != cameraView) {
                cameraView.startPreview();
            }
        } else {
            // 授权失败，显示TextView
            authorizeText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_activity_magnifier;
    }

    @Override
    public void onCreateView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        findViews();
        setListeners();
        setupPermission();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != cameraView) {
            // Paired with startPreview in onResume so the camera is not kept while another screen
            // is in front.
            cameraView.releaseCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a permission granted from system settings while away takes
        // effect when the user comes back.
        if (PermissionUtils.isGranted("CAMERA")) {
            if (null != cameraView) {
                cameraView.startPreview();
            }
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.pub_identify_magnifier);
    }

    @Override
    public String getInstructionContent() {
        return getString(R.string.pub_identify_magnifier_instruction_content);
    }
}
