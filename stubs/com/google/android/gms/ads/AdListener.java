package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener, which the registry does not serve
 * (play-services-ads): the events of a banner or native ad; every one does nothing unless
 * overridden.
 */
public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdSwipeGestureClicked() {
    }
}
