/*
 * Describes each supported social network as a constant holding its identifier string, display
 * name, app package, cookie key, icon and text resources, capability flags, and the cookie and
 * web-view fragment classes used with it. ofType looks up a constant by its identifier string, and
 * fromUrl looks one up by substring patterns read from the app's shared status. Both fall back to
 * NONE when nothing matches. NONE and TWITTER carry null cookie keys and null classes, so callers
 * of those getters must be ready for null.
 */
package com.dallelio.bluetube.controller.enums;

import com.dallelio.bluetube.R;
import com.dallelio.bluetube.controller.fragments.private_.BasePrivateWebViewFragment;
import com.dallelio.bluetube.controller.fragments.private_.cookies.AbstractSocialCookies;
import com.dallelio.bluetube.controller.fragments.private_.cookies.FacebookCookies;
import com.dallelio.bluetube.controller.fragments.private_.cookies.InstagramCookies;

import unnamed.AppRoot;
import unnamed.FacebookPrivateWebViewFragment;
import unnamed.InstagramPrivateWebViewFragment;

public enum SocialType {

    /**
     * Fallback value, with zero resource ids, every flag false and both class references null.
     */
    NONE("none", "", "", null, 0, 0, 0, false, false, false, false, null, null),

    /**
     * The only constant with supportPrivateContent true. It and INSTAGRAM are the only ones with a
     * cookie key and both class references set.
     */
    FACEBOOK("facebook",
            "Facebook",
            "com.facebook.katana",
            "https://www.facebook.com",
            R.drawable.ic_type_facebook,
            R.drawable.ic_type_facebook_s,
            R.string.open_facebook_post,
            true,
            true,
            true,
            true,
            FacebookCookies.class,
            FacebookPrivateWebViewFragment.class
    ),

    INSTAGRAM("instagram",
            "Instagram",
            "com.instagram.android",
            "https://www.instagram.com",
            R.drawable.ic_type_instagram,
            R.drawable.ic_type_instagram_s,
            R.string.open_instagram_post,
            false,
            false,
            false,
            true,
            InstagramCookies.class,
            InstagramPrivateWebViewFragment.class
    ),

    /**
     * Has no cookie key, all four flags false and no cookies or web-view class, unlike the two
     * networks before it.
     */
    TWITTER("twitter",
            "Twitter",
            "com.twitter.android",
            null,
            R.drawable.ic_type_twitter,
            R.drawable.ic_type_twitter_s,
            R.string.open_twitter_post,
            false,
            false,
            false,
            false,
            null,
            null
    );


    /**
     * Lookup key for ofType. No two constants share a value, so at most one constant matches.
     */
    private final String mType;
    private final String mAppName;
    private final String mPackageName;
    private final String mCookiesKey;
    private final int mIconResId;
    private final int mIconResIdSmall;
    private final int mOpenPostResId;
    /**
     * The four flags follow constructor order: private content, web view, HD content, Jsoup.
     */
    private final boolean mSupportPrivateContent;
    private final boolean mSupportWebView;
    private final boolean mSupportHDContent;
    private final boolean mSupportJsoup;
    private final Class<? extends AbstractSocialCookies> mAbstractSocialCookiesClass;
    private final Class<? extends BasePrivateWebViewFragment> mPrivateWebViewFragment;


    /**
     * Arguments are positional, so each constant must list them in exactly this order. Swapping
     * two booleans or two int resource ids still compiles.
     */
    SocialType(final String type,
               final String appName,
               final String packageName,
               final String cookiesKey,
               final int iconResId,
               final int iconResIdSmall,
               final int openPostResId,
               final boolean supportPrivateContent,
               final boolean supportWebView,
               final boolean supportHDContent,
               final boolean supportJsoup,
               final Class<? extends AbstractSocialCookies> abstractSocialCookiesClass,
               final Class<? extends BasePrivateWebViewFragment> privateWebViewFragment) {

        mType = type;
        mAppName = appName;
        mPackageName = packageName;
        mCookiesKey = cookiesKey;
        mIconResId = iconResId;
        mIconResIdSmall = iconResIdSmall;
        mOpenPostResId = openPostResId;
        mSupportPrivateContent = supportPrivateContent;
        mSupportWebView = supportWebView;
        mSupportHDContent = supportHDContent;
        mSupportJsoup = supportJsoup;
        mAbstractSocialCookiesClass = abstractSocialCookiesClass;
        mPrivateWebViewFragment = privateWebViewFragment;
    }


    /**
     * Scans values() in order, comparing the stored identifier with a case-sensitive equals. For
     * example, "instagram" gives INSTAGRAM, while "Instagram" or null gives NONE. Passing "none"
     * also yields NONE, through its own identifier.
     */
    public static SocialType ofType(final String type) {
        for (final SocialType socialType : SocialType.values()) {
            if (socialType.mType.equals(type)) {
                return socialType;
            }
        }
        return NONE;
    }

    // Detects the social network by matching the url against the configured patterns
    public static SocialType fromUrl(final String url) {
        // A null url returns NONE before any pattern is read.
        if (url == null) {
            return NONE;
        }

        // Checked in order Facebook, Instagram, Twitter; the first network whose pattern appears
        // anywhere in the url wins. Patterns are read from AppRoot on every call.
        if (url.contains(AppRoot.instance.status.facebookPattern.getValue())
                || url.contains(AppRoot.instance.status.facebookSecondPattern.getValue())
                || url.contains(AppRoot.instance.status.facebookThirdPattern.getValue())) {
            return FACEBOOK;
        } else if (url.contains(AppRoot.instance.status.instagramPattern.getValue())) {
            return INSTAGRAM;
        } else if (url.contains(AppRoot.instance.status.twitterPattern.getValue())
                || url.contains(AppRoot.instance.status.twitterSecondPattern.getValue())) {
            return TWITTER;
        }

        return NONE;
    }


    public final String getAppName() {
        return mAppName;
    }

    /**
     * Null for NONE and TWITTER.
     */
    public final String getCookiesKey() {
        return mCookiesKey;
    }

    public final int getIconResIdSmall() {
        return mIconResIdSmall;
    }

    public final int getOpenPostResId() {
        return mOpenPostResId;
    }

    public final String getPackageName() {
        return mPackageName;
    }

    /**
     * Null for NONE and TWITTER, as is getAbstractSocialCookiesClass.
     */
    public final Class<? extends BasePrivateWebViewFragment> getPrivateWebViewFragment() {
        return mPrivateWebViewFragment;
    }

    public final Class<? extends AbstractSocialCookies> getAbstractSocialCookiesClass() {
        return mAbstractSocialCookiesClass;
    }


    public final String getType() {
        return mType;
    }

    /**
     * True only for FACEBOOK.
     */
    public final boolean isSupportPrivateContent() {
        return mSupportPrivateContent;
    }
}
