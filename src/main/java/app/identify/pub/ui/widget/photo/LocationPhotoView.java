/*
 * Draws numbered circular markers over the image shown in a zoomable PhotoView, so the markers
 * follow the image as it is zoomed and panned. On each draw, onDraw reads the current display
 * rectangle and the drawable bounds and turns them into an offset and per-axis scales. When sample
 * mode is on, computeSampleScale first rescales against a fixed reference size for the count type.
 * drawMarkers then maps each marker box from image coordinates to screen coordinates. It does this
 * in two passes, circles first and numbers second. setCountTypeAndSample does not redraw, so its
 * values take effect on the next draw.
 */
package app.identify.pub.ui.widget.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

import app.identify.pub.R;
import app.api.model.bean.LocationBean2;

public class LocationPhotoView extends PhotoView {
    private static final String TAG = LocationPhotoView.class.getSimpleName();

    private Paint linePaint;
    private Paint textPaint;
    /**
     * Set together by setCountTypeAndSample and read only while drawing; sampleEnabled gates
     * whether countType is used at all.
     */
    private boolean sampleEnabled = false;
    private int countType;

    /**
     * Marker boxes in image (or reference) coordinates; null skips all marker drawing, and list
     * position gives each marker its 1-based number.
     */
    private List<LocationBean2> locationBeans;

    /**
     * Ratio of drawable size to the count type's reference size, folded into widthScale; reset to
     * 1 on every draw.
     */
    private float sampleWidthScale = 1.0F;

    private float sampleHeightScale = 1.0F;

    private RectF displayRect = null;

    /**
     * Screen position of the image's top-left corner taken from the display rectangle; stays 0
     * when there is none.
     */
    private float offsetX;
    private float offsetY;

    private float widthScale = 1.0F;
    private float heightScale = 1.0F;

    /**
     * Single factor for marker diameters, taken from whichever axis of the display rectangle is
     * longer.
     */
    private float scale = 1.0F;

    private Rect drawableBounds = null;

    public LocationPhotoView(Context context) {
        this(context, null);
    }

    public LocationPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {

        initPaints();
    }

