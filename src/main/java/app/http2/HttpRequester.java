/*
 * Performs blocking HTTP calls over HttpURLConnection for RequestTask's worker threads, through
 * one shared instance. get, post and upload each open a connection with fixed timeouts, set
 * method-specific properties and lay caller headers over them. Each then connects, writes any body
 * and hands the status code and streams back in a FetchResult. upload builds a multipart/form-data
 * body by hand: text fields first, then file parts, then the closing boundary, all delimited by
 * one boundary string fixed for the life of the process. Any exception along the way is turned
 * into a FetchResult carrying that exception.
 */
package app.http2;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.ads6.ApiUrlBuilder;

public class HttpRequester {
	private HttpRequester() {
	}

	/**
	 * Holder's static field is set when the class is first initialized, on the first getInstance
	 * call, and JVM class initialization guarantees one instance across threads.
	 */
	public static class Holder {
		private Holder() {
		}

		public static HttpRequester getRequester() {
			return instance;
		}

		private static HttpRequester instance = new HttpRequester();
	}

	public static HttpRequester getInstance() {
		return Holder.getRequester();
	}

	/**
	 * The url is first passed through ApiUrlBuilder.resolve. Connecting times out after 10 seconds
	 * and each read after 15.
	 */
	private HttpURLConnection openConnection(String url, String method) throws IOException {
		URL uRL = new URL(ApiUrlBuilder.resolve(url));
		HttpURLConnection conn = (HttpURLConnection) uRL.openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(15000);
		conn.setRequestMethod(method);
		return conn;
	}

	/**
	 * Generated once when the class loads, so every multipart request in the process uses the same
	 * boundary; getBoundary exposes it to callers.
	 */
	private static final String BOUNDARY = UUID.randomUUID().toString();

	public static String getBoundary() {
		return BOUNDARY;
	}

	private static final String HYPHENS = "--";

	private static final String CRLF = "\r\n";

	/**
	 * contentType is applied before the caller headers, so a Content-Type entry in headers
	 * replaces it. An empty or null body sends a POST with no payload.
	 */
	public FetchResult post(String url, String body, String contentType, Map<String, String> headers) {
		HttpURLConnection conn = null;
		try {
			conn = openConnection(url, "POST");
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			if (!TextUtils.isEmpty(contentType)) {
				conn.setRequestProperty("Content-Type", contentType);
			}
			
			if (headers != null) {
				applyHeaders(conn, headers);
			}

			conn.connect();

			if (!TextUtils.isEmpty(body)) {
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
				writer.write(body);
				writer.close();
			}

			return readResponse(conn);
		} catch (Exception e) {
			return handleError(conn, e);
		}
	}

	/**
	 * Only one file source is used, checked in the order uploadFile, uploadList, fileParams. Only
	 * the single-file case passes callback on for progress. With no file source, the body holds
	 * just the text parts and the closing delimiter.
	 */
	public FetchResult upload(String url, File uploadFile, List<File> uploadList, Map<String, File> fileParams, 
			String fileField, String envType, Map<String, String> params,
			Map<String, String> headers, ImageLoader callback) {
		HttpURLConnection conn = null;
		try {
			conn = openConnection(url, "POST");
			setMultipartHeaders(conn);
			if (headers != null) {
				applyHeaders(conn, headers);
			}
			// connect
			conn.connect();
			// start multipart
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			if (params != null) {
				out.write(buildTextParts(params).getBytes());
				out.flush();
			}
			
			if (uploadFile != null) {
				writeFile(uploadFile, fileField, envType, out, callback);
			} else if (uploadList != null){
				for (File file: uploadList) {
					writeFile(file, fileField, envType, out, null);
				}
			} else if (fileParams != null) {
				for (String field : fileParams.keySet()) {
					File file = fileParams.get(field);
					writeFile(file, field, envType, out, null);
				}
			}
			// The closing delimiter \r\n--BOUNDARY--\r\n also ends the last file part, since
			// writeFile adds no CRLF after the file bytes.
			out.write((CRLF + HYPHENS + BOUNDARY + HYPHENS + CRLF).getBytes());
			out.flush();

			return readResponse(conn);
		} catch (Exception e) {
			return handleError(conn, e);
		}
	}

	public FetchResult get(String url, Map<String, String> headers) {
		HttpURLConnection conn = null;
		try {
			conn = openConnection(url, "GET");
			conn.setDoInput(true);
			if (headers != null) {
				applyHeaders(conn, headers);
			}
			conn.connect();
			return readResponse(conn);
		} catch (Exception e) {
			return handleError(conn, e);
		}
	}

