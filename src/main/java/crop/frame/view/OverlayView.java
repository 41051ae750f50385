/*
 * Draws a movable, resizable crop frame over a picture and keeps it inside the picture's bounds.
 * resetFrame works out those bounds from either setSize's area or the view size, then shifts them
 * by the matrix passed to setData. onTouchEvent picks what a drag does on ACTION_DOWN and applies
 * each move as a delta from the last point. Moves are clamped whole, and corner drags go through
 * resize, which also keeps a minimum size. getFrameRect returns the result in view coordinates for
 * cropping.
 */
package crop.frame.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop frame drawn over a CropView: the area outside the frame is dimmed. The frame starts on
 * the picture's bounds (setData with the CropView's matrix, or inset within setSize's area when there
 * is none); a drag near a corner resizes it, a drag inside moves it, always within those bounds.
 */
public class OverlayView extends View {
    /**
     * Both sizes are in dp and go through dp() before use.
     */
    private static final float TOUCH_SLOP_DP = 24f;
    private static final float MIN_SIZE_DP = 48f;

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final RectF frame = new RectF();
    private Matrix imageMatrix;
    private int areaWidth;
    private int areaHeight;
    /**
     * Index of the dragged corner as cornerAt numbers them; -1 means the drag moves the frame or
     * no drag is active.
     */
    private int corner = -1;
    private float lastX;
    private float lastY;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dimPaint.setColor(Color.argb(160, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(2));
    }

    /** Lays the frame out anew for an area of this size. */
    public void setSize(int width, int height) {
        areaWidth = width;
        areaHeight = height;
        resetFrame();
    }

    /** Puts the frame on the picture placed by this matrix (picture to view coordinates). */
    public void setData(Matrix matrix) {
        imageMatrix = matrix;
        resetFrame();
        invalidate();
    }

    /** The frame in view coordinates. */
    public Rect getFrameRect() {
        Rect rect = new Rect();
        frame.round(rect);
        return rect;
    }

    private void resetFrame() {
        // A size given through setSize takes precedence over the view's own measured size.
        int width = areaWidth > 0 ? areaWidth : getWidth();
        int height = areaHeight > 0 ? areaHeight : getHeight();
        bounds.set(0, 0, width, height);
        if (imageMatrix != null) {
            float[] values = new float[9];
            imageMatrix.getValues(values);
            // The matrix's translation is the picture's margin from the area's edge. The same
            // margin is assumed on the far side, which holds for a centred picture. Example: area
            // 1080 wide, picture 900 wide: x offset 90, bounds 90 to 990.
            float left = Math.max(0, values[Matrix.MTRANS_X]);
            float top = Math.max(0, values[Matrix.MTRANS_Y]);
            bounds.set(left, top, width - left, height - top);
        }
        frame.set(bounds);
        // Without a matrix the frame starts 10% in from each side. Example: 1000 by 800 gives
        // 100,80 to 900,720.
        if (imageMatrix == null) {
            frame.inset(bounds.width() * 0.1f, bounds.height() * 0.1f);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Follows the view's size only while setSize has given none.
        if (areaWidth <= 0 || areaHeight <= 0) {
            resetFrame();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path outside = new Path();
        // With even-odd filling, the frame's rectangle becomes a hole, so only the area outside it
        // is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(frame, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(frame, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = cornerAt(x, y);
                // Touches away from both the corners and the frame are declined, so other views
                // can take them.
                if (corner < 0 && !frame.contains(x, y)) {
                    return false;
                }
                lastX = x;
                lastY = y;
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                lastX = x;
                lastY = y;
                if (corner < 0) {
                    // The delta is clamped so the whole frame stays in bounds. Example: frame left
                    // 100, bounds left 90, dx -30 becomes -10.
                    dx = Math.max(bounds.left - frame.left, Math.min(bounds.right - frame.right, dx));
                    dy = Math.max(bounds.top - frame.top, Math.min(bounds.bottom - frame.bottom, dy));
                    frame.offset(dx, dy);
                } else {
                    resize(dx, dy);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the corner so the next touch picks its mode afresh.
                corner = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void resize(float dx, float dy) {
        float min = dp(MIN_SIZE_DP);
        // Corners 0 and 3 lie on the left edge; the others move the right edge. Each edge stays in
        // bounds and at least min from the opposite edge. At density 2, min is 96 px.
        if (corner == 0 || corner == 3) {
            frame.left = Math.max(bounds.left, Math.min(frame.right - min, frame.left + dx));
        } else {
            frame.right = Math.min(bounds.right, Math.max(frame.left + min, frame.right + dx));
        }
        // Corners 0 and 1 lie on the top edge; 2 and 3 move the bottom.
        if (corner == 0 || corner == 1) {
            frame.top = Math.max(bounds.top, Math.min(frame.bottom - min, frame.top + dy));
        } else {
            frame.bottom = Math.min(bounds.bottom, Math.max(frame.top + min, frame.bottom + dy));
        }
    }

    /** 0 top left, 1 top right, 2 bottom right, 3 bottom left, -1 none. */
    private int cornerAt(float x, float y) {
        // A corner is hit within a square of slop on each side of it. Corners are tested in order,
        // so on a small frame where the squares overlap, the lowest index wins.
        float slop = dp(TOUCH_SLOP_DP);
        float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top},
                {frame.right, frame.bottom}, {frame.left, frame.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= slop && Math.abs(y - corners[i][1]) <= slop) {
                return i;
            }
        }
        return -1;
    }

    private float dp(float value) {
        // Converts dp to pixels with the screen density; for example, 24 dp at density 3 gives 72
        // px.
        return value * getResources().getDisplayMetrics().density;
    }
}
