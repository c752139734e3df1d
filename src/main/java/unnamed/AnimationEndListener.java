package unnamed;

import android.view.animation.Animation;

import com.dallelio.bluetube.controller.activities.SplashScreenActivity;

/**
 * Listens to the splash logo's entry animation: when it ends and the privacy policy has not been
 * accepted yet, the privacy-policy layout (with its Start button) fades in.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final SplashScreenActivity activity;

    public AnimationEndListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (!activity.isFinishing() && !activity.appState.hasAcceptedPrivacyPolicy) {
            activity.privacyPolicyLayout.show();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
