package unnamed;

/**
 * Result of an EasydroidHttp request: the HTTP status (0 when no response came), the body read
 * into the request's response or error type (null when there is none or it could not be read),
 * its raw text, and the exception of a request that failed without a response.
 */
public final class HttpResponse {
    public int statusCode;
    public Object body;
    public String text;
    public Exception error;
}
