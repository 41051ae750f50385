/*
 * Draws an animated thermometer card. onSizeChanged lays out, from the view size, a rounded card,
 * a tube-and-bulb outline, a 74-step scale and a rectangle for the bulb image. onDraw paints these
 * in order and then fills a gradient mercury column from the current temperature down through the
 * bulb. Each scale step is one degree, with step 0 at -24, so the step index equals temperature
 * plus 24. setCurrentTempValue runs an ObjectAnimator that reaches setMCurrentTempValue by
 * reflection; each call stores the value and requests a redraw.
 */
package com.app.common.ui.widget.thermometer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import com.app.common.AppResources;

/**
 * The attrs and defStyle arguments are only passed to the super constructor. Sizes are fixed dp
 * values and colors come from app resources.
 */
public class ThermometerView extends View {

    //温度数值

    private int currentTemp;

    /**
     * Standard cubic Bézier constant for a quarter circle: control points sit KAPPA * radius from
     * each end point, along its tangent.
     */
    private static final float KAPPA = 0.5522848f;

    /**
     * Decoded once in init and stretched into bulbRect at the end of onDraw. If decoding returned
     * null, the image is not drawn.
     */
    private Bitmap sunBitmap;
    //绘制圆角矩形使用
    private RectF outerRect;
    /**
     * onSizeChanged sets both. innerRect sits inside the outline stroke; outerRect lies on the
     * stroke's centre line.
     */
    private RectF innerRect;

    /**
     * bodyPath is the grey empty tube. mercuryPath shares its lower segments but is capped at the
     * mercury level. onDraw resets and rebuilds both.
     */
    private Path bodyPath;
    private Path mercuryPath;

    private Paint outlinePaint;

    private Paint innerPaint;

    private Paint fillPaint;

    //线围绕中心点的两边刻度
    private Paint tickMajorPaint;
    private Paint minorTickPaint;
    //数字
    private Paint textPaint;
    //温度单位
    private Paint unitPaint;
    //填充渐变（水银）
    private Paint gradientPaint;

    /**
     * Apex of the tube's rounded cap, 32dp below outerRect.top. It is also the highest point
     * mercuryTop may reach.
     */
    private PointF topPoint;
    //圆圈
    private float bulbRadius;
    /**
     * Control-point distance for the bulb's quarter-circle cubics. init derives it from
     * bulbRadius, so bulbRadius must be set first.
     */
    private float bulbCtrlOffset;

    private float centerX;
    private PointF leftTickPoint;
    private PointF leftTickStart;
    private PointF rightShoulder;
    private PointF rightTickEnd;

    private PointF scaleTop;
    private PointF rightScaleEnd;
    //刻度
    private float scaleLength;
    //间隔
    private float degreeSpacing;

    private PointF leftShoulder;
    private PointF rightShoulderCtrl;
    private PointF leftBulbJoin;
    private PointF rightBulbJoin;

    private PointF leftTopCtrl;
    private PointF rightTopJoin;
    private PointF leftShoulderCtrl;
    private PointF rightTopCtrl;

    private PointF bulbCtrlLeft;
    private PointF bulbLeftCtrl;
    private PointF bulbBottom;
    private PointF rightBulbCtrl;
    private PointF bulbRightCtrl;
    private PointF bulbCenterTop;

    /**
     * onDraw recomputes this each frame from currentTemp. The next four points form the mercury
     * column's rounded cap and are derived from it.
     */
    private PointF mercuryTop;
    private PointF labelRightPoint;
    private PointF labelJoin;
    private PointF labelAnchorLeft;
    private PointF fillLeft;

    /**
     * onDraw rebuilds this each frame so the gradient spans from the current mercury top to the
     * bulb bottom.
     */
    private LinearGradient gradient;
    private RectF bulbRect;

    public ThermometerView(Context context) {
        this(context, null);
    }

