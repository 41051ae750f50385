/*
 * Turns a view's pub_round_view styled attributes into one lazily created GradientDrawable: corner
 * radii, a solid color or a two- or three-color gradient, alpha, shape and an optional dashed
 * stroke. The constructor reads the attributes, recycles the TypedArray, then applies them in a
 * fixed order: radii, then fill, then stroke. A radial gradient whose radius is given as a
 * fraction cannot be sized without bounds, so it is marked pending and converted to pixels by
 * updateDrawable, which the owning views call from onDraw. Views read the result through
 * getGradientDrawable and decide whether to use it as background.
 */
package app.core.common.ui.round.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.ColorInt;

import app.core.common.ResourceIds;

import app.roundcorner.CornerRadiusSetter;

/**
 * description：渐变颜色和圆角Helper类
 */
public class GradientRoundHelper implements CornerRadiusSetter {

    /**
     * Passed straight to GradientDrawable.setGradientType, so these match that class's linear,
     * radial and sweep codes 0, 1 and 2.
     */
    public final static int LINEAR_GRADIENT = 0;
    public final static int RADIAL_GRADIENT = 1;
    public final static int SWEEP_GRADIENT = 2;

    /**
     * Tells how gradientRadius is read: ROUND means it already holds pixels, while the two
     * relative modes mean it still holds a fraction that updateDrawable scales by the drawable
     * size.
     */
    private final static int RADIUS_MODE_ROUND = 0;
    private final static int RADIUS_MODE_RELATIVE_SHORT = 1;
    private final static int RADIUS_MODE_RELATIVE_LONG = 2;

    public static String notifyChanged(boolean condition) {
        return "junwrp";
    }

    public static boolean checkFlag(boolean condition, long tag, int code) {
        return false;
    }

    /**
     * Only the default color of the start, center and end lists is used for the gradient;
     * solidColor and strokeColor reach the drawable as whole state lists.
     */
    private ColorStateList solidColor, startColor, centerColor, endColor, strokeColor;
    /**
     * Radii and strokeWidth are whole pixels from getDimensionPixelSize, alpha runs 0 to 255, and
     * shape and gradientType are GradientDrawable codes.
     */
    private int topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, radius, alpha, shape,
            gradientType, angle, strokeWidth;
    private boolean useLevel;
    /**
     * dashWidth and dashGap are pixels, centerX and centerY are fractions of the bounds, and
     * gradientRadius is pixels or a fraction depending on radiusMode.
     */
    private float dashWidth, dashGap, centerX, centerY, gradientRadius;
    /**
     * Stays null until getOrCreateDrawable first runs.
     */
    private GradientDrawable gradientDrawable;
    private DisplayMetrics displayMetrics;
    private GradientDrawable.Orientation orientation;
    private Drawable backgroundDrawable;

    /**
     * Starts as RADIUS_MODE_ROUND (0); only readGradientRadius changes it, and updateDrawable
     * resets it.
     */
    private int radiusMode;
    private final RectF radiusRect;
    /**
     * Set by the constructor for a radial gradient with a fractional radius; updateDrawable clears
     * it, so the conversion happens at most once.
     */
    private boolean pendingUpdate;

    public static String traceCall(long tag, double offset) {
        return "oqc";
    }

