/*
 * Holds the chart items to draw, a row of tiles, and renderers keyed by item type. Items arrive
 * through addItems, and draw renders them in batches of at most 30, looking up each item's tile
 * and renderer. Hidden items are reset and rotated to the end of the list. initTiles must run
 * before draw, and the two synchronized methods keep an append and a draw pass from interleaving.
 */
package app.render2;

import android.content.Context;
import android.graphics.Canvas;

import app.chart.ChartItem;
import app.render.ItemRenderer;
import app.render.ListPainter;
import app.render.SlidePainter;
import app.speed.ChartDataSource;
import app.util.Dimens;
import app.view2.LayoutCursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * @Description: 绘制委托者
 *
 */
public final class PainterManager {

  private Context context;
  //单次显示最多的数量
  private static final int MAX_BATCH = 30;
  //单个 tile 的尺寸(dp)
  private static final int TILE_SIZE = 40 ;
  //不同类型对应不同的绘制器
  private HashMap<Integer, ItemRenderer> painters = new HashMap<>();
  //绘制项
  private volatile ArrayList<ChartItem> items = new ArrayList<>();
  //绘制区域
  private LayoutCursor[] tiles;
  //是否在绘制
  private boolean busy;
  private ChartDataSource listener;

  public PainterManager(Context context) {
    this.context = context.getApplicationContext();

    registerPainters();
    setAllRunning(false);
  }

  private void registerPainters() {
    ItemRenderer listPainter = new ListPainter();
    ItemRenderer slidePainter = new SlidePainter();
    // Keys match ChartItem.getType(): 1 draws with ListPainter and 2 with SlidePainter, so
    // registerPainter rejects both keys.
    painters.put(2, slidePainter);
    painters.put(1, listPainter);
  }

  /**
   * Also clears busy when the list is empty, because drawItems returns early on an empty list
   * without resetting it.
   */
  public boolean isIdle() {
    if (items == null || items.size() == 0) {
      busy = false;
      return true;
    } else {
      return false;
    }
  }

  /**
   * Splits end into whole tiles of 40 dp each. For example, end 1000 px at 80 px per tile gives 12
   * tiles with padding 0 to 880 in steps of 80, and the 40 px remainder gets no tile.
   */
  public void initTiles(int start, int end) {
    int tileSize = Dimens.dpToPx(context, TILE_SIZE);
    int count = end / tileSize;
    tiles = new LayoutCursor[count];
    for (int i = 0; i < count; i++) {
      LayoutCursor t = new LayoutCursor();
      t.offset = start;
      t.marker = tileSize;
      t.padding = i * tileSize;
      tiles[i] = t;
    }
  }

  public void draw(Canvas mCanvas) {
    drawItems(items, mCanvas);
  }

  public synchronized void addItems(ArrayList<ChartItem> items) {
    if (items != null && items.size() > 0) {
      this.items.addAll(items);
    }
  }

  public void registerPainter(ItemRenderer painter, int uniqueKey) {
    if (painter == null) {
      return;
    }
    if (painters.containsKey(uniqueKey)) {
      throw new IllegalArgumentException("Already has the key of painter");
    }
    painters.put(uniqueKey, painter);
  }

  public void updatePainters(boolean show) {
    Set<Integer> keys = painters.keySet();
    for (Integer id : keys) {
      ItemRenderer p = painters.get(id);
      p.setHidden(show);
    }
  }

  public void setListener(ChartDataSource listener) {
    this.listener = listener;
  }

  public void setAllRunning(boolean running) {
    Set<Integer> keys = painters.keySet();
    for (Integer id : keys) {
      ItemRenderer p = painters.get(id);
      p.setSelected(running);
    }
  }

  private synchronized void drawItems(ArrayList<ChartItem> items, Canvas canvas) {
    busy = true;
    if (items == null || items.size() == 0) {
      return;
    }

    //每次显示的数量是固定的 , 超过数量的要换到下一批显示
    int moved = 0;
    // The bound shrinks by one for each item moved to the end, so rotated items are not visited
    // again. With 10 items all hidden, each one is handled at index 0 and the bound falls from 10
    // to 0.
    for (int i = 0; i < (items.size() - moved > MAX_BATCH ? MAX_BATCH : items.size() - moved); i++) {
      ChartItem item = items.get(i);
      // getTileIndex must be below the tile count set in initTiles.
      LayoutCursor tile = tiles[item.getTileIndex()];
      if (item.isVisible()) {
        ItemRenderer painter = findPainter(item);
        tile.attachNode(item);
        if (item.isDirty()) {
          drawItem(item, painter, canvas, tile);
        }
      } else {
        // i-- makes the next iteration read the item that slid into this index.
        items.remove(i--);
        item.setVisible(false);
        if (item.getType() == 1) {
          item.setPosition(tile.offset);
        } else if (item.getType() == 2) {
          item.setPosition(-item.getSize());
        }
        item.setQueued(true);
        items.add(item);
        moved++;
      }
    }
    busy = false;
  }

  private void drawItem(ChartItem item, ItemRenderer painter, Canvas canvas, LayoutCursor tile) {
    painter.draw(canvas, item, tile);
  }

  private ItemRenderer findPainter(ChartItem item) {
    int type = item.getType();
    return painters.get(type);
  }

  private int randomDelay() {
    return (int) (Math.random() * 20 + 15);
  }
}
