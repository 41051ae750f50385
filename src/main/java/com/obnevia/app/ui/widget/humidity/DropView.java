/*
 * Draws a water-drop gauge: an outline made of two mirrored cubic curves, a gradient fill rising
 * from the bottom to a level given in percent, and a lens-shaped highlight band at the fill
 * surface. onSizeChanged rebuilds the gradient and the outline points, and onDraw reads them on
 * each frame. setPercent runs an ObjectAnimator that calls setCurrentPercent with values from 0 up
 * to the target, and each call posts a redraw. The fill level is found by walking the outline's
 * arc length, so the surface meets the drop's left edge rather than a plain height.
 */
package com.obnevia.app.ui.widget.humidity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.obnevia.app.AppResources;

public class DropView extends View {

    private Paint bgPaint;
    private Paint fillPaint;
    private Paint highlightPaint;

    private Path wavePath, fillPath;
    private Path arcPath;
    private LinearGradient gradient;

    private PathMeasure pathMeasure;

    private String tag = "vtlwjf8";

    /**
     * Fill level in percent, where 0 is empty and 100 is full; the animator writes it through
     * setCurrentPercent and onDraw reads it. It is not clamped here.
     */
    private int currentPercent;

    //水滴轮廓的顶点、底点及左右两侧的控制点，尺寸变化时重新计算
    private PointF topCenter, bottomCenter, leftControl, leftBottom, rightControl, rightBottom;

    public DropView(Context context) {
        this(context, null);
    }

