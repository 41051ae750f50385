package app.toolbox.identify.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plumb line: a vertical line from the top centre with a bob at its end. The plumb-line page
 * rotates the view against the phone's roll so that the line keeps hanging straight down.
 */
public class PlumbLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlumbLineView(Context context) {
        this(context, null);
    }

    public PlumbLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 20f;
        float end = getHeight() - radius * 2;
        canvas.drawLine(cx, 0, cx, end, paint);
        canvas.drawCircle(cx, end + radius, radius, paint);
    }
}
