/*
 * Menu entries, each binding an icon resource, a title string resource and an event name. The
 * fields are final and public, so callers read them directly instead of through getters.
 */
package com.dallelio.bluetube.controller.enums;

import com.dallelio.bluetube.R;

public enum MenuItemType {
    FAVORITES(
            R.drawable.ic_menu_favorite,
            R.string.menu_favorites,
            "favorites"
    ),
    SHARE_WITH_FRIENDS(
            R.drawable.ic_share,
            R.string.menu_share_with_friends,
            "share"
    ),
    RATE_APP(
            R.drawable.ic_menu_rate_app,
            R.string.menu_rate_app,
            "rate"),
    AUTO_DOWNLOAD_BUTTON(
            R.drawable.ic_download,
            R.string.menu_auto_download_button,
            "auto_download_button"),
    PRIVACY_POLICY(
            R.drawable.ic_privacy_policy,
            R.string.menu_privacy_policy,
            "privacy_policy"),
    FACEBOOK_LOGOUT(
            R.drawable.ic_menu_logout,
            R.string.facebook_logout,
            "facebook_logout"
    ),
    LOGOUT(
            R.drawable.ic_menu_logout,
            R.string.logout,
            "logout"
    );

    /**
     * FACEBOOK_LOGOUT and LOGOUT share the same icon, so an icon id alone does not identify the
     * entry.
     */
    public final int iconResId;
    public final int titleResId;
    /**
     * Each constant has its own lowercase name, such as "rate" for RATE_APP.
     */
    public final String firebaseEvent;

    MenuItemType(
            int iconResId,
            int titleResId,
            String firebaseEvent
    ) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.firebaseEvent = firebaseEvent;
    }
}
