/*
 * Draws a row of equal-width rounded bars, one per page, and paints the bar at currentIndex in the
 * selected color. Callers set the public pageCount and currentIndex fields and then call refresh,
 * which clamps the index and hides the view when there is at most one page. onMeasure computes the
 * row width and the bar height, which onDraw reads back through the viewHeight field. This means a
 * draw depends on a measure having run first.
 */
package com.app.identify.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import gartabex.wdukvacgt7.rrxpqr1.R;

/**
 * 页面指示器
 */
public class IndicatorView extends View {
    /**
     * Read directly by onMeasure and onDraw, so a new value only takes effect after the next
     * measure and draw.
     */
    public int pageCount;//页数
    public int currentIndex;//当前下标
    private int selectColor;//选中颜色
    private int unselectColor;//未选中颜色
    private int itemMargin;//item间距
    private int itemWidth;//item宽度
    private int minHeight;//view最小高度
    private RectF itemRect;//存储每个item位置
    private Paint unselectPaint;//未选中的画笔
    private Paint selectPaint;//选中的画笔
    private int measuredWidth;//测量的宽度
    /**
     * Set only in onMeasure and used by onDraw as the bottom edge of every bar.
     */
    private int viewHeight;//view高度


    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pageCount = 0;
        currentIndex = 0;
        // Must run before initPaints, because the paints copy the colors that this call reads.
        initAttributes(context, attrs);
        initPaints();
    }

    /**
     * 初始化参数
     */
    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // With null attrs, the call returns defaults, so every field falls back to the dp values
        // below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pub_identify_IndicatorView);
        if (a != null) {
            itemMargin = a.getDimensionPixelOffset(R.styleable.pub_identify_IndicatorView_pub_identify_item_margin, SizeUtils.dp2px(8));
            selectColor = a.getColor(R.styleable.pub_identify_IndicatorView_pub_identify_select_color, getResources().getColor(R.color.pub_identify_ff258eff));
            unselectColor = a.getColor(R.styleable.pub_identify_IndicatorView_pub_identify_unselect_color, getResources().getColor(R.color.pub_identify_ffd8d8d8));
            itemWidth = a.getDimensionPixelOffset(R.styleable.pub_identify_IndicatorView_pub_identify_item_width, SizeUtils.dp2px(16));
            minHeight = a.getDimensionPixelOffset(R.styleable.pub_identify_IndicatorView_pub_identify_item_height, SizeUtils.dp2px(4));
            a.recycle();
        }
        //存储每个item位置
        itemRect = new RectF();
        // pageCount is still 0 here, so refresh leaves the index at 0 and the view starts out
        // GONE.
        refresh();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        //未选中的画笔
        unselectPaint = new Paint();
        unselectPaint.setStyle(Paint.Style.FILL);
        unselectPaint.setAntiAlias(true);
        unselectPaint.setColor(unselectColor);
        //选中的画笔
        selectPaint = new Paint();
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setAntiAlias(true);
        selectPaint.setColor(selectColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < pageCount; i++) {
            //计算每个item位置
            itemRect.left = i * itemWidth + i * itemMargin;
            itemRect.right = itemWidth + itemRect.left;
            itemRect.top = 0;
            itemRect.bottom = viewHeight;

            //当前为选中
            if (i == currentIndex) {
                canvas.drawRoundRect(itemRect, SizeUtils.dp2px(2), SizeUtils.dp2px(2), selectPaint);
            } else {
                canvas.drawRoundRect(itemRect, SizeUtils.dp2px(2), SizeUtils.dp2px(2), unselectPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //计算控件宽高
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //item总个数 减去1(-1原因是间距不包含第一个和最后一个) 相乘间距
        measuredWidth = itemWidth * pageCount + (pageCount - 1) * itemMargin;
        // An exact height follows the spec size but never drops below minHeight; otherwise the
        // height is minHeight.
        viewHeight = heightMode == MeasureSpec.EXACTLY ? Math.max(heightSize, minHeight) : minHeight;
        setMeasuredDimension(measuredWidth, viewHeight);
    }

    /**
     * 刷新状态
     */
    public void refresh() {
        //如果当前下标 >= 页数 则指向最后一页
        if (currentIndex >= pageCount) {
            // For example, index 5 with 3 pages becomes 2, and any index with 0 pages becomes 0.
            currentIndex = Math.max(pageCount - 1, 0);
        }
        //如果只有一页或者是空 则隐藏控件
        if (pageCount <= 1) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }
}
