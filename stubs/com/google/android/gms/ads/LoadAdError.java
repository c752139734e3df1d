package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError, which the registry does not serve
 * (play-services-ads): the error a failed ad load reports.
 */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