    private void initPaints() {
        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.pub_identify_ff12da4c));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(10F);

        textPaint = new Paint();
        // Only a starting size; drawMarkers resets it per marker to half the marker diameter.
        textPaint.setTextSize(SizeUtils.sp2px(6));
        textPaint.setColor(getResources().getColor(R.color.pub_identify_ffffffff));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    private Rect measureText(String content) {

        Rect rect = new Rect();
        // Null or empty text yields a zero-size Rect, so centering math adds no offset.
        if (StringUtils.isEmpty(content)) {
            return rect;
        }

        textPaint.getTextBounds(content, 0, content.length(), rect);
        return rect;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        String widthLog = "measureWidth--->" + getMeasuredWidth();
        String heightLog = "measureHeight--->" + getMeasuredHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (locationBeans != null) {

            displayRect = getDisplayRect();
            if (displayRect != null) {
                String rectLog = "displayRect--->" + displayRect.toString();
                String rectWidthLog = "displayRectWidth--->" + displayRect.width();
                String rectHeightLog = "displayRectHeight--->" + displayRect.height();
            }

            // Reset every frame so values from an earlier drawable or sample setting cannot carry
            // over when the drawable or display rectangle is missing.
            drawableBounds = null;
            widthScale = 1.0F;
            heightScale = 1.0F;
            sampleWidthScale = 1.0F;
            sampleHeightScale = 1.0F;
            scale = 1.0F;
            offsetX = 0F;
            offsetY = 0F;
            if (getDrawable() != null) {
                drawableBounds = getDrawable().getBounds();

                if (sampleEnabled) {
                    computeSampleScale(drawableBounds);
                }
            }

            if (displayRect != null) {
                offsetX = displayRect.left;
                offsetY = displayRect.top;

                if (drawableBounds != null) {
                    // With sampling, the drawable size cancels out: for count type 1204, a
                    // 375-wide drawable gives sample 0.5, and a 750-wide display gives 2 × 0.5 =
                    // 1. So reference coordinates map straight to screen pixels at
                    // displayRect.width / 750.
                    widthScale = (displayRect.width() / (float) drawableBounds.width()) * sampleWidthScale;
                    heightScale = (displayRect.height() / (float) drawableBounds.height()) * sampleHeightScale;
                    String widthScaleLog = "widthScale--->" + widthScale;
                    String heightScaleLog = "heightScale--->" + heightScale;
                }

                // A 1080×810 display rectangle uses widthScale. Without a display rectangle, scale
                // stays 1 and markers are drawn at raw coordinates.
                scale = displayRect.width() > displayRect.height() ?
                        widthScale : heightScale;
            }

            // Two full passes so a later marker's circle can never cover an earlier marker's
            // number.
            drawMarkers(canvas, 1);
            drawMarkers(canvas, 2);
        }
    }

    // drawAction 1 draws the marker circles, 2 draws their numbers on top.
    private void drawMarkers(Canvas canvas, int drawAction) {
        for (int index = 0; index < locationBeans.size(); index++) {
            LocationBean2 locationBean2 = locationBeans.get(index);
            float markerSize;
            // Null entries are skipped but still use up an index, so numbers keep matching list
            // positions.
            if (locationBean2 != null) {
                // The diameter is the shorter side of the box, and the circle is anchored at the
                // box's top-left. A 40×20 box gives a 20 diameter centered 10 in from left and
                // top.
                markerSize = Math.min(locationBean2.getWidth(), locationBean2.getHeight());
                markerSize *= scale;
                float leftPads = offsetX + (locationBean2.getLeft() * widthScale);
                float topPads = offsetY + (locationBean2.getTop() * heightScale);
                float centerX = leftPads + (markerSize / 2F);
                float centerY = topPads + (markerSize / 2F);

                String content = "" + (index + 1);
                if (textPaint != null) {
                    textPaint.setTextSize(markerSize / 2F);
                }
                Rect rect = measureText(content);
                // Centers the text bounds on the circle; the baseline is set half the text height
                // below the center.
                float startX = centerX - ((float) rect.width() / 2F);
                float startY = centerY + ((float) rect.height() / 2F);
                if (canvas != null) {
                    if (drawAction == 1) {
                        canvas.drawCircle(centerX, centerY, markerSize / 2, linePaint);
                    } else if (drawAction == 2) {
                        canvas.drawText(content, startX, startY, textPaint);
                    }
                }
            }
        }
    }

    /**
     * The list is kept as given, not copied, and invalidate queues a redraw with it.
     */
    public void setLocationBeanList(List<LocationBean2> locationBeans) {
        this.locationBeans = locationBeans;
        invalidate();
    }

    public void setCountTypeAndSample(int countType, boolean sampleEnabled) {
        this.countType = countType;
        this.sampleEnabled = sampleEnabled;
    }

    // Scales the drawable bounds against the reference image size of the count type.
    private void computeSampleScale(Rect drawBounds) {
        if (drawBounds == null) {
            return;
        }

        float requireViewWidth = 0F;
        float requireViewHeight = 0F;
        // Any other count type leaves both sizes 0, which skips the division and keeps both sample
        // scales at 1.
        switch (countType) {
            case 1201:
                requireViewWidth = 2666;
                requireViewHeight = 2000;
                break;
            case 1202:
            case 1203:
                requireViewWidth = 208;
                requireViewHeight = 208;
                break;
            case 1204:
                requireViewWidth = 750;
                requireViewHeight = 560;
                break;
        }

        if (requireViewWidth != 0F &&
                requireViewHeight != 0F) {
            // For count type 1201, a drawable 1333 wide gives a sampleWidthScale of 1333 / 2666 =
            // 0.5.
            sampleWidthScale = (float) drawBounds.width() / requireViewWidth;
            sampleHeightScale = (float) drawBounds.height() / requireViewHeight;
        }
        String sampleWidthLog = "sampleWidthScale--->" + sampleWidthScale;
        String sampleHeightLog = "sampleHeightScale--->" + sampleHeightScale;
    }
}
