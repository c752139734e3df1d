package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.selbevik.easydroid.preview.custom.CustomHorizontalThumbs;

/**
 * Holds one object for a callback. As a thumb listener it holds the thumbnail strip, and a tap
 * on a thumb is reported as that thumb's index. As a store callback it holds the player screen
 * whose loaded record was just stored, and starts playing that record. As a touch-exploration
 * listener it holds a text field's EditTextState (TouchExplorationListener runs the body).
 */
public final class ViewHolderRef implements ListCallbacks.ItemClickListener, DownloadComponents.Callback,
        AccessibilityManagerCompat.TouchExplorationStateChangeListener {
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
    public final void onComplete() {
        VideoPlayerFragment fragment = (VideoPlayerFragment) value;
        if (fragment.isFragmentAlive()) {
            fragment.startPlayback(false);
        }
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        new TouchExplorationListener(this).onTouchExplorationStateChanged(enabled);
    }
}
