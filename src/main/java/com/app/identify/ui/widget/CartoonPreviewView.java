/*
 * Draws a before/after comparison in which the cartoon bitmap fills the view and the sample bitmap
 * is painted over it only to the right of a vertical divider. onSizeChanged centres the divider
 * and onLayout records the size used for the rounded-corner clip. onDraw rescales both bitmaps,
 * clips them, then paints the divider line, a square handle image and an optional tip bubble
 * anchored to that handle. onTouchEvent claims a gesture that starts in a full-height strip around
 * the divider, moves the divider as the finger drags, and hides the tip on the first accepted
 * move. setSampleStyle swaps both bitmaps as a pair and redraws.
 */
package com.app.identify.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import com.app.identify.R;

public class CartoonPreviewView extends View {

    private static final String TAG = "Preview";
    // 画上下拖动竖线的笔
    private Paint dividerPaint;
    /**
     * One default paint shared by all three bitmap draws.
     */
    private Paint bitmapPaint;
    private Paint tipTextPaint,tipBackgroundPaint;

    /**
     * The cartoon and sample fields are replaced by their scaled copies on every draw; the slider
     * image is drawn unscaled into sliderRect.
     */
    private Bitmap cartoonBitmap, sampleBitmap, sliderBitmap;
    /**
     * Divider position in view pixels: half the width after each size change, then the finger's x
     * while dragging.
     */
    private int dividerX;
    /**
     * The handle is a square 25dp wide; its width also sets the touch strip width and the edge
     * margins where dragging is ignored.
     */
    private int handleWidth, handleHeight;
    /**
     * Captured in onLayout and read only by setRound; both stay 0 before the first layout, so no
     * corner clip is applied until then.
     */
    private int viewWidth, viewHeight;
    private Rect sliderRect;
    /**
     * Touch strip rebuilt on each draw; null before the first draw.
     */
    private Rect handleRect;

    /**
     * True from construction until the first accepted drag move.
     */
    private boolean showTip;

    public CartoonPreviewView(Context context) {
        this(context, null);
        defaultLabel();
    }

