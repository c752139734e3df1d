/*
 * Reads the Play install referrer once the client's connection is set up and hands its decoded
 * parameters to the campaign tracker. onInstallReferrerSetupFinished is the entry point: a non-OK
 * code goes to report, which records an exception naming it. An OK code fetches the referrer,
 * splits it with parseReferrer and decode, then ends the connection. A service disconnect is
 * reported the same way as a failed setup.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * Receives the install referrer connection result. On success the referrer's query parameters
 * (utm_source, utm_medium, utm_campaign, ...) go to the campaign tracker and the connection is
 * closed; any other result is recorded under its name from {@link CampaignTracker#ERROR_MESSAGES}.
 */
public final class InstallReferrerStateHandler implements InstallReferrerStateListener {
    public final Context context;
    public final InstallReferrerClient referrerClient;
    public final CampaignTracker campaignTracker;

    public InstallReferrerStateHandler(Context context, InstallReferrerClient referrerClient,
            CampaignTracker campaignTracker) {
        this.context = context;
        this.referrerClient = referrerClient;
        this.campaignTracker = campaignTracker;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            report(responseCode);
            return;
        }
        try {
            ReferrerDetails details = referrerClient.getInstallReferrer();
            campaignTracker.trackCampaign(context, parseReferrer(details.getInstallReferrer()));
        } catch (RemoteException e) {
            Analytics.recordException(e);
        }
        // Reached after a RemoteException too, so the connection is ended whether or not the
        // referrer could be read; a failed setup returns before this line and leaves the
        // connection alone.
        referrerClient.endConnection();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        report(InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED);
    }

    private static void report(int responseCode) {
        // A code with no entry in ERROR_MESSAGES falls back to its bare number, so an unnamed code
        // 7 is recorded as "install referrer: 7".
        Object name = CampaignTracker.ERROR_MESSAGES.get(responseCode);
        Analytics.recordException(new IllegalStateException(
                "install referrer: " + (name != null ? name : String.valueOf(responseCode))));
    }

    /**
     * Splits a referrer such as "utm_source=google-play&utm_medium=organic" into its decoded
     * parameters. A null or empty referrer gives an empty map.
     */
    public static HashMap<String, String> parseReferrer(String referrer) {
        HashMap<String, String> campaign = new HashMap<>();
        if (referrer == null || referrer.isEmpty()) {
            return campaign;
        }
        for (String pair : referrer.split("&")) {
            int separator = pair.indexOf('=');
            // A pair with no '=' becomes a key with an empty value, so "a&b=1" gives {a="",
            // b="1"}; only the first '=' splits, so "k=x=y" gives value "x=y".
            String key = separator < 0 ? pair : pair.substring(0, separator);
            String value = separator < 0 ? "" : pair.substring(separator + 1);
            // Empty keys, as from "&&" or "=v", are dropped, and a repeated key keeps its last
            // value.
            if (!key.isEmpty()) {
                campaign.put(decode(key), decode(value));
            }
        }
        return campaign;
    }

    private static String decode(String text) {
        try {
            // A malformed escape such as a lone "%" makes URLDecoder throw
            // IllegalArgumentException, and then the raw text is kept; '+' decodes to a space.
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
