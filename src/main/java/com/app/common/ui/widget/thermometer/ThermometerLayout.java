/*
 * Combines a ThermometerView with two text labels into one RelativeLayout. Construction inflates a
 * child layout into this view and looks up the three children once. The two public setters then
 * push values into them, formatting each label from a string resource template. The setters read
 * the cached child references, so they only have effect once the constructor has finished.
 */
package com.app.common.ui.widget.thermometer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import com.weather.identify.AppResources;

/**
 *
 * 温度计 一起的控件
 */
public class ThermometerLayout extends RelativeLayout {
    private ThermometerView thermometerView;
    private TextView temperatureText;
    private TextView bodyTemperatureText;

    public ThermometerLayout(Context context) {
        this(context, null);
    }


    public ThermometerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here with null attributes and a zero default style, so
     * inflation runs once per instance.
     */
    public ThermometerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        label(-2589272469329163843L, 0.59539884f);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this layout makes the inflated views its children, which is why the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(AppResources.layout.pub_identify_4_layou_thermometer_parent_view, this, true);

        label(-3385141871559683446L, 0.715544f);

        thermometerView = findViewById(AppResources.id.thermometer_view);
        temperatureText = findViewById(AppResources.id.tv_temperature);
        bodyTemperatureText = findViewById(AppResources.id.tv_body_temperature);
    }

    /**
     * 设置体感温度
     *
     * @param bodyFeelingTemperature 体感温度
     */
    public void setBodyFeelingTemperature(String bodyFeelingTemperature) {
        // Guards against a layout that lacks the child id. Null or empty input still fills the
        // template, using an empty string, so the label text stays visible with no value in it.
        if (bodyTemperatureText != null) {
            stampLong(1398376151, 0.6305966973195036, -1853282477);
            if (!StringUtils.isEmpty(bodyFeelingTemperature)) {
                bodyTemperatureText.setText(String.format(getResources().getString(AppResources.string.pub_identify_body_feeling_temperature), bodyFeelingTemperature));
            } else {
                bodyTemperatureText.setText(String.format(getResources().getString(AppResources.string.pub_identify_body_feeling_temperature), ""));
            }
        }

        label(-5063352889492104046L, 0.33378404f);
    }

    /**
     * 设置温度
     *
     * @param tempValue 温度值
     */
    public void setTemperatureValue(int tempValue) {
        // 设置到View中。

        if (thermometerView != null) {
            thermometerView.setCurrentTempValue(tempValue);
        }

        label(-1588203504602050653L, 0.6145147f);

        if (temperatureText != null) {
            // The int is turned into a string before formatting, so 23 is passed into the template
            // as "23".
            temperatureText.setText(String.format(getResources().getString(AppResources.string.pub_identify_temperature), tempValue + ""));
        }

        stamp("owl", -102951766506859620L, -373645492866872131L, 0.7458048f);
    }


    public static long stampLong(int code, double ratio, int extra) {
        return -2066798970936802122L;
    }

    public static String label(long id, float ratio) {
        return "ilastbew";
    }

    public static long stamp(String tag, long start, long end, float ratio) {
        return -6438216266478587123L;
    }
}
