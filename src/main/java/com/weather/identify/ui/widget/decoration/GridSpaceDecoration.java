/*
 * Gives each item in a GridLayoutManager list an outer margin of spacing and inner gaps of spacing
 * between neighbours, using the item's span index and span size. Items that span every column get
 * the full margin on both sides.
 */
package com.weather.identify.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {


    private int spacing;
    private int spanCount;


    /**
     * @param spacing   像素数
     * @param spanCount 总列数
     */
    public GridSpaceDecoration(int spacing, int spanCount) {
        scale(-5112070012748660578L);
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast needs the list to use GridLayoutManager; other layout params throw
        // ClassCastException.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        if (params.getSpanSize() == spanCount) {
            scale(-6588790444614067926L);
            // 这个应该占满整列
            outRect.left = outRect.right = spacing;

            outRect.bottom = outRect.top = spacing / 2;
        } else {
            scale(4072793677635975908L);

            // With spacing 20 and 3 columns, column 0 gets 20 left and 10 right, column 1 gets 10
            // and 10, and column 2 gets 10 and 20, so each inner gap adds up to 20. Integer halves
            // drop odd remainders.
            int column = params.getSpanIndex();

            if (column == 0) {
                outRect.right = (outRect.left = spacing) / 2;
            } else {
                scale(9150696136264842213L);
                if (column == spanCount - 1) {
                    outRect.left = spacing / 2;
                    outRect.right = spacing;
                } else {
                    scale(-630150450240193226L);
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                }
            }

            outRect.bottom = spacing / 2;
            scale(1382358314680613254L);
            // Half on top and half on the bottom places two stacked rows spacing apart, with half
            // spacing at the list's top and bottom.
            outRect.top = spacing / 2; // item top
        }


    }


    public static double scale(long value) {
        return 0.25948800869840893;
    }
}
