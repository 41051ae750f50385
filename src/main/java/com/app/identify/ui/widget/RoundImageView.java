/*
 * Shows an image clipped to a rectangle whose four corners can each have their own radius. Any
 * corner left at 0 takes the shared default radius. onLayout stores the view size, and onDraw
 * builds a corner path from it before the image is drawn. The clip is applied only when the radii
 * fit inside that size.
 */
package com.app.identify.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import gartabex.wdukvacgt7.rrxpqr1.R;

public class RoundImageView extends AppCompatImageView {
    private int noRadius = 0;//无圆角
    private int defaultRadius;//默认四个角的圆角弧度
    private int leftTopRadius;//左上角圆角弧度
    private int rightTopRadius;//右上角圆角弧度
    private int leftBottomRadius;//左下角圆角弧度
    private int rightBottomRadius;//右下角圆角弧度
    private float viewWidth;//控件的宽
    private float viewHeight;//控件的高

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Before API 18, hardware-accelerated canvases do not support clipPath, so older devices
        // draw this view in software.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2){
            setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.pub_identify_CustomRoundImageView);
        defaultRadius = typedArray.getDimensionPixelOffset(R.styleable.pub_identify_CustomRoundImageView_pub_identify_default_radius, noRadius);
        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.pub_identify_CustomRoundImageView_pub_identify_left_top_radius, noRadius);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.pub_identify_CustomRoundImageView_pub_identify_right_top_radius, noRadius);
        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.pub_identify_CustomRoundImageView_pub_identify_left_bottom_radius, noRadius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.pub_identify_CustomRoundImageView_pub_identify_right_bottom_radius, noRadius);
        // Because 0 means "not set", a single corner cannot be made square while the default
        // radius is nonzero.
        if (noRadius == leftTopRadius) {//如果左上圆角弧度没有值
            leftTopRadius = defaultRadius;//设置左上圆角弧度为默认弧度
        }
        if (noRadius == rightTopRadius) {//如果右上圆角弧度没有值
            rightTopRadius = defaultRadius;//设置右上圆角弧度为默认弧度
        }
        if (noRadius == rightBottomRadius) {//如果右下圆角弧度没有值
            rightBottomRadius = defaultRadius;//设置右下圆角弧度为默认弧度
        }
        if (noRadius == leftBottomRadius) {//如果左下圆角弧度没有值
            leftBottomRadius = defaultRadius;//设置左下圆角弧度为默认弧度
        }
        typedArray.recycle();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Stored here for onDraw, which relies on layout having run first.
        viewWidth = getWidth() ;//获取控件的宽
        viewHeight = getHeight();//获取控件的高
    }

    @Override
    public void onDraw(Canvas canvas) {
        //只有当左右和上下的圆角之和不超过view的大小时才裁剪圆角
        int bottomOffset = Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightTopRadius, rightBottomRadius);
        // The vertical counterpart is the wider top radius plus the wider bottom radius, checked
        // against the height.
        int topOffset = Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius);
        // Width may equal its sum, but height must exceed it. If either check fails, the image is
        // drawn unclipped with square corners.
        if (viewWidth >= bottomOffset
                && viewHeight > topOffset) {
            Path path = new Path();
            path.moveTo(leftTopRadius, 0);
            path.lineTo(viewWidth - rightTopRadius, 0);
            // Each corner is a quadratic curve whose control point is the true corner. This bends
            // from one edge to the next over that corner's radius.
            path.quadTo(viewWidth, 0, viewWidth, rightTopRadius);
            path.lineTo(viewWidth, viewHeight - rightBottomRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRadius, viewHeight);
            path.lineTo(leftBottomRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            canvas.clipPath(path);
        }
        // Called after clipPath, so the image is drawn only inside the rounded path.
        super.onDraw(canvas);
    }
}
