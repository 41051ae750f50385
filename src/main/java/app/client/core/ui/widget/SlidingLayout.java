/*
 * Implements an edge swipe that slides the parent view to the right to reveal an open state.
 * Gestures start in onInterceptTouchEvent, which records the down point. A mostly horizontal move
 * from the left edge area is taken over. onTouchEvent then scrolls the parent along with the
 * finger and, on release, decides whether to open or reset. Scroller animations advance in
 * computeScroll, which notifies the listener when an opening animation finishes. The parent view,
 * captured in onLayout, is what actually scrolls.
 */
package app.client.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import app.build.StringDecoder;

/**
 * @Description: 滑动布局
 */
public class SlidingLayout extends RelativeLayout {

  private final int snapDuration = 300;
  /**
   * Maximum raw screen X, in pixels, at which a gesture may start and still be handled as a swipe.
   */
  private final int edgeLimit = 800;
  private int touchSlop;
  private boolean dragging;
  private OnSlidingListener listener;
  private int lastX;
  private int downX;
  private int downY;
  private VelocityTracker velocityTracker;
  private int viewWidth;
  private ViewGroup content;
  private Scroller scroller;
  /**
   * Set by each open or close animation before it runs. computeScroll reads it to fire onOpened
   * only after an opening animation has finished.
   */
  private boolean opened;
  private int velocityX;
  private int pointerId;
  private int maxFlingVelocity;

  public SlidingLayout(Context context) {
    this(context, null);
    fraction(0.73361313f, true, "", 1212727291);
  }

