package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

/**
 * Behavior for a view which can be dragged and flung vertically.
 *
 * <p>When {@link #canDragView(View)} returns {@code true}, the given view is dragged
 * along with any touches.
 *
 * @param <V> the type of view which uses this behavior
 */
public abstract class HeaderBehavior<V extends View> extends ViewOffsetBehavior<V> {

  /**
   * Posted with postOnAnimation while a fling runs. It is kept so a new fling can remove the
   * pending runnable before starting.
   */
  public FlingRunnable flingRunnable;
  /**
   * Created on the first fling and reused afterwards. A touch down on a draggable view aborts it
   * if it is still running.
   */
  public OverScroller scroller;

  public boolean isBeingDragged;
  /**
   * INVALID_POINTER_ID means no drag owns the gesture. Moves are ignored until a down on a
   * draggable view sets a real id.
   */
  public int activePointerId = MotionEvent.INVALID_POINTER_ID;
  public int lastTouchY;
  /**
   * -1 means not read yet. It is resolved from ViewConfiguration on the first intercepted event,
   * because a Context is first available there.
   */
  public int touchSlop = -1;
  public VelocityTracker velocityTracker;

  public HeaderBehavior() {
  }

  public HeaderBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final class FlingRunnable implements Runnable {
    public final CoordinatorLayout parent;
    public final V view;

    public FlingRunnable(CoordinatorLayout parent, V layout) {
      this.parent = parent;
      this.view = layout;
    }

    @Override
    public final void run() {
      // Each frame applies the scroller's position and reposts while it still moves. Otherwise it
      // reports the end once.
      if (view != null && scroller != null) {
        if (scroller.computeScrollOffset()) {
          applyUnclampedOffset(parent, view, scroller.getCurrY());
          // Post ourselves so that we run on the next animation
          ViewCompat.postOnAnimation(view, this);
        } else {
          // Finally settle the view
          onFlingFinished(view, parent);
        }
      }
    }
  }

  /**
   * Called when a fling has completed. The default implementation does nothing.
   *
   * @param layout The CoordinatorLayout the view belongs to.
   */
  public void onFlingFinished(View view, CoordinatorLayout layout) {
    // no-op
  }

  /**
   * Returns the minimum offset the view can be dragged to.
   */
  public int getMaxDragOffset(V view) {
    // Negative because offsets grow upward: a 200 px view may move to -200, fully hidden.
    return -view.getHeight();
  }

  /**
   * Returns the range used when flinging the view.
   */
  public int getScrollRange(V view) {
    return view.getHeight();
  }

  /**
   * Returns true if the given child can be dragged.
   */
  public boolean canDragView(V view) {
    return false;
  }

  /**
   * Set the offset value to the view, in pixels.
   *
   * @param minOffset the minimum offset to be allowed
   * @param maxOffset the maximum offset to be allowed
   * @return the distance the offset was moved by
   */
  public int applyOffset(CoordinatorLayout parent, V child, int offset, int minOffset, int maxOffset) {
    final int curOffset = getTopAndBottomOffset();
    // A min of 0 means no range, so nothing moves. The current offset must already lie in the
    // range; otherwise nothing changes and 0 is returned.
    if (minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffset) {
      // If we have some scrolling range, and we're currently within the min and max
      // offsets, calculate a new offset
      offset = MathUtils.clamp(offset, minOffset, maxOffset);
      if (curOffset != offset) {
        if (viewOffsetHelper != null) {
          if (viewOffsetHelper.offsetTop != offset) {
            viewOffsetHelper.offsetTop = offset;
            viewOffsetHelper.updateOffsets();
          }
        } else {
          // Until a helper exists, only the pending value is stored.
          tempTopBottomOffset = offset;
        }
        // Positive when moving up: going from 0 to -30 returns 30.
        return curOffset - offset;

      }
    }
    return 0;
  }


  public final void applyUnclampedOffset(
          CoordinatorLayout parent, View view, int offset) {
    // MIN_VALUE and MAX_VALUE make the range check always pass, so the scroller's position is
    // applied as is.
    applyOffset(parent, (V) view, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
  }


  @Override
  public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child,
                         MotionEvent ev) {
    if (touchSlop < 0) {
      touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
    }

    // If we're being dragged and we have a valid active pointer, we skip the rest of the checks
    // and instead go directly to handle the scroll/drag
    if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isBeingDragged) {
      if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
        // If we don't have a valid id, the touch down wasn't on content
        return false;
      }

