/*
 * Shows the splash screen with an animated logo, the version label and a privacy policy prompt,
 * then moves on through navigateRunnable after a delay. The navigation is posted on a main-looper
 * handler two seconds after creation, removed in onStop and posted again in onStart, so it does
 * not fire while the screen is stopped. Tapping start records and saves acceptance of the privacy
 * policy and posts the navigation after 400 ms. Tapping the policy link opens it in a web fragment
 * and logs an analytics event once per activity instance.
 */
package com.dallelio.bluetube.controller.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.splashscreen.SplashScreen;

import com.selbevik.easydriod.activities.EasydroidFragmentActivity;
import com.dallelio.bluetube.R;

import java.util.Locale;

import unnamed.AnimationEndListener;
import unnamed.AppRoot;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.NavigateRunnable;
import unnamed.QueryBuilder;
import unnamed.EventNames;
import unnamed.RtlUtils;
import unnamed.ViewFadeHelper;
import unnamed.WebFragment;

public class SplashScreenActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Main-looper handler that holds every pending navigation post; onStop empties it with
     * removeCallbacksAndMessages(null).
     */
    public Handler handler2;
    public final NavigateRunnable navigateRunnable = new NavigateRunnable(this, 7);

    public ViewFadeHelper privacyPolicyLayout;

    /**
     * Guards the analytics event so repeated taps on the policy link log it only once for this
     * activity instance.
     */
    public boolean privacyPolicyOpened;
    /**
     * Set by onStop so onStart knows the delayed navigation was removed and must be posted again;
     * it is false on the first start, when onCreate has already posted it.
     */
    public boolean wasStopped;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SplashScreen.installSplashScreen(this);

        setContentView(R.layout.activity_splash);

        privacyPolicyLayout = new ViewFadeHelper(findViewById(R.id.layout_privacy_policy));

        Analytics.instance.logEvent(
            AppRoot.errors.errorCode.splashOpenEvent.getValue());

        findViewById(R.id.txt_start).setOnClickListener(this);

        TextView privacyTextView = (TextView) findViewById(R.id.txt_privacy_policy);
        privacyTextView.setOnClickListener(this);
        // for privacy policy
        privacyTextView.setPaintFlags(privacyTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        Animation animation = AnimationUtils.loadAnimation(self, R.anim.view_enter);
        // The 1000 ms duration overrides the one loaded from the anim resource, and
        // AnimationEndListener receives the end callback.
        animation.setDuration(1000);
        animation.setAnimationListener(new AnimationEndListener(this));
        findViewById(R.id.img_logo).startAnimation(animation);

        TextView v = (TextView) findViewById(R.id.txt_version);
        String version = RtlUtils.getVersionName(this);
        // Locale.ENGLISH keeps the formatting independent of the device locale; a version name of
        // "2.3" shows as "v 2.3".
        v.setText(String.format(Locale.ENGLISH, "v %s", version));

        handler2 = new Handler(Looper.getMainLooper());
        // navigateRunnable runs 2000 ms after creation unless onStop removes it first.
        handler2.postDelayed(navigateRunnable, 2000);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // reschedule the navigation cancelled in onStop
        if (wasStopped) {
            handler2.postDelayed(navigateRunnable, 2000);
            wasStopped = false;
        }
    }

    @Override
    public final void onStop() {
        // Removes every callback and message, including a post made by the start tap, before
        // wasStopped is set.
        handler2.removeCallbacksAndMessages(null);
        wasStopped = true;
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.txt_privacy_policy) {
            if (!privacyPolicyOpened) {
                privacyPolicyOpened = true;
                Analytics analytics = Analytics.instance;
                Bundle params = QueryBuilder.createBundle(analytics);
                String eventName = EventNames.build(AppRoot.errors.errorCode.privacyPolicyEvent, "v2_", 40);
                if (!analytics.disabled) {
                    try {
                        analytics.firebaseAnalytics.logEvent(eventName, params);
                    } catch (Exception ignored) {}
                }
            }

            // The policy page opens on every tap, even after the event has been logged.
            Intent privacyIntent = new Intent(self, EasydroidFragmentActivity.class);
            privacyIntent.putExtra("FRAGMENT_NAME", WebFragment.class.getName());
            privacyIntent.putExtra("URL", "https://docs.example/privacy-policy.html");
            privacyIntent.putExtra("TITLE", getString(R.string.menu_privacy_policy));
            startActivity(privacyIntent);
        } else if (id == R.id.txt_start) {
            // Acceptance is set and saved before the navigation is posted, so it is already stored
            // when navigateRunnable runs 400 ms later.
            appState.hasAcceptedPrivacyPolicy = true;
            appState.save(self);
            handler2.postDelayed(navigateRunnable, 400);
            privacyPolicyLayout.hide();
        }
    }
}
