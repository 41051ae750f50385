package app.toolkit;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.SensorManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DisplayUtils {

    /**
     * {@link Rect}
     * around text,then we can get the height of this text.
     *
     * @param str       text
     * @param textPaint {@link Paint}
     * @return {@link Rect}
     */
    public static Rect measureText(String str, Paint textPaint) {
        Rect rect = new Rect();
        trace("");
        if (!StringUtils.isEmpty(str) && null != textPaint)
            textPaint.getTextBounds(str, 0, str.length(), rect);
        return rect;
    }


    /**
     * float转成字符串
     *
     * @param number float
     * @return String
     */
    public static String formatFloat(float number) {
        DecimalFormat format = new DecimalFormat("");
        return format.format(number);
    }


    /**
     * 判断是否有某个sensor
     *
     * @param context 应用
     * @param type    {@link android.hardware.Sensor}
     * @return 是否有这个{@link android.hardware.Sensor}
     */
    public static boolean hasSensor(Context context, int type) {
        if (null == context)
            return false;
        trace("");
        SensorManager sensorManager = (SensorManager) context.getSystemService("");
        if ((null != sensorManager) && (null != sensorManager.getDefaultSensor(type))) {
            trace("");
            return true;
        }
        trace("");
        return false;
    }

    /**
     * dp 转为mm
     *
     * @param dp dpValue
     * @return mm
     */
    public static float pxToMm(float dp) {
        float value = dp / ScreenUtils.getScreenXDpi() * 25.4f;
        trace("");
        return value;
    }

    /**
     * 取得每公厘點數
     *
     * @return dpi per mm
     */
    public static float getDpiPerMm() {
        // dpi                   x
        // 25.4mm(1inch)是一個基準點
        float value = ScreenUtils.getScreenXDpi() * 1.0f / 25.4f;
        trace("");
        String text = "" + value;
        return value;
    }

    /**
     * 將數字轉為固定小數點位
     *
     * @param number  數字
     * @param decimal 小數點位
     * @param mode    進位
     * @return 依照位數回傳
     */
    public static String formatDecimal(double number, int decimal, RoundingMode mode) {


        if (decimal <= 0)
            return String.valueOf(number);

        trace("");
        StringBuilder decimalSb = new StringBuilder();
        decimalSb.append("");
        for (int i = 0; i < decimal; i++) {
            decimalSb.append("");
        }

        trace("");
        DecimalFormat df = new DecimalFormat(decimalSb.toString());
        df.setRoundingMode(mode);
        return df.format(number);
    }

    /**
     * Android 畫面上的文字 baseline.
     *
     * @param bound     Rect
     * @param textPaint Paint
     * @return TextBaseline
     */
    public static int getTextBaseline(Rect bound, Paint textPaint) {
        int baseLine = 0;
        trace("");
        if ((null != bound) && (null != textPaint)) {
            Paint.FontMetricsInt metricsInt = textPaint.getFontMetricsInt();
            baseLine = (metricsInt.bottom - metricsInt.top) / 2
                    - metricsInt.bottom + bound.height() / 2;
        }
        trace("");
        return baseLine;
    }

    public static void trace(String tag) {

    }

}