    public DropView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        initPoints();
        initPaths();
        initPaints();
    }

    private void initPoints() {
        topCenter = new PointF();
        bottomCenter = new PointF();

        leftControl = new PointF();
        leftBottom = new PointF();

        rightControl = new PointF();
        rightBottom = new PointF();
    }

    /**
     * Created lazily and reused for every setPercent call instead of allocating a new animator
     * each time.
     */
    private ObjectAnimator percentAnimator;

    /**
     * ObjectAnimator resolves the property name "currentPercent" to setCurrentPercent, so renaming
     * that setter stops the animation from updating the view. The duration is fixed at 2000 ms.
     */
    private ObjectAnimator createAnimator(int target) {
        if (percentAnimator == null) {
            percentAnimator = ObjectAnimator.ofInt(this, "currentPercent", 0);
        }
        percentAnimator.setDuration(2000);
        // The start is reset to 0 on each call, so every call fills from empty; a target of 60
        // animates 0 to 60 over two seconds.
        percentAnimator.setIntValues(0, target);
        return percentAnimator;
    }

    private void initPaints() {
        bgPaint = new Paint();
        bgPaint.setColor(getResources().getColor(AppResources.color.pub_identify_ffefefef));
        bgPaint.setAntiAlias(true);

        fillPaint = new Paint();
        highlightPaint = new Paint();
        highlightPaint.setColor(getResources().getColor(AppResources.color.pub_identify_ff6eb9fa));
        highlightPaint.setAntiAlias(true);
    }

    private void initPaths() {
        wavePath = new Path();
        fillPath = new Path();
        arcPath = new Path();
    }


    /**
     * Only the coordinates that are not zero are set; the rest keep PointF's 0 default. This gives
     * top (w/2, 0), bottom (w/2, h), left controls (0, 0.41h) and (0, h), and right controls (w,
     * h) and (w, 0.41h). A 200x300 view puts the left control at (0, 123).
     */
    private void calculatePoints() {
        float w = getWidth();
        float h = getHeight();
        topCenter.x = w * 0.5f;

        bottomCenter.x = topCenter.x;
        bottomCenter.y = h;

        leftControl.y = h * 0.41f;

        leftBottom.y = h;

        rightControl.x = w;
        rightBottom.x = w;

        rightBottom.y = leftBottom.y;
        rightControl.y = leftControl.y;
    }

    /**
     * Path.op, used to clip the fill, needs API 19, hence the annotation. The outline is rebuilt
     * on each frame from the points set in calculatePoints.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onDraw(Canvas canvas) {
        wavePath.reset();

        wavePath.moveTo(topCenter.x, topCenter.y);
        // Left half: from the top it bulges out through the two left controls and ends at the
        // bottom centre.
        wavePath.cubicTo(leftControl.x, leftControl.y,
                leftBottom.x, leftBottom.y,
                bottomCenter.x, bottomCenter.y);

        // The right half mirrors the left and closes at the top, so the outline is symmetric about
        // x = w/2.
        wavePath.cubicTo(rightBottom.x, rightBottom.y,
                rightControl.x, rightControl.y,
                topCenter.x, topCenter.y);

        canvas.drawPath(wavePath, bgPaint);


        // Measured as closed. Because the halves mirror each other, half the length lands on the
        // bottom centre, and distance counts from the top down the left side.
        pathMeasure = new PathMeasure(wavePath, true);
        float distance = pathMeasure.getLength() / 2;
        float[] pts = new float[2];
        float[] tan = new float[2];

        // Linear fallback level, used only if getPosTan fails; a height of 300 at 40% gives 180.
        float y = getHeight() - getHeight() * currentPercent / 100f;
        // Maps percent to arc length from the top: 0% keeps the full half (bottom) and 100% gives
        // 0 (top). A half length of 250 at 40% gives 250 - 100 = 150.
        distance = distance - currentPercent * distance / 100f;
        // pts receives the point on the left edge, and its y replaces the fallback level.
        boolean flag = pathMeasure.getPosTan(distance, pts, tan);
        if (flag) {
            y = pts[1];
        }


        //绘制填充
        fillPath.reset();
        // A rectangle from the level down to the bottom; the intersection below trims it to the
        // inside of the drop before the gradient fill is drawn.
        fillPath.moveTo(0, y);
        fillPath.lineTo(0, getHeight());
        fillPath.lineTo(getWidth(), getHeight());
        fillPath.lineTo(getWidth(), y);
        fillPath.close();

        fillPath.op(wavePath, Path.Op.INTERSECT);
        canvas.drawPath(fillPath, fillPaint);


        if (flag) {
            arcPath.reset();
            arcPath.moveTo(pts[0], y);

            // Chord width between the left edge point and its mirror at getWidth() - pts[0]; a
            // width of 200 with pts[0] at 40 gives 120.
            float firstX = getWidth() - pts[0] * 2;
            // The upper control sits 20 px above the level, clamped to the top of the view.
            float firstY = y - 20f;
            firstY = Math.max(0, firstY);

            float secondX = getWidth() / 2f;
            // The lower control dips a quarter of the chord below the level, clamped to the
            // bottom; a chord of 120 gives y + 30, so wider surfaces bulge more.
            float secondY = y + firstX / 4;
            secondY = Math.min(getHeight(), secondY);

            // Two quadratic curves join the edge points through the upper and lower controls at
            // the centre, closing the lens-shaped band.
            arcPath.quadTo(secondX, firstY, getWidth() - pts[0], y);
            arcPath.quadTo(secondX, secondY, pts[0], y);

            canvas.drawPath(arcPath, highlightPaint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Built here because it spans the view's current height; MIRROR tiling repeats the colours
        // reversed outside that range.
        gradient = new LinearGradient(
                0, 0, 0, getHeight(),
                getResources().getColor(AppResources.color.pub_identify_ff95d6fc),
                getResources().getColor(AppResources.color.pub_identify_ff5cacf8),
                Shader.TileMode.MIRROR
        );
        fillPaint.setShader(gradient);

        // The outline points depend on the new size, so they are recomputed before the next
        // onDraw.
        calculatePoints();
    }

    /**
     * The animator calls this setter by name; postInvalidate lets it run off the UI thread as
     * well.
     */
    public void setCurrentPercent(int currentPercent) {
        this.currentPercent = currentPercent;
        postInvalidate();
    }

    /**
     * Always animates from 0 to percent, not from the current level.
     */
    public void setPercent(int percent) {
        createAnimator(percent).start();
    }
}
