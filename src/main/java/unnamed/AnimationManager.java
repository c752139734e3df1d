/*
 * Builds, reconfigures and drives the animator for the indicator's current animation type, reading
 * sizes, positions and duration from a shared IndicatorConfig. updateAnimator picks a branch by
 * the type's ordinal and lazily creates that type's animator inside the AnimationFactory, so it is
 * reused across calls. It rebuilds the animator's property holders or animator set only when the
 * values it was built with have changed. Each branch then applies the configured duration and
 * either starts the animation or, when interactive is set, seeks it to the stored progress,
 * keeping the animator it drove in currentAnimator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.rd.animation.type.DropAnimation;
import com.rd.draw.data.Orientation;

public final class AnimationManager {

    /**
     * Shared with the factory, which hands it to each animator it creates; the ordinal 0 branch
     * also uses it directly.
     */
    public final AnimationFactory.AnimationConfig animationConfig;
    public final AnimationFactory animatorFactory;
    public final IndicatorConfig indicatorConfig;

    /**
     * When true, updateAnimator seeks to progress instead of starting the animation, so set this
     * and progress before calling it.
     */
    public boolean interactive;

    /**
     * The animator updateAnimator last configured; it keeps its previous value for ordinal 0 and
     * for ordinals outside the handled cases.
     */
    public AnimatorWrapper currentAnimator;
    /**
     * The position to seek to in interactive mode; where this class seeks directly, it is
     * multiplied by the animator's duration, so 0.5 with 300 ms plays to 150 ms.
     */
    public float progress;

    /**
     * The factory is built from the same config object the manager keeps, so both refer to one
     * instance.
     */
    public AnimationManager(IndicatorConfig indicatorConfig, AnimationFactory.AnimationConfig animationConfig) {
        animatorFactory = new AnimationFactory(animationConfig);
        this.animationConfig = animationConfig;
        this.indicatorConfig = indicatorConfig;
    }

    /**
     * Reads everything from indicatorConfig at call time and compares it with the values the
     * cached animator last used, so repeated calls with unchanged values reuse the built
     * animation.
     */
    public final void updateAnimator() {
        IndicatorConfig indicatorConfig = this.indicatorConfig;
        // Dispatch depends on the enum's declaration order; reordering the animation types changes
        // which branch runs.
        int animationType = indicatorConfig.getAnimationType().ordinal();
        AnimationFactory animationFactory = this.animatorFactory;
        switch (animationType) {
            // No factory animator is built on this path, and currentAnimator keeps its previous
            // value.
            case 0:
                ((com.rd.a) this.animationConfig).b(null);
                break;
            case 1: {
                int selectedRadius = indicatorConfig.selectedRadius;
                int radius = indicatorConfig.radius;
                long animationDuration = indicatorConfig.animationDuration;
                // Created once per factory and reused on every later call for this type.
                if (animationFactory.scaleAnimator == null) {
                    animationFactory.scaleAnimator = new ScaleAnimator(animationFactory.animationConfig);
                }
                ScaleAnimator scaleAnimator = animationFactory.scaleAnimator;
                // Holders are replaced only on an existing animator whose radii changed; when the
                // animator is still null this step is skipped.
                if (scaleAnimator.animator != null && (scaleAnimator.radius != radius || scaleAnimator.selectedRadius != selectedRadius)) {
                    scaleAnimator.radius = radius;
                    scaleAnimator.selectedRadius = selectedRadius;
                    // The forward and reverse holders are built from the radii stored just above,
                    // so those assignments must come first.
                    PropertyValuesHolder radiusHolder = scaleAnimator.createRadiusHolder(false);
                    PropertyValuesHolder reverseRadiusHolder = scaleAnimator.createRadiusHolder(true);
                    ((ValueAnimator) scaleAnimator.animator).setValues(radiusHolder, reverseRadiusHolder);
                }
                scaleAnimator.setDuration(animationDuration);
                // Interactive mode seeks the animation to progress instead of playing it from the
                // start.
                if (!this.interactive) {
                    scaleAnimator.start();
                } else {
                    scaleAnimator.setProgress(this.progress);
                }
                this.currentAnimator = scaleAnimator;
                break;
            }
            case 2: {
                int selectedRadius = indicatorConfig.selectedRadius;
                int radius = indicatorConfig.radius;
                int stroke = indicatorConfig.stroke;
                float scaleFactor = indicatorConfig.scaleFactor;
                long animationDuration = indicatorConfig.animationDuration;
                if (animationFactory.swapAnimator == null) {
                    animationFactory.swapAnimator = new SwapAnimator(animationFactory.animationConfig);
                }
                SwapAnimator swapAnimator = animationFactory.swapAnimator;
                // This branch always reconfigures with the current values; it has no change check.
                swapAnimator.configure(radius, selectedRadius, stroke, scaleFactor);
                swapAnimator.setDuration(animationDuration);
                if (!this.interactive) {
                    swapAnimator.start();
                } else {
                    swapAnimator.setProgress(this.progress);
                }
                this.currentAnimator = swapAnimator;
                break;
            }
            case 3: {
                boolean rtl = indicatorConfig.isRtl;
                // In RTL the transition runs from startPosition to endPosition, otherwise from
                // altPosition to startPosition; for example, not RTL with altPosition 2 and
                // startPosition 3 animates from position 2 to 3.
                int fromPosition = rtl ? indicatorConfig.startPosition : indicatorConfig.altPosition;
                int toPosition = rtl ? indicatorConfig.endPosition : indicatorConfig.startPosition;
                int fromCoordinate = AnimationUtils2.coordinate(indicatorConfig, fromPosition);
                int toCoordinate = AnimationUtils2.coordinate(indicatorConfig, toPosition);
                // Direction follows positions, not coordinates: 1 to 4 is forward and 4 to 1 is
                // not.
                boolean forward = toPosition > fromPosition;
                int stroke = indicatorConfig.stroke;
                long animationDuration = indicatorConfig.animationDuration;
                if (animationFactory.wormAnimator == null) {
                    animationFactory.wormAnimator = new WormAnimator(animationFactory.animationConfig);
                }
                WormAnimator wormAnimator = animationFactory.wormAnimator;
                // Unlike the scale and fill branches, this rebuild does not require an existing
                // animator, so any difference in the cached values builds a fresh AnimatorSet.
                if (wormAnimator.startCoord != fromCoordinate || wormAnimator.endCoord != toCoordinate || wormAnimator.stroke != stroke || wormAnimator.forward != forward) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                    wormAnimator.animator = animatorSet;
                    wormAnimator.startCoord = fromCoordinate;
                    wormAnimator.endCoord = toCoordinate;
                    wormAnimator.stroke = stroke;
                    wormAnimator.forward = forward;
                    SelectionState selectionState = wormAnimator.range;
                    // The selection starts one stroke either side of the start coordinate: start
                    // 40 with stroke 6 gives 34 to 46.
                    selectionState.from = fromCoordinate - stroke;
                    selectionState.to = fromCoordinate + stroke;
                    WormAnimator.WormValues wormValues = wormAnimator.createValues(forward);
                    // Uses the duration the worm animator already holds; the newly configured
                    // duration is only applied afterwards by setDuration.
                    long halfDuration = wormAnimator.duration / 2L;
                    // The straight and reverse halves each get half that duration and play one
                    // after the other, sharing the same selection state.
                    ValueAnimator straightAnimator = wormAnimator.createWormAnimator(wormValues.startX, wormValues.endX, halfDuration, false, selectionState);
                    ValueAnimator reverseAnimator = wormAnimator.createWormAnimator(wormValues.startXReverse, wormValues.endXReverse, halfDuration, true, selectionState);
                    ((AnimatorSet) wormAnimator.animator).playSequentially(straightAnimator, reverseAnimator);
                }
                wormAnimator.setDuration(animationDuration);
                if (!this.interactive) {
                    wormAnimator.start();
                } else {
                    wormAnimator.setProgress(this.progress);
                }
                this.currentAnimator = wormAnimator;
                break;
            }
            case 4: {
                boolean rtl = indicatorConfig.isRtl;
                int fromPosition = rtl ? indicatorConfig.startPosition : indicatorConfig.altPosition;
                int toPosition = rtl ? indicatorConfig.endPosition : indicatorConfig.startPosition;
                int fromCoordinate = AnimationUtils2.coordinate(indicatorConfig, fromPosition);
                int toCoordinate = AnimationUtils2.coordinate(indicatorConfig, toPosition);
                long animationDuration = indicatorConfig.animationDuration;
                if (animationFactory.fillAnimator == null) {
                    animationFactory.fillAnimator = new FillAnimator(animationFactory.animationConfig);
                }
                FillAnimator fillAnimator = animationFactory.fillAnimator;
                // As in the scale branch, only an existing animator whose coordinates moved gets a
                // new holder.
                if (fillAnimator.animator != null && (fillAnimator.startCoord != fromCoordinate || fillAnimator.endCoord != toCoordinate)) {
                    fillAnimator.startCoord = fromCoordinate;
                    fillAnimator.endCoord = toCoordinate;
                    // A single holder animates the coordinate from the start position to the end
                    // position with integer interpolation.
                    PropertyValuesHolder coordinateHolder = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", fromCoordinate, toCoordinate);
                    coordinateHolder.setEvaluator(new IntEvaluator());
                    ((ValueAnimator) fillAnimator.animator).setValues(coordinateHolder);
                }
                fillAnimator.setDuration(animationDuration);
                if (!this.interactive) {
                    fillAnimator.start();
                } else {
                    float progress = this.progress;
                    Animator animator = fillAnimator.animator;
                    if (animator != null) {
                        // For example, progress 0.4 with a 350 ms duration seeks to 140 ms.
                        long playTime = (long) (progress * fillAnimator.duration);
                        // Seeking is skipped while the animator has no property values.
                        if (((ValueAnimator) animator).getValues() != null && ((ValueAnimator) fillAnimator.animator).getValues().length > 0) {
                            ((ValueAnimator) fillAnimator.animator).setCurrentPlayTime(playTime);
                        }
                    }
                }
                this.currentAnimator = fillAnimator;
                break;
            }
            case 5: {
                int selectedRadius = indicatorConfig.selectedRadius;
                int radius = indicatorConfig.radius;
                int stroke = indicatorConfig.stroke;
                int spacing = indicatorConfig.spacing;
                long animationDuration = indicatorConfig.animationDuration;
                if (animationFactory.scaleDownAnimator == null) {
                    animationFactory.scaleDownAnimator = new ScaleDownAnimator(animationFactory.animationConfig);
                }
                ScaleDownAnimator scaleDownAnimator = animationFactory.scaleDownAnimator;
                // A change in any of the four size inputs rebuilds all six holders.
                if (scaleDownAnimator.animator != null && (scaleDownAnimator.radius != radius || scaleDownAnimator.selectedRadius != selectedRadius || scaleDownAnimator.stroke != stroke || scaleDownAnimator.spacing != spacing)) {
                    scaleDownAnimator.radius = radius;
                    scaleDownAnimator.selectedRadius = selectedRadius;
                    scaleDownAnimator.stroke = stroke;
                    scaleDownAnimator.spacing = spacing;
                    // Forward and reverse holders for radius, selected radius and stroke, each
                    // built from the values stored just above.
                    PropertyValuesHolder radiusHolder = scaleDownAnimator.createRadiusHolder(false);
                    PropertyValuesHolder reverseRadiusHolder = scaleDownAnimator.createRadiusHolder(true);
                    PropertyValuesHolder selectedRadiusHolder = scaleDownAnimator.createSelectedRadiusHolder(false);
                    PropertyValuesHolder reverseSelectedRadiusHolder = scaleDownAnimator.createSelectedRadiusHolder(true);
                    PropertyValuesHolder strokeHolder = scaleDownAnimator.createStrokeHolder(false);
                    PropertyValuesHolder reverseStrokeHolder = scaleDownAnimator.createStrokeHolder(true);
                    ((ValueAnimator) scaleDownAnimator.animator).setValues(radiusHolder, reverseRadiusHolder, selectedRadiusHolder, reverseSelectedRadiusHolder, strokeHolder, reverseStrokeHolder);
                }
                scaleDownAnimator.setDuration(animationDuration);
                if (!this.interactive) {
                    scaleDownAnimator.start();
                } else {
                    scaleDownAnimator.setProgress(this.progress);
                }
                this.currentAnimator = scaleDownAnimator;
                break;
            }
            case 6: {
                boolean rtl = indicatorConfig.isRtl;
                int fromPosition = rtl ? indicatorConfig.startPosition : indicatorConfig.altPosition;
                int toPosition = rtl ? indicatorConfig.endPosition : indicatorConfig.startPosition;
                int fromCoordinate = AnimationUtils2.coordinate(indicatorConfig, fromPosition);
                int toCoordinate = AnimationUtils2.coordinate(indicatorConfig, toPosition);
                boolean forward = toPosition > fromPosition;
                int stroke = indicatorConfig.stroke;
                long animationDuration = indicatorConfig.animationDuration;
                if (animationFactory.progressAnimator == null) {
                    animationFactory.progressAnimator = new ProgressAnimator(animationFactory.animationConfig);
                }
                ProgressAnimator progressAnimator = animationFactory.progressAnimator;
                // Same rebuild rule as the worm branch: a new AnimatorSet whenever start, end,
                // stroke or direction differs.
                if (progressAnimator.startCoord != fromCoordinate || progressAnimator.endCoord != toCoordinate || progressAnimator.stroke != stroke || progressAnimator.forward != forward) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                    progressAnimator.animator = animatorSet;
                    progressAnimator.startCoord = fromCoordinate;
                    progressAnimator.endCoord = toCoordinate;
                    progressAnimator.stroke = stroke;
                    progressAnimator.forward = forward;
                    int[] growValues = new int[2];
                    int[] shrinkValues = new int[2];
                    // The stroke doubled is the selection's initial selectedPosition and the start
                    // value of the shrink animation.
                    int doubleStroke = stroke * 2;
                    ProgressSelectionState selectionState = progressAnimator.progressRange;
                    selectionState.from = fromCoordinate - stroke;
                    selectionState.to = fromCoordinate + stroke;
                    selectionState.selectedPosition = doubleStroke;
                    shrinkValues[0] = doubleStroke;
                    shrinkValues[1] = stroke;
                    WormAnimator.WormValues wormValues = progressAnimator.createValues(forward);
                    // Timing example with a held duration of 350 ms: both worm animators run 280
                    // ms, the reverse one delayed by 70 ms so both end at 350; the shrink runs
                    // from 0 to 175 and the grow from 175 to 350.
                    double totalDuration = progressAnimator.duration;
                    long halfDuration = (long) (totalDuration * 0.5);
                    int startX = wormValues.startX;
                    int endX = wormValues.endX;
                    ProgressSelectionState range = progressAnimator.progressRange;
                    // called through the base type so the base overload is chosen
                    WormAnimator wormAnimator = progressAnimator;
                    long wormDuration = (long) (0.8 * totalDuration);
                    ValueAnimator straightAnimator = wormAnimator.createWormAnimator(startX, endX, wormDuration, false, range);
                    ValueAnimator reverseAnimator = wormAnimator.createWormAnimator(wormValues.startXReverse, wormValues.endXReverse, wormDuration, true, progressAnimator.progressRange);
                    reverseAnimator.setStartDelay((long) (totalDuration * 0.2));
                    growValues[0] = stroke;
                    growValues[1] = doubleStroke;
                    // The shrink goes from double stroke down to stroke; the grow, set up below,
                    // goes back from stroke to double stroke once the shrink's half has passed.
                    ValueAnimator shrinkAnimator = ValueAnimator.ofInt(shrinkValues);
                    shrinkAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    shrinkAnimator.setDuration(halfDuration);
                    // Both value animators feed the same progressAnimator through separate
                    // listener instances.
                    shrinkAnimator.addUpdateListener(new AnimatorUpdateListener(progressAnimator));
                    ValueAnimator growAnimator = ValueAnimator.ofInt(growValues);
                    growAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    growAnimator.setDuration(halfDuration);
                    growAnimator.addUpdateListener(new AnimatorUpdateListener(progressAnimator));
                    growAnimator.setStartDelay(halfDuration);
                    ((AnimatorSet) progressAnimator.animator).playTogether(straightAnimator, reverseAnimator, shrinkAnimator, growAnimator);
                }
                progressAnimator.setDuration(animationDuration);
                if (!this.interactive) {
                    progressAnimator.start();
                } else {
                    // Interactive seeking goes through applyProgress here rather than setProgress.
                    progressAnimator.applyProgress(this.progress);
                }
                this.currentAnimator = progressAnimator;
                break;
            }
            case 7: {
                boolean rtl = indicatorConfig.isRtl;
                int fromPosition = rtl ? indicatorConfig.startPosition : indicatorConfig.altPosition;
                int toPosition = rtl ? indicatorConfig.endPosition : indicatorConfig.startPosition;
                int fromCoordinate = AnimationUtils2.coordinate(indicatorConfig, fromPosition);
                int toCoordinate = AnimationUtils2.coordinate(indicatorConfig, toPosition);
                // size is the height for horizontal orientation and the width otherwise.
                int size = indicatorConfig.height;
                int width = indicatorConfig.width;
                if (indicatorConfig.getOrientation() != Orientation.HORIZONTAL) {
                    size = width;
                }
                int stroke = indicatorConfig.stroke;
                // Example: stroke 6 and size 20 give fullHeight 38 and partHeight 26.
                int fullHeight = stroke * 3 + size;
                int partHeight = stroke + size;
                long animationDuration = indicatorConfig.animationDuration;
                if (animationFactory.dropAnimator == null) {
                    animationFactory.dropAnimator = new DropAnimation(animationFactory.animationConfig);
                }
                DropAnimation dropAnimation = animationFactory.dropAnimator;
                // The configured duration is passed in before the coordinates and heights.
                dropAnimation.b(animationDuration);
                dropAnimation.e(fromCoordinate, toCoordinate, fullHeight, partHeight, stroke);
                if (!this.interactive) {
                    dropAnimation.c();
                } else {
                    float progress = this.progress;
                    Animator animator = dropAnimation.c;
                    if (animator != null) {
                        long playTime = (long) (progress * dropAnimation.a);
                        boolean reverse = false;
                        // Children are visited in set order; before the switch below, each child
                        // seeks to the full play time, and after it later children seek to the
                        // play time minus their own duration.
                        for (Animator child : ((AnimatorSet) animator).getChildAnimations()) {
                            ValueAnimator childAnimator = (ValueAnimator) child;
                            long duration = childAnimator.getDuration();
                            long childPlayTime;
                            if (reverse) {
                                childPlayTime = playTime - duration;
                            } else {
                                childPlayTime = playTime;
                            }
                            // A child whose shifted time is still negative has not begun and is
                            // left as it is.
                            if (childPlayTime < 0L) {
                                continue;
                            }
                            // Clamped so a finished child rests at its end; for example, play time
                            // 300 on a 200 ms child seeks it to 200.
                            if (childPlayTime >= duration) {
                                childPlayTime = duration;
                            }
                            if (childAnimator.getValues() != null && childAnimator.getValues().length > 0) {
                                childAnimator.setCurrentPlayTime(childPlayTime);
                            }
                            // The switch happens once, after the first child at least as long as
                            // the value used to scale progress has been positioned.
                            if (!reverse && duration >= dropAnimation.a) {
                                reverse = true;
                            }
                        }
                    }
                }
                this.currentAnimator = dropAnimation;
                break;
            }
            case 8: {
                boolean rtl = indicatorConfig.isRtl;
                int fromPosition = rtl ? indicatorConfig.startPosition : indicatorConfig.altPosition;
                int toPosition = rtl ? indicatorConfig.endPosition : indicatorConfig.startPosition;
                int fromCoordinate = AnimationUtils2.coordinate(indicatorConfig, fromPosition);
                int toCoordinate = AnimationUtils2.coordinate(indicatorConfig, toPosition);
                long animationDuration = indicatorConfig.animationDuration;
                if (animationFactory.scaleUpAnimator == null) {
                    animationFactory.scaleUpAnimator = new ScaleUpAnimator(animationFactory.animationConfig);
                }
                ScaleUpAnimator scaleUpAnimator = animationFactory.scaleUpAnimator;
                // Coordinate holders are replaced only on an existing animator whose start or end
                // moved.
                if (scaleUpAnimator.animator != null && (scaleUpAnimator.startCoord != fromCoordinate || scaleUpAnimator.endCoord != toCoordinate)) {
                    scaleUpAnimator.startCoord = fromCoordinate;
                    scaleUpAnimator.endCoord = toCoordinate;
                    PropertyValuesHolder coordinateHolder = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", fromCoordinate, toCoordinate);
                    coordinateHolder.setEvaluator(new IntEvaluator());
                    // The reverse holder runs the same coordinates from end back to start, for
                    // example 40 to 80 forward and 80 to 40 reversed.
                    PropertyValuesHolder reverseCoordinateHolder = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE_REVERSE", toCoordinate, fromCoordinate);
                    reverseCoordinateHolder.setEvaluator(new IntEvaluator());
                    ((ValueAnimator) scaleUpAnimator.animator).setValues(coordinateHolder, reverseCoordinateHolder);
                }
                scaleUpAnimator.setDuration(animationDuration);
                if (!this.interactive) {
                    scaleUpAnimator.start();
                } else {
                    float progress = this.progress;
                    Animator animator = scaleUpAnimator.animator;
                    if (animator != null) {
                        // Same seek as the fill branch: progress times the held duration, skipped
                        // when no values are set.
                        long playTime = (long) (progress * scaleUpAnimator.duration);
                        if (((ValueAnimator) animator).getValues() != null && ((ValueAnimator) scaleUpAnimator.animator).getValues().length > 0) {
                            ((ValueAnimator) scaleUpAnimator.animator).setCurrentPlayTime(playTime);
                        }
                    }
                }
                this.currentAnimator = scaleUpAnimator;
                break;
            }
            case 9: {
                int selectedRadius = indicatorConfig.selectedRadius;
                int radius = indicatorConfig.radius;
                int stroke = indicatorConfig.stroke;
                float scaleFactor = indicatorConfig.scaleFactor;
                long animationDuration = indicatorConfig.animationDuration;
                if (animationFactory.scalingAnimator == null) {
                    animationFactory.scalingAnimator = new ScalingAnimator(animationFactory.animationConfig);
                }
                ScalingAnimator scalingAnimator = animationFactory.scalingAnimator;
                // Like the swap branch, this always reconfigures with the current values.
                scalingAnimator.configure(radius, selectedRadius, stroke, scaleFactor);
                scalingAnimator.setDuration(animationDuration);
                if (!this.interactive) {
                    scalingAnimator.start();
                } else {
                    scalingAnimator.setProgress(this.progress);
                }
                this.currentAnimator = scalingAnimator;
                break;
            }
            // Ordinals above 9 do nothing and leave currentAnimator as it was.
            default:
                break;
        }
    }
}
