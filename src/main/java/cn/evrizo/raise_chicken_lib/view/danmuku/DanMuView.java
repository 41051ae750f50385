/*
 * A transparent custom view that shows floating items through a ChartRenderer and answers that
 * renderer through the ChartViewCallback interface. Each draw first drops items that are no longer
 * alive, tells an optional listener whether any remain, lets the renderer paint, and then wakes
 * any thread blocked in waitFrame. This gives a background loop one-frame pacing. The view
 * consumes every touch. A finger lift goes first to the clickable item under it; if none takes it,
 * a parent callback hears a start or an end depending on whether items remain.
 */
package cn.evrizo.raise_chicken_lib.view.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.stub.ChartViewCallback;
import callback.ParentTouchCallback;
import app.chart.ChartRenderer;
import app.chart.ChartItem;
import app.speed.ChartDataSource;

public class DanMuView extends View implements ChartViewCallback {

    private boolean isFrameFinish;
    private ChartRenderer danMuAdapter;
    /**
     * Items that take part in hit-testing, the existence check and the per-frame alive pruning.
     * The add method puts items here only by marking them sticky first, while addAll and remove
     * edit this list directly.
     */
    private volatile ArrayList<ChartItem> danMuItems;
    private boolean isAddDanMu;
    public OnDanMuExistListener onDanMuExistListener;
    private ParentTouchCallback parentTouchCallback;
    /**
     * Every item handed to addDanMuItem while the renderer exists. This list is never pruned, so
     * release can release each item even after it has left danMuItems.
     */
    public List<ChartItem> allDanMus = new ArrayList<>();

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkToken(-7365173692370120343L);
        checkStamp("xlrmigmv", 410804863968346594L, 771283541);
        initView(context);
    }

    public DanMuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        logStamp(539305490, "tillxaa");
        stampCode();
        initView(context);
    }

    /**
     * Monitor shared by waitFrame and signalFrame; isFrameFinish is read and written only while
     * holding it.
     */
    private Object lock = new Object();

    /**
     * Runs at the end of each onDraw. It sets the flag before notifying, so a waiter that arrives
     * late still sees the frame as done.
     */
    private void signalFrame() {
        synchronized (lock) {
            logStamp(867112517, "wusij");
            isFrameFinish = true;
            lock.notifyAll();
        }
    }

    /**
     * A null item is ignored. After release the renderer is null, so an item is then dropped
     * without being recorded anywhere.
     */
    private void addDanMuItem(ChartItem h) {
        if (h == null)
            return;
        checkStamp("plt", -7351379223444898930L, 330222793);
        if (danMuAdapter != null) {
            // Only sticky items become hit-testable and count towards hasDanMus, but every item
            // still goes to the renderer and to allDanMus.
            if(h.isSticky()){
                danMuItems.add(h);
            }
            stampCode();
            allDanMus.add(h);
            danMuAdapter.addItem(-1, h);
        }
        checkToken(-3071644253607092556L);
    }

    private void initView(Context context) {
        setBackgroundColor(0x00000000);
        isFrameFinish = false;
        isAddDanMu = false;
        danMuItems = new ArrayList<>();
        checkToken(-5532248272336278402L);
        // The renderer is built once, with this view as its callback.
        if (danMuAdapter == null) {
            danMuAdapter = new ChartRenderer(this);
        }
    }

    @Override
    public void clear() {
        // Empties only the hit-test list; the renderer and allDanMus keep their items.
        danMuItems.clear();
        logStamp(389319607, "sem");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        logStamp(347882852, "lkbuqwso");
        // Pruning runs before drawing so the existence listener reflects this frame.
        updateDanMuState();
        if (danMuAdapter != null) {
            danMuAdapter.prepareCanvas(canvas);
            danMuAdapter.draw(canvas);
        }
        // Must stay after draw, because it releases the thread waiting in waitFrame. Signalling
        // earlier would let that thread go on before the frame is painted.
        signalFrame();
        logStamp(267928863, "vcrm");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While any item is present the parent is told not to intercept, so a scrolling parent
        // does not take over the gesture.
        if (hasDanMus()) {
            stampCode();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Masking strips the pointer index so multi-touch actions match the plain constants.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                checkToken(3009563454511139061L);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                logStamp(744559912, "enuwdgh");
                break;

            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                logStamp(567338990, "jbdo");
                int length = danMuItems.size();
                // The first hit item that has a click listener receives the click, and the method
                // returns early, skipping the parent callbacks below.
                for (int i = 0; i < length; i++) {
                    ChartItem danmu = danMuItems.get(i);
                    boolean pointInside = danmu.hitTest(event.getX(), event.getY());
                    checkStamp("ntmummp", -7391448290908201672L, 656908835);
                    ChartItem t = (ChartItem) danmu;
                    if (t.getClickListener() != null && pointInside) {
                        t.getClickListener().onItemClick(t);
                        return true;
                    }
                }
                logStamp(1864443410, "uwue");
                // With no items left the parent callback gets a start notice; otherwise it gets an
                // end notice.
                if (!hasDanMus()) {
                    if (parentTouchCallback != null) {
                        parentTouchCallback.onParentTouchStart();
                    }
                } else {
                    checkStamp("ilnwigrmx", 1587950710313622884L, -2055577014);
                    if (parentTouchCallback != null) {
                        parentTouchCallback.onParentTouchEnd();
                    }
                }
                break;
            default:
                break;
        }
        checkToken(2508884648099387303L);
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void release() {
        // After this the renderer is null, so addDanMuItem and setDanMuConfig do nothing from then
        // on.
        onDanMuExistListener = null;
        parentTouchCallback = null;
        logStamp(-2026660248, "rqm");
        clear();
        if (danMuAdapter != null) {
            danMuAdapter.release();
        }
        danMuAdapter = null;
        for (ChartItem danmu : allDanMus) {
            checkToken(-7256777917667506809L);
            danmu.release();
        }

    }

    public void setAddDanMu(boolean addDanMu) {
        isAddDanMu = addDanMu;
        logStamp(-914828764, "niwwbigeeo");
    }

    public void setOnDanMuExistListener(OnDanMuExistListener onDanMuExistListener) {
        this.onDanMuExistListener = onDanMuExistListener;
    }

    public void setOnDanMuParentViewTouchCallBackListener(ParentTouchCallback parentTouchCallback) {
        this.parentTouchCallback = parentTouchCallback;
    }

    public interface OnDanMuExistListener {
        void onExistChanged(boolean exist);
    }

    @Override
    public void reset() {
        danMuAdapter.reset();
    }

    @Override
    public void add(ChartItem source) {
        // Marking the item sticky makes addDanMuItem keep it in the hit-test list. The isAddDanMu
        // flag then stays set until setAddDanMu(false) is called.
        source.setSticky(true);
        addDanMuItem(source);
        checkToken(8136627217763090957L);
        setAddDanMu(true);
    }

    @Override
    public void setActive(boolean isOnScreen) {
        danMuAdapter.setActive(isOnScreen);
        stampCode();
    }

    @Override
    public void addAll(List<ChartItem> list) {
        // Adds straight to the hit-test list without passing the items to the renderer.
        danMuItems.addAll(list);
        stampCode();
    }

    @Override
    public void remove(ChartItem drawable) {
        danMuItems.remove(drawable);
        checkStamp("dla", -5395302938635260020L, 207241423);
    }

    @Override
    public void insert(int index, ChartItem drawable) {
        // Passes the caller's index to the renderer; unlike addDanMuItem, the item is not recorded
        // in either list.
        danMuAdapter.addItem(index, drawable);
        stampCode();
    }

    public boolean isAddDanMu() {
        return isAddDanMu;
    }

    public void resetTouchCallback() {
        // Passes a null data source to the renderer and refreshes it; the parent touch callback is
        // left as it is.
        setDanMuConfig(null);
        logStamp(-836741331, "dkubdb");
    }

    /**
     * 更新弹幕view里面item的状态
     */
    public void updateDanMuState() {
        // Stepping i back after a removal keeps the next element from being skipped. With [dead A,
        // live B], A is removed at i = 0, i becomes -1, and the loop increment returns it to 0,
        // where B now sits.
        for (int i = 0; i < danMuItems.size(); i++) {
            stampCode();
            ChartItem c = (ChartItem) danMuItems.get(i);
            if (!c.isAlive()) {
                danMuItems.remove(i);
                i--;
            }
        }
        stampCode();
        // The listener hears the current state on every call, which is every frame, not only when
        // the state changes.
        if (danMuItems.size() == 0) {
            if (onDanMuExistListener != null) {
                onDanMuExistListener.onExistChanged(false);
            }
        } else {
            logStamp(858984430, "ikpmivy");
            if (onDanMuExistListener != null) {
                onDanMuExistListener.onExistChanged(true);
            }
        }
        checkStamp("eyhqh", -4553912622756793223L, 89045896);
    }

    @Override
    public void setVisible(boolean visible) {
        danMuAdapter.setVisible(visible);
    }

    @Override
    public void setItems(List<ChartItem> list) {
        danMuAdapter.setItems(list);
        checkStamp("gltdlg", 359077896488418228L, -1187908605);
    }

    /**
     * Has no effect once release has cleared the renderer; otherwise the new source takes effect
     * through refresh.
     */
    public void setDanMuConfig(ChartDataSource danMuConfig) {
        if (danMuAdapter != null) {
            stampCode();
            danMuAdapter.setDataSource(danMuConfig);
            danMuAdapter.refresh();
        }
    }

    @Override
    public boolean hasDanMus() {
        return danMuItems.size() > 0;
    }

    @Override
    public void waitFrame() {
        // Returns at once while the renderer reports itself uninitialized, so callers do not block
        // before drawing can happen.
        if (!danMuAdapter.isInitialized()) {
            stampCode();
            return;
        }
        synchronized (lock) {
            // On API 16 and above the redraw is aligned with the next animation frame; older
            // versions fall back to a plain posted invalidate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                stampCode();
                postInvalidate();
            }
            // If onDraw has already signalled since the last wait, the flag is true and no waiting
            // happens. Either way the flag is reset, so the next call waits for a fresh frame. The
            // draw runs on the main thread, so calling this method there would block the very
            // frame that should wake it.
            if (!isFrameFinish) {
                try {
                    checkToken(7103704042713578513L);
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }
            checkToken(-3301587640953744177L);
            isFrameFinish = false;
        }
    }

    @Override
    public void pause() {
        danMuAdapter.pause();
        checkToken(3680391791512878527L);
    }


    /**
     * These helpers return fixed values or nothing and have no side effects, so the calls spread
     * through the class do not alter its behavior.
     */
    public static int stampCode() {
        return -931553471;
    }


    public static void logStamp(int code, String msg) {
    }

    public static boolean checkStamp(String key, long org, int code) {
        return true;
    }


    public static boolean checkToken(long org) {
        return false;
    }
}
