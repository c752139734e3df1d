/*
 * On a successful fetch, parses three JSON strings from the FirebaseRemoteConfig supplied at
 * construction into typed config objects and stores each one that parses into the app's AppState.
 * The success result passed in is ignored.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.vo.firebase.config.AppConfig;
import com.dallelio.bluetube.model.vo.firebase.config.ReportingConfig;
import com.dallelio.bluetube.model.vo.firebase.config.WorkersConfig;

public final class RemoteConfigSuccessListener implements OnSuccessListener {
    public final BlueTubeApp app;
    public final FirebaseRemoteConfig configHolder;

    public RemoteConfigSuccessListener(BlueTubeApp blueTubeApp, FirebaseRemoteConfig configHolder) {
        this.app = blueTubeApp;
        this.configHolder = configHolder;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        JsonParser jsonParser = new JsonParser();
        FirebaseRemoteConfig configHolder = this.configHolder;
        // All three keys are read and parsed before any result is stored.
        ReportingConfig reportingConfig = (ReportingConfig) jsonParser.parse(ReportingConfig.class, configHolder.getString("reporting_v2"));
        WorkersConfig workersConfig = (WorkersConfig) jsonParser.parse(WorkersConfig.class, configHolder.getString("workers_v2"));
        AppConfig appConfig = (AppConfig) jsonParser.parse(AppConfig.class, configHolder.getString("app_config"));
        BlueTubeApp blueTubeApp = this.app;
        // Each non-null result replaces its own field and saves the state at once, so a call saves
        // up to three times; a null result keeps the previously stored value.
        if (reportingConfig != null) {
            AppState appState = blueTubeApp.appState;
            appState.reportingConfigV2 = reportingConfig;
            appState.save(blueTubeApp);
        }
        if (workersConfig != null) {
            AppState appState2 = blueTubeApp.appState;
            appState2.workersConfigV2 = workersConfig;
            appState2.save(blueTubeApp);
        }
        if (appConfig != null) {
            AppState appState3 = blueTubeApp.appState;
            appState3.appConfig = appConfig;
            appState3.save(blueTubeApp);
        }
    }
}
