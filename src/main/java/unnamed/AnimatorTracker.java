/*
 * Keeps a list of entries pairing item id arrays with value animators, and attaches one shared end
 * listener to each animator added. The listener clears the animator field only when the animator
 * that ended is the one held there, so an animator ending late leaves a different stored one in
 * place.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Holds the animators registered via {@link #addAnimator(int[], ValueAnimator)} and
 * clears the current animator once it ends.
 */
public final class AnimatorTracker {

  public static final class AnimatorEntry {

    public AnimatorEntry(@NonNull int[] itemIds, @NonNull ValueAnimator animator) {
    }
  }

  public final ArrayList<AnimatorEntry> animatorEntries = new ArrayList<>();
  @Nullable
  public ValueAnimator animator = null;
  /**
   * One instance is shared by every added animator, so it identifies the animator by reference
   * instead of keeping its own state.
   */
  public final AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
    @Override
    public void onAnimationEnd(Animator animation) {
      if (animator == animation) animator = null;
    }
  };

  public final void addAnimator(@NonNull int[] itemIds, @NonNull ValueAnimator animator) {
    animator.addListener(animatorListener);
    AnimatorEntry animatorEntry = new AnimatorEntry(itemIds, animator);
    animatorEntries.add(animatorEntry);
  }
}
