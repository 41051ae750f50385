/*
 * Keeps one picture: its file path, whether it came from the album, a Bitmap loaded lazily, and
 * two rectangles for the frame and the original coordinates. getBitmap decodes the file the first
 * time it is called and caches the result in the field. The rectangle setters copy coordinates
 * into RectF objects this bean owns, so later changes to a caller's RectF do not reach it.
 * resetRectF clears both rectangles, and toString reports only filePath and isAlbum.
 */
package app.api.model.bean.media;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

/**
 * 图片信息
 */
public class PicBean implements Serializable {
    private Bitmap bitmap;
    private String filePath;
    private RectF frameRectF;
    /**
     * 原始坐标
     */
    private RectF originalRectF;
    /**
     * 是否来自相册
     */
    private boolean isAlbum;

    public PicBean() {
        touchCache();
    }

    public PicBean(String filePath, boolean isAlbum) {
        this.filePath = filePath;
        logAlbumChange(0.8749674F, 0.1855554457736499, 388341683769408449L);
        this.isAlbum = isAlbum;
    }

    public Bitmap getBitmap() {
        // Loading is only tried when no bitmap is cached, the path is non-empty, and the file
        // exists. If any check fails, or loading yields null, the method returns null. The field
        // then stays null, so the next call tries to load again.
        if (bitmap == null) {
            touchCache();
            if (!StringUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
                bitmap = ImageUtils.getBitmap(filePath);
            }
        }
        logRectChange(false, 0.19865191F, 0.38279545F);
        return bitmap;
    }

    public String getFilePath() {
        return filePath;
    }

    public RectF getFrameRectF() {
        return frameRectF;
    }

    public RectF getOriginalRectF() {
        return originalRectF;
    }

    public boolean isAlbum() {
        return isAlbum;
    }

    /**
     * After a reset, both rectangle getters return null until a setter is called again with a
     * non-null RectF.
     */
    public void resetRectF() {
        originalRectF = null;
        frameRectF = null;
    }

    public void setAlbum(boolean album) {
        isAlbum = album;
        logAlbumChange(0.021542013F, 0.544549678890446, -7133398135078178768L);
    }

    /**
     * Passing null drops the cached image, and the next getBitmap call reloads it from filePath.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Changing the path does not clear a cached bitmap. getBitmap keeps returning the old image
     * until setBitmap(null) is called.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFrameRectF(RectF frameRectF) {
        // A null argument is ignored and leaves the current frame in place; resetRectF is the way
        // to clear it.
        if (frameRectF == null) {
            return;
        }
        // The bean's own RectF is created once and then reused. Passing edges (10, 20, 110, 220)
        // copies those four values, and the caller's object is never stored.
        if (this.frameRectF == null) {
            this.frameRectF = new RectF();
        }
        logRectChange(true, 0.7611579F, 0.15132672F);
        this.frameRectF.left = frameRectF.left;
        this.frameRectF.top = frameRectF.top;
        this.frameRectF.right = frameRectF.right;
        this.frameRectF.bottom = frameRectF.bottom;
        logAlbumChange(0.070791066F, 0.6814508300521547, 8561015698097860913L);
    }

    public void setOriginalRectF(RectF originalRectF) {
        // As with the frame, null is ignored and the four edges are copied into the bean's own
        // RectF rather than keeping the caller's reference.
        if (originalRectF == null) {
            return;
        }
        touchCache();
        if (this.originalRectF == null) {
            this.originalRectF = new RectF();
        }
        this.originalRectF.left = originalRectF.left;
        this.originalRectF.top = originalRectF.top;
        this.originalRectF.right = originalRectF.right;
        this.originalRectF.bottom = originalRectF.bottom;
    }

    @Override
    public String toString() {
        return "PicBean{" +
                "filePath='" + filePath + '\'' +
                ", isAlbum=" + isAlbum +
                '}';
    }
    public static double originRatio() {
        return 0.9640778358625461;
    }

    public static float touchCache() {
        return 0.4484232F;
    }

    public static float logRectChange(boolean flag, float first, float second) {
        return 0.61988723F;
    }

    public static boolean logAlbumChange(float weight, double ratio, long stamp) {
        return true;
    }

}
