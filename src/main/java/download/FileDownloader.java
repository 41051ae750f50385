/*
 * Downloads a URL with OkHttp and stores the body either as a file under the app's external files
 * directory or as a video entry inserted through MediaStore, then reports the stored path to a
 * DownloadCallback. download enqueues the request, and on a successful response it picks
 * writeFileToDir or saveToMediaStore by the isCustomSaveDir flag. A null result or an unsuccessful
 * response is routed through onFailure, which shows a toast and calls onCancel. Results reach the
 * callback through AppExecutors.runOnMain. The Call field and the volatile context are shared with
 * cancel, which stops the latest request and clears the context.
 */
package download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.ads.ToastHelper;

import app.config3.StringDecoderAlt;

import app.ads6.AppExecutors;

import callback.DownloadCallback;

import vch.qqf.common.utils.QfqStringUtil;

public class FileDownloader {
    /**
     * Fixed at construction, so file saves into this directory keep working after cancel clears
     * the context.
     */
    private final String saveDir;
    /**
     * Volatile because cancel may null it on the caller's thread while OkHttp's worker thread
     * reads it in saveToMediaStore.
     */
    private volatile Context context;
    private final String tag = FileDownloader.class.getSimpleName();
    /**
     * Holds only the request started by the most recent download call, so cancel acts on that one
     * alone.
     */
    private Call call;

    public FileDownloader(Context context) {
        // The application context is kept, so the downloader does not hold on to the calling
        // component.
        this.context = context.getApplicationContext();
        saveDir = this.context.getExternalFilesDir(null).getPath() + StringDecoderAlt.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Streams the body into a new file in saveDir, named from the current time and the extension,
     * with the prefix joined in front when it is non-empty. Returns the file path, or null after
     * deleting the partial file if any read or write throws.
     */
    private String writeFileToDir(ResponseBody body, String prefix, String subUrl) {
        String currentTimeStr = QfqStringUtil.format(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis(), subUrl);
        String fileName = currentTimeStr;
        if (!TextUtils.isEmpty(prefix)) {
            fileName = prefix + StringDecoderAlt.decode(new byte[]{}, new byte[]{}) + currentTimeStr;
        }
        File fileParent = new File(saveDir);
        // Result ignored: whether the directory exists is settled when the output stream is
        // opened, which throws into the catch below if it cannot be.
        fileParent.mkdirs();
        File file = new File(fileParent, fileName);
        try (
                InputStream inputStream = body.byteStream();
                OutputStream outputStream = new FileOutputStream(file)
        ) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 only at end of stream, so a zero-length read keeps looping rather
            // than ending the copy.
            while ((length = inputStream.read(buffer)) > -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
        return null;
    }

    /**
     * Builds the row inserted into MediaStore: the display name goes under two keys and the
     * timestamp under three, followed by a location entry and a final integer value of 1.
     */
    private ContentValues buildContentValues(String displayName, long lastModify, long duration) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), displayName);
        contentValues.put(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), displayName);
        contentValues.put(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
        contentValues.put(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), lastModify);
        contentValues.put(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), lastModify);
        contentValues.put(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), lastModify);
        String directory = StringDecoderAlt.decode(new byte[]{}, new byte[]{});
        // From Q on, a relative path under DCIM is stored; before Q, an absolute path inside the
        // public DCIM directory is stored instead, and that directory is created first so the
        // entry points at an existing folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DCIM + File.separator + directory);
        } else {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), directory);
            file.mkdirs();
            String path = file.getAbsolutePath() + File.separator + displayName;
            contentValues.put(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), path);
        }
        contentValues.put(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), 1);
        return contentValues;
    }

    /**
     * Inserts a video entry into MediaStore and streams the body into it, naming it the same way
     * as writeFileToDir. Returns the resolved file path, an empty string if the content URI cannot
     * be mapped to a file, or null if the context was cleared or the copy throws. An empty string
     * is non-null, so download still treats it as success.
     */
    private String saveToMediaStore(ResponseBody body, String prefix, String subUrl) {
        long time = System.currentTimeMillis();
        String currentTimeStr = QfqStringUtil.format(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), time, subUrl);
        String fileName = currentTimeStr;
        if (!TextUtils.isEmpty(prefix)) {
            fileName = prefix + StringDecoderAlt.decode(new byte[]{}, new byte[]{}) + currentTimeStr;
        }
        // Read once into a local so a concurrent cancel cannot null it between the check and its
        // use.
        Context context = this.context;
        if (context == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        // The same timestamp names the file and fills the time fields, so they match.
        ContentValues contentValues = buildContentValues(fileName, time, 0);
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        try (
                InputStream inputStream = body.byteStream();
                OutputStream outputStream = resolver.openOutputStream(uri)
        ) {
            String path = "";
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            File file = UriUtils.uri2File(uri);
            if (file != null) {
                path = file.getAbsolutePath();
            }
            return path;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starts an asynchronous request. onResponse runs on an OkHttp worker thread, so the blocking
     * copy happens there and only callback delivery is posted to the main thread.
     */
    public void download(final String url, String prefix, boolean isCustomSaveDir, DownloadCallback<String> callback) {
        StringDecoderAlt.decode(new byte[]{}, new byte[]{});
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                AppExecutors.runOnMain(() -> {
                    ToastHelper.show(context, StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onCancel();
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String responseInfo = StringDecoderAlt.decode(new byte[]{}, new byte[]{}) + Thread.currentThread() + " " + response.code();
                if (response.isSuccessful()) {
                    // Extension taken from the URL. It is cut before the first occurrence of a
                    // decoded separator when one is present, so text after that point does not end
                    // up in the file name.
                    String subUrl = FileUtils.getFileExtension(url);
                    if (subUrl.contains(StringDecoderAlt.decode(new byte[]{}, new byte[]{}))) {
                        subUrl = subUrl.substring(0, subUrl.indexOf(StringDecoderAlt.decode(new byte[]{}, new byte[]{})));
                    }
                    String path;
                    if (isCustomSaveDir) {  // 自定义存放目录
                        path = writeFileToDir(response.body(), prefix, subUrl);
                    } else {  // 相册（默认）
                        path = saveToMediaStore(response.body(), prefix, subUrl);
                    }
                    // A null path from either writer is reported like a network error, with a
                    // toast plus onCancel.
                    if (path == null) {
                        onFailure(call, new IOException());
                        return;
                    }
                    String finalPath = path;
                    AppExecutors.runOnMain(() -> {
                        String resultInfo = StringDecoderAlt.decode(new byte[]{}, new byte[]{}) + finalPath;
                        if (callback != null) {
                            // The callback takes a list, and a single download always delivers
                            // exactly one path.
                            ArrayList<String> list = new ArrayList<>();
                            list.add(finalPath);
                            callback.onSuccess(list);
                        }
                    });
                } else {
                    // Non-2xx responses are treated as failures, and no body is written.
                    onFailure(call, new IOException());
                }
            }
        });
    }

    /**
     * Cancels the latest request if it is still active and drops the context. Afterwards a
     * media-store download returns null and reports failure, while the custom-directory path still
     * writes to saveDir.
     */
    public void cancel() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        context = null;
    }
}
