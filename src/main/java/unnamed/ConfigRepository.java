package unnamed;

import java.util.concurrent.Executor;

/** Where Remote Config's rollouts subscribers are told: the executor and the state converter. */
public final class ConfigRepository {
    public final Executor executor;
    public final RolloutsStateFactory converter;

    public ConfigRepository(Executor executor, RolloutsStateFactory converter) {
        this.executor = executor;
        this.converter = converter;
    }
}
