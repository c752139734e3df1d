package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

/**
 * Provides utility functionality for {@link ImageView} icons that belong to {@link TextInputLayout}.
 */
public final class TextInputIconHelper {

    /**
     * Apply a tint to a given {@link CheckableImageButton}.
     *
     * @param target             the input layout.
     * @param iconView           the icon inside that input layout to tint.
     * @param customIconTintList optional color override for the icon.
     * @param customIconTintMode optional tint mode override for the icon.
     */
    public static void applyIconTint(
            @NonNull TextInputLayout target,
            @NonNull CheckableImageButton iconView,
            @Nullable ColorStateList customIconTintList,
            @Nullable PorterDuff.Mode customIconTintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            // Wrapping and mutating keeps the tint on this icon instead of on other drawables that
            // share the same state.
            icon = DrawableCompat.wrap(icon).mutate();
            // A stateful list is resolved once against the current states and applied as one
            // color.
            if (customIconTintList != null && customIconTintList.isStateful()) {
                int endIconDefaultColor = customIconTintList.getDefaultColor();

                // Resolve the color for the combined states of the layout and the icon.
                int[] states = target.getDrawableState();
                int[] editTextStates = iconView.getDrawableState();
                // Layout states come first and icon states are appended: 3 and 2 states give 5
                // entries, with the icon states at indices 3 and 4.
                states = Arrays.copyOf(states, states.length + editTextStates.length);
                System.arraycopy(editTextStates, 0, states, states.length - editTextStates.length,
                        editTextStates.length);
                DrawableCompat.TintImpl.setTintList(icon,
                        ColorStateList.valueOf(customIconTintList.getColorForState(states, endIconDefaultColor)));
            } else {
                // A non-stateful or null list is passed through unchanged.
                DrawableCompat.TintImpl.setTintList(icon, customIconTintList);
            }

            if (customIconTintMode != null) {
                DrawableCompat.TintImpl.setTintMode(icon, customIconTintMode);
            }
        }
        // Set the wrapped drawable if it replaced the original one.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    /**
     * Acts only when there is a drawable and a stateful tint list. Otherwise the icon keeps its
     * current tint.
     */
    public static void updateIconTint(
            @NonNull TextInputLayout target,
            @NonNull CheckableImageButton iconView,
            @Nullable ColorStateList customIconTintList) {
        Drawable icon = iconView.getDrawable();
        if (iconView.getDrawable() != null) {
            if (customIconTintList != null && customIconTintList.isStateful()) {
                int endIconDefaultColor = customIconTintList.getDefaultColor();

                // Resolve the color for the combined states of the layout and the icon.
                int[] states = target.getDrawableState();
                int[] editTextStates = iconView.getDrawableState();
                states = Arrays.copyOf(states, states.length + editTextStates.length);
                System.arraycopy(editTextStates, 0, states, states.length - editTextStates.length,
                        editTextStates.length);
                int finalColor = customIconTintList.getColorForState(states, endIconDefaultColor);

                // The icon is wrapped only here, after the color has been resolved.
                icon = DrawableCompat.wrap(icon).mutate();
                DrawableCompat.TintImpl.setTintList(icon, ColorStateList.valueOf(finalColor));
                iconView.setImageDrawable(icon);
            }
        }
    }

    /**
     * Returns the ScaleType for the given value of a scale type attribute.
     */
    @NonNull
    public static ImageView.ScaleType toScaleType(int scaleTypeEnumValue) {
        // Value 4 has no case of its own and, like any unknown value, maps to CENTER.
        switch (scaleTypeEnumValue) {
            case 0:
                return ImageView.ScaleType.FIT_XY;

            case 1:
                return ImageView.ScaleType.FIT_START;

            case 2:
                return ImageView.ScaleType.FIT_CENTER;

            case 3:
                return ImageView.ScaleType.FIT_END;

            case 5:
                return ImageView.ScaleType.CENTER_CROP;

            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }

    public static void setBackgroundCompat(@NonNull final CheckableImageButton button) {
        // API 23 and above keep the existing background. Older versions get an oval ripple with a
        // 4 dp radius.
        if (Build.VERSION.SDK_INT > 22) {
            return;
        }
        Context context = button.getContext();
        int radius = (int) DisplayUtils.dpToPx(button.getContext(), 4);
        button.setBackground(RippleCompat.Impl.createOvalRipple(context, radius));
    }

    public static void setIconAccessibility(
            @NonNull CheckableImageButton iconView,
            @Nullable View.OnLongClickListener clickListener) {
        boolean hasClickListener = ViewCompat.ListenerImpl.hasOnClickListeners(iconView);
        boolean hasLongClickListener = clickListener != null;
        // Focusable if either listener exists. Clickable and pressable follow only the click
        // listener; long-clickable follows only the long-click one.
        boolean iconClickable = hasClickListener || hasLongClickListener;
        iconView.setFocusable(iconClickable);
        iconView.setClickable(hasClickListener);
        iconView.setPressable(hasClickListener);
        iconView.setLongClickable(hasLongClickListener);

        // Only a clickable icon is important for accessibility.
        ViewCompat.ViewImpl.setImportantForAccessibility(
                iconView,
                iconClickable
                        ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
