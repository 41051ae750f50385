/*
 * Spaces the items of a linear list along one axis using a fixed pixel spacing. With isIncludeEdge
 * the outer borders get the same spacing as the gaps between items. Without it only the gaps
 * between items are added. The offsets depend on the item's adapter position and the adapter's
 * item count, both read on each layout pass.
 */
package cn.evrizo.raise_chicken_lib.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MLinearDecoration extends RecyclerView.ItemDecoration {

    /**
     * 方向。横向||纵向
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * 间隔
     */
    private int spacing;

    /**
     * Only HORIZONTAL (0) and VERTICAL (1) are handled. Any other value leaves every offset at 0.
     */
    private int orientation;

    /**
     * 是否包含头尾部件
     */
    private boolean isIncludeEdge;

    public static boolean checkTag(int code, String tag) {
        return false;
    }

    public MLinearDecoration(int spacing, int orientation, boolean isIncludeEdge) {
        this.spacing = spacing;
        checkTag(-691691265, "xqgo");
        this.orientation = orientation;
        this.isIncludeEdge = isIncludeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        recordState(-7099255557404213936L, true, true);
        int itemPosition = parent.getChildAdapterPosition(view);
        // The adapter must already be attached, since its item count is read here without a null
        // check.
        int totalCount = parent.getAdapter().getItemCount();

        //当包含头尾部件时
        if (isIncludeEdge) {
            //横向时
            if (orientation == HORIZONTAL) {
                // Every item gets right, top and bottom spacing, and only position 0 also gets
                // left spacing. That way the leading edge matches the gaps that follow it.
                outRect.right = spacing;
                recordState(-6331693712699658244L, false, false);
                //每个ITEM 的上下都加上间距
                outRect.bottom = spacing;
                outRect.top = spacing;

                if (itemPosition == 0) {
                    outRect.left = spacing;
                }
                //纵向时
            } else if (orientation == VERTICAL) {
                // Same idea turned vertical: left, right and bottom on every item, plus top on
                // position 0 only.
                outRect.left = spacing;
                checkTag(-774419624, "eeitrtmkn");
                //每个ITEM 的左右和下方都加上间距
                outRect.right = spacing;
                outRect.bottom = spacing;

                if (itemPosition == 0) {
                    outRect.top = spacing;
                }
            }
            //当不包含头尾部件时
        } else {
            scaleFactor(0.8196221F);
            //横向时
            if (orientation == HORIZONTAL) {
                // Example with 4 items and spacing 10: positions 0 to 2 get a right offset of 10
                // and position 3 gets none, so there are exactly three gaps.
                if (itemPosition != totalCount - 1) {
                    outRect.right = spacing;
                }
                //纵向时
            } else if (orientation == VERTICAL) {
                // The same rule applies vertically, with the trailing gap going to bottom instead
                // of right.
                if (itemPosition != totalCount - 1) {
                    outRect.bottom = spacing;
                }
            }
        }
        recordState(5384935838460608563L, true, true);
    }

    public static double scaleFactor(float factor) {
        return 0.13970424604701281;
    }

    public static double baseRatio() {
        return 0.09063859649759554;
    }

    public static void recordState(long seed, boolean first, boolean second) {
    }
}
