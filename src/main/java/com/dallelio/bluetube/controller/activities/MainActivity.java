/*
 * Hosts the app's main pager screen in a single-fragment activity and routes back presses,
 * intents, locale changes and full-screen ad events. A back press first tries to shrink an
 * enlarged video player, then lets the Jzvd player consume it, and only then falls through to the
 * default behaviour. The launch intent and later intents are stored on separate fields of the
 * pager fragment when it is the hosted fragment. The language seen at pause is kept in
 * lastLanguage and compared on resume, and a difference restarts the task on a fresh main screen.
 */
package com.dallelio.bluetube.controller.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;

import com.dallelio.bluetube.R;
import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.controller.events.ads.FullAdLoadedEvent;
import com.dallelio.bluetube.controller.fragments.private_.cookies.FacebookCookies;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppRoot;
import unnamed.Analytics;
import cn.jzvd.Jzvd;
import unnamed.MainPagerFragment;
import unnamed.ProgressController;
import unnamed.ProgressHost;
import unnamed.QueryBuilder;
import unnamed.SingleFragmentActivity;
import unnamed.SocialCookieStore;
import unnamed.StringUtils;
import unnamed.VideoPlayerFragment;

public class MainActivity extends SingleFragmentActivity implements ProgressHost {

    /**
     * Language code of the first configured locale, captured in onPause; it is null until the
     * first pause, so the first resume never triggers a restart.
     */
    public String lastLanguage;

    @Override
    public final void onBackPressed() {
        // a player stretched to the full layout weight is shrunk back first
        Fragment mainFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // Only a VideoPlayerFragment hosted in R.id.container gets the shrink step; any other
        // fragment goes straight to the Jzvd check.
        if (mainFragment instanceof VideoPlayerFragment) {
            VideoPlayerFragment playerFragment = (VideoPlayerFragment) mainFragment;
            boolean playerHandled = false;
            if (playerFragment.playerContainer.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                float layoutWeight = ((LinearLayout.LayoutParams) playerFragment.playerContainer.getLayoutParams()).weight;
                // Exact float comparison: only a weight of exactly 90 counts as the stretched
                // state, and any other weight leaves playerHandled false.
                if (layoutWeight == 90.0f) {
                    // The layout is restored before the player leaves full screen, and the press
                    // is consumed so the activity stays open.
                    playerFragment.videoSizeListener.restoreLayout();
                    playerFragment.videoPlayer.setScreenNormal();
                    playerHandled = true;
                }
            }

            if (playerHandled) {
                return;
            }
        }

        // the helper may consume the back press itself
        boolean tabHandled = false;
        // An exception from Jzvd.backPress is swallowed and treated as not handled, so the press
        // still reaches super.
        try {
            tabHandled = Jzvd.backPress();
        } catch (Exception ignored) {}
        if (tabHandled) {
            return;
        }

        // Reached only when neither the player shrink nor Jzvd consumed the press.
        super.onBackPressed();
    }

    //region [ lifecycle methods ]
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, and the launch intent is stored only when the hosted
        // fragment is the pager.
        if (currentFragment instanceof MainPagerFragment) {
            ((MainPagerFragment) currentFragment).pendingIntent = getIntent();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later intents go to pendingExtraIntent, a separate field, so the launch intent stored in
        // pendingIntent is left untouched.
        if (currentFragment instanceof MainPagerFragment) {
            ((MainPagerFragment) currentFragment).pendingExtraIntent = intent;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Configuration configuration = getResources().getConfiguration();
        LocaleListCompat localeList = ConfigurationCompat.getLocales(configuration);
        // Only the language of the primary locale is kept, so a region change alone (en-US to
        // en-GB) gives "en" both times and no restart.
        lastLanguage = localeList.get(0).getLanguage();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Configuration configuration = getResources().getConfiguration();
        LocaleListCompat localeList = ConfigurationCompat.getLocales(configuration);

        String currentLanguage = localeList.get(0).getLanguage();
        // Refreshes the shared Facebook cookie reference on every resume; the cast relies on
        // cookiesFor returning a FacebookCookies for FACEBOOK.
        SocialCookieStore.facebookCookies = (FacebookCookies) SocialCookieStore.cookiesFor(SocialType.FACEBOOK);

        // Example: paused in "en" and resumed in "de" restarts the screen; the same language, or
        // no earlier pause, does nothing.
        if (lastLanguage != null && !lastLanguage.equals(currentLanguage)) {
            Intent intent = new Intent(self, MainActivity.class);
            intent.putExtra("FRAGMENT_NAME", MainPagerFragment.class.getName());
            // NEW_TASK with CLEAR_TASK clears the existing task, this instance included, so the
            // main screen is built again under the new language.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
    //endregion

    //region [ events ]
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFullAdLoadedEvent(FullAdLoadedEvent event) {
        // The interstitial is shown and the event logged only when settings.needsReload is set;
        // otherwise the loaded ad is ignored here.
        if (settings.needsReload) {
            settings.showInterstitial(this, event.callerSource);
            Analytics analytics = Analytics.instance;
            Bundle params = QueryBuilder.createBundle(analytics);
            // The event name is "v2_" plus the error code's value, cut to 40 characters by
            // truncate.
            String eventName = StringUtils.truncate(40, "v2_" + AppRoot.errors.errorCode.fullAdEvent.getValue());
            // Logging is skipped when analytics is disabled, and any exception from logEvent is
            // dropped so showing the ad is not interrupted.
            if (!analytics.disabled) {
                try {
                    analytics.firebaseAnalytics.logEvent(eventName, params);
                } catch (Exception ignored) {}
            }
        }
    }
    //endregion

    /** The private web view's progress shows in its own loading view: none here. */
    @Override
    public ProgressController getProgressController() {
        return null;
    }

    @Override
    public final String getDefaultFragmentName() {
        // The pager is the default fragment, and the restart in onResume names the same class
        // explicitly.
        return MainPagerFragment.class.getName();
    }
}
