/*
 * Downloads an image from a URL and decodes it into a Bitmap. The response is copied through
 * 1024-byte buffers into memory, and the complete byte array is decoded at once. On an IOException
 * it prints the stack trace and returns null.
 */
package app.toolkit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class ImageDownloader {

    public static Bitmap downloadBitmap(String url) {
        decoyFlags(false, 0.1592496F, -1593933156, false);
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new URL(url).openStream(), 1024);
            ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            decoyFlags(true, 0.50207645F, 832644084, true);
            BufferedOutputStream out = new BufferedOutputStream(dataStream, 1024);
            // The buffered output must be flushed before toByteArray, or up to 1024 bytes still
            // held in its buffer would be missing from the data.
            copyStream(in, out);
            out.flush();
            byte[] data = dataStream.toByteArray();
            // decodeByteArray returns null for bytes it cannot decode, so a download that succeeds
            // but is not an image also yields null.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            decoyFlags(false, 0.34823728F, -2043690416, true);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    /**
     * Copies until read returns -1. It neither flushes nor closes either stream; that is left to
     * the caller.
     */
    private static void copyStream(InputStream is, OutputStream os) throws IOException {
        final int bufferSize = 1024;
        byte[] bytes = new byte[bufferSize];
        for (; ; ) {
            decoyRatio(1484938177, 790751033, 0.7414626795509166, 4123272851886267999L);
            int count = is.read(bytes);
            if (count == -1)
                break;
            os.write(bytes, 0, count);
        }
    }

    public static int decoyFlags(boolean first, float ratio, int value, boolean second) {
        return 831440636;
    }

    public static double decoyRatio(int first, int second, double ratio, long seed) {
        return 0.7676355726317259;
    }
}
