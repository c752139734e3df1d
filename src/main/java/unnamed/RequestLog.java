/*
 * Captures a readable snapshot of an OkHttp request: its URL, method, tag, a caller-given header
 * list, the body's content type and text, and the request headers after optional rewriting. The
 * body is read into an okio Buffer and decoded with the content type's charset or the platform
 * default. An IOException while reading puts an error message in place of the text. Each request
 * header is passed to the first beautificator that matches it.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;

public final class RequestLog {

    public final String contentType, body;
    public final List<HttpHeader> parsedHeaders;
    public final List<String> headers;
    public final String url;
    public final String method;
    public final String tag;

    public RequestLog(
            Request request,
            long length,
            ArrayList<HeaderBeautificator> beautificators,
            LogHeaders someHeaders,
            String logTag
    ) {
        super();
        String body;

        final String httpUrl = request.url().toString();
        this.url = httpUrl;
        this.method = request.method();
        // unmodifiableList wraps rather than copies, so later changes to someHeaders.headers show
        // through.
        this.headers = Collections.unmodifiableList(someHeaders.headers);
        this.tag = logTag;

        final RequestBody requestBody = request.body();
        if (requestBody != null) {
            final MediaType mediaType = requestBody.contentType();
            this.contentType = mediaType != null ? mediaType.toString() : null;

            try {
                final Buffer buffer = new Buffer();

                final MediaType contentType = requestBody.contentType();
                final Charset charset =
                        contentType != null
                                ? contentType.charset(Charset.defaultCharset())
                                : Charset.defaultCharset();

                // A positive length routes the body through a LimitedSink over the buffer; zero or
                // less writes it straight into the buffer.
                if (length > 0L) {
                    final LimitedSink lengthWrapper = new LimitedSink(buffer, length);
                    final BufferedSink sink = Okio.buffer(lengthWrapper);
                    requestBody.writeTo(sink);
                    // The okio buffered sink holds writes until flushed, so without this the
                    // buffer could be read before the body reaches it.
                    sink.flush();
                } else {
                    requestBody.writeTo(buffer);
                }

                body = buffer.readString(charset);

            } catch (final IOException e) {
                body = "Error while reading body: " + e.toString();
            }

        } else {
            this.contentType = null;
            body = null;
        }
        this.body = body;

        final List<HttpHeader> parsedHeaders = new LinkedList<>();

        final Headers headers = request.headers();
        final int count = headers.size();
        for (int i = 0; i < count; i++) {
            HttpHeader originalHeader = new HttpHeader(headers.name(i), headers.value(i));
            HttpHeader modHeader = originalHeader;

            for (final HeaderBeautificator beautificator : beautificators)
                if (beautificator.matches(originalHeader)) {
                    modHeader = beautificator.transform(originalHeader);
                    break;
                }

            // A transform that returns null drops the header from the parsed list.
            if (modHeader != null)
                parsedHeaders.add(modHeader);
        }

        this.parsedHeaders = Collections.unmodifiableList(parsedHeaders);
    }
}
