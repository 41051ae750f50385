package app.ads6;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

/**
 * Downloads that a web page starts (a link the web view can't show, such as an APK): handed to the
 * system DownloadManager, which shows its notification and saves into Downloads.
 */
public class DownloadHelper {

    /**
     * Queues the download of url; returns the DownloadManager id, or -1 when nothing was queued.
     */
    public static long downloadFile(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return -1;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return -1;
        }
        String fileName = URLUtil.guessFileName(url, null, null);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        return manager.enqueue(request);
    }
}
