package unnamed;

import android.content.Intent;

import com.dallelio.bluetube.controller.activities.MainActivity;
import com.dallelio.bluetube.controller.activities.SplashScreenActivity;
import com.dallelio.bluetube.controller.activities.TutorialActivity;

/**
 * Moves on from the splash: to the tutorial while it has not been shown (first run), else to the
 * main screen, and closes the splash. Nothing happens before the privacy policy is accepted
 * (the Start tap posts this again) or once the splash is finishing, so a second post that runs
 * after the first does nothing. kind is the tag the caller gives (the splash passes 7).
 */
public final class NavigateRunnable implements Runnable {
    public final SplashScreenActivity activity;
    public final int kind;

    public NavigateRunnable(SplashScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || activity.isDestroyed()
                || !activity.appState.hasAcceptedPrivacyPolicy) {
            return;
        }
        Intent intent;
        if (!activity.appState.isTutorialShown) {
            intent = new Intent(activity, TutorialActivity.class);
        } else {
            intent = new Intent(activity, MainActivity.class);
            intent.putExtra("FRAGMENT_NAME", MainPagerFragment.class.getName());
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
