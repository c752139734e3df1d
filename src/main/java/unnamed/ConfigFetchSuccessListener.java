/*
 * Reacts to a successful Play Services task by reading the result of a separately held task,
 * converting it with the repository's converter and handing it to the callback through a
 * ResultNotifier run on the repository's executor. The object passed to onSuccess is cast but
 * otherwise unused; only the stored task's result matters.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public final class ConfigFetchSuccessListener implements OnSuccessListener {
    public final ConfigRepository configManager;
    public final Task task;
    public final ConfigCallback listener;

    public ConfigFetchSuccessListener(ConfigRepository configManager, Task task, ConfigUpdateListener listener) {
        this.configManager = configManager;
        this.task = task;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object obj) {
        Task task = this.task;
        ConfigCallback configCallback = this.listener;
        ConfigFetchResult configFetchResult = (ConfigFetchResult) obj;
        ConfigRepository configRepository = this.configManager;
        configRepository.getClass();
        try {
            ConfigFetchResult configFetchResult2 = (ConfigFetchResult) task.getResult();
            // A null result schedules no notification at all.
            if (configFetchResult2 != null) {
                int i = 3;
                configRepository.executor.execute(new ResultNotifier(i, configCallback, configRepository.converter.convert(configFetchResult2)));
            }
        } catch (FirebaseRemoteConfigException ignored) {
        }
    }
}
