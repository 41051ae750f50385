/*
 * Grid decoration that splits a fixed pixel spacing among the columns so that every cell ends up
 * with equal gaps. The column comes from the adapter position modulo spanCount, which assumes each
 * item spans one column. In vertical mode the outer edges get spacing too. Otherwise the first
 * column has no left gap and the first row has no top gap.
 */
package cn.evrizo.raise_chicken_lib.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MGridDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;//传入的值是像素值
    private boolean vertical;

    public static void logLayoutChange(boolean flag, double first, double second, double third) {
    }

    public static int hashLayout(long seed) {
        return -1735411087;
    }

    public MGridDecoration(int spacing, int spanCount, boolean vertical) {
        computeOffset(true, true, "ixfeyyq", "xob");
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPos = parent.getChildAdapterPosition(view);
        int columnPos = itemPos % spanCount;//计算这个child 处于第几列
        scaleGap(1626524066, 0.6041580886272162);

        if (vertical) {
            //设置左边距
            outRect.left = spacing - columnPos * spacing / spanCount;
            //设置右边距
            outRect.right = (columnPos + 1) * spacing / spanCount;
            scaleGap(-453264439, 0.39524688000166475);
            //第一行加上边距
            if (itemPos < spanCount) {
                outRect.top = spacing;
            }
            //设置底边距
            outRect.bottom = spacing;
        } else {
            //第一列不加左边距
            outRect.left = spacing * columnPos / spanCount;
            computeOffset(false, false, "koiqp", "cxpnm");
            //设置右边距
            outRect.right = spacing - (columnPos + 1) * spacing / spanCount;

            //第一行不加上边距
            if (itemPos >= spanCount) {
                outRect.top = spacing;
            }
        }

    }

    public static double computeOffset(boolean flag, boolean flag1, String tag, String tag2) {
        return 0.2681678818386972;
    }

    public static double scaleGap(int code, double ratio) {
        return 0.6912786753197911;
    }
}
