/*
 * A caller chains Builder setters and then calls launch. This reports onStart on the main thread,
 * runs compress on the shared pool and posts the result or any Throwable back to the main thread.
 * compress reads the picture's size without decoding it, picks a power-of-two sample size, decodes
 * at that size and writes the JPEG. Apart from the size check and the filter, every other failure
 * reaches the listener's onError.
 */
package app.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.ads6.AppExecutors;

/**
 * Compresses a picture file into a smaller JPEG off the main thread. A file the filter refuses,
 * or one not larger than the ignoreBelow size (KB), is handed back as it is. Otherwise it is
 * scaled down by powers of two until its longer side is at most 1280 px and written at quality 60
 * into the target folder, under the name the FileNameCallback gives (a time stamp by default).
 */
public final class Compression {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Compression() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private File source;
        /**
         * Sizes are in KB, so the default of 100 means files of up to 102400 bytes are handed back
         * uncompressed.
         */
        private int ignoreBelowKb = 100;
        private String targetPath;
        private CompressFilter filter;
        private CompressListener listener;
        private FileNameCallback fileNameCallback;

        Builder(Context context) {
            // The application context is kept when there is one, so the builder that the pool
            // thread holds does not keep an Activity alive.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            this.source = file;
            return this;
        }

        public Builder ignoreBelow(int sizeKb) {
            this.ignoreBelowKb = sizeKb;
            return this;
        }

        public Builder setTargetPath(String folder) {
            this.targetPath = folder;
            return this;
        }

        public Builder filter(CompressFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(CompressListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setFileNameCallback(FileNameCallback callback) {
            this.fileNameCallback = callback;
            return this;
        }

        /**
         * launch returns at once. Without a listener the compression still runs, but its result is
         * dropped.
         */
        public void launch() {
            if (listener != null) {
                AppExecutors.runOnMain(listener::onStart);
            }
            AppExecutors.executeOnPool(() -> {
                try {
                    File result = compress();
                    if (listener != null) {
                        AppExecutors.runOnMain(() -> listener.onSuccess(result));
                    }
                } catch (Throwable e) {
                    if (listener != null) {
                        AppExecutors.runOnMain(() -> listener.onError(e));
                    }
                }
            });
        }

        private File compress() throws IOException {
            if (source == null || !source.isFile()) {
                throw new IOException("no picture to compress: " + source);
            }
            String path = source.getAbsolutePath();
            // The check uses bytes: with ignoreBelow(100), a file of exactly 102400 bytes is
            // returned as is, while one of 102401 bytes goes on to be compressed.
            if ((filter != null && !filter.accept(path)) || source.length() <= ignoreBelowKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            // Integer division on the longer side: for 4000x3000, 4000 and 2000 exceed 1280 while
            // 1000 does not, so the sample is 4. If the bounds decode fails, the sizes are -1, the
            // sample stays 1 and the full decode below returns null.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("not a picture: " + path);
            }
            File folder = TextUtils.isEmpty(targetPath) ? context.getCacheDir() : new File(targetPath);
            // The result of mkdirs is ignored; if the folder cannot be made, FileOutputStream
            // throws and the listener gets onError.
            folder.mkdirs();
            String name = fileNameCallback != null ? fileNameCallback.rename(path) : null;
            if (TextUtils.isEmpty(name)) {
                // A null or empty name from the callback falls back to the current time in
                // milliseconds, so two compressions within the same millisecond write the same
                // file.
                name = System.currentTimeMillis() + ".jpg";
            }
            File out = new File(folder, name);
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                // The bitmap is recycled even when opening or writing the file fails.
                bitmap.recycle();
            }
            return out;
        }
    }
}
