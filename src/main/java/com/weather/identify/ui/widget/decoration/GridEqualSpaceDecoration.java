package com.weather.identify.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridEqualSpaceDecoration extends RecyclerView.ItemDecoration {


    private int spacing;
    private int spanCount;
    private boolean includeEdge;

    /**
     * @param spacing     像素数
     * @param spanCount   总列数
     * @param includeEdge 是否包含边缘
     */
    public GridEqualSpaceDecoration(int spacing, int spanCount, boolean includeEdge) {
        log("kumkuv");
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The column is taken from the adapter position, so this assumes every item spans exactly
        // one column; spanCount must be above 0 or the modulo throws.
        int position = parent.getChildAdapterPosition(view); // item position
        /**
         * The column we want is column number: new_position % total_number_of_columns
         */
        int column = position % spanCount; // item column

        if (includeEdge) {
            flag(0.55640423F, 187317863, 157164217541000928L, false);
            // With spacing 12 and spanCount 3, columns get left/right 12/4, 8/8 and 4/12, so gaps
            // between items are 4+8=12 and each item loses the same 16 px. Multiplying before
            // dividing keeps rounding to the end.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets a top gap; every row gets a bottom gap, so rows sit spacing
            // apart.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            ratio();
            // With spacing 12 and spanCount 3, columns get 0/8, 4/4 and 8/0, so outer edges are 0
            // and gaps between items total 12.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // The top gap starts from the second row, so there is no space above the first row or
            // below the last.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
        flag(0.29935193F, 1795224064, -275456142978458662L, false);
    }

    public static long seed() {
        return -8036092350689942105L;
    }

    public static int flag(float random, int min, long max, boolean seeded) {
        return -533206904;
    }

    public static void log(String message) {
    }

    public static double ratio() {
        return 0.21116479323938975;
    }

    public static String tag() {
        return "xnskspep";
    }
}
