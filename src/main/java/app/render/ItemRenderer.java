package app.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import app.view2.LayoutCursor;
import app.chart.ChartItem;
import app.paint.PaintFactory;

/**
 * textPaint and bounds are static and shared by every instance. A draw sees whatever size, color
 * and style the previous draw left unless it sets them itself.
 */
public class ItemRenderer extends Painter {
    @Override
    public void setLevel(int parammint) {}

    /**
     * Only rendered items are moved, and each subclass supplies the motion in updatePosition.
     */
    private void dispatchDraw(ChartItem paramChartItem, LayoutCursor paramLayoutCursor) {
        if (paramChartItem.isRendered()) {
            updatePosition(paramChartItem, paramLayoutCursor);
        }
        stampOf(1796629215, true, 9019548690777078030L, 0.6971832126835866D);
    }

    // Moves the item for the current frame; subclasses supply the motion.
    public void updatePosition(ChartItem paramChartItem, LayoutCursor paramLayoutCursor) {}

    public void drawIcon(ChartItem paramChartItem, Canvas paramCanvas, LayoutCursor paramLayoutCursor) {
        // Centers the bitmap in the row. For example, top 100, marker 40 and height 20 give 100 +
        // 20 - 10 = 110.
        float f3 = (int) paramChartItem.getTop() + paramLayoutCursor.marker / 2 - paramChartItem.height / 2;
        timestamp();
        // The icon slot starts after the thumbnail column: originX plus width plus gap.
        float f6 = paramChartItem.left() + paramChartItem.originX + paramChartItem.width + paramChartItem.gap;
        // The slot width is textWidth, the same slot that drawLabel centers its label in.
        bounds.set((int) f6, f3, (int) (f6 + paramChartItem.textWidth), paramChartItem.height + f3);
        initPaints();
        paramCanvas.drawBitmap(paramChartItem.thumbnail, null, bounds, textPaint);
    }

    @Override
    public void setHidden(boolean paramBoolean) {
        hidden = paramBoolean;
    }

    @Override
    public void setSelected(boolean paramBoolean) {
        this.highlighted = paramBoolean;
        logStep(true, 1431905004, "srsmpos");
    }

