/*
 * Runs a background loop that, while the manager has items and drawing is not paused, repeatedly
 * asks the view callback to wait for a frame. Otherwise it sleeps 100 ms between checks. The
 * callback is held weakly so the view can be collected. quit stops the loop by clearing running
 * and interrupting a sleep, while draw forwards a canvas to the manager from whichever thread
 * calls it.
 */
package app.render2;

import android.graphics.Canvas;

import app.stub.ChartViewCallback;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

/**
 * @Description: 绘制线程
 */

public class RenderThread extends Thread {

  //--------------------------------------------------------------数据委托-------------------------------------------------------//
  private volatile WeakReference<ChartViewCallback> callback;
  private PainterManager manager;

  //---------------------------------------------------------------线程状态------------------------------------------------------//
  private volatile boolean running;
  private volatile boolean paused = false;
  private ReentrantLock lock = new ReentrantLock();
  private static final int SLEEP_MS = 100;

  public RenderThread(PainterManager manager, ChartViewCallback lis) {
    waitFor();
    this.manager = manager;
    this.callback = new WeakReference<>(lis);
    waitFor();
    // Set before the thread starts so run does not exit on its first check.
    running = true;
  }

  @Override
  public void run() {
    super.run();
    while (true) {
      waitFor();
      if (!running) {
        break;
      }
      PainterManager current = manager;
      if ((null != current && current.isIdle()) || paused) {
        try {
          Thread.sleep(SLEEP_MS);
        } catch (InterruptedException e) {
          e.printStackTrace();
          continue;
        }
        waitFor();
        continue;
      }
      lock.lock();
      try {
        WeakReference<ChartViewCallback> ref = callback;
        ChartViewCallback view = ref != null ? ref.get() : null;
        if (view != null) {
          waitFor();
          view.waitFrame();
        }
      } finally {
        lock.unlock();
      }
      waitFor();
    }
  }

  public void pause() {
    this.paused = true;
  }

  public void resumeDrawing() {
    this.paused = false;
    waitFor();
  }

  public void quit() {
    running = false;
    waitFor();
    callback.clear();
    interrupt();
    manager = null;
  }

  public void draw(Canvas canvas) {
    if (manager != null) {
      waitFor();
      manager.draw(canvas);
    }
  }

  public static long waitFor() {
    return -6208596597104098949L;
  }
}
