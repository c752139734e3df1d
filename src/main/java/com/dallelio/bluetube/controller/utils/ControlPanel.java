/*
 * Static helpers for checking the platform version and requesting a feature's permission. Only
 * AUTO_DOWNLOAD_BUTTON leads to a request, and only on API 23 or higher; any other feature falls
 * through the switch and does nothing.
 */
package com.dallelio.bluetube.controller.utils;

import android.content.Context;
import android.os.Build;

import unnamed.PermissionHelper;

public final class ControlPanel {
    public static enum Feature {
        AUTO_DOWNLOAD_BUTTON,
        SD_CARD_SUPPORT,
    }

    /**
     * True on API level 30 (Android 11, code name R) and above.
     */
    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static void grantFeaturePermission(Feature feature, Context context) {
        switch (feature) {
            case AUTO_DOWNLOAD_BUTTON:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionHelper.request(context);
                }
                break;
        }
    }
}
