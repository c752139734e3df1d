package com.dallelio.bluetube.controller.fragments.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.dallelio.bluetube.LocalServer;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.ScreenHost;
import com.dallelio.bluetube.controller.activities.MainActivity;
import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.controller.fragments.private_.cookies.AbstractSocialCookies;
import com.dallelio.bluetube.model.vo.items.TypesItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import unnamed.AppRoot;
import unnamed.DownloadFragment;
import unnamed.FacebookPrivateWebViewFragment;
import unnamed.MainPagerFragment;
import unnamed.MediaHelper;
import unnamed.SocialCookieStore;
import unnamed.TypesItemViewHolder;

/** J6: a post that needs login, the in-app login and the post read through the logged-in web view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrivateLoginTest.LoadedWebView.class)
public class PrivateLoginTest {
    /** A page the WebView has finished loading reports full progress. */
    @Implements(WebView.class)
    public static class LoadedWebView extends ShadowWebView {
        @Implementation
        protected int getProgress() {
            return 100;
        }
    }

    private LocalServer server;
    private MainActivity main;

    @Before
    public void serve() throws Exception {
        server = new LocalServer();
        AppRoot.instance.status.facebookPattern.decryptedValue = "/fbpost/";
        AppRoot.instance.status.facebookSecondPattern.decryptedValue = "facebook.com";
        // the network check reaches the local server
        MediaHelper.checkHost = "127.0.0.1";
        MediaHelper.checkPort = URI.create(server.url("/")).getPort();
    }

    @After
    public void close() {
        ScreenHost.closeAll();
        server.close();
        AppRoot.instance.status.facebookPattern.decryptedValue = null;
        AppRoot.instance.status.facebookSecondPattern.decryptedValue = null;
        MediaHelper.checkHost = System.getProperty("bluetube.checkHost");
        MediaHelper.checkPort = 53;
    }

    /** Shares link to the app, or to the app already shown: its Download tab. */
    private DownloadFragment share(String link) {
        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "look " + link);
        if (main == null) {
            main = ScreenHost.show(MainActivity.class, send);
        } else {
            // the shown app gets the next link (singleTask)
            ScreenHost.controllerOf(main).pause().newIntent(send).resume();
        }
        MainPagerFragment pager = (MainPagerFragment) shownIn(R.id.container);
        return (DownloadFragment) pager.pagerAdapter.getItem(0);
    }

    /** Runs the main loop and the threads until done holds (up to 3 s). */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ScreenHost.idle(20);
        }
    }

    private Fragment shownIn(int container) {
        return main.getSupportFragmentManager().findFragmentById(container);
    }

    /** The user logged in to Facebook: the site's cookie, also on the local stand-in of its posts. */
    private void logIn() {
        CookieManager.getInstance().setCookie("https://www.facebook.com", "c_user=42");
        CookieManager.getInstance().setCookie(server.url("/"), "c_user=42");
    }

    private String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void loginButtonOpensTheLoginPageAndKeepsTheCookiesOnceLoggedIn() throws Exception {
        // the post is not readable without the login
        DownloadFragment download = share(server.url("/fbpost/1"));
        TypesItem header = download.presenter.typesItem;
        until(() -> header.status == TypesItem.ItemStatus.LOGIN_REQUIRED);
        assertEquals(server.url("/fbpost/1"), header.title);

        ((TypesItemViewHolder) header.listener).loginButton.performClick();
        ScreenHost.idle(100);
        assertTrue(shownIn(R.id.container) instanceof FacebookPrivateWebViewFragment);
        BasePrivateWebViewFragment login = (BasePrivateWebViewFragment) shownIn(R.id.container);
        assertEquals(server.url("/fbpost/1"), login.targetUrl);
        // not logged in: the login page is loaded (104)
        assertEquals("https://m.facebook.com/login.php", shadowOf(login.webView).getLastLoadedUrl());

        // the login page finished without the login cookie: it is shown to the user (105)
        WebViewClient client = shadowOf(login.webView).getWebViewClient();
        client.onPageFinished(login.webView, "https://m.facebook.com/login.php");
        assertEquals(View.GONE, login.maskView.getVisibility());

        // logged in, the site moves on: the cookies are kept and the login closes (106)
        logIn();
        assertTrue(client.shouldOverrideUrlLoading(login.webView, "https://m.facebook.com/home.php"));
        assertTrue(SocialCookieStore.facebookCookies.isAuthenticated());
        ScreenHost.idle(300);
        assertTrue(shownIn(R.id.container) instanceof MainPagerFragment);

        // back on the tab, the post is requested again and read through the logged-in web view
        until(() -> shownIn(R.id.container_private) != null);
        assertEquals(2, Collections.frequency(server.requests, "GET /fbpost/1"));
        assertEquals("Private clip", readInWebView(download, server.url("/fbpost/1")).mediaRecord.text);
    }

    /**
     * The silent web view shows the logged-in user's post (101): the page finishes (102), its
     * video loads, and the page's HTML comes through the bridge (103). The header once it is read.
     */
    private TypesItem readInWebView(DownloadFragment download, String link) throws Exception {
        return readInWebView(download, link, "/v/clip.mp4", 321);
    }

    private TypesItem readInWebView(DownloadFragment download, String link, String path, int size) throws Exception {
        BasePrivateWebViewFragment web = (BasePrivateWebViewFragment) shownIn(R.id.container_private);
        assertTrue(web.silent);
        assertEquals(link, shadowOf(web.webView).getLastLoadedUrl());
        String video = server.url(path);
        server.serve(path, "video/mp4", new byte[size]);
        server.serve(URI.create(link).getPath(), "text/html", "<html><head><meta property=\"og:title\" content=\"Private clip\">"
                + "<meta property=\"og:video\" content=\"" + video + "\"></head><body></body></html>");
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        client.onPageFinished(web.webView, link);
        client.onLoadResource(web.webView, video);
        ((BasePrivateWebViewFragment.HtmlViewerBridge) shadowOf(web.webView).getJavascriptInterface("HtmlViewer"))
                .showHTML(fetch(link));
        TypesItem header = download.presenter.typesItem;
        until(() -> header.mediaRecord != null && video.equals(header.mediaRecord.mediaInfo.videoUrl));
        assertEquals(video, header.mediaRecord.mediaInfo.videoUrl);
        assertNull(shownIn(R.id.container_private));
        return header;
    }

    @Test
    public void loggedInPostIsReadThroughTheHiddenWebView() throws Exception {
        logIn();
        // the post is not readable without the login: the public read fails
        DownloadFragment download = share(server.url("/fbpost/2"));
        until(() -> shownIn(R.id.container_private) != null);
        assertEquals("Private clip", readInWebView(download, server.url("/fbpost/2")).mediaRecord.text);
    }

    @Test
    public void twoPostsReadAfterLoginEachHaveTheirOwnPostUrlAndSize() throws Exception {
        logIn();
        for (int i = 0; i < 2; i++) {
            String post = server.url("/fbpost/own" + i);
            DownloadFragment download = share(post);
            until(() -> shownIn(R.id.container_private) != null);
            int size = 1000 * (i + 1);
            TypesItem header = readInWebView(download, post, "/v/own" + i + ".mp4", size);
            until(() -> header.mediaRecord.mediaInfo.size == size);
            assertEquals(post, header.mediaRecord.postUrl);
            assertEquals(size, header.mediaRecord.mediaInfo.size);
        }
    }

    @Test
    public void postWhoseVideoNeverShowsEndsWithoutMediaAfterTenSeconds() throws Exception {
        logIn();
        DownloadFragment download = share(server.url("/fbpost/3"));
        until(() -> shownIn(R.id.container_private) != null);
        ScreenHost.idle(9_000);
        assertEquals(TypesItem.ItemStatus.PROCESSING, download.presenter.typesItem.status);
        ScreenHost.idle(1_000);
        until(() -> download.presenter.typesItem.status == TypesItem.ItemStatus.NO_MEDIA);
        assertEquals(TypesItem.ItemStatus.NO_MEDIA, download.presenter.typesItem.status);
        assertNull(shownIn(R.id.container_private));
    }

    /** The cookies the site set, as the app reads them back from the WebView's cookie manager. */
    private static AbstractSocialCookies cookiesSet(SocialType type, String... cookies) {
        CookieManager.getInstance().removeAllCookies(null);
        for (String cookie : cookies) {
            CookieManager.getInstance().setCookie(type.getCookiesKey(), cookie);
        }
        return SocialCookieStore.cookiesFor(type);
    }

    @Test
    public void emptyCookieBeforeTheUserCookieAndValuesWithEqualsSignsAreRead() {
        assertTrue(cookiesSet(SocialType.FACEBOOK, "sb=", "c_user=42").isAuthenticated());
        assertTrue(cookiesSet(SocialType.INSTAGRAM, "csrftoken=", "ds_user_id=42").isAuthenticated());
        // an emptied user cookie is the logged-out state
        assertFalse(cookiesSet(SocialType.FACEBOOK, "c_user=").isAuthenticated());
        // the whole value is kept: "ab==" is not "ab"
        assertNotEquals(cookiesSet(SocialType.FACEBOOK, "datr=ab"), cookiesSet(SocialType.FACEBOOK, "datr=ab=="));
        assertNotEquals(cookiesSet(SocialType.INSTAGRAM, "mid=ab"), cookiesSet(SocialType.INSTAGRAM, "mid=ab=="));
    }
}
