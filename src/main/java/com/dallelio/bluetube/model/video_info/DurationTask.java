/*
 * Connects a duration fetch for one media URL back to a MediaInfoFetcher request. Intermediate
 * durations go to fetcher.updateDuration and errors go through the shared reportError path. On
 * final success it sends an analytics event tagged with caller source and platform. It then posts
 * a DurationRunnable to the main thread unless the request has no callback or the fetcher has been
 * cancelled.
 */
package com.dallelio.bluetube.model.video_info;

import com.dallelio.bluetube.controller.enums.SocialType;

import java.util.Locale;

import unnamed.AppRoot;
import unnamed.Analytics;
import unnamed.DurationFetcher;
import unnamed.DurationRunnable;

public final class DurationTask extends DurationFetcher {
    public final MediaInfoFetcher fetcher;
    public final MediaInfoFetcher.FetchRequest request;

    /**
     * The postUrl argument is the URL handed to DurationFetcher; handleCachedInfo passes the
     * media's video URL here, not the post URL.
     */
    public DurationTask(MediaInfoFetcher fetcher, String postUrl, MediaInfoFetcher.FetchRequest request) {
        super(postUrl);
        this.fetcher = fetcher;
        this.request = request;
    }

    @Override
    public final void onDuration(int duration) {

        fetcher.updateDuration(request, duration);
    }

    @Override
    public final void onError(Exception e) {
        MediaInfoFetcher.reportError(fetcher, MediaInfoFetcher.Error.DURATION, request, e);
    }

    @Override
    public final void onSuccess(int duration) {
        MediaInfoFetcher fetcher = this.fetcher;
        MediaInfoFetcher.FetchRequest request = this.request;

        SocialType socialType = SocialType.fromUrl(request.postUrl);
        Analytics.Builder builder = Analytics.instance.new Builder();
        builder.setEvent(AppRoot.Errors.ErrorCode2.DURATION_FETCH_DONE.getValue());
        builder.putParam(AppRoot.Errors.ErrorCode2.CALLER_SOURCE.getValue(), request.source.name().toLowerCase(Locale.ENGLISH));
        builder.putParam("content_type", socialType.getType());
        builder.send();

        if (request.callback == null || fetcher.cancelled) return;
        fetcher.mainHandler.post(new DurationRunnable(request, duration));
    }
}
