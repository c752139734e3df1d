package unnamed;

/** A rollouts-state callback registered for config updates. */
public interface ConfigUpdateListener extends ConfigCallback {
}
