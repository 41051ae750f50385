/*
 * Image view that draws with rounded corners by handing its layout bounds and corner radii to a
 * RoundCornerHelper. The helper then clips the canvas before the image is drawn, so the clip uses
 * the latest layout and radii.
 */
package app.client.ui.widget.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.roundcorner.RoundCornerHelper;
import app.roundcorner.CornerRadiusSetter;

/**
 * <p>a image view with round corner supported.</p>
 */
public class RoundedImageView extends ImageView implements CornerRadiusSetter {

    private RoundCornerHelper shapeDelegate;

    public RoundedImageView(@NonNull Context context) {
        this(context, null);
    }

    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.shapeDelegate = new RoundCornerHelper(this, context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The clip must be set before super.onDraw, or the image would be drawn without the
        // rounded outline.
        shapeDelegate.clipCanvas(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Called after the superclass lays out, so getWidth and getHeight already hold the new
        // size.
        shapeDelegate.setSize(changed, left, top, right, bottom, getWidth(), getHeight());
    }

    @Override
    public void setCornerRadius(float radius) {
        shapeDelegate.setCornerRadius(radius);
    }

    @Override
    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        shapeDelegate.setCornerRadius(topLeft, topRight, bottomRight, bottomLeft);
    }
}
