/*
 * Supplies a FirebaseReporter by asking the module to build one from the current app state, user
 * and session info.
 */
package unnamed;

import com.dallelio.bluetube.controller.firebase.FirebaseReporter;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.SDPUser;

/**
 * Provides the error reporter, built from the app state, the user and the session info.
 */
public final class FirebaseFactory implements BaseTyped<FirebaseReporter> {
    public final DependencyFactory module;
    public final BaseTyped<AppState> appStateProvider;
    public final BaseTyped<SDPUser> userProvider;
    public final BaseTyped sessionInfoProvider;

    public FirebaseFactory(DependencyFactory module, BaseTyped<AppState> appStateProvider,
            BaseTyped<SDPUser> userProvider, BaseTyped sessionInfoProvider) {
        this.module = module;
        this.appStateProvider = appStateProvider;
        this.userProvider = userProvider;
        this.sessionInfoProvider = sessionInfoProvider;
    }

    @Override
    public final FirebaseReporter get() {
        // Each call asks all three providers anew and the module again. The session provider is
        // untyped, so its value is cast to SessionInfo, and a value of another type fails here
        // with ClassCastException.
        return module.provideFirebaseReporter(appStateProvider.get(), userProvider.get(),
                (SessionInfo) sessionInfoProvider.get());
    }
}
