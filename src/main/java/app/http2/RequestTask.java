/*
 * Turns one request description into a background thread that runs it through HttpRequester and
 * reports to the ImageLoader callback. Each constructor picks GET, POST or upload and stores a
 * thread in worker that has not been started yet; start launches it. The thread builds the final
 * URL or body with the private helpers below. It then calls load on a 200 status and deliverResult
 * on any other result, both on that worker thread.
 */
package app.http2;

import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RequestTask {

	public RequestTask(String url, String body, Map<String, String> headers, final ImageLoader callback) {
		startPost(url, null, body, headers, callback);
	}

	/**
	 * Only the exact strings GET and POST are handled; any other method leaves worker null, so
	 * start does nothing.
	 */
	public RequestTask(String method, String url, Map<String, String> params, Map<String, String> headers, final ImageLoader callback) {
		switch (method) {
		case "GET":
			startGet(url, params, headers, callback);
			break;
		case "POST":
			startPost(url, params, null, headers, callback);
			break;
		}
	}

	/**
	 * faceid and imageField are handed to upload as its fileField and envType arguments.
	 */
	public RequestTask(String url, File file, List<File> files,
					   Map<String, File> filemap, String faceid, String imageField,
					   Map<String, String> params, Map<String, String> headers, final ImageLoader callback) {

		startUpload(url, file, files, filemap, faceid, imageField, params, headers, callback);
	}

	private void startGet(final String url, final Map<String, String> params,
						  final Map<String, String> headers, final ImageLoader callback) {
		worker = new Thread(new Runnable() {
			@Override
			public void run() {
				// params become the query string here, and GET sends no body.
				FetchResult fetchResult = HttpRequester.getInstance().get(buildUrl(RequestTask.this, url, params), headers);
				if (fetchResult.statusCode == 200) {
					callback.load(fetchResult);
				} else {
					callback.deliverResult(fetchResult);
				}
			}
		});
	}

	private void startUpload(final String url, final File file, final List<File> files,
							 final Map<String, File> filemap, final String faceid, final String imageField,
							 final Map<String, String> params,
							 final Map<String, String> headers, final ImageLoader callback) {
		worker = new Thread(new Runnable() {
			@Override
			public void run() {
				FetchResult fetchResult = HttpRequester
						.getInstance()
						.upload(url, file, files, filemap, faceid, imageField, params, headers, callback);
				if (fetchResult.statusCode == 200) {
					callback.load(fetchResult);
				} else {
					callback.deliverResult(fetchResult);
				}
			}
		});
	}

	private void startPost(final String url, final Map<String, String> params, final String body,
						   final Map<String, String> headers, final ImageLoader callback) {
		worker = new Thread(new Runnable() {
			@Override
			public void run() {
				FetchResult fetchResult = HttpRequester
					.getInstance()
					.post(url, getParams(RequestTask.this, params, body), getContentType(RequestTask.this, params, body), headers);
				if (fetchResult.statusCode == 200) {
					callback.load(fetchResult);
				} else {
					callback.deliverResult(fetchResult);
				}
			}
		});
	}

	// form params get no explicit content type; a raw body is sent as JSON
	private String contentTypeFor(Map<String, String> params, String body) {
		String ret = null;
		if (params == null && !TextUtils.isEmpty(body)) {
			ret = "application/json;charset=utf-8";
		}
		return ret;
	}

	// appended query strings after GET request url
	private String appendQuery(String url, Map<String, String> params) {
		// Keys and values are URL-encoded as UTF-8, and url must not already hold a query. For
		// example, {a=1, b=2} gives url?a=1&b=2. An empty map leaves url unchanged, because the
		// trailing cut drops the lone "?".
		if (params != null) {
			StringBuffer sb = new StringBuffer(url);
			sb.append("?");
			// A null value is sent as the text null, because String.valueOf turns it into a string
			// before encoding.
			for (String key : params.keySet()) {
				String value = params.get(key);
				try {
					sb.append(URLEncoder.encode(key, "UTF-8")).append("=")
							.append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					sb.append(key).append("=").append(value);
				}
				sb.append("&");
			}
			url = sb.substring(0, sb.length() - 1);
		}
		return url;
	}

	/**
	 * params win over body, so if both are given the body string is dropped. Returns null when
	 * neither holds anything, which makes post send no payload.
	 */
	private String buildBody(Map<String, String> params, String body) {
		if (params != null) {
			return encodeForm(params);
		} else if (!TextUtils.isEmpty(body)) {
			return body;
		} else  {
			return null;
		}
	}

	/**
	 * Example: {a=1, b=x y} gives a=1&b=x+y, since URLEncoder turns spaces into +. Pair order
	 * follows the map's iteration order, and an empty map gives an empty string.
	 */
	private String encodeForm(Map<String, String> map) {
		StringBuilder sb = new StringBuilder();
		try {
			Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
			boolean first = true;
			while (it.hasNext()) {
				Map.Entry<String, String> entry = it.next();
				if (first) {
					first = false;
				} else {
					sb.append("&");
				}

				sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
				sb.append("=");
				sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
			return sb.toString();
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	/**
	 * Set once by whichever start method the constructor calls; it stays null only for an
	 * unmatched method name.
	 */
	private Thread worker = null;

	/**
	 * Thread.start may run only once, so a second call on the same task throws
	 * IllegalThreadStateException.
	 */
	public void start() {
		if (worker != null) {
			worker.start();
		}
	}

	/**
	 * These static bridges take the task explicitly, so the anonymous Runnables reach the private
	 * helpers through RequestTask.this.
	 */
	public static String getParams(RequestTask task, Map params, String body) {
		return task.buildBody(params, body);
	}

	public static String getContentType(RequestTask task, Map params, String body) {
		return task.contentTypeFor(params, body);
	}

	public static String buildUrl(RequestTask task, String url, Map params) {
		return task.appendQuery(url, params);
	}
}