	/**
	 * Example: field photo with a 500-byte file a.jpg of type image/jpeg gives four lines, each
	 * ending in CRLF: --BOUNDARY, Content-Disposition: form-data; name="photo"; filename="a.jpg",
	 * Content-Type: image/jpeg and Content-Length: 500. A blank line then comes before the data.
	 */
	private String buildFilePartHeader(File file, String fileField, String envType) {
		StringBuffer sb = new StringBuffer();
		sb.append(HYPHENS).append(BOUNDARY).append(CRLF);
		sb.append("Content-Disposition: form-data; name=\"" + fileField + "\"; filename=\"" + file.getName() + "\"").append(CRLF);
		sb.append("Content-Type: " + envType).append(CRLF);
		sb.append("Content-Length: " + file.length()).append(CRLF);
		sb.append(CRLF);
		return sb.toString();
	}

	/**
	 * Disconnecting releases any partly opened connection. The returned FetchResult is fresh, with
	 * only its exception field set here.
	 */
	private FetchResult handleError(HttpURLConnection conn, Exception e) {
		if ( conn != null) {
			conn.disconnect();
		}
		e.printStackTrace();
		FetchResult result = new FetchResult();
		result.exception = e;
		return result;
	}

	/**
	 * Each entry becomes its own part with a text/plain header whose Content-Length is the value's
	 * character count. A null value throws at length(), and upload catches that as a failed
	 * request.
	 */
	private String buildTextParts(Map<String, String> params) {
		StringBuffer sb = new StringBuffer();
		for (String key: params.keySet()) {
			sb.append(HYPHENS);
			sb.append(BOUNDARY);
			sb.append(CRLF);
			sb.append("Content-Disposition: form-data; name=\"" + key + "\"");
			sb.append(CRLF);
			sb.append("Content-Type: text/plain; charset= UTF-8");
			sb.append(CRLF);
			sb.append("Content-Length: " + params.get(key).length());
			sb.append(CRLF);
			sb.append(CRLF);
			sb.append(params.get(key));
			sb.append(CRLF);
		}
		return sb.toString();
	}

	/**
	 * Progress is posted to ImageLoader.mainHandler after every chunk of up to 2048 bytes, as a
	 * percentage of file.length(). Example: a 3000-byte file reports 68.27 after 2048 bytes and
	 * 100.0 after the remaining 952. An empty file writes only the header and reports no progress.
	 */
	private void writeFile(File file, String fileField, String envType, DataOutputStream out, final ImageLoader callback) throws IOException {
		String header = buildFilePartHeader(file, fileField, envType);
		out.write(header.getBytes());
		out.flush();
		FileInputStream fileInputStream = new FileInputStream(file);
		try {
		final long fileLen = file.length();
		int bytesRead = -1;
		byte[] buffer = new byte[2048];
		long current = 0;
		while ( (bytesRead = fileInputStream.read(buffer)) != -1) {
			out.write(buffer, 0, bytesRead);
			current += bytesRead;	
			// A fresh final copy per chunk lets each posted Runnable report the count at its own
			// chunk rather than a later running total.
			final long sent = current;
			if (callback != null) {
				ImageLoader.mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.onProgress(sent*100.0f/fileLen, fileLen);
					}
				});
			}
		}
		out.flush();
		} finally {
			fileInputStream.close();
		}
	}

	private void setMultipartHeaders(HttpURLConnection conn) throws ProtocolException {
		conn.setDoOutput(true);
		conn.setDoInput(true);
		conn.setUseCaches(false);
		conn.setRequestProperty("Connection", "Keep-Alive");// 允许保持连接
		conn.setRequestProperty("Charset", "UTF-8");// 编码
		conn.setRequestProperty("Content-Type", "multipart/form-data; " + "BOUNDARY=" + BOUNDARY);
	}

	/**
	 * setRequestProperty replaces any earlier value for the same key, so these headers override
	 * properties set before the call.
	 */
	private void applyHeaders(HttpURLConnection con, Map<String, String> headers) {
		if ( headers == null ) {
			return ;
		}
		for (String key: headers.keySet()) {
			con.setRequestProperty(key, headers.get(key));
		}
	}

	/**
	 * HttpURLConnection.getInputStream throws for status 400 and above, so such responses reach
	 * callers through handleError instead. The connection stays open on success because the
	 * returned streams still read from it.
	 */
	private FetchResult readResponse(HttpURLConnection conn) throws IOException {
		FetchResult fetch = new FetchResult();
		fetch.statusCode = conn.getResponseCode();
		fetch.contentLength = conn.getContentLength();
		fetch.inputStream = conn.getInputStream();
		fetch.errorStream = conn.getErrorStream();
		return fetch;
	}

}
