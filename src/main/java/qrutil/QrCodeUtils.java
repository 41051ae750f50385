package qrutil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Makes QR code bitmaps (zxing): black modules on white, optionally with a logo in the middle (the
 * code is then made with the highest error correction so that it still reads).
 */
public class QrCodeUtils {
    private static final int SIZE = 600;
    private static final float LOGO_SHARE = 0.2f;

    /** The QR code of the text, or null for empty text. */
    public static Bitmap createQrBitmap(String content) {
        return createQrBitmap(content, null);
    }

    /** The QR code of the text with the logo drawn in its middle; null for empty text. */
    public static Bitmap createQrBitmap(String content, Bitmap logo) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
                .copy(Bitmap.Config.ARGB_8888, true);
        if (logo != null) {
            float side = width * LOGO_SHARE;
            RectF target = new RectF((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
            new Canvas(bitmap).drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()), target, null);
        }
        return bitmap;
    }
}
