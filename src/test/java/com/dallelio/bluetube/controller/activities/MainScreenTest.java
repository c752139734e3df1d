/*
 * Drives the main screen through ScreenHost. Its pager fragment holds a view pager, a bottom
 * navigation bar and a toolbar, and the tests switch tabs, press back, change the locale between
 * pause and resume, feed the screen shared and viewed links, and work the interstitial ad manager
 * it keeps in settings. The tests change process-wide state (shown activities, RxJava's io
 * scheduler, the ad fill switch), so close resets all three after every test, whatever its result.
 */
package com.dallelio.bluetube.controller.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dallelio.bluetube.R;
import com.dallelio.bluetube.ScreenHost;
import com.dallelio.bluetube.controller.enums.CallerSource;
import com.dallelio.bluetube.model.UserExperience;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import unnamed.Analytics;
import unnamed.AppRoot;
import unnamed.DownloadFragment;
import unnamed.FavoritesFragment;
import unnamed.InterstitialAdManager;
import unnamed.MainPagerFragment;
import unnamed.MoreMenuFragment;
import unnamed.SearchFragment;

/** J4: the main screen's tabbed pager, back, language restart, intents and interstitial. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void close() {
        // Destroys the activities and clears UserExperience, so the next test starts with no
        // screens and a new user.
        ScreenHost.closeAll();
        // Undoes the io scheduler handler that launchAndLaterIntentsReachDownloadTab installs.
        RxJavaPlugins.reset();
        InterstitialAd.fillForTests = false;
    }

    private static MainPagerFragment pagerOf(MainActivity main) {
        return (MainPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void everyTabShowsAndBackReturnsToDownloadTabThenLeaves() {
        MainActivity main = ScreenHost.show(MainActivity.class, null);
        MainPagerFragment pager = pagerOf(main);
        Class<?>[] tabs = {DownloadFragment.class, SearchFragment.class, FavoritesFragment.class,
                MoreMenuFragment.class};
        for (int tab = 0; tab < tabs.length; tab++) {
            // Selects each tab through the navigation bar, by the menu item at the same position,
            // as a tap would.
            pager.bottomNav.setSelectedItemId(pager.bottomNav.getMenu().getItem(tab).getItemId());
            // Lets the page change that the selection posts run before the checks.
            ScreenHost.idle(100);
            assertEquals(tab, pager.viewPager.getCurrentItem());
            assertEquals(tabs[tab], pager.pagerAdapter.getItem(tab).getClass());
            // A view means the tab's fragment was created and laid out, not only listed by the
            // adapter.
            assertTrue(pager.pagerAdapter.getItem(tab).getView() != null);
        }
        // the More tab keeps the toolbar's place but hides it
        assertEquals(View.INVISIBLE, pager.toolbar.getVisibility());

        // The first back press from another tab returns to the download tab and shows the toolbar
        // again instead of leaving.
        main.onBackPressed();
        assertEquals(0, pager.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, pager.toolbar.getVisibility());
        assertFalse(main.isFinishing());
        // On the download tab, back leaves the screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void languageChangedWhileAwayRestartsMainScreen() {
        MainActivity main = ScreenHost.show(MainActivity.class, null);
        ActivityController<MainActivity> controller = ScreenHost.controllerOf(main);
        controller.pause().resume();
        // Coming back with the same locale starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        controller.pause();
        // The locale changes only while the screen is paused, as when it is changed in the system
        // settings.
        RuntimeEnvironment.setQualifiers("fr");
        controller.resume();
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(MainPagerFragment.class.getName(), restart.getStringExtra("FRAGMENT_NAME"));
        // Compared exactly, so the restart carries these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void launchAndLaterIntentsReachDownloadTab() {
        // the scrape's connectivity check is held back on the io scheduler
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> new TestScheduler());
        String first = "https://www.facebook.com/watch/?v=1";
        String later = "https://www.instagram.com/p/Later1";
        // The shared text has a word before the link, so the screen has to pick the URL out of the
        // text.
        MainActivity main = ScreenHost.show(MainActivity.class,
                new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "see " + first));
        DownloadFragment download = (DownloadFragment) pagerOf(main).pagerAdapter.getItem(0);
        // Only the URL is left of the shared text.
        assertEquals(first, download.downloadPrefs.session.params.url);

        // Android pauses a resumed activity around onNewIntent
        ScreenHost.controllerOf(main).pause()
                .newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(later))).resume();
        ScreenHost.idle(100);
        // The later link replaces the first in the same download fragment; no new screen is
        // opened.
        assertEquals(later, download.downloadPrefs.session.params.url);
    }

    @Test
    public void loadedAdIsShownOnlyWhenAShowIsWaitingForIt() {
        InterstitialAd.fillForTests = true;
        MainActivity main = ScreenHost.show(MainActivity.class, null);
        InterstitialAdManager ads = main.settings;
        UserExperience experience = ads.userExperience;
        // Sets the download count the show decision reads, and empties the queue so that only this
        // test's loads fill it.
        experience.videoDownloadClickCount = 1;
        ads.interstitialAds.clear();

        // the first due ad is skipped; an ad loaded later waits in the queue
        assertFalse(ads.showInterstitial(main, CallerSource.DOWNLOAD_SCREEN));
        // With fill turned on, this load succeeds.
        ads.loadInterstitial(main);
        ScreenHost.idle(100);
        assertEquals(1, ads.interstitialAds.size());
        // Zero means no ad has been shown yet.
        assertEquals(0, ads.lastAdShownAt);

        // a due show found the queue empty: the next loaded ad is shown at once
        ads.interstitialAds.clear();
        // Nothing is queued, so nothing is shown now; the test makes no load call of its own
        // before idling.
        assertFalse(ads.showInterstitial(main, CallerSource.DOWNLOAD_SCREEN));
        ScreenHost.idle(100);
        assertTrue(ads.lastAdShownAt > 0);
        assertTrue(experience.adShownForDownloadAt > 0);
        assertFalse(ads.needsReload);
    }

    @Test
    public void failedAdLoadIsLoggedWithItsLoadErrorName() {
        MainActivity main = ScreenHost.show(MainActivity.class, null);
        // Set for this test only and cleared in finally, so later tests find them null again even
        // if an assertion fails.
        AppRoot.Errors.ErrorCode2.adFailedToLoad.decryptedValue = "ad_failed_to_load";
        AppRoot.Errors.ErrorCode2.errorParam.decryptedValue = "error";
        try {
            // Events from the screen's own start are cleared so that only this load's events are
            // searched.
            Analytics.instance.firebaseAnalytics.loggedEvents.clear();
            // the stand-in answers every load with "no fill"
            main.settings.loadInterstitial(main);
            ScreenHost.idle(100);
            // get throws if no event with that name was logged, which fails the test.
            assertEquals("no_fill", Analytics.instance.firebaseAnalytics.loggedEvents.stream()
                    .filter(e -> e.name.equals("ad_failed_to_load")).findFirst().get().params.getString("error"));
        } finally {
            AppRoot.Errors.ErrorCode2.adFailedToLoad.decryptedValue = null;
            AppRoot.Errors.ErrorCode2.errorParam.decryptedValue = null;
        }
    }
}
