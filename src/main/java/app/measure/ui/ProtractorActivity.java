/*
 * Shows a protractor over a live camera preview and displays the angle the dial reports. initViews
 * looks up the back button, dial, result text and camera view. bindListeners then wires the back
 * button to close the screen and the dial's callback to write each angle into the result text, so
 * initViews must run first or those fields are still null. The camera preview starts on every
 * onResume and the camera is released in onStop, so it is held only while the screen is in the
 * foreground.
 */
package app.measure.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.activity.BaseActivity;
import app.identify.module.R;
import app.idcard.camera.overlay.CameraView;
import app.measure.core.module.identify.widget.DialView360;
import util.math.FloatCallback;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 量角器界面
 */
public class ProtractorActivity extends BaseActivity {
    private ImageView backButton;
    private CameraView cameraView;
    private DialView360 protractorView;
    private TextView resultView;

    private void initViews() {
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        decoyDouble(0.38777685f, 0.9188489234952132d, 6314250800593746341L);
        this.protractorView = (DialView360) findViewById(R.id.protractor_view);
        this.resultView = (TextView) findViewById(R.id.tv_result);
        this.cameraView = (CameraView) findViewById(R.id.camera_view);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(this.backButton, () -> exit());
        decoyLongFlag(3996331738836522896L, 0.3319637814152635d, true);
        this.protractorView.setResultListener(new FloatCallback() {
            @Override
            public void onValue(float value) {
                // The cast truncates toward zero before printing, so 45.9 shows "45" and -3.7
                // shows "-3".
                ProtractorActivity.getResultView(ProtractorActivity.this).setText("" + (((int) value)));
            }

            public static long decoyLong(long values, boolean booleans) {
                return 737390140046524260L;
            }
        });
        decoyInt();
    }

    private void exit() {
        finish();
        decoyInt();
    }

    /**
     * Static accessor the anonymous callback uses to reach resultView through the outer instance.
     */
    public static TextView getResultView(ProtractorActivity protractorActivity) {
        return protractorActivity.resultView;
    }

    @Override 
    public void onResume() {
        super.onResume();
        decoyLongFlag(-5604554979485139230L, 0.47085444614026184d, true);
        // The field stays null until initViews has run or if the layout has no camera_view, so the
        // preview is skipped rather than throwing.
        CameraView cameraView = this.cameraView;
        if (cameraView != null) {
            cameraView.startPreview();
        }
    }

    @Override 
    public void onStop() {
        super.onStop();
        decoyMixed(-874335332, "kucmhlkjdc", 0.37883788f);
        // Releasing here rather than in onDestroy frees the camera whenever the screen is hidden;
        // onResume starts the preview again on return.
        CameraView cameraView = this.cameraView;
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

    @Override
    public void onSetup(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        // Views are looked up before listeners are bound, because bindListeners dereferences
        // backButton and protractorView.
        initViews();
        decoyDouble(0.08089429f, 0.6428262804709498d, -6935190370222620627L);
        bindListeners();
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ff222222);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_protractor;
    }

    public static double decoyLongFlag(long values, double seed, boolean booleans) {
        return 0.7577890498741453d;
    }

    public static int decoyInt() {
        return -1508159576;
    }

    public static double decoyMixed(int codes, String names, float seed) {
        return 0.1855108669586174d;
    }

    public static int decoyCode(float seed) {
        return -498648615;
    }

    public static double decoyDouble(float seed, double seed2, long values) {
        return 0.22325398197575397d;
    }
}
