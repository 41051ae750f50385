package callback;

import java.util.List;

/**
 * Result of a download or save: the saved paths, or a cancel when it failed.
 */
public interface DownloadCallback<T> {

    void onSuccess(List<T> result);

    void onCancel();
}
