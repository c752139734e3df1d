/*
 * Builds the app's service graph, with each field holding a provider wrapped by Memoizer.of.
 * Factories that need other services receive providers assigned earlier in the constructor, so the
 * order of the assignments follows the dependencies. Several factory classes take an int selector,
 * so one class yields different services depending on that number.
 */
package unnamed;

import android.content.Context;

import com.framgia.android.emulator.EmulatorDetector;
import com.dallelio.bluetube.controller.firebase.FirebaseReporter;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.SDPUser;
import com.dallelio.bluetube.model.UserExperience;

public final class AppDependencies {
  public BaseTyped<Context> contextProvider;

  public BaseTyped<Analytics> analyticsProvider;

  public BaseTyped<AppRoot> appConfig2Provider;

  public BaseTyped<SDPUser> sdpUserProvider;

  public BaseTyped<CampaignTracker> campaignTrackerProvider;

  public BaseTyped<AppState> appStateProvider;

  public BaseTyped<UserExperience> userExperienceProvider;

  public BaseTyped<FirebaseReporter> firebaseReporterProvider;

  public BaseTyped<InterstitialAdManager> interstitialAdManagerProvider;

  public BaseTyped<EmulatorDetector> emulatorDetectorProvider;

  public BaseTyped<ExperienceManager> experienceManagerProvider;

  public BaseTyped<FeatureRouter> featureRouterProvider;

  public BaseTyped<ConfigGateway> configGatewayProvider;

  public BaseTyped<DownloadComponents> downloadComponentsProvider;

  public BaseTyped<MediaLoader> mediaLoaderProvider;

  public BaseTyped<MediaHelper> mediaHelperProvider;

  public BaseTyped<ShareHelper> shareHelperProvider;

  public BaseTyped<ThumbnailLoader> mediaStoreProvider;

  public BaseTyped<AppSettings> appSettingsProvider;

  @SuppressWarnings("unchecked")
  public AppDependencies(AppModule appModule,
      DependencyFactory dependencyModule) {
    // contextProvider comes first because the analytics, config, user, state and download
    // factories are all given it.
    this.contextProvider = Memoizer.of(new ContextFactory(appModule));
    this.analyticsProvider = Memoizer.of(new AnalyticsFactory(dependencyModule, contextProvider));
    // This config provider (ConfigFactory selector 1) stays a local: it only feeds
    // appConfig2Provider and no field exposes it.
    BaseTyped appConfigProvider = Memoizer.of(new ConfigFactory(dependencyModule, 1));
    this.appConfig2Provider = Memoizer.of(new AppConfig2Factory(dependencyModule, contextProvider, appConfigProvider));
    this.sdpUserProvider = Memoizer.of(new SdpUserFactory(dependencyModule, contextProvider, 1));
    // ProviderFactory with selector 1 and sdpUserProvider fills the campaign tracker; the same
    // class with selector 0 and contextProvider fills downloadComponentsProvider below.
    this.campaignTrackerProvider = Memoizer.of(new ProviderFactory(1, dependencyModule, sdpUserProvider));
    // StateFactory selector 0 fills appStateProvider and selector 1 fills userExperienceProvider,
    // both from the same context provider.
    this.appStateProvider = Memoizer.of(new StateFactory(dependencyModule, contextProvider, 0));
    this.userExperienceProvider = Memoizer.of(new StateFactory(dependencyModule, contextProvider, 1));
    // The reporter gets two user providers: the shared sdpUserProvider (selector 1) and a separate
    // one built with selector 0 that no field holds.
    this.firebaseReporterProvider = Memoizer.of(new FirebaseFactory(dependencyModule, appStateProvider, sdpUserProvider, Memoizer.of(new SdpUserFactory(dependencyModule, contextProvider, 0))));
    // appState, userExperience and firebaseReporter providers must already be assigned here, since
    // their current values are passed in.
    this.interstitialAdManagerProvider = Memoizer.of(new InterstitialFactory(dependencyModule, appStateProvider, userExperienceProvider, firebaseReporterProvider));
    this.emulatorDetectorProvider = Memoizer.of(new EmulatorFactory(dependencyModule));
    this.experienceManagerProvider = Memoizer.of(new ConfigFactory(dependencyModule, 0));
    this.featureRouterProvider = Memoizer.of(new ComponentFactory(dependencyModule, 0));
    this.configGatewayProvider = Memoizer.of(new ComponentFactory(dependencyModule, 1));
    this.downloadComponentsProvider = Memoizer.of(new ProviderFactory(0, dependencyModule, contextProvider));
    this.mediaLoaderProvider = Memoizer.of(new MediaLoaderFactory(dependencyModule, appStateProvider));
    // The last four services come from no-argument constructors and take no other provider.
    this.mediaHelperProvider = Memoizer.of(MediaHelper::new);
    this.shareHelperProvider = Memoizer.of(ShareHelper::new);
    this.mediaStoreProvider = Memoizer.of(ThumbnailLoader::new);
    this.appSettingsProvider = Memoizer.of(AppSettings::new);
  }
}
