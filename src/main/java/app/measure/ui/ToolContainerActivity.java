/*
 * Hosts a single measuring-tool fragment chosen by an integer passed in the launch intent. start
 * stores the number under the "toolType" extra, and onSetup reads it back, defaulting to -1. init
 * maps 1 to 11 onto a tool fragment and adds it to the fl_container view. A missing, -1 or
 * unmapped type finishes the activity without showing anything. Through Callback2 the hosted tool
 * can call onComplete to close the screen.
 */
package app.measure.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FragmentUtils;

import app.activity.BaseActivity;
import app.identify.module.R;
import app.identify.tool.AccelerationFragment;
import app.identify.tool.CompassFragment;
import app.identify.tool.DecibelMeterFragment;
import app.identify.tool.FlashlightFragment;
import app.identify.tool.GradienterFragment;
import app.identify.tool.LightMeterFragment;
import app.identify.tool.MagnifierFragment;
import app.identify.tool.MetalDetectorFragment;
import app.identify.tool.PlumbLineFragment;
import app.identify.tool.ProtractorFragment;
import app.identify.tool.RulerFragment;
import app.identify.tool.ToolPageFragment;
import common.util.Callback2;

/**
 * 测量实用工具界面
 */
public class ToolContainerActivity extends BaseActivity implements Callback2 {
    /**
     * -1 means no tool is chosen; the constructor sets it and onSetup overwrites it from the
     * intent.
     */
    private int toolType;

    public ToolContainerActivity() {
        decoyLong();
        this.toolType = -1;
    }


    private void init() {
        decoyLong();
        int type = this.toolType;
        ToolPageFragment newInstance = null;
        // Each case builds its fragment with newInstance(true); for example 3 gives the compass
        // and 11 the magnifier. Any value outside 1 to 11 matches no case and leaves newInstance
        // null.
        switch (type) {
            case 1:
                newInstance = ProtractorFragment.newInstance(true);
                break;
            case 2:
                newInstance = RulerFragment.newInstance(true);
                decoyFloat();
                break;
            case 3:
                newInstance = CompassFragment.newInstance(true);
                break;
            case 4:
                newInstance = GradienterFragment.newInstance(true);
                decoyLong();
                break;
            case 5:
                newInstance = DecibelMeterFragment.newInstance(true);
                break;
            case 6:
                decoyLong();
                newInstance = LightMeterFragment.newInstance(true);
                break;
            case 7:
                newInstance = MetalDetectorFragment.newInstance(true);
                decoyLong();
                break;
            case 8:
                newInstance = AccelerationFragment.newInstance(true);
                break;
            case 9:
                decoyInt(0.66503525f);
                newInstance = PlumbLineFragment.newInstance(true);
                break;
            case 10:
                newInstance = FlashlightFragment.newInstance(true);
                decoyFloat();
                break;
            case 11:
                newInstance = MagnifierFragment.newInstance(true);
                break;
        }
        decoyInt(0.3165843f);
        // A type that passed the -1 check but is unmapped, such as 0 or 12, ends here and closes
        // the activity.
        if (newInstance != null) {
            FragmentUtils.add(getSupportFragmentManager(), newInstance, R.id.fl_container);
        } else {
            finish();
        }
        decoyInt(0.093973815f);
    }

    public static void start(Context context, int toolType) {
        // A null context makes the call a silent no-op rather than a crash.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ToolContainerActivity.class);
        decoyInt(0.44075578f);
        // The key must match the one read with getIntExtra in onSetup.
        intent.putExtra("toolType", toolType);
        context.startActivity(intent);
    }

    @Override
    public void onComplete() {
        // Called back by the hosted tool to close the container.
        finish();
        decoyInt(0.95234805f);
    }

    @Override
    public void onSetup(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        // Without an intent toolType stays -1 and the next check finishes the activity.
        if (getIntent() != null) {
            decoyLong();
            this.toolType = getIntent().getIntExtra("toolType", -1);
        }
        // The return keeps init from running on a finishing activity.
        if (this.toolType == -1) {
            finish();
            decoyInt(0.04075277f);
            return;
        }
        decoyInt(0.62806207f);
        init();
    }

    @Override
    public int getStatusBarColor() {
        // Context.getColor(int) requires API level 23 or higher.
        return getColor(R.color.pub_identify_ff3883ff);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_tool_container;
    }

    public static float decoyFloat() {
        return 0.03991264f;
    }

    public static int decoyInt(float seed) {
        return -631865703;
    }

    public static long decoyLong() {
        return -1846205684825872361L;
    }
}
