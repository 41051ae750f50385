package app.data;

/** The answer of an ad preload (DataCallback.onDataLoaded): the ad is loaded and kept, or it failed. */
public interface AdData {
    void onSuccess();

    void onError(int code, String message);
}
