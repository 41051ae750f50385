/*
 * Drives the device flashlight from a single tap target whose two icons show the on and off state.
 * On view creation it makes a FlashlightController, binds the views and wires the toggle. isOn is
 * the only state: each tap flips it, updates both icons, and then opens or turns off the light
 * when the controller reports a flash feature. onDestroy turns the light off, so it does not stay
 * lit after the page is gone.
 */
package app.identify.tool;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.identify.tools.R;
import app.toolkit.FlashlightController;
import vch.qqf.common.utils.QfqFunctionUtil;

public class FlashlightFragment extends ToolPageFragment {
    
    private RelativeLayout switchLayout;
    private ImageView offIcon;
    private ImageView onIcon;
    /**
     * Starts false to match the off icon the layout is expected to show first.
     */
    private boolean isOn = false;
    
    private FlashlightController flashlightController;

    /**
     * 创建Fragment实例
     * @param isBackHidden 是否隐藏返回按钮
     * @return Fragment实例
     */
    public static FlashlightFragment newInstance(boolean isBackHidden) {
        Bundle args = new Bundle();
        FlashlightFragment fragment = new FlashlightFragment();
        fragment.setBackHidden(isBackHidden);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        switchLayout = (RelativeLayout) findViewById(R.id.rl_flashlight);
        offIcon = (ImageView) findViewById(R.id.iv_off);
        onIcon = (ImageView) findViewById(R.id.iv_on);
    }

    private void setListeners() {
        // 切换按钮
        QfqFunctionUtil.setClickEvent(switchLayout,() -> toggleFlashlight());
    }

    /**
     * 切换手电筒状态
     */
    private void toggleFlashlight() {
        // The flag and icons change before the hardware check, so on a device without flash the
        // icons still toggle even though no light comes on.
        isOn = !isOn;
        onIcon.setVisibility(isOn?View.VISIBLE:View.INVISIBLE);
        offIcon.setVisibility(!isOn?View.VISIBLE:View.INVISIBLE);
        if(null!=flashlightController&&flashlightController.hasFlashFeature(getContext())){
            if (isOn) {
                flashlightController.openFlashlight(getContext());
            } else {
                flashlightController.turnOff();
            }
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_activity_flashlight2;
    }

    @Override
    public void onCreateView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Created before the listener is wired, so the null check in toggleFlashlight passes for
        // any tap after view creation.
        flashlightController = new FlashlightController();
        initViews();
        setListeners();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // 关闭手电筒
        if (flashlightController != null) {
            // Runs regardless of isOn, so it also covers the case where the page is destroyed with
            // the light still on.
            flashlightController.turnOff();
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.pub_identify_flashlight);
    }

    @Override
    public String getInstructionContent() {
        return getString(R.string.pub_identify_flashlight_instruction_content);
    }
}
