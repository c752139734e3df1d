/*
 * Circular ImageView with elevation whose oval background color comes from a theme attribute, with
 * a fixed default. setBackgroundColor recolors that oval instead of replacing the background.
 * Animation start and end callbacks are forwarded to an optional listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

public final class DotView extends ImageView {
  public int color;
  public Animation.AnimationListener animationListener;

  public DotView(Context context) {
    super(context);
    float density = getContext().getResources().getDisplayMetrics().density;
    TypedArray styledAttributes = getContext().obtainStyledAttributes(ResourceIds.ids);
    // This default applies when the attribute at index 0 is unset; the array is recycled right
    // after the read.
    color = styledAttributes.getColor(0, -328966);
    styledAttributes.recycle();

    ShapeDrawable backgroundDrawable = new ShapeDrawable(new OvalShape());
    // Elevation is 4 dp converted to pixels, e.g. density 2.0 gives 8 px.
    ViewCompat.setElevation(this, 4.0F * density);
    backgroundDrawable.getPaint().setColor(color);
    ViewCompat.setBackground(this, backgroundDrawable);
  }

  @Override public final void onAnimationEnd() {
    super.onAnimationEnd();
    if (animationListener != null) {
      animationListener.onAnimationEnd(getAnimation());
    }
  }

  @Override public final void setBackgroundColor(int color) {
    // If the background is no longer a ShapeDrawable, the call changes nothing, and the color
    // field is left as it was.
    if (getBackground() instanceof ShapeDrawable) {
      ((ShapeDrawable) getBackground()).getPaint().setColor(color);
      this.color = color;
    }
  }

  @Override public final void onAnimationStart() {
    super.onAnimationStart();
    if (animationListener != null) {
      animationListener.onAnimationStart(getAnimation());
    }
  }

  @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
