package app.stub;

import java.util.List;

import app.chart.ChartItem;

/**
 * The danmaku view as its renderer and render thread see it.
 */
public interface ChartViewCallback {
    void add(ChartItem item);

    void addAll(List<ChartItem> list);

    void insert(int index, ChartItem item);

    void remove(ChartItem item);

    void setItems(List<ChartItem> list);

    void clear();

    void reset();

    void pause();

    void release();

    void setActive(boolean active);

    void setVisible(boolean visible);

    boolean hasDanMus();

    /** Asks for a redraw and waits until the frame is drawn. */
    void waitFrame();
}
