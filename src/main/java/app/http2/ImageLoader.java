/*
 * Turns the outcome of a request on a worker thread into callbacks on the main thread: load
 * handles a success and deliverResult an error. Each subclass reads the answer stream its own way:
 * as text, as a decoded image, or written to a file with progress. Every callback is posted
 * through one shared main-looper Handler, so onSuccess, onProgress and onError may touch views.
 */
package app.http2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The callback of an HttpHelper request. The worker thread hands a 200 answer to load and anything
 * else to deliverResult; the subclasses read the answer and report on the main thread.
 */
public abstract class ImageLoader {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract void load(FetchResult result);

    public void deliverResult(FetchResult result) {
        // A zero status means no status arrived, as when the request failed before an answer, and
        // it is reported as -1.
        final int code = result.statusCode != 0 ? result.statusCode : -1;
        // An exception's message wins over the error body; String.valueOf turns a null message
        // into the text "null" rather than null.
        final String message = result.exception != null ? String.valueOf(result.exception.getMessage())
                : readText(result.errorStream);
        mainHandler.post(() -> onError(code, message));
    }

    public void onProgress(float progress, long total) {
    }

    public void onError(int code, String errorMessage) {
    }

    /**
     * Reads the whole stream into memory, decodes it as UTF-8 and closes it; a null stream or a
     * read failure gives null.
     */
    private static String readText(InputStream in) {
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The answer as UTF-8 text.
     */
    public abstract static class StringTask extends ImageLoader {
        @Override
        public void load(FetchResult result) {
            // Read on the worker thread and only the finished string is posted, so onSuccess gets
            // null if the body could not be read.
            final String text = readText(result.inputStream);
            mainHandler.post(() -> onSuccess(text));
        }

        public abstract void onSuccess(String json);
    }

    /**
     * The answer decoded as an image.
     */
    public abstract static class BitmapTask extends ImageLoader {
        @Override
        public void load(FetchResult result) {
            Bitmap decoded = null;
            try (InputStream in = result.inputStream) {
                // decodeStream gives null for data it cannot decode, and onSuccess is then called
                // with null.
                decoded = BitmapFactory.decodeStream(in);
            } catch (IOException ignored) {
            }
            final Bitmap bitmap = decoded;
            mainHandler.post(() -> onSuccess(bitmap));
        }

        public abstract void onSuccess(Bitmap bitmap);
    }

    /**
     * The answer saved as dirPath/fileName; onSuccess gets the file's path.
     */
    public abstract static class DownloadTask extends ImageLoader {
        protected final Context context;
        private final String dirPath;
        private final String fileName;

        public DownloadTask(Context context, String dirPath, String fileName) {
            this.context = context;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        @Override
        public void load(FetchResult result) {
            File file = new File(dirPath, fileName);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            // When contentLength is zero or negative the size is unknown, and no progress is
            // posted.
            final long total = result.contentLength;
            try (InputStream in = result.inputStream; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // Percent of bytes written so far: with total 2048, a first read of 1024
                        // bytes posts 50.0, and one progress post follows each chunk.
                        final float progress = done * 100.0f / total;
                        mainHandler.post(() -> onProgress(progress, total));
                    }
                }
            } catch (IOException e) {
                // On a read or write failure, onError gets -1 with the exception message and
                // onSuccess is skipped.
                final String message = e.getMessage();
                mainHandler.post(() -> onError(-1, message));
                return;
            }
            final String path = file.getAbsolutePath();
            mainHandler.post(() -> onSuccess(path));
        }

        public abstract void onSuccess(String path);
    }
}