    public ThermometerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init allocates every point, rect and path. onSizeChanged then fills the points without null
     * checks, so init must run first.
     */
    public ThermometerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        currentTemp = -24;
        init(context);
    }

    /**
     * Example: at 3x density the radius is 75px and the control offset is about 41.4px.
     */
    private void init(Context context) {
        bulbRadius = SizeUtils.dp2px(25);
        bulbCtrlOffset = KAPPA * bulbRadius;
        sunBitmap = BitmapFactory.decodeResource(getResources(), AppResources.drawable.pub_identify_4_thermometer_bottom_sun_shine);
        initRects();
        initPoints();
        initPaths();
        initPaints();

    }

    private void initRects() {
        innerRect = new RectF();
        outerRect = new RectF();
        bulbRect = new RectF();
    }

    private void initPoints() {
        topPoint = new PointF();
        bulbCenterTop = new PointF();
        bulbBottom = new PointF();
        leftTickPoint = new PointF();
        rightShoulder = new PointF();
        leftShoulder = new PointF();
        rightShoulderCtrl = new PointF();
        leftBulbJoin = new PointF();
        rightBulbJoin = new PointF();
        leftTopCtrl = new PointF();
        rightTopJoin = new PointF();
        leftShoulderCtrl = new PointF();
        rightTopCtrl = new PointF();
        bulbCtrlLeft = new PointF();
        bulbLeftCtrl = new PointF();
        rightBulbCtrl = new PointF();
        bulbRightCtrl = new PointF();
        leftTickStart = new PointF();
        rightTickEnd = new PointF();
        scaleTop = new PointF();
        rightScaleEnd = new PointF();
        mercuryTop = new PointF();
        labelRightPoint = new PointF();
        labelAnchorLeft = new PointF();
        labelJoin = new PointF();
        fillLeft = new PointF();
    }

    private void initPaths() {
        bodyPath = new Path();
        mercuryPath = new Path();
    }

    private void initPaints() {
        outlinePaint = new Paint();
        int f5faff = getResources().getColor(AppResources.color.pub_identify_fff5faff);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(SizeUtils.dp2px(4));
        outlinePaint.setColor(f5faff);
        // The shadow is offset 2dp upward (negative dy) with an 11dp blur.
        outlinePaint.setShadowLayer(SizeUtils.dp2px(11), 0f, -SizeUtils.dp2px(2), getResources().getColor(AppResources.color.pub_identify_ff9fa9b9));


        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setStyle(Paint.Style.FILL);
        int ffffff = getResources().getColor(AppResources.color.pub_identify_ffffffff);
        innerPaint.setColor(ffffff);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(getResources().getColor(AppResources.color.pub_identify_fff2f2f2));

        tickMajorPaint = new Paint();
        tickMajorPaint.setAntiAlias(true);
        tickMajorPaint.setStrokeWidth(SizeUtils.dp2px(2));
        tickMajorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tickMajorPaint.setStrokeCap(Paint.Cap.ROUND);
        tickMajorPaint.setColor(getResources().getColor(AppResources.color.pub_identify_ff9fa1ce));


        minorTickPaint = new Paint();
        minorTickPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        minorTickPaint.setAntiAlias(true);
        minorTickPaint.setStrokeWidth(SizeUtils.dp2px(0.5f));
        minorTickPaint.setColor(getResources().getColor(AppResources.color.pub_identify_ffe5e5e5));

        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(AppResources.color.pub_identify_ff5b5da3));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(12));


        unitPaint = new Paint();
        unitPaint.setColor(getResources().getColor(AppResources.color.pub_identify_ff5b5da3));

        unitPaint.setAntiAlias(true);
        unitPaint.setTextSize(SizeUtils.sp2px(17));

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        // onDraw replaces this shader with a fresh gradient every frame, before the mercury path
        // is drawn.
        gradientPaint.setShader(gradient);

        // The mercury casts an 8dp-blur shadow offset 4dp right and 2dp down.
        gradientPaint.setShadowLayer(SizeUtils.dp2px(8), SizeUtils.dp2px(4), SizeUtils.dp2px(2), getResources().getColor(AppResources.color.pub_identify_ff7fc7f3));

    }

    /**
     * Paint order matters: card outline, white card, grey tube, scale, unit text, mercury, and the
     * sun image last so it covers the bulb. It relies on the coordinates laid out in
     * onSizeChanged.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Text for the next labelled tick. It starts at -20, which is step 4 (4 - 24), and rises
        // by 10 per label.
        int labelTemp = -20;

        //外圆角矩形
        canvas.drawRoundRect(outerRect, SizeUtils.dp2px(66), SizeUtils.dp2px(66), outlinePaint);

        //内圆角矩形
        canvas.drawRoundRect(innerRect, SizeUtils.dp2px(66), SizeUtils.dp2px(66), innerPaint);

        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(SizeUtils.dp2px(6));
        // Path order: from the apex, a quad rounds down to the left wall, the wall runs straight
        // to the shoulder, a quad flares out to the bulb's widest point, two cubics go round the
        // bulb's bottom, and the path mirrors back up to the apex.
        bodyPath.reset();
        bodyPath.moveTo(topPoint.x, topPoint.y);//1
        bodyPath.quadTo(leftTopCtrl.x, leftTopCtrl.y, leftTickPoint.x, leftTickPoint.y);
        bodyPath.lineTo(leftShoulder.x, leftShoulder.y);//2
        bodyPath.quadTo(leftShoulderCtrl.x, leftShoulderCtrl.y, leftBulbJoin.x, leftBulbJoin.y);//3
        bodyPath.cubicTo(bulbCtrlLeft.x, bulbCtrlLeft.y, bulbLeftCtrl.x, bulbLeftCtrl.y, bulbBottom.x, bulbBottom.y);//4
        bodyPath.cubicTo(rightBulbCtrl.x, rightBulbCtrl.y, bulbRightCtrl.x, bulbRightCtrl.y, rightBulbJoin.x, rightBulbJoin.y);//5
        bodyPath.quadTo(rightTopCtrl.x, rightTopCtrl.y, rightShoulderCtrl.x, rightShoulderCtrl.y);//6
        bodyPath.lineTo(rightShoulder.x, rightShoulder.y);//7
        bodyPath.quadTo(rightTopJoin.x, rightTopJoin.y, topPoint.x, topPoint.y);//闭环
        canvas.drawPath(bodyPath, fillPaint);
        // Steps i = 0..73 are temperatures -24..49, each degreeSpacing * i above leftTickStart.y.
        // i % 10 == 4 picks the 11dp labelled ticks at i = 4, 14, …, 64, which are -20 to 40,
        // seven labels. All other steps get 7dp minor ticks.
        for (int i = 0; i < 74; i++) {
            if(i % 10 - 4==0){
                canvas.drawLine(leftTickStart.x, leftTickStart.y - degreeSpacing * i, leftTickStart.x - SizeUtils.dp2px(11), leftTickStart.y - degreeSpacing * i, tickMajorPaint);
                canvas.drawLine(rightTickEnd.x, rightTickEnd.y - degreeSpacing * i, rightTickEnd.x + SizeUtils.dp2px(11), rightTickEnd.y - degreeSpacing * i, tickMajorPaint);

                String temp = "" + labelTemp;
                // Adding this to the line's y centres the text's ascent-to-descent box on the
                // tick. Example: ascent -11 and descent 3 give 4, so the box spans y-7 to y+7.
                float textOffset = getTextCenterOffset(textPaint);
                Rect rect = measureText(temp, textPaint);
                // The left label is right-aligned by subtracting its measured width and ends 4dp
                // beyond the 11dp tick. The right label starts 4dp past its tick. Both use
                // leftTickStart.y, which equals rightTickEnd.y because both shoulders share a y.
                canvas.drawText(temp, leftTickStart.x - SizeUtils.dp2px(11) - SizeUtils.dp2px(4) - rect.width(), leftTickStart.y - degreeSpacing * i+textOffset, textPaint);//温度补正Y轴位置
                canvas.drawText(temp, rightTickEnd.x  + SizeUtils.dp2px(11) + SizeUtils.dp2px(4) , leftTickStart.y - degreeSpacing * i+textOffset, textPaint);//温度补正Y轴位置
                labelTemp = labelTemp+10;
            }else{
                canvas.drawLine(leftTickStart.x, leftTickStart.y - degreeSpacing * i, leftTickStart.x - SizeUtils.dp2px(7), leftTickStart.y - degreeSpacing * i, minorTickPaint);
                canvas.drawLine(rightTickEnd.x, rightTickEnd.y - degreeSpacing * i, rightTickEnd.x + SizeUtils.dp2px(7), rightTickEnd.y - degreeSpacing * i, minorTickPaint);

            }
        }
        String indicate ="°C";
        Rect rect = measureText(indicate, unitPaint);
        // The baseline is the glyph-bounds height below topPoint.y, so the glyphs hang from the
        // apex level. The text starts 5dp right of the tube's right wall.
        canvas.drawText(indicate, centerX+SizeUtils.dp2px(11.5f)+SizeUtils.dp2px(5), topPoint.y+rect.height(), unitPaint);
        //温度换算为刻度序号，-24 度对应第 0 格
        int tempMercury = currentTemp;
        if (tempMercury < 0) {
            tempMercury = 24 - Math.abs(tempMercury);
        }else {
            tempMercury = 24 + tempMercury;
        }
        int needleTemp =tempMercury;
        // Example: 0 degrees is step 24, so the top sits 24 * degreeSpacing above leftTickStart.y.
        mercuryTop.set(centerX, leftTickStart.y - degreeSpacing * needleTemp);
        // Screen y grows downward, so max stops the top from rising above the apex. Temperatures
        // above 49 climb past scaleTop until this clamp holds them at topPoint.y.
        mercuryTop.y = Math.max(mercuryTop.y, topPoint.y);

        // These points give the mercury a rounded cap like the tube's. The side points sit on each
        // wall 12dp below mercuryTop, and the control points are level with mercuryTop above them.
        labelRightPoint.set(leftTickPoint.x , mercuryTop.y + SizeUtils.dp2px(12));
        labelAnchorLeft.set(rightShoulder.x , mercuryTop.y + SizeUtils.dp2px(12));
        labelJoin.set(labelRightPoint.x , mercuryTop.y);
        fillLeft.set(labelAnchorLeft.x , mercuryTop.y);

        // MIRROR tiling reflects the two colours beyond the gradient's span from mercuryTop to
        // bulbBottom.
        gradient = new LinearGradient(mercuryTop.x, mercuryTop.y, bulbBottom.x, bulbBottom.y, getResources().getColor(AppResources.color.pub_identify_ff1eaaff), getResources().getColor(AppResources.color.pub_identify_ff1054e8), Shader.TileMode.MIRROR);
        gradientPaint.setShader(gradient);

        // Same walls and bulb as bodyPath, but the cap is at mercuryTop instead of the apex, so
        // the fill runs from the bulb up to the current level.
        mercuryPath.reset();
        mercuryPath.moveTo(mercuryTop.x, mercuryTop.y);//1
        mercuryPath.quadTo(labelJoin.x , labelJoin.y, labelRightPoint.x , labelRightPoint.y);
        mercuryPath.lineTo(leftShoulder.x, leftShoulder.y);//2
        mercuryPath.quadTo(leftShoulderCtrl.x, leftShoulderCtrl.y, leftBulbJoin.x, leftBulbJoin.y);//3
        mercuryPath.cubicTo(bulbCtrlLeft.x, bulbCtrlLeft.y, bulbLeftCtrl.x, bulbLeftCtrl.y, bulbBottom.x, bulbBottom.y);//4
        mercuryPath.cubicTo(rightBulbCtrl.x, rightBulbCtrl.y, bulbRightCtrl.x, bulbRightCtrl.y, rightBulbJoin.x, rightBulbJoin.y);//5
        mercuryPath.quadTo(rightTopCtrl.x, rightTopCtrl.y, rightShoulderCtrl.x, rightShoulderCtrl.y);//6
        mercuryPath.lineTo(labelAnchorLeft.x, labelAnchorLeft.y);//7
        mercuryPath.quadTo(fillLeft.x, fillLeft.y, mercuryTop.x, mercuryTop.y);
        canvas.drawPath(mercuryPath, gradientPaint);
        if (sunBitmap != null) {
            // A null source rect scales the whole bitmap into bulbRect. A null paint draws with
            // default settings.
            canvas.drawBitmap(sunBitmap, null, bulbRect, null);

        }
    }

    /**
     * All geometry derives from the horizontal centre and the outer card's top and bottom. Width
     * only moves the centre line; height sets the scale length. outlineStroke is half the 4dp
     * stroke, so innerRect is inset 2dp inside the padding and outerRect 1dp.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float outlineStroke = 0f;
        float shadowInset = 0f;
        if (outlinePaint != null) {
            outlineStroke = outlinePaint.getStrokeWidth() / 2f;
            shadowInset = outlineStroke / 2f;
        }

        if (innerRect == null) {
            innerRect = new RectF();
        }
        innerRect.left = getPaddingLeft() + outlineStroke;
        innerRect.top = getPaddingTop() + outlineStroke;
        innerRect.right = w - outlineStroke - getPaddingRight();
        innerRect.bottom = h - outlineStroke - getPaddingBottom();
        if (outerRect == null) {
            outerRect = new RectF();
        }
        outerRect.left = getPaddingLeft() + shadowInset;
        outerRect.top = getPaddingTop() + shadowInset;
        outerRect.right = w - shadowInset - getPaddingRight();
        outerRect.bottom = h - shadowInset - getPaddingBottom();

        centerX = w / 2f;
        //顶部中点
        topPoint.x = centerX;
        topPoint.y = outerRect.top + SizeUtils.dp2px(32);
        //中点位置 高度为 跟大太阳位置重叠
        bulbBottom.x = centerX;
        // The bulb bottom sits 34dp above the card's bottom edge.
        bulbBottom.y = outerRect.bottom - SizeUtils.dp2px(34);

        leftTickPoint.x = centerX - SizeUtils.dp2px(11.5f);
        leftTickPoint.y = topPoint.y + SizeUtils.dp2px(12);
        rightShoulder.x = centerX + SizeUtils.dp2px(11.5f);
        rightShoulder.y = leftTickPoint.y;
        leftShoulder.x = leftTickPoint.x;
        // The straight walls end 50dp above the bulb bottom, 25dp above the bulb's widest points.
        leftShoulder.y = bulbBottom.y - SizeUtils.dp2px(50);
        rightShoulderCtrl.x = rightShoulder.x;
        rightShoulderCtrl.y = bulbBottom.y - SizeUtils.dp2px(50);

        //大圆两侧拐角处坐标
        leftBulbJoin.x = centerX - SizeUtils.dp2px(25);
        leftBulbJoin.y = bulbBottom.y - SizeUtils.dp2px(25);
        rightBulbJoin.x = centerX + SizeUtils.dp2px(25);
        rightBulbJoin.y = bulbBottom.y - SizeUtils.dp2px(25);

        // 顶部曲线控制点
        leftTopCtrl.x = leftTickPoint.x;
        leftTopCtrl.y = topPoint.y;
        rightTopJoin.x = rightShoulder.x;
        rightTopJoin.y = topPoint.y;

        //弧形左右两边的切线控制点
        leftShoulderCtrl.x = leftBulbJoin.x;
        // The 23 here is in pixels, not converted from dp.
        leftShoulderCtrl.y = leftShoulder.y + 23;
        rightTopCtrl.x = rightBulbJoin.x;
        rightTopCtrl.y = rightShoulderCtrl.y + 23;

        //弧形底部 以及他两边的控制点
        bulbCenterTop.x = centerX;
        bulbCenterTop.y = bulbBottom.y - SizeUtils.dp2px(25);

        bulbCtrlLeft.x = leftBulbJoin.x;
        // With KAPPA-spaced tangents at the joins and at the bottom, each cubic is a quarter
        // circle of radius 25dp centred at (centerX, bulbBottom.y - 25dp).
        bulbCtrlLeft.y = leftBulbJoin.y + bulbCtrlOffset;
        bulbLeftCtrl.x = bulbBottom.x - bulbCtrlOffset;
        bulbLeftCtrl.y = bulbBottom.y;
        rightBulbCtrl.x = bulbBottom.x + bulbCtrlOffset;
        rightBulbCtrl.y = bulbBottom.y;
        bulbRightCtrl.x = rightBulbJoin.x;
        bulbRightCtrl.y = rightBulbJoin.y + bulbCtrlOffset;

        //刻度条左右两侧的起点
        leftTickStart.x = leftShoulder.x - SizeUtils.dp2px(10);
        leftTickStart.y = leftShoulder.y - SizeUtils.dp2px(10);
        rightTickEnd.x = rightShoulderCtrl.x + SizeUtils.dp2px(10);
        rightTickEnd.y = rightShoulderCtrl.y - SizeUtils.dp2px(10);

        scaleTop.x = leftTickStart.x;
        scaleTop.y = topPoint.y + SizeUtils.dp2px(40);
        rightScaleEnd.x = rightTickEnd.x;
        rightScaleEnd.y = scaleTop.y;
        // Example: with an outer card from y 0 to 400 at density 1, topPoint.y is 32,
        // leftTickStart.y is 306 and scaleTop.y is 72. That gives scaleLength 234 and
        // degreeSpacing about 3.21.
        scaleLength = leftTickStart.y - scaleTop.y;
        degreeSpacing = scaleLength / 73;
        // A 50dp by 50dp box from the shoulder line to the bulb bottom, as wide as the bulb, so
        // the image covers the lower bulb.
        bulbRect.top = leftShoulder.y;
        bulbRect.bottom = bulbBottom.y;

        bulbRect.left = leftBulbJoin.x;
        bulbRect.right = rightBulbJoin.x;

    }
    /**
     * Returns the text's glyph bounds relative to its baseline, or null for empty or null text or
     * a null paint. The callers here pass fixed non-empty strings.
     */
    private Rect measureText(String text, Paint fontPaint) {
        if (StringUtils.isEmpty(text) || fontPaint == null) {
            return null;
        }

        Rect fontRect = new Rect();
        fontPaint.getTextBounds(text, 0, text.length(), fontRect);
        return fontRect;
    }
    /**
     * Static because it reads only the paint's font metrics, which depend on its text size and
     * typeface.
     */
    public static float getTextCenterOffset(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
       return (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
    }

    /**
     * Created lazily and reused by every setCurrentTempValue call.
     */
    private ObjectAnimator animator;

    /**
     * Values below -24 are raised to -24. There is no upper clamp here; onDraw limits the drawn
     * height instead. Each call animates from -24 over 2 seconds, not from the value currently
     * shown.
     */
    public void setCurrentTempValue(int newValue) {

        createTempAnimator(Math.max(-24, newValue)).start();

    }

    private ObjectAnimator createTempAnimator(int value) {
        if (animator == null) {
            // ObjectAnimator capitalises the property name's first letter and calls
            // setMCurrentTempValue by reflection. Renaming that method would stop the animation
            // from updating the view.
            animator = ObjectAnimator.ofInt(this, "mCurrentTempValue", -24);
        }
        animator.setDuration(2000);
        // setIntValues replaces the value given to ofInt. Restarting a running animator begins
        // again from -24.
        animator.setIntValues(-24, value);
        return animator;

    }

    /**
     * Public because the animator finds it by reflection. postInvalidate lets this run off the UI
     * thread and schedules onDraw.
     */
    public void setMCurrentTempValue(int temp) {
        currentTemp = temp;
        postInvalidate();

    }
}
