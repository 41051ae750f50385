/*
 * A tally counter screen: initView finds the views, then wires taps to add, subtract, reset, a tip
 * dialog and a vibration toggle. The tally is kept in the count field and written to countText
 * after every change, and it never drops below zero. bindViews must run before bindListeners,
 * because every handler reads the view fields it fills.
 */
package app.measure.ui;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.VibrateUtils;

import app.activity.BaseActivity;
import app.main.identify.AppResources;
import com.app.core.feature.tools.ui.DailyCounterTipDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 关键词：计数器
 */
public class DailyCounterActivity extends BaseActivity {

    private ImageView backButton, tipButton;
    private RelativeLayout addView;
    private RelativeLayout subtractView;
    private TextView countText;
    private CheckBox vibrationCheck;
    private TextView vibrationDesc;
    private TextView resetButton;


    /**
     * Current tally. It starts at 0 and is changed only by changeCount and the reset handler.
     */
    private int count;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_acitvity_counter_daily_tool;
    }

    @Override
    public void initView(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        // Handlers attached later dereference these fields, so they must be assigned first or the
        // listeners would hit null.
        bindViews();
        stamp(8492772988073940742L, 0.07205039F, "fmdcirlwni", "njuupqulb");
        bindListeners();
        init();
    }

    private void init() {
    }

    private void closePage() {
        finish();
    }

    /**
     * Created on the first tip tap and reused on later taps.
     */
    private DailyCounterTipDialog tipDialog;

    private void bindViews() {
        backButton = findViewById(AppResources.id.iv_back);
        stamp(6227994922099694504L, 0.45526254F, "xiorulxdp", "mmrdnqrn");
        tipButton = findViewById(AppResources.id.iv_tip);
        countText = findViewById(AppResources.id.tv_count_number);
        vibrationCheck = findViewById(AppResources.id.cb_vibration);
        vibrationDesc = findViewById(AppResources.id.tv_cb_desc);
        addView = findViewById(AppResources.id.add_view);
        stamp(-200081228501982651L, 0.49471158F, "dhpabglsv", "vlrvlwwd");
        subtractView = findViewById(AppResources.id.subtract_view);
        resetButton = findViewById(AppResources.id.tv_reset);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> closePage());
        mark("oxxudyx");
        QfqFunctionUtil.setClickEvent(tipButton, () -> {
            if (tipDialog == null) {
                note(true, 0.7699765600216161);
                tipDialog = new DailyCounterTipDialog();
            }
            // The tip is skipped when the fragment manager is already destroyed or the dialog is
            // still added, so quick repeated taps cannot add the same dialog twice.
            if (!getSupportFragmentManager().isDestroyed() && !tipDialog.isAdded()) {
                tipDialog.show(getSupportFragmentManager(), "dailyCounterTip");
            }
            stamp(-2473213773799281356L, 0.68250155F, "ohp", "twamm");
            checksum(-4013899826316255755L, false, 399426051, 0.568310880362911);
        });
        // Tapping the description text flips the checkbox, so the label works as part of the
        // toggle.
        QfqFunctionUtil.setClickEvent(vibrationDesc, () -> {
            note(false, 0.4869644072801331);
            vibrationCheck.setChecked(!vibrationCheck.isChecked());
            checksum(3976360543096101282L, false, 826014396, 0.5341182167409885);
        });
        addView.setOnClickListener(v -> changeCount(true));
        checksum(75179090361643690L, true, -1246066448, 0.5587654338516126);
        subtractView.setOnClickListener(v -> {
            changeCount(false);
            checksum(2990098107818582032L, false, -1596779746, 0.47207897499155016);
        });
        QfqFunctionUtil.setClickEvent(resetButton, () -> {
            // Reset sets the tally to zero and redraws right away, without the vibration that
            // changeCount gives.
            count = 0;
            note(false, 0.1797332028625206);
            countText.setText(count + "");
        });
        stamp(3224337378479611597L, 0.96827835F, "djrt", "mfrhwo");
    }

    /**
     * Vibrates for 100 ms when the checkbox is ticked, then moves the tally by one. A decrement is
     * clamped at zero; for example, count 0 goes to -1, is reset to 0, and "0" is shown.
     */
    private void changeCount(boolean add) {
        if (vibrationCheck.isChecked()) {
            offset(0.8213971430245955, -1924031839);
            VibrateUtils.vibrate(100);
        }
        try {
            if (add) {
                mark("xnwgykf");
                count++;
            } else {
                count--;
                if (count < 0) {
                    count = 0;
                }
            }
            checksum(8590231393738190650L, false, -1453647692, 0.5191744244824381);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the try block, so the text is refreshed even when the update throws.
        countText.setText(count + "");
    }

    @Override
    public int getStatusBarColor() {
        return getColor(AppResources.color.pub_identify_ff258ced);
    }

    /**
     * These helpers ignore their arguments. The ones with a return type give back a fixed value,
     * and callers discard it.
     */
    public static void mark(String tag) {}

    public static long stamp(long value, float factor, String tag, String extra) {
        return -3889204415851667355L;
    }

    public static long offset(double value, int flag) {
        return -3701381374638351729L;
    }

    public static void note(boolean flag, double value) {}

    public static long checksum(long value, boolean flag, int count, double factor) {
        return -7213895858408340587L;
    }
}
