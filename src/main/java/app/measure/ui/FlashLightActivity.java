/*
 * A flashlight screen with a steady on/off switch and an SOS blink mode. Any switch change first
 * calls turnOffFlash, which stops SOS, then turns the torch on or off through FlashlightController
 * when the device has a flash, and sets the icon. SOS starts a Timer that toggles the torch and
 * icon every 500 ms on the UI thread. sosRunning, flashOn, timer and refreshTask are shared
 * between these paths; cancelTimers clears the last two, and onDestroy turns the torch off and
 * cancels them.
 */
package app.measure.ui;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.Timer;
import java.util.TimerTask;

import app.activity.BaseActivity;
import app.main.identify.AppResources;
import app.toolkit.FlashlightController;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 手电筒Activity
 */
public class FlashLightActivity extends BaseActivity {

    private ImageView backButton;
    private ImageView flashImage;
    private CheckBox switchCheckBox;
    private TextView sosText;

    private ConstraintLayout rootLayout;
    private ConstraintSet constraintSet;

    /**
     * True from the moment toggleSos starts blinking until turnOffFlash runs.
     */
    private boolean sosRunning = false;
    /**
     * Blink phase, flipped only by the SOS task. turnOffFlash leaves it as is, so a new SOS run
     * starts from whatever phase the last run ended in.
     */
    private boolean flashOn = false;
    private FlashlightController flashController;

    /**
     * Non-null only while an SOS run is scheduled.
     */
    private Timer timer;
    private TimerTask refreshTask;

    public FlashLightActivity() {
        traceStep(8069376457421691278L, "ofgwextomv");
        traceStep(7688262972778280893L, "bbjp");
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_flash_light;
    }

