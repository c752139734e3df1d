/*
 * Loads Google Mobile Ads interstitials into a queue and decides when to show one.
 * loadInterstitial starts a load unless ads are off or three ads are already queued;
 * interstitialLoadCallback queues each loaded ad, attaches fullScreenCallback to it and posts load
 * events on the EventBus. showInterstitial checks the activity, a per-caller click count and a
 * one-minute gap, skips the first ad that becomes due, then polls the queue, shows the ad and
 * starts a replacement load. Outcomes are logged through Analytics, and load failures are also
 * reported to FirebaseReporter. A separate listener collects native ads into their own list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.controller.enums.CallerSource;
import com.dallelio.bluetube.controller.events.ads.FullAdFailedToLoadEvent;
import com.dallelio.bluetube.controller.events.ads.FullAdLoadedEvent;
import com.dallelio.bluetube.controller.events.ads.FullAdShowedFullScreenContentEvent;
import com.dallelio.bluetube.controller.firebase.FirebaseReporter;
import com.dallelio.bluetube.model.UserExperience;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

public final class InterstitialAdManager {
    /**
     * Labels for the show error codes 0 to 4. At lookup time, codes missing from this map are
     * reported as "error".
     */
    public static final HashMap<Integer, String> ERROR_MESSAGES = new HashMap<>();
    /**
     * Labels for the load error codes; codes missing from this map are reported as "error".
     */
    public static final HashMap<Integer, String> LOAD_ERROR_MESSAGES = new HashMap<>();
    public final String interstitialAdUnitId;
    public final String nativeAdUnitId;
    public final FirebaseReporter firebaseReporter;
    public final UserExperience userExperience;
    /**
     * Queue of loaded interstitials: onAdLoaded appends at the tail and showInterstitial polls
     * from the head, so the oldest loaded ad is shown first.
     */
    public final LinkedList<InterstitialAd> interstitialAds;
    public final ArrayList<NativeAd> nativeAds;
    /**
     * Starts false, so loadInterstitial logs adsDisabled and returns until a caller sets it to
     * true.
     */
    public boolean adsEnabled;
    public int requestCount;
    public int pendingNativeAds;
    /**
     * Both handlers run on the main looper; handler carries the post-show DeferredAction and
     * uiHandler the native-ad ScheduledAction.
     */
    public final Handler handler;
    /**
     * Set at the moment ad.show is called in showInterstitial.
     */
    public long lastAdShownAt;
    /**
     * Set only when the SDK reports that the full-screen content was shown.
     */
    public long lastFullScreenShownAt;
    /**
     * Set when a show attempt finds the queue empty, and cleared when an ad is actually shown.
     */
    public boolean needsReload = false;
    /**
     * 0 selects the primary source label in load analytics and any other value the secondary one;
     * each successful load resets it to 0.
     */
    public int adSourceType;
    /**
     * Taken from the latest showInterstitial call that passed the activity check and attached to
     * every load and show event posted on the EventBus; it is null until such a call happens.
     */
    public CallerSource callerSource;

    static {
        ERROR_MESSAGES.put(0, "internal_error");

        ERROR_MESSAGES.put(1, "ad_reused");

        ERROR_MESSAGES.put(2, "not_ready");

        ERROR_MESSAGES.put(
                3, "app_not_foreground");

        ERROR_MESSAGES.put(
                4, "mediation_show_error");

        LOAD_ERROR_MESSAGES.put(0, "internal_error");
        LOAD_ERROR_MESSAGES.put(1, "invalid_request");
        LOAD_ERROR_MESSAGES.put(2, "network_error");
        LOAD_ERROR_MESSAGES.put(3, "no_fill");
        // Codes 4 to 7 have no entry here and are reported as error.
        LOAD_ERROR_MESSAGES.put(8, "app_id_missing");
        LOAD_ERROR_MESSAGES.put(9, "mediation_no_fill");
        LOAD_ERROR_MESSAGES.put(10, "request_id_mismatch");
        LOAD_ERROR_MESSAGES.put(11, "invalid_ad_string");
    }

    public final Handler uiHandler;

    public InterstitialAdManager(
            UserExperience userExperience,
            FirebaseReporter firebaseReporter) {
        this.userExperience = userExperience;
        this.firebaseReporter = firebaseReporter;

        this.interstitialAdUnitId = BlueTubeApp.isDebuggable ?
                "ca-app-pub-3940256099942544/1033173712" :
                "INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER";

        // Debuggable builds use the test native unit id.
        this.nativeAdUnitId = BlueTubeApp.isDebuggable ?
                "ca-app-pub-3940256099942544/2247696110" :
                "NATIVE_AD_UNIT_ID_PLACEHOLDER";

        interstitialAds = new LinkedList<>();
        nativeAds = new ArrayList<>();

        handler = new Handler(Looper.getMainLooper());
        uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Starts one asynchronous load whose result arrives in interstitialLoadCallback. The size
     * check counts only ads already loaded, not loads still in flight.
     */
    public final void loadInterstitial(
            final Context context) {
        if (!adsEnabled) {
            Analytics analytics = Analytics.instance;

            String errorCode =
                    AppRoot.Errors.ErrorCode2.adsDisabled.getValue();

            analytics.logEvent(errorCode);

            return;
        }

        // With three ads already waiting, the request is logged as adQueueFull and no load is
        // started.
        if (interstitialAds.size()
                >=
                3) {
            Analytics analytics = Analytics.instance;

            String errorCode =
                    AppRoot.Errors.ErrorCode2.adQueueFull.getValue();

            analytics.logEvent(errorCode);

            return;
        }

        AdRequest adRequest = new AdRequest.Builder()
                .build();


        InterstitialAd.load(
                context,
                interstitialAdUnitId,
                adRequest,
                interstitialLoadCallback);
    }

    /**
     * Returns true only when an ad was handed to show. Each refusal, whether for the activity,
     * timing, first-ad skip or an empty queue, logs its own Analytics event and returns false.
     */
    public final boolean showInterstitial(
            Activity activity,
            CallerSource callerSource) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Analytics analytics = Analytics.instance;

            String errorCode =
                    AppRoot.Errors.ErrorCode2.activityUnavailable.getValue();

            analytics.logEvent(errorCode);

            return false;
        }

        // Stored before the timing checks, so later SDK callbacks report the caller of this
        // attempt even if it is refused.
        this.callerSource = callerSource;

        // Dispatch uses the enum ordinal: 0 counts download clicks, 2 counts related-media clicks,
        // and any other ordinal gets a count and threshold of 0.
        int ordinal = callerSource.ordinal();

        long clickCount;
        if (ordinal == 0) {
            // Clicks since the last download ad are the three download counters minus the count
            // recorded when that ad was shown. For example, 3 video + 1 picture + 0 collection − 3
            // = 1, which meets the threshold of 1.
            clickCount = userExperience.videoDownloadClickCount
                    + userExperience.pictureDownloadClickCount
                    + userExperience.collectionDownloadClickCount
                    - userExperience.downloadAdShownOnNumber;
        } else if (ordinal == 2) {
            clickCount = userExperience.relatedMediaClickCount
                    - userExperience.relatedAdShownOnNumber;
        } else {
            clickCount = 0L;
        }

        // Thresholds are 1 click for ordinal 0, 5 for ordinal 2 and 0 otherwise.
        long requiredClicks = ordinal == 0 ? 1L : ordinal == 2 ? 5L : 0L;

        // For other ordinals sinceLastAd stays 0, so the one-minute test fails and no ad is ever
        // shown for them.
        long sinceLastAd = 0L;
        if (ordinal == 0) {
            sinceLastAd = System.currentTimeMillis() - userExperience.adShownForDownloadAt;
        } else if (ordinal == 2) {
            sinceLastAd = System.currentTimeMillis() - userExperience.adShownForRelatedAt;
        }

        // More than a minute since the last ad and enough clicks for this source
        boolean canShowAd = sinceLastAd > 60000L && clickCount >= requiredClicks;

        // For example, if the last download ad was 90 s ago then sinceLastAd is 90000 > 60000, and
        // a clickCount of 1 ≥ 1 makes the ad due; at 45 s it is refused as adNotDue.
        if (!canShowAd) {
            Analytics analytics = Analytics.instance;

            String errorCode =
                    AppRoot.Errors.ErrorCode2.adNotDue.getValue();

            analytics.logEvent(errorCode);

            return false;
        }

        // The first time an ad is due it is not shown: the flag is set and persisted with save, so
        // only later due checks reach the queue.
        if (!userExperience.skippedFirstAd) {
            userExperience.skippedFirstAd = true;
            userExperience.save(activity);

            Analytics analytics = Analytics.instance;

            String errorCode =
                    AppRoot.Errors.ErrorCode2.firstAdSkipped.getValue();

            analytics.logEvent(errorCode);

            return false;
        }

        // poll removes the oldest ad, or returns null without throwing when the queue is empty.
        InterstitialAd ad = interstitialAds.poll();

        // An empty queue is recorded as an exception, sets needsReload and starts a new load so
        // that a later call can find an ad.
        if (ad == null) {
            Analytics analytics = Analytics.instance;

            String errorCode =
                    AppRoot.Errors.ErrorCode2.noAdAvailable.getValue();

            analytics.logEvent(errorCode);

            final String analyticsKey = "npe_159";

            Analytics.recordException(new NullPointerException(
                    analyticsKey));

            needsReload = true;

            loadInterstitial(activity);

            return false;
        }

        boolean enableAnalytics = BlueTubeApp.isDebuggable;

        needsReload = false;

        lastAdShownAt = System.currentTimeMillis();

        // What happens after show is reported by the fullScreenCallback that onAdLoaded attached
        // to this ad.
        ad.show(activity);

        // Starts a replacement load right away so the queue refills for the next call.
        loadInterstitial(activity);

        // Runs DeferredAction with code 8 half a second later on the main looper.
        handler.postDelayed(
                new DeferredAction(this, 8),
                500L);

        return true;
    }

    /**
     * Attached to every ad in onAdLoaded. It logs each lifecycle step of a shown ad to Analytics;
     * on display it also records the time and posts FullAdShowedFullScreenContentEvent with the
     * current callerSource.
     */
    public final FullScreenContentCallback
            fullScreenCallback =
            new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                    Analytics analytics = Analytics.instance;

                    String errorCode =
                            AppRoot.Errors.ErrorCode2.adClicked.getValue();

                    analytics.logEvent(errorCode);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    Analytics analytics = Analytics.instance;

                    String errorCode =
                            AppRoot.Errors.ErrorCode2.adDismissed.getValue();

                    analytics.logEvent(errorCode);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(
                        AdError adError) {
                    super.onAdFailedToShowFullScreenContent(
                            adError);

                    // For example, code 2 becomes not_ready and an unlisted code such as 7 becomes
                    // error.
                    String message = ERROR_MESSAGES.getOrDefault(
                            adError.getCode(),
                            "error");

                    Analytics analytics = Analytics.instance;

                    // Builds the event by hand through QueryBuilder and EventNames instead of
                    // analytics.logEvent, so the error label can be attached as a parameter.
                    Bundle bundle = QueryBuilder.createBundle(analytics);

                    String eventName = EventNames.build(
                            AppRoot.Errors.ErrorCode2.adFailedToShow, "v2_", 40);

                    String paramKey =
                            AppRoot.Errors.ErrorCode2.errorParam.getValue();

                    if (StringUtils.isEmpty(message)) {
                        message = "empty";
                    }

                    bundle.putString(
                            StringUtils.truncate(
                                    40,
                                    paramKey),
                            StringUtils.truncate(
                                    100,
                                    message));

                    // Logging is skipped while analytics is disabled. Any exception from Firebase
                    // is swallowed so that a logging failure cannot break the ad callback.
                    if (!analytics.disabled) {
                        try {
                            analytics.firebaseAnalytics
                                    .logEvent(eventName, bundle);
                        } catch (Exception ignored) {

                        }
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                    Analytics analytics = Analytics.instance;

                    String errorCode =
                            AppRoot.Errors.ErrorCode2.adImpression.getValue();

                    analytics.logEvent(errorCode);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();

                    // Records when the SDK confirmed display, whereas lastAdShownAt was set when
                    // show was called.
                    lastFullScreenShownAt = System.currentTimeMillis();

                    EventBus.getDefault().post(
                            new FullAdShowedFullScreenContentEvent(
                                    InterstitialAdManager.class,
                                    callerSource));

                    Analytics analytics = Analytics.instance;

                    String errorCode =
                            AppRoot.Errors.ErrorCode2.adShowed.getValue();

                    analytics.logEvent(errorCode);
                }
            };

    public final InterstitialAdLoadCallback
            interstitialLoadCallback =
            new InterstitialAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(
                        LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Picks the source label from adSourceType; unlike onAdLoaded, a failure
                    // leaves the field unchanged.
                    String adType =
                            adSourceType
                                    ==
                                    0 ?
                                    AppRoot.Errors.ErrorCode2.primarySource.getValue() :
                                    AppRoot.Errors.ErrorCode2.secondarySource.getValue();

                    // For example, code 3 maps to no_fill and code 5 falls back to error.
                    String message = LOAD_ERROR_MESSAGES.getOrDefault(
                            loadAdError.getCode(),
                            "error");

                    // Sends one adFailedToLoad event carrying the error label and the source label
                    // as parameters.
                    Analytics.Builder builder = Analytics.instance.new Builder();
                    builder.setEvent(AppRoot.Errors.ErrorCode2.adFailedToLoad.getValue());
                    builder.putParam(
                            AppRoot.Errors.ErrorCode2.errorParam.getValue(),
                            message);
                    builder.putParam(
                            AppRoot.Errors.ErrorCode2.sourceParam.getValue(),
                            adType);

                    builder.send();

                    // Locale.ENGLISH keeps the lowercasing independent of the device locale.
                    String uniqueName = "UNKNOWN".toLowerCase(Locale.ENGLISH);

                    FirebaseReporter.SubNamespace adLoadError =
                            FirebaseReporter.SubNamespace.AD_LOAD_ERROR;

                    // Reporter exceptions are swallowed so that the EventBus post below still
                    // happens.
                    try {
                        firebaseReporter.reportDefect(
                                uniqueName, adLoadError, loadAdError);
                    } catch (Exception ignored) {

                    }

                    // Listeners receive the callerSource of the latest show attempt, which is null
                    // if showInterstitial has not yet passed its activity check.
                    EventBus.getDefault().post(
                            new FullAdFailedToLoadEvent(
                                    InterstitialAdManager.class,
                                    callerSource));
                }

                @Override
                public void onAdLoaded(
                        InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);

                    // The callback must be attached before the ad is queued, because
                    // showInterstitial shows the ad without attaching anything itself.
                    interstitialAd
                            .setFullScreenContentCallback(
                                    fullScreenCallback);

                    interstitialAds.add(interstitialAd);

                    String adType;
                    if (adSourceType
                            ==
                            0) {
                        adType =
                                AppRoot.Errors.ErrorCode2.primarySource.getValue();
                    } else {
                        adType =
                                AppRoot.Errors.ErrorCode2.secondarySource.getValue();
                    }

                    Analytics analytics = Analytics.instance;

                    Bundle bundle = QueryBuilder.createBundle(analytics);

                    String eventName = EventNames.build(
                            AppRoot.Errors.ErrorCode2.adLoaded, "v2_", 40);

                    String paramKey =
                            AppRoot.Errors.ErrorCode2.sourceParam.getValue();

                    if (StringUtils.isEmpty(adType)) {
                        adType = "empty";
                    }

                    bundle.putString(
                            StringUtils.truncate(
                                    40,
                                    paramKey),
                            StringUtils.truncate(
                                    100,
                                    adType));

                    if (!analytics.disabled) {
                        try {
                            analytics.firebaseAnalytics
                                    .logEvent(eventName, bundle);
                        } catch (Exception ignored) {

                        }
                    }

                    // Resets the source to primary after each successful load.
                    adSourceType = 0;

                    EventBus.getDefault().post(
                            new FullAdLoadedEvent(
                                    InterstitialAdManager.class,
                                    callerSource));
                }
            };

    /**
     * Adds each arriving native ad to nativeAds and decrements pendingNativeAds. When the list has
     * just gained its first element, it posts a ScheduledAction with code 1 on uiHandler to run
     * one second later.
     */
    public final NativeAd.OnNativeAdLoadedListener
            nativeLoadedListener =
            new NativeAd.OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(
                        NativeAd nativeAd) {
                    nativeAds.add(nativeAd);

                    pendingNativeAds--;

                    // Only the change to exactly one element triggers the post, so later loads
                    // schedule nothing more unless the list shrinks back first.
                    if (nativeAds.size() == 1) {
                        uiHandler.postDelayed(
                                new ScheduledAction(1),
                                1000L);
                    }
                }
            };

    /**
     * Among its callbacks, only onAdFailedToLoad does more than the superclass: it logs
     * nativeAdFailedToLoad and reports the error as a defect.
     */
    public final AdListener adListener = new AdListener() {
        @Override
        public void onAdClicked() {
            super.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            Analytics analytics = Analytics.instance;

            String errorCode =
                    AppRoot.Errors.ErrorCode2.nativeAdFailedToLoad.getValue();

            analytics.logEvent(errorCode);

            String uniqueName =
                    "UNKNOWN".toLowerCase(Locale.ENGLISH);

            FirebaseReporter.SubNamespace nativeAdLoadError =
                    FirebaseReporter.SubNamespace.NATIVE_AD_LOAD_ERROR;

            // Reporter exceptions are swallowed here as well.
            try {
                firebaseReporter.reportDefect(
                        uniqueName, nativeAdLoadError, adError);
            } catch (Exception ignored) {

            }
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdSwipeGestureClicked() {
            super.onAdSwipeGestureClicked();
        }
    };
}
