/*
 * Smooth scroller tied to a CarouselLayoutManager. The scroll vector comes straight from the
 * layout manager. Each offset method works on one axis only: it returns 0 unless layoutManager.u
 * is non-null and U0() gives the matching result. Otherwise it returns the gap between
 * layoutManager.p and the value R0 computes for the view's position.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends androidx.recyclerview.widget.m {

  public final CarouselLayoutManager layoutManager;

  public CarouselSmoothScroller(CarouselLayoutManager layoutManager, Context context) {
    super(context);
    this.layoutManager = layoutManager;
  }

  @Override
  public PointF a(int targetPosition) {
    return layoutManager.a(targetPosition);
  }

  @Override
  public int f(@NonNull View view, int snapPreference) {
    boolean canScrollHorizontally = layoutManager.u != null && layoutManager.U0();
    if(!canScrollHorizontally) {
      return 0;
    }
    int position = RecyclerView.l.J(view);
    float childCenterX = layoutManager.R0(position, layoutManager.P0(position));
    // The cast truncates toward zero, e.g. p 300 and a child value of 250.7 give (int) 49.3 = 49.
    return (int) (layoutManager.p - childCenterX);
  }

  @Override
  public int g(@NonNull View view, int snapPreference) {
    boolean canScrollVertically = layoutManager.u != null && !layoutManager.U0();
    if (!canScrollVertically) {
      return 0;
    }
    int position = RecyclerView.l.J(view);
    float childCenterY = layoutManager.R0(position, layoutManager.P0(position));
    return (int) (layoutManager.p - childCenterY);
  }
}
