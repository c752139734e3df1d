/*
 * Manages the caption row beneath a TextInputLayout. A horizontal LinearLayout, created on the
 * first addIndicatorView call, holds a weighted FrameLayout for the helper and error captions,
 * plus any other indicator views. The caption on show is tracked in captionState as 0 for none, 1
 * for helper text and 2 for the error view. updateErrorText works out a pending state and passes
 * it to changeCaptionState, which either switches visibility at once or builds fade and slide
 * animators through createAnimators and commits the new state when the animation ends. Timings and
 * interpolators are resolved from the theme once, in the constructor.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.animation.AnimatorSetCompat;
import com.google.android.material.textfield.TextInputLayout;
import com.dallelio.bluetube.R;

import java.util.ArrayList;

public final class HelperTextController {

    private static final int HELPER_TEXT_VIEW_TYPE = 1;
    private static final int ERROR_VIEW_TYPE = 2;

    public final Context context;
    public final TextInputLayout inputLayout;

    /**
     * Stays null until the first indicator view is added; removeIndicatorView and
     * adjustIndicatorPadding do nothing before then.
     */
    public LinearLayout helperTextLayout;
    /**
     * Count of indicator views currently added; the row is hidden when it drops back to 0.
     */
    public int viewCount;
    public FrameLayout frameContainer;

    /**
     * The animation in progress, kept so cancelAnimator can stop it; cleared when the set ends.
     */
    public Animator animator;

    public final float captionTranslationY;
    public final int shortDuration;
    public final int mediumDuration;
    public final int delayDuration;
    public final TimeInterpolator enterInterpolator;
    public final TimeInterpolator fastEnterInterpolator;
    public final TimeInterpolator exitInterpolator;

    public CharSequence helperText;
    public CaptionTextView helperTextView;

    public Typeface captionTypeface;
    public boolean helperTextEnabled;
    public int helperTextAppearance;
    public ColorStateList helperTextColor;

    public CharSequence errorText;
    public boolean errorEnabled;
    public CaptionTextView errorView;
    public ColorStateList errorTextColors;
    public int errorTextAppearance;
    public int errorViewAppearance;

    /**
     * Caption on show: 0 none, 1 helper, 2 error. In the animated path it only changes when the
     * animation ends.
     */
    public int captionState;
    public CharSequence pendingText;
    /**
     * Target caption state, set before changeCaptionState is called; shouldAnimateText compares it
     * with captionState.
     */
    public int pendingState;

    public HelperTextController(TextInputLayout inputLayout) {
        context = inputLayout.getContext();
        this.inputLayout = inputLayout;
        captionTranslationY =
                context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        // shortDuration and delayDuration read the same theme attribute and differ only in their
        // fallbacks, 217 and 167 ms, so a theme that sets the attribute makes them equal.
        shortDuration =
                ThemeUtils.resolveInt(
                        context, R.attr.motionDurationShort4, 217);
        mediumDuration =
                ThemeUtils.resolveInt(
                        context, R.attr.motionDurationMedium4, 167);
        delayDuration =
                ThemeUtils.resolveInt(
                        context, R.attr.motionDurationShort4, 167);
        enterInterpolator =
                ThemeUtils.resolveInterpolator(
                        context,
                        R.attr.motionEasingEmphasizedDecelerateInterpolator,
                        Interpolators.DECELERATE);
        // Same theme attribute as enterInterpolator; only the fallback differs, linear instead of
        // decelerate.
        fastEnterInterpolator =
                ThemeUtils.resolveInterpolator(
                        context,
                        R.attr.motionEasingEmphasizedDecelerateInterpolator,
                        Interpolators.LINEAR);
        exitInterpolator =
                ThemeUtils.resolveInterpolator(
                        context, R.attr.motionEasingLinearInterpolator, Interpolators.LINEAR);
    }

    public void addIndicatorView(TextView indicatorView, int index) {
        // The row and frame are created together, so this block runs only on the first call.
        if (helperTextLayout == null && frameContainer == null) {
            helperTextLayout = new LinearLayout(context);
            helperTextLayout.setOrientation(LinearLayout.HORIZONTAL);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row spans the input layout's width
            // and wraps its content height.
            inputLayout.addView(
                    helperTextLayout,
                    -1,
                    -2);
            // Frame that holds the caption views.
            frameContainer = new FrameLayout(context);
            // Width 0 with weight 1 lets the caption frame take whatever width the other indicator
            // views leave.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1f);
            helperTextLayout.addView(frameContainer, params);
            // The padding copies the EditText's, so it can only be set once an EditText exists.
            if (inputLayout.getEditText() != null) {
                adjustIndicatorPadding();
            }
        }
        // Indices 0 and 1 share the caption frame.
        boolean isCaptionView = index == 0 || index == 1;
        if (isCaptionView) {
            frameContainer.setVisibility(View.VISIBLE);
            frameContainer.addView(indicatorView);
        } else {
            // Other indicators go after the frame, at their own wrapped size.
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            -2, -2);
            helperTextLayout.addView(indicatorView, params);
        }
        helperTextLayout.setVisibility(View.VISIBLE);
        viewCount++;
    }

    public void adjustIndicatorPadding() {
        // Add padding to the error and helper text
        boolean addPaddingToIndicatorContainer =
                helperTextLayout != null && inputLayout.getEditText() != null;
        if (addPaddingToIndicatorContainer) {
            EditText editText = inputLayout.getEditText();
            // At a font scale of 1.3 or more, fixed dimensions replace the EditText's start and end
            // padding, and the top uses a separate dimension. The bottom padding is always 0.
            boolean isFontScaleLarge =
                    context.getResources().getConfiguration().fontScale >= 1.3f;
            LinearLayout linearLayout = helperTextLayout;
            // For example, at font scale 1.3 the fixed horizontal dimension is used on both sides,
            // while at 1.2 the row lines up with the EditText's own start and end padding.
            int paddingStart = ViewCompat.getPaddingStart(editText);
            int paddingStartScaled =
                    isFontScaleLarge
                            ? context
                            .getResources()
                            .getDimensionPixelSize(
                                    R.dimen.material_helper_text_font_1_3_padding_horizontal)
                            : paddingStart;
            int paddingTop =
                    context
                            .getResources()
                            .getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
            int paddingTopScaled =
                    isFontScaleLarge
                            ? context
                            .getResources()
                            .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top)
                            : paddingTop;
            int paddingEnd = ViewCompat.getPaddingEnd(editText);
            int paddingEndScaled =
                    isFontScaleLarge
                            ? context
                            .getResources()
                            .getDimensionPixelSize(
                                    R.dimen.material_helper_text_font_1_3_padding_horizontal)
                            : paddingEnd;
            ViewCompat.setPaddingRelative(
                    linearLayout,
                    paddingStartScaled,
                    paddingTopScaled,
                    paddingEndScaled,
                    0);
        }
    }

    public void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void createAnimators(
            ArrayList<Animator> animators, boolean enabled, TextView captionView, int captionViewType, int fromState, int toState) {
        // Nothing is added for a missing or disabled caption, so its alpha and visibility stay as
        // they are.
        if (captionView == null || !enabled) {
            return;
        }
        // Only a caption that is leaving or entering gets animators; a call for a type that
        // matches neither state adds none.
        if (captionViewType == toState || captionViewType == fromState) {
            boolean captionAppearing = toState == captionViewType;
            // An appearing caption fades to 1 over mediumDuration; a disappearing one fades to 0
            // over delayDuration.
            ObjectAnimator captionAnimator =
                    ObjectAnimator.ofFloat(captionView, View.ALPHA, captionAppearing ? 1f : 0f);
            captionAnimator.setDuration(captionAppearing ? mediumDuration : delayDuration);
            captionAnimator.setInterpolator(captionAppearing ? fastEnterInterpolator : exitInterpolator);

            // When another caption was on show, the incoming fade waits delayDuration, the same
            // length as the outgoing fade, so the two run one after the other; from state 0 it
            // starts at once.
            if (captionViewType == toState && fromState != 0) {
                captionAnimator.setStartDelay(delayDuration);
            }

            animators.add(captionAnimator);

            // The slide down from -captionTranslationY to 0 also plays only when replacing another
            // caption: with the fallback durations, going from helper to error fades the helper
            // out from 0 to 167 ms, then fades the error in from 167 to 334 ms and slides it from
            // 167 to 384 ms.
            if (captionViewType == toState && fromState != 0) {
                ObjectAnimator yAnimator =
                        ObjectAnimator.ofFloat(
                                captionView, View.TRANSLATION_Y, -captionTranslationY, 0);
                yAnimator.setDuration(shortDuration);
                yAnimator.setInterpolator(enterInterpolator);
                yAnimator.setStartDelay(delayDuration);
                animators.add(yAnimator);
            }
        }
    }



    /**
     * Maps a caption state to its view; 0 and any unknown value give null, which callers check
     * before using the result.
     */
    public TextView getTextView(int captionType) {
        switch (captionType) {
            case HELPER_TEXT_VIEW_TYPE:
                return helperTextView;
            case ERROR_VIEW_TYPE:
                return errorView;
            default:
                return null;
        }
    }

    public void updateErrorText() {
        pendingText = null;
        // Cancelling an AnimatorSet runs its onAnimationEnd listener, so an unfinished caption
        // change commits its state before the new target is worked out.
        cancelAnimator();
        // pendingState is recomputed only while the helper caption is on show: error if it is
        // enabled with non-empty text, else none; in any other state the earlier pendingState is
        // reused.
        if (captionState == HELPER_TEXT_VIEW_TYPE) {
            if (errorEnabled && !TextUtils.isEmpty(errorText)) {
                pendingState = ERROR_VIEW_TYPE;
            } else {
                pendingState = 0;
            }
        }
        // Animation is decided against the helper view with an empty string, so a helper view that
        // still holds text counts as a change.
        changeCaptionState(
                captionState, pendingState, shouldAnimateText(helperTextView, ""));
    }

    public void removeIndicatorView(TextView indicatorView, int index) {
        if (helperTextLayout == null) {
            return;
        }
        boolean isCaptionView = index == 0 || index == 1;
        // Index 0 or 1 is removed from the frame; if the frame is absent, the row is used instead.
        if (isCaptionView && frameContainer != null) {
            frameContainer.removeView(indicatorView);
        } else {
            helperTextLayout.removeView(indicatorView);
        }
        viewCount--;
        // The row is hidden but kept, so a later add reuses it.
        if (viewCount == 0) {
            helperTextLayout.setVisibility(View.GONE);
        }
    }

    // Check if caption animation is needed.
    public boolean shouldAnimateText(TextView captionTextView, CharSequence charSequence) {
        // True only when the layout has been laid out, is enabled and something would change: a
        // different target state, no caption view, or text that differs from charSequence.
        return ViewCompat.isLaidOut(inputLayout)
                && inputLayout.isEnabled()
                && (pendingState != captionState
                || captionTextView == null
                || !TextUtils.equals(captionTextView.getText(), charSequence));
    }

    public void changeCaptionState(int captionViewType, int toState, boolean animate) {
        // Nothing happens when the caption is already in the target state; no animator is created.
        if (captionViewType == toState) {
            return;
        }
        if (animate) {
            AnimatorSet animatorSet = new AnimatorSet();
            // Stored before starting so that a later updateErrorText can cancel it.
            animator = animatorSet;

            ArrayList<Animator> animators = new ArrayList<>();
            createAnimators(animators, errorEnabled, errorView, ERROR_VIEW_TYPE, captionViewType, toState);
            createAnimators(
                    animators, helperTextEnabled, helperTextView, HELPER_TEXT_VIEW_TYPE, captionViewType, toState);
            // Both captions are offered to createAnimators; each adds only the animators that
            // apply to it.
            AnimatorSetCompat.playTogether(animatorSet, animators);

            // The views are looked up now, before captionState changes, so the listener acts on
            // this transition's views even if the state moves on.
            final TextView captionViewFromState = getTextView(captionViewType);
            final TextView captionViewToState = getTextView(toState);

            animatorSet.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // captionState is committed here, when the set finishes or is
                            // cancelled, not when it starts.
                            captionState = toState;
                            animator = null;

                            if (captionViewFromState != null) {
                                captionViewFromState.setVisibility(View.INVISIBLE);
                                if (captionViewType == HELPER_TEXT_VIEW_TYPE && helperTextView != null) {
                                    // Outgoing helper text is cleared once hidden; the error view
                                    // keeps its text.
                                    helperTextView.setText(null);
                                }
                            }

                            if (captionViewToState != null) {
                                // Resets values that the animators may have left part-way if the
                                // set was cancelled.
                                captionViewToState.setTranslationY(0f);
                                captionViewToState.setAlpha(1f);
                            }
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            if (captionViewToState != null) {
                                // Made visible at alpha 0 so its fade starts from transparent,
                                // even during a start delay.
                                captionViewToState.setVisibility(View.VISIBLE);
                                captionViewToState.setAlpha(0f);
                            }
                        }
                    });
            animatorSet.start();
        } else {
            // Without animation the change applies at once: the incoming view is shown fully
            // opaque, the outgoing one hidden, and captionState is updated immediately.
            if (toState != 0) {
                TextView captionViewToState = getTextView(toState);
                if (captionViewToState != null) {
                    captionViewToState.setVisibility(View.VISIBLE);
                    captionViewToState.setAlpha(1f);
                }
            }
            if (captionViewType != 0) {
                TextView captionViewFromState = getTextView(captionViewType);
                if (captionViewFromState != null) {
                    captionViewFromState.setVisibility(View.INVISIBLE);
                    if (captionViewType == HELPER_TEXT_VIEW_TYPE) {
                        captionViewFromState.setText(null);
                    }
                }
            }
            captionState = toState;
        }
        inputLayout.r();
        inputLayout.u(animate, false);
        inputLayout.x();
    }


}