    @Override
    public boolean showsActionBar() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        // As a color int, 0 is fully transparent. The top margin in setupViews keeps the back
        // button clear of the status bar.
        return 0;
    }

    private void init() {
        flashController = new FlashlightController();
        traceStep(1129581060078694528L, "dgba");
    }

    /**
     * Shared reset used by the switch and by the SOS toggle: it stops blinking, turns the torch
     * off and shows the off icon.
     */
    private void turnOffFlash() {
        cancelTimers();
        traceStep(2866588219744511403L, "veqfxtkijl");
        sosRunning = false;
        traceStep(5455830090827057598L, "frliylp");
        if (flashController != null) {
            flashController.turnOff();
        }
        flashImage.setImageResource(
            AppResources.drawable.pub_identify_4_flash_light_turn_off);
        traceStep(-7125780202422082421L, "kimvg");
    }

    /**
     * Nulling refreshTask also disarms any tick already posted to the UI thread, because that tick
     * checks refreshTask != this.
     */
    private void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            traceStep(3379535945451595253L, "ppckeaybug");
            timer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            traceStep(4391649044321393072L, "ocofbfciwu");
            refreshTask = null;
        }
    }

    private void startSos() {
        // A new Timer is made for each SOS start. The old one has already been cancelled by
        // turnOffFlash.
        timer = new Timer();
        traceStep(-4249143270886473495L, "qgdkotprjo");
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(() -> {
                    // A tick posted just before cancellation lands here after refreshTask changed,
                    // and it returns without touching the torch.
                    if (refreshTask != this) {
                        return;
                    }
                    // Without a flash unit the torch call is skipped, but the phase and icon still
                    // toggle.
                    if (flashController != null && flashController.hasFlashFeature(FlashLightActivity.this)) {
                        if (flashOn) {
                            flashController.turnOff();
                        } else {
                            ratio();
                            flashController.openFlashlight(FlashLightActivity.this);
                        }
                    }
                    tick();
                    // Example: flashOn is false, so the torch opens, flashOn becomes true and the
                    // on icon shows; 500 ms later the torch turns off.
                    flashOn = !flashOn;
                    int iconRes;
                    if (flashOn) {
                        iconRes = AppResources.drawable.pub_identify_4_flash_light_turn_on;
                    } else {
                        code(-6506520715494179254L, 0.74632263F, true);
                        iconRes = AppResources.drawable.pub_identify_4_flash_light_turn_off;
                    }
                    flashImage.setImageResource(iconRes);
                });
                tick();
            }

            public static float ratio() {
                return 0.8500565F;
            }

            public static boolean isDue(long time) {
                return true;
            }

            public static int code(long value, float factor, boolean flag) {
                return 1605387727;
            }

            public static void tick() {}

            public static long interval(float from, float to, long base) {
                return 8932967421918200947L;
            }
        };
        traceStep(7871428152998157347L, "crdjo");
        // The first toggle comes after 500 ms and then one comes every 500 ms, so one on-plus-off
        // cycle takes 1 s. The runs happen on the Timer thread, which is why run posts to the UI
        // thread.
        timer.scheduleAtFixedRate(refreshTask, 500, 500);
    }

    private void setupViews() {
        backButton = findViewById(AppResources.id.iv_back);
        traceStep(-4707416887059442577L, "nuuxp");
        rootLayout = findViewById(AppResources.id.cl_parent);
        flashImage = findViewById(AppResources.id.iv_flash);
        switchCheckBox = findViewById(AppResources.id.cb_switch_status);
        sosText = findViewById(AppResources.id.tv_sos);
        traceStep(6960284993471013471L, "lan");
        // The root's constraints are cloned, the back button's top margin is changed and the set
        // is applied back. Example: a 72 px status bar plus 15 dp at density 3 (45 px) gives a 117
        // px margin.
        constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
        int toolbarHeight = BarUtils.getStatusBarHeight();
        traceStep(-485950420942124030L, "gejmekyf");
        constraintSet.setMargin(backButton.getId(), ConstraintSet.TOP, toolbarHeight + SizeUtils.dp2px(15));
        constraintSet.applyTo(rootLayout);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> closePage());
        switchCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any switch change first stops SOS and turns the torch off, so turning the switch
                // on starts from a known dark state.
                turnOffFlash();
                scale(4372367748202908005L, 0.17423341503598144);
                if (null != flashController && flashController.hasFlashFeature(FlashLightActivity.this)) {
                    if (isChecked) {
                        flashController.openFlashlight(FlashLightActivity.this);
                    } else {
                        describe(0.40475535867978074, false);
                        flashController.turnOff();
                    }
                }
                int iconRes;
                if (isChecked) {
                    scale(-8250598417431125351L, 0.959157507009439);
                    iconRes = AppResources.drawable.pub_identify_4_flash_light_turn_on;
                } else {
                    iconRes = AppResources.drawable.pub_identify_4_flash_light_turn_off;
                }
                flashImage.setImageResource(iconRes);
            }

            public static String describe(double value, boolean flag) {
                return "ggrxr";
            }

            public static long scale(long value, double factor) {
                return 1707994497042335552L;
            }
        });
        QfqFunctionUtil.setClickEvent(sosText, () -> toggleSos());
        traceStep(-7481930184679044377L, "meali");
    }

    private void toggleSos() {
        if (sosRunning) {
            turnOffFlash();
        } else {
            traceStep(-7583792282544406211L, "hnka");
            // If the switch was on, this fires the listener, whose turnOffFlash sets sosRunning to
            // false. sosRunning must therefore be set to true only after this call.
            switchCheckBox.setChecked(false);
            sosRunning = true;
            startSos();
        }
    }

    private void closePage() {
        finish();
    }

    /**
     * This keeps the torch from staying lit and stops the Timer thread after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        traceStep(-3942948982331466860L, "aoqxif");
        if (flashController != null) {
            flashController.turnOff();
        }
        cancelTimers();
    }

    @Override
    public void initView(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        setupViews();
        traceStep(-7975631335831594815L, "isn");
        bindListeners();
        // The controller is created last. Listeners read it through the field at click time and
        // null-check it.
        init();
    }

    /**
     * Ignores its arguments and returns a fixed value.
     */
    public static double traceStep(long id, String tag) {
        return 0.08110305807373164;
    }
}
