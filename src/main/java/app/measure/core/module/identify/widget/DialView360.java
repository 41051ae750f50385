/*
 * Draws a dial whose centre sits on the view's left edge, so only its right half shows: a 0–180
 * scale with one tick per degree, two red hands carrying thumb bitmaps, and a translucent wedge
 * between them. onMeasure sets the radius, centre, arc bounds and thumb rectangle that onDraw and
 * drawHand read, so a measure pass must come before drawing. On a down event the touch grabs the
 * nearer hand. Each move sets that hand's angle, recomputes the swept angle and reports it through
 * the FloatCallback. Up or cancel ends the drag.
 */
package app.measure.core.module.identify.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import app.measure.core.R;

import app.toolkit.DisplayUtils;

import util.math.FloatCallback;

public class DialView360 extends View {

    private static final String TAG = DialView360.class.getSimpleName();

    private Paint dialPaint;
    private Paint textPaint;
    private Bitmap handleBitmap;
    private RectF thumbRect;
    private Point center;
    private RectF arcRect;
    private Paint arcPaint;

    /**
     * radius and topPadding stay 0 until onMeasure sets them.
     */
    private int radius = 0;
    private int topPadding = 0;
    private int thumbSize;
    private int shortTickLength = (int) SizeUtils.dp2px(5);
    private int longTickLength = (int) SizeUtils.dp2px(16);
    /**
     * Hand angles are in degrees, measured clockwise from straight up around the centre, which is
     * the convention used by drawHand's rotation and by angleFromTouch.
     */
    private float startAngle = 0;
    private float endAngle = 90;
    /**
     * A down event near a hand sets one of these flags, and up or cancel clears both.
     */
    private boolean draggingStart;
    private boolean draggingEnd;
    private FloatCallback listener;

    /**
     * Holds the absolute gap between the two hands; it starts at 90 from the default angles 0 and
     * 90.
     */
    private float currentAngle;

    public DialView360(Context context) {
        this(context, null);
    }

    public DialView360(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialView360(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void initCenter() {
        center = new Point();
    }

    /**
     * Rotates the canvas about the centre so that the vertical line from the centre to the
     * circle's top points at the angle, then draws the thumb halfway along that line; save/restore
     * keeps the rotation out of later drawing.
     */
    private void drawHand(Canvas canvas, float angle) {
        if (canvas == null) {
            return;
        }

        canvas.save();
        // 以圆心为中心旋转画布
        canvas.rotate(angle, center.x, center.y);
        canvas.drawLine(center.x, center.y, 0, topPadding, dialPaint);
        canvas.drawBitmap(handleBitmap, null, thumbRect, null);
        canvas.restore();
    }

    private void init() {
        currentAngle = Math.abs(startAngle - endAngle);
        handleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_slide_icon_2);
        thumbSize = (int) SizeUtils.dp2px(32);
        thumbRect = new RectF();

        initPaints();
        initCenter();
    }

    private void initPaints() {
        dialPaint = new Paint();
        dialPaint.setAntiAlias(true);
        dialPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setStrokeWidth(SizeUtils.dp2px(1));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize((int) SizeUtils.sp2px(14));

        arcPaint = new Paint();
        arcPaint.setColor(getResources().getColor(R.color.pub_identify_alpha_35_f61a1a));
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setStrokeWidth(10f);
    }

    /**
     * atan2 measures from the positive x axis with y pointing down, so adding 90 puts 0 at
     * straight up. For example, a touch directly right gives 0+90=90, directly above gives
     * -90+90=0, and directly below gives 180.
     */
    private float angleFromTouch(float diffY, float diffX) {
        return (float) Math.toDegrees((float) Math.atan2(diffY, diffX)) + 90f;
    }

    public float getCurrentAngle() {
        return currentAngle;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The white colour is reset because the previous pass left the hand colour on this shared
        // paint.
        dialPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));


        // 绘制扇形区域
        canvas.save();
        // drawArc measures from three o'clock, so subtracting 90 starts the wedge at the smaller
        // hand angle and sweeps clockwise by the gap; for example, hands at 30 and 120 give a
        // start of -60 and a sweep of 90.
        float cst = Math.min(startAngle, endAngle);

        canvas.drawArc(arcRect, cst - 90, currentAngle, true, arcPaint);
        canvas.restore();

        // 绘制表盘背景
        canvas.drawCircle(center.x, center.y, radius, dialPaint);

        dialPaint.setStrokeWidth(SizeUtils.dp2px(0.5f));
        dialPaint.setColor(getResources().getColor(R.color.pub_identify_alpha_30_ffffff));
        // This inner guide circle sits 10 px inside the inner ends of the long ticks.
        canvas.drawCircle(center.x, center.y, radius - longTickLength - 10, dialPaint);

