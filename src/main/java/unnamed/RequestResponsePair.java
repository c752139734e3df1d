/*
 * Immutable holder that pairs an OkHttp request with its response so the two can be passed around
 * together.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.Response;

public final class RequestResponsePair {

    // region Fields

    public final Request request;

    public final Response response;

    // endregion

    // region Constructors

    public RequestResponsePair(final Request request, final Response response) {
        this.request = request;
        this.response = response;
    }

    // endregion

}
