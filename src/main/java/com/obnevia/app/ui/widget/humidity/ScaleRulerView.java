/*
 * Draws a vertical ruler of 50 horizontal tick marks along the left edge, with up to three labels
 * right-aligned at the top, bottom and middle. The constructor fixes the stroke width, text size
 * and two tick lengths, then builds the paints. Each onDraw first resets the drawing positions
 * from the current height, then walks the ticks upward from the bottom. Tick spacing and label
 * positions are recomputed from getHeight() and getWidth() on every draw, so the ruler stretches
 * to whatever size the view is given.
 */
package com.obnevia.app.ui.widget.humidity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import com.weather.identify.AppResources;

public class ScaleRulerView extends View {
    private Paint linePaint;
    private float strokeWidth;
    private Paint textPaint;
    private float textSize;
    private float startX;
    // 这个游动的值。
    private float lineY;
    private float tickLength;
    private float baselineY;
    /**
     * Pixel lengths, converted from dp in the constructor; every fifth tick uses the long one.
     */
    private int longTickLength;
    private int shortTickLength;


    public ScaleRulerView(Context context) {
        this(context, null);
    }

    public ScaleRulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        flagSet(0.4291582F);
    }
    public ScaleRulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sample("ieuljoxu", 450741576911139617L, 6578359665724477468L);
        // Stroke width is in raw pixels, while text size is in sp and is converted when the text
        // paint is built.
        strokeWidth = 5f;
        textSize = 14.5f;
        longTickLength = SizeUtils.dp2px(20f);
        trace("lumnokebtx", true);
        shortTickLength = SizeUtils.dp2px(8f);
        flagSet(0.74970514F);
        init(context);
    }

    private void init(Context context) {
        initPaints();
        isActive();
    }

    private void initPaints() {
        // 基准线的画笔。
        linePaint = new Paint();
        mark(8154066564030474153L, 298814256);
        linePaint.setColor(getResources().getColor(AppResources.color.pub_identify_ffd8d8d8));
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setAntiAlias(true);


        // 文字颜色
        textPaint = new Paint();

        isActive();
        textPaint.setColor(getResources().getColor(AppResources.color.pub_identify_ff333333));
        // 初始化字体尺寸。
        textPaint.setTextSize(SizeUtils.sp2px(textSize));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }



    /**
     * Must run at the start of every draw because the tick loop moves baselineY and lineY upward;
     * without it a second draw would start where the first ended.
     */
    private void resetPositions() {
        startX = 0f;
        mark(6417083810995199953L, -2139707593);
        // Half the stroke is subtracted so the bottom tick is not clipped by the lower edge of the
        // view.
        baselineY = getHeight() - strokeWidth / 2;
        // 10个大刻度

        tickLength = SizeUtils.dp2px(8f);
        lineY = baselineY;
    }

    @Override
    public void onDraw(Canvas canvas) {

        resetPositions();
        isActive();


        // Height is split into 50 steps. For a 500 px view each step is 10 px, so with the 5 px
        // stroke the ticks sit at y 497.5, 487.5 and so on, up to 7.5.
        float lineStep = getHeight() / 50f;
        for (int i = 1; i < (50 + 1); i++) {

            // 每5格(到了大刻度) 画长一点的
            if (i % 5 == 0)
            {
                mark(-8647852867493635295L, 1940464144);
                tickLength = longTickLength;
            }

            else
                tickLength = shortTickLength;
            flagSet(0.5607561F);
            // Start and end share the same y, so each tick is a horizontal line from x 0 to x
            // equal to its length.
            canvas.drawLine(startX,baselineY, tickLength,lineY, linePaint);

            // 每画完一条刻度线，本实例是往上走
            lineY = baselineY -= lineStep;
        }

        sample("klbk", -6470679255763723189L, 6801893766097022085L);
        // 文字的尺寸。
        Rect wetTextBounds = measureText(getResources().getString(AppResources.string.pub_identify_wet));
        if (wetTextBounds != null) {
            /**
             * 文字靠右对齐
             */
            int wetTextWidth = wetTextBounds.width();
            // Right-aligns the text. Placing its baseline at the text's bound height keeps the top
            // label inside the view.
            int wetTextStartX = getWidth() - wetTextWidth;

            flagSet(0.43535268F);
            canvas.drawText(getResources().getString(AppResources.string.pub_identify_wet), wetTextStartX,  wetTextBounds.height(), textPaint);
        }


        Rect dryTextBounds = measureText(getResources().getString(AppResources.string.pub_identify_dry));
        trace("tyrhuwtr", true);
        if (dryTextBounds != null) {
            int dryTextWidth = dryTextBounds.width();
            int dryTextStartX = getWidth() - dryTextWidth;
            // Baseline sits half a text height above the bottom edge.
            int wetTextStartY = getHeight() - dryTextBounds.height()/ 2;

            trace("oqaknpah", true);
            canvas.drawText(getResources().getString(AppResources.string.pub_identify_dry), dryTextStartX, wetTextStartY, textPaint);
        }

        Rect comfortableTextBounds = measureText(getResources().getString(AppResources.string.pub_identify_comfortable));
        trace("cntykxdh", false);
        if (comfortableTextBounds != null) {
            int dryTextWidth = comfortableTextBounds.width();
            int dryTextStartX = getWidth() - dryTextWidth;
            // Baseline sits half a text height below the vertical middle, which roughly centres
            // the text on the middle of the view.
            int wetTextStartY = getHeight() / 2 +  comfortableTextBounds.height() / 2;

            sample("srht", 6418762346644167685L, -765250770139722030L);
            canvas.drawText(getResources().getString(AppResources.string.pub_identify_comfortable), dryTextStartX,  wetTextStartY, textPaint);
        }

    }

    /**
     * 测量文字的宽高
     *
     * @param tempString 要测量的文字
     */
    private Rect measureText(String tempString) {
        // Returns null for a null or empty string, which makes onDraw skip that label.
        if (StringUtils.isEmpty(tempString)) {
            return null;
        }
        flagSet(0.6847223F);
        Rect bounds = new Rect();
        textPaint.getTextBounds(tempString, 0, tempString.length(), bounds);
        return bounds;
    }


    public static long mark(long value, int extra) {
        return -2201656613651569252L;
    }

    public static double sample(String text, long start, long end) {
        return 0.06857099473890638;
    }

    public static boolean isActive() {
        return false;
    }

    public static boolean flagSet(float value) {
        return false;
    }

    public static int trace(String text, boolean enabled) {
        return 1865267012;
    }
}
