/*
 * Declares the calls the renderer makes on its presenter: applying the speed settings, adding or
 * replacing items, resizing, toggling visibility and enabled state, starting, and attaching the
 * item layout listener.
 */
package app.view2;

import java.util.List;

import app.chart.ChartItem;
import app.speed.ChartDataSource;
import app.text.ItemListener;

/**
 * What the chart renderer asks of its presenter.
 */
public interface ChickenApi {
    void applyStyle(ChartDataSource style);

    void addItem(int index, ChartItem item);

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);

    void resize(int width, int height);

    void setItems(List<ChartItem> items);

    void start();

    void setListener(ItemListener listener);
}
