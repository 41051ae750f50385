/*
 * A compound view that inflates a layout holding a DropView and a TextView and feeds one humidity
 * string to both. The text shows the value through a format string resource, and the integer
 * before "%" drives the drop's fill animation.
 */
package com.obnevia.app.ui.widget.humidity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import com.obnevia.app.AppResources;

public class HumidityView extends RelativeLayout {
    private DropView dropView;
    private TextView humidityText;

    public HumidityView(Context context) {
        this(context, null);
    }

    public HumidityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HumidityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化根view
     */
    private void initView(Context context) {
        // Attaches the inflated layout to this RelativeLayout, so the ids below are found among
        // its own children.
        LayoutInflater.from(context).inflate(AppResources.layout.pub_identify_4_layout_humidity_view, this, true);
        dropView = (DropView) findViewById(AppResources.id.drop_view);
        humidityText = (TextView) findViewById(AppResources.id.tv_humidity_value);
    }

    /**
     * 设置数据
     */
    public void setHumidityData(String value) {
        // Null or empty input leaves the text unchanged.
        if (humidityText != null && !StringUtils.isEmpty(value)) {
            humidityText.setText(String.format(getResources().getString(AppResources.string.pub_identify_humidity_percent), value));
        }
        // Only values containing "%" move the drop; a bare "45" updates the text alone. For "45%"
        // the index is 2, the prefix is "45", and setPercent(45) runs.
        if (!StringUtils.isEmpty(value) && value.contains("%") && getContext() != null) {
            int index = value.indexOf("%");
            if (index != -1) {
                String valueStr = value.substring(0, index);
                if (!StringUtils.isEmpty(valueStr)) {
                    // parseInt accepts only an integer prefix, so input such as "45.5%" throws
                    // NumberFormatException here.
                    int cur = Integer.parseInt(valueStr);
                    dropView.setPercent(cur);
                }
            }
        }
    }
}