      final int pointerIndex = ev.findPointerIndex(activePointerId);
      if (pointerIndex == -1) {
        return false;
      }

      // Intercept only once the finger has moved more than touch slop since the last recorded Y.
      // Smaller moves stay with the children.
      final int y = (int) ev.getY(pointerIndex);
      final int yDiff = Math.abs(y - lastTouchY);
      if (yDiff > touchSlop) {
        lastTouchY = y;
        return true;
      }
    }

    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN: {
        // Reset the active pointer
        activePointerId = MotionEvent.INVALID_POINTER_ID;

        // We're being dragged if the touch position is within the child
        final int x = (int) ev.getX();
        final int y = (int) ev.getY();
        // canDragView defaults to false, so the base class never starts a drag.
        isBeingDragged = canDragView(child) && parent.isPointInChildBounds(child, x, y);

        if (isBeingDragged) {
          lastTouchY = y;
          // Record the pointer which put us into a drag, so that we can check if it leaves
          // the content
          activePointerId = ev.getPointerId(0);
          ensureVelocityTracker();
          // Touching a view mid-fling stops the fling and claims the gesture at once.
          if (scroller != null && !scroller.isFinished()) {
            scroller.abortAnimation();
            return true;
          }
        }
        break;
      }
    }
    // Events seen here feed the tracker, so the velocity at ACTION_UP covers the start of the
    // gesture.
    if (velocityTracker != null) {
      velocityTracker.addMovement(ev);
    }
    return false;
  }

  @Override
  public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
    boolean shouldAnimateHeader = false;
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_MOVE: {
        // An invalid id, or a pointer no longer in the event, gives -1, and the move is dropped.
        final int pointerIndex = ev.findPointerIndex(activePointerId);
        if (pointerIndex == -1) {
          return false;
        }

        final int y = (int) ev.getY(pointerIndex);
        // Positive when the finger moves up: going from 300 to 280 gives dy 20, so the offset
        // drops by 20.
        int dy = lastTouchY - y;

        lastTouchY = y;
        // We're being dragged so move the view along
        applyOffset(parent, child, getScrollingOffset() - dy, getMaxDragOffset(child), 0);
        break;
      }

      case MotionEvent.ACTION_POINTER_UP: {
        // Hands tracking to the other pointer: if index 0 lifts, index 1 takes over, else index 0.
        // Y is rounded to the nearest pixel.
        final int newIndex = ev.getActionIndex() == 0 ? 1 : 0;
        activePointerId = ev.getPointerId(newIndex);
        lastTouchY = (int) (ev.getY(newIndex) + 0.5f);
        break;
      }

      case MotionEvent.ACTION_UP:
        if (velocityTracker != null) {
          velocityTracker.addMovement(ev);
          // 1000 gives pixels per second, the unit passed on to fling.
          velocityTracker.computeCurrentVelocity(1000);
          float yvel = velocityTracker.getYVelocity(activePointerId);

          // The fling range runs from minus the scroll range up to 0.
          int minOffset = -getScrollRange(child);
          if (flingRunnable != null) {
            // Any fling still posted is cancelled, so two runnables never drive the same scroller.
            child.removeCallbacks(flingRunnable);
            flingRunnable = null;
          }
          if (scroller == null) {
            scroller = new OverScroller(child.getContext());
          }
          scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(yvel), 0, 0, minOffset, 0);

          // False means the fling has already ended, for example at zero velocity, so settle now
          // instead of posting.
          if (scroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(parent, child);
            ViewCompat.postOnAnimation(child, flingRunnable);
            shouldAnimateHeader = true;
          } else {
            onFlingFinished(child, parent);
          }
        }

      // ACTION_UP falls through to here, so both end the drag and recycle the tracker.
      case MotionEvent.ACTION_CANCEL: {
        isBeingDragged = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
      }
    }

    if (velocityTracker != null) {
      velocityTracker.addMovement(ev);
    }

    // The event is consumed while dragging or once a fling was started.
    return !(!isBeingDragged && !shouldAnimateHeader);
  }

  private void ensureVelocityTracker() {
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
  }
}
