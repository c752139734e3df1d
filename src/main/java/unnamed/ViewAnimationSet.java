/*
 * Runs a group of ViewPropertyState animations as one unit. start applies the shared duration,
 * interpolator and listener to each member and starts its view's animator, and cancel stops every
 * member. The shared adapter reports one start and one end for the whole group to the outer
 * listener.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimationSet {
    public PropertyAnimationListener listener;
    public final PropertyAnimationListenerAdapter animatorListener = new PropertyAnimationListenerAdapter() {
        // Ensures only the first member's start is forwarded to the outer listener.
        public boolean started = false;

        // Counts member ends. When it reaches the number of animators, the group counts as
        // finished.
        public int finishedCount = 0;

        @Override
        public void onAnimationEnd() {
            this.finishedCount++;
            ViewAnimationSet viewAnimationSet = ViewAnimationSet.this;
            // For example, with three animators, the third end fires the group end, then the
            // counters reset and running is cleared so start can run again.
            if (this.finishedCount == viewAnimationSet.animators.size()) {
                PropertyAnimationListener callback = viewAnimationSet.listener;
                if (callback != null) {
                    callback.onAnimationEnd();
                }
                this.finishedCount = 0;
                this.started = false;
                viewAnimationSet.running = false;
            }
        }

        @Override
        public void onAnimationStart() {
            if (this.started) {
                return;
            }
            this.started = true;
            PropertyAnimationListener callback = ViewAnimationSet.this.listener;
            if (callback != null) {
                callback.onAnimationStart();
            }
        }
    };
    public Interpolator interpolator;
    public boolean running;
    /**
     * A negative value leaves each animator's own duration. Only values of 0 or more are applied
     * in start.
     */
    public long duration = -1;
    public final ArrayList<ViewPropertyState> animators = new ArrayList<>();

    public final void cancel() {
        // Cancel does nothing unless the group was started and has not finished.
        if (! this.running) {
            return;
        }
        Iterator iterator = this.animators.iterator();

        while(iterator.hasNext()) {
            ViewPropertyState vps = (ViewPropertyState)iterator.next();
            vps.cancel();
        }

        this.running = false;
    }

    public final void start() {
        // A second start while running is ignored, so members are not restarted midway.
        if (this.running) {
            return;
        }
        Iterator iterator = this.animators.iterator();

        while(iterator.hasNext()) {
            ViewPropertyState vps = (ViewPropertyState)iterator.next();
            if (this.duration >= 0L) {
                vps.setDuration(this.duration);
            }

            if (this.interpolator != null) {
                // Members whose view has been garbage collected are skipped, both here and when
                // starting.
                View v = (View)vps.viewRef.get();
                if (v != null) {
                    v.animate().setInterpolator(this.interpolator);
                }
            }

            if (this.listener != null) {
                // The adapter is attached only when an outer listener exists.
                vps.setListener(this.animatorListener);
            }

            View v = (View)vps.viewRef.get();
            if (v != null) {
                v.animate().start();
            }
        }

        this.running = true;
    }
}
