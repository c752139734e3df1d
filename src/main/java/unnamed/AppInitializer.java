package unnamed;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;

/**
 * Gives Remote Config the bundled configs as defaults, under the keys the fetch result is read
 * with (see RemoteConfigSuccessListener), before the first fetch.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void setUp(Application application) {
        DefaultConfigs defaultConfigs = DefaultConfigs.instance;
        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("app_config", defaultConfigs.appConfig);
        defaults.put("reporting_v2", defaultConfigs.reportingConfig);
        defaults.put("workers_v2", defaultConfigs.workersConfig);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
    }
}
