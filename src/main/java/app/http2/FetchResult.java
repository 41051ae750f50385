package app.http2;

import java.io.InputStream;

/**
 * What HttpRequester got back: the status and streams of an answer, or the exception that ended
 * the request.
 */
public class FetchResult {
    public int statusCode;
    public int contentLength;
    public InputStream inputStream;
    public InputStream errorStream;
    public Exception exception;
}
