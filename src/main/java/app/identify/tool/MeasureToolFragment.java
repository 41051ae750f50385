/*
 * Builds the measuring-tool home screen. It has three fixed cards (protractor, ruler, compass) and
 * a two-column grid of eight more tools, and each one opens ToolContainerActivity with an integer
 * tool id. onCreateView must bind views first and then attach click handlers and fill the grid,
 * because both later steps read the view fields. Before launching, each handler checks what that
 * tool needs. That is device sensors through ensureSensor, which shows a toast when one is
 * missing, or camera or microphone permission. Without permission it shows a dialog whose grant
 * callback launches the tool.
 */
package app.identify.tool;

import android.content.Intent;
import android.hardware.Sensor;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.fragment.BaseFragment;
import app.ui.SettingsActivity;
import app.api.model.bean.GridItem;
import com.weather.identify.ui.widget.decoration.GridEqualSpaceDecoration;
import app.measuretool.ui.MeasureToolAdapter;
import app.measure.ui.ToolContainerActivity;
import com.app.core.feature.tools.ui.CameraPermissionDialog;
import com.app.core.feature.tools.ui.MicrophonePermissionDialog;
import app.toolbox.identify.AppResources;

import app.toolkit.DisplayUtils;

import callback.PermissionCallback;

import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureToolFragment extends BaseFragment {
    private ImageView settingView;
    private RecyclerView toolList;
    private ConstraintLayout protractorLayout;
    private ConstraintLayout rulerLayout;
    private ConstraintLayout compassLayout;
    private MeasureToolAdapter toolAdapter;
    private List<GridItem> tools;
    /**
     * Both dialogs are created on first need and then reused for later requests.
     */
    private CameraPermissionDialog cameraDialog;
    private MicrophonePermissionDialog microphoneDialog;
    // 需要跳转页面的工具
    private int[] toolIds = new int[]{
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
    };

    // 水平仪、分贝、亮度 metal detector、测加速度、铅垂线、手电筒、放大镜
    private int[] iconResIds = new int[]{
            AppResources.drawable.pub_identify_4_gradienter_icon,
            AppResources.drawable.pub_identify_4_decibel_meter_icon,
            AppResources.drawable.pub_identify_4_lumeter_icon,
            AppResources.drawable.pub_identify_4_metal_detector_icon,
            AppResources.drawable.pub_identify_4_acceleration_icon,
            AppResources.drawable.pub_identify_4_plumb_line_icon,
            AppResources.drawable.pub_identify_4_flashlight_icon,
            AppResources.drawable.pub_identify_4_magnifier_icon,
    };

    /**
     * toolIds, iconResIds and this array are parallel: setupToolList pairs entries by index, so an
     * id's icon and title must sit at the same position. The two resource arrays must be at least
     * as long as toolIds, or the loop throws ArrayIndexOutOfBoundsException.
     */
    private int[] titleResIds = new int[]{
            AppResources.string.pub_identify_gradienter,
            AppResources.string.pub_identify_decibel_meter,
            AppResources.string.pub_identify_lumeter,
            AppResources.string.pub_identify_metal_detector,
            AppResources.string.pub_identify_acceleration,
            AppResources.string.pub_identify_plumb_line,
            AppResources.string.pub_identify_flashlight,
            AppResources.string.pub_identify_magnifier,
    };


    /**
     * Returns whether the device has the given sensor and shows the shared unavailable toast when
     * it does not; callers return early on false so nothing is launched.
     */
    private boolean ensureSensor(int sensorType) {
        boolean hasSensor = DisplayUtils.hasSensor(getContext(), sensorType);
        if (!hasSensor) {
            ToastUtils.showShort(getContext().getString(AppResources.string.pub_identify_sensor_unable_toast));
        }
        return hasSensor;
    }

    private boolean hasCameraPermission() {
        return PermissionUtils.isGranted("CAMERA");
    }

    /**
     * Tool id 1 needs the camera; without permission the id goes to showCameraDialog so that a
     * grant launches the protractor.
     */
    private void openProtractor() {
        if (hasCameraPermission()) {
            ToolContainerActivity.start(
                    getContext(),
                    1
            );
        } else {
            showCameraDialog(1);
        }
    }

    private void openSettings() {
        Intent intent = new Intent(getContext(), SettingsActivity.class);
        startActivity(intent);
    }

    /**
     * The ruler (id 2) is launched with no sensor or permission check.
     */
    private void openRuler() {
        ToolContainerActivity.start(
                getContext(),
                2
        );
    }

    private void openCompass() {
        // The || short-circuits: if the accelerometer is missing, its toast shows and the magnetic
        // sensor is never checked, so the user sees one toast even when both are absent.
        if (!ensureSensor(Sensor.TYPE_ACCELEROMETER)
                || !ensureSensor(Sensor.TYPE_MAGNETIC_FIELD)) {
            return;
        }
        ToolContainerActivity.start(
                getContext(),
                3
        );
    }

    private void setupToolList() {
        // The layout manager uses two columns, and the decoration gets 12dp spacing with the same
        // column count so the gaps line up with the grid.
        toolList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        toolList.addItemDecoration(new GridEqualSpaceDecoration(
                SizeUtils.dp2px(12),
                2,
                false
        ));
        toolAdapter = new MeasureToolAdapter();
        // A click reports the item's tool id, taken from toolIds, to onToolSelected.
        toolAdapter.setItemClickListener(this::onToolSelected);
        toolList.setAdapter(toolAdapter);

        tools = new ArrayList<>();
        // For example, i = 0 builds item 4 with the gradienter icon and title, and i = 7 builds
        // item 11 with the magnifier ones.
        for (int i = 0; i < toolIds.length; i++) {
            GridItem tool = new GridItem(toolIds[i]);
            tool.setIconResId(iconResIds[i]);
            tool.setTitle(getString(titleResIds[i]));
            tools.add(tool);
        }
        toolAdapter.setItems(tools);
    }

    private void onToolSelected(int type) {
        // Each case checks one grid tool's needs before starting it, and ids outside 4 to 11 do
        // nothing. A failed sensor check returns at once, after ensureSensor has shown its toast.
        switch (type) {
            case 4:
                if (!ensureSensor(Sensor.TYPE_ACCELEROMETER)
                        || !ensureSensor(Sensor.TYPE_MAGNETIC_FIELD)) {
                    return;
                }
                ToolContainerActivity.start(getContext(), type);
                break;
            case 5:
                // The microphone dialog's callback, onMicrophoneResult, always launches id 5
                // instead of taking the id as a parameter.
                if (PermissionUtils.isGranted("MICROPHONE")) {
                    ToolContainerActivity.start(getContext(), type);
                } else {
                    showMicrophoneDialog();
                }
                break;
            case 6:
                if (!ensureSensor(Sensor.TYPE_LIGHT)) {
                    return;
                }
                ToolContainerActivity.start(getContext(), type);
                break;
            case 7:
                if (!ensureSensor(Sensor.TYPE_MAGNETIC_FIELD)) {
                    return;
                }
                ToolContainerActivity.start(getContext(), type);
                break;
            case 8:
                if (!ensureSensor(Sensor.TYPE_ACCELEROMETER)) {
                    return;
                }
                ToolContainerActivity.start(getContext(), type);
                break;
            case 9:
                // The sensor check comes first, so a device without a rotation vector sensor never
                // gets a camera prompt for this tool.
                if (!ensureSensor(Sensor.TYPE_ROTATION_VECTOR)) {
                    return;
                }
                if (hasCameraPermission()) {
                    ToolContainerActivity.start(getContext(), type);
                } else {
                    showCameraDialog(type);
                }
                break;
            case 10:
                ToolContainerActivity.start(getContext(), type);
                break;
            case 11:
                if (hasCameraPermission()) {
                    ToolContainerActivity.start(getContext(), type);
                } else {
                    showCameraDialog(type);
                }
                break;
        }
    }

    private void showCameraDialog(int toolId) {
        // One dialog instance is kept, but its callback is replaced on every call so it holds the
        // toolId of the latest request. For example, asking for the protractor (1) and then the
        // magnifier (11) launches 11 on grant.
        if (cameraDialog == null) {
            cameraDialog = new CameraPermissionDialog();
        }
        cameraDialog.setResultCallback(new PermissionCallback() {
            @Override
            public void onResult(boolean generated) {
                if (generated) {
                    ToolContainerActivity.start(MeasureToolFragment.this.getContext(), toolId);
                }
            }
        });
        // Showing is skipped when the fragment is detached, its child manager is destroyed or the
        // dialog is already added, so repeated taps do not add it twice. The callback above is
        // still updated in that case.
        if (isAdded() && !getChildFragmentManager().isDestroyed()
                && !cameraDialog.isAdded()) {
            cameraDialog.showWithClassName(getChildFragmentManager());
        }
    }

    private void showMicrophoneDialog() {
        if (microphoneDialog == null) {
            microphoneDialog = new MicrophonePermissionDialog();
        }
        // The callback is reset on each call, as with the camera dialog.
        microphoneDialog.setCallback(this::onMicrophoneResult);
        if (isAdded() && !getChildFragmentManager().isDestroyed()
                && !microphoneDialog.isAdded()) {
            microphoneDialog.showWithClassName(getChildFragmentManager());
        }
    }

    private void onMicrophoneResult(boolean generated) {
        if (generated) {
            ToolContainerActivity.start(
                    getContext(),
                    5
            );
        }
    }

    /**
     * The arguments are an empty Bundle; the fragment takes no parameters.
     */
    public static MeasureToolFragment newInstance() {
        Bundle args = new Bundle();
        MeasureToolFragment fragment = new MeasureToolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_measure_tool;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bindViews();
        bindClickListeners();
        setupToolList();
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(settingView, this::openSettings);
        QfqFunctionUtil.setClickEvent(protractorLayout, this::openProtractor);
        QfqFunctionUtil.setClickEvent(rulerLayout, this::openRuler);
        QfqFunctionUtil.setClickEvent(compassLayout, this::openCompass);
    }

    private void bindViews() {
        settingView = (ImageView) findViewById(AppResources.id.iv_setting);
        toolList = (RecyclerView) findViewById(AppResources.id.rv_more_tool);
        protractorLayout = (ConstraintLayout) findViewById(AppResources.id.cl_protractor);
        rulerLayout = (ConstraintLayout) findViewById(AppResources.id.cl_ruler);
        compassLayout = (ConstraintLayout) findViewById(AppResources.id.cl_compass);
    }
}
