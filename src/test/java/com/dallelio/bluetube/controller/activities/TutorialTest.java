/*
 * Follows a first run from the splash's Start through the three tutorial pages to the main screen,
 * showing each screen through ScreenHost with the intent the one before it started. It checks the
 * page order, which page shows the start button, and the two activities the tutorial starts when
 * it finishes.
 */
package com.dallelio.bluetube.controller.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.dallelio.bluetube.R;
import com.dallelio.bluetube.ScreenHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.BadgeFragment;
import unnamed.DownloadFragment;
import unnamed.MainPagerFragment;
import unnamed.TutorialFragment;

/** J3: the tutorial the splash's Start opens on first run, and its way on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @After
    public void close() {
        ScreenHost.closeAll();
    }

    @Test
    public void badgesLeadThroughThreePagesAndStartOpensMainScreenOnDownloadTab() {
        SplashScreenActivity splash = ScreenHost.show(SplashScreenActivity.class, null);
        splash.findViewById(R.id.txt_start).performClick();
        // Lets the splash's delayed step to the tutorial run, so its intent is waiting.
        ScreenHost.idle(400);
        TutorialActivity tutorial = ScreenHost.show(TutorialActivity.class,
                shadowOf(splash).getNextStartedActivity());
        TutorialFragment pages = (TutorialFragment) tutorial.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);

        int[] badges = {R.drawable.tut_2, R.drawable.tut_3, R.drawable.tut_4};
        assertEquals(3, pages.adapter.getCount());
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pages.pager.getCurrentItem());
            // The start button is shown only on the last page, index 2.
            assertEquals(page == 2 ? View.VISIBLE : View.GONE, pages.startButton.getVisibility());
            BadgeFragment badge = (BadgeFragment) pages.adapter.getItem(page);
            assertEquals(badges[page], badge.badgeRes);
            if (page < 2) {
                // Tapping a badge turns to the next page; the last page's badge is not tapped,
                // since Start is used there.
                badge.badgeView.performClick();
                ScreenHost.idle(100);
            }
        }
        pages.startButton.performClick();

        assertTrue(pages.appState.isTutorialShown);
        assertTrue(tutorial.isFinishing());
        // started lists the intents oldest first, so index 0 is the first one the tutorial sent.
        List<Intent> started = ScreenHost.started(tutorial);
        // the draw-over-apps permission is asked for on the way, as it is not granted yet
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.get(0).getAction());
        Intent next = started.get(1);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The intent the tutorial sent is replayed to show the main screen.
        MainActivity main = ScreenHost.show(MainActivity.class, next);
        MainPagerFragment pager = (MainPagerFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        assertEquals(0, pager.viewPager.getCurrentItem());
        assertTrue(pager.pagerAdapter.getItem(0) instanceof DownloadFragment);
        // isShown also needs every parent to be visible, so the download page is really on screen.
        assertTrue(pager.pagerAdapter.getItem(0).getView().isShown());
        assertEquals(R.id.tab_download, pager.bottomNav.getSelectedItemId());
    }
}
