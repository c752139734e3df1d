/*
 * A serializable user profile holding a generated id, a push token, a country code and referrer
 * data, saved under the key "SDP_USER". save publishes the object as the static instance and then
 * writes it on a background thread. updateCountryCode refreshes the country at most once per day
 * from the telephony network country. If no value is found it falls back to "WW", and it always
 * uppercases the result.
 */
package com.dallelio.bluetube.model;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import unnamed.Analytics;
import unnamed.IdGenerator;

public class SDPUser implements Serializable {

    /**
     * Changing this value breaks deserialization of saved users.
     */
    private static final long serialVersionUID = 1232765890821L;
    public static SDPUser instance;


    /**
     * A unique string generated in the app.
     */
    private String userId = null;

    private String fcmToken;

    /**
     * Taken from the network country ISO.
     */
    private String countryCode;

    /**
     * Time of the last update, used to decide whether it should be fetched again.
     */
    private long countryCodeLastUpdated = 0;

    private Map<String, String> referrerInfo;

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getFcmToken() {
        return fcmToken;
    }

    public final Map<String, String> getReferrerInfo() {
        return referrerInfo;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public final void setReferrerInfo(HashMap referrerInfo) {
        this.referrerInfo = referrerInfo;
    }

    public final void updateCountryCode(Context context) {
        // Throttle: within 24 hours of the last update nothing changes; since the timestamp starts
        // at 0, the first call always proceeds.
        if (System.currentTimeMillis() - countryCodeLastUpdated < TimeUnit.DAYS.toMillis(1)) {
            return;
        }

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String countryCodeValue = tm.getNetworkCountryIso();
            if (countryCodeValue != null) {
                countryCode = countryCodeValue;
            }
        } catch (Exception e) {
            Analytics.recordException(e);
        }
        // A null lookup or a thrown exception keeps the previous code if one exists; only when
        // none was ever set does the fallback apply.
        if (countryCode == null) {
            countryCode = "WW";
        }
        // Locale.ENGLISH keeps the mapping independent of the device locale, so "us" always
        // becomes "US".
        countryCode = countryCode.toUpperCase(Locale.ENGLISH);
        // The timestamp advances even when the lookup failed, so the next attempt waits a full
        // day.
        countryCodeLastUpdated = System.currentTimeMillis();
    }

    /**
     * Idempotent: a random UUID is assigned only on the first call, and later calls keep it.
     */
    public final void generateUserId() {

        if (userId != null) {
            return;
        }

        userId = UUID.randomUUID().toString();
    }

    public final void save(final Context context) {
        SDPUser.instance = this;
        //Creating a thread here because IO. Saving will be at background.
        new Thread() {
            @Override
            public void run() {
                IdGenerator.saveObject(context, "SDP_USER", SDPUser.this);
            }
        }.start();
    }
}
