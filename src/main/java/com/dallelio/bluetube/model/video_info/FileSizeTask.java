/*
 * Connects a content-length fetch for one media URL back to a MediaInfoFetcher request. Each
 * reported size goes through updateSize keyed by videoUrl, which decides whether it is the
 * standard or HD size, and errors go through reportError. When the fetch finishes it logs success
 * or failure analytics and records the post URL in UrlTracker's success or failure set. It then
 * drops the pending MediaInfo entry and posts a ResultRunnable to the main thread if a live
 * callback remains.
 */
package com.dallelio.bluetube.model.video_info;

import com.dallelio.bluetube.controller.enums.SocialType;

import java.util.Locale;

import unnamed.AppRoot;
import unnamed.Analytics;
import unnamed.ContentLengthFetcher;
import unnamed.ResultRunnable;
import unnamed.UrlTracker;

public final class FileSizeTask extends ContentLengthFetcher {
    public final MediaInfoFetcher fetcher;
    public final String videoUrl;
    public final MediaInfoFetcher.FetchRequest request;

    /**
     * handleCachedInfo passes the same media URL as both postUrl and videoUrl, so the fetch target
     * and the key updateSize matches on are the same string.
     */
    public FileSizeTask(MediaInfoFetcher fetcher, String postUrl, MediaInfoFetcher.FetchRequest request, String videoUrl) {
        super(postUrl);
        this.fetcher = fetcher;
        this.request = request;
        this.videoUrl = videoUrl;
    }

    @Override
    public final void onError(Exception e) {
        MediaInfoFetcher.reportError(fetcher, MediaInfoFetcher.Error.FILE_SIZE, request, e);
    }

    @Override
    public final void onSize(int fileSize) {
        fetcher.updateSize(fileSize, request, videoUrl);
    }

    @Override
    public final void onFinished(int result, String json) {
        MediaInfoFetcher fetcher = this.fetcher;
        MediaInfoFetcher.FetchRequest request = this.request;

        SocialType socialType = SocialType.fromUrl(request.postUrl);

        if (result == 0) {
            Analytics.Builder builder = Analytics.instance.new Builder();
            builder.setEvent(AppRoot.Errors.ErrorCode2.SIZE_FETCH_DONE.getValue());
            builder.putParam(AppRoot.Errors.ErrorCode2.CALLER_SOURCE.getValue(), request.source.name().toLowerCase(Locale.ENGLISH));
            builder.putParam("content_type", socialType.getType());
            builder.send();
        } else {
            Analytics.Builder builder = Analytics.instance.new Builder();
            builder.setEvent(AppRoot.Errors.ErrorCode2.SIZE_FETCH_FAILED.getValue());
            builder.putParam(AppRoot.Errors.ErrorCode2.CALLER_SOURCE.getValue(), request.source.name().toLowerCase(Locale.ENGLISH));
            builder.putParam("content_type", socialType.getType());
            if (json != null) {
                // Every character outside ASCII letters and digits becomes an underscore, so a
                // body such as {"err":"x y"} is sent as __err___x_y__.
                String sanitized = json.replaceAll("[^A-Za-z0-9]", "_");
                builder.putParam(AppRoot.Errors.ErrorCode2.REASON.getValue(), sanitized);
            }
            builder.send();
        }
        // A result of 0 marks the post URL as a success; any other value marks it as a failure.
        if (result == 0) UrlTracker.successUrls.add(request.postUrl);
        else UrlTracker.failureUrls.add(request.postUrl);

        // Removing the pending entry once the fetch ends means the next fetch for this post URL
        // builds a fresh MediaInfo from its record and restarts the iteration count.
        MediaInfoFetcher.pendingInfos.entrySet()
                .removeIf(entry -> entry.getKey().equals(request.postUrl));

        if (request.callback == null || fetcher.cancelled) return;
        fetcher.mainHandler.post(new ResultRunnable(result, request, json));
    }
}
