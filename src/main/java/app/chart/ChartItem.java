package app.chart;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * One scrolling comment of the danmaku view. The public fields describe what is drawn (text, label,
 * avatar icon, thumbnail, badge background) and the spacing of its parts; the rest is the state the
 * layouter, the painters and the layout cursors move it through.
 */
public class ChartItem {

    /** Called when a touch lands on an item that has a listener. */
    public interface OnItemClickListener {
        void onItemClick(ChartItem item);
    }

    public CharSequence text;
    public float textSize;
    public int textColor;
    public CharSequence label;
    public float labelSize;
    public int labelColor;
    public Bitmap icon;
    public Bitmap thumbnail;
    public Drawable badge;
    public boolean showDot;

    /** Avatar column: x inside the item, width and height. */
    public float originX;
    public int width;
    public int size;
    /** Height of the thumbnail slot, which is textWidth wide. */
    public int height;
    public float gap;
    public float textWidth;
    public float spacing;
    public int padTop, padBottom, insetTop, insetBottom, insetLeft, insetRight;

    public int marginLeft, marginRight, marginTop, marginBottom;
    public int paddingLeft, paddingTop, paddingRight;
    public int borderWidth;
    public int extraSpace;
    /** A fixed frame; when set, the item is at least maxHeight tall. */
    public Rect bounds;
    public int maxHeight;
    public int topOffset;

    /** 1 runs from right to left, 2 from left to right; it is also the item's level. */
    public int type = 1;
    public int code;
    /** Pixels moved per frame before the cursor's weight is applied. */
    public float velocity = 1f;

    private float weight = 1f;
    private float left;
    private int top;
    private int itemWidth;
    private int itemHeight;
    private int index;
    private boolean alive = true;
    private boolean active;
    private boolean shown;
    private boolean laidOut;
    private boolean hidden;
    private boolean sticky;
    private boolean queued;
    private OnItemClickListener clickListener;

    public float left() {
        return left;
    }

    public void setOffset(float x) {
        left = x;
    }

    public void setPosition(float x) {
        left = x;
    }

    public void setOffsetX(float x) {
        left = x;
    }

    public float getTop() {
        return top;
    }

    public void setPadding(int y) {
        top = y;
    }

    /** Full width of the item as laid out; it leaves the screen after moving this far past an edge. */
    public float extent() {
        return itemWidth;
    }

    public int getSize() {
        return itemWidth;
    }

    public int getBottomOffset() {
        return itemWidth;
    }

    public void setWidth(int w) {
        itemWidth = w;
    }

    public void setHeight(int h) {
        itemHeight = h;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public float speed() {
        return velocity * weight;
    }

    public void setWeight(float w) {
        weight = w;
    }

    public int getType() {
        return type;
    }

    public int getLevel() {
        return type;
    }

    public int getAlignment() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public void setIndex(int i) {
        index = i;
    }

    public int getTileIndex() {
        return index;
    }

    public boolean isAlive() {
        return alive;
    }

    public void setAlive(boolean a) {
        alive = a;
    }

    /** An item is on screen while it is alive; a dead one is moved back to its start by the manager. */
    public boolean isVisible() {
        return alive;
    }

    public void setVisible(boolean v) {
        shown = v;
    }

    /** Queued again after leaving the screen: alive, and waiting for its cursor to let it start. */
    public void setQueued(boolean q) {
        queued = q;
        if (q) {
            alive = true;
            active = false;
        }
    }

    public void setActive(boolean a) {
        active = a;
    }

    /** Started by its cursor: it is moved and drawn, and its cursor no longer decides for it. */
    public boolean isDone() {
        return active;
    }

    public boolean isDirty() {
        return active;
    }

    public boolean isRendered() {
        return active;
    }

    public boolean isLaidOut() {
        return laidOut;
    }

    public void setLaidOut(boolean l) {
        laidOut = l;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean s) {
        sticky = s;
    }

    public OnItemClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public boolean hitTest(float x, float y) {
        return x >= left && x <= left + itemWidth && y >= top && y <= top + itemHeight;
    }

    public void release() {
        icon = null;
        thumbnail = null;
        badge = null;
        clickListener = null;
    }
}
