/*
 * Holds the look of a calendar day cell (fill, text and stroke colors, stroke width, corner shape
 * and insets) and applies it to a TextView. fromStyle reads these values from a style resource
 * through a fixed attribute array, and the constructor checks that every inset is non-negative.
 * applyTo builds a shaped background, wraps it in a ripple and then in an inset drawable, sets
 * that as the view's background and sets the text color.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

public final class CalendarDayStyle {
  public final int strokeWidth;
  @NonNull public final ShapeModel shapeModel;

  @Nullable public final ColorStateList fillColor;
  @Nullable public final ColorStateList textColor;
  @Nullable public final ColorStateList strokeColor;

  @NonNull public final Rect insets;

  public CalendarDayStyle(
      @Nullable ColorStateList fillColor,
      @Nullable ColorStateList textColor,
      @Nullable ColorStateList strokeColor,
      int strokeWidth,
      @NonNull ShapeModel shapeModel,
      @NonNull Rect insets) {
    // Each inset side is checked by ScreenUtils before any field is stored.
    ScreenUtils.checkNonNegative(insets.left);
    ScreenUtils.checkNonNegative(insets.top);
    ScreenUtils.checkNonNegative(insets.right);
    ScreenUtils.checkNonNegative(insets.bottom);
    this.insets = insets;
    this.textColor = textColor;
    this.fillColor = fillColor;
    this.strokeColor = strokeColor;
    this.strokeWidth = strokeWidth;
    this.shapeModel = shapeModel;
  }

  @NonNull
  public static CalendarDayStyle fromStyle(@NonNull Context context, @StyleRes int styleResId) {
    // A style id of 0 is rejected with this message before any attributes are read.
    ScreenUtils.checkArgument(
        styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
    TypedArray styledAttributes = context.obtainStyledAttributes(styleResId, Styleables.calendarItem);

    // Attribute indices are left 0, right 1, top 2, bottom 3, so the reads are reordered to match
    // Rect's left, top, right, bottom order; an unset inset becomes 0.
    int insetLeft =
        styledAttributes.getDimensionPixelOffset(
            0, 0);
    int insetTop =
        styledAttributes.getDimensionPixelOffset(
            2, 0);
    int insetRight =
        styledAttributes.getDimensionPixelOffset(
            1, 0);
    int insetBottom =
        styledAttributes.getDimensionPixelOffset(
            3, 0);
    Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);

    ColorStateList fillColor = ResourceColors.getColorStateList(context, styledAttributes, 4);

    ColorStateList textColor = ResourceColors.getColorStateList(context, styledAttributes, 9);

    ColorStateList strokeColor = ResourceColors.getColorStateList(context, styledAttributes, 7);

    int strokeWidth =
        styledAttributes.getDimensionPixelSize(8, 0);

    // Both shape resource ids fall back to 0 when the attribute is unset.
    int shapeResId = styledAttributes.getResourceId(5, 0);

    int shapeAppearanceOverlayResId =
        styledAttributes.getResourceId(6, 0);

    FixedCornerSize cornerSize = new FixedCornerSize(0);

    ShapeModel.Builder builder =
        ShapeModel.fromResources(context, shapeResId, shapeAppearanceOverlayResId, cornerSize);
    ShapeModel shapeAppearanceModel = new ShapeModel(builder);

    // Recycled only after every attribute is read; a TypedArray must not be read after recycle.
    styledAttributes.recycle();

    return new CalendarDayStyle(
        fillColor, textColor, strokeColor, strokeWidth, shapeAppearanceModel, insets);
  }

  public final void applyTo(@NonNull final TextView view) {
    // Two drawables share the same shape: the first paints fill and stroke, and the second serves
    // as the ripple mask that keeps the ripple inside the shape.
    ShapedDrawable shapeDrawable = new ShapedDrawable();
    ShapedDrawable maskDrawable = new ShapedDrawable();

    shapeDrawable.setShapeAppearanceModel(shapeModel);
    maskDrawable.setShapeAppearanceModel(shapeModel);
    shapeDrawable.setFillColor(fillColor);
    shapeDrawable.state.strokeWidth = strokeWidth;
    shapeDrawable.invalidateSelf();
    // The stroke color is replaced only when it differs, and onStateChange then resolves the new
    // list against the drawable's current state.
    ColorStateList strokeColor = shapeDrawable.state.strokeColor;
    if (strokeColor != this.strokeColor) {
      shapeDrawable.state.strokeColor = this.strokeColor;
      shapeDrawable.onStateChange(shapeDrawable.getState());
    }
    view.setTextColor(textColor);

    // The ripple uses the text color at alpha 30 out of 255.
    ColorStateList rippleColor = textColor.withAlpha(30);

    RippleDrawable rippleDrawable =
        new RippleDrawable(rippleColor, shapeDrawable, maskDrawable);

    // Insets wrap the ripple, so both the background and the ripple shrink by these pixel amounts
    // on each side.
    InsetDrawable insetDrawable =
        new InsetDrawable(rippleDrawable, insets.left, insets.top, insets.right, insets.bottom);
    ViewSupport.Background.set(view, insetDrawable);
  }
}
