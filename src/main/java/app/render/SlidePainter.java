package app.render;

import app.view2.LayoutCursor;
import app.chart.ChartItem;

public class SlidePainter extends ItemRenderer {
    @Override
    public void updatePosition(ChartItem paramChartItem, LayoutCursor paramLayoutCursor) {
        // The item dies once its left edge reaches offset + extent. For example, 800 + 100 means
        // it dies at 900.
        if (paramChartItem.left() >= paramLayoutCursor.offset + paramChartItem.extent()) {
            speedFactor();
            paramChartItem.setAlive(false);
            return;
        }
        // Moves right at one and a half times speed.
        paramChartItem.setOffset(paramChartItem.left() + paramChartItem.speed() * 1.5F);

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
