package unnamed;

import android.view.View;

/**
 * Opens the player screen's current picture in the image preview, growing from view. With
 * imageClosed the preview starts from the centre of view instead of its whole rect.
 */
public final class PictureClickRunnable implements Runnable {
    public final VideoPlayerFragment fragment;
    public final View view;
    public final boolean imageClosed;

    public PictureClickRunnable(VideoPlayerFragment fragment, View view, boolean imageClosed) {
        this.fragment = fragment;
        this.view = view;
        this.imageClosed = imageClosed;
    }

    @Override
    public final void run() {
        if (!fragment.isFragmentAlive() || fragment.mediaRecord == null) {
            return;
        }
        fragment.openImagePreview(view, fragment.mediaRecord, imageClosed);
    }
}
