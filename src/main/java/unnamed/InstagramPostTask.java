/*
 * Fetches one post's media with an HTTP GET and reports the outcome through the TaskRecord
 * callbacks and the InfoTaskManager listener. run marks the task running, builds a Proxy and a
 * header map from the AppRoot.instance settings, and executes EasydroidHttp with the post url. The
 * callback then maps the first item of the first MediaResponse into an InstagramPost. cancel
 * applies the base-class cancel and also stops the live request, and every completion path clears
 * running and returns without reporting once cancelled is set.
 */
package unnamed;

import com.selbevik.easydriod.server.EasydroidHttp;
import com.dallelio.bluetube.model.tasks.CancellationMode;
import com.dallelio.bluetube.model.tasks.runnable.FailureReason;
import com.dallelio.bluetube.model.tasks.runnable.InfoTaskType;
import com.dallelio.bluetube.model.vo.instagram.InstagramPost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InstagramPostTask extends TaskRecord {
    public final String url;
    /**
     * Assigned in run and kept so that cancel can stop the request in flight; it is null until run
     * has built it.
     */
    public EasydroidHttp http;

    public InstagramPostTask(InfoTaskManager.Listener listener, MediaLoader.LoadParams args) {
        super(InfoTaskType.INSTA_G, listener, args.key);
        this.url = args.url;
    }

    @Override
    public final void cancel(CancellationMode mode) {
        super.cancel(mode);
        // If cancel comes before run, http is still null and only the base-class cancel takes
        // effect.
        if (http != null) {
            http.cancel();
        }
    }

    @Override
    public final void run() {
        // running is set before reportStarted, and each completion path clears it first, so it is
        // already false when ready or failure is reported.
        running = true;
        reportStarted();
        Proxy proxy = new Proxy();
        // Base URL, path and the single path parameter are read from settings on each run, and the
        // body is parsed as a MediaResponse array.
        proxy.baseUrl = AppRoot.instance.api.baseUrl.getValue();
        proxy.serviceType = EasydroidHttp.RestServiceType.GET;
        proxy.path = AppRoot.instance.api.path.getValue();
        proxy.responseType = MediaResponse[].class;
        proxy.pathParams = new String[]{AppRoot.instance.api.pathParam.getValue()};
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                running = false;
                // A cancelled task stops here without any report, even though a response arrived.
                if (cancelled) return;
                reportReady();
                MediaResponse[] results = (MediaResponse[]) response.body;
                InstagramPost instagramPost = null;
                // Null or empty results, or a first result with no items, leave instagramPost
                // null, which is reported as Status.NO_MEDIA.
                if (results != null && results.length != 0) {
                    boolean isMedia = results[0].items != null && results[0].items.size() > 0;
                    if (isMedia) {
                        // The item counts as media if it has at least one child, otherwise a
                        // non-empty image candidate list, otherwise at least one video version;
                        // the first match ends the check.
                        boolean hasMedia = false;
                        MediaNode mediaNode = results[0].items.get(0);

                        List<ChildNode> children = mediaNode.children;
                        if (children != null && children.size() > 0) {
                            hasMedia = true;
                        } else {
                            CandidateList candidateList = mediaNode.imageCandidates;
                            if (candidateList != null && candidateList.hasCandidates()) {
                                hasMedia = true;
                            } else {
                                List<FeedResponse.VideoVersion> videoNodes = mediaNode.videoVersions;
                                if (videoNodes != null && videoNodes.size() > 0)
                                    hasMedia = true;
                            }
                        }
                        if (hasMedia) {
                            instagramPost = new InstagramPost();
                            List<ChildNode> cn = mediaNode.children;
                            // When children exist, media is built from the item itself, and a
                            // carousel is added only for two or more children; a single child adds
                            // nothing beyond toMediaInfo.
                            if (cn != null && cn.size() > 0) {
                                instagramPost.graphql = new PostMedia();
                                instagramPost.graphql.media = InstagramPost.toMediaInfo(mediaNode);
                                if (mediaNode.children.size() > 1) {
                                    instagramPost.graphql.media.children = new PostCarousel();
                                    instagramPost.graphql.media.children.nodes = new ArrayList<>();
                                    // Each child becomes an InstaMedia with its best display and
                                    // video URLs, or null where that candidate list is missing or
                                    // empty, plus its shortcode, kept in the children's order.
                                    for (ChildNode childNode : mediaNode.children) {
                                        InstaMedia media = new InstaMedia();
                                        media.displayUrl = childNode.displayCandidates != null && childNode.displayCandidates.hasCandidates() ? childNode.displayCandidates.getBestText() : null;
                                        media.videoUrl = childNode.videoCandidates != null && childNode.videoCandidates.hasCandidates() ? childNode.videoCandidates.getBestText() : null;
                                        media.shortcode = childNode.shortcode;
                                        instagramPost.graphql.media.children.nodes.add(new NodeWrapper(media));
                                    }
                                }
                            } else {
                                // An item with only image candidates or video versions gets the
                                // same toMediaInfo result without a carousel.
                                instagramPost.graphql = new PostMedia();
                                instagramPost.graphql.media = InstagramPost.toMediaInfo(mediaNode);
                            }
                            // Caption and owner are set only when the item carries them, and they
                            // replace whatever toMediaInfo left there.
                            if (mediaNode.captionNode != null)
                                instagramPost.graphql.media.caption = CaptionEdges.of(mediaNode.captionNode.text);
                            if (mediaNode.owner != null) {
                                instagramPost.graphql.media.owner = new Owner();
                                instagramPost.graphql.media.owner.username = mediaNode.owner.username;
                            }
                        }
                    }
                }
                // Every success that is not cancelled ends here; for example, an empty results
                // array gives a null post with Status.NO_MEDIA.
                onStatusChanged(instagramPost, instagramPost != null ? instagramPost.getStatus() : InstagramPost.Status.NO_MEDIA);
            }

            @Override
            public void onFailure(HttpResponse response) {
                running = false;
                if (cancelled) return;
                reportFailure(FailureReason.DOWNSTREAM_ERROR, response.statusCode);
                listener.notifyFailed(name, FailureReason.DOWNSTREAM_ERROR, null, response.statusCode);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onMessage(String message) {

            }
        };
        // Header names and most values come from the AppRoot.instance settings, read again on every
        // run.
        HashMap<String, String> headers = new HashMap<>();
        // The header names are map keys, so if two settings give the same name, only the later
        // value is sent.
        headers.put(AppRoot.instance.headers.userAgentName.getValue(), "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.103 Safari/537.36");
        headers.put(AppRoot.instance.headers.secondName.getValue(), AppRoot.instance.headers.secondValue.getValue());
        headers.put(AppRoot.instance.headers.thirdName.getValue(), AppRoot.instance.headers.thirdValue.getValue());
        headers.put(AppRoot.instance.headers.fourthName.getValue(), AppRoot.instance.headers.fourthValue.getValue());
        headers.put(AppRoot.instance.headers.fifthName.getValue(), AppRoot.instance.headers.fifthValue.getValue());
        headers.put(AppRoot.instance.headers.sixthName.getValue(), AppRoot.instance.headers.sixthValue.getValue());
        headers.put(AppRoot.instance.headers.seventhName.getValue(), AppRoot.instance.headers.seventhValue.getValue());
        headers.put(AppRoot.instance.headers.eighthName.getValue(), AppRoot.instance.headers.eighthValue.getValue());
        headers.put(AppRoot.instance.headers.ninthName.getValue(), AppRoot.instance.headers.ninthValue.getValue());
        headers.put(AppRoot.instance.headers.tenthName.getValue(), AppRoot.instance.headers.tenthValue.getValue());
        // http is replaced before execute, so from here on cancel reaches this request.
        http = new EasydroidHttp(proxy, callback, headers);
        try {
            // The post url is the only argument; the result comes back through the callback above.
            http.execute(new String[]{url});
        } catch (IllegalArgumentException e) {
            running = false;
            if (cancelled) return;
            reportFailure(FailureReason.OKHTTP, 0);
            listener.notifyFailed(name, FailureReason.OKHTTP, e, 0);
        }
    }
}
