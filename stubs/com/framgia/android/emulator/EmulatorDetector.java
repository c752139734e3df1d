package com.framgia.android.emulator;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * Stand-in for framgia's EmulatorDetector (com.framgia.android.emulator), which the registry does
 * not serve. It reads the device's Build properties and answers true when one of them carries a
 * marker of an emulator image (the SDK's goldfish/ranchu images, generic builds, Genymotion,
 * BlueStacks, Nox, VirtualBox based images...). The app runs the check on its own thread and
 * hands the result to an OnEmulatorDetectorListener.
 */
public final class EmulatorDetector {

    /** Lower-case markers that emulator images put in their Build properties. */
    public static final String[] EMULATOR_MARKERS = {
            "goldfish", "ranchu", "generic", "google_sdk", "sdk_gphone", "emulator",
            "android sdk built for", "genymotion", "vbox86", "bluestacks", "bignox",
            "ttvm_hdragon", "droid4x"
    };

    private final Context context;

    /** The app's factory makes the detector without a context; isEmulator takes one. */
    public EmulatorDetector() {
        this(null);
    }

    private EmulatorDetector(Context context) {
        this.context = context;
    }

    public static EmulatorDetector with(Context context) {
        return new EmulatorDetector(context);
    }

    /** True when the Build properties of this device name an emulator. */
    public boolean isEmulator(Context context) {
        String[] properties = {Build.FINGERPRINT, Build.MODEL, Build.MANUFACTURER, Build.BRAND,
                Build.DEVICE, Build.PRODUCT, Build.HARDWARE, Build.BOARD};
        for (String property : properties) {
            if (property == null) {
                continue;
            }
            String value = property.toLowerCase(Locale.ENGLISH);
            for (String marker : EMULATOR_MARKERS) {
                if (value.contains(marker)) {
                    return true;
                }
            }
        }
        // The SDK's images are named "sdk", "sdk_x86", "sdk_google_phone_x86"...
        String product = Build.PRODUCT == null ? "" : Build.PRODUCT.toLowerCase(Locale.ENGLISH);
        return product.equals("sdk") || product.startsWith("sdk_");
    }

    public interface OnEmulatorDetectorListener {

        void onResult(boolean isEmulator);
    }
}
