/*
 * Keeps an overlay view in the scene root's overlay in step with a transition's pause, resume and
 * end. Pause removes the overlay. Resume re-adds it if it is detached; otherwise it cancels the
 * transition set's animators and notifies its listeners. End clears the saved view's overlay tag,
 * removes the overlay and unregisters this listener.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.dallelio.bluetube.R;

import java.util.ArrayList;

public final class OverlayTransitionListener extends TransitionCallbacks {
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View savedView;
    public final SceneTransitionSet transitionSet;

    public OverlayTransitionListener(SceneTransitionSet transitionSet, ViewGroup sceneRoot, View overlayView, View savedView) {
        this.transitionSet = transitionSet;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.savedView = savedView;
    }

    @Override
    public final void onTransitionPause() {
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onTransitionResume() {
        View view = this.overlayView;
        if (view.getParent() == null) {
            this.sceneRoot.getOverlay().add(view);
        } else {
            // Cancel the running animators and notify the listeners of the cancellation
            SceneTransition transition = this.transitionSet;
            ArrayList<Animator> animators = transition.currentAnimators;
            int size = animators.size();
            // Walking from the end means an animator that leaves the list during cancel() does not
            // cause others to be skipped.
            while (--size >= 0) {
                animators.get(size).cancel();
            }
            ArrayList<SceneTransition.Listener> listeners = transition.listeners;
            if (listeners != null && listeners.size() > 0) {
                // Listeners are called from a clone, so any listener that removes itself during
                // onTransitionCancel does not disturb the loop.
                ArrayList list = (ArrayList) transition.listeners.clone();
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    ((SceneTransition.Listener) list.get(i)).onTransitionCancel();
                }
            }
        }
    }

    @Override
    public final void onTransitionEnd(SceneTransition transition) {
        this.savedView.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        // Detaches from the ending transition so its later events no longer reach this listener.
        transition.removeListener(this);
    }
}
