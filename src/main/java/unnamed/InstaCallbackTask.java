/*
 * Info task of the INSTA_CB type, built from the load parameters' URL and request tag. It reports
 * a single request URL and builds its HTTP request with credentials attached.
 */
package unnamed;

import com.dallelio.bluetube.model.tasks.runnable.InfoTaskType;

@Deprecated
public final class InstaCallbackTask extends InfoTask {

    // region Constructors

    public InstaCallbackTask(final InfoTaskListener callback,
                             final MediaLoader.LoadParams params) {
        super(InfoTaskType.INSTA_CB, callback, params.url, params.requestTag);
    }

    // endregion

    @Override
    public final String[] getRequestUrls() {
        // Exactly one URL is requested: the one passed in through the load parameters.
        return new String[]{requestUrl};
    }

    @Override
    public final HttpRequest buildRequest() {
        // The user and token values are read each time a request is built, so a request picks up
        // whatever values are current at that moment.
        final HttpRequest.Authenticator httpAuthenticator = new HttpRequest.Authenticator(
                AppRoot.errors.authUser.getValue(), AppRoot.errors.authToken.getValue());
        final HttpRequest request = RequestFactory.get().create();
        request.authenticator = httpAuthenticator;
        return request;
    }
}
