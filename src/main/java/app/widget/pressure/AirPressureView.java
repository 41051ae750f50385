/*
 * Draws a white arc and, when a reading is held, a red pointer from the centre. The pointer's
 * angle is the reading's share of the hPa range, spread over the arc. setData parses the text,
 * stores the number together with its label and requests a redraw; onDraw only reads those two
 * fields. NaN is the no-reading state, and it suppresses the pointer.
 */
package app.widget.pressure;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Barometer dial: a 270° scale from MIN_HPA to MAX_HPA, a pointer at the current air pressure and
 * the reading under it. The weather answer gives the pressure as text, such as "1013" or
 * "1013hPa"; its leading number is the reading.
 */
public class AirPressureView extends View {
    public static final float MIN_HPA = 900f;
    public static final float MAX_HPA = 1100f;
    /**
     * Angles are in degrees, clockwise from the positive x axis, as Canvas measures them. The arc
     * starts at 135 (lower left) and sweeps to 405, which is 45 (lower right), so the gap sits at
     * the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * The value stays NaN until a reading is parsed. It is both the stored number and the flag
     * that onDraw checks.
     */
    private float pressure = Float.NaN;
    private String label = "--";

    public AirPressureView(Context context) {
        this(context, null);
    }

    public AirPressureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirPressureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        scalePaint.setStyle(Paint.Style.STROKE);
        scalePaint.setStrokeWidth(6 * density);
        scalePaint.setColor(Color.WHITE);
        pointerPaint.setStrokeWidth(3 * density);
        pointerPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
    }

    /** Shows the pressure in the given text; text without a number shows "--" and no pointer. */
    public void setData(String data) {
        pressure = parse(data);
        // The label rounds to whole hPa: 1013.6 shows as 1014hPa.
        label = Float.isNaN(pressure) ? "--" : Math.round(pressure) + "hPa";
        invalidate();
    }

    public float getPressure() {
        return pressure;
    }

    private static float parse(String data) {
        if (data == null) {
            return Float.NaN;
        }
        int end = 0;
        String s = data.trim();
        // Takes the longest leading run of digits and dots, so "1013hPa" yields "1013". A leading
        // sign or letter stops the run at once.
        while (end < s.length() && (Character.isDigit(s.charAt(end)) || s.charAt(end) == '.')) {
            end++;
        }
        // Text with no leading digit or dot, such as "hPa1013" or blank text, gives no reading.
        if (end == 0) {
            return Float.NaN;
        }
        // The run can still fail to parse, as with "." or "10.1.3"; these also become NaN.
        try {
            return Float.parseFloat(s.substring(0, end));
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Before layout the width or height is 0, so nothing is drawn.
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is inset by the full stroke width, more than the half that extends past the
        // path, so the thick arc is not clipped at the view's edge.
        float radius = size / 2f - scalePaint.getStrokeWidth();
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, scalePaint);
        if (!Float.isNaN(pressure)) {
            // The ratio is clamped to 0..1, so readings outside the range pin the pointer at an
            // end. For example, 1013 gives (1013-900)/200 = 0.565, and the angle is 135 + 152.55 =
            // 287.55, just right of straight up. A reading of 850 sits at 135.
            float ratio = Math.max(0f, Math.min(1f, (pressure - MIN_HPA) / (MAX_HPA - MIN_HPA)));
            double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * ratio);
            // The pointer reaches 80% of the radius, so it stays inside the arc.
            float length = radius * 0.8f;
            canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * length), cy + (float) (Math.sin(angle) * length), pointerPaint);
        }
        // The label sits below the centre at 0.6 of the radius, inside the gap the arc leaves at
        // the bottom. With CENTER alignment, cx is the label's middle.
        canvas.drawText(label, cx, cy + radius * 0.6f, textPaint);
    }
}
