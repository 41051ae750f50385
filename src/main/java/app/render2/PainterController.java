/*
 * Feeds chart items to a PainterManager through a Handler on the thread that calls start. Items
 * enter the PageCache via loadItems. Once started, the handler takes whatever the cache holds
 * every 100 ms and appends it to the manager, and postUpdate queues single inserts into the cache
 * on the same thread. stop ends the polling and releases the cache, after which queued messages
 * are ignored.
 */
package app.render2;

import android.os.Handler;
import android.os.Message;

import app.chart.ChartItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 绘制步骤执行类 , 触发和使用 Handler 来处理。主要绘制步骤的执行
 */

public class PainterController {

  private PageCache source;
  private PainterManager manager;
  private UpdateHandler handler;

  public static class PendingUpdate {

    public int position;
    public ChartItem item;
  }

  public PainterController(PageCache source, PainterManager manager) {
    this.manager = manager;
    this.source = source;
  }

  /**
   * Must run on a thread with a Looper, because UpdateHandler uses the no-argument Handler
   * constructor, which binds to the calling thread's Looper; postUpdate does nothing before this
   * call.
   */
  public void start() {
    handler = new UpdateHandler(this);
  }

  public void postUpdate(int position, ChartItem item) {
    if (handler != null) {
      PendingUpdate update = new PendingUpdate();
      update.position = position;
      update.item = item;
      Message msg = handler.obtainMessage();
      msg.obj = update;
      msg.what = UpdateHandler.MSG_UPDATE_ALL;
      handler.sendMessage(msg);
    }
  }

  public void loadItems(List<ChartItem> items) {
    source.addPending(items);
  }

  public static class UpdateHandler extends Handler {

    private static final int MSG_UPDATE_ALL = 2;
    private static final int MSG_SET_ALL = 1;
    private final int interval = 100;
    private PainterController controller;

    public UpdateHandler(PainterController controller) {
      this.controller = controller;
      // Sends the first poll immediately; each poll then reschedules itself, so this one message
      // keeps the loop going.
      obtainMessage(MSG_SET_ALL).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case MSG_SET_ALL:
          if (controller != null && controller.manager != null) {
            if (controller.source != null) {
              ArrayList<ChartItem> pendings = controller.source.takePages();
              if (pendings != null) {
                controller.manager.addItems(pendings);
              }
            }
            Message m = obtainMessage();
            m.what = MSG_SET_ALL;
            // Rescheduled only while the manager is set, so nulling it in stop ends the loop even
            // if a poll is already being handled.
            sendMessageDelayed(m, interval);
          }
          break;
        case MSG_UPDATE_ALL:
          if (controller != null) {
            if (msg.obj instanceof PendingUpdate) {
              PendingUpdate update = (PendingUpdate) msg.obj;
              controller.source.insertPage(update.position, update.item);
            }
          }
          break;
        default:
          break;
      }
    }

    /**
     * Nulling controller makes any later message, including queued updates, fall through the null
     * checks.
     */
    public void release() {
      if (controller != null) {
        if (controller.source != null) {
          controller.source.release();
        }
        controller = null;
      }
    }
  }

  public void stop() {
    manager = null;
    if (handler != null) {
      handler.removeMessages(UpdateHandler.MSG_SET_ALL);
      handler.release();
    }
  }
}
