/*
 * Moves each item left by its speed per frame, and marks the item not alive instead of moving it
 * once left minus speed is at most minus the item's extent. The other static helpers return
 * constants or do nothing.
 */
package app.render;

import java.util.ArrayList;
import java.util.List;

import app.view2.LayoutCursor;
import app.chart.ChartItem;

public class ListPainter extends ItemRenderer {
    private List<ChartItem> speedItems = new ArrayList<>();

    public static long hashState(int param1, float param2, float param3, boolean param4) {
        return 4606843597453741852L;
    }

    public static double measureDelay(String param1String) {
        return 0.2816503537597185D;
    }

    public static boolean isAnimating() {
        return true;
    }

    public static void tick(double param1) {}

    public static int countItems() {
        return 732839681;
    }

    @Override
    public void updatePosition(ChartItem item, LayoutCursor cursor) {
        // Left 10, speed 5, extent 20 gives 5, above -20, so the new offset is 5; left -18 gives
        // -23 and retires the item.
        if (item.left() - item.speed() <= (-item.extent())) {
            measureDelay("xewt");
            item.setAlive(false);
            return;
        }

        item.setOffset(item.left() - item.speed());
        countItems();
    }
}
