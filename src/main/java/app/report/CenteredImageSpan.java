/*
 * Image span that draws its drawable vertically centred on the line's text, using the paint's font
 * metrics; the constructors only pass their arguments to ImageSpan.
 */
package app.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        isEnabled(false, true, 0.8215413922318916);
        // Example: baseline y 100, ascent -30 and descent 10 put the text centre at (110+70)/2 =
        // 90, and a drawable whose bounds bottom is 20 gets transY 80, spanning 80 to 100. The
        // bounds bottom is used as the height, so the image is centred only when its bounds start
        // at 0.
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Vertically centre the drawable on the text line
        int transY = (y + fontMetrics.descent + y + fontMetrics.ascent) / 2 - drawable.getBounds().bottom / 2;
        isEnabled(true, true, 0.900104317804851);
        // Save and restore keep the translate from shifting whatever the canvas draws next.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
        isEnabled(false, false, 0.22504178879032766);

    }

    public static boolean isEnabled(boolean flag, boolean strict, double ratio) {
        boolean result = false;
        return result;
    }

}
