/*
 * CountDownTimer that every 200 ms plays pulse_star on the owner's star at pulseIndex and then
 * advances the index, clamped to the last star. When the index can no longer advance, the timer
 * cancels itself and clears the owner's pulseTimer. With 5 stars this happens on the tick at index
 * 4, even if time remains.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.dallelio.bluetube.R;

public final class PulseTimer extends CountDownTimer {

    public final StarRating owner;

    public PulseTimer(StarRating owner, long totalTimeMs) {
        super(totalTimeMs, 200);
        this.owner = owner;
    }

    @Override
    public final void onTick(long l) {
        int i = this.owner.pulseIndex;
        int size = this.owner.starViews.size();
        new ViewFadeHelper((View) this.owner.starViews.get(i)).play(R.anim.pulse_star);
        // Advance to the next star; stop once the last one has pulsed
        this.owner.pulseIndex = Math.max(0, Math.min(this.owner.pulseIndex + 1, size - 1));
        if (this.owner.pulseIndex == i) {
            this.owner.pulseTimer.cancel();
            this.owner.pulseTimer = null;
        }
    }

    @Override
    public final void onFinish() {
    }
}
