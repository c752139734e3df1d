package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest, which the registry does not serve
 * (play-services-ads). A request carries nothing here; it is only handed to the loaders.
 */
public class AdRequest {

    /** The code a load failure carries when no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
