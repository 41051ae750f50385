package app.gl.filter;

import android.graphics.Bitmap;

/**
 * The thermal colour map of the preview (TextureFilterDrawer's colour map shader) applied to a
 * picture: each pixel's gray value (0.299 R + 0.587 G + 0.114 B) picks a colour between the same
 * stops, from dark blue for dark pixels to dark red for bright ones.
 */
public class ColorMapFilter {
    private static final float[][] STOPS = {
            {0.0f, 0.0f, 0.5f}, {0.0f, 0.0f, 1.0f}, {0.0f, 0.5f, 1.0f}, {0.5f, 1.0f, 0.5f},
            {1.0f, 1.0f, 0.0f}, {1.0f, 0.5f, 0.0f}, {1.0f, 0.0f, 0.0f}, {0.5f, 0.0f, 0.0f}};

    /** A new bitmap with the colour map applied, or null for a null picture. */
    public static Bitmap applyColorMap(Bitmap source) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = map(pixels[i]);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** The colour for one ARGB pixel, piece by piece as the shader mixes its stops. */
    static int map(int pixel) {
        float r = ((pixel >> 16) & 0xff) / 255f;
        float g = ((pixel >> 8) & 0xff) / 255f;
        float b = (pixel & 0xff) / 255f;
        float gray = 0.299f * r + 0.587f * g + 0.114f * b;
        int from;
        int to;
        float t;
        if (gray < 0.125f) {
            from = 0; to = 1; t = gray * 8f;
        } else if (gray < 0.25f) {
            from = 1; to = 2; t = (gray - 0.125f) * 8f;
        } else if (gray < 0.375f) {
            from = 2; to = 3; t = (gray - 0.25f) * 8f;
        } else if (gray < 0.5f) {
            from = 3; to = 4; t = (gray - 0.375f) * 8f;
        } else if (gray < 0.625f) {
            from = 4; to = 5; t = (gray - 0.5f) * 8f;
        } else if (gray < 0.75f) {
            from = 4; to = 5; t = (gray - 0.625f) * 8f;
        } else if (gray < 0.875f) {
            from = 5; to = 6; t = (gray - 0.75f) * 8f;
        } else {
            from = 6; to = 7; t = (gray - 0.875f) * 8f;
        }
        t = Math.max(0f, Math.min(1f, t));
        int outR = Math.round((STOPS[from][0] + (STOPS[to][0] - STOPS[from][0]) * t) * 255);
        int outG = Math.round((STOPS[from][1] + (STOPS[to][1] - STOPS[from][1]) * t) * 255);
        int outB = Math.round((STOPS[from][2] + (STOPS[to][2] - STOPS[from][2]) * t) * 255);
        return 0xff000000 | (outR << 16) | (outG << 8) | outB;
    }
}
