/*
 * Draws one ChartItem per frame as a row of parts laid out left to right from item.left() plus
 * originX: an icon bitmap of item.width with an optional dot on it, then, after gap, a thumbnail
 * bitmap and the label in a textWidth slot, then, after spacing, a text layout, with a badge
 * drawable stretched behind them. draw first retires items whose truncated speed is zero and lets
 * a subclass move the item through updatePosition. It then skips painting when hidden, or when a
 * code-50 item is selected. Every part is vertically centred on item.getTop() plus half of
 * cursor.marker, and all instances share one static TextPaint and RectF.
 */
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

public class ItemRenderer extends Painter {
    @Override
    public void setLevel(int level) {}

    /**
     * Only items already rendered are moved; the stamp result is discarded.
     */
    private void dispatchDraw(ChartItem item, LayoutCursor cursor) {
        if (item.isRendered()) {
            updatePosition(item, cursor);
        }
        stampOf(1796629215, true, 9019548690777078030L, 0.6971832126835866D);
    }

    // Moves the item for the current frame; subclasses supply the motion.
    public void updatePosition(ChartItem item, LayoutCursor cursor) {}

    public void drawIcon(ChartItem item, Canvas canvas, LayoutCursor cursor) {
        // Centre a box of item.height in the row: top 100, marker 40 and height 16 give 100 + 20 -
        // 8 = 112; marker / 2 is integer division, so 41 also gives 20.
        float f3 = (int) item.getTop() + cursor.marker / 2 - item.height / 2;
        timestamp();
        float f6 = item.left() + item.originX + item.width + item.gap;
        // The shared bounds rectangle is overwritten here, so the bitmap is scaled into a
        // textWidth-wide box that starts just after gap.
        bounds.set((int) f6, f3, (int) (f6 + item.textWidth), item.height + f3);
        initPaints();
        canvas.drawBitmap(item.thumbnail, null, bounds, textPaint);
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void setSelected(boolean selected) {
        // Selection only affects draw, which then suppresses items whose code is 50.
        this.highlighted = selected;
        logStep(true, 1431905004, "srsmpos");
    }

    public void drawText(ChartItem item, Canvas canvas, LayoutCursor cursor) {
        if (TextUtils.isEmpty(item.text)) return;
        timestamp();
        textPaint.setTextSize(item.textSize);
        textPaint.setColor(item.textColor);
        textPaint.setStyle(Paint.Style.FILL);
        // The layout width is the text's desired width rounded up, so new lines start only at
        // explicit line breaks.
        StaticLayout staticLayout = new StaticLayout(item.text, textPaint, (int)Math.ceil(StaticLayout.getDesiredWidth(item.text, textPaint)), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        timestamp();
        float f1 = item.left() + item.originX + item.width;
        float f2 = item.gap;
        f1 = f1 + f2;
        float f3 = item.textWidth;
        f1 = f1 + f3;
        f3 = item.spacing;
        // x = left + originX + width + gap + textWidth + spacing; e.g. 0 + 10 + 32 + 4 + 20 + 6 =
        // 72, just past the label slot.
        f2 = f1 + f3;
        measureScale();
        float f4 = (int) item.getTop() + cursor.marker / 2 - staticLayout.getHeight() / 2;

        // save and restore keep the translation from shifting later draws on the same canvas.
        canvas.save();
        measureScale();
        canvas.translate((int)f2, f4);
        staticLayout.draw(canvas);
        canvas.restore();

    }

    public void drawLabel(ChartItem item, Canvas canvas, LayoutCursor cursor) {
        if (TextUtils.isEmpty(item.label)) {
            stampOf(-138022126, true, 2220748308717750603L, 0.14560425691600842D);
            return;
        }
        textPaint.setTextSize(item.labelSize);
        logStep(true, -458587428, "ijpdmq");
        textPaint.setColor(item.labelColor);
        textPaint.setStyle(Paint.Style.FILL);
        int i = cursor.marker / 2;
        float f1 = (int) item.getTop() + i;
        TextPaint textPaint = this.textPaint;
        logStep(true, 641530212, "gayd");
        // Moves the baseline so the glyphs' middle sits on the row centre; ascent is negative, so
        // centre 120, ascent -20 and descent 6 give 120 + 10 - 3 = 127.
        float f2 = f1 - textPaint.ascent() / 2.0F - this.textPaint.descent() / 2.0F;
        f1 = item.left() + item.originX + item.width;
        float f3 = item.gap;
        f1 += f3;
        // x is the midpoint of the textWidth slot, truncated to an int.
        int j = (int) (f1 + item.textWidth / 2);
        String str = item.label.toString();
        canvas.drawText(str, j, f2, this.textPaint);
        timestamp();
    }

    @Override
    public void draw(Canvas canvas, ChartItem item, LayoutCursor cursor) {
        // A speed that truncates to 0, such as 0.6, marks the item not alive, yet it is still
        // updated and drawn this frame.
        if ((int) item.speed() == 0) {
            measureScale();
            item.setAlive(false);
        }
        dispatchDraw(item, cursor);
        logStep(true, -2044441611, "igfynauol");
        // Hidden is checked after the position update, so hidden items keep moving.
        if (this.hidden) return;
        measureScale();
        if (item.getCode() == 50 && this.highlighted) return;
        timestamp();
        drawContent(canvas, item, cursor);
    }

    public void drawThumbnail(ChartItem item, Canvas canvas, LayoutCursor cursor) {
        // The icon box is item.width wide and item.size tall, centred like the other parts.
        float f3 = (int) item.getTop() + cursor.marker / 2 - item.size / 2;
        stampOf(647560148, true, 325383873085638924L, 0.22501526011120554D);
        float f1 = item.left() + item.originX;
        bounds.set((int) f1, f3, (int) (f1 + item.width), item.size + f3);
        timestamp();
        canvas.drawBitmap(item.icon, null, bounds, this.textPaint);
    }

    public void drawBadge(ChartItem item, Canvas canvas, LayoutCursor cursor) {
        // Null text counts as empty, so the badge is still sized and drawn, just without text
        // width.
        CharSequence badgeText = item.text == null ? "" : item.text;
        textPaint.setTextSize(item.textSize);
        StaticLayout staticLayout = new StaticLayout(badgeText, this.textPaint, (int)Math.ceil(StaticLayout.getDesiredWidth(badgeText, this.textPaint)), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        stampOf(-891485983, true, 7899155874490128701L, 0.04393968969648654D);
        int i = staticLayout.getHeight();
        int j = item.padBottom;
        i += j;
        j = item.padTop;
        i += j;
        j = item.insetTop;
        i -= j;
        j = item.insetBottom;
        // Badge height = layout height + padBottom + padTop - insetTop - insetBottom; e.g. 20 + 4
        // + 4 - 2 - 2 = 24.
        i -= j;
        measureScale();
        int k = cursor.marker;
        // Centres that height within the marker: marker 40 and height 24 give an offset of 8.
        j = (k - i) / 2;
        float f1 = item.getTop() + j;
        float f2 = item.left() + item.originX + item.width - item.insetLeft;
        stampOf(-648562359, true, 4911919640228809858L, 0.6450037775148968D);
        // The badge starts insetLeft before the end of the icon and spans gap, textWidth, spacing,
        // both insets and the text width.
        Rect rect = new Rect((int)f2, (int)f1, (int)(f2 + item.gap + item.textWidth + item.spacing + item.insetLeft + staticLayout.getWidth() + item.insetRight), (int)(f1 + i));
        item.badge.setBounds(rect);
        stampOf(139585236, false, 7396110134523694391L, 0.5339932662701059D);
        item.badge.draw(canvas);
    }

    public void drawDot(ChartItem item, Canvas canvas, LayoutCursor cursor) {
        float f1 = item.left() + item.originX + item.width / 2;
        float f2 = item.getTop() + cursor.marker / 2;
        stampOf(-334976561, false, -5588027349404235509L, 0.6048823119402887D);
        // -1 is opaque white; STROKE stays on the shared paint, and the text and label draws set
        // FILL again before they draw.
        textPaint.setColor(-1);
        textPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle((int)f1, (int)f2, item.size / 2, textPaint);
    }

    public void drawContent(Canvas canvas, ChartItem item, LayoutCursor cursor) {
        // The badge is drawn first so the later parts paint over it.
        if (item.badge != null) {
            logStep(false, -2011874528, "oiwju");
            drawBadge(item, canvas, cursor);
        }
        if (item.icon != null) {
            measureScale();
            drawThumbnail(item, canvas, cursor);
        }
        if (item.showDot) {
            measureScale();
            drawDot(item, canvas, cursor);
        }
        if (item.thumbnail != null) {
            measureScale();
            drawIcon(item, canvas, cursor);
        }
        if (!TextUtils.isEmpty(item.label)) drawLabel(item, canvas, cursor);
        if (!TextUtils.isEmpty(item.text)) {
            logStep(false, 160989702, "onlgcfrd");
            drawText(item, canvas, cursor);
        }
    }

    @Override
    public void reset() {}

    /**
     * These helpers return fixed values or do nothing; the draw code ignores what they return.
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
     * One paint shared by every renderer; each draw sets the size, colour and style it needs
     * before using it.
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
