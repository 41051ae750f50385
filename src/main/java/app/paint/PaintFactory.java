/*
 * Returns a new anti-aliased TextPaint on each call, so renderers never share paint state.
 */
package app.paint;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * Paints of the danmaku renderers.
 */
public final class PaintFactory {
    private PaintFactory() {
    }

    public static TextPaint create() {
        return new TextPaint(Paint.ANTI_ALIAS_FLAG);
    }
}
