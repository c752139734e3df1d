package unnamed;

import android.view.View;

import java.util.List;

/**
 * The rating card's row of stars. When the card shows, PulseTimer pulses them once, one after
 * another; pulseIndex is the star the next tick pulses.
 */
public final class StarRating {
    public final List<View> starViews;
    public int pulseIndex;
    public PulseTimer pulseTimer;

    public StarRating(List<View> starViews) {
        this.starViews = starViews;
    }

    /** Starts the pulse from the first star, replacing one still running. */
    public void start() {
        if (pulseTimer != null) {
            pulseTimer.cancel();
        }
        pulseIndex = 0;
        pulseTimer = new PulseTimer(this, 200L * (starViews.size() + 1));
        pulseTimer.start();
    }
}
