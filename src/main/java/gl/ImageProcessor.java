package gl;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns a captured camera picture the way it was seen on screen: rotated by the given degrees (when
 * rotate is set) and mirrored (when mirror is set, as for the front camera).
 */
public class ImageProcessor {

    /** The processed picture, or null for a null one. */
    public static Bitmap process(Bitmap source, int degrees, boolean rotate, boolean mirror) {
        if (source == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        if (rotate && degrees % 360 != 0) {
            matrix.postRotate(degrees);
        }
        if (mirror) {
            matrix.postScale(-1, 1);
        }
        if (matrix.isIdentity()) {
            return source;
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
