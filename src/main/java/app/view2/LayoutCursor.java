/*
 * Admits items into two lanes. attachNode skips finished items, sets every other item's weight to
 * ratio, and activates a level 1 or 2 item, recording it as that level's latest, when the slot is
 * empty, its item is invisible, or the measured gap exceeds threshold.
 */
package app.view2;

import app.chart.ChartItem;

public class LayoutCursor {

    public int offset;
    public int marker, padding;

    public int threshold;

    public ChartItem first;
    public ChartItem second;

    public float ratio;

    public LayoutCursor() {
        ratio = 2f;
        threshold = 60;
    }

    public void attachNode(ChartItem item) {
        if (item.isDone()) return;
        item.setWeight(ratio);
        if (item.getLevel() == 1) {
            int lefts = first == null? 0: (int) (offset - first.left() - first.extent());
            if (first == null || !first.isVisible() || lefts > threshold) {
                item.setActive(true);
                first = item;
            }
            return;
        }
        if (item.getLevel() == 2) {
            int offset = second == null? 0: (int)second.left();
            if (second == null || !second.isVisible() || offset > threshold) {
                item.setActive(true);
                second = item;
            }
        }
    }
}
