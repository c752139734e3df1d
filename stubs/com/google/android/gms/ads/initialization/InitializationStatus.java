package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Mobile Ads initialization status, which the registry does not serve. The app
 * reads none of its members.
 */
public interface InitializationStatus {
}
