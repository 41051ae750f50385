/*
 * Offers static entry points for GET, form POST, raw-body POST and multipart upload requests. Each
 * overload fills the arguments it lacks with null and forwards to a fuller overload until one
 * builds a RequestTask and starts it. Every call therefore returns at once, and the request runs
 * on a new background thread. Results reach the ImageLoader passed in, or its subtypes
 * DownloadTask and BitmapTask, through that callback's load or deliverResult methods.
 */
package app.http2;

import java.io.File;
import java.util.List;
import java.util.Map;

public class HttpHelper {

    private static final String GET = "GET";
    private static final String POST = "POST";

    public static final String FILE_TYPE = "file/*";
    public static final String IMAGE_TYPE = "image/*";
    public static final String AUDIO_TYPE = "audio/*";
    public static final String VIDEO_TYPE = "video/*";

    /**
     * DownloadTask is accepted wherever an ImageLoader is, so this only forwards to
     * getWithHeaders, and params become the URL query string.
     */
    public static void getWithListenerAndHeaders(String url,  Map<String, String> params,
                                                 Map<String, String> headers, ImageLoader.DownloadTask downloadTask) {
        getWithHeaders(url, params, headers, downloadTask);
    }

    public static void getWithListener(String url, Map<String, String> params, ImageLoader.DownloadTask downloadTask) {
        getWithListenerAndHeaders(url, params, null, downloadTask);
    }

    public static void getWithListenerOnly(String url, ImageLoader.DownloadTask downloadTask) {
        getWithListener(url, null, downloadTask);
    }

    /**
     * A null query map makes RequestTask leave the URL untouched.
     */
    public static void getNoParams(String url, ImageLoader callback) {
        getWithQuery(url, null, callback);
    }

    public static void getWithCallback(String url, ImageLoader callback) {
        getWithQuery(url, null, callback);
    }

    public static void getWithQuery(String url, Map<String, String> query, ImageLoader callback) {
        getWithHeaders(url, query, null, callback);
    }

    /**
     * Passes the GET method name, which RequestTask's constructor matches case-sensitively against
     * "GET" and "POST"; no other value would start a thread.
     */
    public static void getWithHeaders(String url, Map<String, String> query, Map<String, String> headers,
                                      ImageLoader callback) {
        new RequestTask(GET, url, query, headers, callback).start();
    }

    /**
     * The body is sent as is, and because no form params accompany it, RequestTask labels a
     * non-empty body as JSON.
     */
    public static void postBody(String url, String body, ImageLoader callback) {
        postJson(url, body, null, callback);
    }

    /**
     * Uses the four-argument RequestTask constructor, which always posts with null form params, so
     * the body string is the payload.
     */
    public static void postJson(String url, String body, Map<String, String> headers,
                                ImageLoader callback) {
        new RequestTask(url, body, headers, callback).start();
    }

    public static void postWithParams(String url, Map<String, String> params, ImageLoader callback) {
        postWithHeaders(url, params, null, callback);
    }

    /**
     * Params are URL-encoded into an a=1&b=2 style body, and RequestTask sets no Content-Type for
     * it.
     */
    public static void postWithHeaders(String url, Map<String, String> params,
                                       Map<String, String> headers, ImageLoader callback) {
        new RequestTask(POST, url, params, headers, callback).start();
    }

    public static void uploadFile(String url, File file, String fileField, String envType,
                                  Map<String, String> params, ImageLoader callback) {
        uploadFileWithHeaders(url, file, fileField, envType, params, null, callback);
    }

    /**
     * Only the single file is set here, so upload takes its first branch and reports progress for
     * this file through callback.
     */
    public static void uploadFileWithHeaders(String url, File file, String fileField, String envType,
                                             Map<String, String> params,
                                             Map<String, String> headers, ImageLoader callback) {
        new RequestTask(url, file, null, null, fileField, envType, params, headers, callback).start();
    }

    public static void uploadSingleFile(String url, File file, String fileField, String envTypw,
                                        ImageLoader callback) {
        uploadFile(url, file, fileField, envTypw, null, callback);
    }

    public static void uploadMapParams(String url, Map<String,File> fileParams, String fieldFile,
                                       Map<String, String> params, ImageLoader callback) {
        uploadFiles(url, fileParams, fieldFile, params, null, callback);
    }

    /**
     * List uploads send every file under the same fieldFile part name and report no per-file
     * progress.
     */
    public static void uploadFileList(String url, List<File> fileList, String fieldFile, String envType,
                                      Map<String, String> params,
                                      Map<String, String> headers, ImageLoader callback) {
        new RequestTask(url, null, fileList, null, fieldFile, envType, params, headers, callback).start();
    }

    public static void uploadListWithParams(String url, List<File> fileList, String fieldFile,
                                            String envType, Map<String, String> params, ImageLoader callback) {
        uploadFileList(url, fileList, fieldFile, envType, params, null, callback);
    }

    public static void uploadList(String url, List<File> fileList, String fieldFile,
                                  String envType, ImageLoader callback) {
        uploadListWithParams(url, fileList, fieldFile, envType, null, callback);
    }

    public static void uploadFileMap(String url, Map<String, File> fileParams, String fieldFile,
                                     ImageLoader callback) {
        uploadMapParams(url, fileParams, fieldFile, null, callback);
    }

    /**
     * Inside upload the map keys become the part names. The null here fills upload's single-field
     * name slot, while fieldFile lands in the slot that upload writes as each part's Content-Type.
     */
    public static void uploadFiles(String url, Map<String, File> fileParams,
                                   String fieldFile, Map<String, String> params,
                                   Map<String, String> headers, ImageLoader callback) {
        new RequestTask(url, null, null, fileParams, null,
                fieldFile, params, headers, callback).start();
    }

    public static void getAsync(String url, ImageLoader.BitmapTask bitmapTask) {
        getAsyncWithParams(url, null, bitmapTask);
    }

    /**
     * BitmapTask is passed where an ImageLoader is expected, so it follows the plain GET path with
     * params as the query string.
     */
    public static void getAsyncWithParams(String url, Map<String, String> params, ImageLoader.BitmapTask bitmapTask) {
        getWithHeaders(url, params, null, bitmapTask);
    }

}
