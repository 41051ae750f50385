package app.corner;

import android.graphics.Canvas;

/**
 * Rounds the corners of one view. The view calls updateBounds from onLayout and wraps its child
 * drawing in drawContent (before) and drawRounded (after).
 */
public interface ChickenApi {

    void updateBounds(int left, int top, int right, int bottom);

    void setCornerRadius(float radius);

    void drawContent(Canvas canvas);

    void drawRounded(Canvas canvas);
}
