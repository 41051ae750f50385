/*
 * Draws a target: a translucent filled disc with a blue outline and an inner ring at 26% of its
 * radius. A ball icon is shifted from the center by an offset given through setXY. onMeasure
 * computes the radii and center, and onDraw places the icon using the latest offset. The getters
 * expose the radii, which stay 0 until the first measure.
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

public class IndicatorView extends View {
    private static final String TAG = IndicatorView.class.getSimpleName();

    private Paint paint;
    private int iconSize;

    private Bitmap icon;
    private float radius;
    /**
     * Inner ring radius, always 0.26 of radius.
     */
    private float indicatorCircleRadius;

    private PointF center;
    /**
     * The icon's pixel offset from the center; 0 until setXY is called.
     */
    private float offsetX;
    private float offsetY;

    private RectF indicatorRect;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        center = new PointF();

        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // This stroke width sets both the outline thickness and the radius inset in onMeasure.
        paint.setStrokeWidth(SizeUtils.dp2px(4));
        paint.setColor(getResources().getColor(R.color.pub_identify_ff0086ff));

        icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.pub_identify_4_yellow_ball_icon);
        iconSize = SizeUtils.dp2px(36);

        indicatorRect = new RectF();
    }

    /**
     * Returns 0 before the view has been measured.
     */
    public float getIndicatorCircleRadius() {
        return indicatorCircleRadius;
    }

    public float getRadius() {
        return radius;
    }


    @Override
    public void onDraw(Canvas canvas) {

        // One paint serves both passes, so color and style are set before each. The fill comes
        // first so the outline is drawn on top.
        paint.setColor(getResources().getColor(R.color.pub_identify_aplha_8_009DFF));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(center.x, center.y, radius, paint);

        paint.setColor(getResources().getColor(R.color.pub_identify_ff0086ff));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(center.x, center.y, radius, paint);
        canvas.drawCircle(center.x, center.y, indicatorCircleRadius, paint);

        if (indicatorRect == null) {
            indicatorRect = new RectF();
        }
        // Centers the 36dp icon on center plus offset. With a 108px icon and offset (20, −10),
        // left = center.x + 20 − 54.
        indicatorRect.left = center.x + offsetX - (iconSize / 2F);
        indicatorRect.top = center.y + offsetY - (iconSize / 2F);
        indicatorRect.right = indicatorRect.left + iconSize;
        indicatorRect.bottom = indicatorRect.top + iconSize;
        canvas.drawBitmap(icon, null, indicatorRect, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        String widthLog = "width--->" + width;
        String heightLog = "height--->" + height;
        // Half the smaller padded side minus half the stroke, so the outline fits inside the
        // padding.
        radius = Math.min(width, height) * 1F / 2F -
                paint.getStrokeWidth() / 2F;
        // For a radius of 200, the inner ring is 52.
        indicatorCircleRadius = radius * 0.26F;

        center.x = getMeasuredWidth() / 2F;
        center.y = getMeasuredHeight() / 2F;
    }

    /**
     * The offsets are stored as given, with no limit to the radius, and postInvalidate queues a
     * redraw from any thread.
     */
    public void setXY(float x, float y) {
        this.offsetX = x;
        this.offsetY = y;
        postInvalidate();
    }
}
