package app.callback4;

import gartabex.wdukvacgt7.rrxpqr1.error.ApiException;

public interface ParseCallback<T> {
    void onSuccess(T t);

    void onFailure(ApiException apiException);
}
