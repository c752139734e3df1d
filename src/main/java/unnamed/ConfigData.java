package unnamed;

/** The result of a TaskProvider's task. */
public interface ConfigData {
}
