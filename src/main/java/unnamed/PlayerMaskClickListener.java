package unnamed;

import android.view.View;

/**
 * The mask over a picture in the player: a tap opens the picture in the image preview, growing
 * from the player.
 */
public final class PlayerMaskClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public PlayerMaskClickListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.mediaRecord == null) {
            return;
        }
        fragment.openImagePreview(fragment.videoPlayer, fragment.mediaRecord, false);
    }
}
