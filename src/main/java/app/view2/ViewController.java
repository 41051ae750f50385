/*
 * Builds the chart view's collaborators and forwards each public call to one of them. Style and
 * visibility, enabling, renderer registration and tile sizes go to the PainterManager; page sizes
 * and the item listener go to the PageCache; items go to the PainterController; drawing, pausing
 * and resuming go to the RenderThread. start launches the render thread and controller at most
 * once until stop, which quits both and clears the manager reference.
 */
package app.view2;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

import app.chart.ChartItem;
import app.render.ItemRenderer;
import app.render2.PageCache;
import app.render2.PainterController;
import app.render2.PainterManager;
import app.render2.RenderThread;
import app.speed.ChartDataSource;
import app.stub.ChartViewCallback;
import app.text.ItemListener;

public class ViewController implements ChickenApi{


    private boolean started;

    private PainterManager itemView;
    private PainterController animator;
    private PageCache surface;
    private RenderThread presenter;


    /**
     * The manager and cache are built first because the render thread and the controller both take
     * them as constructor arguments.
     */
    public ViewController(Context context, ChartViewCallback provider) {

        this.itemView = new PainterManager(context);

        this.surface = new PageCache(context);

        this.presenter = new RenderThread(itemView, provider);

        this.animator = new PainterController(surface, itemView);
    }

    @Override
    public void applyStyle(ChartDataSource style) {
        itemView.setListener(style);
    }

    public void drawTo(Canvas canvas) {
        presenter.draw(canvas);
    }

    @Override
    public void addItem(int identifier, ChartItem data) {
        animator.postUpdate(identifier, data);
    }

    @Override
    public void setVisible(boolean visible) {
        itemView.updatePainters(visible);
    }

    @Override
    public void setEnabled(boolean enabled) {
        itemView.setAllRunning(enabled);
    }

    @Override
    public void resize(int width, int height) {
        // Both the page cache and the manager receive the same new dimensions.
        surface.initPages(width, height);
        itemView.initTiles(width, height);
    }

    public void pause() {
        presenter.pause();
    }

    public void resume() {
        presenter.resumeDrawing();
    }

    @Override
    public void setItems(List<ChartItem> items) {
        animator.loadItems(items);
    }

    @Override
    public void start() {
        // The started flag makes repeated start calls do nothing until stop resets it.
        if (!started) {
            started = true;
            presenter.start();
            animator.start();
        }
    }

    public void addRenderer(ItemRenderer renderer, int type) {
        itemView.registerPainter(renderer, type);
    }

    public void stop() {
        started = false;

        presenter.quit();
        animator.stop();
        // After this, calls that forward to the manager have no manager to reach.
        itemView = null;
    }

    @Override
    public void setListener(ItemListener listener) {
        surface.setLoader(listener);
    }
}
