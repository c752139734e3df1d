package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thread that asks the server for the length of one URL with a HEAD request. A known length goes
 * to onSize. onFinished always ends the run: result 0 when the length was read, otherwise the HTTP
 * status (or -1 when no response came), and json holds the response headers as JSON text, or null
 * when there was no response.
 */
public abstract class ContentLengthFetcher extends Thread {
    public final String url;

    public ContentLengthFetcher(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        int result = -1;
        String json = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            json = headersToJson(connection.getHeaderFields());
            long length = connection.getContentLengthLong();
            if (code >= 200 && code < 300 && length > 0) {
                // Sizes are kept as int, so anything past Integer.MAX_VALUE is capped.
                onSize((int) Math.min(length, Integer.MAX_VALUE));
                result = 0;
            } else {
                result = code;
            }
        } catch (IOException | RuntimeException e) {
            onError(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        onFinished(result, json);
    }

    /** Header names map to arrays of their values; the status line (null name) is left out. */
    public static String headersToJson(Map<String, List<String>> headers) {
        JSONObject object = new JSONObject();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            try {
                object.put(entry.getKey(), new JSONArray(entry.getValue()));
            } catch (JSONException e) {
                // a header that cannot be written is left out
            }
        }
        return object.toString();
    }

    /** Length (0 when unknown) and content type of a URL. */
    public static final class ContentLengthResult {
        public final int length;
        public final String contentType;

        public ContentLengthResult(int length, String contentType) {
            this.length = length;
            this.contentType = contentType;
        }
    }

    /** Reads the length and content type of url with one HEAD request, on the calling thread. */
    public static ContentLengthResult fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            long length = connection.getContentLengthLong();
            return new ContentLengthResult((int) Math.max(0, Math.min(length, Integer.MAX_VALUE)), connection.getContentType());
        } finally {
            connection.disconnect();
        }
    }

    public abstract void onSize(int size);

    public abstract void onError(Exception e);

    public abstract void onFinished(int result, String json);
}
