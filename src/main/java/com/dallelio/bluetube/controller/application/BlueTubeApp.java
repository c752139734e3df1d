/*
 * Sets up the application process: builds the dependency container, takes the shared user, app
 * state, user experience and ad manager from it, then starts crash reporting, App Check, Remote
 * Config, mobile ads and the install referrer query, and records the version and last-open time.
 * It registers itself on the default EventBus so its two main-thread subscribers can reload a
 * failed full-screen ad and stamp UserExperience when one is shown. The broadcast receivers read
 * the same appComponent field, so they rely on onCreate having run. Memory callbacks trim or clear
 * Glide's caches, and a low-memory signal is also logged to analytics.
 */
package com.dallelio.bluetube.controller.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.android.installreferrer.api.InstallReferrerClient;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dallelio.bluetube.controller.events.ads.FullAdFailedToLoadEvent;
import com.dallelio.bluetube.controller.events.ads.FullAdShowedFullScreenContentEvent;
import com.dallelio.bluetube.model.ActivitiesVisibilityTracker;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.SDPUser;
import com.dallelio.bluetube.model.UserExperience;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.RemoteConfigCanceledListener;
import unnamed.StorageDirectories;
import unnamed.AdsInitializationListener;
import unnamed.AppInitializer;
import unnamed.InterstitialAdManager;
import unnamed.InstallReferrerStateHandler;
import unnamed.CampaignTracker;
import unnamed.AppRoot;
import unnamed.QueryBuilder;
import unnamed.EventNames;
import unnamed.StartupThread;
import unnamed.AppDependencies;
import unnamed.Analytics;
import unnamed.AppModule;
import unnamed.DependencyFactory;
import unnamed.RemoteConfigSuccessListener;
import unnamed.RemoteConfigFailureListener;
import unnamed.ConfigValueReader;

public class BlueTubeApp extends Application {
  /**
   * Static and false until onCreate sets it from FLAG_DEBUGGABLE; it picks the App Check provider,
   * whether crashes are collected and the Remote Config fetch interval.
   */
  public static boolean isDebuggable = false;
  /**
   * Kept in a field and registered in onCreate; it adds each started activity instance to
   * ActivitiesVisibilityTracker and removes it when stopped.
   */
  public final ActivityLifecycleTracker lifecycleCallbacks = new ActivityLifecycleTracker();
  public CampaignTracker userSession;

  /**
   * Its adSourceType counter limits how often a failed interstitial is reloaded.
   */
  public InterstitialAdManager adRetryManager;
  public AppState appState;
  public UserExperience userExperience;
  public SDPUser sdpUser;
  public AppDependencies appComponent;

  @Override
  public final void attachBaseContext(Context base) {
    super.attachBaseContext(base);
  }

  //region Overriding Methods
  @Override
  public final void onCreate() {
    super.onCreate();

    isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

    // register for receiving events from Event-Bus.
    EventBus.getDefault().register(this);

    // region GOLDEN CHAIN -1
    appComponent =
        new AppDependencies(new AppModule(getApplicationContext()), new DependencyFactory());

    Analytics firebaseAnalyticsInstance = appComponent.analyticsProvider.get();
    AppRoot appConfig = appComponent.appConfig2Provider.get();
    userSession = appComponent.campaignTrackerProvider.get();
    appState = appComponent.appStateProvider.get();
    userExperience = appComponent.userExperienceProvider.get();
    sdpUser = appComponent.sdpUserProvider.get();
    adRetryManager = appComponent.interstitialAdManagerProvider.get();

    // Each change to the user is saved right away, once after the ID is generated and again after
    // the country code is updated.
    sdpUser.generateUserId();
    sdpUser.save(BlueTubeApp.this);

    sdpUser.updateCountryCode(BlueTubeApp.this);
    sdpUser.save(BlueTubeApp.this);

    StorageDirectories.initDirectories(BlueTubeApp.this);

    new StartupThread(BlueTubeApp.this).start();

    // crash collection is enabled only for non-debuggable builds.
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!isDebuggable);
    // Uses the ID generated above, so it has to come after generateUserId.
    FirebaseCrashlytics.getInstance().setUserId(sdpUser.getUserId());
    // endregion

    FirebaseApp.initializeApp(BlueTubeApp.this);

    // Debuggable builds use the debug provider, all others use Play Integrity.
    FirebaseAppCheck.getInstance()
        .installAppCheckProviderFactory(isDebuggable ? DebugAppCheckProviderFactory.getInstance()
            : PlayIntegrityAppCheckProviderFactory.getInstance());

    Analytics.instance
        .firebaseAnalytics
        .setUserId(sdpUser.getUserId());

    // Decide and set minimum fetch interval
    long durationForFetchInterval = 0L;

    // Debuggable builds keep a 0 s minimum interval, so every fetch goes out; other builds wait at
    // least 3600 s, one hour, between fetches.
    if (!isDebuggable) {
      durationForFetchInterval = 3600L;
    }

    AppInitializer.setUp(this);
    final FirebaseRemoteConfig configHolder = FirebaseRemoteConfig.getInstance();

