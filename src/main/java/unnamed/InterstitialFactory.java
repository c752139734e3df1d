/*
 * Supplies an InterstitialAdManager on demand. Each get() reads the current app state, user
 * experience and Firebase reporter from their providers and passes them to the module's
 * provideInterstitialAdManager, so the manager is built from values fetched at call time, not at
 * construction.
 */
package unnamed;

import com.dallelio.bluetube.controller.firebase.FirebaseReporter;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.UserExperience;

/**
 * Provides the interstitial ad manager.
 */
public final class InterstitialFactory implements BaseTyped<InterstitialAdManager> {
    public final DependencyFactory module;
    public final BaseTyped<AppState> appStateProvider;
    public final BaseTyped<UserExperience> userExperienceProvider;
    public final BaseTyped<FirebaseReporter> firebaseReporterProvider;

    public InterstitialFactory(DependencyFactory module, BaseTyped<AppState> appStateProvider,
            BaseTyped<UserExperience> userExperienceProvider,
            BaseTyped<FirebaseReporter> firebaseReporterProvider) {
        this.module = module;
        this.appStateProvider = appStateProvider;
        this.userExperienceProvider = userExperienceProvider;
        this.firebaseReporterProvider = firebaseReporterProvider;
    }

    @Override
    public final InterstitialAdManager get() {
        // Each call asks the module again; this class keeps no manager between calls.
        return module.provideInterstitialAdManager(appStateProvider.get(),
                userExperienceProvider.get(), firebaseReporterProvider.get());
    }
}
