/*
 * Draws a vertical ruler by turning a horizontally laid-out scale a quarter turn, so ticks grow
 * leftward from the right edge with one per unit along the padded height and a label every tenth.
 * onMeasure derives the tick count and pixel spacing from DisplayUtils.pxToMm and resets both
 * thumbs to 25% and 80% of the scale; onDraw and drawThumb depend on those values. On a down event
 * the touch grabs the nearer thumb within 5 units, and vertical drags then move it. After each
 * change, updateLength reports the distance between the thumbs to the FloatCallback.
 */
package app.measure.core.module.identify.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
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

/**
 * The type Ruler view.
 */
public class RulerView360 extends View {

    private static final String TAG = RulerView360.class.getSimpleName();
    //总示数
    private int tickCount;
    private RectF thumbRect;
    private Bitmap thumbBitmap;
    /**
     * Holds the pixels per scale unit along the padded height; onMeasure sets it.
     */
    private float tickSpacing;
    private int thumbSize;
    private Paint tickPaint;
    private Paint textPaint;
    private Paint indicatorPaint; // 指示器画笔
    private int shortTickLength;
    private int mediumTickLength;
    private int longTickLength;
    /**
     * Thumb positions are in pxToMm units, not pixels; the first measure pass replaces the
     * constructor's 50 and 100.
     */
    private float minPosition;
    private float maxPosition;
    private boolean draggingMin;
    private boolean draggingMax;
    private FloatCallback listener;

    private float currentLength;

    public RulerView360(Context context) {
        this(context, null);
    }

    public RulerView360(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView360(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        minPosition = 50;
        maxPosition = 100;

        draggingMin = false;
        draggingMax = false;

        init();
    }

    /**
     * Stores the absolute distance between the thumbs and pushes it to the listener; the call from
     * init reaches no listener, because none can be set yet.
     */
    private void updateLength() {
        currentLength = Math.abs(minPosition - maxPosition);

        if (listener != null) {
            listener.onValue(currentLength);
        }
    }

    /**
     * Expects onDraw to have rotated the canvas already, so that x runs down the screen. The
     * position is scaled by tickSpacing and shifted by the top padding exactly as the ticks are,
     * and the line spans the padded width across the view. The thumb is centred at half the
     * measured width.
     */
    private void drawThumb(Canvas canvas, float mm) {
        if (canvas == null) {
            return;
        }

        // 滑块画线px，将毫米值转换为与刻度对齐的位置
        float thumbX = mm * tickSpacing + getPaddingTop();
        canvas.drawLine(
                thumbX,
                0,
                thumbX,
                1.0f * (getWidth() - getPaddingLeft() - getPaddingRight()),
                indicatorPaint
        );

        // 绘制滑块
        thumbRect.left = thumbX - thumbSize / 2.0f;
        thumbRect.top = getMeasuredWidth() / 2.0f - thumbSize / 2.0f;
        thumbRect.right = thumbRect.left + this.thumbSize;
        thumbRect.bottom = thumbRect.top + this.thumbSize;
        canvas.drawBitmap(thumbBitmap, null, thumbRect, null);
    }

    private void init() {
        updateLength();

        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_slide_icon_2);

        thumbSize = (int) SizeUtils.dp2px(35);
        thumbRect = new RectF();


        shortTickLength = (int) SizeUtils.dp2px(14);
        longTickLength = (int) SizeUtils.dp2px(29);
        mediumTickLength = (int) SizeUtils.dp2px(22);

        initPaints();
    }

