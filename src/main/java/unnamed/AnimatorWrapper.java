package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * A wrapper for one or more animators as part of an animation.
 *
 * @param <T> type of animator exposed by this wrapper
 */
public abstract class AnimatorWrapper<T extends Animator> {
  public final AnimationFactory.AnimationConfig listener;
  // The animator used to animate progress of the animation.
  public T animator;

  /**
   * Event duration in milliseconds
   */
  public long duration = 350L;

  /**
   * createAnimator runs inside this constructor, before subclass fields are initialised, so it
   * must not rely on them.
   */
  public AnimatorWrapper(AnimationFactory.AnimationConfig listener) {
    this.listener = listener;
    this.animator = createAnimator();
  }

  /**
   * Creates the animator for the view.
   */
  public abstract T createAnimator();

  /**
   * Sets duration of the wrapped view animator.
   *
   * @param duration event duration in milliseconds
   */
  public final void setDuration(long duration) {
    this.duration = duration;
    // Only a ValueAnimator receives the duration; other types just keep it in the field.
    if (animator instanceof ValueAnimator) {
      ((ValueAnimator) animator).setDuration(duration);
    }
  }

  /**
   * Starts underlying animator if not already running.
   */
  public final void start() {
    // A running animator is left alone rather than restarted.
    if (animator != null && !animator.isRunning()) {
      animator.start();
    }
  }
}
