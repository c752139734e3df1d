package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Mobile Ads initialization listener, which the registry does not serve.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