    private void initPaints() {
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStrokeWidth((int) SizeUtils.dp2px(1.0f));
        tickPaint.setColor(getResources().getColor(R.color.pub_identify_ff000000));

        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.pub_identify_ff000000));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize((int) SizeUtils.sp2px(12));

        indicatorPaint = new Paint();
        indicatorPaint.setColor(getResources().getColor(R.color.pub_identify_ff3c9ffc)); // 蓝色指示器
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStrokeWidth(SizeUtils.dp2px(2.0f));
    }

    public float getCurrentLength() {
        return currentLength;
    }

    @Override
    public void onDraw(Canvas canvas) {
        //开始旋转画布
        canvas.save();
        // Translating to the right edge and rotating 90 degrees clockwise makes canvas x point
        // down the screen and canvas y point left, so the horizontal layout below appears
        // vertical, with ticks starting at the right edge.
        canvas.translate(getMeasuredWidth(), 0);
        canvas.rotate(90);
        // 绘制刻度
        for (int i = 0; i <= tickCount; i++) {
            // Tick length escalates from short by default, to medium on every fifth tick, to long
            // on every tenth, which overrides medium; for example, i=15 is medium and i=20 is
            // long.
            int tickLength = shortTickLength;

            // 每5个刻度使用中号线
            if (i % 5 == 0) {
                tickLength = mediumTickLength;
            }

            // 每10个刻度使用长线并显示刻度值
            if (i % 10 == 0) {
                tickLength = longTickLength;
                // Labels count tens of ticks, so tick 30 shows 3.
                String tickText = (i / 10) + "";

                Rect bounds = DisplayUtils.measureText(tickText, textPaint);

                float textWidth = bounds.width() / 2.0f;
                // The text is centred on its tick and drawn 10 dp beyond the end of the long tick.
                float startX = i * tickSpacing + getPaddingTop() - textWidth;
                float startY = DisplayUtils.getTextBaseline(bounds, textPaint);
                canvas.drawText(tickText, startX, startY + (int) SizeUtils.dp2px(10) + longTickLength, textPaint);
            }

            canvas.drawLine(
                    i * tickSpacing + getPaddingTop(),
                    0,
                    i * tickSpacing + getPaddingTop(),
                    tickLength,
                    tickPaint
            );
        }

        // minPosition滑块
        drawThumb(canvas, minPosition);

        // maxPosition滑块
        drawThumb(canvas, maxPosition);
        //画布旋转恢复初始坐标系
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measureHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // Converting the padded height with pxToMm and truncating gives the tick count, and the
        // spacing divides the pixels by that count, so the last tick lands on the bottom padding
        // edge. For example, 1000 px converting to 62.5 gives 62 ticks about 16.13 px apart.
        int totalWidthMM = (int) DisplayUtils.pxToMm(measureHeight);

        tickCount = totalWidthMM;

        tickSpacing = measureHeight * 1.0f / totalWidthMM;

        // Every measure pass resets the thumbs and reports the new length.
        minPosition = totalWidthMM * 0.25f;
        maxPosition = totalWidthMM * 0.80f;

        updateLength();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the vertical coordinate matters because the scale runs down the screen; it is taken
        // from the top padding and converted with the same pxToMm as onMeasure.
        float touchPointY = event.getY() - getPaddingTop();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                float touchX = DisplayUtils.pxToMm(touchPointY);
                // The nearer thumb wins, with ties going to the min thumb. It is grabbed only when
                // the touch is strictly within 5 units of it, and returning true keeps the
                // gesture's move events coming here.
                if (Math.abs(touchX - minPosition) > Math.abs(touchX - maxPosition)) {
                    if (touchX > maxPosition - 5 && touchX < maxPosition + 5) {
                        // 正在拖动maxPosition
                        draggingMax = true;
                    }
                } else {
                    if (touchX > minPosition - 5 && touchX < minPosition + 5) {
                        // 正在拖动minPosition
                        draggingMin = true;
                    }
                }
                if (draggingMin || draggingMax) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves outside the padded height are refused, which keeps the thumbs on the
                // scale.
                if (touchPointY < 0 || touchPointY > getHeight() - getPaddingTop() - getPaddingBottom()) {
                    return false;
                }

                float touchMoveX = DisplayUtils.pxToMm(touchPointY);
                if (draggingMin) {
                    minPosition = touchMoveX;
                } else if (draggingMax) {
                    maxPosition = touchMoveX;
                }
                // The length is reported and redrawn on every move, even when no thumb is grabbed.
                updateLength();

                postInvalidate();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 触摸释放时，移除拖动
                draggingMin = false;
                draggingMax = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setResultListener(FloatCallback listener) {
        this.listener = listener;
    }
}
