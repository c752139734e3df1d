package unnamed;

import android.webkit.CookieManager;

import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.controller.fragments.private_.cookies.AbstractSocialCookies;

/**
 * Whether the user is logged in to the network of a link inside the app's web views: the web
 * view cookies for the link are read into the network's cookie class, which decides.
 */
public final class LoginChecker {

    private LoginChecker() {
    }

    /** False for a network without a cookie class (TWITTER, NONE) or without cookies. */
    public static boolean isLoggedIn(String url) {
        Class<? extends AbstractSocialCookies> cookiesClass = SocialType.fromUrl(url).getAbstractSocialCookiesClass();
        if (cookiesClass == null || url == null) {
            return false;
        }
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies == null) {
            return false;
        }
        try {
            return cookiesClass.getConstructor(String.class).newInstance(cookies).isAuthenticated();
        } catch (ReflectiveOperationException e) {
            Analytics.recordException(e);
            return false;
        }
    }
}
