/*
 * Draws a decoded bitmap rotated about the center of its bounds, and spins it by scheduling itself
 * as a Runnable. start queues run every 16 ms; each run advances the angle, invalidates, and
 * queues the next run while running is set. stop clears the flag and unschedules the pending run.
 * scheduleSelf only works once a callback (the holding view) is attached.
 */
package drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * The browser screens' loading image: a picture that turns round while start() runs.
 */
public class LoadingDrawable extends Drawable implements Animatable, Runnable {

    /**
     * At 16 ms a frame and 8 degrees a frame, a full turn takes 45 frames, about 720 ms.
     */
    private static final long FRAME_MS = 16L;
    private static final float DEGREES_PER_FRAME = 8f;

    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private float degrees;
    private boolean running;

    public LoadingDrawable(Resources resources, int resId) {
        // decodeResource gives null for an undecodable resource; draw then paints nothing and both
        // intrinsic sizes report -1.
        bitmap = BitmapFactory.decodeResource(resources, resId);
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        Rect bounds = getBounds();
        // save and restore keep the rotation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.rotate(degrees, bounds.exactCenterX(), bounds.exactCenterY());
        canvas.drawBitmap(bitmap, null, bounds, paint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap == null ? -1 : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap == null ? -1 : bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // The guard stops a second start from queuing a second chain, which would double the
        // speed.
        if (!running) {
            running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        // The modulo keeps the angle in [0, 360): 352 + 8 = 360 wraps to 0.
        degrees = (degrees + DEGREES_PER_FRAME) % 360f;
        invalidateSelf();
        if (running) {
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }
    }
}
