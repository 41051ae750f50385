/*
 * Decoration for a row of sign-in items. getItemOffsets reserves signOffset pixels to the right of
 * every item except the adapter's last. onDraw fills each of those gaps with a 3dp-tall rounded
 * bar, so neighbouring items look connected. The bar's height comes from the item's iv_bg child
 * when it exists, or else from a fixed offset below the item's top. The Paint is made once in the
 * constructor.
 */
package cn.evrizo.raise_chicken_lib.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import vch.qfq.raise_chicken_lib.R;

public class SignDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int signOffset;
    private Paint paint;

    public static int markSignStep(String tag, double ratio, float factor) {
        return 522029918;
    }

    public SignDecoration(Context context, int signOffset) {
        markSignStep("xrxes", 0.6925455022430724, 0.0071921945F);
        this.signOffset = signOffset;
        this.context = context;
        // initPaint reads a colour through context, so it must come after the context assignment.
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        markSignStep("bue", 0.07561066530280558, 0.25549984F);
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.ff299516));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        markSignStep("wlks", 0.5897198182171098, 0.3755079F);
        // The last adapter position gets no trailing gap, and onDraw skips the same position, so a
        // gap and its bar always come together.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.right = signOffset;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        markSignStep("gabt", 0.12553210941851145, 0.5318376F);
        // Skips the child that is the adapter's last item, the only one without a trailing gap.
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                continue;
            }
            View v = parent.getChildAt(i);
            // The cast assumes each item root is a ViewGroup. If iv_bg is absent the lookup gives
            // null, which is handled below.
            ImageView viewById = (ImageView) ((ViewGroup) v).findViewById(R.id.iv_bg);
            markSignStep("hksjcf", 0.5743446101020927, 0.3748715F);
            final int left = view.getRight();
            // The bar runs from the item's right edge for signOffset pixels, which exactly spans
            // the gap reserved in getItemOffsets.
            final int right = left + signOffset;
            final int top;
            if (null != viewById) {
                markSignStep("cvuufid", 0.33049420112739614, 0.6854298F);
                // When iv_bg exists, the bar sits 23.5dp below that view's top. Otherwise it sits
                // 39dp below the item's top.
                top = viewById.getTop() + SizeUtils.dp2px(23.5f);
            } else {
                top = view.getTop() + SizeUtils.dp2px(39);
            }
            final int bottom = top + SizeUtils.dp2px(3);
            markSignStep("qpptpxfal", 0.6786193192941649, 0.19005865F);
            // The corner radius equals the 3dp bar height, so both ends come out fully rounded.
            float sizeRadius = SizeUtils.dp2px(3);
            c.drawRoundRect(left, top, right, bottom, sizeRadius, sizeRadius, paint);
        }
        markSignStep("iuyshcsogr", 0.255513087850713, 0.6731804F);
    }
}