        dialPaint.setStrokeWidth(SizeUtils.dp2px(1));
        dialPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));
        // 绘制刻度
        canvas.save();
        // Each pass draws a vertical tick at the circle's top and then rotates the canvas one
        // degree about the centre, so 181 ticks cover 0 to 180; the restore undoes the accumulated
        // rotation.
        for (int i = 0; i <= 180; i++) {

            int tickLength = shortTickLength;

            dialPaint.setStrokeWidth(SizeUtils.dp2px(1));
            // 每10个绘制长线
            if (i % 10 == 0) {
                dialPaint.setStrokeWidth(SizeUtils.dp2px(2));
                tickLength = longTickLength;

                // 绘制刻度值
                String text = i + "";
                Rect measureText = DisplayUtils.measureText(text, textPaint);
                float width = measureText.width();

                int baseline = DisplayUtils.getTextBaseline(measureText, textPaint);
                // The label is centred on the tick line (x=0 in the rotated frame) and placed 15
                // px beyond the inner end of the long tick.
                canvas.drawText(text, -width / 2f, baseline + topPadding + tickLength + 15, textPaint);
            }

            // from top , x还是不变的，只是y变了
            canvas.drawLine(
                    0,
                    topPadding,
                    0,
                    tickLength + topPadding,
                    dialPaint
            );

            canvas.rotate(1, center.x, center.y);  // 每次增加 1 度

        }
        canvas.restore();

        // 绘制指针
        dialPaint.setStrokeWidth(SizeUtils.dp2px(1.5f));
        dialPaint.setColor(getResources().getColor(R.color.pub_identify_ffe13531));
        // The hands are drawn last so they sit above the scale and the wedge.
        drawHand(canvas, startAngle);
        drawHand(canvas, endAngle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The radius first takes 80% of the width. If the diameter would exceed the height, the
        // loop body runs once (the break stops it) and uses 80% of half the height instead. For
        // example, at 500x600 the radius is 400, the diameter of 800 exceeds 600, and the radius
        // becomes 240.
        radius = (int) ((getMeasuredWidth()) * 0.8f);

        for (; radius * 2 > getMeasuredHeight(); ) {
            radius = (int) ((getMeasuredHeight() / 2) * 0.8f);
            break;
        }

        // x = 0 because center.y是画布中点, 正数值图形在画布中点底部，负数值图形在画布中点顶部
        topPadding = (getMeasuredHeight() - radius * 2) / 2;

        // 画布平移到底部之后，向上开始为正值，在画布中点之后就是负值了
        center.x = 0;
        // topPadding centres the circle vertically, so the circle's top is at y=topPadding and its
        // centre one radius below; with a height of 600 and a radius of 240, topPadding is 60 and
        // center.y is 300.
        center.y = topPadding + radius;

        // 扇形区域
        arcRect = new RectF(-radius, topPadding, radius, center.y + radius);

        // 拖动的手柄
        thumbRect.left = -thumbSize / 2f;
        // The thumb rectangle is laid out for the unrotated, upward hand: it is centred on x=0,
        // halfway between the circle's top and the centre, and drawHand's rotation carries it to
        // each hand.
        thumbRect.top = topPadding + radius / 2f - thumbSize / 2f;
        thumbRect.right = thumbSize / 2f;
        thumbRect.bottom = thumbRect.top + thumbSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        // 相对圆心的偏移
        float diffX = touchX - 0;
        // diffX needs no offset because the centre lies at x=0.
        float diffY = touchY - center.y;

        float angle;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                angle = angleFromTouch(diffY, diffX);
                // The hand nearer in angle is chosen, with ties going to the start hand. It is
                // grabbed only when the touch is strictly within 5 degrees of it, and returning
                // true keeps this view receiving the move events.
                if (Math.abs(angle - startAngle) > Math.abs(angle - endAngle)) {
                    // 正在拖动endAngle
                    if (angle > endAngle - 5 && angle < endAngle + 5) {
                        draggingEnd = true;
                    }
                } else {
                    // 正在拖动startAngle
                    if (angle > startAngle - 5 && angle < startAngle + 5) {
                        draggingStart = true;
                    }
                }

                if (draggingStart || draggingEnd) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Touches left of the centre are rejected, which keeps atan2 between -90 and 90
                // and the new angle inside the 0–180 scale.
                if (event.getX() < 0) {
                    return false;
                }

                angle = angleFromTouch(diffY, diffX);
                if (draggingStart) {
                    startAngle = angle;
                } else if (draggingEnd) {
                    endAngle = angle;
                }

                // The gap is recomputed, reported and redrawn on every move, even when no hand is
                // grabbed.
                currentAngle = Math.abs(startAngle - endAngle);

                if (listener != null) {
                    listener.onValue(currentAngle);
                }

                postInvalidate();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 触摸释放时，移除拖动
                draggingStart = false;
                draggingEnd = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setResultListener(FloatCallback listener) {
        this.listener = listener;
    }
}
