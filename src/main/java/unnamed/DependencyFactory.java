package unnamed;

import android.content.Context;

import com.framgia.android.emulator.EmulatorDetector;
import com.dallelio.bluetube.controller.firebase.FirebaseReporter;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.SDPUser;
import com.dallelio.bluetube.model.UserExperience;

import java.util.UUID;

/**
 * The module behind AppDependencies: one method per product. AppDependencies memoizes every
 * provider, so each method runs at most once per graph.
 */
public final class DependencyFactory {

    public final Analytics provideAnalytics(Context context) {
        return new Analytics(context);
    }

    public final DefaultConfigs provideDefaultConfigs() {
        return DefaultConfigs.instance;
    }

    /**
     * The registry is one static tree whose entries read their values through ConfigValueReader;
     * neither the context nor the bundled configs are needed to reach it.
     */
    public final AppRoot provideAppRoot(Context context, DefaultConfigs defaultConfigs) {
        return AppRoot.instance;
    }

    /** The user saved under "SDP_USER", or a new one when none is saved yet. */
    public final SDPUser provideSdpUser(Context context) {
        SDPUser user = (SDPUser) IdGenerator.loadObject(context, "SDP_USER");
        return user != null ? user : new SDPUser();
    }

    /** A new session for this process: its own id, first of its kind, stamped now. */
    public final SessionInfo provideSessionInfo(Context context) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        return new SessionInfo(sessionId, sessionId, 0, System.currentTimeMillis() * 1000L,
                new DataCollectionStatus(), "");
    }

    public final CampaignTracker provideCampaignTracker(SDPUser user) {
        return new CampaignTracker(user);
    }

    /** The state saved under "APP_STATE", or a new one when none is saved yet. */
    public final AppState provideAppState(Context context) {
        AppState appState = (AppState) IdGenerator.loadObject(context, "APP_STATE");
        return appState != null ? appState : new AppState();
    }

    public final UserExperience provideUserExperience(Context context) {
        return UserExperience.getInstance(context);
    }

    public final FirebaseReporter provideFirebaseReporter(AppState appState, SDPUser user,
            SessionInfo sessionInfo) {
        return new FirebaseReporter(appState, user, sessionInfo);
    }

    public final InterstitialAdManager provideInterstitialAdManager(AppState appState,
            UserExperience userExperience, FirebaseReporter firebaseReporter) {
        return new InterstitialAdManager(userExperience, firebaseReporter);
    }

    public final EmulatorDetector provideEmulatorDetector() {
        return new EmulatorDetector();
    }

    public final ExperienceManager provideExperienceManager() {
        return new ExperienceManager();
    }

    public final FeatureRouter provideFeatureRouter() {
        return new FeatureRouter();
    }

    public final ConfigGateway provideConfigGateway() {
        return new ConfigGateway();
    }

    public final DownloadComponents provideDownloadComponents(Context context) {
        return new DownloadComponents(context);
    }

    public final MediaLoader provideMediaLoader(AppState appState) {
        return new MediaLoader(appState);
    }
}
