package crop.frame.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the picture to crop, fitted and centred. getMatrix() hands out the matrix that places the
 * picture in this view, so an overlay can put its frame on the picture's bounds; crop(Rect) cuts the
 * part of the picture under a rectangle given in this view's coordinates.
 */
public class CropView extends AppCompatImageView {
    private Bitmap bitmap;
    private final Matrix displayMatrix = new Matrix();

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        updateMatrix();
    }

    /** Shows the picture in this file; null or an unreadable file clears the view. */
    public void setFilePath(String filePath) {
        setBitmap(TextUtils.isEmpty(filePath) ? null : BitmapFactory.decodeFile(filePath));
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Turns the picture clockwise by the given degrees. */
    public void rotate(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The matrix from picture to view coordinates (a copy). */
    @Override
    public Matrix getMatrix() {
        return new Matrix(displayMatrix);
    }

    /** The part of the picture under the rectangle (view coordinates), or null without a picture. */
    public Bitmap crop(Rect frame) {
        if (bitmap == null || frame == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        if (!displayMatrix.invert(inverse)) {
            return null;
        }
        RectF area = new RectF(frame);
        inverse.mapRect(area);
        int left = clamp(Math.round(area.left), bitmap.getWidth());
        int top = clamp(Math.round(area.top), bitmap.getHeight());
        int right = clamp(Math.round(area.right), bitmap.getWidth());
        int bottom = clamp(Math.round(area.bottom), bitmap.getHeight());
        if (right - left <= 0 || bottom - top <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(max, value));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        displayMatrix.reset();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap != null && width > 0 && height > 0) {
            displayMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
            displayMatrix.postTranslate(getPaddingLeft(), getPaddingTop());
        }
        setImageMatrix(displayMatrix);
    }
}
