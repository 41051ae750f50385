/*
 * Paints a divider under each visible RecyclerView child, spanning the parent's width inside its
 * horizontal padding.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import vch.qfq.raise_chicken_lib.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    /**
     * Never changed in this class, so the last visible child gets no divider.
     */
    private boolean mDrawLastDriver = false;

    public SimpleDividerItemDecoration(Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.default_shape_recyclerview_divider);
    }

    public SimpleDividerItemDecoration(Context context, @DrawableRes int drawResId) {
        mDivider = context.getResources().getDrawable(drawResId);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Example: 5 children give 4 dividers; with 0 children the count is -1 and the loop does
        // not run.
        int childCount = parent.getChildCount() - (mDrawLastDriver ? 0 : 1);//是否绘制最后一item的分割线
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height. It is drawn in onDrawOver and no space is reserved for it here, so
            // it paints over whatever lies below.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
