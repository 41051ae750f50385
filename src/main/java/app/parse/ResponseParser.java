/*
 * Contract for turning a raw response string into a typed result, reporting failures as
 * IdentifyException.
 */
package app.parse;

import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;

public interface ResponseParser<T> {

    T parse(String str) throws IdentifyException;

}
