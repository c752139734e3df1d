/*
 * Guides the user through granting the draw-over-other-apps permission. onAttach creates the
 * stepper and the handlers. onViewCreated binds the views, starts the badge and registers layout
 * listeners, and PointerStepper loops a six-step pointer demo over the permission switch. Allow
 * opens the system settings screen under request code 5432, and onActivityResult checks the grant,
 * plays the success animation, stops the demo and posts dismissRunnable. Close and deny log an
 * event and run dismissRunnable at once, and onDestroyView clears the same handlers and animator
 * so none of them fire after the view is gone.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.selbevik.easydriod.easydialog.utils.SuccessTickView;
import com.ldoublem.loadingviewlib.view.LVBlock;
import com.dallelio.bluetube.R;

public class OverlayPermissionFragment extends BaseFragment implements View.OnClickListener {

    public OnScreenBadge onScreenBadge;
    public SwitchCompat allowSwitch;

    public ImageView pointerImage;
    public View step1UpperLayout, step1LowerLayout, allowDenyLayout;

    /**
     * The success frame's helper is given 0, which is View.VISIBLE, while the other two helpers
     * get View.INVISIBLE.
     */
    public ViewFadeHelper pointerHelper, lowerLayoutHelper, successFrameHelper;

    public View maskLeft, maskRight;
    public View successFrame;
    public SuccessTickView successTick;

    public AnimationSet successMaskAnimation;
    public Animation successBowAnimation;

    public RelativeLayout.LayoutParams pointerLayoutParams;

    public PointerStepper stepper;

    public String versionName;

    public Point screenSize;
    /**
     * Steps 1 and 3 of the demo read both switchPoint and pointerTargetPoint, so both must be
     * non-null before the stepper's first step runs.
     */
    public Point switchPoint;
    public Point pointerTargetPoint;

    /**
     * delayHandler carries only the badge runnable and animationHandler carries the delayed
     * dismiss. Both are created in onAttach and must exist before onViewCreated and onDestroyView
     * use them.
     */
    public Handler delayHandler;
    public Handler animationHandler;


    // Opens the system screen where the user can grant the overlay permission
    public final View.OnClickListener onAllowClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // Below API 23 nothing is launched, and onActivityResult treats those versions as
            // already granted. The code 5432 ties the result back to this request.
            if (Build.VERSION.SDK_INT >= 23) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + v.getContext().getPackageName()));
                startActivityForResult(intent, 5432);
            }
        }
    };

    public final DismissRunnable dismissRunnable = new DismissRunnable(this, 9);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5432) {
            // The result code is ignored and the grant is read back from Settings.canDrawOverlays,
            // so returning without granting leaves the screen unchanged.
            if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(getContext())) {
                Analytics.instance.logEvent(AppRoot.instance.keys.overlayGrantedEvent.getValue());

                allowSwitch.setChecked(true);
                lowerLayoutHelper.hide();

                successTick.clearAnimation();
                maskLeft.clearAnimation();
                maskRight.clearAnimation();

                successFrameHelper.show();
                maskLeft.startAnimation(this.successMaskAnimation.getAnimations().get(0));
                maskRight.startAnimation(this.successMaskAnimation.getAnimations().get(1));

                SuccessTickView successTick = this.successTick;
                // The tick widths are zeroed and redrawn first, so the tick grows from nothing on
                // every run instead of starting at its last size.
                successTick.leftRectWidth = 0.0f;
                successTick.rightRectWidth = 0.0f;
                successTick.invalidate();
                // The tick starts 100 ms after the masks and runs for 750 ms, the same delay used
                // for the dismiss posted below.
                Animation ta = new TickAnimation(successTick);
                ta.setDuration(750);
                ta.setStartOffset(100);
                successTick.startAnimation(ta);

                maskRight.startAnimation(this.successBowAnimation);

                // Stop the pointer demo
                PointerStepper stepper = this.stepper;
                stepper.stopped = true;
                stepper.handler.removeCallbacksAndMessages(null);
                animationHandler.removeCallbacksAndMessages(null);
                stepper.valueAnimator.cancel();

                this.pointerHelper.hide();

                // It is posted after animationHandler was cleared above, so this dismiss is the
                // only callback left on that handler.
                animationHandler.postDelayed(dismissRunnable, 750);
            }
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.screenSize = ScreenUtils.getScreenSize(context);

        this.versionName = RtlUtils.getVersionName(context);
        this.stepper = new PointerStepper();
        this.delayHandler = new Handler();
        this.animationHandler = new Handler();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();

        // Close and deny share one path. The event name is built from the denied-event key, and
        // nothing is logged when analytics is disabled; either way the dismiss below still runs.
        if (id == R.id.img_close || id == R.id.txt_deny) {
            Analytics analytics = Analytics.instance;
            Bundle bundle = QueryBuilder.createBundle(analytics);
            String eventName = EventNames.build(AppRoot.instance.keys.overlayDeniedEvent, "v2_", 40);
            if (!analytics.disabled) {
                try {
                    analytics.firebaseAnalytics.logEvent(eventName, bundle);
                } catch (Exception e) {
                    // logging failures are ignored
                }
            }

            // Runs at once, unlike the 750 ms delayed dismiss that follows a grant.
            dismissRunnable.run();
        } else if (id == R.id.txt_allow) {
            // Allow reuses the listener that is also bound to the permission row and the switch
            // overlay.
            onAllowClickListener.onClick(v);
        }
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_over_apps, container, false);
    }

    @Override
    public final void onDestroyView() {
        // Removes the pending badge runnable, which would otherwise touch onScreenBadge after the
        // view is gone, then stops the demo the same way onActivityResult does.
        this.delayHandler.removeCallbacksAndMessages(null);
        PointerStepper stepper = this.stepper;
        stepper.stopped = true;
        stepper.handler.removeCallbacksAndMessages(null);
        animationHandler.removeCallbacksAndMessages(null);
        stepper.valueAnimator.cancel();
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        logScreenOnce(AppRoot.instance.keys.overlayScreen.getValue());

        ((TextView) findView(R.id.txt_version)).setText(versionName);
        // The badge shows its loading block at once, and after 3000 ms badgeRunnable shows the
        // overlay and block animators.
        this.onScreenBadge = new OnScreenBadge(findView(R.id.on_screen_badge));
        this.onScreenBadge.rootView.setVisibility(View.VISIBLE);
        LVBlock loadingBlock = this.onScreenBadge.loadingBlock;
        loadingBlock.setVisibility(View.VISIBLE);
        loadingBlock.isShadow(false);
        loadingBlock.invalidate();
        loadingBlock.startAnim();
        this.delayHandler.postDelayed(this.badgeRunnable, 3000);

        pointerImage = (ImageView) findView(R.id.img_pointer);
        pointerHelper = new ViewFadeHelper(pointerImage,  View.INVISIBLE);
        pointerLayoutParams = (RelativeLayout.LayoutParams) pointerImage.getLayoutParams();

        allowSwitch = (SwitchCompat) findView(R.id.switch_allow_permission);
        // Global layout listeners fire after measurement, when the on-screen positions of the
        // switch and the allow/deny row are known.
        allowSwitch.getViewTreeObserver().addOnGlobalLayoutListener(new PointerLayoutListener(this));

        step1LowerLayout = findView(R.id.layout_step1_lower);
        lowerLayoutHelper = new ViewFadeHelper(step1LowerLayout,  View.INVISIBLE);
        step1UpperLayout = findView(R.id.layout_step1_upper);

        allowDenyLayout = findView(R.id.layout_allow_deny);
        allowDenyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutAdjustListener(this));

        findView(R.id.layout_allow_permission).setOnClickListener(onAllowClickListener);
        findView(R.id.view_switch_overlay).setOnClickListener(onAllowClickListener);
        findView(R.id.img_close).setOnClickListener(this);

        Context context = view.getContext();
        // The mask set must hold at least two animations: index 0 goes to the left mask and index
        // 1 to the right mask in onActivityResult.
        successMaskAnimation = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.dialog_success_mask_layout);
        successBowAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_success_bow_roate);

        successTick = (SuccessTickView) findView(R.id.success_tick);
        successFrame = findView(R.id.success_frame);
        maskLeft = successFrame.findViewById(R.id.mask_left);
        maskRight = successFrame.findViewById(R.id.mask_right);
        successFrameHelper = new ViewFadeHelper(successFrame,  0);

        ((TextView)findView(R.id.txt_allow)).setOnClickListener(this);
        ((TextView)findView(R.id.txt_deny)).setOnClickListener(this);
    }

    public static final int DEFAULT_STATE = 0;

    public final Runnable badgeRunnable = new Runnable() {
        @Override
        public final void run() {
            // Relies on onScreenBadge having been set in onViewCreated; it runs 3000 ms later
            // unless onDestroyView removes it first.
            OnScreenBadge it = onScreenBadge;
            it.overlayAnimator.show();
            it.blockAnimator.show();
        }
    };

    // Loops the pointer demo that shows the user how to flip the permission switch
    public final class PointerStepper {
        /**
         * Set in onActivityResult and onDestroyView and never cleared in this class, so a stopped
         * stepper stays stopped; onAttach builds a fresh one.
         */
        public boolean stopped;
        /**
         * 0 before the first step; advanceStep then moves it through 1 to 6 and back to 1.
         */
        public int stepIndex = 0;
        public final StepRunnable stepRunnable;
        public final Handler handler;
        public ValueAnimator valueAnimator;

        public PointerStepper() {
            stepRunnable = new StepRunnable(this, 4);
            handler = new Handler();
            // Starts as an empty int animator so that cancel and removeAllUpdateListeners have a
            // target before step 3 replaces it.
            valueAnimator = ValueAnimator.ofInt(0, 0);
        }

        public final OverlayPermissionFragment fragment() {
            return OverlayPermissionFragment.this;
        }

        /**
         * Every delay runs on this stepper's own handler, which is why stopping clears that
         * handler.
         */
        public final void scheduleStep(int delay) {
            handler.postDelayed(stepRunnable, delay);
        }

        public final void advanceStep() {
            if (!stopped) {
                int step = stepIndex;
                // Wraps the counter: 0 gives 1, 5 gives 6 and 6 gives 1, so the demo repeats until
                // stopped is set.
                stepIndex = (step % 6) + 1;
                OverlayPermissionFragment fragment = OverlayPermissionFragment.this;

                animLauncher:
                switch (stepIndex) {
                    case 1:
                        // Centres the pointer on the target point: with a target x of 300 and a
                        // pointer width of 80, leftMargin becomes 260.
                        fragment.pointerLayoutParams.leftMargin = fragment.pointerTargetPoint.x - (fragment.pointerImage.getWidth() / 2);
                        fragment.pointerLayoutParams.topMargin = fragment.pointerTargetPoint.y - (fragment.pointerImage.getHeight() / 2);
                        fragment.pointerImage.requestLayout();
                        scheduleStep(250);
                        break animLauncher;
                    case 2:

                        // Resets the switch to off so the demo can turn it on again in step 5.
                        fragment.allowSwitch.setChecked(false);
                        fragment.pointerHelper.show();
                        scheduleStep(250);
                        break animLauncher;
                    case 3:
                        Point point = fragment.switchPoint;
                        // Offset from the target to the switch, handed to the update listener: a
                        // target of (300, 400) and a switch at (500, 900) give dx 200 and dy 500.
                        int dx = point.x - fragment.pointerTargetPoint.x;
                        int dy = point.y - fragment.pointerTargetPoint.y;
                        // Listeners are taken off the old animator before it is replaced, so the
                        // old animator, if still running, no longer moves the pointer.
                        valueAnimator.removeAllUpdateListeners();
                        {
                            valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                        }
                        // Steps 3 and 4 do not call scheduleStep themselves; they hand the stepper
                        // to the listeners attached to their animations.
                        valueAnimator.setDuration(1000);

                        valueAnimator.addUpdateListener(new PointerAnimatorUpdateListener(this, dx, dy));
                        valueAnimator.addListener(new PointerAnimatorListener(this));
                        valueAnimator.start();

                        break animLauncher;
                    case 4:
                        Animation pulseAnim = AnimationUtils.loadAnimation(fragment.pointerImage.getContext(), R.anim.pulse_reversed);
                        // Any earlier animation on the pointer is cleared so that the pulse starts
                        // from a clean state.
                        fragment.pointerImage.clearAnimation();
                        pulseAnim.setAnimationListener(new PointerAnimationListener(this));
                        fragment.pointerImage.startAnimation(pulseAnim);

                        break animLauncher;
                    case 5:
                        fragment.allowSwitch.setChecked(true);
                        // Keeps the checked switch on screen for 1000 ms before the pointer is
                        // hidden.
                        scheduleStep( 1000);
                        break animLauncher;
                    case 6:
                        // Hides the pointer; the next advance wraps to step 1 and moves it back to
                        // the target.
                        fragment.pointerHelper.hide();
                        scheduleStep(250);
                }

            }
        }
    }
}
