/*
 * Draws a dark overlay over a bounding rectangle (originalRectF) and erases a clear crop frame
 * (frameRect) inside it, with corner and edge-midpoint bitmaps on the frame. On ACTION_DOWN,
 * handleTouch checks whether the touch hits one of eight handle points. ACTION_MOVE on a hit
 * handle resizes the frame. Other touches near the frame go to a GestureDetector, whose onScroll
 * moves the whole frame. Moving and resizing both keep the frame inside originalRectF inset by
 * frameInset, notify the listener and redraw. Both rectangles are set by resetFrame (on size
 * change or setData(Matrix)) or copied in by setData(RectF, RectF).
 */
package crop.frame.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.core.module.AppResources;
import app.image.DisplayUtils;

/**
 * A crop overlay view that holds two rectangles in view coordinates: originalRectF is the outer
 * limit and frameRect is the user-adjustable crop area, which is kept inside that limit.
 */
public class CropFrameView extends View {
    private static final String TAG = CropFrameView.class.getSimpleName();

    private final Paint overlayPaint;
    private final Paint borderPaint;
    private final Paint clearPaint;
    private final RectF frameRect;
    private final RectF originalRectF;
    /**
     * Half the side of the square hit area tested around each handle point; also sets the minimum
     * frame size. initResources replaces the default with 18 dp.
     */
    public int handleRadius = 100;
    public int edgeMargin = 6;
    /**
     * Gap kept between frameRect and each side of originalRectF when moving and resizing; 0 means
     * the frame may touch the bounds.
     */
    public int frameInset = 0;
    private int overlayColor;
    private Matrix imageMatrix;
    private OnFrameChangeListener frameChangeListener;
    private GestureDetector gestureDetector;
    /**
     * One of the HANDLE_* ids, chosen on ACTION_DOWN and used for every following ACTION_MOVE; -1
     * means no handle, and it is reset on ACTION_UP or ACTION_CANCEL.
     */
    private int activeHandle = -1;
    /**
     * Reused buffer for Matrix.getValues; resetFrame reads index 2 (translate X) and index 5
     * (translate Y).
     */
    private float[] matrixValues = new float[9];
    /**
     * GestureDetector reports the scroll distance as previous position minus current, so a finger
     * moving left gives a positive distanceX; moveFrame applies the negated value.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            moveFrameBy(CropFrameView.this, distanceX, distanceY);
            return true;
        }
    };
    /**
     * Reused hit-test square built around each ACTION_DOWN point, so no new rect is allocated per
     * touch.
     */
    private RectF touchRect;

    public CropFrameView(Context context) {
        super(context);

        touchRect = new RectF();
        frameRect = new RectF();
        originalRectF = new RectF();

        overlayColor = Color.argb(180, 0, 0, 0);
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Must run after the paints are created, because it configures them and replaces
        // handleRadius.
        initResources();
    }

