package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads' NativeAd, which the registry does not serve (play-services-ads).
 * Nothing builds native ads here: no loader exists, so the listener is never called.
 */
public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
