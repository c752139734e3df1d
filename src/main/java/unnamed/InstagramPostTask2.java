/*
 * Requests post data from a configured HTTP endpoint and turns the first result into an
 * InstagramPost. run marks the task as running, reports its start, builds the request
 * configuration and a map of nine named values, and executes the request with the task's name as
 * argument. The callback clears running in every outcome and drops the result if the task was
 * cancelled. Otherwise it passes the built post and its status to onStatusChanged, or reports the
 * failure to both reportFailure and the listener. cancel also cancels the HTTP client once one
 * exists.
 */
package unnamed;

import com.selbevik.easydriod.server.EasydroidHttp;
import com.dallelio.bluetube.model.tasks.CancellationMode;
import com.dallelio.bluetube.model.tasks.runnable.FailureReason;
import com.dallelio.bluetube.model.tasks.runnable.InfoTaskType;
import com.dallelio.bluetube.model.vo.instagram.InstagramPost;

import java.util.HashMap;

public final class InstagramPostTask2 extends TaskRecord {

    /**
     * Set in run before execute, so cancel has nothing to stop before then.
     */
    public EasydroidHttp httpClient;

    public InstagramPostTask2(TaskEvents$Listener callback, String url) {
        super(InfoTaskType.INSTA_H, callback, url);
    }

    @Override
    public void cancel(CancellationMode mode) {
        // The base cancel runs first; the callbacks check cancelled and discard any response that
        // still arrives.
        super.cancel(mode);
        if (httpClient != null) {
            httpClient.cancel();
        }
    }

    @Override
    public void run() {
        String url = name;
        running = true;

        reportStarted();

        final HttpCallback callback = new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onMessage(String message) {

            }

            @Override
            public void onSuccess(HttpResponse response) {
                running = false;
                // running is cleared before the cancel check, so a cancelled task still ends up
                // not running.
                if (cancelled) return;
                FeedResponse feedResponse = (FeedResponse) response.body;
                feedResponse.results.stream()
                        .map(item -> new UrlParser(name))
                        .filter(UrlParser::isValid)
                        .forEach(tf -> {
                            System.out.println(tf);
                        });
                feedResponse.results
                        .forEach(item -> {
                            System.out.println(item);
                        });

                // The short code and username come from parsing the task's name, not from the
                // response.
                UrlParser urlParser = new UrlParser(name);

                // Media counts as available when the first result has a video version or an image
                // candidate. A missing videoVersions list counts as no video.
                boolean isMediaAvailable = feedResponse.results.size() > 0
                        && ((feedResponse.results.get(0).videoVersions != null
                        && feedResponse.results.get(0).videoVersions.size() > 0)
                        || ((feedResponse.results.get(0).imageVersions != null)
                        && (feedResponse.results.get(0).imageVersions.candidates.size() > 0)));

                // Without usable media no post is built and the status falls back to NO_MEDIA
                // below; an empty results list ends up there too.
                InstagramPost graphqlResponse = isMediaAvailable ? new InstagramPost() : null;
                if (graphqlResponse != null) {
                    graphqlResponse.graphql = new PostMedia();
                    // Only the first result is used, even when more are returned.
                    FeedResponse.FeedItem post = feedResponse.results.get(0);

                    InstaMedia media = new InstaMedia();
                    String shortCode = urlParser.shortCode;
                    // Video and image are filled in independently, so a post with both gets
                    // videoUrl and displayUrl, each from the first entry of its list.
                    if (post.videoVersions != null && post.videoVersions.size() > 0) {
                        media.videoUrl = post.videoVersions.get(0).url;
                    }

                    if (post.imageVersions != null && post.imageVersions.candidates.size() > 0) {
                        media.displayUrl = post.imageVersions.candidates.get(0).url;
                    }
                    media.shortcode = shortCode;
                    graphqlResponse.graphql.media = media;

                    String username = urlParser.username;
                    // The owner is only created when a username was parsed; otherwise media.owner
                    // stays null.
                    if (username != null) {
                        graphqlResponse.graphql.media.owner = new Owner();
                        graphqlResponse.graphql.media.owner.username = username;
                    }

                }

                // For example, an empty results list gives onStatusChanged(null, NO_MEDIA);
                // otherwise the post's own getStatus decides.
                InstagramPost.Status status = graphqlResponse != null ?
                        graphqlResponse.getStatus() : InstagramPost.Status.NO_MEDIA;
                onStatusChanged(graphqlResponse, status);
            }

            @Override
            public void onFailure(HttpResponse response) {
                running = false;
                if (cancelled) return;
                // A server failure is reported with the response's status code and no exception.
                FailureReason reason = FailureReason.DOWNSTREAM_ERROR;
                reportFailure(reason, response.statusCode);
                listener.onFailure(name, reason, null, response.statusCode);
            }
        };

        // GET request whose base URL, path and single path parameter come from AppRoot values,
        // with the body parsed as FeedResponse.
        Proxy requestConfig = new Proxy();
        requestConfig.baseUrl = AppRoot.Errors.Request.BASE_URL.getValue();
        requestConfig.serviceType = EasydroidHttp.RestServiceType.GET;
        requestConfig.path = AppRoot.Errors.Request.PATH.getValue();
        requestConfig.responseType = FeedResponse.class;
        requestConfig.pathParams = new String[]{
                AppRoot.Errors.Request.ARGUMENT.getValue()
        };
        // Nine name and value pairs passed to the EasydroidHttp constructor; the first value is
        // ScreenUtils.headerValue and the rest come from AppRoot.
        HashMap errors = new HashMap<>();
        errors.put(AppRoot.Errors.Headers.NAME_ONE.getValue(), ScreenUtils.headerValue);
        errors.put(AppRoot.Errors.Headers.NAME_TWO.getValue(), AppRoot.Errors.Headers.VALUE_TWO.getValue());
        errors.put(AppRoot.Errors.Headers.NAME_THREE.getValue(), AppRoot.Errors.Headers.VALUE_THREE.getValue());
        errors.put(AppRoot.Errors.Headers.NAME_FOUR.getValue(), AppRoot.Errors.Headers.VALUE_FOUR.getValue());
        errors.put(AppRoot.Errors.Headers.NAME_FIVE.getValue(), AppRoot.Errors.Headers.VALUE_FIVE.getValue());
        errors.put(AppRoot.Errors.Headers.NAME_SIX.getValue(), AppRoot.Errors.Headers.VALUE_SIX.getValue());
        errors.put(AppRoot.Errors.Headers.NAME_SEVEN.getValue(), AppRoot.Errors.Headers.VALUE_SEVEN.getValue());
        errors.put(AppRoot.Errors.Headers.NAME_EIGHT.getValue(), AppRoot.Errors.Headers.VALUE_EIGHT.getValue());
        errors.put(AppRoot.Errors.Headers.NAME_NINE.getValue(), AppRoot.Errors.Headers.VALUE_NINE.getValue());
        httpClient = new EasydroidHttp(requestConfig, callback, errors);
        try {
            // The task's name is passed as the only execute argument.
            httpClient.execute(new String[]{url});
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from execute is reported as an OKHTTP failure with
            // status 0 and the exception attached, after the same running and cancel handling as
            // the callbacks.
            running = false;
            if (cancelled) return;
            FailureReason reason = FailureReason.OKHTTP;
            reportFailure(reason, 0);
            listener.onFailure(name, reason, e, 0);
        }
    }
}
