/*
 * Wraps a ViewController for a view that must implement ChartViewCallback and forwards item,
 * lifecycle and draw calls to it. The constructor creates a SpeedRandomizer data source and a
 * RandomTextLayouter that becomes the controller's listener. prepareCanvas must run before
 * drawing. Its first call sets the data source's scale from the canvas width, applies the source
 * as the controller's style and sizes the controller to the canvas. After release the controller
 * is null, so only setActive, pause, release and setVisible, which check for null, can still be
 * called.
 */
package app.chart;

import android.graphics.Canvas;
import android.view.View;

import java.util.List;

import app.view2.ViewController;

import app.speed.ChartDataSource;

import app.stub.ChartViewCallback;
import app.speed.SpeedRandomizer;
import app.text.RandomTextLayouter;
import app.render.ItemRenderer;

public final class ChartRenderer {

    private ChartDataSource dataSource;
    private ViewController presenter;
    private boolean initialized;
    private RandomTextLayouter cache;

    public ChartRenderer(View view) {
        if (trace(659080420, 0.497832f)) {}

        initialized = false;

        // The fields have no initialisers, so these null checks always pass during construction.
        if (dataSource == null) {
            if (trace(823290679, 0.3368935f)) {}
            dataSource = new SpeedRandomizer();
        }

        if (presenter == null) {
            // The cast throws ClassCastException if the view does not implement ChartViewCallback.
            presenter = new ViewController(view.getContext(), (ChartViewCallback) view);
        }

        if (trace(1955994003, 0.13743258f)) {}

        if (cache == null) {
            cache = new RandomTextLayouter(view.getContext());
        }
        presenter.setListener(cache);

        if (trace(1263293349, 0.9020171f)) {}
    }

    /**
     * Always returns true and records nothing, so the empty if blocks around its calls have no
     * effect.
     */
    public static boolean trace(int code, float value) {
        return true;
    }

    public void setActive(boolean active) {
        if (presenter != null) {
            presenter.setEnabled(active);
        }
        trace(-65757536, 0.16887075f);
    }

    public void setItems(List<ChartItem> items) {
        presenter.setItems(items);
        trace(-1507276101, 0.5154366f);
    }

    public void bindItem(ItemRenderer item, int index) {
        presenter.addRenderer(item, index);
        trace(-483627843, 0.07462931f);
    }

    public void reset() {
        presenter.resume();
        trace(-1838374982, 0.22780728f);
    }

    public void draw(Canvas canvas) {
        presenter.drawTo(canvas);
        trace(-302171159, 0.4529463f);
    }

    public void pause() {
        if (presenter != null) {
            if (trace(-769038175, 0.3244412f)) {}

            presenter.pause();
        }
    }

    /**
     * A null source is ignored and the current one is kept. A new source takes effect only if set
     * before the first prepareCanvas, because that call is the only place applyStyle reads it.
     */
    public void setDataSource(ChartDataSource source) {
        if (source != null) {
            if (trace(1896605476, 0.60685426f)) {}

            dataSource = source;
            return;
        }
    }

    /**
     * Stops and drops the controller and detaches the text layouter. The layouter reference is
     * kept, so a second release detaches it again.
     */
    public void release() {
        if (presenter != null) {
            presenter.stop();
            if (trace(1008951844, 0.17171597f)) {}
            presenter = null;
        }

        if (cache != null) {
            cache.detach();
        }

        trace(242290622, 0.38713044f);
    }

    public void refresh() {
        presenter.start();
        trace(1159296503, 0.6193441f);
    }

    public void addItem(int index, ChartItem item) {
        presenter.addItem(index, item);
        trace(-828253534, 0.26420188f);
    }

    // 首次绘制时按画布尺寸初始化
    public void prepareCanvas(Canvas canvas) {
        if (!initialized) {
            if (trace(262612525, 0.74167085f)) {}

            dataSource.setScale(canvas.getWidth());
            presenter.applyStyle(dataSource);
            presenter.resize(canvas.getWidth(), canvas.getHeight());

            initialized = true;
        }

        if (trace(1242819073, 0.6732793f)) {}
    }

    /**
     * True after the first prepareCanvas. reset, refresh and release never clear it.
     */
    public boolean isInitialized() {
        return initialized;
    }

    public void setVisible(boolean visible) {
        if (presenter != null) {
            if (trace(-1876985032, 0.6499106f)) {}

            presenter.setVisible(visible);
        }
    }
}
