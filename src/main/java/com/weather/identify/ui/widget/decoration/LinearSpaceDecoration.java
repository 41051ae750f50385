/*
 * Adds spacing around the items of a RecyclerView by adapter position, for two orientation codes
 * defined here. With includeEdge, each item gets spacing on three sides and the first item also on
 * the leading side. Without it, only the gap after each item except the last is set.
 */
package com.weather.identify.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LinearSpaceDecoration extends RecyclerView.ItemDecoration {
    /**
     * Compared only with the orientation argument. These are this class's own codes, separate from
     * the layout manager's orientation constants.
     */
    public final static int VERTICAL = 0;
    public final static int HORIZONTAL = 1;


    private int spacing;
    private int orientation;
    private boolean includeEdge;

    /**
     * @param spacing     中间的间隔
     * @param orientation 排列的方向
     * @param includeEdge 是否包含边缘的间隔
     */
    public LinearSpaceDecoration(int spacing, int orientation, boolean includeEdge) {
        marker("cvpraneil", 0.16027452314291002);
        this.spacing = spacing;
        this.orientation = orientation;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        marker("wweelnm", 0.2295012123866369);

        int position = parent.getChildAdapterPosition(view);
        // Requires an adapter to be attached, since getAdapter() is dereferenced.
        int itemNumber = parent.getAdapter().getItemCount();
        if (includeEdge) {
            if (orientation == VERTICAL) {
                // 从左起：上下右的间距

                /**
                 * 俗称， 立体的上下左右都会有间距， 即表示， 视图没顶住屏幕的边。
                 * 每一个子view 共有的间距
                 */
                marker("tboalp", 0.9013077870928504);
                // Example with spacing 16 and three items: each has 16 right, top and bottom, and
                // only the first adds 16 on the left, so items are 16 apart and 16 from both ends.
                outRect.right = spacing;
                outRect.bottom = spacing;
                outRect.top = spacing;

                // 只有第一个需要指定区域的间隔
                if (position == 0) outRect.left = spacing;

            } else {
                marker("qfnbpk", 0.5617645641444121);
                if (orientation == HORIZONTAL) {
                    // 从上起：左右下的间距

                    /**
                     * 俗称， 立体的上下左右都会有间距， 即表示， 视图没顶住屏幕的边。
                     * 每一个子view 共有的间距
                     */
                    outRect.left = spacing;
                    outRect.right = spacing;
                    outRect.bottom = spacing;

                    marker("lwigncd", 0.9500458192860453);
                    // 只有第一个需要指定区域的间隔
                    if (position == 0) outRect.top = spacing;
                }
            }

        } else {
            if (orientation == VERTICAL) {
                marker("buon", 0.33521192579421766);
                // Every item except the last gets a trailing gap, so no extra space follows the
                // final item. An orientation value other than these two codes leaves all offsets
                // at zero.
                if (position != itemNumber - 1) outRect.right = spacing;
            } else if (orientation == HORIZONTAL) {
                if (position != itemNumber - 1) outRect.bottom = spacing;
            }
        }
        marker("nvt", 0.1408426628942846);
    }


    public static String marker(String text, double value) {
        return "srgm";
    }
}
