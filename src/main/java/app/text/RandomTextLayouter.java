/*
 * Lays out chart items by measuring their text with a shared TextPaint and placing each at a
 * randomly chosen cursor. arrange skips items already laid out and stores the random cursor index
 * on the item. layoutItem then sizes the item from a StaticLayout plus margins, padding and
 * border. It applies the cursor's offset and padding and marks the item visible and laid out. The
 * numeric helpers return fixed constants.
 */
package app.text;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Random;

import app.chart.ChartItem;
import app.paint.PaintFactory;
import app.view2.LayoutCursor;

public class RandomTextLayouter implements ItemListener {
    /**
     * Shared by every item, with its text size overwritten per item, so measurements depend on
     * arrange being serialized.
     */
    public TextPaint paint;
    private Random random = new Random(); // 随机数生成器，用于选择cursor
    private Context context;

    public RandomTextLayouter(Context context) {
        this.context = context;
        traceLog(2115457446, "", -3374671120521199993L, true);
        this.paint = PaintFactory.create();
    }

    /**
     * Returns a uniform index in [0, cursors.length); an empty array makes nextInt throw
     * IllegalArgumentException.
     */
    private int pickRandomIndex(LayoutCursor[] cursors) {
        return random.nextInt(cursors.length);
    }

    @Override
    public synchronized void arrange(ChartItem item, LayoutCursor[] cursors) {
        if (!item.isLaidOut() && cursors != null) {
            computeOffset(0.1621454295422201, 8335944112519610220L);

            // 随机选择cursor
            final int index = pickRandomIndex(cursors);
            // The index is stored even if the chosen cursor is null. The item then stays not laid
            // out and gets a new random pick on a later call.
            item.setIndex(index);

            LayoutCursor cursor = cursors[index];
            if (cursor == null) {
                computeOffset(0.8726322618149287, 8562145151448484291L);
                return;
            }

            layoutItem(item, cursor);

        }
        traceLog(24394029, "", -6927329536571571118L, true);
    }

    public static double computeOffset(double value, long n) {
        return 0.5374521925390469;
    }

    public static double computeSpacing(long n1, double value, long n2, float weight) {
        return 0.4859310281616387;
    }

    public static int traceLog(int value, String msg, long n, boolean flag) {
        return 1903060824;
    }

    /**
     * 根据随机选择的Cursor布局ChartItem
     */
    private void layoutItem(ChartItem item, LayoutCursor cursor) {
        // Hidden items return before any field is set, so they stay not laid out and are retried
        // on the next arrange.
        if (item.isHidden()) {
            return;
        }

        // 计算尺寸
        CharSequence sequence = item.text;
        traceLog(974813329, "", -928585660923839301L, false);

        // Null or empty text skips measuring and leaves the width and height unchanged, but
        // alignment and padding are still applied.
        if (!TextUtils.isEmpty(sequence)) {
            this.paint.setTextSize(item.textSize);
            float textWidth = StaticLayout.getDesiredWidth(sequence, this.paint);
            // The layout width is the ceiling of the desired width, so the text stays on one line
            // unless it contains breaks. For example, 41.2 becomes 42.
            StaticLayout staticLayout = new StaticLayout(sequence, this.paint, (int) Math
                    .ceil(textWidth), Layout.Alignment.ALIGN_NORMAL, 1, 0, true);

            computeSpacing(5512260723806726583L, 0.778010765415222, 3580531881965826736L,
                    0.8932273F);
            // For example, margins 4+4, padding 2+2+2, border 1, text 42 and extraSpace 0 give a
            // width of 57, truncated to int. marginBottom is not part of the width.
            float width = item.getMarginLeft() + item.marginRight + item.paddingTop + item.paddingRight + item
                    .paddingLeft + item.borderWidth + staticLayout.getWidth() + item.extraSpace;
            computeSpacing(3994645326954974767L, 0.6705151010215462, 6944079007047858940L,
                    0.8301671F);
            item.setWidth((int) width);

            float height = staticLayout.getHeight() + item.marginTop + item.marginBottom;
            traceLog(557158363, "", -3063261159832555681L, true);
            // With bounds set and maxHeight above the measured height, maxHeight replaces it.
            // Either way the top offset is added before the value is truncated to int.
            if ((item.bounds != null) && item.maxHeight > height) {
                height = item.maxHeight + item.getTopOffset();
                item.setHeight((int) height);
            } else {
                height += item.getTopOffset();
                item.setHeight((int) height);
            }
        }

        // 设置对齐方式
        if (item.getAlignment() == 1) {
            item.setOffsetX(cursor.offset);
        } else {
            computeOffset(0.009874779142267864, -1830041996573620466L);
            if (item.getAlignment() == 2) {
                item.setOffsetX(-item.getBottomOffset());
            }
        }

        // 设置Padding
        traceLog(1330237179, "", -1867477246688254900L, false);
        item.setVisible(true);
        item.setPadding(cursor.padding);
        // Set last, so later arrange calls skip this item.
        item.setLaidOut(true);
    }

    /**
     * Clears only the context; the paint and Random are kept.
     */
    public void detach() {
        context = null;
    }

}