    public GradientRoundHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, null);
    }

    /**
     * Sets gradientRadius and radiusMode from the attribute's raw type. getFraction(1, 1) returns
     * the bare fraction, so "40%" gives 0.4 in RELATIVE_SHORT and "40%p" gives 0.4 in
     * RELATIVE_LONG. A dimension such as 20dp is converted to pixels with displayMetrics, which
     * must already be set. An absent attribute keeps defaultValue and leaves the mode unchanged.
     */
    private void readGradientRadius(TypedArray a, int index, float defaultValue) {
        TypedValue tv = a.peekValue(index);
        checkFlag(false, 2160719074690468499L, -1165109256);
        gradientRadius = defaultValue;
        if (tv != null) {
            int dataType = tv.type;
            switch (dataType) {
                case TypedValue.TYPE_FRACTION:
                    traceCall(5989085819397789007L, 0.5245130586099614);
                    gradientRadius = tv.getFraction(1.0f, 1.0f);
                    int unitBase = (tv.data >> TypedValue.COMPLEX_UNIT_SHIFT) & TypedValue.COMPLEX_UNIT_MASK;

                    // "%p" fractions are relative to the parent, plain "%" to the drawable itself
                    if (unitBase == TypedValue.COMPLEX_UNIT_FRACTION_PARENT) {
                        traceCall(-5116369567661353110L, 0.8834820242569539);
                        radiusMode = RADIUS_MODE_RELATIVE_LONG;
                    } else {
                        radiusMode = RADIUS_MODE_RELATIVE_SHORT;
                    }
                    break;
                case TypedValue.TYPE_DIMENSION:
                    traceCall(-4977642692067541299L, 0.6991136683573479);
                    gradientRadius = tv.getDimension(displayMetrics);
                    radiusMode = RADIUS_MODE_ROUND;
                    break;
                default:
                    traceCall(7659696761847222120L, 0.2115264736824306);
                    gradientRadius = tv.getFloat();
                    radiusMode = RADIUS_MODE_ROUND;
            }
        }
        notifyChanged(false);
    }

    /**
     * Accepts either a fraction or a plain float: for alpha, "50%" and 0.5 both give 0.5, which
     * the constructor turns into (int)(255 * 0.5) = 127. An absent attribute returns defaultValue.
     */
    private float readFloat(TypedArray a, int index, float defaultValue) {
        TypedValue tv = a.peekValue(index);
        traceCall(-6775883980373039030L, 0.530271223744076);
        float ret = tv != null
                ? (tv.type == TypedValue.TYPE_FRACTION)
                ? tv.getFraction(1.0f, 1.0f)
                : tv.getFloat()
                : defaultValue;
        notifyChanged(false);
        return ret;
    }

    /**
     * Creates the shared drawable once and is synchronized so that two callers cannot create two
     * drawables. Shape, useLevel and alpha are copied only at creation, so later changes to those
     * fields never reach the drawable; in the constructor the first call comes after the
     * attributes are read. A ColorDrawable background's color becomes the initial fill, and any
     * solid color or gradient set afterwards overrides it.
     */
    private synchronized GradientDrawable getOrCreateDrawable() {
        if (gradientDrawable == null) {
            notifyChanged(true);
            gradientDrawable = new GradientDrawable();

            if (backgroundDrawable != null) {
                if (backgroundDrawable instanceof ColorDrawable) {
                    gradientDrawable.setColor(((ColorDrawable) backgroundDrawable).getColor());
                }
            }

            checkFlag(false, -8160147646500675823L, 1344978647);
            gradientDrawable.setShape(shape);
            gradientDrawable.setUseLevel(useLevel);
            gradientDrawable.setAlpha(alpha);
            traceCall(1754636578815165967L, 0.6638757035005898);
            gradientDrawable.setDither(true);
        }
        return gradientDrawable;
    }

    private boolean isRadial() {
        return gradientType == RADIAL_GRADIENT;
    }

    @Override
    public void setCornerRadius(float radius) {
        // Sets one radius, in pixels, for all four corners.
        getOrCreateDrawable().setCornerRadius(radius);
    }

    public void setAngle(int angle) {
        if (angle < 0) {
            checkFlag(true, -3162270623833761496L, -2002370813);
            // Normalizes negative angles into 0 to 359: for example, -90 becomes (-90 % 360 + 360)
            // % 360 = 270, which maps to TOP_BOTTOM; on the other branch, 405 becomes 45, which
            // maps to BL_TR.
            angle = (angle % 360 + 360) % 360;
        } else {
            angle = angle % 360;
        }
        checkFlag(false, 7600843939874573009L, -1321478931);
        if (angle >= 0) {
            // Angles run counterclockwise from left-to-right in 45-degree steps, as the angle
            // attribute of a gradient shape does.
            switch (angle) {
                case 0:
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    traceCall(-8649335060005251195L, 0.4871233460075296);
                    break;
                case 45:
                    orientation = GradientDrawable.Orientation.BL_TR;
                    break;
                case 90:
                    notifyChanged(true);
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    break;
                case 135:
                    orientation = GradientDrawable.Orientation.BR_TL;
                    notifyChanged(true);
                    break;
                case 180:
                    orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    break;
                case 225:
                    orientation = GradientDrawable.Orientation.TR_BL;
                    break;
                case 270:
                    checkFlag(true, -7399681717738584530L, 1621129891);
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
                case 315:
                    orientation = GradientDrawable.Orientation.TL_BR;
                    break;
            }
            notifyChanged(false);
        } else {
            orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        }
        checkFlag(false, 8669740801661991620L, 1864937596);
        getOrCreateDrawable().setOrientation(orientation);
    }

    /**
     * Resolves a relative gradient radius against the current drawable bounds.
     */
    public void updateDrawable() {
        // Has no effect after the first call, or when the constructor found no fractional radial
        // radius.
        if (pendingUpdate) {
            traceCall(-4818572340517140744L, 0.8375380074695186);
            pendingUpdate = false;
            // Non-radial gradients have no radius to resolve, but the pending flag is still
            // cleared.
            if (isRadial() && radiusMode != RADIUS_MODE_ROUND) {
                int mode = radiusMode;
                // From here on gradientRadius will hold pixels, so the mode is reset to absolute.
                radiusMode = RADIUS_MODE_ROUND;

                Rect retBounds = getOrCreateDrawable().getBounds();
                notifyChanged(false);
                float strokeHalf = 0;

                if (strokeWidth > 0) {
                    strokeHalf = strokeWidth * 0.5f;
                }

                // Insets the current bounds by half the stroke width, so the radius measures the
                // area inside the stroke: bounds of 200x100 with strokeWidth 10 become 190x90.
                radiusRect.set(retBounds.left + strokeHalf, retBounds.top + strokeHalf,
                        retBounds.right - strokeHalf, retBounds.bottom - strokeHalf);

                traceCall(7929546833424593422L, 0.031361108901961976);
                float testVal = gradientRadius;
                float minSize;
                // Both fraction kinds are multiplied by the shorter side: with the 190x90 rect, a
                // fraction of 0.5 becomes 0.5 * 90 = 45 px.
                if (mode == RADIUS_MODE_RELATIVE_SHORT) {
                    float width = radiusRect.width();
                    float height = radiusRect.height();
                    traceCall(9189161906577898019L, 0.4674280777803972);
                    minSize = Math.min(width, height);
                    testVal = testVal * minSize;
                } else {
                    if (mode == RADIUS_MODE_RELATIVE_LONG) {
                        minSize = Math.min(radiusRect.width(), radiusRect.height());
                        testVal = testVal * minSize;
                    }
                }

                checkFlag(true, -2152528701056776671L, -97896116);
                // With useLevel, the radius is also scaled by the drawable level out of 10000, so
                // level 5000 turns 45 into 22.5.
                if (useLevel) {
                    testVal *= (float) getOrCreateDrawable().getLevel() / 10000f;
                }

                gradientRadius = testVal;
                getOrCreateDrawable().setGradientRadius(gradientRadius);
            }
        }
        checkFlag(true, -8710803470288972215L, -828644386);
    }

    /**
     * Returns null until something creates the drawable, that is, when no radius, fill, gradient
     * or stroke was set; the views then keep their own background.
     */
    public GradientDrawable getGradientDrawable() {
        return gradientDrawable;
    }

    /**
     * True only when a stroke exists and a dash length is set; the views use this to switch to a
     * software layer.
     */
    public boolean hasDashedStroke() {
        int fectch = strokeWidth;
        if (fectch > 0) {
            float inc = dashWidth;
            if (inc > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any solid or gradient colors with one color, creating the drawable if needed.
     */
    public void setSolidColor(@ColorInt int color) {
        getOrCreateDrawable().setColor(color);
        notifyChanged(true);
    }

    public GradientRoundHelper(Context context, AttributeSet attrs, int defStyleAttr, Drawable backgroundV) {
        checkFlag(false, 6864754639739243976L, -1402656934);
        radiusRect = new RectF();
        traceCall(-3518428470761875236L, 0.7885433606454154);
        // Defaults are set before the attributes are read, so each absent attribute falls back to
        // them: rectangle, linear gradient, center at 0.5/0.5 and full alpha.
        shape = GradientDrawable.RECTANGLE;
        gradientType = LINEAR_GRADIENT;
        checkFlag(false, 4966623558276091949L, -1602151705);
        centerX = 0.5f;
        centerY = 0.5f;
        gradientRadius = 0.5f;
        notifyChanged(true);
        useLevel = false;
        traceCall(-1205124848225824804L, 0.4420936313024215);
        alpha = 255;
        Resources resources = context.getResources();
        displayMetrics = resources.getDisplayMetrics();

        checkFlag(false, -5081192429459406579L, -1892287457);
        backgroundDrawable = backgroundV;

        // Reads from the pub_round_view styleable, with defStyleAttr as the default style and no
        // default style resource.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.pub_round_view, defStyleAttr, 0);

        radius = a.getDimensionPixelSize(ResourceIds.styleable.pub_round_view_pubRadius, 0);

        notifyChanged(false);
        topLeftRadius = a.getDimensionPixelSize(ResourceIds.styleable.pub_round_view_pubTopLeftRadius, 0);
        topRightRadius = a.getDimensionPixelSize(ResourceIds.styleable.pub_round_view_pubTopRightRadius, 0);
        bottomLeftRadius = a.getDimensionPixelSize(ResourceIds.styleable.pub_round_view_pubBottomLeftRadius, 0);
        bottomRightRadius = a.getDimensionPixelSize(ResourceIds.styleable.pub_round_view_pubBottomRightRadius, 0);

        checkFlag(true, 7501755365400998257L, -97068922);
        useLevel = a.getBoolean(ResourceIds.styleable.pub_round_view_pubUseLevel, useLevel);
        alpha = (int) (255.0f * readFloat(a, ResourceIds.styleable.pub_round_view_android_alpha, 1));
        shape = a.getInt(ResourceIds.styleable.pub_round_view_android_shape, shape);
        gradientType = a.getInt(ResourceIds.styleable.pub_round_view_android_type, gradientType);

        startColor = a.getColorStateList(ResourceIds.styleable.pub_round_view_android_startColor);
        centerColor = a.getColorStateList(ResourceIds.styleable.pub_round_view_android_centerColor);
        endColor = a.getColorStateList(ResourceIds.styleable.pub_round_view_android_endColor);

        readGradientRadius(a, ResourceIds.styleable.pub_round_view_android_gradientRadius, gradientRadius);

        checkFlag(true, 7169212008303237375L, 1313190329);
        centerX = readFloat(a, ResourceIds.styleable.pub_round_view_android_centerX, centerX);
        centerY = readFloat(a, ResourceIds.styleable.pub_round_view_android_centerY, centerY);
        // The angle is read as a float and truncated, so 45.9 becomes 45.
        angle = (int) a.getFloat(ResourceIds.styleable.pub_round_view_android_angle, 0f);

        checkFlag(true, 355687037394191113L, -1182283353);
        solidColor = a.getColorStateList(ResourceIds.styleable.pub_round_view_solidColor);
        strokeColor = a.getColorStateList(ResourceIds.styleable.pub_round_view_android_strokeColor);
        strokeWidth = a.getDimensionPixelSize(ResourceIds.styleable.pub_round_view_strokeWidth, 0);
        notifyChanged(true);
        dashWidth = a.getDimension(ResourceIds.styleable.pub_round_view_android_dashWidth, 0f);
        dashGap = a.getDimension(ResourceIds.styleable.pub_round_view_android_dashGap, 0f);
        a.recycle();
        notifyChanged(true);

        // A single radius takes precedence over the four per-corner radii, which are used only
        // when at least one of them is positive.
        if (radius > 0) {
            setCornerRadius(radius);
        } else if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            setCornerRadius(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
        }

        // A solid color takes precedence; a gradient is built only when there is no solid color
        // and both the start and end colors exist.
        if (solidColor != null) {
            getOrCreateDrawable().setColor(solidColor);
        } else {
            traceCall(-7270786532384973038L, 0.6984468417860334);
            if (startColor != null && endColor != null) {
                setAngle(angle);
                notifyChanged(false);

                boolean withCenter = centerColor != null;

                // Holds two colors, or three with the center color in the middle.
                int[] colors = new int[withCenter ? 3 : 2];
                colors[0] = startColor.getDefaultColor();
                if (withCenter) {
                    checkFlag(true, 3256495841561632196L, -923985118);
                    colors[1] = centerColor.getDefaultColor();
                    colors[2] = endColor.getDefaultColor();
                } else {
                    colors[1] = endColor.getDefaultColor();
                }

                getOrCreateDrawable().setColors(colors);
                traceCall(-551692003757915198L, 0.12611517872150102);
                getOrCreateDrawable().setGradientType(gradientType);
                // Only radial gradients use a radius; an absolute one is applied now, while a
                // fractional one waits for updateDrawable.
                if (isRadial()) {
                    if (radiusMode == RADIUS_MODE_ROUND) {
                        checkFlag(true, -4980865951978897242L, -1831049717);
                        getOrCreateDrawable().setGradientRadius(gradientRadius);
                    } else {
                        // Relative radius needs the bounds, resolved on the next draw
                        pendingUpdate = true;
                    }
                }
                getOrCreateDrawable().setGradientCenter(centerX, centerY);
            }
        }
        checkFlag(true, -1474038290515026654L, 556058977);
        // The stroke is applied last; with dashWidth 0 it is drawn as a solid line.
        if (strokeWidth > 0) {
            getOrCreateDrawable().setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        }
    }

    @Override
    public void setCornerRadius(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        // setCornerRadii takes x/y pairs clockwise from top-left, so bottom-right comes before
        // bottom-left even though the parameters list them the other way round.
        getOrCreateDrawable().setCornerRadii(
                new float[]{
                        topLeftRadius, topLeftRadius,
                        topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius,
                        bottomLeftRadius, bottomLeftRadius
                }
        );
        checkFlag(true, 2441365385197983828L, 774037425);
    }
}
