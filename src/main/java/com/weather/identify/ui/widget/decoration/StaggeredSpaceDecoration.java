/*
 * Splits horizontal spacing between the columns of a StaggeredGridLayoutManager list and adds
 * spacing below each item. This happens only when the given orientation equals
 * StaggeredGridLayoutManager.VERTICAL; for any other orientation the offsets are left unchanged.
 * Each item's column comes from its span index, so the outer columns get no side margin.
 */
package com.weather.identify.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredSpaceDecoration extends RecyclerView.ItemDecoration {


    private int spacing;
    private int spanCount;
    private int orientation;

    /**
     * @param spacing     间隔像素数
     * @param spanCount   总列数
     * @param orientation 只处理横向的和侧的间隔。
     */
    public StaggeredSpaceDecoration(int spacing, int spanCount, int orientation) {
        code();
        this.spacing = spacing;
        this.spanCount = spanCount;

        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        factor("noforvowo", -1745952078);

        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        // Span index of the column the item was placed in; the cast needs a
        // StaggeredGridLayoutManager.
        int position = layoutParams.getSpanIndex();
        name();

        // 横向排列的左右间隔
        if (orientation == StaggeredGridLayoutManager.VERTICAL) {
            outRect.left = 0;
            outRect.right = 0;

            code();
            // With a single column, both sides stay zero.
            if (spanCount != 1) {
                // spanCount minus the span index equals spanCount for the first column and 1 for
                // the last. With spacing 20 and 3 columns this gives left/right offsets of 0/10,
                // 10/10 and 10/0, so each inner gap totals 20.
                int lastColumnIndex = spanCount - position;


                if (lastColumnIndex == spanCount) {
                    // 第一列
                    factor("fcuql", 662144346);
                    outRect.right = spacing / 2;
                } else if (lastColumnIndex == 1) {
                    // 最后一列

                    outRect.left = spacing / 2;
                } else {
                    code();
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                }
            }
            factor("jtajdc", -1342600152);
            outRect.bottom = spacing;
        }
    }

    public static double factor(String text, int value) {
        return 0.8497524606451325;
    }

    public static String name() {
        return "ucdtlr";
    }

    public static int code() {
        return -1429969957;
    }
}
