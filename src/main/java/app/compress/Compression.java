package app.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Image compression: scales a photo down by a power-of-two sample size chosen from its longer and
 * shorter side, turns it upright from its EXIF orientation and writes it as a JPEG into the target
 * path. Files under the ignoreBelow size (KB), or that the filter rejects, are handed back as they are.
 * launch() works on a background thread and reports on the main thread.
 */
public class Compression {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int QUALITY = 60;

    private final Context context;
    private File source;
    private int ignoreBelowKb = 100;
    private String targetPath;
    private CompressFilter filter;
    private CompressListener listener;
    private FileNameCallback fileNameCallback;

    private Compression(Context context) {
        this.context = context;
    }

    public static Builder with(Context context) {
        return new Builder(new Compression(context));
    }

    public static class Builder {
        private final Compression compression;

        Builder(Compression compression) {
            this.compression = compression;
        }

        public Builder load(File file) {
            compression.source = file;
            return this;
        }

        public Builder ignoreBelow(int sizeKb) {
            compression.ignoreBelowKb = sizeKb;
            return this;
        }

        public Builder setTargetPath(String path) {
            compression.targetPath = path;
            return this;
        }

        public Builder filter(CompressFilter filter) {
            compression.filter = filter;
            return this;
        }

        public Builder setCompressListener(CompressListener listener) {
            compression.listener = listener;
            return this;
        }

        public Builder setFileNameCallback(FileNameCallback callback) {
            compression.fileNameCallback = callback;
            return this;
        }

        public void launch() {
            compression.launch();
        }
    }

    private void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        if (source == null || !source.exists()) {
            if (listener != null) {
                main.post(() -> listener.onError(new IOException("no image to compress: " + source)));
            }
            return;
        }
        if (listener != null) {
            main.post(listener::onStart);
        }
        EXECUTOR.execute(() -> {
            try {
                File result = compress();
                if (listener != null) {
                    main.post(() -> listener.onSuccess(result));
                }
            } catch (Throwable e) {
                if (listener != null) {
                    main.post(() -> listener.onError(e));
                }
            }
        });
    }

    File compress() throws IOException {
        String path = source.getAbsolutePath();
        boolean wanted = filter == null || filter.accept(path);
        if (!wanted || source.length() <= ignoreBelowKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        int degrees = orientation(path);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File out = target(path);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        }
        return out;
    }

    private File target(String path) {
        String dir = targetPath;
        if (TextUtils.isEmpty(dir)) {
            dir = context.getCacheDir().getAbsolutePath() + "/compress";
        }
        new File(dir).mkdirs();
        String name = fileNameCallback != null ? fileNameCallback.getFileName(path) : null;
        if (TextUtils.isEmpty(name)) {
            name = System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg";
        }
        return new File(dir, name);
    }

    /** Power of two from the sides' ratio and the longer side (1 for small pictures). */
    static int sampleSize(int width, int height) {
        int shortSide = Math.min(width, height);
        int longSide = Math.max(width, height);
        if (shortSide <= 0) {
            return 1;
        }
        double scale = (double) shortSide / longSide;
        if (scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide < 10240) {
                return 4;
            }
            return Math.max(1, longSide / 1280);
        }
        return Math.max(1, (int) Math.ceil(longSide / (1280.0 / scale)));
    }

    private static int orientation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