    // region SETTING-UP SYNC
    configHolder.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(durationForFetchInterval).build());
    // endregion

    // region FETCH, ACTIVATION & HANDLING RESULTS
    // onCreate never waits for the fetch. Success, failure and cancellation are only seen by these
    // listeners.
    configHolder.fetchAndActivate()
        .addOnSuccessListener(
            new RemoteConfigSuccessListener(BlueTubeApp.this, configHolder))
        .addOnFailureListener(new RemoteConfigFailureListener())
        .addOnCanceledListener(new RemoteConfigCanceledListener());
    // endregion

    // region GOLDEN CHAIN-2
    MobileAds.initialize(BlueTubeApp.this, new AdsInitializationListener(BlueTubeApp.this));
    ConfigValueReader.init(BlueTubeApp.this);

    // The callbacks also call initDirectories for each created or started activity and maintain
    // the visible-activity set that onTerminate clears.
    registerActivityLifecycleCallbacks(lifecycleCallbacks);

    // query the install referrer only while no campaign data is stored yet.
    CampaignTracker campaignTracker = userSession;
    SDPUser trackedUser = campaignTracker.user;
    referrer:
    {
      if (trackedUser.getReferrerInfo() == null || trackedUser.getReferrerInfo().size() <= 0) {
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        InstallReferrerStateHandler stateHandler =
            new InstallReferrerStateHandler(this, referrerClient, campaignTracker);
        // The result arrives later through the handler.
        referrerClient.startConnection(stateHandler);
      }
    }
    // endregion

    // push version code in the app state before returning.
    int currentVersionCode = -1;
    try {
      // If the lookup fails the value stays -1, so -1 is what gets compared and may be stored.
      currentVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // silent.
    }

    // Saves only on a change, e.g. after an update from 41 to 42; the last-open time below is
    // saved on every start.
    if (appState.appVersionCode != currentVersionCode) {
      appState.appVersionCode = currentVersionCode;
      appState.save(BlueTubeApp.this);
    }

    appState.appLasTimeOpened = System.currentTimeMillis();
    appState.save(BlueTubeApp.this);
  }

  @Override
  public final void onTrimMemory(int level) {
    super.onTrimMemory(level);
    // Forwards the same level so Glide trims its caches as far as the system asks.
    Glide.get(this).trimMemory(level);
  }

  @Override
  public final void onLowMemory() {
    super.onLowMemory();

    // clear the image memory caches.
    Glide glide = Glide.get(this);
    glide.clearMemory();

    Analytics analytics = Analytics.instance;
    Bundle bundle = QueryBuilder.createBundle(analytics);
    String eventName =
        EventNames.build(AppRoot.Errors.ErrorCode2.lowMemory, "v2_", 40);
    // Nothing is sent while analytics is disabled, though the bundle and name are still built.
    if (!analytics.disabled) {
      try {
        analytics.firebaseAnalytics.logEvent(eventName, bundle);
      } catch (Exception e) {
        // analytics failures are ignored.
      }
    }
  }

  @Override
  public final void onTerminate() {
    // Empties the visible-activity set; Android calls onTerminate only in emulated process
    // environments, so on devices the set is not cleared here.
    ActivitiesVisibilityTracker.activities.clear();
    super.onTerminate();
  }
  //endregion

  //region Handling Some Events

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFullAdFailedToLoadEvent(FullAdFailedToLoadEvent event) {

    // Pre-increments before comparing, so from 0 the first two failures each log and reload (1, 2)
    // and the third (3) stops retrying; nothing here resets the counter.
    if (++adRetryManager.adSourceType <= 2) {

      // tracking.
      Analytics.instance
          .logEvent(AppRoot.Errors.ErrorCode2.fullAdFailedToLoad.getValue());

      adRetryManager.loadInterstitial(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFullAdShowedFullScreenContentEvent(FullAdShowedFullScreenContentEvent event) {
    // Branches on the ordinal of callerSource, so reordering that enum changes which case runs;
    // other ordinals update no fields.
    switch (event.callerSource.ordinal()) {
      case 2:
        userExperience.adShownForRelatedAt = System.currentTimeMillis();
        userExperience.relatedAdShownOnNumber = userExperience.relatedMediaClickCount;
        break;
      case 0:
        // a download ad also counts as the latest related ad.
        userExperience.adShownForDownloadAt = System.currentTimeMillis();
        // Sum of the three download click counters when the ad showed, e.g. 3 video, 1 picture and
        // 0 collection clicks give 4.
        userExperience.downloadAdShownOnNumber =
            userExperience.videoDownloadClickCount + userExperience.pictureDownloadClickCount
                + userExperience.collectionDownloadClickCount;
        userExperience.adShownForRelatedAt = System.currentTimeMillis();
        userExperience.relatedAdShownOnNumber = userExperience.relatedMediaClickCount;
        break;
    }

    // Runs after every shown ad, including when no case matched.
    UserExperience.persistChanges(this);
  }
  //endregion
}
