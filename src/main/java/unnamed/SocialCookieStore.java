package unnamed;

import android.net.Uri;
import android.webkit.CookieManager;

import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.controller.fragments.private_.cookies.AbstractSocialCookies;
import com.dallelio.bluetube.controller.fragments.private_.cookies.FacebookCookies;

/**
 * The user's session cookies of the social networks, as the WebView's CookieManager holds them.
 */
public final class SocialCookieStore {

    /**
     * The Facebook cookies as last read.
     */
    public static FacebookCookies facebookCookies;

    /**
     * The cookies the WebView holds for the type's site, parsed by the type's cookie class; null
     * for a type without one.
     */
    public static AbstractSocialCookies cookiesFor(SocialType type) {
        Class<? extends AbstractSocialCookies> cookiesClass = type.getAbstractSocialCookiesClass();
        String key = type.getCookiesKey();
        if (cookiesClass == null || key == null) {
            return null;
        }
        String cookies = CookieManager.getInstance().getCookie(key);
        try {
            return cookiesClass.getConstructor(String.class).newInstance(cookies);
        } catch (ReflectiveOperationException e) {
            Analytics.recordException(e);
            return null;
        }
    }

    /**
     * Whether the user is logged in to the site of the URL's social type.
     */
    public static boolean isLogin(String url) {
        AbstractSocialCookies cookies = cookiesFor(SocialType.fromUrl(url));
        return cookies != null && cookies.isAuthenticated();
    }

    /**
     * Logs the user out of the type's site: every cookie the WebView holds for it expires.
     */
    public static void clearCookies(SocialType type) {
        String key = type.getCookiesKey();
        if (key == null) {
            return;
        }
        CookieManager manager = CookieManager.getInstance();
        String cookies = manager.getCookie(key);
        if (cookies != null) {
            String host = Uri.parse(key).getHost();
            String domain = host != null && host.startsWith("www.") ? host.substring(3) : "." + host;
            for (String cookie : cookies.split(";")) {
                String name = cookie.split("=")[0].trim();
                manager.setCookie(key, name + "=; Max-Age=0");
                manager.setCookie(key, name + "=; Max-Age=0; Domain=" + domain);
            }
            manager.flush();
        }
        if (type == SocialType.FACEBOOK) {
            facebookCookies = null;
        }
    }
}
