package unnamed;

/** An HTTP GET's outcome: the status code and the body text. */
public final class JsonResponse {
    public final int statusCode;
    public final String body;

    public JsonResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
