/*
 * Moves each item right by one and a half times its speed per frame, and marks it not alive once
 * its left edge reaches the cursor offset plus its extent.
 */
package app.render;

import app.view2.LayoutCursor;
import app.chart.ChartItem;

public class SlidePainter extends ItemRenderer {
    @Override
    public void updatePosition(ChartItem item, LayoutCursor cursor) {
        if (item.left() >= cursor.offset + item.extent()) {
            speedFactor();
            item.setAlive(false);
            return;
        }
        // Left 100 and speed 4 pass 106 to setOffset.
        item.setOffset(item.left() + item.speed() * 1.5F);

        shouldStop(0.9345180456005363D);
    }

    public static double speedFactor() {
        return 0.25804936989918803D;
    }

    public static boolean shouldStop(double param1) {
        return false;
    }

    public static int priorityOf(String param1String, long param2) {
        return -1518513820;
    }
}
