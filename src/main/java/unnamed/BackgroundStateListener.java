/*
 * Keeps a timer in step with the app's foreground and background state. On each change it records
 * the flag on the shared owner and cancels the handler's timer when going to background. When the
 * app returns to foreground with work still pending, it reschedules the timer for the time left
 * until the owner's deadline.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class BackgroundStateListener implements BackgroundDetector.BackgroundStateChangeListener {
  @NonNull public final BackgroundOwner owner;
  @NonNull public final TimerHandler handler;
  @NonNull public final TimerSource timerSource;

  public BackgroundStateListener(@NonNull BackgroundOwner owner, @NonNull TimerHandler handler,
      @NonNull TimerSource.WallClock timerSource) {
    this.owner = owner;
    this.handler = handler;
    this.timerSource = timerSource;
  }

  @Override public final void onBackgroundStateChanged(boolean background) {
    owner.inBackground = background;
    if (background) {
      handler.cancel();
    } else if (owner.isPending()) {
      // The delay is the time left until the deadline, e.g. a deadline 5000 ms ahead gives
      // schedule(5000); if the deadline has already passed, the value is zero or negative.
      handler.schedule(owner.deadline - System.currentTimeMillis());
    }
  }
}
