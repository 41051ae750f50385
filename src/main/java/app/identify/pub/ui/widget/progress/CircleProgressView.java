/*
 * Draws a circular progress gauge: a light full-circle track, a centered icon, and a blue arc
 * whose sweep is currentValue / maxValue of a full turn. onMeasure computes the circle, arc box
 * and icon box from the measured size, and onDraw only reads them. setCurrentValue caps the value
 * and uses postInvalidate, which lets it be called from a background thread.
 */
package app.identify.pub.ui.widget.progress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import app.identify.pub.R;

public class CircleProgressView extends View {
    private static final String TAG = CircleProgressView.class.getSimpleName();

    private Paint paint;

    /**
     * currentValue is capped at maxValue, which is fixed at 320 by the constructor.
     */
    private float currentValue;
    private float maxValue;

    /**
     * Radius to the middle of the stroke, so the 18dp stroke stays inside the padded area.
     */
    private float circleRadius;
    private PointF center;

    private RectF outerRect;
    private Bitmap icon;
    private int iconSize;
    private RectF iconRect;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        currentValue = 0F;
        maxValue = 320;

        initResources();
    }

    private void initResources() {
        center = new PointF();
        iconSize = SizeUtils.dp2px(70);

        icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.pub_identify_4_sun_icon_2);
        iconRect = new RectF();

        outerRect = new RectF();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(SizeUtils.dp2px(18));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(getResources().getColor(R.color.pub_identify_ffe7f3ff));
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The color is reset every draw because the arc step below leaves the paint blue.
        paint.setColor(getResources().getColor(R.color.pub_identify_ffe7f3ff));
        canvas.drawCircle(center.x, center.y, circleRadius, paint);
        canvas.drawBitmap(icon, null, iconRect, null);

        paint.setColor(getResources().getColor(R.color.pub_identify_ff0086ff));
        // The arc starts at 120 degrees, measured clockwise from three o'clock. A value of 160 out
        // of 320 sweeps 180 degrees, with round caps at both ends.
        canvas.drawArc(outerRect, 120, currentValue / maxValue * 360, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // For a 300px content area and a 54px stroke, the radius is 150 − 27 = 123.
        circleRadius = Math.min(width, height) * 1F / 2F -
                paint.getStrokeWidth() / 2F;
        String radiusLog = "mCircleRadius--->" + circleRadius;

        // The center uses the full measured size, while the radius uses the size inside padding.
        center.x = getMeasuredWidth() / 2F;
        center.y = getMeasuredHeight() / 2F;
        String centerLog = "mCirclePointF--->" + center.toString();

        // A 70dp square icon box centered on the circle.
        iconRect.left = center.x - iconSize / 2F;
        iconRect.top = center.y - iconSize / 2F;
        iconRect.right = iconRect.left + iconSize;
        iconRect.bottom = iconRect.top + iconSize;

        outerRect.left = center.x - circleRadius;
        outerRect.top = center.y - circleRadius;
        outerRect.right = outerRect.left + 2F * circleRadius;
        outerRect.bottom = outerRect.top + 2F * circleRadius;
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
        // Capping keeps the sweep at no more than 360 degrees.
        if (this.currentValue > maxValue) {
            this.currentValue = maxValue;
        }
        postInvalidate();
    }
}
