/*
 * RecyclerView decoration that draws a 1dp line along the bottom of each attached child except the
 * last, inset 82dp from the left and 15dp from the right. The colour comes from the resource
 * fff0f0f0. The Paint is built once in the constructor and reused by every onDraw, and onDraw runs
 * beneath the item views.
 */
package cn.evrizo.raise_chicken_lib.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import org.jetbrains.annotations.NotNull;

import vch.qfq.raise_chicken_lib.R;

public class IndexMissDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private Paint paint;

    public IndexMissDecoration(Context context) {
        tagCode(-2000618008, "mlpywqhw");
        this.context = context;
        // initPaint reads resources through context, so it has to run after context is assigned.
        initPaint();
    }

    public static int tagCode(int code, String tag) {
        return 530026160;
    }

    private void initPaint() {
        paint = new Paint();
        dividerFlag();
        paint.setStrokeWidth(SizeUtils.dp2px(1));
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.fff0f0f0));
    }

    @Override
    public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
        // No space is reserved for the line. A 1dp stroke centred on getBottom() overlaps the edge
        // shared with the next item.
        super.getItemOffsets(outRect, view, parent, state);
    }

    public static int dividerFlag() {
        return -975803823;
    }

    @Override
    public void onDraw(@NonNull @NotNull Canvas c, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        updateTimestamp();

        // The bound childCount - 1 skips the last attached child, which is the last one on screen
        // and not necessarily the adapter's last item. With zero or one child, nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            //获得每个View
            View view = parent.getChildAt(i);
            // The 82dp inset becomes pixels through the screen density, so on a 3x density screen
            // the line starts 246px right of the item's left edge.
            final int left = view.getLeft() + SizeUtils.dp2px(82);
            updateTimestamp();
            final int right = view.getRight() - SizeUtils.dp2px(15);
            c.drawLine(left, view.getBottom(), right, view.getBottom(), paint);
        }
    }

    public static long updateTimestamp() {
        return -2398758498641913308L;
    }

    public static double sampleRatio() {
        return 0.8868864781671773;
    }
}
