package common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

/**
 * Page content kept on the device under a key (the hash of a page's address): the browser screens
 * show it while the page loads and drop it when they close.
 */
public class ContentFetcher {

    private static final ContentFetcher INSTANCE = new ContentFetcher();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ContentFetcher getInstance() {
        return INSTANCE;
    }

    /** Receives the content kept under a key; not called when there is none. */
    public interface FetchCallback {
        void onResult(String content);
    }

    /** FetchCallback under the name WebViewActivity uses. */
    public interface ContentCallback extends FetchCallback {
        void onContent(String content);

        @Override
        default void onResult(String content) {
            onContent(content);
        }
    }

    private MMKV store() {
        return MMKV.defaultMMKV();
    }

    /** Hands the content kept under key to the callback, now. */
    public void fetch(String key, FetchCallback callback) {
        String content = key == null ? null : store().decodeString(key);
        if (callback != null && !TextUtils.isEmpty(content)) {
            callback.onResult(content);
        }
    }

    /** Hands the content kept under key to the callback on the main thread. */
    public void fetchAsync(String key, FetchCallback callback) {
        mainHandler.post(() -> fetch(key, callback));
    }

    /** Reads the content kept under key ahead of its use. */
    public void prefetch(String key) {
        fetch(key, null);
    }

    public void remove(String key) {
        if (key != null) {
            store().encode(key, (String) null);
        }
    }

    /** Drops the content kept under key, handing it to the callback first. */
    public void remove(String key, FetchCallback callback) {
        fetch(key, callback);
        remove(key);
    }

    public void evict(String key) {
        remove(key);
    }
}
