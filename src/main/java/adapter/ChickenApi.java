package adapter;

import app.ads7.VideoShowNoArgListener;
import vch.qqf.common.loader.QfqAdLoader;

/**
 * Hands the outcome of the video behind the reward dialog (AdLoaderImpl.loadVideoWithDialog, two texts) to the maker's library's callback: finished (true when the video ran to
 * its end) and a skip as not finished.
 */
public class ChickenApi implements VideoShowNoArgListener {
    private final QfqAdLoader.QfqVideoCallback callback;

    public ChickenApi(QfqAdLoader.QfqVideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onVideoShow() {
    }

    @Override
    public void onResponse(boolean success, String message) {
        if (callback != null) {
            callback.onFinish(success);
        }
    }

    @Override
    public void onVideoSkip() {
    }
}
