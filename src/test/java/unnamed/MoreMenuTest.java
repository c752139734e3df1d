/*
 * Robolectric tests for the More tab's menu rows. showMoreTab opens MainActivity, selects the More
 * tab (page 3 of the pager) and keeps the activity and pager in fields. tapRow then finds a row by
 * its MenuItemType and clicks it. Each test checks what the tap led to: the started intent, the
 * fragment now in the container, the cookie state, or the Download tab's session URL. close()
 * resets the RxJava scheduler hooks and the sharing MIME type after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;

import com.dallelio.bluetube.R;
import com.dallelio.bluetube.ScreenHost;
import com.dallelio.bluetube.controller.activities.MainActivity;
import com.dallelio.bluetube.controller.activities.TutorialActivity;
import com.dallelio.bluetube.controller.enums.MenuItemType;
import com.dallelio.bluetube.controller.enums.SocialType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** J17: the More tab's menu. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest {
    /**
     * Set by showMoreTab, which must run before tapRow or shownInContainer uses them.
     */
    private MainActivity main;
    private MainPagerFragment pager;

    @After
    public void close() {
        ScreenHost.closeAll();
        // Undoes the io scheduler handler installed by sampleLinkReachesDownloadTab so later tests
        // get real schedulers.
        RxJavaPlugins.reset();
        AppRoot.instance.sharing.mimeType.decryptedValue = null;
    }

    private MoreMenuFragment showMoreTab() {
        main = ScreenHost.show(MainActivity.class, null);
        pager = (MainPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        pager.bottomNav.setSelectedItemId(R.id.tab_more);
        ScreenHost.idle(100);
        return (MoreMenuFragment) pager.pagerAdapter.getItem(3);
    }

    private void tapRow(MoreMenuFragment more, MenuItemType type) {
        // indexOf finds the row by a fresh MenuItem, which relies on MenuItem equality by type, as
        // the list assertion below also shows.
        int row = more.adapter.items.indexOf(new MenuItem(type));
        more.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        ScreenHost.idle(500);
    }

    private Fragment shownInContainer() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void shareRateAndPrivacyRowsGiveTheirIntentsAndPage() {
        AppRoot.instance.sharing.mimeType.decryptedValue = "text/plain";
        MoreMenuFragment more = showMoreTab();
        // When no one is logged in, the menu has these five rows in this order and no LOGOUT row.
        assertEquals(Arrays.asList(new MenuItem(MenuItemType.FAVORITES),
                new MenuItem(MenuItemType.SHARE_WITH_FRIENDS), new MenuItem(MenuItemType.RATE_APP),
                new MenuItem(MenuItemType.AUTO_DOWNLOAD_BUTTON), new MenuItem(MenuItemType.PRIVACY_POLICY)),
                more.adapter.items);

        tapRow(more, MenuItemType.SHARE_WITH_FRIENDS);
        // The share row wraps an ACTION_SEND intent in a chooser; the inner intent is read from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The MIME type is the configured value set at the start of this test.
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.dallelio.bluetube",
                share.getStringExtra(Intent.EXTRA_TEXT));

        tapRow(more, MenuItemType.RATE_APP);
        assertEquals("market://details?id=com.dallelio.bluetube",
                shadowOf(main).getNextStartedActivity().getDataString());
        // Tapping rate counts as having rated and records a click time greater than zero.
        assertTrue(more.userExperience.hasRated);
        assertTrue(more.userExperience.ratingRateClickedAt > 0);

        tapRow(more, MenuItemType.PRIVACY_POLICY);
        WebFragment page = (WebFragment) shownInContainer();
        assertEquals("https://policy.example/privacy-policy.html",
                shadowOf(page.webView).getLastLoadedUrl());
        // back from the pushed page returns to the pager, on the More tab
        main.onBackPressed();
        ScreenHost.idle(500);
        assertEquals(pager, shownInContainer());
        // Index 3 is the More tab, the same page showMoreTab reads from the pager adapter.
        assertEquals(3, pager.viewPager.getCurrentItem());
        assertTrue(more.getView().isShown());
    }

    @Test
    public void favoritesAndAutoDownloadButtonOpenTheirScreens() {
        MoreMenuFragment more = showMoreTab();
        tapRow(more, MenuItemType.FAVORITES);
        assertTrue(shownInContainer() instanceof FavoritesFragment);

        main.onBackPressed();
        ScreenHost.idle(500);
        tapRow(more, MenuItemType.AUTO_DOWNLOAD_BUTTON);
        // The auto-download row starts TutorialActivity; showing it with that intent puts the
        // overlay-permission onboarding in its container.
        Intent onboarding = shadowOf(main).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), onboarding.getComponent().getClassName());
        TutorialActivity tutorial = ScreenHost.show(TutorialActivity.class, onboarding);
        assertTrue(tutorial.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof OverlayPermissionFragment);
    }

    @Test
    public void logoutRowShownWhenLoggedInClearsTheCookies() {
        // A c_user cookie on facebook.com makes the app treat the user as logged in, so the menu
        // gains a LOGOUT row.
        CookieManager.getInstance().setCookie("https://www.facebook.com", "c_user=42");
        MoreMenuFragment more = showMoreTab();
        assertTrue(more.adapter.items.contains(new MenuItem(MenuItemType.LOGOUT)));

        tapRow(more, MenuItemType.LOGOUT);
        // Logging out clears the Facebook cookies and removes the row from the adapter at once.
        assertFalse(SocialCookieStore.cookiesFor(SocialType.FACEBOOK).isAuthenticated());
        assertFalse(more.adapter.items.contains(new MenuItem(MenuItemType.LOGOUT)));
        assertEquals(main.getString(R.string.msg_logged_out_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sampleLinkReachesDownloadTab() {
        // the scrape's connectivity check is held back on the io scheduler
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> new TestScheduler());
        MoreMenuFragment more = showMoreTab();
        String link = "https://www.instagram.com/p/CcvhXDUlmsY";
        // The sample item's URL is handed to the Download tab, and the pager switches to page 0.
        more.onItemClick(more.recyclerView, new MenuLinkItemVo(2, "Instagram video - nature", link), 0);
        ScreenHost.idle(100);

        DownloadFragment download = (DownloadFragment) pager.pagerAdapter.getItem(0);
        assertEquals(link, download.downloadPrefs.session.params.url);
        assertEquals(0, pager.viewPager.getCurrentItem());
    }
}