    public CropFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);

        touchRect = new RectF();
        frameRect = new RectF();
        originalRectF = new RectF();

        overlayColor = Color.argb(180, 0, 0, 0);
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        initResources();
    }

    public CropFrameView(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);

        touchRect = new RectF();
        frameRect = new RectF();
        originalRectF = new RectF();

        overlayColor = Color.argb(180, 0, 0, 0);

        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        initResources();
    }

    /**
     * With handleRadius at 18 dp this is 43.2 dp; resizeFrame rejects any resize on an axis that
     * would make the frame smaller than this.
     */
    private float getMinimumFrameHeight() {
        return handleRadius * 2.4f;
    }

    private float getMinimumFrameWidth() {
        return handleRadius * 2.4f;
    }

    /**
     * Drawn size of each corner bitmap; drawHandles centres it on the corner by subtracting half
     * of each value.
     */
    private int cornerWidth = SizeUtils.dp2px(10);
    private int cornerHeight = SizeUtils.dp2px(10);
    private RectF cornerRect = new RectF();
    private RectF edgeRect = new RectF();

    private int edgeLength = SizeUtils.dp2px(19);
    private int edgeThickness = SizeUtils.dp2px(7);
    private Bitmap cornerIcon;
    private Bitmap middleIcon;
    private Bitmap middleIconRotated;

    /**
     * Draws an edge-midpoint bitmap with its top-left corner at (x, y). It is edgeLength wide and
     * edgeThickness tall when horizontal, or the rotated bitmap with the two sizes swapped when
     * vertical.
     */
    private void drawEdge(Canvas canvas, float x, float y, boolean isHorizontal) {
        edgeRect.left = x;
        edgeRect.top = y;

        if (isHorizontal) {
            edgeRect.right = x + edgeLength;
            edgeRect.bottom = y + edgeThickness;
        } else {
            edgeRect.right = x + edgeThickness;
            edgeRect.bottom = y + edgeLength;
        }

        canvas.drawBitmap(isHorizontal ? middleIcon : middleIconRotated, null, edgeRect, null);
    }


    private void initResources() {
        overlayPaint.setColor(overlayColor);
        overlayPaint.setStyle(Paint.Style.FILL);

        // CLEAR sets covered pixels to transparent, which is how onDraw cuts the frame window out
        // of the overlay.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(6f);
        // A software layer gives the view its own offscreen bitmap, so the CLEAR paint erases only
        // pixels this view drew and the content below shows through.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        cornerIcon = ImageUtils.getBitmap(AppResources.drawable.pub_identify_4_crop_corner_icon);
        middleIcon = ImageUtils.getBitmap(AppResources.drawable.pub_identify_4_crop_middle_icon);
        // Rotated copy used for the left and right edge markers, so a single drawable serves all
        // four edges.
        middleIconRotated = ImageUtils.rotate(middleIcon, 90, middleIcon.getWidth() / 2f, middleIcon.getHeight() / 2f);

        // The detector is fed only touches that are not on a handle but fall within the expanded
        // frame area in onTouchEvent.
        gestureDetector = new GestureDetector(getContext(), gestureListener);

        // Replaces the field defaults with density-scaled values.
        handleRadius = DisplayUtils.dpToPx(18);
        edgeMargin = DisplayUtils.dpToPx(3);

    }

    /**
     * Each bitmap is offset by half its size so it sits centred on its corner or edge midpoint.
     * Parts of it can therefore extend outside frameRect.
     */
    private void drawHandles(Canvas canvas) {
        if (cornerIcon != null) {
            drawCorner(canvas, frameRect.left - cornerWidth / 2f, frameRect.top - cornerHeight / 2f); // 左上
            drawCorner(canvas, frameRect.right - cornerWidth / 2f, frameRect.top - cornerHeight / 2f); // 右上
            drawCorner(canvas, frameRect.right - cornerWidth / 2f, frameRect.bottom - cornerHeight / 2f); // 右下
            drawCorner(canvas, frameRect.left - cornerWidth / 2f, frameRect.bottom - cornerHeight / 2f); // 左下

        }

        if (middleIcon != null) {
            // 中点 - 水平方向
            drawEdge(canvas,
                    frameRect.left + frameRect.width() / 2f - edgeLength / 2f,
                    frameRect.top - edgeThickness / 2f, true);

            // 中点 - 垂直方向
            drawEdge(canvas,
                    frameRect.left - edgeThickness / 2f,
                    frameRect.top + frameRect.height() / 2f - edgeLength / 2f, false);

            // 中点 - 水平方向
            drawEdge(canvas,
                    frameRect.left + frameRect.width() / 2f - edgeLength / 2f,
                    frameRect.bottom - edgeThickness / 2f, true);

            // 中点 - 垂直方向
            drawEdge(canvas,
                    frameRect.right - edgeThickness / 2f,
                    frameRect.top + frameRect.height() / 2f - edgeLength / 2f, false);
        }
    }


    private void drawCorner(Canvas canvas, float x, float y) {
        if (cornerIcon != null) {
            cornerRect.left = x;
            cornerRect.top = y;
            cornerRect.right = x + cornerWidth;
            cornerRect.bottom = y + cornerHeight;

            canvas.drawBitmap(cornerIcon, null, cornerRect, null);
        }
    }

    private void drawLineSegment(Canvas canvas, float startX, float startY, int xLength, int yLength) {
        canvas.drawLine(startX, startY, startX + xLength, startY + yLength, borderPaint);
    }

    /**
     * Static entry point used by the gesture listener; it only forwards to the instance's
     * moveFrame.
     */
    public static void moveFrameBy(CropFrameView frameView, float x, float y) {
        frameView.moveFrame(x, y);

    }

    /**
     * x and y are scroll distances; the frame is shifted by -x, -y after each is clamped so the
     * frame edge in the direction of motion stops at the inset bound. Example: left 100, bound 50,
     * x 80 → 100-80=20 is past 50, so x becomes 50 and left ends at 50.
     */
    private void moveFrame(float x, float y) {
        String xLog = "x--->" + x;
        String yLog = "y--->" + y;

        if (x > 0) {
            // Scrolling left
            if (frameRect.left - x < frameInset + originalRectF.left) {
                x = frameRect.left - (frameInset + originalRectF.left);
            }
        } else {
            // Scrolling right
            if (frameRect.right - x > originalRectF.right - frameInset) {
                x = frameRect.right - (originalRectF.right - frameInset);
            }
        }

        if (y > 0) {
            // Scrolling up
            if (frameRect.top - y < frameInset + originalRectF.top) {
                y = frameRect.top - (frameInset + originalRectF.top);
            }
        } else {
            // Scrolling down
            if (frameRect.bottom - y > originalRectF.bottom - frameInset) {
                y = frameRect.bottom - (originalRectF.bottom - frameInset);
            }
        }

        // Moves the frame as a whole, so its width and height never change here.
        frameRect.offset(-x, -y);

        notifyFrameChanged();

        invalidate();
    }

    // 处理边角拖动
    private boolean dragHandle(MotionEvent event) {
        switch (activeHandle) {
            case HANDLE_TOP_LEFT:
                resizeFrame(event.getX(), event.getY(), frameRect.right, frameRect.bottom);
                return true;
            case HANDLE_TOP_RIGHT:
                resizeFrame(frameRect.left, event.getY(), event.getX(), frameRect.bottom);
                return true;
            case HANDLE_BOTTOM_RIGHT:
                resizeFrame(frameRect.left, frameRect.top, event.getX(), event.getY());
                return true;
            case HANDLE_BOTTOM_LEFT:
                resizeFrame(event.getX(), frameRect.top, frameRect.right, event.getY());
                return true;
            case HANDLE_LEFT:
                resizeFrame(event.getX(), frameRect.top, frameRect.right, frameRect.bottom);
                return true;
            case HANDLE_TOP:
                resizeFrame(frameRect.left, event.getY(), frameRect.right, frameRect.bottom);
                return true;
            case HANDLE_RIGHT:
                resizeFrame(frameRect.left, frameRect.top, event.getX(), frameRect.bottom);
                return true;
            case HANDLE_BOTTOM:
                resizeFrame(frameRect.left, frameRect.top, frameRect.right, event.getY());
                return true;
            default:
                break;
        }
        return false;
    }

    private void notifyFrameChanged() {
        if (frameChangeListener != null) {
            frameChangeListener.onFrameChanged(frameRect);
        }
    }

    /**
     * If the proposed height or width is below the minimum, that axis keeps its current top/bottom
     * or left/right, so an over-shrinking drag freezes that axis instead of stopping at the
     * minimum. Example: radius 54 px gives a minimum of 129.6; top dragged to 400 with bottom 500
     * gives 100, so top and bottom stay as they were.
     */
    private void resizeFrame(float left, float top, float right, float bottom) {
        if (bottom - top < getMinimumFrameHeight()) {
            top = frameRect.top;
            bottom = frameRect.bottom;
        }

        if (right - left < getMinimumFrameWidth()) {
            left = frameRect.left;
            right = frameRect.right;
        }

        float newLeft = Math.max(frameInset + originalRectF.left, left);
        float newTop = Math.max(frameInset + originalRectF.top, top);

        // The right limit is originalRectF.right minus the inset, written as left plus width; the
        // bottom limit is built the same way.
        float newRight = Math.min(originalRectF.left + originalRectF.width() - frameInset, right);
        float newBottom = Math.min(originalRectF.top + originalRectF.height() - frameInset, bottom);

        frameRect.set(newLeft, newTop, newRight, newBottom);

        notifyFrameChanged();

        invalidate();
    }

    /**
     * The hit test checks the four corners first and then the four edge midpoints, and the first
     * point inside the 2×radius square wins. On a small frame, corners therefore take priority
     * over midpoints.
     */
    private boolean handleTouch(MotionEvent event) {
        float handleRadius = this.handleRadius;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchRect.set(event.getX() - handleRadius, event.getY() - handleRadius, event.getX() + handleRadius, event.getY() + handleRadius);
                if (touchRect.contains(frameRect.left, frameRect.top)) {
                    activeHandle = HANDLE_TOP_LEFT;
                    return true;
                } else if (touchRect.contains(frameRect.right, frameRect.top)) {
                    activeHandle = HANDLE_TOP_RIGHT;
                    return true;
                } else if (touchRect.contains(frameRect.right, frameRect.bottom)) {
                    activeHandle = HANDLE_BOTTOM_RIGHT;
                    return true;
                } else if (touchRect.contains(frameRect.left, frameRect.bottom)) {
                    activeHandle = HANDLE_BOTTOM_LEFT;
                    return true;
                } else if (touchRect.contains(frameRect.left, frameRect.top + frameRect.height() / 2)) {
                    activeHandle = HANDLE_LEFT;
                    return true;
                } else if (touchRect.contains(frameRect.left + frameRect.width() / 2, frameRect.top)) {
                    activeHandle = HANDLE_TOP;
                    return true;
                } else if (touchRect.contains(frameRect.right, frameRect.top + frameRect.height() / 2)) {
                    activeHandle = HANDLE_RIGHT;
                    return true;
                } else if (touchRect.contains(frameRect.left + frameRect.width() / 2, frameRect.bottom)) {
                    activeHandle = HANDLE_BOTTOM;
                    return true;
                }
                // A DOWN touch that hits no handle falls through and returns false, so
                // onTouchEvent can pass it to the gesture detector.
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activeHandle = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returns false when no handle is active, so drags that began away from a handle
                // reach the gesture detector instead.
                return dragHandle(event);
        }
        return false;
    }

    /**
     * Returns a new copy, so callers cannot change the frame through it. getOriginalRectF returns
     * the live instance, and edits to that affect clamping.
     */
    public RectF getFrameRect() {
        RectF rectF = new RectF();
        rectF.left = frameRect.left;
        rectF.top = frameRect.top;
        rectF.right = frameRect.right;
        rectF.bottom = frameRect.bottom;
        return rectF;
    }

    public RectF getOriginalRectF() {
        return originalRectF;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Order matters: the dark fill comes first, then the frame area is cleared, then the
        // handles are drawn over the cleared edges.
        canvas.drawRect(originalRectF, overlayPaint);

        canvas.drawRect(frameRect, clearPaint);

        drawHandles(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Any size change rebuilds both rectangles from the new size, discarding the user's frame.
        resetFrame(width, height);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = handleTouch(event);

        // The parent is stopped from intercepting only when DOWN lands on a handle, so later MOVE
        // events keep coming here.
        if (event.getAction() == MotionEvent.ACTION_DOWN && handled) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        // A 60 px margin around the frame, rebuilt on every event, so a drag can start slightly
        // outside the frame and still move it.
        RectF expandedFrameRect = new RectF(
                frameRect.left - 60,
                frameRect.top - 60,
                frameRect.right + 60,
                frameRect.bottom + 60
        );

        // The detector must also see the DOWN event for onScroll to fire later, and this branch
        // passes it that event when DOWN misses a handle but lands in the margin.
        if (!handled && expandedFrameRect.contains(event.getX(), event.getY())) {
            getParent().requestDisallowInterceptTouchEvent(true);
            gestureDetector.onTouchEvent(event);
            return true;
        }
        return handled;
    }

    /**
     * Recomputes both rectangles from the measured size. Before the first measure pass that size
     * is 0 × 0, and onSizeChanged rebuilds the rectangles later.
     */
    public void setData(Matrix matrix) {
        this.imageMatrix = matrix;
        resetFrame(getMeasuredWidth(), getMeasuredHeight());
        invalidate();
    }

    public void setOnFrameChangeListener(OnFrameChangeListener listener) {
        this.frameChangeListener = listener;
    }

    /**
     * Default left and top are 12% of the width and 5% of the height, e.g. 1080×1920 gives 129 and
     * 96. Right and bottom mirror them, so the frame is centred. originalRectF then copies the
     * frame, so the starting frame fills its bounds exactly.
     */
    public void resetFrame(int width, int height) {
        frameRect.left = (int) (width * 0.12);
        frameRect.top = (int) (height * 0.05);

        if (imageMatrix != null) {
            imageMatrix.getValues(matrixValues);

            // After int truncation this holds when the matrix's X translation is zero or positive;
            // the frame left then starts at that translation plus the inset instead of the 12%
            // default.
            if ((int) matrixValues[2] + frameInset >= frameInset) {
                frameRect.left = (int) matrixValues[2] + frameInset;
            }
            if ((int) matrixValues[5] + frameInset >= frameInset) {
                frameRect.top = (int) matrixValues[5] + frameInset;
            }
        }

        frameRect.right = width - frameRect.left;
        frameRect.bottom = height - frameRect.top;

        originalRectF.left = frameRect.left;
        originalRectF.top = frameRect.top;
        originalRectF.right = frameRect.right;
        originalRectF.bottom = frameRect.bottom;

        String originalRectFStr = "originalRectF--->" + originalRectF.toString();
        String frameRectStr = "frameRect--->" + frameRect.toString();
    }

    /**
     * Copies values into the internal rectangles instead of keeping the arguments. A null argument
     * leaves that rectangle unchanged. The listener is not notified here.
     */
    public void setData(RectF originalRectF, RectF frameRectF) {

        if (originalRectF != null) {
            this.originalRectF.left = originalRectF.left;
            this.originalRectF.top = originalRectF.top;
            this.originalRectF.right = originalRectF.right;
            this.originalRectF.bottom = originalRectF.bottom;
        }
        if (frameRectF != null) {
            this.frameRect.left = frameRectF.left;
            this.frameRect.top = frameRectF.top;
            this.frameRect.right = frameRectF.right;
            this.frameRect.bottom = frameRectF.bottom;
        }

        invalidate();
    }

    /**
     * Called after every move or resize with the internal frameRect itself, so the value changes
     * as the user keeps dragging.
     */
    public interface OnFrameChangeListener {
        void onFrameChanged(RectF frameRect);
    }

    /**
     * Handle ids: 1–4 are corners going clockwise from top-left, 5–8 are the left, top, right and
     * bottom edge midpoints.
     */
    private static final int HANDLE_TOP_LEFT = 1;
    private static final int HANDLE_TOP_RIGHT = 2;
    private static final int HANDLE_BOTTOM_RIGHT = 3;
    private static final int HANDLE_BOTTOM_LEFT = 4;
    private static final int HANDLE_LEFT = 5;
    private static final int HANDLE_TOP = 6;
    private static final int HANDLE_RIGHT = 7;
    private static final int HANDLE_BOTTOM = 8;


}
