package unnamed;

/**
 * Pairs a request with its response; both references fixed once constructed.
 */
public final class RequestResponsePair {

    // region Fields

    public final Request2 request;

    public final Response response;

    // endregion

    // region Constructors

    public RequestResponsePair(final Request2 request, final Response response) {
        this.request = request;
        this.response = response;
    }

    // endregion

}
