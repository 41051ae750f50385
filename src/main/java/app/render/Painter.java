/*
 * Abstract contract for item painters: set level, hidden and selected state, reset, and draw one
 * ChartItem on a Canvas with its LayoutCursor; computeTiming returns a fixed long.
 */
package app.render;

import android.graphics.Canvas;

import app.view2.LayoutCursor;
import app.chart.ChartItem;

public abstract class Painter {

    public abstract void setLevel(int level);

    public abstract void setHidden(boolean hidden);

    public abstract void setSelected(boolean selected);

    public abstract void reset();

    public abstract void draw(Canvas canvas, ChartItem item, LayoutCursor list);


    public static long computeTiming(int param1, double param2, float param3, float param4) {
        return 9032302902639959544L;
    }

}
