/*
 * Listens to the preview's sliding panel and rotates the activity's arrow button as the panel
 * moves; state changes are ignored.
 */
package unnamed;

import android.view.View;

import com.selbevik.easydroid.preview.ImagePreviewActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Turns the preview's slide-up arrow with the panel: pointing up when collapsed, down when
 * expanded.
 */
public final class PanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final ImagePreviewActivity activity;

    public PanelSlideListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
        // A null button is skipped, so slides before the button exists do nothing.
        if (activity.slideUpButton != null) {
            // slideOffset runs from 0 when collapsed to 1 when expanded, so the rotation goes from
            // 0 to 180 degrees; halfway, at 0.5, it is 90.
            activity.slideUpButton.setRotation(180 * slideOffset);
        }
    }

    @Override
    public final void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
    }
}