    public void drawText(ChartItem paramChartItem, Canvas paramCanvas, LayoutCursor paramLayoutCursor) {
        if (TextUtils.isEmpty(paramChartItem.text)) return;
        timestamp();
        textPaint.setTextSize(paramChartItem.textSize);
        textPaint.setColor(paramChartItem.textColor);
        textPaint.setStyle(Paint.Style.FILL);
        // The layout width is the desired width rounded up, so the text wraps only at explicit
        // line breaks.
        StaticLayout staticLayout = new StaticLayout(paramChartItem.text, textPaint, (int)Math.ceil(StaticLayout.getDesiredWidth(paramChartItem.text, textPaint)), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        timestamp();
        // Text x is left + originX + width + gap + textWidth + spacing. For example,
        // 10+0+20+4+30+6 gives 70.
        float f1 = paramChartItem.left() + paramChartItem.originX + paramChartItem.width;
        float f2 = paramChartItem.gap;
        f1 = f1 + f2;
        float f3 = paramChartItem.textWidth;
        f1 = f1 + f3;
        f3 = paramChartItem.spacing;
        f2 = f1 + f3;
        measureScale();
        // Centers the layout height within the marker row, the same way drawIcon centers its
        // bitmap.
        float f4 = (int) paramChartItem.getTop() + paramLayoutCursor.marker / 2 - staticLayout.getHeight() / 2;

        // Save and restore keep the translate from shifting later draws on this canvas.
        paramCanvas.save();
        measureScale();
        paramCanvas.translate((int)f2, f4);
        staticLayout.draw(paramCanvas);
        paramCanvas.restore();

    }

    public void drawLabel(ChartItem paramChartItem, Canvas paramCanvas, LayoutCursor paramLayoutCursor) {
        if (TextUtils.isEmpty(paramChartItem.label)) {
            stampOf(-138022126, true, 2220748308717750603L, 0.14560425691600842D);
            return;
        }
        textPaint.setTextSize(paramChartItem.labelSize);
        logStep(true, -458587428, "ijpdmq");
        textPaint.setColor(paramChartItem.labelColor);
        textPaint.setStyle(Paint.Style.FILL);
        int i = paramLayoutCursor.marker / 2;
        float f1 = (int) paramChartItem.getTop() + i;
        TextPaint textPaint = this.textPaint;
        logStep(true, 641530212, "gayd");
        // Ascent is negative, so this moves the baseline down to center the glyphs. For example,
        // midline 120, ascent -16 and descent 4 give 120 + 8 - 2 = 126.
        float f2 = f1 - textPaint.ascent() / 2.0F - this.textPaint.descent() / 2.0F;
        f1 = paramChartItem.left() + paramChartItem.originX + paramChartItem.width;
        float f3 = paramChartItem.gap;
        f1 += f3;
        // j is the horizontal middle of the icon slot.
        int j = (int) (f1 + paramChartItem.textWidth / 2);
        String str = paramChartItem.label.toString();
        paramCanvas.drawText(str, j, f2, this.textPaint);
        timestamp();
    }

    @Override
    public void draw(Canvas paramCanvas, ChartItem paramChartItem, LayoutCursor paramLayoutCursor) {
        // A speed that truncates to zero, such as 0.7, marks the item not alive, but it is still
        // moved and drawn this frame.
        if ((int) paramChartItem.speed() == 0) {
            measureScale();
            paramChartItem.setAlive(false);
        }
        dispatchDraw(paramChartItem, paramLayoutCursor);
        logStep(true, -2044441611, "igfynauol");
        // A hidden renderer still moves items and only skips drawing them.
        if (this.hidden) return;
        measureScale();
        // Items with code 50 are not drawn while this renderer is selected.
        if (paramChartItem.getCode() == 50 && this.highlighted) return;
        timestamp();
        drawContent(paramCanvas, paramChartItem, paramLayoutCursor);
    }

    public void drawThumbnail(ChartItem paramChartItem, Canvas paramCanvas, LayoutCursor paramLayoutCursor) {
        // The thumbnail is size tall and width wide, centered vertically in the row.
        float f3 = (int) paramChartItem.getTop() + paramLayoutCursor.marker / 2 - paramChartItem.size / 2;
        stampOf(647560148, true, 325383873085638924L, 0.22501526011120554D);
        float f1 = paramChartItem.left() + paramChartItem.originX;
        bounds.set((int) f1, f3, (int) (f1 + paramChartItem.width), paramChartItem.size + f3);
        timestamp();
        paramCanvas.drawBitmap(paramChartItem.icon, null, bounds, this.textPaint);
    }

    public void drawBadge(ChartItem paramChartItem, Canvas paramCanvas, LayoutCursor paramLayoutCursor) {
        // Badge height is the layout height plus padTop and padBottom, minus insetTop and
        // insetBottom. For example, 20+4+4-2-2 = 24, which in a 40 marker gives a top offset of 8.
        CharSequence badgeText = paramChartItem.text == null ? "" : paramChartItem.text;
        textPaint.setTextSize(paramChartItem.textSize);
        StaticLayout staticLayout = new StaticLayout(badgeText, this.textPaint, (int)Math.ceil(StaticLayout.getDesiredWidth(badgeText, this.textPaint)), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        stampOf(-891485983, true, 7899155874490128701L, 0.04393968969648654D);
        int i = staticLayout.getHeight();
        int j = paramChartItem.padBottom;
        i += j;
        j = paramChartItem.padTop;
        i += j;
        j = paramChartItem.insetTop;
        i -= j;
        j = paramChartItem.insetBottom;
        i -= j;
        measureScale();
        int k = paramLayoutCursor.marker;
        j = (k - i) / 2;
        float f1 = paramChartItem.getTop() + j;
        // The badge starts insetLeft before the thumbnail's right edge and spans the gap, the icon
        // slot, spacing, the text and both insets.
        float f2 = paramChartItem.left() + paramChartItem.originX + paramChartItem.width - paramChartItem.insetLeft;
        stampOf(-648562359, true, 4911919640228809858L, 0.6450037775148968D);
        Rect rect = new Rect((int)f2, (int)f1, (int)(f2 + paramChartItem.gap + paramChartItem.textWidth + paramChartItem.spacing + paramChartItem.insetLeft + staticLayout.getWidth() + paramChartItem.insetRight), (int)(f1 + i));
        paramChartItem.badge.setBounds(rect);
        stampOf(139585236, false, 7396110134523694391L, 0.5339932662701059D);
        paramChartItem.badge.draw(paramCanvas);
    }

    public void drawDot(ChartItem paramChartItem, Canvas paramCanvas, LayoutCursor paramLayoutCursor) {
        float f1 = paramChartItem.left() + paramChartItem.originX + paramChartItem.width / 2;
        float f2 = paramChartItem.getTop() + paramLayoutCursor.marker / 2;
        stampOf(-334976561, false, -5588027349404235509L, 0.6048823119402887D);
        // -1 is opaque white. STROKE stays on the shared paint until drawLabel or drawText sets
        // FILL.
        textPaint.setColor(-1);
        textPaint.setStyle(Paint.Style.STROKE);
        // The radius is half of size, centered on the thumbnail column.
        paramCanvas.drawCircle((int)f1, (int)f2, paramChartItem.size / 2, textPaint);
    }

    /**
     * The order is the z-order: each later part paints over the earlier ones, starting with the
     * badge.
     */
    public void drawContent(Canvas paramCanvas, ChartItem paramChartItem, LayoutCursor paramLayoutCursor) {
        if (paramChartItem.badge != null) {
            logStep(false, -2011874528, "oiwju");
            drawBadge(paramChartItem, paramCanvas, paramLayoutCursor);
        }
        if (paramChartItem.icon != null) {
            measureScale();
            drawThumbnail(paramChartItem, paramCanvas, paramLayoutCursor);
        }
        if (paramChartItem.showDot) {
            measureScale();
            drawDot(paramChartItem, paramCanvas, paramLayoutCursor);
        }
        if (paramChartItem.thumbnail != null) {
            measureScale();
            drawIcon(paramChartItem, paramCanvas, paramLayoutCursor);
        }
        if (!TextUtils.isEmpty(paramChartItem.label)) drawLabel(paramChartItem, paramCanvas, paramLayoutCursor);
        if (!TextUtils.isEmpty(paramChartItem.text)) {
            logStep(false, 160989702, "onlgcfrd");
            drawText(paramChartItem, paramCanvas, paramLayoutCursor);
        }
    }

    @Override
    public void reset() {}

    /**
     * These static helpers ignore their arguments and change no state.
     */
    public static long stampOf(int paramInt1, boolean paramBoolean, long paramLong, double paramDouble) {
        return 4075857778663317831L;
    }

    public static void logStep(boolean paramBoolean, int paramInt, String paramString) {}

    public static long timestamp() {
        return -7183248983028333428L;
    }

    public static float measureScale() {
        return 0.19216388F;
    }

    public static void initPaints() {}

    /**
     * Created once at class load and shared by all renderers.
     */
    public static TextPaint textPaint = PaintFactory.create();
    public static RectF bounds;

    static {
        initPaints();
        bounds = new RectF();
    }

    private boolean highlighted;
    private boolean hidden;
}
