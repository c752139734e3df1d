package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP request of an info task: configure sets method and timeouts, addHeaders the configured
 * request headers, setBody a form body (the request is then a POST), send reads the answer.
 */
public final class ConnectionRequest {
    public final HttpURLConnection connection;
    public String body;

    public ConnectionRequest(String url) throws IOException {
        this.connection = (HttpURLConnection) new URL(url).openConnection();
    }

    public void configure() throws IOException {
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setInstanceFollowRedirects(true);
    }

    /** The header entries of the config, as the other page requests send them. */
    public void addHeaders() {
        AppRoot.HeadersGroup headers = AppRoot.instance.headers;
        connection.setRequestProperty(headers.secondName.getValue(), headers.secondValue.getValue());
        connection.setRequestProperty(headers.thirdName.getValue(), headers.thirdValue.getValue());
    }

    /** An empty or null body leaves the request a GET. */
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Sends the request. A status of 400 or more gives a response without body; the body is read
     * as UTF-8.
     */
    public ConnectionResponse send() throws IOException {
        try {
            if (body != null && !body.isEmpty()) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int statusCode = connection.getResponseCode();
            if (statusCode >= 400) {
                return new ConnectionResponse(statusCode, null);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, read);
                }
                return new ConnectionResponse(statusCode, new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The status and body (null when none was read) of a sent request. */
    public static final class ConnectionResponse {
        public final int statusCode;
        public final String body;

        public ConnectionResponse(int statusCode, String body) {
            this.statusCode = statusCode;
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
