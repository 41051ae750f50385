package adcallbacks;

import ad.tracking.ViewAdListenerDefaults;

/** What an ad drawn into a view reports: started, a warning, an error, its result. */
public interface ViewAdListener {
    default void onStart() {
        ViewAdListenerDefaults.onStart(this);
    }

    default void onWarning(int warningCode, String warningMessage) {
        ViewAdListenerDefaults.onWarning(this, warningCode, warningMessage);
    }

    default void onError(int errorCode, String errorMessage) {
        ViewAdListenerDefaults.onError(this, errorCode, errorMessage);
    }

    default void onResult(Object data) {
        ViewAdListenerDefaults.onResult(this, data);
    }
}
