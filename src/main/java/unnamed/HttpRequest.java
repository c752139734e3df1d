/*
 * Builds a GET request by appending URL-encoded parameters to a base URL. It sends the request
 * over HTTPS with the stored headers and returns the status code with the body read as UTF-8 text.
 * Callers fill the headers map after construction and before execute.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest
{
	public final Map<String, String>	params;
	public final HashMap				headers;
	public final String				url;
	
	public HttpRequest(final String url, final HashMap params) {
		this.url = url;
		this.params = params;
		this.headers = new HashMap();
	}
	
	/**
	 * Keys are appended raw, values are URL-encoded, and null values become empty, in the map's
	 * iteration order. Example: base "a?x=1" with {q: "b c"} gives "a?x=1&q=b+c", base "a" gives
	 * "a?q=b+c", and an empty map returns the base unchanged.
	 */
	public static String buildUrl(final String s, final Map map) throws UnsupportedEncodingException {
		final StringBuilder sb = new StringBuilder();
		final Iterator<Map.Entry<String, String>> iterator = (Iterator<Map.Entry<String, String>>)map.entrySet().iterator();
		final boolean b = iterator.hasNext();
		if (b) {
			final Map.Entry<String, String> entry = iterator.next();
			sb.append(entry.getKey());
			sb.append("=");
			String str;
			if (entry.getValue() != null) {
				str = URLEncoder.encode(entry.getValue(), "UTF-8");
			}
			else {
				str = "";
			}
			sb.append(str);
			while (iterator.hasNext()) {
				final Map.Entry entry2 = iterator.next();
				sb.append("&");
				sb.append((String)entry2.getKey());
				sb.append("=");
				String str2;
				if (entry2.getValue() != null) {
					str2 = URLEncoder.encode((String)entry2.getValue(), "UTF-8");
				}
				else {
					str2 = "";
				}
				sb.append(str2);
			}
		}
		final String string = sb.toString();
		String str3;
		if (string.isEmpty()) {
			str3 = s;
		}
		else if (s.contains("?")) {
			// A base that already ends in & gets no second separator.
			str3 = StringConcat.concat(s, s.endsWith("&") ? string : ("&".concat(string)));
		}
		else {
			str3 = MiscUtils.concatThree(s, "?", string);
		}
		return str3;
	}
	
	public final JsonResponse execute() throws IOException {
		InputStream inputStream = null;
		HttpsURLConnection httpsURLConnection = null;
		final String s = null;
		try {
			final String requestUrl = buildUrl(this.url, this.params);
			// The cast throws ClassCastException when the URL is not https.
			httpsURLConnection = (HttpsURLConnection)new URL(requestUrl).openConnection();
			// Both timeouts are in milliseconds, so each is 10 seconds.
			httpsURLConnection.setReadTimeout(10000);
			httpsURLConnection.setConnectTimeout(10000);
			httpsURLConnection.setRequestMethod("GET");
			for (final Map.Entry entry : (Set<Map.Entry>)this.headers.entrySet()) {
				httpsURLConnection.addRequestProperty((String)entry.getKey(), (String)entry.getValue());
			}
			httpsURLConnection.connect();
			final int responseCode = httpsURLConnection.getResponseCode();
			// Error statuses carry their body on the error stream; getInputStream throws for them.
			inputStream = responseCode >= HttpsURLConnection.HTTP_BAD_REQUEST
					? httpsURLConnection.getErrorStream() : httpsURLConnection.getInputStream();
			String s2 = s;
			// getErrorStream can return null when there is no error body, and in that case the
			// response body stays null.
			if (inputStream != null) {
				final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
				final char[] array = new char[8192];
				final StringBuilder sb = new StringBuilder();
				int read;
				while ((read = bufferedReader.read(array)) != -1) {
					sb.append(array, 0, read);
				}
				s2 = sb.toString();
			}
			return new JsonResponse(responseCode, s2);
		} finally {
			// Runs on success and on any exception; the stream is closed before the connection is
			// disconnected.
			if (inputStream != null) {
				inputStream.close();
			}
			if (httpsURLConnection != null) {
				httpsURLConnection.disconnect();
			}
		}
	}
}
