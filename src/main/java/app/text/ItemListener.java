package app.text;

import app.chart.ChartItem;
import app.view2.LayoutCursor;

/**
 * Lays an item out on one of the rows before it is handed to the painters.
 */
public interface ItemListener {
    void arrange(ChartItem item, LayoutCursor[] cursors);
}
