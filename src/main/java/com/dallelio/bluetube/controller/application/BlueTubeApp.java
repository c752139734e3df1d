package com.dallelio.bluetube.controller.application;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.dallelio.bluetube.controller.events.ads.FullAdFailedToLoadEvent;
import com.dallelio.bluetube.controller.events.ads.FullAdShowedFullScreenContentEvent;
import com.dallelio.bluetube.model.ActivitiesVisibilityTracker;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.SDPUser;
import com.dallelio.bluetube.model.UserExperience;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.RemoteConfigCanceledListener;
import unnamed.StorageDirectories;
import unnamed.am;
import unnamed.AdsInitializationListener;
import unnamed.AppInitializer;
import unnamed.InterstitialAdManager;
import unnamed.eh;
import unnamed.InstallReferrerStateHandler;
import unnamed.gm1;
import unnamed.CampaignTracker;
import unnamed.is;
import unnamed.AppConfig2;
import unnamed.mc1;
import unnamed.n40;
import unnamed.QueryBuilder;
import unnamed.ResourceFactory;
import unnamed.o40;
import unnamed.StartupThread;
import unnamed.p01;
import unnamed.p30;
import unnamed.q30;
import unnamed.q40;
import unnamed.rl0;
import unnamed.AppDependencies;
import unnamed.sz;
import unnamed.Analytics;
import unnamed.AppModule;
import unnamed.vf0;
import unnamed.ContextModule;
import unnamed.w31;
import unnamed.x30;
import unnamed.x31;
import unnamed.xq;
import unnamed.RemoteConfigSuccessListener;
import unnamed.RemoteConfigFailureListener;
import unnamed.ConfigValueReader;

/**
 * Application entry point. On every process start it builds the dependency graph, then the user
 * identity, crash settings, remote config fetch, ads and the install referrer lookup, in that
 * order.
 */
public class BlueTubeApp extends Application {
  public static boolean isDebuggable = false;
  public final ActivityLifecycleTracker lifecycleCallbacks = new ActivityLifecycleTracker();
  public CampaignTracker userSession;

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

    // This must be set first, because the crash collection setting and the config fetch interval
    // below both read it.
    isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

    // register for receiving events from Event-Bus.
    sz.b().i(this);

    // region GOLDEN CHAIN -1
    appComponent =
        new AppDependencies(new ContextModule(getApplicationContext()), new AppModule());

    Analytics firebaseAnalyticsInstance = appComponent.analyticsProvider.get();
    AppConfig2 appConfig = appComponent.appConfigProvider.get();
    userSession = appComponent.campaignTrackerProvider.get();
    appState = appComponent.appStateProvider.get();
    userExperience = appComponent.userExperienceProvider.get();
    sdpUser = appComponent.sdpUserProvider.get();
    adRetryManager = appComponent.adManagerProvider.get();

    // The user id is generated before anything reads it; both the crash reporter and analytics are
    // given sdpUser.getUserId() further down.
    sdpUser.generateUserId();
    sdpUser.save(BlueTubeApp.this);

    sdpUser.updateCountryCode(BlueTubeApp.this);
    sdpUser.save(BlueTubeApp.this);

    StorageDirectories.initDirectories(BlueTubeApp.this);

    new StartupThread(BlueTubeApp.this).start();

    // crash collection is enabled only for non-debuggable builds.
    x30 crashlytics = x30.a();
    // This is never null here, so the null branches below never run. The explicit value is stored
    // under the preference key, so it also applies to later launches.
    Boolean collectionEnabled = !isDebuggable;
    xq dataCollectionArbiter = crashlytics.a.b;
    synchronized (dataCollectionArbiter) {
      if (collectionEnabled != null) {
        dataCollectionArbiter.f = false;
      }
      Boolean resolvedEnabled;
      if (collectionEnabled != null) {
        resolvedEnabled = collectionEnabled;
      } else {
        p30 firebaseApp = dataCollectionArbiter.b;
        firebaseApp.a();
        resolvedEnabled = dataCollectionArbiter.a(firebaseApp.a);
      }
      dataCollectionArbiter.g = resolvedEnabled;
      SharedPreferences.Editor editor = dataCollectionArbiter.a.edit();
      if (collectionEnabled != null) {
        editor.putBoolean("firebase_crashlytics_collection_enabled", collectionEnabled);
      } else {
        editor.remove("firebase_crashlytics_collection_enabled");
      }
      editor.apply();
      // When collection resolves to enabled, the pending task is completed once, with e guarding
      // against a repeat. When it resolves to disabled after completion, a fresh unfinished source
      // replaces it.
      synchronized (dataCollectionArbiter.c) {
        if (dataCollectionArbiter.b()) {
          if (!dataCollectionArbiter.e) {
            dataCollectionArbiter.d.trySetResult(null);
            dataCollectionArbiter.e = true;
          }
        } else if (dataCollectionArbiter.e) {
          dataCollectionArbiter.d = new TaskCompletionSource<>();
          dataCollectionArbiter.e = false;
        }
      }
    }
    x30.a().b(sdpUser.getUserId());
    // endregion

