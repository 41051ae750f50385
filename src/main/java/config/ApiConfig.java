package config;

import gartabex.wdukvacgt7.rrxpqr1.error.ApiException;

/**
 * Reads the answer of a signed cloud API call into T; an answer that reports an error is thrown as
 * ApiException.
 */
public interface ApiConfig<T> {
    T parse(String result) throws ApiException;
}
