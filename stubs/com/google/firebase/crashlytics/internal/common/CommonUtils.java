package com.google.firebase.crashlytics.internal.common;

import android.os.Build;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Stand-in for Firebase Crashlytics' internal CommonUtils, which the registry does not serve
 * (firebase-crashlytics): the device checks. isEmulator reads the Build properties of the SDK's
 * emulator images; isRooted looks for test-keys builds and su binaries.
 */
public final class CommonUtils {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/system/app/Superuser.apk"
    };

    private CommonUtils() {
    }

    /** True on the SDK's emulator images (products named sdk..., goldfish or ranchu hardware). */
    public static boolean isEmulator() {
        String product = Build.PRODUCT == null ? "" : Build.PRODUCT;
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;
        return product.contains("sdk") || hardware.contains("goldfish") || hardware.contains("ranchu");
    }

    /** True on a build signed with test keys, or when a su binary or Superuser is installed. */
    public static boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** Closes the closeable, if any, and ignores a failure to close it. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (IOException ignored) {
            }
        }
    }
}
