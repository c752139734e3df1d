package unnamed;

import com.dallelio.bluetube.controller.enums.DataSource;
import com.dallelio.bluetube.model.db.tables.MediaInfo;
import com.dallelio.bluetube.model.video_info.MediaInfoCallback;

/**
 * Fills the player fragment's current record with fetched media info. Only values the record
 * does not have yet are taken. Results for another post, or after the view is gone, are dropped.
 */
public final class MediaInfoFetchCallback implements MediaInfoCallback {
    public final VideoPlayerFragment fragment;

    public MediaInfoFetchCallback(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInfoReady(MediaInfo mediaInfo, DataSource dataSource) {
        if (!fragment.isFragmentAlive() || fragment.mediaRecord == null) {
            return;
        }
        String postUrl = fragment.mediaRecord.postUrl;
        if (postUrl != null && mediaInfo.postUrl != null && !postUrl.equals(mediaInfo.postUrl)) {
            return;
        }
        fragment.mediaRecord.mediaInfo.mergeFrom(mediaInfo, false);
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onError(Exception ex, String vidRecUrl) {
    }

    @Override
    public final void onUrlResolved(String postUrl) {
    }
}
