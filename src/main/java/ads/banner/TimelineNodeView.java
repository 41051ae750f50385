/*
 * Paints a white card whose top edge rises into a round bump, with a thin outline over the bump
 * and along the edge on either side. onMeasure caches the measured size that onDraw uses; before
 * the first measure both values are 0, so the card and the edge lines have no width.
 */
package ads.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.crypto.StringFogHelper;

import app.ads.DimenUtils;

public class TimelineNodeView extends ConstraintLayout {
    private final Paint fillPaint;
    private final Paint strokePaint;

    private int measuredWidth;
    private int measuredHeight;

    private final int radius;
    private final int strokeWidth;
    private final int lineTop;

    public TimelineNodeView(Context context) {
        this(context, null);
    }

    public TimelineNodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineNodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TimelineNodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw by default, so this call is needed for the shapes to appear.
        setWillNotDraw(false);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokeWidth = DimenUtils.dpToPx(context, 0.5f);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor(StringFogHelper.decrypt(new byte[]{}, new byte[]{})));

        final int verticalPadding = DimenUtils.dpToPx(context, 5f);
        // Half of 42dp plus 5dp, about 26dp; at 2px per dp that is 84 / 2 + 10 = 52px, and the
        // circle's center sits the same distance below the top.
        radius = DimenUtils.dpToPx(context, 42) / 2 + verticalPadding;
        lineTop = DimenUtils.dpToPx(context, 23);
    }

    @Override
    public void onDraw(Canvas canvas) {
        final float halfWidth = measuredWidth / 2f;
        // Fill, then stroke, gives an outlined circle; the card rectangle drawn next covers the
        // part below lineTop, so only the top arc of the outline remains visible.
        canvas.drawCircle(halfWidth, radius, radius, fillPaint);
        canvas.drawCircle(halfWidth, radius, radius, strokePaint);

        canvas.drawRect(0, lineTop, measuredWidth, measuredHeight, fillPaint);

        // Offset by half the stroke width so the line's top edge lies on lineTop rather than
        // straddling it.
        final float strokeSpace = lineTop + strokeWidth / 2f;
        // Each edge line stops at the circle's horizontal extent, leaving the bump's own outline
        // between the two segments.
        canvas.drawLine(0f, strokeSpace, halfWidth - radius, strokeSpace, strokePaint);
        canvas.drawLine(halfWidth + radius, strokeSpace, measuredWidth, strokeSpace, strokePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }
}
