package app.callback4;

import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;

public interface ResultCallback<T> {
    void onSuccess(T t);

    void onFailure(IdentifyException identifyException);
}
