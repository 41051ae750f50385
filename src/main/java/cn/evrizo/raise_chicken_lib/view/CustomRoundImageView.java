/*
 * Clips the image to a rounded rectangle whose four corner radii come from XML attributes, with
 * any corner left at zero taking the default radius. The constructors all go through init, which
 * reads the radii once. onLayout caches the view size, and onDraw uses that size to build the clip
 * path before the normal image drawing runs.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import vch.qfq.raise_chicken_lib.R;

public class CustomRoundImageView extends AppCompatImageView {
    /**
     * Corner radii in pixels, set once in init and read on every draw.
     */
    private int leftTopRadius;
    private int rightTopRadius;
    private int leftBottomRadius;
    private int rightBottomRadius;
    private int defaultRadius;
    /**
     * Zero means a corner has no radius of its own, so an attribute explicitly set to 0 is also
     * replaced by defaultRadius.
     */
    private int noRadius = 0;
    /**
     * Cached by onLayout; both stay 0 until the first layout pass.
     */
    private float viewWidth;
    private float viewHeight;
    public CustomRoundImageView(Context context) {
        this(context, null);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Canvas.clipPath is not supported on hardware-accelerated canvases before API 18, so
        // those devices draw this view in software.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.gcoa3);
        // getDimensionPixelOffset truncates the converted dimension to an int; an absent attribute
        // yields noRadius.
        defaultRadius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_default_radius, noRadius);
        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_left_top_radius, noRadius);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_right_top_radius, noRadius);
        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_left_bottom_radius, noRadius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_right_bottom_radius, noRadius);
        // For example, default_radius 8px and left_top_radius unset gives leftTopRadius 8px, while
        // left_top_radius 4px keeps 4px.
        if (noRadius == leftTopRadius){
            leftTopRadius = defaultRadius;
        }
        if (noRadius == rightTopRadius){
            rightTopRadius = defaultRadius;
        }
        if (noRadius == rightBottomRadius){
            rightBottomRadius = defaultRadius;
        }
        if (noRadius == leftBottomRadius){
            leftBottomRadius = defaultRadius;
        }
        // The TypedArray must be recycled after all reads, so this stays last.
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int leftRadiusMax = Math.max(leftTopRadius, leftBottomRadius);
        int rightRadiusMax = Math.max(rightTopRadius, rightBottomRadius);
        int topRadiusMax = Math.max(leftTopRadius, rightTopRadius);
        int bottomRadiusMax = Math.max(leftBottomRadius, rightBottomRadius);
        // Clips only when the radii fit. With all radii 20, width 100 and height 30, the width
        // check passes (100 >= 40) but the height check fails (30 > 40 is false), so the unclipped
        // image is drawn. Before layout both sizes are 0, so the height check always fails.
        if (viewWidth >= (leftRadiusMax + rightRadiusMax) && viewHeight > (topRadiusMax + bottomRadiusMax)) {
            Path path = new Path();
            // Traces the outline clockwise from the top edge. Each quadTo uses the exact corner as
            // its control point, so corners are quadratic curves rather than circular arcs.
            path.moveTo(leftTopRadius, 0);
            path.lineTo(viewWidth - rightTopRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, rightTopRadius);
            path.lineTo(viewWidth, viewHeight - rightBottomRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRadius, viewHeight);
            path.lineTo(leftBottomRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            canvas.clipPath(path);
        }
        // Called after clipPath so the image drawing is limited to the path.
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
