/*
 * Adapts an AccessibilityManagerCompat touch-exploration listener to the platform interface.
 * Equality and hash code follow the wrapped delegate, so two wrappers of the same delegate compare
 * equal. On each state change, the delegate is cast to ViewHolderRef, its EditTextState is read,
 * and the view's live-region mode is updated when the text view's input type is TYPE_NULL.
 */
package unnamed;

import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
  public final AccessibilityManagerCompat.TouchExplorationStateChangeListener delegate;

  public TouchExplorationListener(AccessibilityManagerCompat.TouchExplorationStateChangeListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TouchExplorationListener)) {
      return false;
    }
    TouchExplorationListener other = (TouchExplorationListener) obj;
    return this.delegate.equals(other.delegate);
  }

  @Override
  public final int hashCode() {
    return this.delegate.hashCode();
  }

  @Override
  public final void onTouchExplorationStateChanged(boolean enabled) {
    // The delegate must be a ViewHolderRef whose value is an EditTextState, or the casts throw
    // ClassCastException.
    final EditTextState state = (EditTextState) ((ViewHolderRef) this.delegate).value;
    boolean hasNullInputType =
        state.textView != null && state.textView.getInputType() == InputType.TYPE_NULL;
    if (hasNullInputType) {
      // Enabled touch exploration selects assertive announcements and disabled selects polite;
      // views with any other input type are left unchanged.
      int mode = enabled ? View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE : View.ACCESSIBILITY_LIVE_REGION_POLITE;
      ViewCompat.setAccessibilityLiveRegion(state.view, mode);
    }
  }
}