    p30.g(BlueTubeApp.this);

    p30.c()
        .b(q30.class)
        .c(isDebuggable ? is.a_4 : eh.m);

    Analytics.instance
        .firebaseAnalytics.a_4
        .zzd(sdpUser.getUserId());

    // Decide and set minimum fetch interval
    long durationForFetchInterval = 0L;

    // Debuggable builds use a 0 second minimum fetch interval. Other builds use 3600 seconds,
    // which is at most one fetch per hour.
    if (!isDebuggable) {
      durationForFetchInterval = 3600L;
    }

    AppInitializer.setUp(this);
    final o40 configHolder = p30.c().b(p01.class).b();

    // region SETTING-UP SYNC
    q40.a configSettingsBuilder = new q40.a();
    // Only 0 or 3600 can reach this check. It keeps the settings builder's rule that the interval
    // must not be negative.
    if (durationForFetchInterval < 0L) {
      throw new IllegalArgumentException(
          "Minimum interval between fetches has to be a non-negative number. "
              + durationForFetchInterval + " is an invalid argument");
    }
    configSettingsBuilder.a = durationForFetchInterval;
    q40 configSettings = new q40(configSettingsBuilder);
    Tasks.call(configHolder.b, new n40(configHolder, configSettings));
    // endregion

    // region FETCH, ACTIVATION & HANDLING RESULTS
    ConfigFetchHandler fetchHandler = configHolder.e;
    ConfigMetadataClient metadataClient = fetchHandler.h;
    long defaultFetchInterval = ConfigFetchHandler.j;
    // The fetch uses the stored minimum interval and falls back to the class default when none is
    // stored.
    long minimumFetchInterval =
        metadataClient.a.getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval);
    // The headers are copied so that adding the fetch-type header leaves the handler's own map
    // unchanged.
    HashMap headers = new HashMap<>(fetchHandler.i);
    headers.put("X-Firebase-RC-Fetch-Type", ConfigFetchHandler.FetchType.BASE.b() + "/1");
    Task cachedConfigTask = fetchHandler.f.b();
    Task fetchTask = cachedConfigTask
        .continueWithTask(fetchHandler.c, new am(fetchHandler, minimumFetchInterval, headers))
        .onSuccessTask(FirebaseExecutors.a(), new x31(5));

    // onCreate never waits for the fetch. Success, failure and cancellation are only seen by these
    // listeners.
    fetchTask
        .onSuccessTask(configHolder.b, new w31(configHolder, 4))
        .addOnSuccessListener(
            new RemoteConfigSuccessListener(BlueTubeApp.this, configHolder))
        .addOnFailureListener(new RemoteConfigFailureListener())
        .addOnCanceledListener(new RemoteConfigCanceledListener());
    // endregion

    System.currentTimeMillis();

    // region GOLDEN CHAIN-2
    MobileAds.initialize(BlueTubeApp.this, new AdsInitializationListener(BlueTubeApp.this));
    ConfigValueReader.init(BlueTubeApp.this);

    // This is registered before any activity is created, so the tracker sees every start and stop.
    registerActivityLifecycleCallbacks(lifecycleCallbacks);

    // query the install referrer only while no campaign data is stored yet.
    CampaignTracker campaignTracker = userSession;
    SDPUser trackedUser = campaignTracker.sdpUser;
    referrer:
    {
      // A null or empty campaign list starts the lookup. Once any campaign is stored, the lookup
      // is skipped.
      if (trackedUser.getCampaigns() == null || trackedUser.getCampaigns().size() <= 0) {
        vf0 referrerClient = new vf0(this);
        InstallReferrerStateHandler stateHandler =
            new InstallReferrerStateHandler(this, referrerClient, campaignTracker);
        // Only the unmatched states go on to bind. States 1 and 3 both report 3, and state 2 with
        // both connection fields set reports 0.
        int clientState = referrerClient.a_4;
        if (clientState == 2 && referrerClient.c != null && referrerClient.d != null) {
          stateHandler.a(0);
        } else if (clientState == 1) {
          stateHandler.a(3);
        } else if (clientState == 3) {
          stateHandler.a(3);
        } else {
          Intent serviceIntent =
              new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
          serviceIntent.setComponent(new ComponentName("com.android.vending",
              "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
          Context clientContext = referrerClient.b;
          List<ResolveInfo> services =
              clientContext.getPackageManager().queryIntentServices(serviceIntent, 0);
          ServiceInfo serviceInfo;
          if (services != null && !services.isEmpty()
              && (serviceInfo = services.get(0).serviceInfo) != null) {
            String packageName = serviceInfo.packageName;
            String name = serviceInfo.name;
            if ("com.android.vending".equals(packageName) && name != null) {
              PackageManager packageManager = clientContext.getPackageManager();
              boolean supported;
              try {
                // A missing store package counts as unsupported.
                supported = packageManager.getPackageInfo("com.android.vending", 128).versionCode
                    >= 80837300;
              } catch (PackageManager.NameNotFoundException e) {
                supported = false;
              }
              if (supported) {
                Intent bindIntent = new Intent(serviceIntent);
                vf0.a connection = referrerClient.d = referrerClient.new a(stateHandler);
                try {
                  // After a successful bind, the result arrives later through the connection.
                  // Every failure path resets the state to 0 and reports exactly one code.
                  if (clientContext.bindService(bindIntent, connection, 1)) {
                    break referrer;
                  }
                } catch (SecurityException e) {
                  referrerClient.a_4 = 0;
                  stateHandler.a(4);
                  break referrer;
                }
                referrerClient.a_4 = 0;
                stateHandler.a(1);
              } else {
                referrerClient.a_4 = 0;
                stateHandler.a(2);
              }
            } else {
              referrerClient.a_4 = 0;
              stateHandler.a(2);
            }
          } else {
            referrerClient.a_4 = 0;
            stateHandler.a(2);
          }
        }
      }
    }
    // endregion

    // push version code in the app state before returning.
    int currentVersionCode = -1;
    try {
      currentVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // silent.
    }

    if (appState.appVersionCode != currentVersionCode) {
      appState.appVersionCode = currentVersionCode;
      appState.save(BlueTubeApp.this);
    }

    // The last-opened time is always saved, so a version change costs two saves.
    appState.appLasTimeOpened = System.currentTimeMillis();
    appState.save(BlueTubeApp.this);
  }

  @Override
  public final void onTrimMemory(int level) {
    super.onTrimMemory(level);
    // The trim level is forwarded so Glide can release caches to match it.
    Glide.get(this).trimMemory(level);
  }

  @Override
  public final void onLowMemory() {
    super.onLowMemory();

    // clear the image memory caches.
    Glide glide = Glide.get(this);
    gm1.a();
    ((rl0) glide.c).e(0L);
    glide.a.b();
    glide.k.b();

    Analytics analytics = Analytics.instance;
    Bundle bundle = QueryBuilder.createBundle(analytics);
    String eventName =
        ResourceFactory.buildEventName(AppConfig2.Errors.ErrorCode2.lowMemory, "v2_", 40);
    // Exceptions are swallowed so the low-memory callback never throws from analytics.
    if (!analytics.loggingDisabled) {
      try {
        analytics.firebaseAnalytics.a_4.zza(eventName, bundle);
      } catch (Exception e) {
        // analytics failures are ignored.
      }
    }
  }

  @Override
  public final void onTerminate() {
    ActivitiesVisibilityTracker.activities.clear();
    super.onTerminate();
  }
  //endregion

  //region Handling Some Events

  @mc1(threadMode = ThreadMode.MAIN)
  public void onFullAdFailedToLoadEvent(FullAdFailedToLoadEvent event) {

    // The counter is incremented before the compare, so a retry runs only while the new value is
    // at most 2. Later failures keep raising it, and nothing here resets it.
    if (++adRetryManager.adSourceType <= 2) {

      // tracking.
      Analytics.instance
          .logEvent(AppConfig2.Errors.ErrorCode2.fullAdFailedToLoad.getKey());

      adRetryManager.loadInterstitial(this);
    }
  }

  @mc1(threadMode = ThreadMode.MAIN)
  public void onFullAdShowedFullScreenContentEvent(FullAdShowedFullScreenContentEvent event) {
    // This switches on ordinal, so reordering the enum constants changes which branch runs. Other
    // ordinals only persist.
    switch (event.callerSource.ordinal()) {
      case 2:
        userExperience.adShownForRelatedAt = System.currentTimeMillis();
        userExperience.relatedAdShownOnNumber = userExperience.relatedMediaClickCount;
        break;
      case 0:
        // a download ad also counts as the latest related ad.
        userExperience.adShownForDownloadAt = System.currentTimeMillis();
        // This is the sum of the three download counts, for example 3 + 1 + 0 = 4.
        userExperience.downloadAdShownOnNumber =
            userExperience.videoDownloadClickCount + userExperience.pictureDownloadClickCount
                + userExperience.collectionDownloadClickCount;
        userExperience.adShownForRelatedAt = System.currentTimeMillis();
        userExperience.relatedAdShownOnNumber = userExperience.relatedMediaClickCount;
        break;
    }

    // Changes are persisted even when no branch matched.
    UserExperience.persistChanges(this);
  }
  //endregion
}