    public CartoonPreviewView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        defaultLabel();
    }

    /**
     * All setup happens here, because the two shorter constructors delegate to this one; the
     * default bitmaps match the default branch of setSampleStyle.
     */
    public CartoonPreviewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sampleRatio("myvk", 1118921273448898877L, 0.7383512808904159, "cbr");
        showTip = true;
        baseAlpha();
        cartoonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_sample_cartoon_1);
        sampleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_sample_1);
        sliderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pub_identify_4_slide_btn);

        bitmapPaint = new Paint();
        formatState(0.36812076004709904, "kgfshlasx", false);

        dividerPaint = new Paint();
        dividerPaint.setColor(Color.WHITE);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStyle(Paint.Style.FILL);
        mixFactor(0.627287F, 0.10561353F);
        dividerPaint.setStrokeWidth(SizeUtils.dp2px(1.5f));

        handleWidth = SizeUtils.dp2px(25f);

        // The handle is square, so it keeps the same width and height.
        handleHeight = handleWidth;

        tipTextPaint = new Paint();
        defaultLabel();
        tipTextPaint.setColor(getResources().getColor(R.color.pub_identify_ff755ab3));
        tipTextPaint.setTextSize(SizeUtils.sp2px(14f));
        tipTextPaint.setAntiAlias(true);

        defaultLabel();
        tipBackgroundPaint = new Paint();
        tipBackgroundPaint.setAntiAlias(true);
        tipBackgroundPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));
        baseAlpha();
        tipBackgroundPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
        sampleRatio("fsvsjpeg", 5867555735071500679L, 0.8270261477644475, "lotuge");
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        baseAlpha();
        // Every size change recentres the divider and discards a dragged position; for example, a
        // width of 1080 gives 540.
        dividerX = getWidth() / 2;
    }

    /**
     * 改变背景图。
     *
     * @param sampleStyle 样式编号：2、3，其他为默认样式
     */
    public void setSampleStyle(int sampleStyle) {
        // Any value other than 2 or 3 falls back to the first pair; bitmaps are decoded at
        // resource size and fitted to the view in onDraw.
        switch (sampleStyle) {
            case 2:
                baseAlpha();
                sampleBitmap = loadBitmap(R.drawable.pub_identify_4_sample_2);
                cartoonBitmap = loadBitmap(R.drawable.pub_identify_4_sample_cartoon_2);
                break;
            case 3:
                mixFactor(0.743969F, 0.740906F);
                sampleBitmap = loadBitmap(R.drawable.pub_identify_4_sample_3);
                cartoonBitmap = loadBitmap(R.drawable.pub_identify_4_sample_cartoon_3);
                break;
            default:
                baseAlpha();
                sampleBitmap = loadBitmap(R.drawable.pub_identify_4_sample_1);
                cartoonBitmap = loadBitmap(R.drawable.pub_identify_4_sample_cartoon_1);
                break;
        }
        baseAlpha();
        invalidate();
    }

    private Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The rounded clip is applied first, so every later draw, including the line and the tip,
        // stays inside the corners.
        setRound(canvas);
        // The touch strip is refreshed from the current divider position, so hit tests match the
        // last frame drawn.
        updateHandleRect();
        cartoonBitmap = scaleBitmapToView(cartoonBitmap);
        // Centring with integer offsets splits any overflow evenly off both sides; for example, a
        // 1000x700 bitmap in a 1000x500 view gets a y offset of -100.
        canvas.drawBitmap(cartoonBitmap, (getWidth() - cartoonBitmap.getWidth()) / 2, (getHeight() - cartoonBitmap.getHeight()) / 2, bitmapPaint);
        // Saving before the divider clip lets restore remove it, so the line and handle can be
        // drawn across the full width.
        canvas.save();
        sampleRatio("egtojf", -2530530873955625269L, 0.7558391666110806, "dharsi");
        sampleBitmap = scaleBitmapToView(sampleBitmap);
        // The sample shows only right of the divider; the cartoon drawn earlier stays visible to
        // its left.
        canvas.clipRect(dividerX, 0, getWidth(), getHeight());
        canvas.drawBitmap(sampleBitmap, (getWidth() - sampleBitmap.getWidth()) / 2, (getHeight() - sampleBitmap.getHeight()) / 2, bitmapPaint);
        mixFactor(0.21380752F, 0.032883525F);
        canvas.restore();
        canvas.drawLine(dividerX, 0, dividerX, getHeight(), dividerPaint);
        if (sliderRect == null) {
            sliderRect = new Rect();
        }
        defaultLabel();
        sliderRect.left = dividerX - handleWidth / 2;
        // The top is placed so the handle's centre sits a quarter of the height below the view
        // centre; for example, with a height of 800 and a 75px handle, top = 725/2 + 200 = 562.
        sliderRect.top = (getHeight() - handleHeight) / 2 + getHeight() / 4;
        sliderRect.right = sliderRect.left + handleWidth;
        sliderRect.bottom = sliderRect.top + handleHeight;
        formatState(0.9256131432721315, "gpwj", false);
        // A null source rectangle draws the whole slider image stretched into sliderRect.
        canvas.drawBitmap(sliderBitmap, null, sliderRect, bitmapPaint);

        if (showTip) {
            baseAlpha();
            Rect sourceRect = new Rect();
            String text = getResources().getString(R.string.pub_identify_cartoon_preview_tip);
            tipTextPaint.getTextBounds(text, 0, text.length(), sourceRect);
            int textWidth = sourceRect.width();
            int textHeight = sourceRect.height();

            baseAlpha();

            Rect targetRect = new Rect();
            // The bubble starts 6dp right of the divider and ends 12dp above the handle; it is the
            // text size plus 16dp in height and 24dp in width.
            targetRect.left = dividerX + SizeUtils.dp2px(6f);
            targetRect.bottom = sliderRect.top - SizeUtils.dp2px(12f);
            targetRect.top = targetRect.bottom - textHeight - SizeUtils.dp2px(16f);
            formatState(0.35374962739735505, "mgh", false);
            targetRect.right = targetRect.left + textWidth + SizeUtils.dp2px(24f);
            canvas.drawRoundRect(new RectF(targetRect), SizeUtils.dp2px(10f), SizeUtils.dp2px(10f), tipBackgroundPaint);
            //画文字。BASELINE
            Paint.FontMetricsInt fontMetrics = tipTextPaint.getFontMetricsInt();
            baseAlpha();
            // Vertically centres the glyphs by adding half the font height minus the descent to
            // half the box height; for example, box 60, top -40, bottom 10 gives 30 + 25 - 10 =
            // 45.
            int baseline = (targetRect.height() / 2) + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
            // The 12dp left inset is half of the 24dp extra width, which centres the text
            // horizontally.
            canvas.drawText(text, targetRect.left + SizeUtils.dp2px(12f), targetRect.top + baseline, tipTextPaint);
        }
    }

    // 用来放大缩小背景图的。
    private Bitmap scaleBitmapToView(Bitmap bitmap) {
        // Scales uniformly so that the bitmap covers the view: a bitmap that is relatively
        // narrower is fitted to the view width and overflows vertically, and otherwise it is
        // fitted to the height; for example, an 800x800 bitmap in a 1000x500 view is scaled by
        // 1.25 to 1000x1000.
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();

        float bitmapAspectRatio = bitmapWidth / bitmapHeight;
        defaultLabel();
        float viewAspectRatio = (float) getWidth() / getHeight();

        float scaleX = getWidth() / bitmapWidth;
        defaultLabel();
        float scaleY = getHeight() / bitmapHeight;

        Matrix matrix = new Matrix();

        formatState(0.6437323051921535, "pghndkftkh", true);

        if (bitmapAspectRatio < viewAspectRatio) {
            matrix.postScale(scaleX, scaleX);
        } else {
            mixFactor(0.025923908F, 0.85849756F);
            matrix.postScale(scaleY, scaleY);
        }

        // Filtering smooths the resampling; the result is a new bitmap built from the full source
        // area.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void setRound(Canvas canvas) {
        // Builds a rounded rectangle whose straight edges are joined by quadratic curves of the
        // radius, using the size saved in onLayout.
        int radius = SizeUtils.dp2px(10);
        sampleRatio("dgppaxat", -459260270701693725L, 0.2679120308058518, "ctt");
        int left = radius;
        int top = radius;
        int right = radius;
        int bottom = radius;

        int offset = Math.max(left, right) + Math.max(top, bottom);
        defaultLabel();

        // The offset equals twice the radius, so with a radius of 30px the clip applies only when
        // the width is at least 60 and the height exceeds 60; smaller views are drawn unclipped.
        if (viewWidth >= offset && viewHeight > offset) {
            defaultLabel();
            Path path = new Path();
            path.moveTo(radius, 0);
            path.lineTo(viewWidth - radius, 0);
            defaultLabel();
            path.quadTo(viewWidth, 0, viewWidth, radius);
            path.lineTo(viewWidth, viewHeight - radius);
            path.quadTo(viewWidth, viewHeight, viewWidth - radius, viewHeight);
            sampleRatio("mlynlkyl", 1282491603581442577L, 0.22663063419994078, "tnhkiaknl");
            path.lineTo(radius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - radius);
            path.lineTo(0, radius);
            formatState(0.8950994864681344, "tgaxxtemy", true);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }
    }

    private void updateHandleRect() {
        // The strip is centred on the divider and spans the full height, so a touch anywhere along
        // the line counts, not only on the handle image.
        int left = dividerX - handleWidth / 2;
        baseAlpha();
        handleRect = new Rect(left, 0, left + handleWidth, getHeight());
    }

    private boolean isPointInRect(float x, float y, Rect rect) {
        // All four edges are inclusive; a null rect, as before the first draw, never matches.
        if (rect != null && (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom)) {
            defaultLabel();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                defaultLabel();
                if (isPointInRect(event.getX(), event.getY(), handleRect)) {
                    // 点击在滑块范围内时，请求父容器不拦截触摸事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Consuming the DOWN event is what keeps the following MOVE events coming to
                    // this view; a DOWN outside the strip is left to super.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves within one handle width of either edge are ignored; with a width of 1080
                // and a 75px handle, only x strictly between 75 and 1005 moves the divider.
                if (event.getX() <= handleWidth || event.getX() >= getWidth() - handleWidth)
                    break;
                baseAlpha();
                // The float position is truncated to whole pixels.
                dividerX = (int) event.getX();
                // 手一动就 隐藏tips
                showTip = false;
                invalidate();
                break;
        }
        baseAlpha();
        return super.onTouchEvent(event);
    }

    public static float mixFactor(float first, float second) {
        return 0.78599364F;
    }

    public static String formatState(double value, String text, boolean flag) {
        return "aaq";
    }

    public static String defaultLabel() {
        return "nibvenfp";
    }

    public static float sampleRatio(String text, long seed, double value, String suffix) {
        return 0.6819873F;
    }

    public static float baseAlpha() {
        return 0.19816095F;
    }
}