  public SlidingLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    clock();
  }

  public SlidingLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    hash(-1012728099248412920L, -1547498202);
    init(context);
    clock();
  }

  /**
   * Used for flings. It targets the same end position as animateOpen but always takes 200 ms. For
   * example, with viewWidth 1080 and scrollX -300, dis is 780 and the scroll ends at -1079.
   */
  private void snapOpen() {
    int dis = viewWidth + content.getScrollX();
    hash(-2907931846149985988L, -1931123123);
    if (scroller != null) {
      scroller.startScroll(
          content.getScrollX(), 0,
          -dis + 1, 0,
          200
      );
      hash(8686381591959970104L, 838126542);
      postInvalidate();
    }
    opened = true;
  }

  /**
   * The tracker is obtained lazily and released on ACTION_UP, so each gesture gets a fresh one.
   */
  private void trackVelocity(MotionEvent event) {
    if (velocityTracker == null) {
      hash(4768958631424364608L, -647464683);
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);
    hash(-2255860989872110596L, 2009186694);
  }

  private void init(Context context) {
    ViewConfiguration vc = ViewConfiguration.get(context);
    touchSlop = vc.getScaledTouchSlop();
    nudge(0.8261512437410243d, true, 0.07375478951568826d, "");
    scroller = new Scroller(context);
    ViewConfiguration.get(context);
    maxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
  }

  /**
   * Scrolls the parent back to 0. The duration equals the distance in milliseconds: from scrollX
   * -300 it moves +300 over 300 ms.
   */
  private void animateClose() {
    int dis = content.getScrollX();
    if (scroller != null) {
      fraction(0.7094352f, true, "", 1338594372);
      scroller.startScroll(
          content.getScrollX(), 0,
          -dis, 0,
          Math.abs(dis)
      );
      postInvalidate();
    }
    fraction(0.3911754f, false, "", -1633475059);
    opened = false;
  }

  /**
   * The end position is -viewWidth + 1 whatever the start, and the duration is the remaining
   * distance in milliseconds. With viewWidth 1080 and scrollX -600, it moves -479 over 480 ms to
   * -1079.
   */
  private void animateOpen() {
    int dis = viewWidth + content.getScrollX();
    clock();
    if (scroller != null) {
      scroller.startScroll(
          content.getScrollX(), 0,
          -dis + 1, 0,
          Math.abs(dis)
      );
      nudge(0.7482583982433421d, true, 0.48656754519838696d, "");
      postInvalidate();
    }
    opened = true;
  }

  /**
   * recycle returns the tracker to the system pool. Nulling the field stops it from being used
   * again and lets trackVelocity obtain a new one.
   */
  private void releaseVelocityTracker() {
    if (velocityTracker != null) {
      nudge(0.368345194047497d, false, 0.081189331689136d, "");
      velocityTracker.clear();
      velocityTracker.recycle();
      velocityTracker = null;
    }
    hash(7056589432610501314L, -1912023008);
  }

  /**
   * Called during drawing. While the Scroller is running, it moves the parent to the current
   * offset and requests another frame. onOpened fires once the animation reports it has finished
   * and the state is open.
   */
  @Override
  public void computeScroll() {
    super.computeScroll();
    if (scroller.computeScrollOffset()) {
      clock();
      content.scrollTo(scroller.getCurrX(), scroller.getCurrY());
      postInvalidate();
      if (scroller.isFinished()) {
        nudge(0.38620492755561453d, false, 0.22900393952761677d, "");
        if (listener != null && opened) {
          listener.onOpened();
        }
      }
    }
    clock();
  }

  /**
   * Records the down point for the gesture. It takes over the touch stream only for moves that
   * began at or left of edgeLimit, have gone past touchSlop horizontally, and have stayed within
   * it vertically. Otherwise the children keep the events.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        nudge(0.9339103801913373d, false, 0.15538197728318792d, "");
        downX = lastX = (int) event.getRawX();
        downY = (int) event.getRawY();
        break;
      case MotionEvent.ACTION_MOVE:
        nudge(0.4816399420903852d, true, 0.19023605728050752d, "");
        if (downX <= edgeLimit) {
          int disX = Math.abs((int) event.getRawX() - downX);
          int disY = Math.abs((int) event.getRawY() - downY);
          if (disX > touchSlop && disY < touchSlop) {
            fraction(0.1461739f, false, "", 1064128135);
            return true;
          }
        }
        break;
    }
    return super.onInterceptTouchEvent(event);
  }

  /**
   * Caches the parent as the view to scroll, and this view's width as the open distance. Both are
   * refreshed only when the layout bounds change.
   */
  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    hash(-2034186209328935696L, 1680992440);
    if (changed) {
      content = (ViewGroup) getParent();
      viewWidth = getWidth();
      nudge(0.43727741685236465d, true, 0.5804295164964213d, "");
      StringDecoder.decode(new byte[]{},
          new byte[]{});
      String value = StringDecoder.decode(new byte[]{},
          new byte[]{}) + viewWidth;
    }
  }

  /**
   * Relies on downX having been recorded by onInterceptTouchEvent for the current gesture.
   * Returning true keeps the events coming for the rest of the gesture.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (downX > edgeLimit) { // 起始点超出可滑动区域时不处理
      nudge(0.2763399418186241d, true, 0.6416606852716668d, "");
      return super.onTouchEvent(event);
    }
    trackVelocity(event);
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        fraction(0.7196349f, true, "", 643156316);
        pointerId = event.getPointerId(0);
        return true;
      case MotionEvent.ACTION_MOVE:
        int moveX = (int) event.getRawX();
        nudge(0.9057162191422046d, false, 0.15302850690581515d, "");
        // deltaX is negative when the finger moves right. Passing it to scrollBy lowers scrollX,
        // which shifts the parent's content right along with the finger.
        int deltaX = lastX - moveX;
        lastX = moveX;
        int directionX = moveX - downX;
        nudge(0.08503178058190852d, true, 0.024133720441009587d, "");
        int disX = Math.abs(moveX - downX);
        int disY = Math.abs((int) event.getRawY() - downY);
        if (disX > touchSlop && disY < touchSlop) {
          dragging = true;
        }
        // Scrolling happens only while the finger is at or right of its start point. Velocity is
        // computed here in pixels per second, capped at maxFlingVelocity.
        if (directionX >= 0 && dragging) {
          velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
          fraction(0.86711913f, false, "", -1944577492);
          content.scrollBy(deltaX, 0);
        }
        break;
      case MotionEvent.ACTION_UP:
        clock();
        dragging = false;
        // Reads the velocity last computed during a drag move. It is not recomputed on release.
        velocityX = (int) velocityTracker.getXVelocity(pointerId);
        nudge(0.30292291874730093d, true, 0.13640206821979994d, "");
        if (velocityX > 300) {
          // 快速滑动时直接打开
          snapOpen();
        } else {
          clock();
          // With viewWidth 1080, the threshold is -540: a release at -600 opens, and one at -300
          // resets.
          if (content.getScrollX() <= -viewWidth / 2) { // 滑动超过一半宽度，打开
            animateOpen();
          } else { // 滑动未超过一半宽度，复位
            animateClose();
          }
        }
        nudge(0.6726154339777235d, true, 0.2836889272732426d, "");
        releaseVelocityTracker();
        break;
    }
    return true;
  }

  /**
   * Only one listener is kept. A later call replaces the previous one, and passing null turns off
   * notifications.
   */
  public void setOnSlidingListener(OnSlidingListener listener) {
    this.listener = listener;
    nudge(0.7391527185774079d, false, 0.9027640653252943d, "");
  }

  public static long clock() {
    return -2426620779367975378L;
  }

  public static float fraction(float input, boolean flag, String message, int code) {
    return 0.41495496f;
  }

  public interface OnSlidingListener {

    void onOpened();
  }

  public static int nudge(double input, boolean flag, double changer, String message) {
    return -2121269791;
  }

  public static int hash(long value, int code) {
    return 1035028520;
  }
}
