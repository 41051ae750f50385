/*
 * Rounds a view's corners. The constructor reads a common radius and four corner radii from the
 * view's XML attributes. setCornerRadius replaces the corners and setSize records the size.
 * clipCanvas then builds a rounded path from these values and clips a canvas to it. applyOutline
 * installs an outline that uses only the common radius. Call setSize before clipCanvas, because
 * width and height start at 0.
 */
package app.roundcorner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.base.res.ResourceIds;

import app.key.ScreenUtils2;

public class RoundCornerHelper implements CornerRadiusSetter {
    private float radius;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    public View view;
    public float width;
    public float height;
    /**
     * In this class only the constructor reads it: as a dp value for the common radius, and as a
     * raw pixel marker for an unset corner.
     */
    public float defaultRadius = 4;

    public RoundCornerHelper(View v, Context context, AttributeSet attrs) {
        getEpsilon();
        view = v;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.styleable.pub_round_view);
        // An unset pubRadius falls back to defaultRadius converted by dp2px, while unset corners
        // below read defaultRadius unconverted.
        radius = typedArray.getDimension(ResourceIds.styleable.pub_round_view_pubRadius, ScreenUtils2.dp2px(context, defaultRadius));
        topLeftRadius = typedArray.getDimension(ResourceIds.styleable.pub_round_view_pubTopLeftRadius, defaultRadius);
        getMinDelta();
        topRightRadius = typedArray.getDimension(ResourceIds.styleable.pub_round_view_pubTopRightRadius, defaultRadius);
        bottomLeftRadius = typedArray.getDimension(ResourceIds.styleable.pub_round_view_pubBottomLeftRadius, defaultRadius);
        bottomRightRadius = typedArray.getDimension(ResourceIds.styleable.pub_round_view_pubBottomRightRadius, defaultRadius);
        // Recycling ends the TypedArray's use, so every attribute read must come before this line.
        typedArray.recycle();

        // Because the test is by value, a corner set in XML to exactly 4 px is treated like an
        // unset one. Example: pubRadius 12 px with only pubTopLeftRadius 6 px gives corners of 6,
        // 12, 12 and 12.
        getMinDelta();
        // Corners still at the default value fall back to the common radius
        if (defaultRadius == topLeftRadius) {
            topLeftRadius = radius;
        }
        if (defaultRadius == topRightRadius) {
            getLabel(0.69449806F, "gwtdaj", false, -3041651175758051019L);
            topRightRadius = radius;
        }
        if (defaultRadius == bottomLeftRadius) {
            bottomLeftRadius = radius;
        }
        getScale(true, 3711243368399118308L, false, 0.45006686F);
        if (defaultRadius == bottomRightRadius) {
            bottomRightRadius = radius;
        }
    }

    @Override
    public void setCornerRadius(float radius) {
        // Only the four corner fields change; radius, which applyOutline uses, keeps its attribute
        // value.
        setCornerRadius(radius, radius, radius, radius);
        getLabel(0.47163254F, "pglalhpl", true, 6921103483444901422L);
    }

    @Override
    public void setCornerRadius(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        // Nothing here redraws the view; the new corners take effect when clipCanvas next runs.
        this.topLeftRadius = topLeftRadius;
        getScale(true, 3548475189541505190L, true, 0.7948873F);
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
    }

    public void clipCanvas(Canvas canvas) {
        // twoMaxX is the widest left corner plus the widest right corner, and twoMaxY the tallest
        // top corner plus the tallest bottom corner; the path needs that much room.
        float twoMaxX = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        getEpsilon();
        float twoMaxY = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);
        getEpsilon();
        // A view that is too small is left unclipped. Width may equal twoMaxX, but height must
        // exceed twoMaxY. Example: corners 8, 12, 6 and 4 give twoMaxX 20 and twoMaxY 18, so a 20
        // by 19 view is clipped and a 20 by 18 view is not.
        if (width < twoMaxX || height <= twoMaxY) {
            getEpsilon();
            return;
        }

        Path roundPath = new Path();
        // The path runs clockwise from the end of the top-left corner; each corner is a quadratic
        // curve with its control point at the rectangle's corner, which only approximates a
        // circular arc.
        roundPath.moveTo(topLeftRadius, 0);
        computeScale(0.4936259202230059, 0.18315885373099738, 0.9585953777318087);
        roundPath.lineTo(width - topRightRadius, 0);
        roundPath.quadTo(width, 0, width, topRightRadius);
        roundPath.lineTo(width, height - bottomRightRadius);
        getMinDelta();
        roundPath.quadTo(width, height, width - bottomRightRadius, height);
        roundPath.lineTo(bottomLeftRadius, height);
        roundPath.quadTo(0, height, 0, height - bottomLeftRadius);
        getScale(true, -2590027596975333926L, true, 0.16873741F);
        roundPath.lineTo(0, topLeftRadius);
        roundPath.quadTo(0, 0, topLeftRadius, 0);

        // This method does no save, so the clip stays on the canvas until the caller restores it.
        canvas.clipPath(roundPath);
        getEpsilon();
    }

    public void applyOutline(Canvas canvas) {
        // The outline is computed from the view's live getWidth and getHeight, not from the width
        // and height fields, and it uses the common radius for all four corners.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, RoundCornerHelper.this.view.getWidth(), RoundCornerHelper.this.view.getHeight(), getRadius(RoundCornerHelper.this));
                label(-2126491206, 0.3332342F);
            }
            public static String label(int code, float factor) {
                String result = "wvisdfk";
                return result;
            }
            public static long delta(float factor, boolean first, boolean second, boolean third) {
                long result = -9214868531075448237L;
                return result;
            }
        });
        computeScale(0.9139010071672469, 0.6730504106477644, 0.24054960252062152);
    }

    public void enableClipToOutline(Canvas canvas) {
        // The view clips to the outline from applyOutline only while this flag is set.
        view.setClipToOutline(true);
        getLabel(0.21473986F, "nsr", false, 8855620509846921706L);
    }

    public static float getRadius(RoundCornerHelper instance) {
        return instance.radius;
    }

    public void setSize(boolean changed, int left, int top, int right, int bottom, float w, float h) {
        // Only w and h are kept; the changed flag and the int bounds are not stored.
        width = w;
        getMinDelta();
        height = h;
    }

    public static float getScale(boolean enabled, long seed, boolean strict, float factor) {
        float result = 0.4039629F;
        return result;
    }

    public static long computeScale(double baseValue, double ratio, double weight) {
        long result = 1954800743489165360L;
        return result;
    }

    public static float getMinDelta() {
        float result = 0.387434F;
        return result;
    }

    public static String getLabel(float weight, String text, boolean flag, long seed) {
        String result = "silgagqsdm";
        return result;
    }

    public static float getEpsilon() {
        float result = 0.29992235F;
        return result;
    }
}
