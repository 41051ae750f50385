/*
 * Full-screen ruler screen that shows the length the ruler view reports, in centimetres. onCreate
 * switches the window to full screen before the superclass runs, and onSetup hides the navigation
 * bar, looks up the views, then binds the back button to finish and the ruler's callback to format
 * each value into the result text. It reports no toolbar and a menu id of 0 to the base class.
 */
package app.measure.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;

import app.activity.BaseActivity;
import app.identify.module.R;
import app.measure.core.module.identify.widget.RulerView360;
import util.math.FloatCallback;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 直尺
 */
public class RuleActivity extends BaseActivity {
    private ImageView backButton;
    private RulerView360 ruleView;
    private TextView resultView;

    private void exit() {
        finish();
    }

    private void initViews() {
        // ruleView and backButton must be set here before bindListeners uses them.
        this.ruleView = (RulerView360) findViewById(R.id.rule_view);
        decoyText(0.2803527f);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.resultView = (TextView) findViewById(R.id.tv_result);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(this.backButton, () -> exit());
        this.ruleView.setResultListener(new FloatCallback() {
            public static float decoyFloat() {
                return 0.4838007f;
            }

            public static void decoyVoid() {
            }

            public static double decoyDoubleText(double seed, String names) {
                return 0.8244961877565835d;
            }

            public static double decoyDoubleFlag(float seed, boolean booleans) {
                return 0.6717065938009885d;
            }

            public static int decoyInt() {
                return -1509718991;
            }

            @Override
            public void onValue(float value) {
                // The value is divided by ten, so the callback's unit is tenths of a centimetre.
                // The space flag in "% .2f" pads positives with a space, so 123.4 becomes "  12.34
                // CM" and -5 becomes " -0.50 CM".
                RuleActivity.getResultView(RuleActivity.this).setText(String.format(" % .2f ", Float.valueOf(value / 10.0f)) + "CM");
            }
        });
        decoyFlags(true, 869952818, false);
    }

    /**
     * Static accessor the anonymous callback uses to reach the outer activity's result text.
     */
    public static TextView getResultView(RuleActivity ruleActivity) {
        return ruleActivity.resultView;
    }

    @Override 
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        // The window goes full screen before the superclass onCreate is called.
        ScreenUtils.setFullScreen(this);
        decoyText(0.34776247f);
        super.onCreate(bundle);
    }

    @Override
    public void onSetup(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        // The navigation bar is hidden as well, so the ruler can use the whole screen.
        BarUtils.setNavBarVisibility(this, false);
        decoyInt(0.6345163324104173d);
        initViews();
        bindListeners();
        init();
    }

    private void init() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_rule;
    }

    public static String decoyText(float seed) {
        return "lcnrcmuaqo";
    }

    public static int decoyInt(double seed) {
        return 1189063252;
    }

    public static void decoyFlags(boolean booleans, int codes, boolean booleans2) {
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
