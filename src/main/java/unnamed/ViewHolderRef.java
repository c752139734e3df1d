package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.selbevik.easydroid.preview.custom.CustomHorizontalThumbs;

/**
 * Holds one object for a callback. As a thumb listener it holds the thumbnail strip, and a tap
 * on a thumb is reported as that thumb's index. Run, it holds the player screen whose loaded
 * record was just saved, and starts playing that record on the main thread.
 */
public final class ViewHolderRef implements ListCallbacks.ItemClickListener, Runnable {
    public final Object value;

    public ViewHolderRef(Object value) {
        this.value = value;
    }

    @Override
    public final void onItemToggled(View view, ListItemHolder holder, int position) {
        CustomHorizontalThumbs thumbs = (CustomHorizontalThumbs) value;
        if (thumbs.resultListener != null) {
            thumbs.resultListener.onError(position);
        }
    }

    @Override
    public final void run() {
        final VideoPlayerFragment fragment = (VideoPlayerFragment) value;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fragment.isFragmentAlive()) {
                    fragment.startPlayback(false);
                }
            }
        });
    }
}
